/*
 * Adds a getter-only list of strings to the RBResponse status; data is null until filled.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class ProvinceAnalysisBean extends RBResponse {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}

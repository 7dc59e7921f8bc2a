/*
 * RBResponse extended with a private list of HotCase entries. The class has no setter, and getData
 * returns the field as it is, which is null if it was never set.
 */
package com.talnotra.skyeye.data;

import com.talnotra.skyeye.bean.RBResponse;

import java.util.List;

public class HotCaseResult extends RBResponse {

    private List<HotCase> data;

    public List<HotCase> getData() {
        return data;
    }
}

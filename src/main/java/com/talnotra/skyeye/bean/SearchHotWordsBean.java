/*
 * Response whose data is a bare list of strings, null when absent.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class SearchHotWordsBean extends RBResponse {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}

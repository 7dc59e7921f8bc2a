/*
 * Adapter over a list of strings that adds nothing, passing both arguments straight to
 * SearchSelectAdapter.
 */
package com.talnotra.skyeye.search;

import android.content.Context;

import com.talnotra.skyeye.base.SearchSelectAdapter;

import java.util.List;

public class SearchFilterList extends SearchSelectAdapter {
    public SearchFilterList(List<String> list, Context context) {
        super(list, context);
    }
}

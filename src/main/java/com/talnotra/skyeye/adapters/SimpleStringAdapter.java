/*
 * Passes the string list and context straight to SearchSelectAdapter, in that argument order, and
 * adds no behavior of its own.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;

import com.talnotra.skyeye.base.SearchSelectAdapter;

import java.util.List;

/**
 * 简单的String列表Adapter
 */
public class SimpleStringAdapter extends SearchSelectAdapter {

    public SimpleStringAdapter(List<String> list, Context pContext) {
        super(list, pContext);
    }

}

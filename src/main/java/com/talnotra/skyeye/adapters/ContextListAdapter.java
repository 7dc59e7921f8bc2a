/*
 * Passes its string list and context unchanged to SearchSelectAdapter and adds no behaviour of its
 * own.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;

import com.talnotra.skyeye.base.SearchSelectAdapter;

import java.util.List;

public class ContextListAdapter  extends SearchSelectAdapter {

    public ContextListAdapter(List<String> items, Context context) {
        super(items, context);
    }
}

/*
 * Forwards the context and string list to StringSelectorListAdapter and inherits all of its
 * single-selection behavior.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;

import java.util.List;

/**
 * StringSelector列表Adapter
 */
public class StringSelectorAdapter extends StringSelectorListAdapter {

    public StringSelectorAdapter(Context pContext, List<String> list) {
        super(pContext, list);
    }

}

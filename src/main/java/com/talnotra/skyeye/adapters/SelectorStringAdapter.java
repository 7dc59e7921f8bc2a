/*
 * Forwards the context and string list to StringSelectorListAdapter and adds nothing, so all
 * selection behavior is inherited.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;

import java.util.List;

/**
 * Selector_String列表Adapter
 */
public class SelectorStringAdapter extends StringSelectorListAdapter {

    public SelectorStringAdapter(Context pContext, List<String> list) {
        super(pContext, list);
    }

}

/*
 * Forwards the context and string list to StringSelectorListAdapter and inherits all of its
 * selection behavior.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;

import java.util.List;

/**
 * Text Selector列表Adapter
 */
public class TextSelectorAdapter extends StringSelectorListAdapter {
    public TextSelectorAdapter(Context pContext, List<String> list) {
        super(pContext, list);
    }
}

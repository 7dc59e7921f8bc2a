/*
 * Supplies a CommonListAdapter whose bindItem leaves every inflated row exactly as the layout
 * defines it, whatever the item data.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;

import com.talnotra.skyeye.adapters.common.CommonListAdapter;
import com.talnotra.skyeye.adapters.common.RecyclerViewHolder;

import java.util.List;

public class EmptyItemAdapter extends CommonListAdapter {

    public EmptyItemAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, Object data) {
        // do nothing
    }
}

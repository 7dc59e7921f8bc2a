/*
 * CommonListAdapter for rows with several layouts. Each item's getItemType becomes its view type,
 * and addItemType maps that type to the layout resource inflated for it.
 */
package com.talnotra.skyeye.adapters.recycler;

import android.content.Context;
import android.util.SparseIntArray;

import com.talnotra.skyeye.adapters.common.CommonListAdapter;
import com.talnotra.skyeye.adapters.section.BaseRvData;

import java.util.List;

/**
 * 多布局的列表适配器：每种 itemType 用 addItemType 登记的布局。
 */
public abstract class BaseRecyclerAdapter<T extends BaseRvData> extends CommonListAdapter<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseRecyclerAdapter(Context context, List<T> data) {
        // Layout id 0 is passed because getLayoutId is overridden below.
        super(context, 0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDataItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // An unregistered type gets 0 from the SparseIntArray, which is not a layout, so every
        // type in the data must be registered with addItemType first.
        return layouts.get(viewType);
    }
}

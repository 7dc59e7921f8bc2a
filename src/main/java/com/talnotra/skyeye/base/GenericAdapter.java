/*
 * Holds a plain list for a non-paged ListView adapter and leaves getItemId and getView to
 * subclasses. A null list counts as empty, and setItems and removeItem refresh the view after
 * changing the list. The list reference is kept as given, so outside changes to it show up at the
 * next refresh.
 */
package com.talnotra.skyeye.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 不分页场景下的基类,子类减少重复代码
 */

public abstract class GenericAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;
    protected LayoutInflater inflater;

    public GenericAdapter(Context context, List<T> data) {
        this.context = context;
        this.items = data;
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    public void removeItem(int position) {
        // Positions at or past the end are ignored, but the view is still refreshed.
        if (position < items.size()) {
            items.remove(position);
        }
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }


}

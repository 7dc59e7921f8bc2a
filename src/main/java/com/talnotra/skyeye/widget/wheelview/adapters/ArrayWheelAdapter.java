/*
 * Presents an array as wheel rows. The count is the array's length, or 0 for a null array. Each
 * row's text is the element's toString, or empty for a null element. An index out of range gives
 * null, which WheelView draws as empty.
 */
package com.talnotra.skyeye.widget.wheelview.adapters;

import android.content.Context;

/**
 * 以数组为数据的滚轮适配器，每项显示 toString()。
 */
public class ArrayWheelAdapter<T> {
    private final Context context;
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public Context getContext() {
        return context;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            T item = items[index];
            return item == null ? "" : item.toString();
        }
        return null;
    }
}

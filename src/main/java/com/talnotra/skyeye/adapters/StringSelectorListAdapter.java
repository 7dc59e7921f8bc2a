/*
 * Lists strings as tappable TextViews with at most one selected row, held in selectedPosition,
 * where -1 means none. toggleSelection and setSelectedPosition change that value and call
 * notifyDataSetChanged. getView then repaints each visible row with either the selected or the
 * default background and text color. getSelectedItem and getSelectedPosition read the selection
 * back.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;

/**
 * String Selector列表Adapter
 */
public class StringSelectorListAdapter extends BaseAdapter {
    private List<String> items;
    private Context context;

    //---恢复选择状态---
    private int selectedPosition = -1;

    public StringSelectorListAdapter(Context pContext, List<String> list) {
        this.context = pContext;
        this.items = list;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView tvSelector;
        // A recycled view is reused as the TextView itself, so the root of item_search_selector
        // must be a TextView.
        if (convertView != null) {
            tvSelector = (TextView) convertView;
        } else {
            tvSelector = (TextView) View.inflate(context, R.layout.item_search_selector, null);
        }
        // Concatenating with "" renders a null entry as the text "null" instead of throwing.
        tvSelector.setText("" + items.get(position));
        //恢复之前选择状态
        if (selectedPosition == position) {//--选中样式
            // The else branch resets both background and color, so a recycled row never keeps
            // another row's highlight.
            tvSelector.setBackground(UiUtils.getAppResources().getDrawable(R.drawable.search_select_item_p));
            tvSelector.setTextColor(UiUtils.getAppResources().getColor(R.color.C2));
        } else {//--默认样式
            tvSelector.setBackground(UiUtils.getAppResources().getDrawable(R.drawable.search_select_item_n));
            tvSelector.setTextColor(UiUtils.getAppResources().getColor(R.color.A3));
        }
        return tvSelector;
    }

    //---用以恢复选择状态：---
    public void toggleSelection(int position) {
        // Tapping the selected row clears it, and any other row becomes the only selection. For
        // example, toggling 2 then 2 gives -1, while 2 then 4 gives 4.
        if (selectedPosition == position) {
            selectedPosition = -1;
            notifyDataSetChanged();
        } else {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    //---获取选中的item---

    public String getSelectedItem() {
        String key = null;
        // A non-negative selectedPosition must be a valid index into items. A null entry at that
        // index yields null.
        if (selectedPosition != -1 && items != null && items.get(selectedPosition) != null) {
            key = items.get(selectedPosition);
        }
        return key == null ? null : key;
    }

    // 获取选中的position
    public int getSelectedPosition() {
        return selectedPosition;
    }

    //---恢复SELECTOR时使用---
    public void setSelectedPosition(int positon) {
        // The value is not range-checked. -1 clears the selection, and any other value highlights
        // that row on the next redraw.
        selectedPosition = positon;
        notifyDataSetChanged();
    }
}

/*
 * Adapter for a list of search choices, with each row a single TextView styled by state. getView
 * applies the selected style at selectedPosition, and otherwise the normal or disabled style
 * depending on enabled, so a selected entry keeps its look even when disabled. Neither setter
 * refreshes the view, so callers must notify the adapter or re-render afterwards.
 */
package com.talnotra.skyeye.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;

/**
 * 展示搜索候选项的适配器，区分选中、可用和禁用三种样式
 */

public class SearchSelectAdapter extends BaseAdapter {

    protected List<String> items;
    protected Context context;
    /**
     * -1 means nothing is selected, since no position matches it.
     */
    protected int selectedPosition = -1;
    protected boolean enabled = true;


    public SearchSelectAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        // Recycled rows are reused as TextViews, so the item layout's root must be a TextView.
        if (convertView != null) {
            tv = (TextView) convertView;
        }else {
            tv = (TextView) View.inflate(context, R.layout.item_search_selector, null);
        }
        tv.setText(items.get(position));
        // The style is reset on every bind, which keeps recycled rows from carrying a previous
        // row's state.
        if(selectedPosition == position) {
            tv.setBackground(UiUtils.getAppResources().getDrawable(R.drawable.search_select_item_p));
            tv.setTextColor(UiUtils.getAppResources().getColor(R.color.C2));
        }else if(enabled){
            tv.setBackground(UiUtils.getAppResources().getDrawable(R.drawable.search_select_item_n));
            tv.setTextColor(UiUtils.getAppResources().getColor(R.color.A2));
        }else {
            tv.setBackground(UiUtils.getAppResources().getDrawable(R.drawable.search_select_item_dis));
            tv.setTextColor(UiUtils.getAppResources().getColor(R.color.Z4));
        }
        return tv;
    }
}

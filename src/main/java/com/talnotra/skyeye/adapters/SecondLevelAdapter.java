/*
 * Lists strings as single text rows, drawing the one selected row in C2 and all other rows in A2.
 * The selection is a position stored by setSelectedPosition. It is -1, which matches no row, until
 * it is set.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnotra.skyeye.R;

import java.util.List;

public class SecondLevelAdapter extends BaseAdapter {

    private List<String> items;
    private Context context;
    private int selectedPosition = -1;

    public SecondLevelAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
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
        TextView item;
        // The row layout's root is itself the TextView, so a recycled view is cast directly and no
        // holder is needed.
        if (null != convertView) {
            item = (TextView) convertView;
        } else {
            convertView = View.inflate(context, R.layout.search_select_second_level_item, null);
            item = (TextView) convertView;
        }
        item.setText(items.get(position));
        if (position == selectedPosition) {
            item.setTextColor(context.getResources().getColor(R.color.C2));
        } else {
            item.setTextColor(context.getResources().getColor(R.color.A2));
        }
        return item;
    }

    /**
     * Only stores the position, so rows take their new colours the next time getView draws them.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}

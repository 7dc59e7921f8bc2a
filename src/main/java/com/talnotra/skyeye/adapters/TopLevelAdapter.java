/*
 * Lists strings as single text rows. The selected row gets an A8 background with C2 text, and
 * every other row gets an A10 background with A2 text. The selected position starts at -1, which
 * matches no row, and changes only through setSelectedPosition.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnotra.skyeye.R;

import java.util.HashMap;
import java.util.List;

public class TopLevelAdapter extends BaseAdapter {

    private List<String> items;
    private Context context;
    private int selectedPosition = -1;
    HashMap<Integer,View> viewCache = new HashMap<>();
    public TopLevelAdapter(List<String> items, Context context) {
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
        // The inflated layout's root is the TextView, so it is both the row and its only view.
        if (null != convertView) {
            item = (TextView) convertView;
        } else {
            convertView = View.inflate(context, R.layout.search_select_top_level_item, null);
            item = (TextView) convertView;
        }
        item.setText(items.get(position));
        // Background and text colour are both set in each branch, because a recycled row may still
        // carry the styling of the previously selected row.
        if (position == selectedPosition) {
            item.setBackgroundColor(context.getResources().getColor(R.color.A8));
            item.setTextColor(context.getResources().getColor(R.color.C2));
        } else {
            item.setBackgroundColor(context.getResources().getColor(R.color.A10));
            item.setTextColor(context.getResources().getColor(R.color.A2));
        }
        return item;
    }

    /**
     * Stores the position only, so existing rows keep their colours until they are redrawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}

/*
 * Shows trademark filter options as text rows labelled with each option's title. The one selected
 * option is drawn with the pressed background and C2 text. getItem and getDataBean both return the
 * option at a position in the list given to the constructor. A null list yields no rows.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.TradeMarkFilterBean;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;

public class TradeMarkFilterAdapter extends BaseAdapter {

    private List<TradeMarkFilterBean.DataBean> items;
    private Context context;
    private int selectedPosition = -1;

    public Object getItem(int position) {
        return getDataBean(position);
    }

    public TradeMarkFilterAdapter(List<TradeMarkFilterBean.DataBean> items, Context context) {
        this.items = items;
        this.context = context;
    }
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public TradeMarkFilterBean.DataBean getDataBean(int position) {
        return items.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView item;
        if (null != convertView) {
            item = (TextView) convertView;
        } else {
            convertView = View.inflate(context, R.layout.item_search_selector, null);
            item = (TextView) convertView;
        }
        // Background and text colour are set in both branches so that a recycled row does not keep
        // a previous selection's look.
        if (position == selectedPosition) {
            item.setBackground(UiUtils.getAppResources().getDrawable(R.drawable.search_select_item_p));
            item.setTextColor(UiUtils.getAppResources().getColor(R.color.C2));
        } else {
            item.setBackground(UiUtils.getAppResources().getDrawable(R.drawable.search_select_item_n));
            item.setTextColor(UiUtils.getAppResources().getColor(R.color.A3));
        }
        item.setText(items.get(position).getTitle());
        return item;
    }

    /**
     * The initial value of -1 selects nothing. The value is only stored, so rows change when they
     * are next drawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}

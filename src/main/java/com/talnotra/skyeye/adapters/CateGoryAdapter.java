/*
 * Shows trademark category keys as selectable labels and tracks at most one selected position.
 * setSelectedIndex toggles the selection and redraws, and getView styles the selected row
 * differently. getSelectedValue and getSelectedKey read the chosen item's value and key, and
 * getSelectedKey also clears the selection when the value is missing or "-100".
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.TrademarkBean;

import java.util.List;

public class CateGoryAdapter extends BaseAdapter {
    private Context context;
    private List<TrademarkBean.DataBean.SateBean> items;
    /**
     * -1 means nothing is selected.
     */
    private int selectedIndex = -1;
    private int previousIndex = -1;

    public CateGoryAdapter(Context context, List<TrademarkBean.DataBean.SateBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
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
        ViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.trademark_category_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // A row whose item or key is null keeps whatever the recycled view showed. Other rows are
        // styled H6 on the selected background when selected, and A2 on the normal background
        // otherwise.
        if (items.get(position) != null && items.get(position).getKey() != null) {
            if (selectedIndex == position) {
                vh.tvResultTypeItem.setTextColor(context.getResources().getColor(R.color.H6));
                vh.tvResultTypeItem.setBackground(context.getResources().getDrawable(R.drawable.search_select_item_p));
            } else {
                vh.tvResultTypeItem.setTextColor(context.getResources().getColor(R.color.A2));
                vh.tvResultTypeItem.setBackground(context.getResources().getDrawable(R.drawable.search_select_item_n));
            }
            // Padding is set after setBackground because applying a background drawable can
            // replace the view's padding.
            vh.tvResultTypeItem.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.base14dp), 0, context.getResources().getDimensionPixelOffset(R.dimen.base14dp), 0);
            vh.tvResultTypeItem.setText(items.get(position).getKey());
        }

        return convertView;
    }

    public void setSelectedIndex(int position) {
        // Selecting the current position again clears it: calling with 2 twice leaves
        // selectedIndex at -1.
        if (selectedIndex == position) {
            selectedIndex = -1;
            notifyDataSetChanged();
        } else {
            selectedIndex = position;
            notifyDataSetChanged();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedValue() {
        String selectKey;
        if (selectedIndex != -1 && items != null) {
            if (items.get(selectedIndex) != null) {
                selectKey = items.get(selectedIndex).getValue();
                if (selectKey != null) {
                    return selectKey;
                }
            }
        }
        return null;
    }

    public String getSelectedKey() {
        String selectKey;
        // A value of "-100" is treated as no selection and resets selectedIndex to -1 as a side
        // effect, so a later getSelectedIndex returns -1.
        if (getSelectedValue() == null || getSelectedValue().equals(String.valueOf(-100))) {
            selectedIndex = -1;
            selectKey = null;
        } else {
            selectKey = items.get(selectedIndex).getKey();
        }
        return selectKey;
    }

    static class ViewHolder {
        @Bind(R.id.tv_resultType_item)
        TextView tvResultTypeItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Lists trademark categories as selectable text chips, with at most one selected at a time.
 * selectedPosition is shared by getView, which paints the selected chip differently, and by the
 * getters, which read the selected category's value and key. setSelectedPosition toggles the
 * selection and redraws the list.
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

public class StateAdapter extends BaseAdapter {
    private Context context;
    private List<TrademarkBean.DataBean.CategoryBean> categories;
    /**
     * -1 means nothing is selected; any other value indexes categories.
     */
    private int selectedPosition = -1;

    public StateAdapter(Context context, List<TrademarkBean.DataBean.CategoryBean> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.trademark_category_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null category or null key leaves the view as inflated or reused, with no styling or
        // text set.
        if (categories.get(position) != null && categories.get(position).getKey() != null) {
            if (selectedPosition == position) {
                viewHolder.tvResultTypeItem.setTextColor(context.getResources().getColor(R.color.H6));
                viewHolder.tvResultTypeItem.setBackground(context.getResources().getDrawable(R.drawable.search_select_item_p));
            } else {
                viewHolder.tvResultTypeItem.setTextColor(context.getResources().getColor(R.color.A2));
                viewHolder.tvResultTypeItem.setBackground(context.getResources().getDrawable(R.drawable.search_select_item_n));
            }
            // Padding is set after setBackground because a new background drawable can replace the
            // view's padding with its own.
            viewHolder.tvResultTypeItem.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.base14dp), 0,
                    context.getResources().getDimensionPixelOffset(R.dimen.base14dp), 0);
            viewHolder.tvResultTypeItem.setText(categories.get(position).getKey());
        }
        return convertView;
    }

    public void setSelectedPosition(int position) {
        // Choosing the selected position again clears the selection. With 2 selected, calling with
        // 2 gives -1, while calling with 4 gives 4.
        if (selectedPosition == position) {
            selectedPosition = -1;
            notifyDataSetChanged();
        } else {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public String getSelectedValue() {
        // Relies on selectedPosition still being within categories. A null category or a null
        // value yields null.
        if (selectedPosition != -1 && categories != null && categories.get(selectedPosition) != null) {
            String value = categories.get(selectedPosition).getValue();
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    public String getSelectedKey() {
        String key = null;
        // A null value or the value "-100" counts as no selection: the method returns null and, as
        // a side effect, resets selectedPosition to -1. Otherwise it returns the key at the
        // selected position.
        if (getSelectedValue() == null || getSelectedValue().equals("-100")) {
            key  = null;
            selectedPosition = -1;
        } else {
            key =  categories.get(selectedPosition).getKey();
        }
        return key;
    }

    static class ViewHolder {
        @Bind(R.id.tv_resultType_item)
        TextView tvResultTypeItem;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

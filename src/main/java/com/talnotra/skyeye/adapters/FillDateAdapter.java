/*
 * Backs a list of selectable date filter options, drawing each option's key as a label styled as
 * selected or unselected, with at most one row chosen at a time. setSelectedPosition toggles that
 * choice and redraws the list. getSelectedValue and getSelectedKey read the chosen option back,
 * and getSelectedKey also clears the choice when no usable value is present.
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

/**
 * 选择点击筛选条件
 */
public class FillDateAdapter extends BaseAdapter {
    private Context context;
    private List<TrademarkBean.DataBean.FiDateBean> dates;


    /**
     * Index of the chosen row, or -1 when nothing is chosen; getView compares each position
     * against it to pick the style.
     */
    private int selectedPosition = -1;
    private int initialPosition = -1;

    public FillDateAdapter(Context context, List<TrademarkBean.DataBean.FiDateBean> tabs) {
        super();
        this.context = context;
        this.dates = tabs;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of throwing.
        return dates == null ? 0 : dates.size();
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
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
        // Styling and text are applied only when both the option and its key are present.
        if (dates.get(position) != null && dates.get(position).getKey() != null) {
            if (selectedPosition == position) {
                viewHolder.tvResultTypeItem.setTextColor(context.getResources().getColor(R.color.H6));
                viewHolder.tvResultTypeItem.setBackground(context.getResources().getDrawable(R.drawable.search_select_item_p));
            } else {
                viewHolder.tvResultTypeItem.setTextColor(context.getResources().getColor(R.color.A2));
                viewHolder.tvResultTypeItem.setBackground(context.getResources().getDrawable(R.drawable.search_select_item_n));
            }
            // Padding is set after setBackground because a background drawable with its own
            // padding replaces the view's padding when assigned.
            viewHolder.tvResultTypeItem.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.base14dp), 0,
                    context.getResources().getDimensionPixelOffset(R.dimen.base14dp), 0);
            viewHolder.tvResultTypeItem.setText(dates.get(position).getKey());

        }
        return convertView;
    }

    /**
     * Toggles the choice: passing the already-selected index clears it to -1, and any other index
     * selects it. For example, with 2 selected, passing 2 gives -1 and passing 3 gives 3. Both
     * paths redraw the list.
     */
    public void setSelectedPosition(int position) {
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
        // Returns null when nothing is selected, the list is null, or the chosen option or its
        // value is null.
        if (selectedPosition != -1 && dates != null && dates.get(selectedPosition) != null) {
            String value = dates.get(selectedPosition).getValue();
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    public String getSelectedKey() {
        String key = null;
        // A key is returned only when the selected value exists and is not the literal "-100".
        // Otherwise the selection is reset to -1 as a side effect, so a later getSelectedPosition
        // also reports -1.
        if (getSelectedValue() != null && !getSelectedValue().equals("-100")) {
            key = dates.get(selectedPosition).getKey();
        } else {
            selectedPosition = -1;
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

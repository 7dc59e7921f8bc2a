/*
 * Backs a single-choice list of distance options. getView draws each DistanceFragmentBean's label,
 * coloring the selected row and switching its state icon. Callers change the choice with
 * setSelectedPosition, which redraws the list, and then read the chosen option's code and label
 * through the two getters. A selectedPosition of -1 means nothing is chosen.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.DistanceFragmentBean;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;

/**
 * 类描述：距离选择列表Adapter
 */
public class DistanceFragmentAdapter extends BaseAdapter {
    private Context context;
    private List<DistanceFragmentBean> distances;
    /**
     * -1 marks no selection. Any other value must be a valid index into distances, because the
     * getters pass it to distances.get without a range check.
     */
    private int selectedPosition = -1;

    public DistanceFragmentAdapter(Context context, List<DistanceFragmentBean> distances) {
        this.context = context;
        this.distances = distances;
    }

    @Override
    public int getCount() {
        return distances == null ? 0 : distances.size();
    }

    @Override
    public Object getItem(int position) {
        return distances.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_sort_view, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null bean leaves the row untouched, so a recycled view keeps the previous row's text
        // and colors.
        if (distances != null && distances.get(position) != null) {
            // With selectedPosition 2, row 2 gets color C2 and icon_screen_chose, while every
            // other row resets to A4 and my_a10_block.
            if (selectedPosition == position) {
                viewHolder.tvItemSortTitle.setTextColor(UiUtils.getColor(R.color.C2));
                viewHolder.ivItemSortState.setBackgroundResource(R.drawable.icon_screen_chose);
            } else {
                viewHolder.tvItemSortTitle.setTextColor(UiUtils.getColor(R.color.A4));
                viewHolder.ivItemSortState.setBackgroundResource(R.drawable.my_a10_block);
            }
            viewHolder.tvItemSortTitle.setText(distances.get(position).getKdistance());
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_item_sort_title)
        TextView tvItemSortTitle;
        @Bind(R.id.iv_item_sort_state)
        ImageView ivItemSortState;
        @Bind(R.id.rl_item_sort_root)
        RelativeLayout rlItemSortRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // notifyDataSetChanged makes the list call getView again, so the old and new rows swap
        // their highlight.
        notifyDataSetChanged();
    }

    public int getSelectedKdistanceCode() {
        // Falls back to 10 when nothing is selected, the list is null or the selected bean is
        // null.
        return (selectedPosition != -1 && distances != null && distances.get(selectedPosition) != null) ?
                distances.get(selectedPosition).getKdistanceCode() : 10;
    }

    public String getSelectedKdistance() {
        // Returns null instead of a default in those same cases, and also when the selected bean
        // has no label.
        return (selectedPosition != -1 && distances != null && distances.get(selectedPosition) != null &&
                distances.get(selectedPosition).getKdistance() != null) ? distances.get(selectedPosition).getKdistance() : null;
    }
}

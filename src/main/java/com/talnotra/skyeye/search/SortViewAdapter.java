/*
 * Adapter for a fixed list of sort options. The constructor fills five SortViewData entries.
 * getView draws each title in a highlight colour with a check icon when the entry is selected.
 * selectItem marks exactly one entry by its index, and getSelectedType returns the type code of
 * the selected entry. Rows reuse their view and holder through the convertView tag.
 */
package com.talnotra.skyeye.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.data.SortViewData;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;


class SortViewAdapter extends BaseAdapter {
    protected LayoutInflater inflater;
    private List<SortViewData> items;

    SortViewAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        loadItems();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // Inflating with a null parent means layout params on the item layout's root are
            // ignored.
            convertView = inflater.inflate(R.layout.item_sort_view, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null list or null entry still draws a row, shown as "ERROR" in the unselected style.
        // getCount returns 0 for a null list, so in practice only a null entry reaches this
        // branch.
        if (items == null || items.get(position) == null) {
            holder.tvItemSortTitle.setTextColor(UiUtils.getColor(R.color.A4));
            holder.ivItemSortState.setBackgroundResource(R.drawable.my_a10_block);
            holder.tvItemSortTitle.setText("ERROR");
        } else {
            SortViewData sortViewData = items.get(position);
            holder.tvItemSortTitle.setText(sortViewData.getName());

            if (sortViewData.isSelected()) {
                holder.tvItemSortTitle.setTextColor(UiUtils.getColor(R.color.C2));
                holder.ivItemSortState.setBackgroundResource(R.drawable.icon_screen_chose);
            } else {
                holder.tvItemSortTitle.setTextColor(UiUtils.getColor(R.color.A4));
                holder.ivItemSortState.setBackgroundResource(R.drawable.my_a10_block);
            }
        }

        return convertView;
    }

    /**
     * Selection goes by list position. Example: selectItem(2) selects the third entry, whose type
     * is "2", and clears the other four. An index outside 0..4 clears every entry. Either way,
     * notifyDataSetChanged redraws the rows.
     */
    void selectItem(int sortViewType) {
        if (items != null) {
            for (int t = 0; t < items.size(); t++) {
                SortViewData viewData = items.get(t);
                if (t == sortViewType) {
                    viewData.setSelected(true);
                } else {
                    viewData.setSelected(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 返回选中的sortTypeId
     */
    String getSelectedType() {
        if (items != null) {
            for (SortViewData data : items) {
                if (data.isSelected()) {
                    return data.getType();
                }
            }
        }

        // Reached when nothing is selected or the list is null, so callers always get a type code
        // and never null.
        return "0";
    }

    /**
     * 加载默认数据项
     */
    void loadItems() {
        // The first entry starts out selected, so getSelectedType gives "0" before any call to
        // selectItem. Each entry's type code equals its list position, which keeps selectItem's
        // index and the returned type in step.
        List<SortViewData> listData = new ArrayList<>();

        // 默认排序，注册资本降序，注册资本升序，成立日期降序，成立日期升序
        listData.add(new SortViewData("默认排序", true, "0"));
        listData.add(new SortViewData("按注册资本降序", false, "1"));
        listData.add(new SortViewData("按注册资本升序", false, "2"));
        listData.add(new SortViewData("按成立日期降序", false, "3"));
        listData.add(new SortViewData("按成立日期升序", false, "4"));

        items = listData;
        notifyDataSetChanged();
    }


    static class ViewHolder {
        @Bind(R.id.iv_item_sort_state)
        ImageView ivItemSortState;
        @Bind(R.id.rl_item_sort_root)
        RelativeLayout rlItemSortRoot;
        @Bind(R.id.tv_item_sort_title)
        TextView tvItemSortTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

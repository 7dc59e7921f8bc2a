/*
 * Shows pay records in a swipe-menu list, one row per record with its date, its item count and the
 * names of up to three items. Records live in an internal list that callers fill through
 * updateRecords, which either appends a page or replaces the whole list. They shrink it through
 * removeRecord or clearRecords, which also refresh the list. getView reads this list by position,
 * so it must hold as many records as getCount reports.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.PayRecords;
import com.talnotra.skyeye.bean.PayRecordsItem;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.PullToRefreshSwipeMenuListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PayRecordsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty so that getCount and getView work before the first update.
     */
    private List<PayRecords> records = new ArrayList<>();
    private PullToRefreshSwipeMenuListView listView;

    public PayRecordsAdapter(PullToRefreshSwipeMenuListView listView,Context context) {
        this.listView = listView;
        this.context = context;
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        if (position > 0) {
            records.get(position);
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayRecordViewHolder holder;
        // A new row inflates the layout and caches its views in the holder tag. A recycled row
        // first makes its name views visible again, because an earlier record with fewer items may
        // have hidden them.
        if (convertView == null) {
            holder = new PayRecordViewHolder();
            convertView = UiUtils.inflateLayout(R.layout.item_skyeye_history_list);
            holder.timesView = (TextView) convertView.findViewById(R.id.tv_skyeye_his_times);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_skyeye_his_name);
            holder.name1View = (TextView) convertView.findViewById(R.id.tv_skyeye_his_name1);
            holder.name2View = (TextView) convertView.findViewById(R.id.tv_skyeye_his_name2);
            holder.numView = (TextView) convertView.findViewById(R.id.tv_skyeye_his_num);
            convertView.setTag(holder);
        } else {
            holder = (PayRecordViewHolder) convertView.getTag();
            holder.nameView.setVisibility(View.VISIBLE);
            holder.name1View.setVisibility(View.VISIBLE);
            holder.name2View.setVisibility(View.VISIBLE);
        }

        PayRecords record = records.get(position);
        holder.timesView.setText(StringUtils.orPlaceholderNoData(formatDate(record.updateTime)));
        // The number shown is the item count, so a record's items list must not be null.
        holder.numView.setText(StringUtils.orPlaceholderNoData(String.valueOf(record.items.size())));
        List<PayRecordsItem> items = record.items;
        if (items.size() > 0 && items.get(0) != null) {
            holder.nameView.setText(StringUtils.orPlaceholderNoData(items.get(0).name));
        }
        // Rows show at most three item names. With one item both extra name views are gone, and
        // with two items only the third is gone.
        if (items.size() >= 2) {
            holder.name1View.setText(StringUtils.orPlaceholderNoData(items.get(1).name));
        } else {
            holder.name1View.setVisibility(View.GONE);
        }
        if (items.size() >= 3) {
            holder.name2View.setText(StringUtils.orPlaceholderNoData(items.get(2).name));
        } else {
            holder.name2View.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * With isAccumulation true the new records are appended, otherwise they replace the current
     * ones. A request to append becomes a replace when fewer than 10 records are held and at most
     * 3 arrive. For example, holding 5 and receiving 2 leaves just those 2. On a replace the
     * adapter keeps the caller's list itself, so later appends change that list.
     */
    public void updateRecords(List<PayRecords> records,boolean isAccumulation) {
        if (this.records.size() < 10 && records.size() <= 3) {
            isAccumulation = false;
        }
        LogUtils.log("isAccumulation = "+isAccumulation);
        if (isAccumulation) {
            this.records.addAll(records);
        } else {
            this.records.clear();
            this.records = records;
        }
    }

    public PayRecords getRecord(int position) {
        return records.get(position);
    }

    /**
     * Removes the record and redraws the list. The position must lie between 0 and
     * getRecordCount() - 1.
     */
    public void removeRecord(int position) {
        records.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Formats a millisecond timestamp in the default time zone as a four-digit year, a two-digit
     * month and a two-digit day, separated by dots.
     */
    public String formatDate(long date) {
        return new SimpleDateFormat("yyyy.MM.dd").format(date);
    }

    public void clearRecords() {
        records.clear();
        notifyDataSetChanged();
        LogUtils.log("clear data : size = "+records.size());
    }

    public int getRecordCount() {
        return records.size();
    }
}

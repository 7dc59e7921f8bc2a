/*
 * Lists MyTimeData entries as text rows and colours each row by its selected flag. setData swaps
 * in a new list and redraws; a null list shows no rows.
 */
package com.talnotra.skyeye.detail.datadimension.stock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.data.MyTimeData;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;

/**
 * 时间选择弹窗的列表，选中的时间高亮。
 */
public class TimePopupAdapter extends BaseAdapter {
    private final Context context;
    private List<MyTimeData> data;

    public TimePopupAdapter(Context context, List<MyTimeData> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Returns the live list. A change made through it, such as flipping an item's selected flag,
     * shows only after the next notifyDataSetChanged or setData.
     */
    public List<MyTimeData> getData() {
        return data;
    }

    public void setData(List<MyTimeData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list never calls getItem or getView for it.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_time_popup, null);
        }
        TextView timeTv = (TextView) convertView.findViewById(R.id.time_popup_tv);
        MyTimeData item = data.get(position);
        timeTv.setText(item.getTime());
        // C2 colours the selected item and A2 colours the rest.
        timeTv.setTextColor(UiUtils.getColor(item.isSelected() ? R.color.C2 : R.color.A2));
        return convertView;
    }
}

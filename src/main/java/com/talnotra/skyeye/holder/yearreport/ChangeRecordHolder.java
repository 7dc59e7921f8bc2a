/*
 * Shows a year report's change records as a nested list. createView builds a MyListView as the
 * item view, and bindData stores the List<ChangeRecord> from setData and attaches a fresh
 * ChangeRecordAdapter, which reads that shared records field for every row. Each row shows a
 * two-digit sequence number, the time, the changed item and the before and after text, and the
 * divider under the last row is hidden.
 */
package com.talnotra.skyeye.holder.yearreport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.data.yearreport.ChangeRecord;
import com.talnotra.skyeye.holder.BaseItemHolder;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.MyListView;

import java.util.List;

/**
 * Item：变更记录
 */
public class ChangeRecordHolder extends BaseItemHolder<List<ChangeRecord>> {
    
    
    /**
     * Set in createView during the superclass constructor; a field initializer here would
     * overwrite it.
     */
    private MyListView listView;
    
    private List<ChangeRecord> records;
    
    @Override
    protected View createView() {
        
        listView = new MyListView(UiUtils.getAppContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(layoutParams);
        
        return listView;
    }
    
    @Override
    public void bindData() {
        
        records = getData();
        // A new adapter is attached on each bind, so a later setData replaces the rows rather than
        // appending to them.
        ChangeRecordAdapter adapter = new ChangeRecordAdapter();
        listView.setAdapter(adapter);
        
    }
    
    /**
     * Holds one row's TextViews so they are looked up once per inflated row and found again
     * through the view tag when that row is reused.
     */
    private class ChangeRecordRow {
        
        public TextView numberView;
        public TextView timeView;
        public TextView contentView;
        public TextView beforeView;
        public TextView afterView;
    }
    
    private class ChangeRecordAdapter extends BaseAdapter {
        
        @Override
        public int getCount() {
            
            // A null list gives zero rows, so getView is never asked for a position.
            return records == null ? 0 : records.size();
        }
        
        @Override
        public Object getItem(int position) {
            
            return null;
        }
        
        @Override
        public long getItemId(int position) {
            
            return 0;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            
            ChangeRecordRow row;
            if (convertView == null) {
                row = new ChangeRecordRow();
                convertView = UiUtils.inflateLayout(R.layout.year_report_item_changerecord);
                row.numberView = (TextView) convertView.findViewById(R.id.tv_change_num);
                row.timeView = (TextView) convertView.findViewById(R.id.tv_change_time);
                row.contentView = (TextView) convertView.findViewById(R.id.tv_change_content);
                row.beforeView = (TextView) convertView.findViewById(R.id.tv_change_before);
                row.afterView = (TextView) convertView.findViewById(R.id.tv_change_after);
                convertView.setTag(row);
            } else {
                row = (ChangeRecordRow) convertView.getTag();
            }
            
            ChangeRecord record = records.get(position);
            // The sequence number is one-based and padded to two digits: position 0 shows "01",
            // position 9 shows "10", and position 99 shows "100".
            row.numberView.setText(String.format("%02d", position + 1));
            row.timeView.setText(textOrPlaceholder(record.changeTime));
            row.contentView.setText("修改事项：" + textOrPlaceholder(record.changeItem));
            row.beforeView.setText(textOrPlaceholder(record.contentBefore));
            row.afterView.setText(textOrPlaceholder(record.contentAfter));
            // Both branches are needed because a recycled row may come from the last position:
            // with three records, position 2 hides the divider and positions 0 and 1 show it
            // again.
            if (records.size() > 0 && position==records.size()-1) {
                convertView.findViewById(R.id.report_changerecord_line).setVisibility(View.GONE);
            } else {
                convertView.findViewById(R.id.report_changerecord_line).setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }
    
    private String textOrPlaceholder(String text) {
        return StringUtils.isEmptyOrNull(text) ? "暂无" : text;
    }
}

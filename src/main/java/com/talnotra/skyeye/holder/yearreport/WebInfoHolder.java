/*
 * Shows a year report's website entries as a nested list of rows, each with a type, address and
 * name. createView returns a MyListView. When setData supplied a non-null list, bindData stores it
 * and attaches a new WebInfoAdapter, which fills one row per entry and hides the divider under the
 * last row.
 */
package com.talnotra.skyeye.holder.yearreport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.data.yearreport.WebInfo;
import com.talnotra.skyeye.holder.BaseItemHolder;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.MyListView;

import java.util.List;

/**
 * Item：网站信息
 */
public class WebInfoHolder extends BaseItemHolder<List<WebInfo>> {
    
    
    /**
     * Assigned in createView during the superclass constructor, so it must stay without an
     * initializer.
     */
    private MyListView listView;
    
    private List<WebInfo> webInfos;
    
    @Override
    protected View createView() {
        
        listView = new MyListView(UiUtils.getAppContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(layoutParams);
        
        return listView;
    }
    
    @Override
    public void bindData() {
        
        // A null list skips the bind, leaving any earlier adapter and its rows in place.
        if (getData() != null) {
            webInfos = getData();
            WebInfoAdapter adapter = new WebInfoAdapter();
            listView.setAdapter(adapter);
        }
    }
    
    private class WebInfoAdapter extends BaseAdapter {
        
        
        /**
         * These fields are overwritten on each getView call, so they only refer to the row being
         * filled.
         */
        private TextView webTypeView;
        private TextView websiteView;
        private TextView nameView;
        
        @Override
        public int getCount() {
            
            return webInfos == null ? 0 : webInfos.size();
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
            
            // Only new rows are inflated; reused rows keep their layout, and the views are found
            // again on every call.
            if (convertView == null) {
                convertView = UiUtils.inflateLayout(R.layout.year_report_item_webinfo);
            }
            webTypeView = (TextView) convertView.findViewById(R.id.web_info_webtype);
            websiteView = (TextView) convertView.findViewById(R.id.web_info_website);
            nameView = (TextView) convertView.findViewById(R.id.web_info_name);
            webTypeView.setText(textOrPlaceholder(webInfos.get(position).webType));
            websiteView.setText(textOrPlaceholder(webInfos.get(position).website));
            nameView.setText(textOrPlaceholder(webInfos.get(position).name));
            // 最后一项不显示分割线
            if (webInfos.size() > 0 && position == webInfos.size() - 1) {
                convertView.findViewById(R.id.line_year_report).setVisibility(View.GONE);
            } else {
                // Needed for recycled rows: with two entries, position 1 hides the line, and a row
                // reused for position 0 shows it again.
                convertView.findViewById(R.id.line_year_report).setVisibility(View.VISIBLE);
            }
            return convertView;
        }
        
    }
    
    /**
     * Gives "暂无" for null or empty text, as StringUtils.isEmptyOrNull judges it, and the text
     * itself otherwise.
     */
    private String textOrPlaceholder(String text) {
        return StringUtils.isEmptyOrNull(text) ? "暂无" : text;
    }
}

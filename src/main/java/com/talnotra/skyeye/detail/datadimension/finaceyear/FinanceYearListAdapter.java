/*
 * Shows year strings as rows of item_year_report_list. A year that is empty or null shows as 未公开;
 * any other year gets the 年度 suffix. getView reuses convertView when the list offers one, but
 * looks up both child views on every call.
 */
package com.talnotra.skyeye.detail.datadimension.finaceyear;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 财务年度列表：每行一个年度，如“2016年度”。
 */
public class FinanceYearListAdapter extends BaseDataListAdapter<String> {

    public FinanceYearListAdapter(Context context, List<String> items, PullToRefreshListView ptrView, int pageSize, long graphId) {
        super(context, items, ptrView, pageSize, graphId);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_year_report_list, null);
        }
        String year = items.get(position);
        TextView yearTv = (TextView) convertView.findViewById(R.id.year_report_year_tv);
        yearTv.setText(StringUtils.isEmptyOrNull(year) ? "未公开" : year + "年度");
        // The divider shows under every row but the last. With 3 items, only position 2 hides it.
        convertView.findViewById(R.id.base_line).setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }
}

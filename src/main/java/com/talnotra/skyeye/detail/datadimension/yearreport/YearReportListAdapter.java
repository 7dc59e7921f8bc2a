/*
 * Renders annual-report entries with the same row layout as the finance-year list, taking each
 * row's text from getReportYear. Rows are recycled through convertView, but the child views are
 * looked up again on each call.
 */
package com.talnotra.skyeye.detail.datadimension.yearreport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.YearReportListBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 企业年报列表：每行一个年度，如“2016年度报告”。
 */
public class YearReportListAdapter extends BaseDataListAdapter<YearReportListBean.DataBean> {

    public YearReportListAdapter(Context context, List<YearReportListBean.DataBean> items, PullToRefreshListView ptrView, int pageSize, long graphId) {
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
        YearReportListBean.DataBean item = items.get(position);
        TextView yearTv = (TextView) convertView.findViewById(R.id.year_report_year_tv);
        // A null or empty year shows 未公开; a year of 2015 shows as 2015年度报告.
        yearTv.setText(StringUtils.isEmptyOrNull(item.getReportYear()) ? "未公开" : item.getReportYear() + "年度报告");
        // The divider is hidden under the last row only, so a list with one item shows no divider.
        convertView.findViewById(R.id.base_line).setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }
}

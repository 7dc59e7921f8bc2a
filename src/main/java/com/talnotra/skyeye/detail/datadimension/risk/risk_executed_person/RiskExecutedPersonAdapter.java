/*
 * Turns each executed-person record into a list row showing case code, case creation time,
 * execution amount and court name. getView creates or reuses a row view and keeps a ViewHolder in
 * its tag. It then fills the holder's views from items at that position. The items list, context,
 * page size and company id are passed to BaseDataListAdapter.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_executed_person;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RiskExecutedPersonListBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 被执行人的adapter
 */

public class RiskExecutedPersonAdapter extends BaseDataListAdapter<RiskExecutedPersonListBean.DataBean.DataListBean> {

    public RiskExecutedPersonAdapter(Context context, List<RiskExecutedPersonListBean.DataBean.DataListBean> items,
            PullToRefreshListView pullToRefreshListView, int pagerSize, long companyId) {
        super(context, items, pullToRefreshListView, pagerSize, companyId);
    }

    @Override
    public Object getItem(int i) {
        // getView reads items directly rather than calling this method, so its null result does
        // not affect how rows are drawn.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder is stored in the tag. A recycled row gets its
        // holder back from that tag, so views are looked up only once per row.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_executed_person_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RiskExecutedPersonListBean.DataBean.DataListBean dataListBean = items.get(position);
        // Only the first row shows the top divider. Recycled rows must reset it, because a view
        // used at position 0 can later be reused lower in the list.
        if (position == 0) {
            holder.topDivider.setVisibility(View.VISIBLE);
        } else {
            holder.topDivider.setVisibility(View.GONE);
        }
        // Each field falls back to the same placeholder text when it is empty.
        holder.executedPersonCasecodeTv.setText(StringUtils.defaultIfEmpty(dataListBean.getCaseCode(), "未公开"));
        // The raw time is formatted first, so the placeholder also covers a value that formats to
        // an empty string.
        holder.executedPersonCaseCreateTimeTv.setText(StringUtils.defaultIfEmpty(StringUtils.formatDate(dataListBean.getCaseCreateTime()), "未公开"));
        holder.executedPersonExecMoneyTv.setText(StringUtils.defaultIfEmpty(dataListBean.getExecMoney(), "未公开"));
        holder.executedPersonExecCourtNameTv.setText(StringUtils.defaultIfEmpty(dataListBean.getExecCourtName(), "未公开"));
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.executed_person_casecode_tv)
        TextView executedPersonCasecodeTv;
        @Bind(R.id.executed_person_case_create_time_tv)
        TextView executedPersonCaseCreateTimeTv;
        @Bind(R.id.executed_person_exec_money_tv)
        TextView executedPersonExecMoneyTv;
        @Bind(R.id.executed_person_exec_court_name_tv)
        TextView executedPersonExecCourtNameTv;
        @Bind(R.id.top_divider)
        View topDivider;

        /**
         * Binding fills all five annotated fields from the inflated row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

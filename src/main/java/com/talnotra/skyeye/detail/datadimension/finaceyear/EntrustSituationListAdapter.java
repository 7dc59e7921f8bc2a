/*
 * Draws entrust rows for the finance-year list; the item list, list view, page size and graph id
 * are passed to BaseDataListAdapter. getView inflates a row only when no recycled view is offered,
 * attaches a ViewHolder to the new view as its tag, and reads the holder back from the tag when a
 * view is recycled. Each row fills five text fields from one ResultListBean, passing every value
 * through StringUtils.orPlaceholderNoData.
 */
package com.talnotra.skyeye.detail.datadimension.finaceyear;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.EntrustSituationDetailBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class EntrustSituationListAdapter extends BaseDataListAdapter<EntrustSituationDetailBean.DataBean.ResultListBean> {

    public EntrustSituationListAdapter(Context context, List<EntrustSituationDetailBean.DataBean.ResultListBean> items, PullToRefreshListView ptrListView, int pageSize, long graphId) {
        super(context, items, ptrListView, pageSize, graphId);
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
        ViewHolder viewholder;

        // A recycled row already carries its ViewHolder as a tag, so only new rows are inflated
        // and bound.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_entrust_situation_list, null);
            viewholder = new ViewHolder(convertView);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }

        EntrustSituationDetailBean.DataBean.ResultListBean bean = items.get(position);
        // A null entry still sets all five fields, so a recycled row never keeps showing an
        // earlier item's values.
        if (null == bean) {
            viewholder.entrustOrganizationTv.setText(StringUtils.orPlaceholderNoData(""));
            viewholder.entrustAmountTv.setText(StringUtils.orPlaceholderNoData(""));
            viewholder.entrustDeadlineTv.setText(StringUtils.orPlaceholderNoData(""));
            viewholder.entrustEarningsAmountTv.setText(StringUtils.orPlaceholderNoData(""));
            viewholder.entrustRecycleAmountTv.setText(StringUtils.orPlaceholderNoData(""));
        } else {
            viewholder.entrustOrganizationTv.setText(StringUtils.orPlaceholderNoData(bean.getEntrustAgency()));
            viewholder.entrustAmountTv.setText(StringUtils.orPlaceholderNoData(bean.getEntrustedAmount()));
            viewholder.entrustDeadlineTv.setText(StringUtils.orPlaceholderNoData(bean.getEntrustedTerm()));
            viewholder.entrustEarningsAmountTv.setText(StringUtils.orPlaceholderNoData(bean.getActualIncomeAmount()));
            viewholder.entrustRecycleAmountTv.setText(StringUtils.orPlaceholderNoData(bean.getActualRecoveredAmount()));
        }

        return convertView;
    }


    /**
     * Holds a row's views so getView doesn't look them up again; llLargedonation and topDivider
     * are bound but not set in getView.
     */
    static class ViewHolder {
        @Bind(R.id.entrust_organization_tv)
        TextView entrustOrganizationTv;
        @Bind(R.id.entrust_amount_tv)
        TextView entrustAmountTv;
        @Bind(R.id.entrust_deadline_tv)
        TextView entrustDeadlineTv;
        @Bind(R.id.entrust_earnings_amount_tv)
        TextView entrustEarningsAmountTv;
        @Bind(R.id.entrust_recycle_amount_tv)
        TextView entrustRecycleAmountTv;
        @Bind(R.id.ll_largedonation)
        LinearLayout llLargedonation;
        @Bind(R.id.top_divider)
        View topDivider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Feeds large-donation records into a paged pull-to-refresh list. The base adapter holds the
 * context, the item list and the list view. getView reuses row views by keeping a ViewHolder in
 * each row's tag, with its fields bound by ButterKnife. It then fills the donor, amount and use
 * texts from the record at that position, falling back to the no-data placeholder for missing
 * values or a null record.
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
import com.talnotra.skyeye.bean.LargeDonationDetailBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class LargeDonationAdapter extends BaseDataListAdapter<LargeDonationDetailBean.DataBean.ResultListBean>{

    public LargeDonationAdapter(Context context, List<LargeDonationDetailBean.DataBean.ResultListBean> items, PullToRefreshListView pullToRefreshList, int pageSize, long graphId) {
        super(context, items, pullToRefreshList, pageSize, graphId);
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A row view is inflated and given a new holder only when the list has none to recycle. A
        // recycled view already carries its holder as its tag, which avoids repeating the view
        // lookups.
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_large_donation_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        final LargeDonationDetailBean.DataBean.ResultListBean bean = items.get(position);
        // A null entry still resets all three texts; otherwise a recycled row would keep showing
        // the previous record's values.
        if (bean == null) {
            holder.largedonationDonorTv.setText(StringUtils.orPlaceholderNoData(""));
            holder.largedonationDonationAmountTv.setText(StringUtils.orPlaceholderNoData(""));
            holder.largedonationDonationUseTv.setText(StringUtils.orPlaceholderNoData(""));
        } else {
            holder.largedonationDonorTv.setText(StringUtils.orPlaceholderNoData(bean.getDonor()));
            holder.largedonationDonationAmountTv.setText(StringUtils.orPlaceholderNoData(bean.getDonationAmount()));
            holder.largedonationDonationUseTv.setText(StringUtils.orPlaceholderNoData(bean.getDonationUse()));
        }

        return convertView;
    }


    /**
     * Holds one row's child views, bound by the matching view binder in the constructor. getView
     * only writes the three text fields; topDivider and llLargedonation are bound but left as laid
     * out.
     */
    static class ViewHolder {
        @Bind(R.id.largedonation_donor_tv)
        TextView largedonationDonorTv;
        @Bind(R.id.top_divider)
        View topDivider;
        @Bind(R.id.largedonation_donation_amount_tv)
        TextView largedonationDonationAmountTv;
        @Bind(R.id.largedonation_donation_use_tv)
        TextView largedonationDonationUseTv;
        @Bind(R.id.ll_largedonation)
        LinearLayout llLargedonation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Supplies mortgage records to the pull-to-refresh list, with each row showing registration
 * number, date, amount and status from the record's base info. The superclass holds the item list,
 * the context and the page settings passed through the constructor. This class adds item lookup
 * and row building. Each row view is inflated once, and when it is recycled its ViewHolder is
 * taken back from the view's tag instead of looking up the views again.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_mortgage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RiskMortgageListBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 动产抵押列表的Adapter
 */
public class RiskMortgageListAdapter extends BaseDataListAdapter<RiskMortgageListBean.DataBean.DataListBean> {

    public RiskMortgageListAdapter(Context context, List<RiskMortgageListBean.DataBean.DataListBean> listbean, PullToRefreshListView ptr, int pagesize, long id) {
        super(context, listbean, ptr, pagesize, id);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the activity's click listener finds rows by position.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_mortgage_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RiskMortgageListBean.DataBean.DataListBean itemsBean = items.get(position);
        // The last row hides its divider. Both branches are set on every call because a recycled
        // view that once showed the last row may come back for another position.
        if (position == items.size() - 1) {
            holder.baseLine.setVisibility(View.GONE);
        } else {
            holder.baseLine.setVisibility(View.VISIBLE);
        }
        RiskMortgageListBean.DataBean.DataListBean.BaseInfoBean baseInfo = itemsBean.getBaseInfo();
        // A record without base info still writes the placeholder text into all four fields, so a
        // recycled row never keeps the previous record's text.
        if (baseInfo != null) {
            holder.mortgageRegNumTv.setText(StringUtils.orPlaceholder(baseInfo.getRegNum()));
            holder.mortgageRegDateTv.setText(StringUtils.orPlaceholder(baseInfo.getRegDate()));
            holder.mortgageAmountTv.setText(StringUtils.orPlaceholder(baseInfo.getAmount()));
            holder.mortgageStatusTv.setText(StringUtils.orPlaceholder(baseInfo.getStatus()));
        } else {
            holder.mortgageRegNumTv.setText(StringUtils.orPlaceholder(null));
            holder.mortgageRegDateTv.setText(StringUtils.orPlaceholder(null));
            holder.mortgageAmountTv.setText(StringUtils.orPlaceholder(null));
            holder.mortgageStatusTv.setText(StringUtils.orPlaceholder(null));
        }

        return view;
    }


    static class ViewHolder {
        @Bind(R.id.mortgage_reg_num_tv)
        TextView mortgageRegNumTv;
        @Bind(R.id.mortgage_reg_date_tv)
        TextView mortgageRegDateTv;
        @Bind(R.id.mortgage_amount_tv)
        TextView mortgageAmountTv;
        @Bind(R.id.mortgage_status_tv)
        TextView mortgageStatusTv;
        @Bind(R.id.base_line)
        View baseLine;

        /**
         * ButterKnife.bind fills the five fields from the row view through this holder's view
         * binder.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

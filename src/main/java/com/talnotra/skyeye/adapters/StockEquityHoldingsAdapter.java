/*
 * Shows holdings rows from BaseDataListAdapter's items and reuses row views through a ViewHolder
 * stored in the view's tag. The title doubles as a link. It is enabled only when the item has an
 * id, a nonzero cType, and a nonzero inherited sourceId. A click passes the id, name and
 * type-dependent arguments to the DetailJumpListener given at construction. The remaining six
 * fields are plain text passed through StringUtils.orDash.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.StockEquityHoldingsBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 股权持有信息Adapter
 */
public class StockEquityHoldingsAdapter extends BaseDataListAdapter<StockEquityHoldingsBean.DataBean> {

    /**
     * This may be null; title clicks then do nothing.
     */
    private DetailJumpListener detailNavigator;
    public StockEquityHoldingsAdapter(Context context, List<StockEquityHoldingsBean.DataBean> mDatas, PullToRefreshListView lv, int preLoadCount, long companyId, DetailJumpListener detailNavigator) {
        super(context, mDatas, lv, preLoadCount, companyId);
        this.detailNavigator = detailNavigator;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_stock_equity_holdings, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StockEquityHoldingsBean.DataBean bean = items.get(position);
        // These values are copied into finals so the click listener captures this item's data,
        // even after the recycled view is rebound to another position.
        final String name = bean.name;
        final String id = bean.id;
        final int type = bean.cType;
        holder.tvTitle.setText(StringUtils.orDash(items.get(position).name));
        boolean enabled = false; //default:false
        // All three conditions must hold. For example, id "123" with cType 2 and sourceId 5
        // enables the title, while cType 0 or sourceId 0 leaves it disabled.
        if(!StringUtils.isEmptyOrZero(id) && type !=0 &&  0L != sourceId ) {
            enabled = true;
        }
        // Enabled is reset on every bind, so a recycled row never keeps a previous item's state. A
        // disabled view does not run its click listener, so the listener below is attached
        // unconditionally.
        holder.tvTitle.setEnabled(enabled);
        holder.tvTitle.setText(StringUtils.orDash(name));
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cType 1 calls goDetail with (byte) 2 and source 0L. cType 2 calls it with (byte)
                // 1 and the inherited sourceId. Any other type does nothing.
                switch (type) {
                    case 1: {
                        if(detailNavigator != null) {
                            // An empty or null id becomes 0. Any other id must parse as a long, or
                            // Long.valueOf throws NumberFormatException.
                            detailNavigator.goDetail((byte) 2, Long.valueOf(StringUtils.isEmptyOrNull(id) ? "0" : id), name, 0L, false);
                        }
                        break;
                    }
                    case 2: {
                        if(detailNavigator != null) {
                            detailNavigator.goDetail((byte) 1, Long.valueOf(StringUtils.isEmptyOrNull(id) ? "0" : id), name, sourceId, false);
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }

            }
        });
        holder.tvRelationship.setText(StringUtils.orDash(bean.relationship));
        holder.tvParticipationRatio.setText(StringUtils.orDash(bean.participationRatio));
        holder.tvInvestmentAmount.setText(StringUtils.orDash(bean.investmentAmount));
        holder.tvProfit.setText(StringUtils.orDash(bean.profit));
        holder.tvReportMerge.setText(StringUtils.orDash(bean.reportMerge));
        holder.tvMainBusiness.setText(StringUtils.orDash(bean.mainBusiness));
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields, so each id must exist in item_stock_equity_holdings as
     * a TextView.
     */
    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_relationship)
        TextView tvRelationship;
        @Bind(R.id.tv_participation_ratio)
        TextView tvParticipationRatio;
        @Bind(R.id.tv_investment_amount)
        TextView tvInvestmentAmount;
        @Bind(R.id.tv_profit)
        TextView tvProfit;
        @Bind(R.id.tv_report_merge)
        TextView tvReportMerge;
        @Bind(R.id.tv_main_business)
        TextView tvMainBusiness;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

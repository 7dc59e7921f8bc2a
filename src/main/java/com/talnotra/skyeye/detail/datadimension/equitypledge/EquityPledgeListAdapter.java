/*
 * Adapts a list of equity-pledge items to rows that show the registration number, pledgor and
 * pledgee. The constructor hands the items, list view, page size and company id to
 * BaseDataListAdapter. getView then reads the inherited items list and context, reuses a recycled
 * row's holder through the view tag, and hides the divider under the final row.
 */
package com.talnotra.skyeye.detail.datadimension.equitypledge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.EquityPledgeBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 股权质押
 */

public class EquityPledgeListAdapter extends BaseDataListAdapter<EquityPledgeBean.DataBean.ItemsBean> {
    public EquityPledgeListAdapter(Context context, List<EquityPledgeBean.DataBean.ItemsBean> items, PullToRefreshListView nPtrListView, int pageSize, long companyId) {
        super(context, items, nPtrListView, pageSize, companyId);
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        EquityPledgeListAdapter.ViewHolder holder;
        // A null view means there is no recycled row, so one is inflated and its holder is stored
        // in the tag; later calls for that row then skip the view lookups.
        if (view == null) {
            view = View.inflate(context, R.layout.item_equity_pledge_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        EquityPledgeBean.DataBean.ItemsBean itemsBean = items.get(position);
        // Both branches are needed because a recycled row keeps the visibility from its previous
        // position; with 5 items, for example, only position 4 hides the line.
        if (position == items.size() - 1) {
            holder.baseLine.setVisibility(View.GONE);
        } else {
            holder.baseLine.setVisibility(View.VISIBLE);
        }
        holder.equitypledgeRegNumberTv.setText(StringUtils.orPlaceholder(itemsBean.getRegNumber()));
        holder.equitypledgePledgorTv.setText(StringUtils.orPlaceholder(itemsBean.getPledgor()));
        holder.equitypledgePledgeeTv.setText(StringUtils.orPlaceholder(itemsBean.getPledgee()));
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.equitypledge_reg_number_tv)
        TextView equitypledgeRegNumberTv;
        @Bind(R.id.equitypledge_pledgor_tv)
        TextView equitypledgePledgorTv;
        @Bind(R.id.equitypledge_pledgee_tv)
        TextView equitypledgePledgeeTv;
        @Bind(R.id.base_line)
        View baseLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

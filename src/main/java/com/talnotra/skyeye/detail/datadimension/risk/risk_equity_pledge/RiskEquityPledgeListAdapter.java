/*
 * Supplies the equity-pledge list rows. getView inflates item_equity_pledge_list only when no view
 * is recycled, and otherwise reuses the holder in the view's tag. It shows the registration
 * number, pledgor and pledgee through StringUtils.orPlaceholder and hides the divider under the
 * last row. The other record fields are not shown here; the activity copies them to the detail
 * screen on tap.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_equity_pledge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RiskEquityPledgeListBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class RiskEquityPledgeListAdapter extends BaseDataListAdapter<RiskEquityPledgeListBean.DataBean.DataListBean> {

    public RiskEquityPledgeListAdapter(Context context, List<RiskEquityPledgeListBean.DataBean.DataListBean> items, PullToRefreshListView refreshView, int pageSize, long coid) {
        super(context, items, refreshView, pageSize, coid);
    }

    @Override
    public Object getItem(int position) {
        // The activity casts this result back to DataListBean in its item-click handler.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The holder kept as the tag lets a recycled view skip inflation and view lookup.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_equity_pledge_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RiskEquityPledgeListBean.DataBean.DataListBean item = items.get(position);
        // The else branch restores the divider on a recycled view that last showed the final row.
        // With 3 items only position 2 hides it.
        if (position == items.size() - 1) {
            viewHolder.baseLine.setVisibility(View.GONE);
        } else {
            viewHolder.baseLine.setVisibility(View.VISIBLE);
        }
        viewHolder.equitypledgeRegNumberTv.setText(StringUtils.orPlaceholder(item.getRegNumber()));
        viewHolder.equitypledgePledgorTv.setText(StringUtils.orPlaceholder(item.getPledgor()));
        viewHolder.equitypledgePledgeeTv.setText(StringUtils.orPlaceholder(item.getPledgee()));
        return convertView;
    }

    /**
     * Holds one row's views so they are looked up once per inflated view.
     */
    static class ViewHolder {
        @Bind(R.id.equitypledge_reg_number_tv)
        TextView equitypledgeRegNumberTv;
        @Bind(R.id.equitypledge_pledgor_tv)
        TextView equitypledgePledgorTv;
        @Bind(R.id.equitypledge_pledgee_tv)
        TextView equitypledgePledgeeTv;
        @Bind(R.id.base_line)
        View baseLine;

        /**
         * Fills the annotated fields from the row view through the matching binder.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

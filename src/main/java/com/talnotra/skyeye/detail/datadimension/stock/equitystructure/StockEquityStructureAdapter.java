/*
 * Renders each equity-structure row into a recycled list item. getView inflates the row layout
 * once and keeps a ViewHolder in the view's tag. On reuse it takes the holder back from the tag
 * instead of looking the views up again. Row data comes from the items list inherited from the
 * base adapter, and each of eight fields is written as text. A null row shows a no-data string in
 * every field. The constructor only forwards its arguments to BaseDataListAdapter.
 */
package com.talnotra.skyeye.detail.datadimension.stock.equitystructure;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.StockEquityStructureBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 *描述: 股本结构
 */

class StockEquityStructureAdapter extends BaseDataListAdapter<StockEquityStructureBean.DataBean.DataListBean> {
    StockEquityStructureAdapter(Context ctx, List<StockEquityStructureBean.DataBean.DataListBean> items, PullToRefreshListView listview, int pageSize,  long graphId) {
        super(ctx, items, listview, pageSize, graphId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with no parent, so the row root's layout parameters from XML are not
            // resolved against the list.
            convertView = inflater.inflate(R.layout.item_stock_equity_structure, null);
            viewHolder = new ViewHolder(convertView);
            // The tag keeps the holder with its view, so a recycled convertView brings back the
            // holder built for it.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // items is inherited; position must be within its size, since get throws otherwise.
        StockEquityStructureBean.DataBean.DataListBean item = items.get(position);
        if (item != null) {
            // The three H-share fields go through orPlaceholderNoData and the other five through
            // orDash, so the two groups can fall back differently for missing values.
            viewHolder.stockEquityStructureShareAllTv.setText(StringUtils.orDash(item.getShareAll()));
            viewHolder.stockEquityStructureAShareAllTv.setText(StringUtils.orDash(item.getAshareAll()));
            viewHolder.stockEquityStructureNoLimitShareTv.setText(StringUtils.orDash(item.getNoLimitShare()));
            viewHolder.stockEquityStructureLimitShareTv.setText(StringUtils.orDash(item.getLimitShare()));
            viewHolder.stockEquityStructureHShareAllTv.setText(StringUtils.orPlaceholderNoData(item.getHshareAll()));
            viewHolder.stockEquityStructureNoHLimitShareTv.setText(StringUtils.orPlaceholderNoData(item.getHnoLimitShare()));
            viewHolder.stockEquityStructureHLimitShareTv.setText(StringUtils.orPlaceholderNoData(item.getHlimitShare()));
            viewHolder.stockEquityStructureChangeReasonTv.setText(StringUtils.orDash(item.getChangeReason()));
        } else {
            // A null row fills all eight fields with the same no-data string, so a recycled view
            // keeps no text from its previous position.
            viewHolder.stockEquityStructureShareAllTv.setText(StringUtils.getResString(R.string.no_data_info));
            viewHolder.stockEquityStructureAShareAllTv.setText(StringUtils.getResString(R.string.no_data_info));
            viewHolder.stockEquityStructureNoLimitShareTv.setText(StringUtils.getResString(R.string.no_data_info));
            viewHolder.stockEquityStructureLimitShareTv.setText(StringUtils.getResString(R.string.no_data_info));
            viewHolder.stockEquityStructureHShareAllTv.setText(StringUtils.getResString(R.string.no_data_info));
            viewHolder.stockEquityStructureNoHLimitShareTv.setText(StringUtils.getResString(R.string.no_data_info));
            viewHolder.stockEquityStructureHLimitShareTv.setText(StringUtils.getResString(R.string.no_data_info));
            viewHolder.stockEquityStructureChangeReasonTv.setText(StringUtils.getResString(R.string.no_data_info));
        }
        return convertView;
    }


    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Holds the eight row TextViews. Its constructor binds them through ButterKnife once per
     * inflated row.
     */
    static class ViewHolder {
        @Bind(R.id.stock_equity_structure_share_all_tv)
        TextView stockEquityStructureShareAllTv;
        @Bind(R.id.stock_equity_structure_a_share_all_tv)
        TextView stockEquityStructureAShareAllTv;
        @Bind(R.id.stock_equity_structure_no_limit_share_tv)
        TextView stockEquityStructureNoLimitShareTv;
        @Bind(R.id.stock_equity_structure_limit_share_tv)
        TextView stockEquityStructureLimitShareTv;
        @Bind(R.id.stock_equity_structure_h_share_all_tv)
        TextView stockEquityStructureHShareAllTv;
        @Bind(R.id.stock_equity_structure_no_h_limit_share_tv)
        TextView stockEquityStructureNoHLimitShareTv;
        @Bind(R.id.stock_equity_structure_h_limit_share_tv)
        TextView stockEquityStructureHLimitShareTv;
        @Bind(R.id.stock_equity_structure_change_reason_tv)
        TextView stockEquityStructureChangeReasonTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

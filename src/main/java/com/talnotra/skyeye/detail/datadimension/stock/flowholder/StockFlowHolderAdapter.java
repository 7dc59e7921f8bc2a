/*
 * Fills each row of the circulating-shareholder list from a HolderListBean and makes the name cell
 * a link to a person or company page. getView reuses a recycled row's ViewHolder through the view
 * tag and fills name, holding count, proportion and share type, with orDash standing in for
 * missing values. A click on the name passes the row's id and type to the DetailJumpListener given
 * at construction. BaseDataListAdapter receives the list, list view, page size and graph id.
 */
package com.talnotra.skyeye.detail.datadimension.stock.flowholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.StockFlowHolderBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

class StockFlowHolderAdapter extends BaseDataListAdapter<StockFlowHolderBean.DataBean.HolderListBean>{

    /**
     * May be null; a name click then does nothing.
     */
    private DetailJumpListener detailListener;

    public StockFlowHolderAdapter(Context context, List<StockFlowHolderBean.DataBean.HolderListBean> list, PullToRefreshListView ptrList, int pageSize, long graphId, DetailJumpListener detailJumpListener) {
        super(context, list, ptrList, pageSize, graphId);
        detailListener = detailJumpListener;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class ViewHolder {
        @Bind(R.id.item_holder_com_name_tv)
        TextView itemHolderComNameTv;
        @Bind(R.id.stock_holder_holding_num_tv)
        TextView stockHolderHoldingNumTv;
        @Bind(R.id.stock_flow_holder_proportion_tv)
        TextView stockFlowHolderProportionTv;
        @Bind(R.id.stock_holder_share_type_tv)
        TextView stockHolderShareTypeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // A null convertView means there is no row to recycle: inflate one and keep its holder in
        // the tag, so later calls skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_flow_stock_holder, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        StockFlowHolderBean.DataBean.HolderListBean bean = items.get(position);

        final String name = bean.getName();
        final String id = bean.getId();
        final int cType = bean.getCType();

        // The name is clickable only with a non-empty, non-zero id, a nonzero cType and a nonzero
        // sourceId. For example, id "0" disables it even when cType is 1.
        viewHolder.itemHolderComNameTv.setEnabled(!StringUtils.isEmptyOrZero(id) && cType != 0 && 0 != sourceId);

        viewHolder.itemHolderComNameTv.setText(StringUtils.orDash(name));

        // A new listener is set on every call, so a recycled row captures this row's name, id and
        // cType, not those of the item it last showed. cType 1 calls goDetail with type 2 and
        // source 0; cType 2 calls it with type 1 and sourceId; any other cType does nothing. An
        // empty id becomes 0, and a non-numeric id makes Long.valueOf throw NumberFormatException.
        viewHolder.itemHolderComNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(detailListener != null) {
                    switch (cType) {
                        case 1:
                            // 公司详情
                            detailListener.goDetail((byte) 2, StringUtils.isEmptyOrNull(id) ? 0 : Long.valueOf(id), name, 0, false);

                            break;
                        case 2:
                            // 人员详情，sourceId 为公司的graphId
                            detailListener.goDetail((byte) 1, StringUtils.isEmptyOrNull(id) ? 0 : Long.valueOf(id), name, sourceId, false);

                            break;
                    }
                }
            }
        });

        viewHolder.stockHolderHoldingNumTv.setText(StringUtils.orDash(bean.getHoldingNum()));
        viewHolder.stockFlowHolderProportionTv.setText(StringUtils.orDash(bean.getProportion()));
        viewHolder.stockHolderShareTypeTv.setText(StringUtils.orDash(bean.getShareType()));

        return convertView;
    }
}

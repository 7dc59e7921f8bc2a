/*
 * Turns each shareholder entry into a list row with its name, holding amount, proportion and share
 * type. getView reuses a recycled row when the list passes one in, finding its ViewHolder in the
 * row's tag. Otherwise it inflates a new row and stores the holder there. Tapping the name sends
 * the entry's id and kind to the DetailJumpListener given at construction, which the activity sets
 * to itself. Items, inflater and sourceId come from BaseDataListAdapter.
 */
package com.talnotra.skyeye.detail.datadimension.stock.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.StockHolderBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 股东adapter
 */

public class StockHolderAdapter extends BaseDataListAdapter<StockHolderBean.DataBean.HolderListBean> {
    /**
     * Gets name taps. If it is null, a tap does nothing.
     */
    private DetailJumpListener listener;

    public StockHolderAdapter(Context context, List<StockHolderBean.DataBean.HolderListBean> item, PullToRefreshListView mPtrListView, int limit, long id, DetailJumpListener listener) {
        super(context, item, mPtrListView, limit, id);
        this.listener = listener;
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
        @Bind(R.id.stock_holder_proportion_tv)
        TextView stockHolderProportionTv;
        @Bind(R.id.stock_holder_share_type_tv)
        TextView stockHolderShareTypeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The tag is the only link between a recycled row and its text views, so it must be set on
        // each row this method inflates.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_stock_holder, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final StockHolderBean.DataBean.HolderListBean holderListBean = items.get(position);
        final String name = holderListBean.getName();
        final String id = holderListBean.getId();
        final int cType = holderListBean.getCType();
        // The name can only be tapped when the entry has an id that is neither empty nor zero, a
        // non-zero cType and a non-zero sourceId. Android does not fire onClick on a disabled
        // view, so the listener below only runs for such entries.
        holder.itemHolderComNameTv.setEnabled(!StringUtils.isEmptyOrZero(id) && 0 != cType && 0 != sourceId);
        holder.itemHolderComNameTv.setText(StringUtils.orDash(name));
        holder.itemHolderComNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // cType 1 (company) maps to goDetail type 2, and cType 2 (person) maps to type
                    // 1 with sourceId as the source id. Other cType values do nothing.
                    switch (cType) {
                        case 1://公司
                            // A null or empty id is sent as 0. An id that is not a number makes
                            // Long.valueOf throw NumberFormatException.
                            listener.goDetail((byte) 2, Long.valueOf(StringUtils.isEmptyOrNull(id) ? "0" : id),
                                    name, 0L, false);
                            break;
                        case 2://人
                            listener.goDetail((byte) 1, Long.valueOf(StringUtils.isEmptyOrNull(id) ? "0" : id),
                                    name, sourceId, false);
                            break;
                    }
                }
            }
        });
        holder.stockHolderHoldingNumTv.setText(StringUtils.orDash(holderListBean.getHoldingNum()));
        holder.stockHolderProportionTv.setText(StringUtils.orDash(holderListBean.getProportion()));
        holder.stockHolderShareTypeTv.setText(StringUtils.orDash(holderListBean.getShareType()));
        return convertView;
    }
}

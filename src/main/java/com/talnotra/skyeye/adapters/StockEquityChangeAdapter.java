/*
 * Renders equity-change records as ListView rows, using the items and context inherited from
 * BaseDataListAdapter. The constructor passes the list view, preload count and company id through
 * to that base class. getView inflates a row only when no recycled view is supplied and keeps its
 * ViewHolder in the view's tag. It then writes the change date and four text fields of the item at
 * that position.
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
import com.talnotra.skyeye.bean.StockEquityChangeBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 股权变更信息
 */
public class StockEquityChangeAdapter extends BaseDataListAdapter<StockEquityChangeBean.DataBean> {
    /**
     * One formatter serves every getView call of this adapter. It prints dates as yyyy-MM-dd in
     * the default locale.
     */
    private SimpleDateFormat df= new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public StockEquityChangeAdapter(Context context, List<StockEquityChangeBean.DataBean> mDatas,
                                    PullToRefreshListView lv, int preLoadCount, long companyId) {
        super(context,mDatas, lv, preLoadCount, companyId);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they follow list order rather than identifying a record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so only new rows pay for inflation
        // and view lookup.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_stock_equity_change, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // changeDate is in epoch milliseconds. A value of 0 shows "--"; otherwise, for example,
        // 86400000 prints 1970-01-02 when the default zone is UTC.
        if(0L != (items.get(position).changeDate)) {
            Date date = new Date(items.get(position).changeDate);
            holder.tvChangeDate.setText(df.format(date));
        }else {
            holder.tvChangeDate.setText("--");}
        // The four text fields go through StringUtils.orDash, in the same way the date falls back
        // to "--".
        holder.tvAfterAll.setText(StringUtils.orDash(items.get(position).afterAll));
        holder.tvAfterNoLimit.setText(StringUtils.orDash(items.get(position).afterNoLimit));
        holder.tvAfterLimit.setText(StringUtils.orDash(items.get(position).afterLimit));
        holder.tvChangeReason.setText(StringUtils.orDash(items.get(position).changeReason));
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields from the row layout, so each bound id must exist there
     * as a TextView.
     */
    static class ViewHolder {
        @Bind(R.id.tv_change_date)
        TextView tvChangeDate;
        @Bind(R.id.tv_after_all)
        TextView tvAfterAll;
        @Bind(R.id.tv_after_no_limit)
        TextView tvAfterNoLimit;
        @Bind(R.id.tv_after_limit)
        TextView tvAfterLimit;
        @Bind(R.id.tv_change_reason)
        TextView tvChangeReason;
        ViewHolder(View  view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Renders executive records as ListView rows, using the items and context inherited from
 * BaseDataListAdapter. The constructor passes its list view, preload count and company id to the
 * base. getView inflates a row only when no recycled view is given and caches the ViewHolder in
 * the view's tag. It then writes name, position and share count, each through StringUtils.orDash.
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
import com.talnotra.skyeye.bean.StockExecutiveInfoBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 高管信息Adapter
 */
public class StockExecutiveInfoAdapter extends BaseDataListAdapter<StockExecutiveInfoBean.DataBean> {

    public StockExecutiveInfoAdapter(Context context, List<StockExecutiveInfoBean.DataBean> mDatas, PullToRefreshListView lv, int preLoadCount, long companyId) {
        super(context, mDatas, lv, preLoadCount, companyId);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list order does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row inflates and binds views. A recycled one reuses the holder stored in
        // its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_stock_executive_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is rewritten on each call, so a recycled row shows nothing left over from
        // its previous item.
        holder.tvName.setText(StringUtils.orDash(items.get(position).name));
        holder.tvPosition.setText(StringUtils.orDash(items.get(position).position));
        holder.tvNumberOfShares.setText(StringUtils.orDash(items.get(position).numberOfShares));
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields from item_stock_executive_info, which must contain each
     * id as a TextView.
     */
    static class ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_position)
        TextView tvPosition;
        @Bind(R.id.tv_number_of_shares)
        TextView tvNumberOfShares;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

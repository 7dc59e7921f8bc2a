/*
 * Shows one bond-search result per row: the bond name as the title and the publisher after an
 * issuer label, with a divider between rows. Rows are recycled through a holder stored in the view
 * tag, so both texts and the divider visibility are reset on every call.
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
import com.talnotra.skyeye.base.PullToRefreshHighlightAdapter;
import com.talnotra.skyeye.bean.SearchBondBean;

import java.util.List;

public class BondAdapter extends PullToRefreshHighlightAdapter<SearchBondBean.DataBean.ItemsBean> {
    public BondAdapter(Context context, List<SearchBondBean.DataBean.ItemsBean> objects, PullToRefreshListView pullToRefreshListView) {
        super(context, objects, pullToRefreshListView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_search_bond, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvItemTitle.setText(textOrDefault(items.get(position).getBondName()));
        // The 发行人 (issuer) label is always shown; only the name after it goes through
        // textOrDefault.
        holder.tvItemContent.setText("发行人:" + textOrDefault(items.get(position).getPublisherName()));
        // Only the final position, items.size() - 1, hides its divider. A recycled view that came
        // from that row gets VISIBLE back.
        if (position == items.size() - 1) {
            holder.searchItemDivider.setVisibility(View.GONE);
        } else {
            holder.searchItemDivider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.tv_item_title)
        TextView tvItemTitle;
        @Bind(R.id.tv_item_content)
        TextView tvItemContent;
        @Bind(R.id.search_item_divider)
        View searchItemDivider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows one bid-search result per row: title, purchaser and publish time, with a divider between
 * rows. Row views are recycled through a holder kept in the view tag, so every text and the
 * divider visibility are set on each call.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.PullToRefreshHighlightAdapter;
import com.talnotra.skyeye.bean.SearchBidBean;
import com.talnotra.skyeye.utils.DateUtils;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class BidAdapter extends PullToRefreshHighlightAdapter<SearchBidBean.DataBean.ItemsBean> {
    public BidAdapter(Context context, List<SearchBidBean.DataBean.ItemsBean> objects, PullToRefreshListView pullToRefreshListView) {
        super(context, objects, pullToRefreshListView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_search_bid, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.searchItemTitle.setText(textOrDefault(items.get(position).getTitle()));
        // The labels read purchaser and time. They are rewritten on each call along with the
        // contents.
        holder.line1Title.setText("采购人:");
        holder.line2Title.setText("时间:");
        holder.line1Content.setText(textOrDefault(items.get(position).getPurchaser()));
        // publishTime arrives as a string and shows 未公开 (not disclosed) when empty. Otherwise it
        // must be a decimal long, because Long.valueOf throws NumberFormatException on anything
        // else. DateUtils.formatDate turns that number into the date that is shown.
        holder.line2Content.setText(StringUtils.isEmpty(items.get(position).getPublishTime()) ? "未公开" : DateUtils.formatDate(Long.valueOf(items.get(position).getPublishTime())));

        // With 3 items, only position 2 hides its divider. Other positions set VISIBLE because the
        // recycled view may have been the last row.
        if (position == items.size() - 1) {
            holder.searchItemDivider.setVisibility(View.GONE);
        } else {
            holder.searchItemDivider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.search_item_title)
        TextView searchItemTitle;
        @Bind(R.id.line1_title)
        TextView line1Title;
        @Bind(R.id.line1_content)
        TextView line1Content;
        @Bind(R.id.search_hub_item_line1)
        LinearLayout searchHubItemLine1;
        @Bind(R.id.line2_title)
        TextView line2Title;
        @Bind(R.id.line2_content)
        TextView line2Content;
        @Bind(R.id.search_hub_item_line2)
        LinearLayout searchHubItemLine2;
        @Bind(R.id.search_item_divider)
        View searchItemDivider;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Renders ICP search results in a pull-to-refresh list, one row per SearchIcpBean item, reusing
 * rows through a ViewHolder kept in the view's tag. Each row shows the web name, examine date,
 * three labelled fields and the company name, each passed through the inherited textOrDefault.
 * When an item has a non-empty graph id, the company bar becomes a link. Tapping it records an
 * analytics event and asks a context implementing DetailJumpListener to open the detail view.
 * Otherwise the bar is made inert. The divider is hidden on the last item only.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.PullToRefreshHighlightAdapter;
import com.talnotra.skyeye.bean.SearchIcpBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class IcpAdapter extends PullToRefreshHighlightAdapter<SearchIcpBean.DataBean.ItemsBean> {

    public IcpAdapter(Context context, List<SearchIcpBean.DataBean.ItemsBean> items, PullToRefreshListView pullToRefreshListView) {
        super(context, items, pullToRefreshListView);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_search_icp, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.searchItemTitle.setText(textOrDefault(items.get(position).getWeb_name()));

        holder.searchHubIcpTime.setText(textOrDefault(items.get(position).getExamine_date()));
        // Row titles are fixed Chinese labels for home page, record number and organizer type;
        // only the content texts change per item.
        holder.line1Title.setText("网站首页:");
        holder.line2Title.setText("备案号:");
        holder.line3Title.setText("主办单位性质:");
        holder.line1Content.setText(textOrDefault(items.get(position).getWeb_site()));
        holder.line2Content.setText(textOrDefault(items.get(position).getLiscense()));
        holder.line3Content.setText(textOrDefault(items.get(position).getCompany_type()));
        holder.searchHubIcpCompany.setText(textOrDefault(items.get(position).getCompany_name()));

        // Both branches set colour, clickability and listener, so a recycled row never keeps the
        // link state of the item it showed before.
        if (!StringUtils.isEmptyOrNull(items.get(position).getGraph_id())) {
            holder.searchHubIcpCompany.setTextColor(App.getInstance().getResources().getColor(R.color.C2));
            holder.searchHubIcpCompanyBar.setClickable(true);
            holder.searchHubIcpCompanyBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackEvent("Search_Icp_CDetail");
                    // The handler reads items.get(position) at tap time, not bind time, and
                    // re-checks the graph id, falling back to "0" if it is empty then. If the
                    // context does not implement DetailJumpListener, the tap only records the
                    // event.
                    if (context != null && context instanceof DetailJumpListener) {
                        ((DetailJumpListener) context).goDetail((byte) 2, Long.valueOf(StringUtils.isEmptyOrNull(items.get(position).getGraph_id()) ? "0" : items.get(position).getGraph_id()), null, 0, false);
                    }
                }
            });
        } else {
            // Without a graph id the name is drawn in colour C4 and the bar loses its listener, so
            // taps do nothing.
            holder.searchHubIcpCompany.setTextColor(App.getInstance().getResources().getColor(R.color.C4));
            holder.searchHubIcpCompany.setClickable(false);
            holder.searchHubIcpCompanyBar.setOnClickListener(null);
            holder.searchHubIcpCompanyBar.setClickable(false);
        }

        // The divider is hidden only on the final item. For example, with 5 items, position 4
        // hides it and positions 0 to 3 show it.
        if (position == items.size() - 1) {
            holder.searchItemDivider.setVisibility(View.GONE);
        } else {
            holder.searchItemDivider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    /**
     * Holds the row's views after ButterKnife.bind resolves them once per inflated row, so getView
     * skips repeated lookups on recycled rows.
     */
    static class ViewHolder {
        @Bind(R.id.search_item_title)
        TextView searchItemTitle;
        @Bind(R.id.search_hub_icp_icon)
        ImageView searchHubIcpIcon;
        @Bind(R.id.search_hub_icp_time)
        TextView searchHubIcpTime;
        @Bind(R.id.search_hub_rl_item_title)
        RelativeLayout searchHubRlItemTitle;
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
        @Bind(R.id.line3_title)
        TextView line3Title;
        @Bind(R.id.line3_content)
        TextView line3Content;
        @Bind(R.id.search_hub_item_line3)
        LinearLayout searchHubItemLine3;
        @Bind(R.id.line)
        View line;

        @Bind(R.id.search_hub_icp_company)
        TextView searchHubIcpCompany;
        @Bind(R.id.search_hub_icp_company_bar)
        LinearLayout searchHubIcpCompanyBar;
        @Bind(R.id.search_item_divider)
        View searchItemDivider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Renders one address-search result per row: the company name as the title, then legal person,
 * phone and address lines. Rows are recycled through a holder kept in the view tag, so each call
 * resets every text, color, listener and visibility it touches. Phone and address come from the
 * bean's contact map and fall back to the bean's own fields when that map is null or the value is
 * empty. Tapping the title area opens details through a DetailJumpListener context, and tapping
 * the phone line can open the dialer.
 */
package com.talnotra.skyeye.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.PullToRefreshHighlightAdapter;
import com.talnotra.skyeye.bean.SearchAddressBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;

public class AddressAdapter extends PullToRefreshHighlightAdapter<SearchAddressBean.DataBean> {
    public AddressAdapter(Context context, List<SearchAddressBean.DataBean> objects, PullToRefreshListView pullToRefreshListView) {
        super(context, objects, pullToRefreshListView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_search_address, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SearchAddressBean.DataBean data = items.get(position);

        holder.searchItemTitle.setText(textOrDefault(data.getName()));

        // Both stay null when getContantMap() is null, which sends phone and address to the
        // fallback branches below.
        String phone = null;

        String address = null;
        if (data.getContantMap() != null) {
            phone = data.getContantMap().getPhone();
            address = data.getContantMap().getRegLocation();
        }

        holder.line1Title.setText("法人:");
        holder.line2Title.setText("电话:");
        holder.line3Title.setText("地址:");
        // A missing legal person name shows 未公开 (not disclosed), which is still passed through
        // highlight with color H1.
        holder.line1Content.setText(StringUtils.highlight(StringUtils.isEmpty(data.getLegalPersonName()) ? "未公开" : data.getLegalPersonName(), R.color.H1));
        //当豆腐块的标签为空时，取得直接字段
        if (StringUtils.isEmpty(phone)) {
            // The color follows the fallback field: A4 when data.getPhone() is empty, H1
            // otherwise. It is set on every call because a recycled row keeps its last color.
            if (StringUtils.isEmpty(data.getPhone())) {
                holder.line2Content.setTextColor(UiUtils.getColor(R.color.A4));
            } else {
                holder.line2Content.setTextColor(UiUtils.getColor(R.color.H1));
            }
            holder.line2Content.setText(textOrDefault(data.getPhone()));
        } else {
            holder.line2Content.setTextColor(UiUtils.getColor(R.color.A4));
            holder.line2Content.setText(StringUtils.highlight(phone, R.color.H1));
        }


        if (StringUtils.isEmpty(address)) {
            holder.line3Content.setText(textOrDefault(data.getRegLocation()));
        } else {
            // address can only be non-empty when getContantMap() was non-null, so the map is read
            // again here for the same value.
            holder.line3Content.setText(StringUtils.highlight(data.getContantMap().getRegLocation(), R.color.H1));
        }
        // A new listener replaces the old one on every call, so a recycled row opens the current
        // item. Nothing happens unless the context implements DetailJumpListener.
        holder.contentTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.onEvent("Search_Address_CDetail");
                if (context != null && context instanceof DetailJumpListener) {
                    ((DetailJumpListener) context).goDetail((byte) 2, data.getId(), null, 0L, false);
                }
            }
        });
        holder.searchHubItemLine2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the TextView at tap time rather than from data, so the
                // dialer gets whatever line2Content shows, including the fallback text.
                if (!StringUtils.isEmpty(String.valueOf(holder.line2Content.getText()))) {
                    //无论高亮与否，取得的 都是 spannablestring toString()即可
                    String number = String.valueOf(holder.line2Content.getText());
                    dialNumber(number);
                }
            }
        });

        // Only the last row hides its divider: with 5 items, position 4 gets GONE. Other positions
        // restore VISIBLE because the view may come from a former last row.
        if (position == items.size() - 1) {
            holder.searchItemDivider.setVisibility(View.GONE);
        } else {
            holder.searchItemDivider.setVisibility(View.VISIBLE);
        }
        // The title is passed through the base class again here, and this later call decides what
        // the title finally shows.
        setHighlightedText(holder.searchItemTitle, textOrDefault(data.getName()), true);

        return convertView;
    }

    /**
     * The 未公开 placeholder is never dialed. ACTION_DIAL opens the dialer with the number filled in
     * rather than placing the call. On a device without a dialer, the ActivityNotFoundException is
     * only logged.
     */
    private void dialNumber(String number) {
        AnalyticsEvents.onEvent("Search_Address_Call");
        if (!"未公开".equals(number)) {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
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
        @Bind(R.id.content_title)
        RelativeLayout contentTitle;
        @Bind(R.id.line1)
        View line1;
        @Bind(R.id.line2_title)
        TextView line2Title;
        @Bind(R.id.line2_content)
        TextView line2Content;
        @Bind(R.id.search_hub_item_line2)
        LinearLayout searchHubItemLine2;
        @Bind(R.id.line2)
        View line2;
        @Bind(R.id.line3_title)
        TextView line3Title;
        @Bind(R.id.line3_content)
        TextView line3Content;
        @Bind(R.id.search_hub_item_line3)
        LinearLayout searchHubItemLine3;
        @Bind(R.id.search_item_divider)
        View searchItemDivider;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

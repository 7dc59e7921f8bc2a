/*
 * Shows judicial notice rows in a pull-to-refresh list, using the context and item list held by
 * PullToRefreshHighlightAdapter. getView reuses a recycled row and reads its ViewHolder back from
 * the view tag, or else inflates a new row and attaches a holder bound through ButterKnife. Each
 * row shows the title, notice name, court and publish time, and the last row hides its divider.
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
import com.talnotra.skyeye.bean.JudicialListBean;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class NoticeAdapter extends PullToRefreshHighlightAdapter<JudicialListBean.DataBean.ResultListBean> {
    public NoticeAdapter(Context context, List<JudicialListBean.DataBean.ResultListBean> items, PullToRefreshListView refreshListView) {
        super(context, items, refreshListView);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Keeping the holder in the tag lets recycled rows skip the view lookups, so every
        // convertView handed back must be a row built here.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.juciallist_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JudicialListBean.DataBean.ResultListBean resultListBean = items.get(i);
        String title = resultListBean.getTitle();
        String introduction = resultListBean.getIntroduction();
        String court = resultListBean.getCourt();
        String pubTime = resultListBean.getPubTime();

        // Each value goes through orPlaceholderNoData before display, and the three lower lines
        // put a fixed label in front of it.
        holder.text1.setText(StringUtils.orPlaceholderNoData(title));
        holder.text2.setText("公告名: " + StringUtils.orPlaceholderNoData(introduction));
        holder.text3.setText("法院: " + StringUtils.orPlaceholderNoData(court));
        holder.text4.setText("公告时间: " + StringUtils.orPlaceholderNoData(pubTime));

        // Example: with 3 items, row 2 gets an invisible divider and rows 0 and 1 get visible
        // ones. INVISIBLE keeps the line's space in the layout, and the else branch is needed
        // because a recycled last row can come back at another position.
        if (i == items.size() - 1) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Holds the row's views so getView can fill them without searching the layout each time.
     */
    static class ViewHolder {
        @Bind(R.id.text1)
        TextView text1;
        @Bind(R.id.text2)
        TextView text2;
        @Bind(R.id.text3)
        TextView text3;
        @Bind(R.id.text4)
        TextView text4;
        @Bind(R.id.line)
        View line;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}

/*
 * Renders each financing-history row. getView inflates the row layout or reuses a recycled one
 * through its view holder. The top view shows only on the first row and the bottom view only on
 * the last. Date, round and money texts are filled in, and the history_tzr_rl container is filled
 * from the row's rongziMap string. parseRongziNames turns that string into a list of names, and
 * buildNameLayout places them in a FlowLayout. When no names are parsed, a centered
 * unpublished-data text fills the container instead. The items list and context come from
 * BaseDataListAdapter.
 */
package com.talnotra.skyeye.detail.datadimension.financinghistory;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.FinancingHistoryBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.FlowLayout;
import com.talnotra.skyeye.widget.textview.CopyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 融资历程adapter
 */

class FinancingHistoryAdapter extends BaseDataListAdapter<FinancingHistoryBean.DataBean.PageBean.RowsBean> {
    FinancingHistoryAdapter(Context context, List<FinancingHistoryBean.DataBean.PageBean.RowsBean> rowsBeans, PullToRefreshListView pullRefreshLv, int pageSize, long graphId) {
        super(context, rowsBeans, pullRefreshLv, pageSize, graphId);
    }

    /**
     * getItem returns null and getItemId returns 0 for every position; getView reads items
     * directly instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HaveDateViewHolder holder;
        // The holder is stored as the view's tag, so recycled rows skip binding their views again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_history_have, null);
            holder = new HaveDateViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HaveDateViewHolder) convertView.getTag();
        }
        FinancingHistoryBean.DataBean.PageBean.RowsBean bean = items.get(position);
        // With a single row, both the top and bottom views show, since position 0 is also
        // items.size()-1.
        if (position== 0) {
            holder.topView.setVisibility(View.VISIBLE);
        } else {
            holder.topView.setVisibility(View.GONE);
        }
        if (position== items.size()-1) {
            holder.bottomView.setVisibility(View.VISIBLE);
        } else {
            holder.bottomView.setVisibility(View.GONE);
        }
        holder.historyTimeTv.setText(StringUtils.orPlaceholder(StringUtils.formatDate(bean.getDate())));//融资日期
        holder.historyRoundTv.setText(StringUtils.orPlaceholder(bean.getRound()));//轮次
        holder.histroyMoneyTv.setText(StringUtils.orPlaceholder(bean.getMoney()));//金额

        //投资方数据
        List<String> rongziNames = parseRongziNames(bean.getRongziMap());
        // Both branches clear the container first, because a recycled row still holds the previous
        // row's name layout or text.
        if (rongziNames != null) {
            holder.historyTzrRl.removeAllViews();
            holder.historyTzrRl.addView(buildNameLayout(rongziNames));
        } else {
            holder.historyTzrRl.removeAllViews();
            // The fallback view is built with the application context and uses 14dp centered text
            // in color A4.
            TextView textView = new TextView(UiUtils.getAppContext());
            textView.setTextColor(UiUtils.getColor(R.color.A4));
            textView.setText(StringUtils.getResString(R.string.data_unpublished));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setGravity(Gravity.CENTER);
            holder.historyTzrRl.addView(textView);
        }
        return convertView;
    }

    private List<String> parseRongziNames(String rongziMap) {
        List<String> names = null;
        // A null or empty string, or one that is only braces such as "{}", returns null, which
        // getView shows as unpublished.
        if (!StringUtils.isEmptyOrNull(rongziMap) && !StringUtils.isEmptyOrNull(rongziMap.replace("{", "").replace("}", ""))) {
            names = new ArrayList<>();
            // All braces are removed before splitting. For example, "{A:1,B:2}" becomes "A:1,B:2",
            // then ["A:1","B:2"], and the loop keeps "A" and "B".
            String[] nameArrays = rongziMap.replace("{", "").replace("}", "").split(",");
            for (int i = 0; i < nameArrays.length; i++) {
                String nameStr = nameArrays[i];
                int index = nameStr.indexOf(":");
                if (index != -1) {
                    // Only the first colon counts, so "A:1:2" gives "A"; an entry with no colon is
                    // kept whole.
                    names.add(nameStr.substring(0, index));
                } else {
                    names.add(nameStr);
                }
            }
        }
        return names;
    }

    private FlowLayout buildNameLayout(List<String> rongziNames) {
        FlowLayout layout = new FlowLayout(UiUtils.getAppContext());
        // The 6dp value serves as the side padding and both spacings; vertical padding is zero.
        int hp = UiUtils.dipToPx(6);
        int vp = UiUtils.dipToPx(0);
        layout.setPadding(hp, vp, hp, vp);
        layout.setHorizontalSpacing(hp);
        layout.setVerticalSpacing(hp);
        for (int i = 0; i < rongziNames.size(); i++) {
            String nameStr = rongziNames.get(i);
            CopyTextView textView = new CopyTextView(UiUtils.getAppContext());
            textView.setTextColor(UiUtils.getColor(R.color.A4));
            textView.setText(nameStr);
            // Every name except the last gets a divider drawable on its right, so separators
            // appear only between names.
            if (i != rongziNames.size() - 1)
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, UiUtils.getAppResources().getDrawable(R.drawable.line_having_drawable), null);
            textView.setCompoundDrawablePadding(UiUtils.getAppResources().getDimensionPixelOffset(R.dimen.base8dp));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setGravity(Gravity.CENTER);
            layout.addView(textView);
        }
        return layout;
    }

    /**
     * Holds one row's views; it is created once per inflated row and kept in that row's tag.
     */
    static class HaveDateViewHolder {
        @Bind(R.id.top_view)
        View topView;
        @Bind(R.id.history_time_tv)
        TextView historyTimeTv;
        @Bind(R.id.history_round_tv)
        TextView historyRoundTv;
        @Bind(R.id.histroy_money_tv)
        TextView histroyMoneyTv;
        @Bind(R.id.history_tzr_rl)
        RelativeLayout historyTzrRl;
        @Bind(R.id.bottom_view)
        View bottomView;

        HaveDateViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

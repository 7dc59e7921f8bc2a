/*
 * Shows the user's followed entries as list rows, building on PagedListAdapter. The constructor
 * passes the context, item list, pull-to-refresh list view and next page number to
 * PagedListAdapter, and the context and items fields used here come from it. Each row shows the
 * entry's name, falling back to "未公开". From the entry's exclusive part, it also shows the first
 * title and the alarm time. getView reuses row views through a ViewHolder, so each branch sets
 * text and visibility explicitly to override what a recycled row still shows.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.MyFollowListBean;
import com.talnotra.skyeye.utils.DateUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.PullToRefreshSwipeMenuListView;

import java.util.List;

public class MonitoringPtrLvAdapter extends PagedListAdapter<MyFollowListBean.DataBean.ListBean> {

    public MonitoringPtrLvAdapter(Context context, List<MyFollowListBean.DataBean.ListBean> items, PullToRefreshSwipeMenuListView refreshListView, int nextPageNumber) {
        super(context, items, refreshListView, nextPageNumber);
    }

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
        ViewHolder vh = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.monitoring_ptr_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        MyFollowListBean.DataBean.ListBean listBean = items.get(position);
        if (listBean != null) {
            String followPersonalName = listBean.getName();
            // Passing null as the fallback means resolveName yields the entry's name when it is
            // non-empty, and "未公开" otherwise.
            vh.firName.setText(resolveName(followPersonalName, null));
            MyFollowListBean.DataBean.ListBean.ExclusiveBean exclusive = listBean.getExclusive();
            if (exclusive != null) {
                // last content time
                String alarmtime = exclusive.getAlarmtime();
                // unread count
                String unread = exclusive.getUnread();
                // last change item
                List<String> titles = exclusive.getTitles();
                if (StringUtils.isEmptyOrNull(alarmtime)) {
                    // INVISIBLE keeps the time view's space, so the row layout does not shift when
                    // no time is known.
                    vh.conditinoUpdataTime.setVisibility(View.INVISIBLE);
                } else {
                    vh.conditinoUpdataTime.setVisibility(View.VISIBLE);
                    // Both now and the alarm time go through DateUtils.formatDate and are compared
                    // as strings, so "today" means the same formatted date, not the last 24 hours.
                    // alarmtime is read as a number in the same units as System.currentTimeMillis;
                    // Long.valueOf throws NumberFormatException if it is not numeric.
                    String currentDate = DateUtils.formatDate(System.currentTimeMillis());
                    String time = DateUtils.formatDate(Long.valueOf(alarmtime));
                    // Example: an alarm from earlier the same day shows "今天 " plus formatTime of
                    // it, while one from any other day shows only its formatted date.
                    if (currentDate.equals(time)) {
                        // 今天
                        vh.conditinoUpdataTime.setText("今天 " + DateUtils.formatTime(Long.valueOf(alarmtime)));
                    } else {
                        vh.conditinoUpdataTime.setText(DateUtils.formatDate(Long.valueOf(alarmtime)));
                    }
                }
                if (StringUtils.isEmptyOrNull(unread) || unread.equals("0")) {
                    vh.conditionIcon.setVisibility(View.INVISIBLE);
                } else {
                    vh.conditionIcon.setVisibility(View.INVISIBLE);
                }
                // Only the first title is shown; a null or empty list shows "暂无动态".
                if (titles != null && titles.size() > 0) {
                    vh.conditinoUpdataContent.setText(titles.get(0));
                } else {
                    vh.conditinoUpdataContent.setText("暂无动态");
                }
            } else {
                // Without exclusive data the row shows the placeholder and hides the icon and
                // time. INVISIBLE keeps their space, unlike GONE.
                vh.conditinoUpdataContent.setText("暂无动态");
                vh.conditionIcon.setVisibility(View.INVISIBLE);
                vh.conditinoUpdataTime.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    /**
     * 返回要显示的名称
     *
     * @param preferredName preferred name
     * @param fallbackName fallback name
     * @return preferredName or fallbackName or UNPUBLISHED
     */
    private String resolveName(String preferredName, String fallbackName) {
        // preferredName wins whenever it is non-empty, then fallbackName, then "未公开". For
        // example, ("A","B") gives "A", ("","B") gives "B", and (null,null) gives "未公开".
        String backName = "未公开";
        if (StringUtils.isEmptyOrNull(fallbackName)) {// empty or null
            if (!StringUtils.isEmptyOrNull(preferredName)) {// 有值可用
                backName = preferredName;
            }
        } else {
            if (StringUtils.isEmptyOrNull(preferredName)) {
                backName = fallbackName;
            } else {
                backName = preferredName;
            }
        }
        return backName;
    }


    /**
     * Holds the six views of monitoring_ptr_item. The constructor's ButterKnife.bind fills them
     * through the matching ViewBinder before getView uses them.
     */
    static class ViewHolder {
        @Bind(R.id.fir_name)
        TextView firName;
        @Bind(R.id.condition_icon)
        ImageView conditionIcon;
        @Bind(R.id.condition_item_line1)
        LinearLayout conditionItemLine1;
        @Bind(R.id.conditino_updata_content)
        TextView conditinoUpdataContent;
        @Bind(R.id.conditino_updata_time)
        TextView conditinoUpdataTime;
        @Bind(R.id.condition_item_line2)
        LinearLayout conditionItemLine2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

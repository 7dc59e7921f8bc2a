/*
 * Lists monitoring updates, one row per MonitorDynamicListBean item, on top of a paged base
 * adapter that provides the items list and context. getView fills the company name, a relative or
 * formatted alarm date, an icon driven by the isread flag and the update title, each with a
 * fallback when empty. clear empties the list and redraws.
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
import com.talnotra.skyeye.bean.MonitorDynamicListBean;
import com.talnotra.skyeye.utils.DateUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.PullToRefreshSwipeMenuListView;

import java.util.List;

/**
 * 监控动态
 */
public class ConditionPtrLvAdapter extends PagedListAdapter<MonitorDynamicListBean.DataBean.ItemsBean> {

    /**
     * The list view and pageSize go to the base adapter; this class itself contains no paging
     * steps.
     */
    public ConditionPtrLvAdapter(Context context, List<MonitorDynamicListBean.DataBean.ItemsBean> items, PullToRefreshSwipeMenuListView lv, int pageSize) {
        super(context, items, lv, pageSize);
    }

    /**
     * notifyDataSetChanged follows so the list view drops the removed rows.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.condition_ptr_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        MonitorDynamicListBean.DataBean.ItemsBean itemsBean = items.get(position);
        String time;
        String readFlag;
        String content;
        // A null item leaves the recycled row's previous contents in place.
        if (itemsBean != null) {
            vh.firName.setText(textOrDefault(itemsBean.getCname(), null));
            time = itemsBean.getAlarmtime();
            readFlag=itemsBean.getIsread();
            content = itemsBean.getTitle();
            // An empty time hides the date with INVISIBLE, which keeps its space in the row.
            if (StringUtils.isEmptyOrNull(time)) {
                vh.conditinoUpdataTime.setVisibility(View.INVISIBLE);
            } else {
                vh.conditinoUpdataTime.setVisibility(View.VISIBLE);
                // Both sides go through DateUtils.formatDate, so the match is by formatted day
                // rather than elapsed time. An alarm at any moment of the current day shows 今天,
                // and one whose formatted date equals that of now minus 24 hours shows 昨天. Older
                // alarms show the formatted date. Long.valueOf throws NumberFormatException if the
                // time is not numeric.
                String today =DateUtils.formatDate(System.currentTimeMillis());
                String itemDate =DateUtils.formatDate(Long.valueOf(time));
                if(today.equals(itemDate)){
                    vh.conditinoUpdataTime.setText("今天");
                }else if(DateUtils.formatDate(System.currentTimeMillis()-android.text.format.DateUtils.DAY_IN_MILLIS).equals(DateUtils.formatDate(Long.valueOf(time)))){
                    vh.conditinoUpdataTime.setText("昨天");
                }else {
                    vh.conditinoUpdataTime.setText(DateUtils.formatDate(Long.valueOf(time)));
                }
            }
            // The icon is shown only when isread is exactly "0"; null, empty or any other value
            // hides it.
            if (StringUtils.isEmptyOrNull(readFlag) || !readFlag.equals("0")) {
                vh.conditionIcon.setVisibility(View.INVISIBLE);
            } else {
                vh.conditionIcon.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isEmptyOrNull(content)) {
                vh.conditinoUpdataContent.setText("暂无动态");
            } else {
                vh.conditinoUpdataContent.setText(content);
            }
        }
        return convertView;
    }

    /**
     * Returns text if non-empty, otherwise defaultContent if non-empty, otherwise 未公开. For
     * example, (null, null) gives 未公开 and ("", "x") gives "x".
     */
    private String textOrDefault(String text, String defaultContent) {
        if (StringUtils.isEmptyOrNull(defaultContent)) {
            return StringUtils.isEmptyOrNull(text) ? "未公开" : text;
        } else {
            return StringUtils.isEmptyOrNull(text) ? defaultContent : text;
        }
    }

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

    /**
     * Every row reports id 0, so ids do not tell items apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Delegates to getItemAt, which returns items.get(position) and throws for an out-of-range
     * position.
     */
    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public MonitorDynamicListBean.DataBean.ItemsBean getItemAt(int position) {
        return items.get(position);
    }
}

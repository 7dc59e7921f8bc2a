/*
 * Turns bid items into list rows that show the title, the labelled purchaser and the labelled
 * publish time, with a placeholder for any empty value. The last row hides its bottom divider.
 * Recycled rows reuse a holder kept in the view's tag. The items, context, list view, page size
 * and id go to the parent adapter, which holds the list read here.
 */
package com.talnotra.skyeye.detail.datadimension.bid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ComBidBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 招投标列表
 */
public class BidListAdapter extends BaseDataListAdapter<ComBidBean.DataBean.ItemsBean> {
    /**
     * The activity passes 20 here, the same page size it requests.
     */
    public BidListAdapter(Context context, List<ComBidBean.DataBean.ItemsBean> items, PullToRefreshListView bidPtr, int pageSize, long graphId) {
        super(context, items,bidPtr,pageSize,graphId);
    }

    @Override
    public Object getItem(int position) {
        // Indexes the list directly, so a position outside it throws; the activity's click handler
        // shifts the clicked position before calling this.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout once and stores its holder in the tag, and a recycled row
        // takes the holder back, so view lookups run only for new rows.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_firm_patent, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ComBidBean.DataBean.ItemsBean itemsBean = items.get(position);
        // Visibility is set in both branches because a recycled row may keep the other state from
        // its previous position.
        if (position == items.size() - 1) {
            holder.baseLine.setVisibility(ViewGroup.GONE);
        } else {
            holder.baseLine.setVisibility(ViewGroup.VISIBLE);
        }
        holder.tvItemTitle.setText(formatLabel("", itemsBean.getTitle()));
        holder.tvItemContent.setText(formatLabel("采购人： ", itemsBean.getPurchaser()));
        holder.tvItemContent2.setVisibility(View.VISIBLE);
        holder.tvItemContent2.setText(formatLabel("时间： ", StringUtils.formatTimestamp(itemsBean.getPublishTime())));
        return convertView;
    }

    /**
     * 按照格式规范化日期
     */
    private String formatTime(long timestamp) {
        if (timestamp == 0) {
            return "";
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            return simpleDateFormat.format(timestamp);
        }
    }

    /***
     * 标签格式化,如果为空就填充暂无
     */
    private String formatLabel(String label, String content) {
        // E.g. a label with null or empty content gives the label followed by the placeholder,
        // while an empty label with a title gives the title alone.
        return StringUtils.isEmptyOrNull(content) ? label + "暂无" : label + content;
    }

    static class ViewHolder {
        @Bind(R.id.tv_item_title)
        TextView tvItemTitle;
        @Bind(R.id.tv_item_content)
        TextView tvItemContent;
        @Bind(R.id.tv_item_content2)
        TextView tvItemContent2;
        @Bind(R.id.base_line)
        View baseLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

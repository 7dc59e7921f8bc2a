/*
 * Turns a list of patent items into rows for the patent list: each row shows the patent name, the
 * application publication number and the application number, with a placeholder for missing
 * values. Row views are recycled through a ViewHolder kept in the view's tag. The context, item
 * list, page size and graphId are handed to the base list adapter.
 */
package com.talnotra.skyeye.detail.datadimension.patent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.PatentBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 专利
 */
public class PatentListAdapter extends BaseDataListAdapter<PatentBean.DataBean.ItemsBean> {


    public PatentListAdapter(Context context, List<PatentBean.DataBean.ItemsBean> items, PullToRefreshListView root, int pageSize, long graphId) {
        super(context, items, root, pageSize, graphId);
    }

    @Override
    public Object getItem(int i) {
        // Reads straight from the list, so an index outside it throws; the activity's click
        // listener passes the shifted row position here.
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0; the activity's click handler ignores the id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row stores its holder as the tag; a recycled row reuses that holder instead of
        // looking up its views again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_firm_patent, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PatentBean.DataBean.ItemsBean itemsBean = items.get(position);
        // The divider is hidden only for the last item; each row sets it either way because a
        // recycled row may carry the other state.
        if (position == items.size() - 1) {
            viewHolder.baseLine.setVisibility(View.GONE);
        } else {
            viewHolder.baseLine.setVisibility(View.VISIBLE);
        }
        viewHolder.tvItemTitle.setText(StringUtils.orPlaceholderNoData(itemsBean.getPatentName()));
        viewHolder.tvItemContent.setText("申请公布号： " + StringUtils.orPlaceholderNoData(itemsBean.getApplicationPublishNum()));
        viewHolder.tvItemContent2.setText("申请号： " + StringUtils.orPlaceholderNoData(itemsBean.getPatentNum()));
        // Set visible on every bind so a recycled row always shows the second line.
        viewHolder.tvItemContent2.setVisibility(View.VISIBLE);
        return convertView;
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

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}

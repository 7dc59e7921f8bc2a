/*
 * Renders each lawsuit item as a row showing its title, document type and formatted submit time.
 * Rows are reused through a ViewHolder stored in the view's tag. The constructor hands the
 * pull-to-refresh list, page size and graph id to BaseDataListAdapter.
 */
package com.talnotra.skyeye.detail.datadimension.lawsuit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.LawsuitBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 详情页-数据维度-法律诉讼-案件列表-子列表
 */
public class LawsuitListAdapter extends BaseDataListAdapter<LawsuitBean.DataBean.ItemsBean> {

    public LawsuitListAdapter(Context context, List<LawsuitBean.DataBean.ItemsBean> items, PullToRefreshListView pullToRefreshListView, int pageSize, long graphId) {
        super(context, items, pullToRefreshListView, pageSize, graphId);
    }

    @Override
    public Object getItem(int position) {
        // Indexes straight into items with no bounds check; the activity shifts list positions
        // down by one before calling this.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and bound once; recycled rows reuse the holder stored in their
        // tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_lawsuit_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LawsuitBean.DataBean.ItemsBean bean = items.get(position);

        // 最后一项不显示底部的分割线
        if (position == items.size() - 1) {
            holder.baseLine.setVisibility(View.GONE);
        } else {
            holder.baseLine.setVisibility(View.VISIBLE);
        }

        // Each field goes through StringUtils.orDefault with the same placeholder text.
        holder.lawsuitTitleTv.setText(StringUtils.orDefault(bean.getTitle(), "未公开"));
        holder.lawsuitDoctypeTv.setText(StringUtils.orDefault(bean.getDoctype(), "未公开"));

        // The date is formatted first, so the placeholder check runs on the formatted string.
        String formatTime = StringUtils.formatDate(bean.getSubmittime());

        holder.lawsuitSubmittimeTv.setText(StringUtils.orDefault(formatTime, "未公开"));

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.lawsuit_title_tv)
        TextView lawsuitTitleTv;
        @Bind(R.id.lawsuit_doctype_tv)
        TextView lawsuitDoctypeTv;
        @Bind(R.id.lawsuit_submittime_tv)
        TextView lawsuitSubmittimeTv;
        @Bind(R.id.base_line)
        View baseLine;

        ViewHolder(View view) {
            // ButterKnife.bind fills the four fields from the row view.
            ButterKnife.bind(this, view);
        }
    }
}

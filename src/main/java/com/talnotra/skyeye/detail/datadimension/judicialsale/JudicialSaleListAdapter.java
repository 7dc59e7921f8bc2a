/*
 * Renders judicial-sale records as list rows, keeping the items, context and paging settings in
 * the base adapter it extends. getView reuses a row's ViewHolder through the view tag. It reads
 * the first entry of the record's detail list for the item name and prices. Every text view is
 * filled through buildLabel, so a missing value shows 暂无 instead of a blank.
 */
package com.talnotra.skyeye.detail.datadimension.judicialsale;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ComJudicialSaleBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class JudicialSaleListAdapter extends BaseDataListAdapter<ComJudicialSaleBean.DataBean.ResultListBean> {

    public JudicialSaleListAdapter(Context context, List<ComJudicialSaleBean.DataBean.ResultListBean> items, PullToRefreshListView pullToRefreshListView, int defaultPageSize, long graphId) {
        super(context, items, pullToRefreshListView, defaultPageSize, graphId);
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw element at the index. The activity shifts the click position by one
        // before calling this.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The row is inflated without a parent. Its ViewHolder binds the views once and is
            // stored as the tag, so recycled rows skip the lookups.
            convertView = View.inflate(context, R.layout.item_firm_judicial_sale, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ComJudicialSaleBean.DataBean.ResultListBean item = items.get(position);
        // Only the last row hides its divider.
        if (position == (items.size() - 1)) {
            viewHolder.baseLine.setVisibility(View.GONE);
        } else {
            viewHolder.baseLine.setVisibility(View.VISIBLE);
        }
        List<ComJudicialSaleBean.DataBean.ResultListBean.DetailBean> detail = item.getDetail();
        ComJudicialSaleBean.DataBean.ResultListBean.DetailBean detailBean = null;
        // Only the first detail entry is used. With a null or empty detail list, the item name
        // shows 暂无 and both prices count as 0.
        if (detail != null && !detail.isEmpty()) {
            detailBean = detail.get(0);
        }
        viewHolder.tvItemTitle.setText(buildLabel("", item.getTitle()));
        viewHolder.tvItemContent.setText(buildLabel("简介： ", item.getIntroduction()));
        viewHolder.tvItemContent2.setText(buildLabel("法院： ", item.getCourt()));
        viewHolder.tvItemContent3.setText(buildLabel("标的名称： ", detailBean == null ? "" : detailBean.getTitle()));
        int initialPrice = (detailBean == null ? 0 : detailBean.getInitial_price());
        // A price of 0 is treated as unknown. Example: 0 gives "起拍价（元）： 暂无", and 35000 gives
        // "起拍价（元）： 35000".
        viewHolder.tvItemContent5.setText(buildLabel("起拍价（元）： ", initialPrice == 0 ? "暂无" : initialPrice + ""));
        int consultPrice = (detailBean == null ? 0 : detailBean.getConsult_price());
        viewHolder.tvItemContent6.setText(buildLabel("评估价（元）： ", consultPrice == 0 ? "暂无" : consultPrice + ""));
        viewHolder.tvItemContent7.setText(buildLabel("公告时间： ", item.getPubTime()));

        return convertView;
    }

    /**
     * Appends the value, or 暂无 when it is null or empty. Example: "法院： " with a null court gives
     * "法院： 暂无". The title uses an empty label, so a missing title shows only 暂无.
     */
    private String buildLabel(String label, String description) {
        if (!StringUtils.isEmptyOrNull(description)) {
            return label + description;
        }
        return label + "暂无";
    }

    static class ViewHolder {
        @Bind(R.id.tv_item_title)
        TextView tvItemTitle;
        @Bind(R.id.tv_item_content)
        TextView tvItemContent;
        @Bind(R.id.tv_item_content2)
        TextView tvItemContent2;
        @Bind(R.id.tv_item_content3)
        TextView tvItemContent3;
        @Bind(R.id.tv_item_content5)
        TextView tvItemContent5;
        @Bind(R.id.tv_item_content6)
        TextView tvItemContent6;
        @Bind(R.id.tv_item_content7)
        TextView tvItemContent7;
        @Bind(R.id.content_ll)
        LinearLayout contentLl;
        @Bind(R.id.base_line)
        View baseLine;

        ViewHolder(View view) {
            // Fills the annotated fields from the given row view.
            ButterKnife.bind(this, view);
        }
    }
}

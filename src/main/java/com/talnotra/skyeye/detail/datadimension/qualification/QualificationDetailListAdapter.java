/*
 * Fills a PullToRefreshListView with the title and content lines of one qualification detail,
 * using the item list and context held by BaseDataListAdapter. Each row's views are found once
 * through ViewHolder and kept in the row's tag, so recycled rows skip the lookup.
 */
package com.talnotra.skyeye.detail.datadimension.qualification;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.CertificateDetailBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 企业详情 资质许可详情
 */

public class QualificationDetailListAdapter extends BaseDataListAdapter<CertificateDetailBean.DataBean.DetailBean> {

    /**
     * The source id is fixed at 0. The page size is whatever the caller passes, which is 20 from the
     * activity.
     */
    public QualificationDetailListAdapter(Context context, List<CertificateDetailBean.DataBean.DetailBean> items, PullToRefreshListView PtrListView,int pageSize) {
        super(context,items,PtrListView,pageSize,0);
    }

    @Override
    public Object getItem(int position) {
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
        if(convertView == null){
            // Inflated with no parent, so the root layout params of the row layout are not applied
            // here.
            convertView = View.inflate(context, R.layout.item_firm_qualification_detail,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 设置数据
        CertificateDetailBean.DataBean.DetailBean detailBean = items.get(position);
        // The divider under the last row is hidden. Other rows set it visible again because a
        // recycled row may come from the last position.
        if(position == items.size()-1){
            holder.baseLine.setVisibility(View.GONE);
        }else {
            holder.baseLine.setVisibility(View.VISIBLE);
        }
        holder.tvItemTitle.setText(StringUtils.orPlaceholder(detailBean.getTitle()));
        holder.tvItemContent.setText(StringUtils.orPlaceholder(detailBean.getContent()));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_item_title)
        TextView tvItemTitle;
        @Bind(R.id.tv_item_content)
        TextView tvItemContent;
        @Bind(R.id.base_line)
        View baseLine;

        /**
         * ButterKnife.bind fills the three fields from the inflated row and fails if the layout
         * lacks any bound id.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

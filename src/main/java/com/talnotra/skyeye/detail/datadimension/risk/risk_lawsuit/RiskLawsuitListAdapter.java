/*
 * Renders each lawsuit item as a row with title, document type and submit time. It builds on a
 * base list adapter that holds the items, context and paging settings. getView recycles rows
 * through a ViewHolder stored in the view's tag, and getItem returns the raw item that the
 * activity's click listener casts back to the item type.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_lawsuit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RiskLawsuitListBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class RiskLawsuitListAdapter extends BaseDataListAdapter<RiskLawsuitListBean.DataBean.DataListBean> {

    public RiskLawsuitListAdapter(Context context, List<RiskLawsuitListBean.DataBean.DataListBean> items, PullToRefreshListView pullToRefreshListView, int pageSize, long companyId) {
        super(context, items, pullToRefreshListView, pageSize, companyId);
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds check, so callers must pass an in-range index. The activity shifts
        // list positions by one before calling this.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot be used to tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered. Otherwise the holder saved
        // in the tag is reused, so the tag must hold a ViewHolder.
        if(convertView == null) {
            convertView = View.inflate(context, R.layout.item_lawsuit_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RiskLawsuitListBean.DataBean.DataListBean dataBean = items.get(position);

        // The divider is hidden only under the last row. The else branch must show it again,
        // because a recycled view that was last would otherwise keep it hidden. With 5 items,
        // position 4 hides it and positions 0 to 3 show it.
        if(position == items.size()-1){
            holder.baseLine.setVisibility(View.GONE);
        }else{
            holder.baseLine.setVisibility(View.VISIBLE);
        }
        // Each value falls back to a fixed literal when missing. The submit time is formatted
        // first, and the fallback applies to the formatted result.
        holder.lawsuitTitleTv.setText(StringUtils.orDefault(dataBean.getTitle(), "未公开"));
        holder.lawsuitDoctypeTv.setText(StringUtils.orDefault(dataBean.getDoctype(),"未公开"));
        holder.lawsuitSubmittimeTv.setText(StringUtils.orDefault(StringUtils.formatDate( dataBean.getSubmittime()),"未公开"));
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

        /**
         * Binding happens in the constructor, so a holder is ready to use as soon as it is
         * created.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

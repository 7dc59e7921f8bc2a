/*
 * Fills one list row per abnormal record, showing the date, reason and department for when it was
 * put in and when it was removed. getView reuses a recycled row when the list passes one, reading
 * its ViewHolder back from the view tag so the text views are not looked up again. The item list,
 * the parent list view, the limit and the item id are handed to BaseDataListAdapter through the
 * constructor, and getView reads rows from the inherited items list.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_abnormal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RiskAbnormalListBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class RiskAbnormalListAdapter extends BaseDataListAdapter<RiskAbnormalListBean.DataBean.DataListBean> {

    public RiskAbnormalListAdapter(Context context, List<RiskAbnormalListBean.DataBean.DataListBean> items, PullToRefreshListView lv_parent, int limit, long itemId) {
        super(context, items, lv_parent, limit, itemId);
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View contentView, ViewGroup viewGroup) {

        ViewHolder holder;
        // A null contentView means no row can be recycled, so a new one is inflated and its holder
        // is stored as the tag for later reuse.
        if (contentView == null) {
            contentView = View.inflate(context,R.layout.item_abnormal_list,null);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        }else{
            holder = (ViewHolder) contentView.getTag();
        }

        //列表
        RiskAbnormalListBean.DataBean.DataListBean bean = items.get(i);
        // Only the first row shows the top divider. A recycled row that was first before must have
        // its divider hidden again, which is why both branches set the visibility.
        if (i == 0) {
            holder.topDivider.setVisibility(View.VISIBLE);
        }else{
            holder.topDivider.setVisibility(View.GONE);
        }
        // Every field is set on every call, with 未公开 passed as the default to
        // StringUtils.orDefault, so a recycled row never keeps text from the record it showed
        // before.
        holder.abnormalPutDateTv.setText(StringUtils.orDefault(bean.getPutDate(),"未公开"));
        holder.abnormalPutReasonTv.setText(StringUtils.orDefault(bean.getPutReason(),"未公开"));
        holder.abnormalPutDepartmentTv.setText(StringUtils.orDefault(bean.getPutDepartment(),"未公开"));
        holder.abnormalRemoveDateTv.setText(StringUtils.orDefault(bean.getRemoveDate(),"未公开"));
        holder.abnormalRemoveReasonTv.setText(StringUtils.orDefault(bean.getRemoveReason(),"未公开"));
        holder.abnormalRemoveDepartmentTv.setText(StringUtils.orDefault(bean.getRemoveDepartment(),"未公开"));

        return contentView;
    }

    static class ViewHolder {
        @Bind(R.id.abnormal_put_date_tv)
        TextView abnormalPutDateTv;
        @Bind(R.id.abnormal_put_reason_tv)
        TextView abnormalPutReasonTv;
        @Bind(R.id.abnormal_put_department_tv)
        TextView abnormalPutDepartmentTv;
        @Bind(R.id.abnormal_remove_date_tv)
        TextView abnormalRemoveDateTv;
        @Bind(R.id.abnormal_remove_reason_tv)
        TextView abnormalRemoveReasonTv;
        @Bind(R.id.abnormal_remove_department_tv)
        TextView abnormalRemoveDepartmentTv;
        @Bind(R.id.top_divider)
        View topDivider;

        /**
         * Binding runs in the constructor, so the holder is complete as soon as it is built.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Renders abnormal-record rows in the pull-to-refresh list, one row per ResultBean in the base
 * adapter's items. getView reuses a recycled row when given one and reads its ViewHolder back from
 * the view tag. Otherwise it inflates item_abnormal_list and stores a new holder in the tag. It
 * then fills six text views and shows the divider only above the first row.
 */
package com.talnotra.skyeye.detail.datadimension.abnormal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.AbnormalBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class AbnormalListAdapter extends BaseDataListAdapter<AbnormalBean.DataBean.ResultBean> {

    /**
     * Everything goes to the base adapter, which holds the context and items that getView reads.
     */
    public AbnormalListAdapter(Context context, List<AbnormalBean.DataBean.ResultBean> items, PullToRefreshListView abnormalPtr, int pageSize, long graphId) {
        super(context, items, abnormalPtr, pageSize, graphId);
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_abnormal_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rows are read from items by position, not through getItem, so position must fall inside
        // the current list.
        AbnormalBean.DataBean.ResultBean item = items.get(position);

        // Recycled rows need the divider set both ways. A row first drawn at position 0 and reused
        // at position 5 would otherwise keep its divider visible.
        if(position == 0){
            holder.topDivider.setVisibility(View.VISIBLE);
        } else{
            holder.topDivider.setVisibility(View.GONE);
        }

        // Each field goes through StringUtils.orDefault with the same fallback text.
        holder.abnormalPutDateTv.setText(StringUtils.orDefault(item.getPutDate(),"未公开"));
        holder.abnormalPutReasonTv.setText(StringUtils.orDefault(item.getPutReason(),"未公开"));
        holder.abnormalPutDepartmentTv.setText(StringUtils.orDefault(item.getPutDepartment(),"未公开"));
        holder.abnormalRemoveDateTv.setText(StringUtils.orDefault(item.getRemoveDate(),"未公开"));
        holder.abnormalRemoveReasonTv.setText(StringUtils.orDefault(item.getRemoveReason(),"未公开"));
        holder.abnormalRemoveDepartmentTv.setText(StringUtils.orDefault(item.getRemoveDepartment(),"未公开"));


        return convertView;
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
         * Binds the six text fields and the divider against the inflated row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

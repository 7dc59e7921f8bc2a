/*
 * Feeds abnormal-record items into a pull-to-refresh list, with each row showing a put-in date,
 * reason and department and the matching removal date, reason and department. getView reuses the
 * row view passed back by the list, keeping its ViewHolder in the view's tag so the seven views
 * are looked up only when a row is first inflated. The context, item list and list view are held
 * by PullToRefreshHighlightAdapter.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.PullToRefreshHighlightAdapter;
import com.talnotra.skyeye.bean.SearchAbnormalBean;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class AbnormalAdapter extends PullToRefreshHighlightAdapter<SearchAbnormalBean.DataBean.ItemsBean> {

    public AbnormalAdapter(Context context, List<SearchAbnormalBean.DataBean.ItemsBean> list,
                           PullToRefreshListView pullPtrListView) {
        super(context, list, pullPtrListView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // A new row is inflated only when the list has none to recycle; the holder is stored
            // in its tag so the else branch can skip the id lookups.
            convertView = View.inflate(context, R.layout.item_abnormal_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SearchAbnormalBean.DataBean.ItemsBean searchDataBean = items.get(position);

        // Every field is written on every call, whether the row is new or recycled, so a recycled
        // row never keeps text from the item it showed before; the divider is hidden in all rows.
        holder.topDivider.setVisibility(View.GONE);
        holder.abnormalPutDateTv.setText(StringUtils.formatDate(StringUtils.parseDate(searchDataBean.getPutDate())));
        // Empty reasons and departments show the fallback text instead of a blank, while dates go
        // through parseDate and then formatDate with no fallback.
        holder.abnormalPutReasonTv.setText(StringUtils.defaultIfEmpty(searchDataBean.getPutReason(), "未公开"));
        holder.abnormalPutDepartmentTv.setText(StringUtils.defaultIfEmpty(searchDataBean.getPutDepartment(), "未公开"));
        holder.abnormalRemoveDateTv.setText(StringUtils.formatDate(StringUtils.parseDate(searchDataBean.getRemoveDate())));
        holder.abnormalRemoveReasonTv.setText(StringUtils.defaultIfEmpty(searchDataBean.getRemoveReason(), "未公开"));
        holder.abnormalRemoveDepartmentTv.setText(StringUtils.defaultIfEmpty(searchDataBean.getRemoveDepartment(), "未公开"));

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.top_divider)
        View     topDivider;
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

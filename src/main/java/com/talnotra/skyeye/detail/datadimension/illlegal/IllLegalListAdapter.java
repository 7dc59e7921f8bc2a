/*
 * Renders each IllLegalBean item as a row showing department, reason and put date. Recycled rows
 * are reused through a ViewHolder kept in the view's tag. A missing value is shown as the fixed
 * '未公开' text, and the divider is hidden under the last row.
 */
package com.talnotra.skyeye.detail.datadimension.illlegal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.IllLegalBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class IllLegalListAdapter extends BaseDataListAdapter<IllLegalBean.DataBean.ItemsBean> {

    public IllLegalListAdapter(Context context, List<IllLegalBean.DataBean.ItemsBean> items, PullToRefreshListView ptrView, int pageSize, long graphId) {
        super(context, items, ptrView, pageSize, graphId);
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated without a parent. Its ViewHolder binds the row's views once and
            // is reused each time the row is recycled.
            convertView = View.inflate(context, R.layout.item_illlegal_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Entries must be non-null, because itemsBean is dereferenced below without a check.
        IllLegalBean.DataBean.ItemsBean itemsBean = items.get(i);
        // With 3 items only i = 2 hides the line; the other rows set it VISIBLE again, since a
        // recycled row may have it hidden.
        if (i == items.size() - 1) {
            holder.baseLine.setVisibility(View.GONE);
        } else {
            holder.baseLine.setVisibility(View.VISIBLE);
        }
        holder.illlegalPutDepartmentTv.setText(StringUtils.orDefault(itemsBean.getPutDepartment(), "未公开"));
        // The date passes through formatDate before the placeholder fallback is applied, so the
        // fallback checks the formatted value.
        holder.illlegalPutDateTv.setText(StringUtils.orDefault(StringUtils.formatDate(itemsBean.getPutDate()), "未公开"));
        holder.illlegalPutReasonTv.setText(StringUtils.orDefault(itemsBean.getPutReason(), "未公开"));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.illlegal_put_department_tv)
        TextView illlegalPutDepartmentTv;
        @Bind(R.id.illlegal_put_reason_tv)
        TextView illlegalPutReasonTv;
        @Bind(R.id.illlegal_put_date_tv)
        TextView illlegalPutDateTv;
        @Bind(R.id.base_line)
        View baseLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

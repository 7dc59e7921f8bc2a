/*
 * Renders the risk page's serious-violation rows, keeping a ViewHolder in each row's tag. getView
 * inflates item_illlegal_list only when no recycled row is offered. It then fills in the
 * department, date and reason, and hides the divider under the last row.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_illlegal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RiskIllegalListBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 风险评估中的严重违法列表，行与企业严重违法列表相同：列入机关、列入原因、列入日期。
 */
public class RiskIllLegalListAdapter extends BaseDataListAdapter<RiskIllegalListBean.DataBean.DataListBean> {

    public RiskIllLegalListAdapter(Context context, List<RiskIllegalListBean.DataBean.DataListBean> items, PullToRefreshListView ptrView, int pageSize, long graphId) {
        super(context, items, ptrView, pageSize, graphId);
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
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_illlegal_list, null);
            holder = new ViewHolder(convertView);
            // The holder is stored on the view, so a recycled convertView skips the findViewById
            // calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RiskIllegalListBean.DataBean.DataListBean item = items.get(position);
        // With 5 items, only position 4 hides its divider.
        holder.baseLine.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        holder.putDepartmentTv.setText(StringUtils.orDefault(item.getPutDepartment(), "未公开"));
        // The date goes through StringUtils.formatDate first. The 未公开 fallback is applied to the
        // formatted result, not to the raw value.
        holder.putDateTv.setText(StringUtils.orDefault(StringUtils.formatDate(item.getPutDate()), "未公开"));
        holder.putReasonTv.setText(StringUtils.orDefault(item.getPutReason(), "未公开"));
        return convertView;
    }

    /**
     * Caches the four child views of one row. It is static, so it holds no reference to the
     * adapter.
     */
    static class ViewHolder {
        final TextView putDepartmentTv;
        final TextView putReasonTv;
        final TextView putDateTv;
        final View baseLine;

        ViewHolder(View view) {
            putDepartmentTv = (TextView) view.findViewById(R.id.illlegal_put_department_tv);
            putReasonTv = (TextView) view.findViewById(R.id.illlegal_put_reason_tv);
            putDateTv = (TextView) view.findViewById(R.id.illlegal_put_date_tv);
            baseLine = view.findViewById(R.id.base_line);
        }
    }
}

/*
 * Adapts a list of risk punishment rows for the pull-to-refresh list, inflating
 * item_punishment_list for each row and filling four text views from the row's data. The
 * constructor hands the rows, the list view, the page size and the company id to
 * BaseDataListAdapter, whose items list the methods here read by position. Row views are recycled
 * through a ViewHolder kept as each view's tag.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_punishment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RiskPunishmentListBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class RiskPunishmentAdapter extends BaseDataListAdapter<RiskPunishmentListBean.DataBean.DataListBean> {


    public RiskPunishmentAdapter(Context c, List<RiskPunishmentListBean.DataBean.DataListBean> datas, PullToRefreshListView pullRefresh, int pageSize,  long companyId) {
        super(c, datas, pullRefresh, pageSize, companyId);
    }

    @Override
    public Object getItem(int position) {
        // Indexes items directly with no bounds check, so the caller must pass a valid index.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row view is inflated and tagged with its holder only when there is no recycled
        // view to reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_punishment_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 数据绑定
        RiskPunishmentListBean.DataBean.DataListBean dataListBean = items.get(position);
        // The divider is hidden only on the last row. With 20 items, position 19 hides it and
        // positions 0 to 18 show it.
        if (position == items.size() - 1) {
            viewHolder.baseLine.setVisibility(View.GONE);
        } else {
            viewHolder.baseLine.setVisibility(View.VISIBLE);
        }
        viewHolder.punishmentListPublishNumTv.setText(StringUtils.orPlaceholder(dataListBean.getPunishNumber()));
        viewHolder.punishmentListTypeTv.setText(StringUtils.orPlaceholder(dataListBean.getType()));
        viewHolder.punishmentListDecisionDataTv.setText(StringUtils.orPlaceholder(dataListBean.getDecisionDate()));
        viewHolder.punishmentListDepartmentNameTv.setText(StringUtils.orPlaceholder(dataListBean.getDepartmentName()));
        return convertView;
    }


    /**
     * Holds the row's views, which ButterKnife fills through the generated binder when the
     * constructor calls bind.
     */
    static class ViewHolder {
        @Bind(R.id.punishment_list_publish_num_tv)
        TextView punishmentListPublishNumTv;
        @Bind(R.id.punishment_list_type_tv)
        TextView punishmentListTypeTv;
        @Bind(R.id.punishment_list_decision_data_tv)
        TextView punishmentListDecisionDataTv;
        @Bind(R.id.punishment_list_department_name_tv)
        TextView punishmentListDepartmentNameTv;
        @Bind(R.id.base_line)
        View baseLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

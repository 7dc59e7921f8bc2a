/*
 * Renders administrative punishment items as list rows. getView inflates item_punishment_list only
 * when there is no row to recycle and caches its views in a ViewHolder stored as the row's tag. It
 * then fills four text fields from the item at that position, passing each value through
 * StringUtils.orPlaceholderNoData. The item list, context and paging settings live in
 * BaseDataListAdapter.
 */
package com.talnotra.skyeye.detail.datadimension.punishment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.PunishmentBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 行政处罚列表 adapter
 */
public class PunishmentAdapter extends BaseDataListAdapter<PunishmentBean.DataBean.ItemsBean> {


    /**
     * All arguments go to BaseDataListAdapter, which holds items and context.
     */
    public PunishmentAdapter(Context context, List<PunishmentBean.DataBean.ItemsBean> items, PullToRefreshListView listView, int pageSize, long companyId) {
        super(context, items, listView, pageSize, companyId);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot be used to tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse. Otherwise the tag set on first
        // inflation holds the ViewHolder, so recycled rows skip the id lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_punishment_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //获取数据
        PunishmentBean.DataBean.ItemsBean item = items.get(position);

        //最后一条无 分割线
        if (position == items.size() - 1) {
            // Visibility is set on both branches because a recycled row keeps the state its
            // previous position left. For example, with 10 items, position 9 hides the divider,
            // and if that row is reused for position 3 the divider must be shown again.
            viewHolder.baseLine.setVisibility(View.GONE);
        } else {
            viewHolder.baseLine.setVisibility(View.VISIBLE);
        }
        //设置 数据
        viewHolder.punishmentListPublishNumTv.setText(StringUtils.orPlaceholderNoData(item.getPunishNumber()));
        viewHolder.punishmentListTypeTv.setText(StringUtils.orPlaceholderNoData(item.getType()));
        viewHolder.punishmentListDecisionDataTv.setText(StringUtils.orPlaceholderNoData(item.getDecisionDate()));
        viewHolder.punishmentListDepartmentNameTv.setText(StringUtils.orPlaceholderNoData(item.getDepartmentName()));

        return convertView;
    }

    /**
     * The constructor binds these fields through ButterKnife, which locates
     * PunishmentAdapter$ViewHolder$$ViewBinder by class name. Required lookups fail on a missing
     * id, so the fields are not null afterwards.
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

/*
 * Turns the supervisor rows loaded by SupervisorActivity into list rows. The base class holds the
 * items, and the activity passes page size 20 and the graphId when it creates the adapter. getView
 * inflates each row once, keeps its views in a ViewHolder stored as the row's tag, and fills four
 * text fields through StringUtils.orPlaceholderNoData. A null row gets the placeholder in all four
 * fields.
 */
package com.talnotra.skyeye.detail.datadimension.supervisor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.SupervisorlListBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 监事适配器
 */

public class SupervisorAdapter extends BaseDataListAdapter<SupervisorlListBean.DataBean.ResultListBean> {

    /**
     * pageCount and graphId are passed to the base class unchanged.
     */
    public SupervisorAdapter(Context context, List<SupervisorlListBean.DataBean.ResultListBean> list, PullToRefreshListView ptrListView, int pageCount, long graphId) {
        super(context, list, ptrListView, pageCount, graphId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is given; a recycled view brings its
        // ViewHolder back through its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_supervisor_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SupervisorlListBean.DataBean.ResultListBean bean = items.get(position);
        // A null entry in items still renders a row: each text field is set from an empty string
        // through orPlaceholderNoData.
        if (bean == null) {
            viewHolder.supervisorMemberNameTv.setText(StringUtils.orPlaceholderNoData(""));
            viewHolder.supervisorMemberGenderTv.setText(StringUtils.orPlaceholderNoData(""));
            viewHolder.supervisorMemberMeetingCountTv.setText(StringUtils.orPlaceholderNoData(""));
            viewHolder.supervisorMemberCompanyAndPostionTv.setText(StringUtils.orPlaceholderNoData(""));
        } else {
            viewHolder.supervisorMemberNameTv.setText(StringUtils.orPlaceholderNoData(bean.getName()));
            viewHolder.supervisorMemberGenderTv.setText(StringUtils.orPlaceholderNoData(bean.getGender()));
            viewHolder.supervisorMemberMeetingCountTv.setText(StringUtils.orPlaceholderNoData(bean.getMeetingCount()));
            viewHolder.supervisorMemberCompanyAndPostionTv.setText(StringUtils.orPlaceholderNoData(bean.getCompanyAndPostion()));
        }
        return convertView;
    }

    /**
     * Returns null for every position and 0 from getItemId; getView reads rows from items
     * directly.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class ViewHolder {
        @Bind(R.id.supervisor_member_name_tv)
        TextView supervisorMemberNameTv;
        @Bind(R.id.supervisor_member_gender_tv)
        TextView supervisorMemberGenderTv;
        @Bind(R.id.supervisor_member_meeting_count_tv)
        TextView supervisorMemberMeetingCountTv;
        @Bind(R.id.supervisor_member_company_and_postion_tv)
        TextView supervisorMemberCompanyAndPostionTv;
        @Bind(R.id.top_divider)
        View topDivider;

        /**
         * Binding in the constructor means every holder stored as a tag has its fields set.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}

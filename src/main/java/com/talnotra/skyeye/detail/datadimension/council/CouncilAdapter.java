/*
 * Renders council member rows. The constructor passes context, items, the list view, page size and
 * graphId to BaseDataListAdapter, which holds the context and items fields that getView reads.
 * getView inflates item_council_list only when no row is offered for reuse, keeps the row's views
 * in a ViewHolder stored as its tag, and fills five texts from the item at that position, each
 * passed through StringUtils.orPlaceholderNoData.
 */
package com.talnotra.skyeye.detail.datadimension.council;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.CouncilListBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 成员列表适配器
 */

public class CouncilAdapter extends BaseDataListAdapter<CouncilListBean.DataBean.ResultListBean> {

    public CouncilAdapter(Context context, List<CouncilListBean.DataBean.ResultListBean> items, PullToRefreshListView pullToRefreshListView, int pageSize, long graphId) {
        super(context, items, pullToRefreshListView, pageSize, graphId);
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled convertView already carries its ViewHolder as tag, so only new rows pay for
        // inflation and view lookup.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_council_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All five texts are set in both branches, so a reused row never keeps values from the
        // item it showed before.
        CouncilListBean.DataBean.ResultListBean item = items.get(i);
        if (item == null) {
            // A null entry still gets a row, with each text set from an empty string through the
            // same placeholder method.
            holder.councilMemberNameTv.setText(StringUtils.orPlaceholderNoData(""));
            holder.councilMemberPositionTv.setText(StringUtils.orPlaceholderNoData(""));
            holder.councilMemberGenderTv.setText(StringUtils.orPlaceholderNoData(""));
            holder.councilMemberMeetingCountTv.setText(StringUtils.orPlaceholderNoData(""));
            holder.councilMemberCompanyAndPostionTv.setText(StringUtils.orPlaceholderNoData(""));
        } else {
            holder.councilMemberNameTv.setText(StringUtils.orPlaceholderNoData(item.getName()));//名字
            holder.councilMemberPositionTv.setText(StringUtils.orPlaceholderNoData(item.getPosition()));//职位
            holder.councilMemberGenderTv.setText(StringUtils.orPlaceholderNoData(item.getGender()));//性别
            holder.councilMemberMeetingCountTv.setText(StringUtils.orPlaceholderNoData(item.getMeetingCount()));//会议次数
            holder.councilMemberCompanyAndPostionTv.setText(StringUtils.orPlaceholderNoData(item.getCompanyAndPostion()));//公司下边的职位
        }
        return convertView;
    }

    /**
     * ViewHolder 对所有子控件的引用，避免重复的 findViewById() 调用 及重复加载布局
     */
    static class ViewHolder {
        @Bind(R.id.top_divider)
        View topDivider;
        @Bind(R.id.council_member_name_tv)
        TextView councilMemberNameTv;
        @Bind(R.id.council_member_position_tv)
        TextView councilMemberPositionTv;
        @Bind(R.id.council_member_gender_tv)
        TextView councilMemberGenderTv;
        @Bind(R.id.council_member_meeting_count_tv)
        TextView councilMemberMeetingCountTv;
        @Bind(R.id.council_member_company_and_postion_tv)
        TextView councilMemberCompanyAndPostionTv;

        /**
         * Binding happens once, when the row is inflated; later reuses of the row read these
         * fields directly.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Supplies rows for a paged, pull-to-refresh list of foundation project entries, each showing
 * name, income, expenditure and field. The base adapter owns the context, the items list and the
 * paging settings passed through the constructor. getView reuses recycled row views through a
 * tagged ViewHolder and fills them from the item at that position, using placeholder text for
 * missing values.
 */
package com.talnotra.skyeye.detail.datadimension.projectinfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.FoundationProjectBean.DataBean.ResultListBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class ProjectAdapter extends BaseDataListAdapter<ResultListBean> {

    /**
     * All arguments go unchanged to BaseDataListAdapter; this class only adds row rendering.
     */
    public ProjectAdapter(Context context, List<ResultListBean> items, PullToRefreshListView refreshView, int pageSize, long graphId) {
        super(context, items, refreshView, pageSize, graphId);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and given a holder only when no recycled view is offered;
        // otherwise the holder stored in the tag is reused, so each row's views are looked up
        // once.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_foundation_project_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 绑定数据
        ResultListBean project = items.get(position);
        // The divider is hidden only on the last row and shown on the others. The else branch
        // matters because views are recycled: with 3 items, the view hidden at position 2 could be
        // reused for position 0 and would otherwise keep its divider hidden.
        if (position == items.size() - 1) {
            // 设置最后一条底部线不显示
            viewHolder.baseLine.setVisibility(View.GONE);
        } else {
            viewHolder.baseLine.setVisibility(View.VISIBLE);
        }
        // A null entry in the list still renders, with every field showing the no-data placeholder
        // for an empty string.
        if (null != project) {
            viewHolder.projectNameTv.setText(StringUtils.orPlaceholderNoData(project.getProjectName()));
            viewHolder.projectIncomeTv.setText(StringUtils.orPlaceholderNoData(project.getIncome()));
            viewHolder.projectExpenditureTv.setText(StringUtils.orPlaceholderNoData(project.getExpenditure()));
            viewHolder.projectFieldTv.setText(StringUtils.orPlaceholderNoData(project.getField()));
        } else {
            viewHolder.projectNameTv.setText(StringUtils.orPlaceholderNoData(""));
            viewHolder.projectIncomeTv.setText(StringUtils.orPlaceholderNoData(""));
            viewHolder.projectExpenditureTv.setText(StringUtils.orPlaceholderNoData(""));
            viewHolder.projectFieldTv.setText(StringUtils.orPlaceholderNoData(""));
        }
        return convertView;
    }

    /**
     * Holds the row's views so getView can set text without searching the view tree each time.
     */
    static class ViewHolder {
        @Bind(R.id.project_name_tv)
        TextView projectNameTv;
        @Bind(R.id.project_income_tv)
        TextView projectIncomeTv;
        @Bind(R.id.project_expenditure_tv)
        TextView projectExpenditureTv;
        @Bind(R.id.project_field_tv)
        TextView projectFieldTv;
        @Bind(R.id.base_line)
        View baseLine;

        ViewHolder(View view) {
            // Fills the @Bind fields through the ViewBinder for this holder; the fields stay null
            // until this call.
            ButterKnife.bind(this, view);
        }
    }
}

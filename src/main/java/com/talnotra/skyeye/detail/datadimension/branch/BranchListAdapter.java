/*
 * Turns branch items into list rows that show only a name. BaseDataListAdapter holds the items and
 * context, along with the list, page size and graph id passed through the constructor. getView
 * reuses recycled rows through a holder kept in the view's tag, hides the divider under the last
 * row, and hides the look-at-all container on every row.
 */
package com.talnotra.skyeye.detail.datadimension.branch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.BranchBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;

import java.util.List;

public class BranchListAdapter extends BaseDataListAdapter<BranchBean.DataBean.ResultBean> {

    public BranchListAdapter(Context context, List<BranchBean.DataBean.ResultBean> items, PullToRefreshListView pullToRefreshListView, int pageSize, long graphId) {
        super(context, items, pullToRefreshListView, pageSize, graphId);
    }

    @Override
    public Object getItem(int position) {
        // Reads straight from the items list with no bounds check; the activity's click listener
        // reads rows through here after shifting the position.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; the activity takes each entity's id from the item itself.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BranchViewHolder holder;
        // A new row is inflated only when no recycled view is offered. Its holder is kept in the
        // tag so that reused rows skip the view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_branch_list, null);
            holder = new BranchViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BranchViewHolder) convertView.getTag();
        }

        BranchBean.DataBean.ResultBean dataBean = items.get(position);

        // The divider has to be set on every call. A recycled row that was last in the list would
        // otherwise keep its hidden divider in a middle position.
        if (position == items.size() - 1){
            holder.baseLine.setVisibility(View.GONE);
        }else {
            holder.baseLine.setVisibility(View.VISIBLE);
        }

        holder.branchNameTv.setText(dataBean.getName());
        // The look-at-all container is hidden on every row, so the row shows only the branch name.
        holder.lookAtAll.setVisibility(View.GONE);

        return convertView;
    }

    static class BranchViewHolder {
        @Bind(R.id.branch_name_tv)
        TextView branchNameTv;
        @Bind(R.id.look_at_all)
        RelativeLayout lookAtAll;
        @Bind(R.id.base_line)
        View baseLine;

        /**
         * ButterKnife fills the three annotated fields from the row view.
         */
        BranchViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

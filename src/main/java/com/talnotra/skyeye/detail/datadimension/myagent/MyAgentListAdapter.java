/*
 * Renders customer rows from the items held by BaseDataListAdapter, reusing row views through a
 * ViewHolder stored in each view's tag. Each row shows the name, legal person, registered capital,
 * formatted establish time and registration status, with a placeholder for missing values. The
 * name is clickable only for company entries that have a uuid. Tapping it parses the uuid as a
 * number and passes it, as type 2, to the DetailJumpListener supplied by the activity.
 */
package com.talnotra.skyeye.detail.datadimension.myagent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.MyAgentBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;

public class MyAgentListAdapter extends BaseDataListAdapter<MyAgentBean.DataBean.CustomerListBean> {

    /**
     * Receives name taps, which the activity turns into the firm detail screen; checked for null
     * before use.
     */
    private DetailJumpListener navigator;

    public MyAgentListAdapter(Context context, List<MyAgentBean.DataBean.CustomerListBean> list, PullToRefreshListView ptr, int pageSize, long graphId,
                              DetailJumpListener navigator) {
        super(context, list, ptr, pageSize, graphId);
        this.navigator = navigator;
    }

    @Override
    public Object getItem(int position) {
        // Indexes items directly; the activity removes the leading-row offset before calling.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids; every row reports 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated once and its holder kept in the tag; recycled rows reuse that
        // holder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_my_agent_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyAgentBean.DataBean.CustomerListBean item = items.get(position);
        //最后一条去掉黑线
        if (position == items.size() - 1) {
            holder.baseLine.setVisibility(View.GONE);
        } else {
            holder.baseLine.setVisibility(View.VISIBLE);
        }
        if (item != null) {
            holder.myAgentNameTv.setText(StringUtils.orPlaceholderNoData(item.getName()));
            holder.myAgentLegalNameTv.setText(StringUtils.orPlaceholderNoData(item.getLegalPersonName()));
            holder.myAgentRegCapitalTv.setText(StringUtils.orPlaceholderNoData(item.getRegCapital()));
            holder.myAgentRegTimeTv.setText(StringUtils.orPlaceholderNoData(StringUtils.formatDate(item.getEstablishTime())));
            holder.myAgentStateTv.setText(StringUtils.orPlaceholderNoData(item.getRegStatus()));
            // The listener is set on every bound row; the setEnabled call below decides whether a
            // tap reaches it.
            holder.myAgentNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (navigator != null) {
                        // An empty uuid becomes id 0; otherwise the uuid must be a decimal number
                        // for Long.valueOf to parse.
                        long companyId = StringUtils.isEmptyOrNull(item.getUuid()) ? 0 : Long.valueOf(item.getUuid());
                        navigator.goDetail((byte) 2, companyId, item.getName(), 0, false);
                    }
                }
            });
            // The type is compared ignoring case, so "company" also qualifies; any other type, or
            // no uuid, greys the name with color A4 and disables it.
            if ("Company".equalsIgnoreCase(item.getType()) && !StringUtils.isEmptyOrNull(item.getUuid())) {
                holder.myAgentNameTv.setEnabled(true);
                holder.myAgentNameTv.setTextColor(UiUtils.getColor(R.color.C2));
            } else {
                holder.myAgentNameTv.setEnabled(false);
                holder.myAgentNameTv.setTextColor(UiUtils.getColor(R.color.A4));
            }
        } else {
            // A null item shows placeholders in every column and an inactive name.
            holder.myAgentNameTv.setText(StringUtils.orPlaceholderNoData(""));
            holder.myAgentLegalNameTv.setText(StringUtils.orPlaceholderNoData(""));
            holder.myAgentRegCapitalTv.setText(StringUtils.orPlaceholderNoData(""));
            holder.myAgentRegTimeTv.setText(StringUtils.orPlaceholderNoData(""));
            holder.myAgentStateTv.setText(StringUtils.orPlaceholderNoData(""));
            holder.myAgentNameTv.setEnabled(false);
            holder.myAgentNameTv.setTextColor(UiUtils.getColor(R.color.A4));
        }
        return convertView;
    }

    /**
     * Holds a row's views, filled in the constructor through the generated binder.
     */
    static class ViewHolder {
        @Bind(R.id.my_agent_name_tv)
        TextView myAgentNameTv;
        @Bind(R.id.my_agent_legal_name_tv)
        TextView myAgentLegalNameTv;
        @Bind(R.id.my_agent_reg_capital_tv)
        TextView myAgentRegCapitalTv;
        @Bind(R.id.my_agent_reg_time_tv)
        TextView myAgentRegTimeTv;
        @Bind(R.id.my_agent_state_tv)
        TextView myAgentStateTv;
        @Bind(R.id.base_line)
        View baseLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

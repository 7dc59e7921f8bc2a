/*
 * Draws each executed-person record as a list row showing case code, creation date, amount and
 * court name. The base list adapter holds the item list and the paging details it is given: the
 * list view, the page size and graphId. Rows reuse recycled views through a holder kept in the
 * view's tag.
 */
package com.talnotra.skyeye.detail.datadimension.executedperson;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ExecutedPersonBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class ExecutedPersonAdapter extends BaseDataListAdapter<ExecutedPersonBean.DataBean.ItemsBean> {
    public ExecutedPersonAdapter(Context context, List<ExecutedPersonBean.DataBean.ItemsBean> items,PullToRefreshListView refreshView,int pageSize,long graphId) {
        // Everything is handed to the base adapter. The activity passes a page size of 20, the
        // same as in its requests.
        super(context, items,refreshView,pageSize,graphId);
    }

    @Override
    public Object getItem(int position) {
        // Returns null for any position. getView reads the items list directly instead of calling
        // this method.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and bound only when there is no recycled view. A recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_executed_person_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //赋值
        ExecutedPersonBean.DataBean.ItemsBean itemsBean = items.get(position);
        // Both branches set the visibility, because a recycled row keeps whatever visibility it
        // had before. Only the first row shows the top divider.
        if (position == 0) {
            holder.topDivider.setVisibility(View.VISIBLE);
        } else {
            holder.topDivider.setVisibility(View.GONE);
        }
        // Each field is passed to orDefault with 未公开 as the fallback. The creation time is
        // formatted before that check.
        holder.executedPersonCasecodeTv.setText(StringUtils.orDefault(itemsBean.getCaseCode(),"未公开"));
        holder.executedPersonCaseCreateTimeTv.setText(StringUtils.orDefault(StringUtils.formatDate(itemsBean.getCaseCreateTime()),"未公开"));
        holder.executedPersonExecMoneyTv.setText(StringUtils.orDefault(itemsBean.getExecMoney(),"未公开"));
        holder.executedPersonExecCourtNameTv.setText(StringUtils.orDefault(itemsBean.getExecCourtName(),"未公开"));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.executed_person_casecode_tv)
        TextView executedPersonCasecodeTv;
        @Bind(R.id.executed_person_case_create_time_tv)
        TextView executedPersonCaseCreateTimeTv;
        @Bind(R.id.executed_person_exec_money_tv)
        TextView executedPersonExecMoneyTv;
        @Bind(R.id.executed_person_exec_court_name_tv)
        TextView executedPersonExecCourtNameTv;
        @Bind(R.id.top_divider)
        View topDivider;

        /**
         * Binds the annotated fields from the row view, through the generated holder binder.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows the chosen people as rows with a name and a job, and reuses row views through a holder
 * stored in the view's tag. getView inflates the row layout only for a new view and binds its
 * views through ViewHolder. It fills each row from the ItemsBean of the MyChosePersonBean at that
 * position, using the items list and inflater held by the base adapter.
 */
package com.talnotra.skyeye.activity.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.GetDjgBean;
import com.talnotra.skyeye.data.MyChosePersonBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;

import java.util.List;

class ReportTargetAdapter extends BaseDataListAdapter<MyChosePersonBean> {

    public ReportTargetAdapter(Context context, List<MyChosePersonBean> items, PullToRefreshListView listView, int dataNum, long id) {
        super(context, items, listView, dataNum, id);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder in the tag, so inflating and binding happen
        // once per row view, not once per call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_report_target, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the final row hides its divider: with five items, only position 4 does. The else
        // branch is needed because a recycled view may still be GONE from an earlier last row.
        if (position == items.size() - 1) {
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        // Each bean must carry an ItemsBean, because its name and job are read without a null
        // check.
        GetDjgBean.DataBean.ItemsBean item = items.get(position).getItemsBean();
        holder.perNameTv.setText(item.getName());
        holder.perJobTv.setText(item.getJob());

        return convertView;
    }

    /**
     * Caches the row's views so that scrolling does not look them up again; ButterKnife fills the
     * annotated fields from the given row view.
     */
    static class ViewHolder {
        @Bind(R.id.per_name_tv)
        TextView perNameTv;
        @Bind(R.id.per_job_tv)
        TextView perJobTv;
        @Bind(R.id.bottom_line)
        View bottomLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

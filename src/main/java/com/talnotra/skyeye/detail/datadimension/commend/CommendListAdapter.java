/*
 * Adapts a list of commendation records to list rows that show a date and an honorary name. The
 * constructor passes the items, the pull-to-refresh list, the page size and graphId on to
 * BaseDataListAdapter. getView reuses row views through a ViewHolder stored in the view tag and
 * fills it from the item at that position.
 */
package com.talnotra.skyeye.detail.datadimension.commend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.HonoraryBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class CommendListAdapter extends BaseDataListAdapter<HonoraryBean.DataBean.ResultListBean> {

    public CommendListAdapter(Context context, List<HonoraryBean.DataBean.ResultListBean> items, PullToRefreshListView ptr, int pageSize, long graphId) {
        super(context, items, ptr, pageSize, graphId);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder stored as the view tag; a recycled row gets back
        // the holder saved earlier.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_commend_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HonoraryBean.DataBean.ResultListBean bean = items.get(position);
        // The divider is hidden only under the last item. The else branch shows it again on a
        // recycled row that was the last one before.
        if (position == items.size() - 1) {
            viewHolder.baseLine.setVisibility(View.GONE);
        } else {
            viewHolder.baseLine.setVisibility(View.VISIBLE);
        }
        viewHolder.commendTimeTv.setText(StringUtils.orPlaceholderNoData(bean.getDate()));
        viewHolder.commendNameTv.setText(StringUtils.orPlaceholderNoData(bean.getHonoraryName()));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.commend_time_tv)
        TextView commendTimeTv;
        @Bind(R.id.commend_name_tv)
        TextView commendNameTv;
        @Bind(R.id.base_line)
        View baseLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

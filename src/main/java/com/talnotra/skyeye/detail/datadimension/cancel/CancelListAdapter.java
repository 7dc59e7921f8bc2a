/*
 * Turns cancellation records into rows of a pull-to-refresh list; the items list, context and
 * paging arguments live in BaseDataListAdapter. getView reuses row views through a ViewHolder kept
 * in the view's tag and fills each row from the record at its position.
 */
package com.talnotra.skyeye.detail.datadimension.cancel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.CancellationBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class CancelListAdapter extends BaseDataListAdapter<CancellationBean.DataBean.CancellationInfoListBean> {

    public CancelListAdapter(Context context, List<CancellationBean.DataBean.CancellationInfoListBean> items, PullToRefreshListView listView, int size, long graphId) {
        super(context, items, listView, size, graphId);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and given a holder only when no recycled view is passed in; otherwise
        // the holder is read back from the tag, so each row's children are looked up once.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_cancel_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CancellationBean.DataBean.CancellationInfoListBean bean = items.get(position);
        // Rows are recycled, so the divider must be set both ways: with 5 items only position 4
        // hides it, and a reused former last row gets it back.
        if (position == items.size() - 1) {
            holder.baseLine.setVisibility(View.GONE);
        } else {
            holder.baseLine.setVisibility(View.VISIBLE);
        }
        // The date is formatted first, then both values go through orPlaceholderNoData before
        // display.
        holder.cancelTimeTv.setText(StringUtils.orPlaceholderNoData(StringUtils.formatDate(bean.getFinishDate())));
        holder.cancelTypeTv.setText(StringUtils.orPlaceholderNoData(bean.getBusinessType()));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.cancel_time_tv)
        TextView cancelTimeTv;
        @Bind(R.id.cancel_type_tv)
        TextView cancelTypeTv;
        @Bind(R.id.base_line)
        View baseLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

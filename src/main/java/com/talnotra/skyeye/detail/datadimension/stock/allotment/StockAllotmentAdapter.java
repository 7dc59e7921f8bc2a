/*
 * Renders stock allotment records as rows of the pull-to-refresh list, on top of
 * BaseDataListAdapter, which receives the list, paging settings and source id from the
 * constructor. getView recycles row views through a ViewHolder kept in each view's tag. It fills
 * three text columns from each record and hides the divider under the final row.
 */
package com.talnotra.skyeye.detail.datadimension.stock.allotment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.StockAllotmentBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

class StockAllotmentAdapter extends BaseDataListAdapter<StockAllotmentBean.DataBean.DataListBean> {

    /**
     * The activity supplies a page size of 20 and its graphId as sourceId; both go straight to the
     * base class.
     */
    StockAllotmentAdapter(Context context, List<StockAllotmentBean.DataBean.DataListBean> list, PullToRefreshListView ptr, int pageSize, long sourceId) {
        super(context, list, ptr, pageSize, sourceId);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows cannot be told apart by id; the activity's click handler
        // uses the position instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated and bound only when no recycled view is offered; otherwise the
        // holder stored in its tag is reused, so that tag must be a ViewHolder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_stock_allotment, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 底线
        if (position == items.size() - 1) {
            viewHolder.baseLine.setVisibility(View.GONE);
        } else {
            viewHolder.baseLine.setVisibility(View.VISIBLE);
        }
        StockAllotmentBean.DataBean.DataListBean bean = items.get(position);
        // A null record fills all three columns with the unpublished placeholder; otherwise each
        // field goes through orDash separately.
        if (bean == null) {
            viewHolder.stockAllotmentDetailIntentIssueDateTv.setText(StringUtils.getResString(R.string.data_unpublished));
            viewHolder.stockAllotmentDetailIntentNameTv.setText(StringUtils.getResString(R.string.data_unpublished));
            viewHolder.stockAllotmentDetailIntentProgressTv.setText(StringUtils.getResString(R.string.data_unpublished));
        } else {
            viewHolder.stockAllotmentDetailIntentIssueDateTv.setText(StringUtils.orDash(bean.getIssueDate()));
            viewHolder.stockAllotmentDetailIntentNameTv.setText(StringUtils.orDash(bean.getName()));
            viewHolder.stockAllotmentDetailIntentProgressTv.setText(StringUtils.orDash(bean.getProgress()));
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.stock_allotment_detail_intent_issue_date_tv)
        TextView stockAllotmentDetailIntentIssueDateTv;
        @Bind(R.id.stock_allotment_detail_intent_name_tv)
        TextView stockAllotmentDetailIntentNameTv;
        @Bind(R.id.stock_allotment_detail_intent_progress_tv)
        TextView stockAllotmentDetailIntentProgressTv;
        @Bind(R.id.base_line)
        View baseLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

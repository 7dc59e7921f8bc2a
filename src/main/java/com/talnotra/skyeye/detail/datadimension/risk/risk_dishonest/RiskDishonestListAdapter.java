/*
 * Supplies the rows of the dishonest-record list. getView inflates item_dishonest_list only when
 * no view is recycled, and otherwise reuses the holder kept in the view's tag. It fills four text
 * fields from the item, using "未公开" when a value is missing, and hides the divider under the last
 * row. The list, refresh view, page size and coid go unchanged to BaseDataListAdapter, which holds
 * items and context.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_dishonest;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RiskDishonestListBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class RiskDishonestListAdapter extends BaseDataListAdapter<RiskDishonestListBean.DataBean.DataListBean> {

    public RiskDishonestListAdapter(Context context, List<RiskDishonestListBean.DataBean.DataListBean> items, PullToRefreshListView refreshView, int pageSize, long coid) {
        super(context, items, refreshView, pageSize, coid);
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
        ViewHolder viewHolder = null;
        // Only a new row view pays for inflation and view lookup. The holder stored as the tag
        // lets a recycled view skip both.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_dishonest_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RiskDishonestListBean.DataBean.DataListBean item = items.get(position);
        // The else branch is needed because a recycled view may come from a last row whose divider
        // was hidden. For example, with 5 items only position 4 hides its divider.
        if (position == items.size() - 1) {
            viewHolder.baseLine.setVisibility(View.GONE);
        } else {
            viewHolder.baseLine.setVisibility(View.VISIBLE);
        }
        viewHolder.dishonestCasecodeTv.setText(StringUtils.orDefault(item.getCasecode(), "未公开"));
        viewHolder.dishonestCourtnameTv.setText(StringUtils.orDefault(item.getCourtname(), "未公开"));
        viewHolder.dishonestPerformanceTv.setText(StringUtils.orDefault(item.getPerformance(), "未公开"));
        // The fallback is applied to formatDate's result, not to the raw regdate.
        viewHolder.dishonestRegdateTv.setText(StringUtils.orDefault(StringUtils.formatDate(item.getRegdate()), "未公开"));
        return convertView;
    }

    /**
     * Holds one row's views so getView binds them once per inflated view.
     */
    static class ViewHolder {
        @Bind(R.id.dishonest_casecode_tv)
        TextView dishonestCasecodeTv;
        @Bind(R.id.dishonest_courtname_tv)
        TextView dishonestCourtnameTv;
        @Bind(R.id.dishonest_performance_tv)
        TextView dishonestPerformanceTv;
        @Bind(R.id.dishonest_regdate_tv)
        TextView dishonestRegdateTv;
        @Bind(R.id.base_line)
        View baseLine;

        /**
         * Fills the annotated fields from the row view through the matching binder.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

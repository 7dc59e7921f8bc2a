/*
 * Shows dishonest-person search results in a pull-to-refresh list. getView recycles rows through a
 * tagged ViewHolder and fetches the item at position i. It hides the base line for the final row
 * and fills in the case code, court name, performance status and registration date. Each value
 * falls back to "未公开" through StringUtils.orDefault.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.PullToRefreshHighlightAdapter;
import com.talnotra.skyeye.bean.SearchDishonestBean;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 类描述：失信人Adapter
 */
public class DishonestAdapter extends PullToRefreshHighlightAdapter<SearchDishonestBean.DataBean.ItemsBean> {
    public DishonestAdapter(Context context, List<SearchDishonestBean.DataBean.ItemsBean> items, PullToRefreshListView pullToRefreshListView) {
        super(context, items, pullToRefreshListView);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_dishonest_list, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The item is read once into a local, so every field below comes from the same bean.
        SearchDishonestBean.DataBean.ItemsBean itemsBean = items.get(i);

        // For a list of size n, only index n - 1 hides the line. Setting VISIBLE on the rest
        // undoes any GONE that a recycled last row may carry.
        if (i == items.size() - 1) {
            viewHolder.baseLine.setVisibility(View.GONE);
        } else {
            viewHolder.baseLine.setVisibility(View.VISIBLE);
        }

        viewHolder.dishonestCasecodeTv.setText(StringUtils.orDefault(itemsBean.getCasecode(), "未公开"));
        viewHolder.dishonestCourtnameTv.setText(StringUtils.orDefault(itemsBean.getCourtname(), "未公开"));
        viewHolder.dishonestPerformanceTv.setText(StringUtils.orDefault(itemsBean.getPerformance(), "未公开"));
        // The registration date is first converted by StringUtils.toDateText, and that result, not
        // the raw value, goes through orDefault. A conversion that yields an absent value
        // therefore also shows "未公开".
        viewHolder.dishonestRegdateTv.setText(StringUtils.orDefault(StringUtils.toDateText(itemsBean.getRegdate()), "未公开"));

        return view;
    }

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


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows the dishonest-record items as list rows. getView inflates a row once, keeps its ViewHolder
 * in the view's tag for reuse, and fills four text fields from the item at that position, each
 * with "未公开" as its fallback. The constructor passes the item list, context and paging settings to
 * BaseDataListAdapter, and the activity reads items back through getItem when a row is clicked.
 */
package com.talnotra.skyeye.detail.datadimension.dishonest;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.DishonestBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 失信列表的adapter
 */
public class DishonestListAdapter extends BaseDataListAdapter<DishonestBean.DataBean.ItemsBean> {
    public DishonestListAdapter(Context context, List<DishonestBean.DataBean.ItemsBean> items,
                                PullToRefreshListView listView, int pageSize, long graphId) {
        super(context, items, listView, pageSize, graphId);
    }

    @Override
    public Object getItem(int pos) {
        // The activity subtracts one from list positions of 1 or more before calling this, and a
        // position outside items throws from List.get.
        return items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Every row has id 0, so rows cannot be told apart by id.
        return 0;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null){
            view = View.inflate(context, R.layout.item_dishonest_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        DishonestBean.DataBean.ItemsBean itemsBean = items.get(pos);
        // Recycled rows keep their last visibility, so both branches set it; with 5 items only row
        // 4 hides its divider.
        if(pos == items.size() - 1){
            holder.baseLine.setVisibility(View.GONE);
        }else {
            holder.baseLine.setVisibility(View.VISIBLE);
        }
        //履行情况
        holder.dishonestPerformanceTv.setText(StringUtils.orDefault(itemsBean.getPerformance(), "未公开"));
        //案号
        holder.dishonestCasecodeTv.setText(StringUtils.orDefault(itemsBean.getCasecode(), "未公开"));
        //法院名称
        holder.dishonestCourtnameTv.setText(StringUtils.orDefault(itemsBean.getCourtname(), "未公开"));
        //立案日期
        holder.dishonestRegdateTv.setText(StringUtils.orDefault(StringUtils.formatDate(itemsBean.getRegdate()), "未公开"));
        return view;
    }

    static class ViewHolder{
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
        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Feeds annual-inspection records to a pull-to-refresh list, each row showing a year and a result,
 * with a divider under every row except the last. Item storage and paging are held by the base
 * adapter, which receives the list view, page size and graph id; this class only reads the
 * inherited items list. A holder caches the bound views on each inflated row so recycled rows skip
 * the lookup.
 */
package com.talnotra.skyeye.detail.datadimension.annualinspection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.AnnualCheckBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class AnnualInspectionListAdapter extends BaseDataListAdapter<AnnualCheckBean.DataBean.ResultListBean>{

    public AnnualInspectionListAdapter(Context context, List<AnnualCheckBean.DataBean.ResultListBean> items, PullToRefreshListView ptr, int pageSize, long graphId) {
        super(context, items, ptr, pageSize, graphId);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its holder kept as the view's tag; a recycled row reuses
        // that holder, so binding runs once per row view.
        if (convertView == null){
            convertView = View.inflate(context, R.layout.item_annual_inspection_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        final AnnualCheckBean.DataBean.ResultListBean bean = items.get(position);
        // Both branches are needed: a recycled view may come from the old last row with its
        // divider gone.
        if (position == items.size() - 1){
            holder.baseLine.setVisibility(View.GONE);
        }else {
            holder.baseLine.setVisibility(View.VISIBLE);
        }

        holder.annualInspectionYearTv.setText(StringUtils.orPlaceholderNoData(bean.getYear()));
        holder.annualInspectionResultTv.setText(StringUtils.orPlaceholderNoData(bean.getResult()));

        return convertView;
    }

    static class ViewHolder{
        //年检年份
        @Bind(R.id.annual_inspection_year_tv)
        TextView annualInspectionYearTv;
        //年检结果
        @Bind(R.id.annual_inspection_result_tv)
        TextView annualInspectionResultTv;
        //基线
        @Bind(R.id.base_line)
        View baseLine;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

}

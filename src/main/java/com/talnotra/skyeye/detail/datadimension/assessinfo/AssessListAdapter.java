/*
 * Feeds evaluation records to a pull-to-refresh list, one row per record showing its valuation
 * date, validity date and rating, with a divider under every row but the last. Items and paging
 * live in the base adapter, which takes the list view, page size and graph id; this class reads
 * only the inherited items list. A holder caches the three text views and the divider on each
 * inflated row.
 */
package com.talnotra.skyeye.detail.datadimension.assessinfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.EvaluationBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class AssessListAdapter extends BaseDataListAdapter<EvaluationBean.DataBean.ResultListBean>{

    public AssessListAdapter(Context context, List<EvaluationBean.DataBean.ResultListBean> items, PullToRefreshListView ptr, int pageSize, long graphId) {
        super(context, items, ptr, pageSize, graphId);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and binding happen only for a new row; a recycled row gets its holder back
        // from the tag.
        if (null == convertView){
            convertView = View.inflate(context, R.layout.item_assess_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        final EvaluationBean.DataBean.ResultListBean bean = items.get(position);
        // The divider must be set on every call, since a recycled view may carry the last row's
        // hidden state.
        if (position == items.size() - 1){
            holder.baseLine.setVisibility(View.GONE);
        }else {
            holder.baseLine.setVisibility(View.VISIBLE);
        }

        holder.assessTimeTv.setText(StringUtils.orPlaceholderNoData(bean.getValuationDate()));
        holder.assessIndateTv.setText(StringUtils.orPlaceholderNoData(bean.getValidityDate()));
        holder.assessGradeTv.setText(StringUtils.orPlaceholderNoData(bean.getRating()));

        return convertView;
    }

    static class ViewHolder{
        //评估时间
        @Bind(R.id.assess_time_tv)
        TextView assessTimeTv;
        //评估有效期
        @Bind(R.id.assess_indate_tv)
        TextView assessIndateTv;
        //评估级别
        @Bind(R.id.assess_grade_tv)
        TextView assessGradeTv;
        //基线
        @Bind(R.id.base_line)
        View baseLine;
        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}

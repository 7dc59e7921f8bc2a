/*
 * Adapts a list of establishment records to rows that show the finish date and business type. The
 * constructor passes the items, list view, page size and company id to BaseDataListAdapter.
 * getView reads the inherited items and context, reuses a recycled row's holder through the view
 * tag, and hides the divider under the last row.
 */
package com.talnotra.skyeye.detail.datadimension.establish;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.EstablishInfoBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 成立信息
 */

public class EstablishListAdapter extends BaseDataListAdapter<EstablishInfoBean.DataBean.EstablishInfoListBean> {
    public EstablishListAdapter(Context context, List<EstablishInfoBean.DataBean.EstablishInfoListBean> items, PullToRefreshListView nPtrListView, int pageSize, long companyId) {
        super(context, items, nPtrListView, pageSize, companyId);
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids do not identify rows.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_establish_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        EstablishInfoBean.DataBean.EstablishInfoListBean bean = items.get(position);
        // Visibility is set in both branches because a recycled row keeps its previous value; with
        // 3 items, only position 2 hides the line.
        if (position == items.size() - 1) {
            holder.baseLine.setVisibility(View.GONE);
        } else {
            holder.baseLine.setVisibility(View.VISIBLE);
        }
        // The date is formatted by StringUtils.formatDate and then passed to orPlaceholderNoData,
        // and the business type goes through the same placeholder call.
        holder.establishTimeTv.setText(StringUtils.orPlaceholderNoData(StringUtils.formatDate(bean.getFinishDate())));
        holder.establishTypeTv.setText(StringUtils.orPlaceholderNoData(bean.getBusinessType()));
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.establish_time_tv)
        TextView establishTimeTv;
        @Bind(R.id.establish_type_tv)
        TextView establishTypeTv;
        @Bind(R.id.base_line)
        View baseLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Renders tax-rate items in the pull-to-refresh list, one row per item, and reuses row views
 * through a holder kept in each view's tag. The constructor passes the list, page size and graphId
 * to the shared base adapter. getView reads items from that list by position and fills missing
 * text with the fixed placeholder "未公开".
 */
package com.talnotra.skyeye.detail.datadimension.tax_rate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.TaxRateBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class TaxRateAdapter extends BaseDataListAdapter<TaxRateBean.DataBean.ItemsBean> {
    public TaxRateAdapter(Context context, List<TaxRateBean.DataBean.ItemsBean> items, PullToRefreshListView listView, int pageSize, long graphId) {
        super(context, items, listView, pageSize, graphId);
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
        // A new row is inflated and its holder bound only when no recycled view is offered.
        // Otherwise the holder stored by setTag is reused, which avoids repeating the view
        // lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_tax_rate_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TaxRateBean.DataBean.ItemsBean itemsBean;
        itemsBean = items.get(position);

        // Recycled rows can come from any position, so the divider is set on both branches. Only
        // the row at position 0 shows it.
        if (position == 0) {
            holder.topDivider.setVisibility(View.VISIBLE);
        } else {
            holder.topDivider.setVisibility(View.GONE);
        }

        holder.taxrateCompanyNameTv.setText(StringUtils.orDefault(itemsBean.getName(), "未公开"));
        holder.taxrateIdNumberTv.setText(StringUtils.orDefault(itemsBean.getIdNumber(), "未公开"));
        holder.taxrateYearTv.setText(StringUtils.orDefault(itemsBean.getYear(), "未公开"));

        // A non-empty grade gets the "级" suffix and colour C2, so "A" becomes "A级". A null or
        // empty grade shows the placeholder in colour A4.
        if (!StringUtils.isEmptyOrNull(itemsBean.getGrade())) {
            holder.taxrateGradeTv.setText(itemsBean.getGrade() + "级");
        } else {
            holder.taxrateGradeTv.setText(StringUtils.orDefault(itemsBean.getGrade(), "未公开"));
        }
        if (StringUtils.isEmptyOrNull(itemsBean.getGrade())) {
            holder.taxrateGradeTv.setTextColor(context.getResources().getColor(R.color.A4));
        } else {
            holder.taxrateGradeTv.setTextColor(context.getResources().getColor(R.color.C2));
        }
        return convertView;
    }

    /**
     * Holds one row's views; the constructor binds the annotated fields against the inflated row.
     */
    static class ViewHolder {
        @Bind(R.id.top_divider)
        View topDivider;
        @Bind(R.id.taxrate_company_name_tv)
        TextView taxrateCompanyNameTv;
        @Bind(R.id.taxrate_id_number_tv)
        TextView taxrateIdNumberTv;
        @Bind(R.id.taxrate_year_tv)
        TextView taxrateYearTv;
        @Bind(R.id.taxrate_grade_tv)
        TextView taxrateGradeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

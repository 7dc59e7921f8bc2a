/*
 * Fills a pull-to-refresh list of tax-rate results from SearchTaxRateBean items, showing name, ID
 * number, grade and year. Each value goes through StringUtils.orDefault with "未公开" as the fallback
 * argument. Rows are reused through a ViewHolder kept in the view's tag, and items and context
 * come from PullToRefreshHighlightAdapter.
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
import com.talnotra.skyeye.bean.SearchTaxRateBean;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class SearchTaxRateAdapter extends PullToRefreshHighlightAdapter<SearchTaxRateBean.DataBean.ItemsBean> {


    public SearchTaxRateAdapter(Context context, List<SearchTaxRateBean.DataBean.ItemsBean> list, PullToRefreshListView lvCompany) {
        super(context, list, lvCompany);
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView  = View.inflate(context, R.layout.item_search_tax_rate_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches are needed because views are recycled: a row that lost its divider as the
        // last item may come back at an earlier position.
        if(position == items.size() - 1){//最后一项隐藏分割线
            viewHolder.bottomDivider.setVisibility(View.GONE);
        }else{
            //正常显示
            viewHolder.bottomDivider.setVisibility(View.VISIBLE);
        }

        // Indexes the same items list whose size decided the divider above.
        SearchTaxRateBean.DataBean.ItemsBean dataBean = items.get(position);
        viewHolder.searchTaxRateName.setText(StringUtils.orDefault(dataBean.getName(),"未公开"));
        viewHolder.searchTaxrateIdNumberTv.setText(StringUtils.orDefault(dataBean.getIdNumber(),"未公开"));
        viewHolder.searchTaxrateYearTv.setText(StringUtils.orDefault(dataBean.getYear(),"未公开"));
        // A present grade gets 级 appended, so "A" shows as "A级". An empty or null grade goes
        // through orDefault like the other fields.
        if (!StringUtils.isEmptyOrNull(dataBean.getGrade())){
            viewHolder.searchTaxrateGradeTv.setText(dataBean.getGrade() + "级");
        } else {
            viewHolder.searchTaxrateGradeTv.setText(StringUtils.orDefault(dataBean.getGrade(), "未公开"));
        }
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.search_tax_rate_name)
        TextView searchTaxRateName;
        @Bind(R.id.search_taxrate_id_number_tv)
        TextView searchTaxrateIdNumberTv;
        @Bind(R.id.search_taxrate_grade_tv)
        TextView searchTaxrateGradeTv;
        @Bind(R.id.search_taxrate_year_tv)
        TextView searchTaxrateYearTv;
        @Bind(R.id.bottom_divider)
        View bottomDivider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

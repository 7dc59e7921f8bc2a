/*
 * Renders each mortgage record as a list row showing its registration number, date, amount and
 * status. It uses the items and context fields inherited from BaseDataListAdapter, which also
 * receives the list view, page size and company id. getView reuses recycled row views through a
 * ViewHolder kept in the view's tag and hides the divider on the last row. Missing values, or a
 * missing base info block, go through StringUtils.orPlaceholder.
 */
package com.talnotra.skyeye.detail.datadimension.mortgage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.MortgageBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class MortgageListAdapter extends BaseDataListAdapter<MortgageBean.DataBean.ItemsBean> {


    public MortgageListAdapter(Context context, List<MortgageBean.DataBean.ItemsBean> items, PullToRefreshListView listView, int pageSize, long companyId) {
        super(context, items, listView, pageSize, companyId);
    }

    @Override
    public Object getItem(int position) {
        // Throws for a position outside items; MortgageActivity's click listener subtracts the
        // header offset before calling this.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row view is inflated and bound only when there is none to recycle; otherwise the
        // holder saved in its tag is reused, avoiding repeated view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_mortgage_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MortgageBean.DataBean.ItemsBean item = items.get(position);

        //分割线线的显示与隐藏
        if (position == items.size() - 1) {
            // Only the last position hides its divider; with 20 items, only position 19 shows no
            // line.
            holder.baseLine.setVisibility(View.GONE);
        } else {
            // Set back to visible because a recycled view may come from a former last row.
            holder.baseLine.setVisibility(View.VISIBLE);
        }

        MortgageBean.DataBean.ItemsBean.BaseInfoBean baseInfo = item.getBaseInfo();

        if (baseInfo != null) {
            holder.mortgageRegNumTv.setText(StringUtils.orPlaceholder(baseInfo.getRegNum()));
            holder.mortgageRegDateTv.setText(StringUtils.orPlaceholder(baseInfo.getRegDate()));
            holder.mortgageAmountTv.setText(StringUtils.orPlaceholder(baseInfo.getAmount()));
            holder.mortgageStatusTv.setText(StringUtils.orPlaceholder(baseInfo.getStatus()));
        } else {
            // Without base info, all four fields get the placeholder for null, which also clears
            // any text left over from a recycled row.
            holder.mortgageRegNumTv.setText(StringUtils.orPlaceholder(null));
            holder.mortgageRegDateTv.setText(StringUtils.orPlaceholder(null));
            holder.mortgageAmountTv.setText(StringUtils.orPlaceholder(null));
            holder.mortgageStatusTv.setText(StringUtils.orPlaceholder(null));
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.mortgage_reg_num_tv)
        TextView mortgageRegNumTv;
        @Bind(R.id.mortgage_reg_date_tv)
        TextView mortgageRegDateTv;
        @Bind(R.id.mortgage_amount_tv)
        TextView mortgageAmountTv;
        @Bind(R.id.mortgage_status_tv)
        TextView mortgageStatusTv;
        @Bind(R.id.base_line)
        View baseLine;


        ViewHolder(View view) {
            // Binds the four text views and the divider of the row view into this holder.
            ButterKnife.bind(this, view);
        }
    }

}

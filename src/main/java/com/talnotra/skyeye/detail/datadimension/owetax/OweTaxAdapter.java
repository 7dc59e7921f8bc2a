/*
 * Fills rows of the owed-tax notice list from ItemsBean entries. The item list and context come
 * from BaseDataListAdapter. getView reuses a recycled row when one is passed in, or else inflates
 * item_owetax_list and stores a new ViewHolder in the row's tag. It then writes the item's
 * department, person id number, publish date, tax category and owed balance into the holder's text
 * views. The holder's fields are filled by the generated ViewBinder when the holder is built.
 */
package com.talnotra.skyeye.detail.datadimension.owetax;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.OweTaxBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 欠税公告
 */
public class OweTaxAdapter extends BaseDataListAdapter<OweTaxBean.DataBean.ItemsBean> {

    /**
     * 构造
     * @param context 上下文
     * @param items 数据
     * @param listView ListView
     * @param pageSize 每页最大加载条目
     * @param graphId 主页面公司id
     */
    public OweTaxAdapter(Context context, List<OweTaxBean.DataBean.ItemsBean> items, PullToRefreshListView listView, int pageSize, long graphId) {
        super(context, items, listView, pageSize, graphId);
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means no recycled row is available, so a fresh row and holder are made;
        // otherwise the holder saved in the tag avoids looking up the views again.
        if(view == null){
            view = View.inflate(context, R.layout.item_owetax_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        OweTaxBean.DataBean.ItemsBean itemsBean = items.get(i);
        // Both branches are needed because rows are recycled: a row first shown at position 0 may
        // come back for position 5 and would otherwise keep its visible top divider.
        if(i == 0){
            holder.topDivider.setVisibility(View.VISIBLE);
        }else{
            holder.topDivider.setVisibility(View.GONE);
        }
        // Each value goes through StringUtils.orDefault with the fallback text 未公开.
        holder.owetaxDepartmentTv.setText(StringUtils.orDefault(itemsBean.getDepartment(), "未公开"));
        holder.owetaxPersonIdNumberTv.setText(StringUtils.orDefault(itemsBean.getPersonIdNumber(), "未公开"));
        holder.owetaxPublishDateTv.setText(StringUtils.orDefault(itemsBean.getPublishDate(), "未公开"));
        holder.owetaxTaxCategoryTv.setText(StringUtils.orDefault(itemsBean.getTaxCategory(), "未公开"));
        holder.owetaxOwnTaxBalanceTv.setText(StringUtils.orDefault(itemsBean.getOwnTaxBalance(), "未公开"));
        return view;
    }

    /**
     * Holds the row's views, found once per inflated row and reused through the view tag.
     */
    static class ViewHolder{
        @Bind(R.id.owetax_person_id_number_tv)
        TextView owetaxPersonIdNumberTv;
        @Bind(R.id.owetax_publish_date_tv)
        TextView owetaxPublishDateTv;
        @Bind(R.id.owetax_tax_category_tv)
        TextView owetaxTaxCategoryTv;
        @Bind(R.id.owetax_own_tax_balance_tv)
        TextView owetaxOwnTaxBalanceTv;
        @Bind(R.id.owetax_department_tv)
        TextView owetaxDepartmentTv;

        @Bind(R.id.top_divider)
        View topDivider;
        @Bind(R.id.bottom_divider)
        View bottomDivider;

        /**
         * Binding here fills every annotated field, so the holder is complete before getView first
         * reads it.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

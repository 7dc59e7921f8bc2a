/*
 * Renders purchase-land records as list rows and reuses row views through a ViewHolder kept in the
 * view tag, whose fields the generated binder fills. getView inflates a row only when no recycled
 * view is given. It then writes four texts from the record at that position and hides the divider
 * under the last row. The constructor passes the data, list, page size and id to the base adapter,
 * which supplies the inherited items and context.
 */
package com.talnotra.skyeye.detail.datadimension.purchaseland;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.PurchaseLandBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class PurchaseLandListAdapter extends BaseDataListAdapter<PurchaseLandBean.DataBean.CompanyPurchaseLandListBean> {

    public PurchaseLandListAdapter(Context context, List<PurchaseLandBean.DataBean.CompanyPurchaseLandListBean> data, PullToRefreshListView pullToRefreshListView, int pageSize, long id) {
        super(context, data, pullToRefreshListView, pageSize, id);
    }

    @Override
    public Object getItem(int position) {
        // Returns the record straight from the inherited items list, so an out-of-range position
        // throws as List.get does.
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A new row is inflated and its holder stored as the tag. A recycled row already carries
        // its holder, so the view lookups run once per row view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_purchase_land_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PurchaseLandBean.DataBean.CompanyPurchaseLandListBean bean = items.get(position);
        // The divider is set in both branches because rows are recycled: a view that was last
        // before may now sit in the middle. With 5 items, only position 4 hides baseLine.
        if (position==items.size()-1){
            holder.baseLine.setVisibility(View.GONE);
        }else {
            holder.baseLine.setVisibility(View.VISIBLE);
        }
        // Every text goes through StringUtils.orDefault with the same fallback string. The signed
        // date is formatted first, so the fallback is applied to the formatted result.
        holder.purchaselandElecSupervisorNoTv.setText(StringUtils.orDefault(bean.getElecSupervisorNo(),"未公开"));
        holder.purchaselandSignedDateTv.setText(StringUtils.orDefault(StringUtils.formatDate(bean.getSignedDate()),"未公开"));
        holder.purchaselandAdminRegionTv.setText(StringUtils.orDefault(bean.getAdminRegion(),"未公开"));
        holder.purchaselandLocationTv.setText(StringUtils.orDefault(bean.getLocation(),"未公开"));

        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.purchaseland_admin_region_tv)
        TextView purchaselandAdminRegionTv;
        @Bind(R.id.purchaseland_elec_supervisorNo_tv)
        TextView purchaselandElecSupervisorNoTv;
        @Bind(R.id.purchaseland_signed_date_tv)
        TextView purchaselandSignedDateTv;
        @Bind(R.id.base_line)
        View baseLine;
        @Bind(R.id.purchaseland_location_tv)
        TextView purchaselandLocationTv;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}

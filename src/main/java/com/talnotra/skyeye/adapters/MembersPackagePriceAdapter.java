/*
 * Binds one VIP price option into a recycled list row and styles recommended options differently
 * from the rest. Every size, colour and visibility it touches is set in both branches. This stops
 * a row reused from a recommended item from keeping its larger price or its visible icon.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.common.CommonListAdapter;
import com.talnotra.skyeye.adapters.common.RecyclerViewHolder;
import com.talnotra.skyeye.bean.MembersPackageBean;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;

public class MembersPackagePriceAdapter extends CommonListAdapter<MembersPackageBean.DataBean.VipPriceBean> {

    public MembersPackagePriceAdapter(Context context, int layoutId, List<MembersPackageBean.DataBean.VipPriceBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, MembersPackageBean.DataBean.VipPriceBean item) {
        ImageView saleIconIv = (ImageView) holder.findView(R.id.sale_icon_iv);
        TextView priceTv = (TextView) holder.findView(R.id.price_tv);
        TextView nameTv = (TextView) holder.findView(R.id.name_tv);
        TextView behindTextTv = (TextView) holder.findView(R.id.behind_text_tv);

        // The sizes are read as pixel values with getDimensionPixelSize, so they are applied in
        // COMPLEX_UNIT_PX to avoid scaling them a second time.
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getAppResources().getDimensionPixelSize(R.dimen.base14dp));
        behindTextTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getAppResources().getDimensionPixelSize(R.dimen.base14dp));
        // A recommended option shows the sale icon and a 16dp price in the highlight colour. Any
        // other option removes the icon without leaving space and shows a 14dp price in A2.
        if (item.isRecommend()) {
            saleIconIv.setVisibility(View.VISIBLE);
            priceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getAppResources().getDimensionPixelSize(R.dimen.base16dp));
            priceTv.setTextColor(UiUtils.getColor(R.color.report_item_color));
            behindTextTv.setTextColor(UiUtils.getColor(R.color.A2));
        } else {
            saleIconIv.setVisibility(View.GONE);
            priceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getAppResources().getDimensionPixelSize(R.dimen.base14dp));
            priceTv.setTextColor(UiUtils.getColor(R.color.A2));
            behindTextTv.setTextColor(UiUtils.getColor(R.color.A2));
        }
        // The name line shows the option's year and the price line shows its VIP price.
        holder.setText(R.id.name_tv, item.getYear());
        holder.setText(R.id.price_tv, item.getVipPrice());
    }
}

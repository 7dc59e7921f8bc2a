/*
 * Extends IosAlertDialog with a vertical list of VIP package prices. The constructor hands the
 * parent a list-capable layout, and the overridden builder, setTitle and setMessage return this
 * class so that chained calls can still reach the price setters. setPriceList then fills the
 * RecyclerView in that layout or hides it; init, setPrices and setVipPrices only forward to the
 * methods that do the work.
 */
package com.talnotra.skyeye.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.MembersPackagePriceAdapter;
import com.talnotra.skyeye.bean.MembersPackageBean;

import java.util.List;

/**
 * IosAlertDialog 加上 VIP 套餐价格列表
 */
public class ListDialogBuilder extends IosAlertDialog {

    /**
     * Kept here because setPriceList needs it for both the layout manager and the adapter.
     */
    private Context context;

    public ListDialogBuilder(Context context) {
        super(context, R.layout.ios_alertdialog_list);
        this.context = context;
    }

    @Override
    public ListDialogBuilder builder() {
        // Returning this typed as ListDialogBuilder keeps setPriceList reachable in a chain that
        // starts with builder().
        build();
        return this;
    }

    public ListDialogBuilder init() {
        return builder();
    }

    @Override
    public ListDialogBuilder setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public ListDialogBuilder setMessage(String msg) {
        super.setMessage(msg);
        return this;
    }

    /**
     * A null or empty list hides the price list.
     */
    public ListDialogBuilder setPriceList(List<MembersPackageBean.DataBean.VipPriceBean> prices) {
        RecyclerView priceRv = (RecyclerView) findViewById(R.id.rv_price);
        if (prices == null || prices.isEmpty()) {
            priceRv.setVisibility(View.GONE);
        } else {
            priceRv.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are made on every call, so calling again replaces
            // the shown prices rather than adding to them.
            priceRv.setLayoutManager(new LinearLayoutManager(context));
            priceRv.setAdapter(new MembersPackagePriceAdapter(context, R.layout.item_vip_price, prices));
        }
        return this;
    }

    public ListDialogBuilder setPrices(List<MembersPackageBean.DataBean.VipPriceBean> prices) {
        return setPriceList(prices);
    }

    public ListDialogBuilder setVipPrices(List<MembersPackageBean.DataBean.VipPriceBean> prices) {
        return setPriceList(prices);
    }
}

/*
 * Binds the invoice apply screen's views to the target's fields and wires their clicks. bind looks
 * up each view by its R.id in the given source, casts it to the field's type, and for five of them
 * sets a debounced listener that forwards to target.onClick, where the view id picks the action.
 * unbind sets every field that bind filled back to null, which is why the activity's setAllState
 * checks these views for null before using them.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

/**
 * The type parameter lets the same binder serve InvoiceApplyActivity or any subclass of it, since
 * only fields and onClick of that class are touched.
 */
public class InvoiceApplyActivity$$ViewBinder<T extends InvoiceApplyActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails with the given description when an id is missing from source, and
     * castView reports the description when the view is not of the field's type, so every id below
     * must exist in the layout with a matching class.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        //找到listInvoiceApply
        View obj = (View) finder.findRequiredView(source, R.id.list_invoice_apply, "field 'listInvoiceApply'");
        // The list gets no listener here; its row clicks and pull events are registered by the
        // activity in initData.
        target.listInvoiceApply = (PullToRefreshListView) finder.castView(obj, R.id.list_invoice_apply, "field 'listInvoiceApply'");
        //ll_all_choose 勾选所有
        obj = (View) finder.findRequiredView(source, R.id.ll_all_choose, "field 'llAllChoose' and method 'onClick'");
        target.llAllChoose = (LinearLayout) finder.castView(obj, R.id.ll_all_choose, "field 'llAllChoose'");
        // Each listener in this method calls the same target.onClick, and the activity tells the
        // views apart by v.getId(); the same pattern repeats for the back icon, the invoice record
        // text, the submit text and the no-network image.
        obj.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //iv_all_choose
        obj = (View) finder.findRequiredView(source, R.id.iv_all_choose, "field 'ivAllChoose'");
        target.ivAllChoose = (ImageView) finder.castView(obj, R.id.iv_all_choose, "field 'ivAllChoose'");
        //invoice_apply_iv_back
        obj = (View) finder.findRequiredView(source, R.id.invoice_apply_iv_back, "field 'invoiceApplyIvBack' and method 'onClick'");
        target.invoiceApplyIvBack = (ImageView) finder.castView(obj, R.id.invoice_apply_iv_back, "field 'invoiceApplyIvBack'");
        obj.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //tv_order_num
        obj = (View) finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
        target.tvOrderNum = (TextView) finder.castView(obj, R.id.tv_order_num, "field 'tvOrderNum'");
        //tv_bottom_price
        obj = (View) finder.findRequiredView(source, R.id.tv_bottom_price, "field 'tvBottomPrice'");
        target.tvBottomPrice = (TextView) finder.castView(obj, R.id.tv_bottom_price, "field 'tvBottomPrice'");
        //become_vip_tv_invoice_record
        obj = (View) finder.findRequiredView(source, R.id.become_vip_tv_invoice_record, "field 'becomeVipTvInvoiceRecord' and method 'onClick'");
        target.becomeVipTvInvoiceRecord = (TextView) finder.castView(obj, R.id.become_vip_tv_invoice_record, "field 'becomeVipTvInvoiceRecord'");
        obj.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //check_order_tv_bottom_gopay
        obj = (View) finder.findRequiredView(source, R.id.check_order_tv_bottom_gopay, "field 'checkOrderTvBottomGopay' and method 'onClick'");
        target.checkOrderTvBottomGopay = (TextView) finder.castView(obj, R.id.check_order_tv_bottom_gopay, "field 'checkOrderTvBottomGopay'");
        obj.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //loading_view
        obj = (View) finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        // loadingView, emptyView and loadingLayout are bound without listeners; the activity only
        // changes their visibility.
        target.loadingView = (SimpleDraweeView) finder.castView(obj, R.id.loading_view, "field 'loadingView'");
        //nonet_view
        obj = (View) finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onClick'");
        target.nonetView = (ImageView) finder.castView(obj, R.id.nonet_view, "field 'nonetView'");
        obj.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //empty_view
        obj = (View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = (ImageView) finder.castView(obj, R.id.empty_view, "field 'emptyView'");
        //loading_layout
        obj = (View) finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = (RelativeLayout) finder.castView(obj, R.id.loading_layout, "field 'loadingLayout'");
    }

    /**
     * Clears the same twelve fields that bind set; listeners already attached to the views are
     * left in place.
     */
    @Override
    public void unbind(T target) {
        target.listInvoiceApply = null;
        target.llAllChoose = null;
        target.ivAllChoose = null;
        target.invoiceApplyIvBack = null;
        target.tvOrderNum = null;
        target.tvBottomPrice = null;
        target.becomeVipTvInvoiceRecord = null;
        target.checkOrderTvBottomGopay = null;
        target.loadingView = null;
        target.nonetView = null;
        target.emptyView = null;
        target.loadingLayout = null;
    }
}

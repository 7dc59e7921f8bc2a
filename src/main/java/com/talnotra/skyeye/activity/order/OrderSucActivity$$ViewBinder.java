/*
 * Wires OrderSucActivity's views and click handling for ButterKnife: bind looks up six views in
 * the source by id, casts each to its field's type and stores it on the target, and unbind clears
 * those same six fields. The two clickable text views both forward to the target's single onClick,
 * which tells them apart by view id.
 */
package com.talnotra.skyeye.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class OrderSucActivity$$ViewBinder<T extends com.talnotra.skyeye.activity.order.OrderSucActivity>
        implements
            ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the source, and the quoted description
        // is what its error message names; castView likewise fails if the found view is not of the
        // field's type.
        view = finder.findRequiredView(source, R.id.check_order_rl_header,
            "field 'checkOrderRlHeader'");
        target.checkOrderRlHeader = finder.castView(view, R.id.check_order_rl_header,
            "field 'checkOrderRlHeader'");
        view =
                finder.findRequiredView(source, R.id.order_suc_tv_email, "field 'orderSucTvEmail'");
        target.orderSucTvEmail = finder.castView(view, R.id.order_suc_tv_email, "field 'orderSucTvEmail'");
        view = finder.findRequiredView(source, R.id.order_suc_tv_select_order,
            "field 'orderSucTvSelectOrder' and method 'onClick'");
        target.orderSucTvSelectOrder =
                finder.castView(view, R.id.order_suc_tv_select_order, "field 'orderSucTvSelectOrder'");
        // The debouncing listener ignores taps on any debounced view until a re-enable posted to
        // the view's queue has run, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.order_suc_tv_close,
            "field 'orderSucTvClose' and method 'onClick'");
        target.orderSucTvClose = finder.castView(view, R.id.order_suc_tv_close, "field 'orderSucTvClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.line_1, "field 'line1'");
        target.line1 = finder.castView(view, R.id.line_1, "field 'line1'");
        view = finder.findRequiredView(source, R.id.line_3, "field 'line3'");
        target.line3 = finder.castView(view, R.id.line_3, "field 'line3'");
    }

    @Override
    public void unbind(T target) {
        // Only the bound fields are cleared; the click listeners set in bind stay attached to
        // their views.
        target.checkOrderRlHeader = null;
        target.orderSucTvEmail = null;
        target.orderSucTvSelectOrder = null;
        target.orderSucTvClose = null;
        target.line1 = null;
        target.line3 = null;
    }
}

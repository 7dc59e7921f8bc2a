/*
 * Wires the payment-success screen's views into the activity's fields. Three text views act as
 * buttons and share one click handler. Every view is looked up as required, so a layout missing
 * any id fails at bind time with the field name in the message.
 */
package com.talnotra.skyeye.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class PaySucActivity$$ViewBinder<T extends PaySucActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_order_rl_header, "field 'checkOrderRlHeader'");
    target.checkOrderRlHeader = finder.castView(view, R.id.check_order_rl_header, "field 'checkOrderRlHeader'");
    view = finder.findRequiredView(source, R.id.order_suc_tv_email, "field 'orderSucTvEmail'");
    target.orderSucTvEmail = finder.castView(view, R.id.order_suc_tv_email, "field 'orderSucTvEmail'");
    view = finder.findRequiredView(source, R.id.order_suc_tv_select_order, "field 'orderSucTvSelectOrder' and method 'onClick'");
    target.orderSucTvSelectOrder = finder.castView(view, R.id.order_suc_tv_select_order, "field 'orderSucTvSelectOrder'");
    // The view-order entry forwards its taps to onClick(View). There the clicked view's id picks
    // the branch, so the same handler serves all three buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The line1, stateLl, textView5 and tvLine4 views are bound only for the visibility and text
    // changes made in updateStateViews.
    view = finder.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line_1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.state_ll, "field 'stateLl'");
    target.stateLl = finder.castView(view, R.id.state_ll, "field 'stateLl'");
    view = finder.findRequiredView(source, R.id.textView5, "field 'textView5'");
    target.textView5 = finder.castView(view, R.id.textView5, "field 'textView5'");
    view = finder.findRequiredView(source, R.id.tv_line4, "field 'tvLine4'");
    target.tvLine4 = finder.castView(view, R.id.tv_line4, "field 'tvLine4'");
    // The back-to-main entry shares the same onClick. The debouncing listener drops repeat taps
    // while one click is being handled.
    view = finder.findRequiredView(source, R.id.order_suc_tv_back_main, "field 'orderSucTvBackMain' and method 'onClick'");
    target.orderSucTvBackMain = finder.castView(view, R.id.order_suc_tv_back_main, "field 'orderSucTvBackMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The invoice entry is the third view routed to onClick. Its label and target depend on the
    // order type.
    view = finder.findRequiredView(source, R.id.order_suc_tv_invoice_apply, "field 'orderSucTvInvoiceApply' and method 'onClick'");
    target.orderSucTvInvoiceApply = finder.castView(view, R.id.order_suc_tv_invoice_apply, "field 'orderSucTvInvoiceApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * All nine references are cleared, including those of the three click views, whose listeners are
   * left on the views.
   */
  @Override public void unbind(T target) {
    target.checkOrderRlHeader = null;
    target.orderSucTvEmail = null;
    target.orderSucTvSelectOrder = null;
    target.line1 = null;
    target.stateLl = null;
    target.textView5 = null;
    target.tvLine4 = null;
    target.orderSucTvBackMain = null;
    target.orderSucTvInvoiceApply = null;
  }
}

/*
 * Connects a DataHolder to the views of one list row for ButterKnife. bind looks up six ids in the
 * source: paid title, order state, order number, real price, time and email. It assigns each view
 * to the holder field of the same name, and unbind sets those same six fields back to null.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class OrderPaidPtrLvAdapter$DataHolder$$ViewBinder<T extends OrderPaidPtrLvAdapter.DataHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView fails with a message naming the field when an id is
   * absent from the row, so the row layout must contain all six ids. castView converts each found
   * view to the declared field type before it is stored.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.paid_title_tv, "field 'paidTitleTv'");
    target.paidTitleTv = finder.castView(view, R.id.paid_title_tv, "field 'paidTitleTv'");
    view = finder.findRequiredView(source, R.id.paid_order_state_tv, "field 'paidOrderStateTv'");
    target.paidOrderStateTv = finder.castView(view, R.id.paid_order_state_tv, "field 'paidOrderStateTv'");
    view = finder.findRequiredView(source, R.id.paid_order_num_tv, "field 'paidOrderNumTv'");
    target.paidOrderNumTv = finder.castView(view, R.id.paid_order_num_tv, "field 'paidOrderNumTv'");
    view = finder.findRequiredView(source, R.id.paid_real_price_tv, "field 'paidRealPriceTv'");
    target.paidRealPriceTv = finder.castView(view, R.id.paid_real_price_tv, "field 'paidRealPriceTv'");
    view = finder.findRequiredView(source, R.id.paid_time_tv, "field 'paidTimeTv'");
    target.paidTimeTv = finder.castView(view, R.id.paid_time_tv, "field 'paidTimeTv'");
    view = finder.findRequiredView(source, R.id.paid_email_tv, "field 'paidEmailTv'");
    target.paidEmailTv = finder.castView(view, R.id.paid_email_tv, "field 'paidEmailTv'");
  }

  /**
   * Clearing the fields means the holder no longer keeps the row's views reachable once the
   * binding is released.
   */
  @Override public void unbind(T target) {
    target.paidTitleTv = null;
    target.paidOrderStateTv = null;
    target.paidOrderNumTv = null;
    target.paidRealPriceTv = null;
    target.paidTimeTv = null;
    target.paidEmailTv = null;
  }
}

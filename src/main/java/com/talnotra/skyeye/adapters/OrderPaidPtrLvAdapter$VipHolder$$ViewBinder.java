/*
 * Connects a VipHolder to one list row for ButterKnife using five required lookups: title, order
 * state, order number, real price and time. Each view is cast to the field's type and stored.
 * unbind clears exactly those five fields.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class OrderPaidPtrLvAdapter$VipHolder$$ViewBinder<T extends OrderPaidPtrLvAdapter.VipHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Any of the five ids missing from the row layout makes findRequiredView fail with the field
   * name in its message.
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
  }

  @Override public void unbind(T target) {
    target.paidTitleTv = null;
    target.paidOrderStateTv = null;
    target.paidOrderNumTv = null;
    target.paidRealPriceTv = null;
    target.paidTimeTv = null;
  }
}

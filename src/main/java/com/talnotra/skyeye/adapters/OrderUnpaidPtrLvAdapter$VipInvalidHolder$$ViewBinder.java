/*
 * Binds and clears the five text fields of an invalid vip row holder. This is the vip set without
 * the go-pay button, since getView only writes text to invalid vip rows.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class OrderUnpaidPtrLvAdapter$VipInvalidHolder$$ViewBinder<T extends OrderUnpaidPtrLvAdapter.VipInvalidHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the five ids must exist in the invalid vip layout; findRequiredView throws on the
   * first one missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.unpaid_title_tv, "field 'unpaidTitleTv'");
    target.unpaidTitleTv = finder.castView(view, R.id.unpaid_title_tv, "field 'unpaidTitleTv'");
    view = finder.findRequiredView(source, R.id.unpaid_order_state_tv, "field 'unpaidOrderStateTv'");
    target.unpaidOrderStateTv = finder.castView(view, R.id.unpaid_order_state_tv, "field 'unpaidOrderStateTv'");
    // The order-number view must be a CopyTextView to match the holder field.
    view = finder.findRequiredView(source, R.id.unpaid_order_num_tv, "field 'unpaidOrderNumTv'");
    target.unpaidOrderNumTv = finder.castView(view, R.id.unpaid_order_num_tv, "field 'unpaidOrderNumTv'");
    view = finder.findRequiredView(source, R.id.unpaid_real_price_tv, "field 'unpaidRealPriceTv'");
    target.unpaidRealPriceTv = finder.castView(view, R.id.unpaid_real_price_tv, "field 'unpaidRealPriceTv'");
    view = finder.findRequiredView(source, R.id.unpaid_time_tv, "field 'unpaidTimeTv'");
    target.unpaidTimeTv = finder.castView(view, R.id.unpaid_time_tv, "field 'unpaidTimeTv'");
  }

  /**
   * Sets the same five fields back to null.
   */
  @Override public void unbind(T target) {
    target.unpaidTitleTv = null;
    target.unpaidOrderStateTv = null;
    target.unpaidOrderNumTv = null;
    target.unpaidRealPriceTv = null;
    target.unpaidTimeTv = null;
  }
}

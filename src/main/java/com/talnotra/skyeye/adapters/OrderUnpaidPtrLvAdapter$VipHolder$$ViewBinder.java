/*
 * Binds the six view fields of a vip row holder and clears them again. These are the order header,
 * price and time text views, plus the go-pay button, which getView wires to the order callback or
 * the repay screen.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class OrderUnpaidPtrLvAdapter$VipHolder$$ViewBinder<T extends OrderUnpaidPtrLvAdapter.VipHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id throws from findRequiredView, so the vip layout must include the go-pay button
   * along with the five text views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.unpaid_title_tv, "field 'unpaidTitleTv'");
    target.unpaidTitleTv = finder.castView(view, R.id.unpaid_title_tv, "field 'unpaidTitleTv'");
    view = finder.findRequiredView(source, R.id.unpaid_order_state_tv, "field 'unpaidOrderStateTv'");
    target.unpaidOrderStateTv = finder.castView(view, R.id.unpaid_order_state_tv, "field 'unpaidOrderStateTv'");
    // unpaidOrderNumTv is declared CopyTextView in the holder, so this view must be one.
    view = finder.findRequiredView(source, R.id.unpaid_order_num_tv, "field 'unpaidOrderNumTv'");
    target.unpaidOrderNumTv = finder.castView(view, R.id.unpaid_order_num_tv, "field 'unpaidOrderNumTv'");
    view = finder.findRequiredView(source, R.id.unpaid_real_price_tv, "field 'unpaidRealPriceTv'");
    target.unpaidRealPriceTv = finder.castView(view, R.id.unpaid_real_price_tv, "field 'unpaidRealPriceTv'");
    view = finder.findRequiredView(source, R.id.unpaid_time_tv, "field 'unpaidTimeTv'");
    target.unpaidTimeTv = finder.castView(view, R.id.unpaid_time_tv, "field 'unpaidTimeTv'");
    view = finder.findRequiredView(source, R.id.unpaid_btn_gopay, "field 'unpaidBtnGopay'");
    target.unpaidBtnGopay = finder.castView(view, R.id.unpaid_btn_gopay, "field 'unpaidBtnGopay'");
  }

  /**
   * Nulls the six fields bound above, releasing the row's views.
   */
  @Override public void unbind(T target) {
    target.unpaidTitleTv = null;
    target.unpaidOrderStateTv = null;
    target.unpaidOrderNumTv = null;
    target.unpaidRealPriceTv = null;
    target.unpaidTimeTv = null;
    target.unpaidBtnGopay = null;
  }
}

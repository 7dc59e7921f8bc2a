/*
 * Fills and clears the view fields of a data-order row holder. bind looks up seven ids under the
 * source view, which is the row passed to ButterKnife.bind in the holder constructor, and assigns
 * each view to the matching field. unbind sets the same seven fields back to null.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class OrderUnpaidPtrLvAdapter$DataHolder$$ViewBinder<T extends OrderUnpaidPtrLvAdapter.DataHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the layout, and binding fails when a view
   * is not of the field's declared type, so unpaidOrderNumTv needs a CopyTextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.unpaid_title_tv, "field 'unpaidTitleTv'");
    target.unpaidTitleTv = finder.castView(view, R.id.unpaid_title_tv, "field 'unpaidTitleTv'");
    view = finder.findRequiredView(source, R.id.unpaid_order_state_tv, "field 'unpaidOrderStateTv'");
    target.unpaidOrderStateTv = finder.castView(view, R.id.unpaid_order_state_tv, "field 'unpaidOrderStateTv'");
    view = finder.findRequiredView(source, R.id.unpaid_order_num_tv, "field 'unpaidOrderNumTv'");
    target.unpaidOrderNumTv = finder.castView(view, R.id.unpaid_order_num_tv, "field 'unpaidOrderNumTv'");
    view = finder.findRequiredView(source, R.id.unpaid_real_price_tv, "field 'unpaidRealPriceTv'");
    target.unpaidRealPriceTv = finder.castView(view, R.id.unpaid_real_price_tv, "field 'unpaidRealPriceTv'");
    view = finder.findRequiredView(source, R.id.unpaid_time_tv, "field 'unpaidTimeTv'");
    target.unpaidTimeTv = finder.castView(view, R.id.unpaid_time_tv, "field 'unpaidTimeTv'");
    view = finder.findRequiredView(source, R.id.unpaid_buy_content_tv, "field 'unpaidBuyContentTv'");
    target.unpaidBuyContentTv = finder.castView(view, R.id.unpaid_buy_content_tv, "field 'unpaidBuyContentTv'");
    view = finder.findRequiredView(source, R.id.unpaid_btn_gopay, "field 'unpaidBtnGopay'");
    target.unpaidBtnGopay = finder.castView(view, R.id.unpaid_btn_gopay, "field 'unpaidBtnGopay'");
  }

  /**
   * A field added to bind needs a matching null here, so the holder stops referencing the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.unpaidTitleTv = null;
    target.unpaidOrderStateTv = null;
    target.unpaidOrderNumTv = null;
    target.unpaidRealPriceTv = null;
    target.unpaidTimeTv = null;
    target.unpaidBuyContentTv = null;
    target.unpaidBtnGopay = null;
  }
}

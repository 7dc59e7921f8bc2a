/*
 * Binds the nine view fields of an invalid report row holder and clears them again. The set
 * matches the report binder without unpaid_btn_gopay and unpaid_btn_preview, and getView attaches
 * no click listeners to invalid rows. bind runs from the holder constructor through
 * ButterKnife.bind, with the freshly inflated row as source.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class OrderUnpaidPtrLvAdapter$ReportInvalidHolder$$ViewBinder<T extends OrderUnpaidPtrLvAdapter.ReportInvalidHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws if its id is absent, so the invalid report layout must still carry
   * all nine ids, unpaid_line6 included.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.unpaid_title_tv, "field 'unpaidTitleTv'");
    target.unpaidTitleTv = finder.castView(view, R.id.unpaid_title_tv, "field 'unpaidTitleTv'");
    view = finder.findRequiredView(source, R.id.unpaid_order_state_tv, "field 'unpaidOrderStateTv'");
    target.unpaidOrderStateTv = finder.castView(view, R.id.unpaid_order_state_tv, "field 'unpaidOrderStateTv'");
    view = finder.findRequiredView(source, R.id.unpaid_comname_tv, "field 'unpaidComnameTv'");
    target.unpaidComnameTv = finder.castView(view, R.id.unpaid_comname_tv, "field 'unpaidComnameTv'");
    view = finder.findRequiredView(source, R.id.unpaid_real_price_tv, "field 'unpaidRealPriceTv'");
    target.unpaidRealPriceTv = finder.castView(view, R.id.unpaid_real_price_tv, "field 'unpaidRealPriceTv'");
    view = finder.findRequiredView(source, R.id.unpaid_order_num_tv, "field 'unpaidOrderNumTv'");
    target.unpaidOrderNumTv = finder.castView(view, R.id.unpaid_order_num_tv, "field 'unpaidOrderNumTv'");
    view = finder.findRequiredView(source, R.id.unpaid_time_tv, "field 'unpaidTimeTv'");
    target.unpaidTimeTv = finder.castView(view, R.id.unpaid_time_tv, "field 'unpaidTimeTv'");
    view = finder.findRequiredView(source, R.id.unpaid_email_tv, "field 'unpaidEmailTv'");
    target.unpaidEmailTv = finder.castView(view, R.id.unpaid_email_tv, "field 'unpaidEmailTv'");
    // Receives the document-format label; getView writes PDF, PDF+Word or -- here for invalid rows
    // too.
    view = finder.findRequiredView(source, R.id.unpaid_report_rat_tv, "field 'unpaidReportRatTv'");
    target.unpaidReportRatTv = finder.castView(view, R.id.unpaid_report_rat_tv, "field 'unpaidReportRatTv'");
    view = finder.findRequiredView(source, R.id.unpaid_line6, "field 'unpaidLine6'");
    target.unpaidLine6 = finder.castView(view, R.id.unpaid_line6, "field 'unpaidLine6'");
  }

  /**
   * Clears the nine fields set in bind.
   */
  @Override public void unbind(T target) {
    target.unpaidTitleTv = null;
    target.unpaidOrderStateTv = null;
    target.unpaidComnameTv = null;
    target.unpaidRealPriceTv = null;
    target.unpaidOrderNumTv = null;
    target.unpaidTimeTv = null;
    target.unpaidEmailTv = null;
    target.unpaidReportRatTv = null;
    target.unpaidLine6 = null;
  }
}

/*
 * Connects a ReportHolder to the views of one list row for ButterKnife, covering eleven fields.
 * These are title, order state, paidComnameTv, real price, order number, time, email, report
 * format text, the paidLine6 container, the resend view and the check button. bind finds each id
 * in source and stores the view cast to the field's type. unbind nulls all eleven so the holder no
 * longer refers to the row.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class OrderPaidPtrLvAdapter$ReportHolder$$ViewBinder<T extends OrderPaidPtrLvAdapter.ReportHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A row inflated from a layout lacking any of these ids, for example paid_btn_check, makes
   * findRequiredView fail and names the field in its message. The row then never reaches a state
   * with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.paid_title_tv, "field 'paidTitleTv'");
    target.paidTitleTv = finder.castView(view, R.id.paid_title_tv, "field 'paidTitleTv'");
    view = finder.findRequiredView(source, R.id.paid_order_state_tv, "field 'paidOrderStateTv'");
    target.paidOrderStateTv = finder.castView(view, R.id.paid_order_state_tv, "field 'paidOrderStateTv'");
    view = finder.findRequiredView(source, R.id.paid_comname_tv, "field 'paidComnameTv'");
    target.paidComnameTv = finder.castView(view, R.id.paid_comname_tv, "field 'paidComnameTv'");
    view = finder.findRequiredView(source, R.id.paid_real_price_tv, "field 'paidRealPriceTv'");
    target.paidRealPriceTv = finder.castView(view, R.id.paid_real_price_tv, "field 'paidRealPriceTv'");
    view = finder.findRequiredView(source, R.id.paid_order_num_tv, "field 'paidOrderNumTv'");
    target.paidOrderNumTv = finder.castView(view, R.id.paid_order_num_tv, "field 'paidOrderNumTv'");
    view = finder.findRequiredView(source, R.id.paid_time_tv, "field 'paidTimeTv'");
    target.paidTimeTv = finder.castView(view, R.id.paid_time_tv, "field 'paidTimeTv'");
    view = finder.findRequiredView(source, R.id.paid_email_tv, "field 'paidEmailTv'");
    target.paidEmailTv = finder.castView(view, R.id.paid_email_tv, "field 'paidEmailTv'");
    view = finder.findRequiredView(source, R.id.paid_report_rat_tv, "field 'paidReportRatTv'");
    target.paidReportRatTv = finder.castView(view, R.id.paid_report_rat_tv, "field 'paidReportRatTv'");
    view = finder.findRequiredView(source, R.id.paid_line6, "field 'paidLine6'");
    target.paidLine6 = finder.castView(view, R.id.paid_line6, "field 'paidLine6'");
    view = finder.findRequiredView(source, R.id.paid_btn_resend, "field 'paidBtnResend'");
    target.paidBtnResend = finder.castView(view, R.id.paid_btn_resend, "field 'paidBtnResend'");
    view = finder.findRequiredView(source, R.id.paid_btn_check, "field 'paidBtnCheck'");
    target.paidBtnCheck = finder.castView(view, R.id.paid_btn_check, "field 'paidBtnCheck'");
  }

  /**
   * Mirrors bind field for field, so a field added to one method needs a line in the other.
   */
  @Override public void unbind(T target) {
    target.paidTitleTv = null;
    target.paidOrderStateTv = null;
    target.paidComnameTv = null;
    target.paidRealPriceTv = null;
    target.paidOrderNumTv = null;
    target.paidTimeTv = null;
    target.paidEmailTv = null;
    target.paidReportRatTv = null;
    target.paidLine6 = null;
    target.paidBtnResend = null;
    target.paidBtnCheck = null;
  }
}

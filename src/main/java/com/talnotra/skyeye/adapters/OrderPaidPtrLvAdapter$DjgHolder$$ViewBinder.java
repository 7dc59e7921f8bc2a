/*
 * Connects a DjgHolder to the views of one list row for ButterKnife, covering thirteen fields.
 * They run from title, order state, paidComnameTv, price, order number, time and email through the
 * report format text, the paidLine6 container, the person and check texts, the resend view and the
 * moreArowIv image. bind resolves each id in source and stores the cast view in the matching
 * field. unbind clears the same thirteen fields so the holder stops referencing the row's views.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class OrderPaidPtrLvAdapter$DjgHolder$$ViewBinder<T extends OrderPaidPtrLvAdapter.DjgHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a row layout missing any of these ids makes bind fail with that
   * field named in the message instead of leaving the field null. This includes more_arrow_iv,
   * which is bound to the field spelled moreArowIv. The order of lookups does not matter, because
   * each pair only touches its own field.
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
    view = finder.findRequiredView(source, R.id.item_paid_type2_person_tv, "field 'itemPaidType2PersonTv'");
    target.itemPaidType2PersonTv = finder.castView(view, R.id.item_paid_type2_person_tv, "field 'itemPaidType2PersonTv'");
    view = finder.findRequiredView(source, R.id.item_paid_type2_check_tv, "field 'itemPaidType2CheckTv'");
    target.itemPaidType2CheckTv = finder.castView(view, R.id.item_paid_type2_check_tv, "field 'itemPaidType2CheckTv'");
    view = finder.findRequiredView(source, R.id.paid_btn_resend, "field 'paidBtnResend'");
    target.paidBtnResend = finder.castView(view, R.id.paid_btn_resend, "field 'paidBtnResend'");
    view = finder.findRequiredView(source, R.id.more_arrow_iv, "field 'moreArowIv'");
    target.moreArowIv = finder.castView(view, R.id.more_arrow_iv, "field 'moreArowIv'");
  }

  /**
   * The fields are cleared in the same set that bind filled, so adding a field to the holder needs
   * a matching line in both methods.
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
    target.itemPaidType2PersonTv = null;
    target.itemPaidType2CheckTv = null;
    target.paidBtnResend = null;
    target.moreArowIv = null;
  }
}

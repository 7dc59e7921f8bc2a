/*
 * Binds the thirteen view fields of a djg row holder from its row and clears them again. Beyond
 * the shared order fields, it covers the go-pay button and the targets section: the person name,
 * the preview link and the checkall icon, which getView switches between one-target and
 * many-target forms. The holder constructor calls ButterKnife.bind, which reaches bind here with
 * the row view as source.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class OrderUnpaidPtrLvAdapter$DjgHolder$$ViewBinder<T extends OrderUnpaidPtrLvAdapter.DjgHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so the djg layout must contain all thirteen ids; a missing one throws
   * before any later field is assigned.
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
    // unpaid_email_tv and unpaid_report_rat_tv receive the email and the document-format label
    // that getView sets.
    view = finder.findRequiredView(source, R.id.unpaid_email_tv, "field 'unpaidEmailTv'");
    target.unpaidEmailTv = finder.castView(view, R.id.unpaid_email_tv, "field 'unpaidEmailTv'");
    view = finder.findRequiredView(source, R.id.unpaid_report_rat_tv, "field 'unpaidReportRatTv'");
    target.unpaidReportRatTv = finder.castView(view, R.id.unpaid_report_rat_tv, "field 'unpaidReportRatTv'");
    view = finder.findRequiredView(source, R.id.unpaid_line6, "field 'unpaidLine6'");
    target.unpaidLine6 = finder.castView(view, R.id.unpaid_line6, "field 'unpaidLine6'");
    view = finder.findRequiredView(source, R.id.item_unpaid_type2_person_tv, "field 'itemUnpaidType2PersonTv'");
    target.itemUnpaidType2PersonTv = finder.castView(view, R.id.item_unpaid_type2_person_tv, "field 'itemUnpaidType2PersonTv'");
    view = finder.findRequiredView(source, R.id.item_unpaid_preview_tv, "field 'itemUnpaidPreviewTv'");
    target.itemUnpaidPreviewTv = finder.castView(view, R.id.item_unpaid_preview_tv, "field 'itemUnpaidPreviewTv'");
    // itemUnpaidType2CheckallIv is declared ImageView, so the view at this id must be an ImageView
    // or a subclass of it.
    view = finder.findRequiredView(source, R.id.item_unpaid_type2_checkall_iv, "field 'itemUnpaidType2CheckallIv'");
    target.itemUnpaidType2CheckallIv = finder.castView(view, R.id.item_unpaid_type2_checkall_iv, "field 'itemUnpaidType2CheckallIv'");
    // The holder declares unpaidBtnGopay as TextView, so any TextView, a Button included,
    // satisfies this cast.
    view = finder.findRequiredView(source, R.id.unpaid_btn_gopay, "field 'unpaidBtnGopay'");
    target.unpaidBtnGopay = finder.castView(view, R.id.unpaid_btn_gopay, "field 'unpaidBtnGopay'");
  }

  /**
   * Nulls the same thirteen fields in the same order as bind, so the holder keeps no views after
   * unbinding.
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
    target.itemUnpaidType2PersonTv = null;
    target.itemUnpaidPreviewTv = null;
    target.itemUnpaidType2CheckallIv = null;
    target.unpaidBtnGopay = null;
  }
}

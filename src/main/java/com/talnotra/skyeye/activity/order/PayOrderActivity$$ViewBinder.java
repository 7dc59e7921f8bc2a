/*
 * Wires PayOrderActivity's layout to its fields and click handler, doing at runtime what the @Bind
 * and @OnClick annotations on that activity declare. bind looks up each view by resource id in the
 * given source, casts it to the field's type and stores it on the target. Nine views also get a
 * click listener, and every one of them forwards to the same target.onClick, which tells the views
 * apart by id. unbind is the counterpart and only nulls the stored fields. The activity calls
 * ButterKnife.bind(this) in onCreate before touching any view, so this binder must have run before
 * any of those fields are read.
 */
package com.talnotra.skyeye.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.ContainsEmojiEditText;

/**
 * Because T is bounded by PayOrderActivity rather than fixed to it, a subclass of the activity can
 * be bound by this same binder and still have every field filled.
 */
public class PayOrderActivity$$ViewBinder<T extends PayOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The work is a fixed sequence of find, cast, assign for each field, then a listener for the
   * clickable ids. target is final so the anonymous listeners can capture it and reach onClick
   * later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only ever holds the view most recently found.
    View view;
    // findRequiredView fails at bind time if the id is missing from the inflated layout, and the
    // quoted description names the field in that failure, so a layout change that drops an id
    // shows up at once rather than later.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    // castView turns the found View into the field's declared type, a TextView here, so a layout
    // widget of the wrong kind also fails during bind.
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo'");
    target.appTitleLogo = finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
    view = finder.findRequiredView(source, R.id.order_report_title_tv, "field 'orderReportTitleTv'");
    target.orderReportTitleTv = finder.castView(view, R.id.order_report_title_tv, "field 'orderReportTitleTv'");
    view = finder.findRequiredView(source, R.id.order_report_target_tv, "field 'orderReportTargetTv'");
    target.orderReportTargetTv = finder.castView(view, R.id.order_report_target_tv, "field 'orderReportTargetTv'");
    view = finder.findRequiredView(source, R.id.order_report_target_arrow_iv, "field 'orderReportTargetArrowIv'");
    target.orderReportTargetArrowIv = finder.castView(view, R.id.order_report_target_arrow_iv, "field 'orderReportTargetArrowIv'");
    view = finder.findRequiredView(source, R.id.order_report_email_et, "field 'orderReportEmailEt'");
    target.orderReportEmailEt = finder.castView(view, R.id.order_report_email_et, "field 'orderReportEmailEt'");
    view = finder.findRequiredView(source, R.id.order_report_pdf_amount_tv, "field 'orderReportPdfAmountTv'");
    target.orderReportPdfAmountTv = finder.castView(view, R.id.order_report_pdf_amount_tv, "field 'orderReportPdfAmountTv'");
    view = finder.findRequiredView(source, R.id.order_report_pdf_iv, "field 'orderReportPdfIv'");
    target.orderReportPdfIv = finder.castView(view, R.id.order_report_pdf_iv, "field 'orderReportPdfIv'");
    view = finder.findRequiredView(source, R.id.order_report_pdf_word_amount_tv, "field 'orderReportPdfWordAmountTv'");
    target.orderReportPdfWordAmountTv = finder.castView(view, R.id.order_report_pdf_word_amount_tv, "field 'orderReportPdfWordAmountTv'");
    view = finder.findRequiredView(source, R.id.order_report_pdf_word_iv, "field 'orderReportPdfWordIv'");
    target.orderReportPdfWordIv = finder.castView(view, R.id.order_report_pdf_word_iv, "field 'orderReportPdfWordIv'");
    view = finder.findRequiredView(source, R.id.order_report_pay_wx_iv, "field 'orderReportPayWxIv'");
    target.orderReportPayWxIv = finder.castView(view, R.id.order_report_pay_wx_iv, "field 'orderReportPayWxIv'");
    view = finder.findRequiredView(source, R.id.order_report_pay_ali_iv, "field 'orderReportPayAliIv'");
    target.orderReportPayAliIv = finder.castView(view, R.id.order_report_pay_ali_iv, "field 'orderReportPayAliIv'");
    view = finder.findRequiredView(source, R.id.order_report_sale_card_tv, "field 'orderReportSaleCardTv'");
    target.orderReportSaleCardTv = finder.castView(view, R.id.order_report_sale_card_tv, "field 'orderReportSaleCardTv'");
    view = finder.findRequiredView(source, R.id.order_report_detail_amount_tv, "field 'orderReportDetailAmountTv'");
    target.orderReportDetailAmountTv = finder.castView(view, R.id.order_report_detail_amount_tv, "field 'orderReportDetailAmountTv'");
    view = finder.findRequiredView(source, R.id.icon_deduction, "field 'iconDeduction'");
    target.iconDeduction = finder.castView(view, R.id.icon_deduction, "field 'iconDeduction'");
    view = finder.findRequiredView(source, R.id.order_report_detail_deduction_tv, "field 'orderReportDetailDeductionTv'");
    target.orderReportDetailDeductionTv = finder.castView(view, R.id.order_report_detail_deduction_tv, "field 'orderReportDetailDeductionTv'");
    view = finder.findRequiredView(source, R.id.order_report_detail_actamount_tv, "field 'orderReportDetailActamountTv'");
    target.orderReportDetailActamountTv = finder.castView(view, R.id.order_report_detail_actamount_tv, "field 'orderReportDetailActamountTv'");
    view = finder.findRequiredView(source, R.id.sale_ll, "field 'saleLl'");
    target.saleLl = finder.castView(view, R.id.sale_ll, "field 'saleLl'");
    view = finder.findRequiredView(source, R.id.order_report_detail_name_tv, "field 'orderReportDetailNameTv'");
    target.orderReportDetailNameTv = finder.castView(view, R.id.order_report_detail_name_tv, "field 'orderReportDetailNameTv'");
    view = finder.findRequiredView(source, R.id.check_order_tv_bottom_text, "field 'checkOrderTvBottomText'");
    target.checkOrderTvBottomText = finder.castView(view, R.id.check_order_tv_bottom_text, "field 'checkOrderTvBottomText'");
    view = finder.findRequiredView(source, R.id.order_report_need_pay_tv, "field 'orderReportNeedPayTv'");
    target.orderReportNeedPayTv = finder.castView(view, R.id.order_report_need_pay_tv, "field 'orderReportNeedPayTv'");
    // The description mentions both the field and the method because this view is stored and also
    // gets a click listener, and both uses need it to exist.
    view = finder.findRequiredView(source, R.id.check_order_tv_bottom_gopay, "field 'checkOrderTvBottomGopay' and method 'onClick'");
    target.checkOrderTvBottomGopay = finder.castView(view, R.id.check_order_tv_bottom_gopay, "field 'checkOrderTvBottomGopay'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the pay button does
    // not start two order-creation requests through onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    // The no-network image is both a stored field, handed to setLoadingViews, and clickable; its
    // click makes onClick call loadPrice again.
    view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onClick'");
    target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.pay_ll, "field 'payLl'");
    target.payLl = finder.castView(view, R.id.pay_ll, "field 'payLl'");
    view = finder.findRequiredView(source, R.id.order_detail_ll, "field 'orderDetailLl'");
    target.orderDetailLl = finder.castView(view, R.id.order_detail_ll, "field 'orderDetailLl'");
    // The target row is stored because initViews turns its clickability on or off depending on how
    // many persons were chosen; the listener is attached anyway and fires only while the row is
    // clickable.
    view = finder.findRequiredView(source, R.id.report_target_ll, "field 'reportTargetLl' and method 'onClick'");
    target.reportTargetLl = finder.castView(view, R.id.report_target_ll, "field 'reportTargetLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on each view is only given a listener and never stored, since the activity reads
    // nothing from these rows beyond the click itself.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The PDF and Word rows both route to onClick, which tells them apart by id and calls
    // selectReportChannel.
    view = finder.findRequiredView(source, R.id.pdf_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pdf_word_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The WeChat and Alipay rows likewise reach onClick, which calls selectPayChannel with the
    // matching channel.
    view = finder.findRequiredView(source, R.id.wx_pay_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ali_pay_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The coupon row's click opens the coupon list only when onClick finds a coupon id or a
    // nonzero coupon count; otherwise it does nothing.
    view = finder.findRequiredView(source, R.id.sale_chose_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the 28 fields that bind assigned. Listeners set on the views are left in place;
   * only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.appTitleLogo = null;
    target.orderReportTitleTv = null;
    target.orderReportTargetTv = null;
    target.orderReportTargetArrowIv = null;
    target.orderReportEmailEt = null;
    target.orderReportPdfAmountTv = null;
    target.orderReportPdfIv = null;
    target.orderReportPdfWordAmountTv = null;
    target.orderReportPdfWordIv = null;
    target.orderReportPayWxIv = null;
    target.orderReportPayAliIv = null;
    target.orderReportSaleCardTv = null;
    target.orderReportDetailAmountTv = null;
    target.iconDeduction = null;
    target.orderReportDetailDeductionTv = null;
    target.orderReportDetailActamountTv = null;
    target.saleLl = null;
    target.orderReportDetailNameTv = null;
    target.checkOrderTvBottomText = null;
    target.orderReportNeedPayTv = null;
    target.checkOrderTvBottomGopay = null;
    target.loadingView = null;
    target.nonetView = null;
    target.loadingLayout = null;
    target.payLl = null;
    target.orderDetailLl = null;
    target.reportTargetLl = null;
  }
}

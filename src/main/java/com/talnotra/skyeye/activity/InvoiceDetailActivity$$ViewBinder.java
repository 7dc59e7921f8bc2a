/*
 * Binds the invoice detail screen's views to the activity's fields and routes their clicks to its
 * onClick, then clears those fields again on unbind. bind looks up each view by resource id in the
 * source, casts it to the field's type and stores it in the target. Seven of the views also get a
 * click listener that forwards to target.onClick(View). unbind sets every field that bind filled
 * back to null, so the two methods must list the same fields.
 */
package com.talnotra.skyeye.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class InvoiceDetailActivity$$ViewBinder<T extends InvoiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id or a view of the wrong type fails the bind at once, and
   * the quoted text names the field and method in the resulting error. target is final so the
   * anonymous listeners can call it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is kept in view so the same reference gets both the cast field and the
    // listener below.
    view = finder.findRequiredView(source, R.id.tv_input_content, "field 'tvInputContent' and method 'onClick'");
    target.tvInputContent = finder.castView(view, R.id.tv_input_content, "field 'tvInputContent'");
    // DebouncingOnClickListener drops a click that follows another before the main thread loop
    // runs again, so a quick double tap reaches onClick once. The activity tells the views apart
    // by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_input_area, "field 'tvInputArea' and method 'onClick'");
    target.tvInputArea = finder.castView(view, R.id.tv_input_area, "field 'tvInputArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No click listener for these views: they appear in the target only as fields, so a single
    // find-and-cast line per view is enough.
    target.etTitle = finder.castView((View) finder.findRequiredView(source, R.id.et_title, "field 'etTitle'"), R.id.et_title, "field 'etTitle'");
    target.etInputContent = finder.castView((View) finder.findRequiredView(source, R.id.et_input_content, "field 'etInputContent'"), R.id.et_input_content, "field 'etInputContent'");
    target.etRecipient = finder.castView((View) finder.findRequiredView(source, R.id.et_recipient, "field 'etRecipient'"), R.id.et_recipient, "field 'etRecipient'");
    target.etContact = finder.castView((View) finder.findRequiredView(source, R.id.et_contact, "field 'etContact'"), R.id.et_contact, "field 'etContact'");
    target.etAddress = finder.castView((View) finder.findRequiredView(source, R.id.et_address, "field 'etAddress'"), R.id.et_address, "field 'etAddress'");
    target.etEmail = finder.castView((View) finder.findRequiredView(source, R.id.et_email, "field 'etEmail'"), R.id.et_email, "field 'etEmail'");
    target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    // The payment-choice rows get both a field, which the activity uses to hide them, and a click
    // listener, which the activity uses to set the pay mode.
    view = finder.findRequiredView(source, R.id.check_order_ll_chose_wechat_pay, "field 'checkOrderLlChoseWechatPay' and method 'onClick'");
    target.checkOrderLlChoseWechatPay = finder.castView(view, R.id.check_order_ll_chose_wechat_pay, "field 'checkOrderLlChoseWechatPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // halvingLine1 is declared as a plain View, so it is stored without castView.
    target.halvingLine1 = finder.findRequiredView(source, R.id.halving_line1, "field 'halvingLine1'");
    view = finder.findRequiredView(source, R.id.check_order_ll_chose_ali_pay, "field 'checkOrderLlChoseAliPay' and method 'onClick'");
    target.checkOrderLlChoseAliPay = finder.castView(view, R.id.check_order_ll_chose_ali_pay, "field 'checkOrderLlChoseAliPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvExplain1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_explain1, "field 'tvExplain1'"), R.id.tv_explain1, "field 'tvExplain1'");
    target.tvExplain2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_explain2, "field 'tvExplain2'"), R.id.tv_explain2, "field 'tvExplain2'");
    target.tvPayMode = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_mode, "field 'tvPayMode'"), R.id.tv_pay_mode, "field 'tvPayMode'");
    target.ivWechatpay = finder.castView((View) finder.findRequiredView(source, R.id.iv_wechatpay, "field 'ivWechatpay'"), R.id.iv_wechatpay, "field 'ivWechatpay'");
    target.ivAlipay = finder.castView((View) finder.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay'"), R.id.iv_alipay, "field 'ivAlipay'");
    view = finder.findRequiredView(source, R.id.tv_invoice_explain, "field 'tvInvoiceExplain' and method 'onClick'");
    target.tvInvoiceExplain = finder.castView(view, R.id.tv_invoice_explain, "field 'tvInvoiceExplain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPostage = finder.castView((View) finder.findRequiredView(source, R.id.tv_postage, "field 'tvPostage'"), R.id.tv_postage, "field 'tvPostage'");
    target.etTaxpayerId = finder.castView((View) finder.findRequiredView(source, R.id.et_taxpayerId, "field 'etTaxpayerId'"), R.id.et_taxpayerId, "field 'etTaxpayerId'");
    target.etAddresstele = finder.castView((View) finder.findRequiredView(source, R.id.et_addresstele, "field 'etAddresstele'"), R.id.et_addresstele, "field 'etAddresstele'");
    target.etObaan = finder.castView((View) finder.findRequiredView(source, R.id.et_obaan, "field 'etObaan'"), R.id.et_obaan, "field 'etObaan'");
  }

  /**
   * Nulls each field that bind set, so the activity no longer holds the views. Reading any of
   * these fields after unbind gives null.
   */
  @Override public void unbind(T target) {
    target.tvInputContent = null;
    target.tvInputArea = null;
    target.ivBack = null;
    target.btnFinish = null;
    target.etTitle = null;
    target.etInputContent = null;
    target.etRecipient = null;
    target.etContact = null;
    target.etAddress = null;
    target.etEmail = null;
    target.tvPrice = null;
    target.checkOrderLlChoseWechatPay = null;
    target.halvingLine1 = null;
    target.checkOrderLlChoseAliPay = null;
    target.tvExplain1 = null;
    target.tvExplain2 = null;
    target.tvPayMode = null;
    target.ivWechatpay = null;
    target.ivAlipay = null;
    target.tvInvoiceExplain = null;
    target.tvPostage = null;
    target.etTaxpayerId = null;
    target.etAddresstele = null;
    target.etObaan = null;
  }
}

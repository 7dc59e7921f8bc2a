/*
 * Copies the ten text views of one invoice-record row into an InvoiceRecordAdapter.ViewHolder and
 * clears them again. bind looks up each id in source through the finder and then casts it to the
 * field's type. findRequiredView fails when a required view is absent. unbind nulls the same ten
 * fields, so the holder stops holding the row's views.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class InvoiceRecordAdapter$ViewHolder$$ViewBinder<T extends InvoiceRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls. findRequiredView locates the id and carries the field description
   * used in its failure message. castView then converts the view to TextView, reusing that
   * description.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_invoice_state, "field 'tvInvoiceState'");
    target.tvInvoiceState = finder.castView(view, R.id.tv_invoice_state, "field 'tvInvoiceState'");
    view = finder.findRequiredView(source, R.id.tv_apply_date, "field 'tvApplyDate'");
    target.tvApplyDate = finder.castView(view, R.id.tv_apply_date, "field 'tvApplyDate'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_recipient, "field 'tvRecipient'");
    target.tvRecipient = finder.castView(view, R.id.tv_recipient, "field 'tvRecipient'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_express_no, "field 'tvExpressNo'");
    target.tvExpressNo = finder.castView(view, R.id.tv_express_no, "field 'tvExpressNo'");
  }

  /**
   * This must mirror bind field for field. A field set in bind but not cleared here would keep its
   * view reachable after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvInvoiceState = null;
    target.tvApplyDate = null;
    target.tvContent = null;
    target.tvAmount = null;
    target.tvRecipient = null;
    target.tvContact = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.tvExpressNo = null;
  }
}

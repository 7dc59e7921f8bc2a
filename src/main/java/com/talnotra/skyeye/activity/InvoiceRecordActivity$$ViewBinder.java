/*
 * Binds the invoice record screen's six views into InvoiceRecordActivity fields by resource id.
 * Taps on the back icon and on the no-network image both go to the activity's single onClick,
 * which tells them apart by view id.
 */
package com.talnotra.skyeye.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class InvoiceRecordActivity$$ViewBinder<T extends InvoiceRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string is
    // used in that error message. The same View is then cast into the field and given the click
    // listener.
    view = finder.findRequiredView(source, R.id.invoice_record_iv_back, "field 'invoiceRecordIvBack' and method 'onClick'");
    target.invoiceRecordIvBack = finder.castView(view, R.id.invoice_record_iv_back, "field 'invoiceRecordIvBack'");
    // ButterKnife's debouncing listener drops a tap that arrives before the previous tap's
    // handling has been released, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The list gets no click listener here; the activity sets its refresh and pull listeners
    // itself in initData.
    target.listInvoiceRecord = finder.castView(finder.findRequiredView(source, R.id.list_invoice_record, "field 'listInvoiceRecord'"), R.id.list_invoice_record, "field 'listInvoiceRecord'");
    target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onClick'");
    target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.emptyView = finder.castView(finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'");
    target.loadingLayout = finder.castView(finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'"), R.id.loading_layout, "field 'loadingLayout'");
  }

  /**
   * Clears the bound views. setAllState and onError test for these nulls before touching them.
   */
  @Override public void unbind(T target) {
    // Nulls exactly the six fields that bind assigned.
    target.invoiceRecordIvBack = null;
    target.listInvoiceRecord = null;
    target.loadingView = null;
    target.nonetView = null;
    target.emptyView = null;
    target.loadingLayout = null;
  }
}

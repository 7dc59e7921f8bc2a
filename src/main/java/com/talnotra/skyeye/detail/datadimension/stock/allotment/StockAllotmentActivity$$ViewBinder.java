/*
 * Wires a StockAllotmentActivity to its layout. bind looks up six views by id and stores them in
 * the activity's fields. It routes clicks on the no-network view, the title back button and the
 * title logo to the activity's single onClick(View), which tells them apart by view id.
 * findRequiredView fails with the given description if an id is absent from the source, so the
 * layout must contain every one of these ids. unbind clears only the field assignments.
 */
package com.talnotra.skyeye.detail.datadimension.stock.allotment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class StockAllotmentActivity$$ViewBinder<T extends StockAllotmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.ptr_list, "field 'ptrList'");
    target.ptrList = finder.castView(view, R.id.ptr_list, "field 'ptrList'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    // The no-network view is both stored as a field and made clickable, so tapping it reaches
    // onClick and reloads the first page.
    view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onClick'");
    target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // The back and logo views get click listeners only; the activity keeps no field for them.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.ptrList = null;
    target.emptyView = null;
    target.loadingView = null;
    target.nonetView = null;
    target.loadingLayout = null;
  }
}

/*
 * Wires a CancelListActivity's views to its fields and click handler, and clears the fields again
 * on unbind. For each id, findRequiredView looks the view up in the source and castView converts
 * it to the field's type; three views get debouncing listeners that all forward to the activity's
 * single onClick, which then switches on the view id.
 */
package com.talnotra.skyeye.detail.datadimension.cancel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class CancelListActivity$$ViewBinder<T extends CancelListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field or method in the error raised when the id is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.cancel_ptr, "field 'cancelPtr'");
    target.cancelPtr = finder.castView(view, R.id.cancel_ptr, "field 'cancelPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    // no_network is both a bound field and a click target, so the same view object also receives
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.cancelPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}

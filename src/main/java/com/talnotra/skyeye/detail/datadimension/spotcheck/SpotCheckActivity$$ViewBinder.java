/*
 * Wires a SpotCheckActivity to its layout. bind looks up views by id in source and stores four of
 * them in the activity's fields. Clicks on the no-network image, the title back button and the
 * title logo all go to the activity's single onClick, which tells them apart by view id. unbind
 * nulls those same four fields.
 */
package com.talnotra.skyeye.detail.datadimension.spotcheck;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class SpotCheckActivity$$ViewBinder<T extends SpotCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so a layout
    // without any of these views stops binding at that point.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.spotcheck_ptr, "field 'spotcheckPtr'");
    target.spotcheckPtr = finder.castView(view, R.id.spotcheck_ptr, "field 'spotcheckPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    // A debouncing listener drops a repeat click that arrives in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a click handler is attached here; no field keeps this view, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.spotcheckPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}

/*
 * Wires `ReportTargetActivity` to its layout. It assigns the title text, title logo and list view
 * fields, and routes clicks on the back view to `onViewClicked`. `unbind` clears the three view
 * fields. The click listener stays on the back view.
 */
package com.talnotra.skyeye.activity.report;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class ReportTargetActivity$$ViewBinder<T extends ReportTargetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo'");
    target.appTitleLogo = finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
    view = finder.findRequiredView(source, R.id.report_target_lv, "field 'reportTargetLv'");
    target.reportTargetLv = finder.castView(view, R.id.report_target_lv, "field 'reportTargetLv'");
    // The back view is looked up only to attach a listener, so no field holds it. The debouncing
    // listener passes the clicked view on, and `onViewClicked` then checks its id.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.appTitleLogo = null;
    target.reportTargetLv = null;
  }
}

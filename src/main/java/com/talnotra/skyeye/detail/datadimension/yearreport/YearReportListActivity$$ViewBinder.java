/*
 * Binds YearReportListActivity's views and click handling. bind stores the title text, the
 * pull-to-refresh list, the empty picture and the no-network picture in the activity's fields. It
 * also attaches click listeners to the no-network picture, the back button and the logo, and all
 * three forward to the activity's single onClick method. unbind clears the four view fields; the
 * listeners stay on their views.
 */
package com.talnotra.skyeye.detail.datadimension.yearreport;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class YearReportListActivity$$ViewBinder<T extends YearReportListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.yearreport_ptr, "field 'yearreportPtr'");
    target.yearreportPtr = finder.castView(view, R.id.yearreport_ptr, "field 'yearreportPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    // no_network supplies both a field and a click target, so one lookup is used for both.
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession and passes the rest
    // to doClick, which calls the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back and logo views are looked up only to attach listeners; no field keeps them.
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

  @Override
  public void unbind(T target) {
    target.appTitleName = null;
    target.yearreportPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}

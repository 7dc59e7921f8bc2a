/*
 * Connects InstitutionYearReportActivity's annotated fields and click handler to its layout. bind
 * finds five views by id and stores them in the activity. It attaches one click listener each to
 * the no-network image, the title back button and the title logo, and each of these calls
 * onViewClicked. unbind clears only the five fields.
 */
package com.talnotra.skyeye.detail.datadimension.yearreport;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

public class InstitutionYearReportActivity$$ViewBinder<T extends InstitutionYearReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.lv_year_report, "field 'lvYearReport'");
    target.lvYearReport = finder.castView(view, R.id.lv_year_report, "field 'lvYearReport'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    // The no-network view is both stored and made clickable, which is how a tap on it reaches the
    // retry branch of onViewClicked.
    view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onViewClicked'");
    target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // The back and logo views are looked up only to receive listeners. No field holds them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.appTitleName = null;
    target.lvYearReport = null;
    target.loadingView = null;
    target.nonetView = null;
    target.loadingLayout = null;
  }
}

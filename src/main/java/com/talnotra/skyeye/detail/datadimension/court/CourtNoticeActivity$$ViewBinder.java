/*
 * Binds CourtNoticeActivity's views for the ButterKnife library. bind looks up each required view
 * in source and stores four of them in the activity's fields. It routes clicks on three views
 * through debouncing listeners to the activity's single onClick, which switches on the view id.
 * unbind clears only those four fields.
 */
package com.talnotra.skyeye.detail.datadimension.court;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class CourtNoticeActivity$$ViewBinder<T extends CourtNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.court_ptr, "field 'courtPtr'");
    target.courtPtr = finder.castView(view, R.id.court_ptr, "field 'courtPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    // The no_network view is both a field and a click target, so the one lookup feeds the cast
    // below and also gets the listener.
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back and logo views are only click targets with no field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // All three listeners call the same target.onClick, so a new clickable id also needs a case in
    // that switch or its clicks are ignored.
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * unbind nulls only the fields; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.courtPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}

/*
 * Binds the establish-info screen's views and clicks onto the activity. The title text,
 * pull-to-refresh list, empty image and no-network image are assigned to fields. The no-network
 * image and the title's back and logo views forward their clicks to the activity's single onClick.
 * unbind clears only the four fields, and the click listeners stay on their views.
 */
package com.talnotra.skyeye.detail.datadimension.establish;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class EstablishListActivity$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.establish.EstablishListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.establish_ptr, "field 'establishPtr'");
    target.establishPtr = finder.castView(view, R.id.establish_ptr, "field 'establishPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back and logo views are needed only for their click handling, so no field receives them.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.establishPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}

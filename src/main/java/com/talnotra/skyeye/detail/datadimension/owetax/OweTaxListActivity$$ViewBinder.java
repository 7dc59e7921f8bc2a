/*
 * Connects OweTaxListActivity's fields and click handlers to its layout. bind finds the title
 * text, the pull-to-refresh list, the empty-content image and the no-network image and casts them
 * to their field types. It then gives the no-network, back and logo views debouncing click
 * listeners. Every listener forwards to target.onClick, which switches on the clicked view's id.
 * unbind sets the four fields back to null and leaves the listeners on the views.
 */
package com.talnotra.skyeye.detail.datadimension.owetax;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class OweTaxListActivity$$ViewBinder<T extends OweTaxListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.owetax_ptr, "field 'owetaxPtr'");
    target.owetaxPtr = finder.castView(view, R.id.owetax_ptr, "field 'owetaxPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    // The no-network image is both a stored field and a click target, so the single found view is
    // cast for the field and then given a listener.
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back and logo views are not kept in fields; they are looked up only to attach click
    // listeners.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four fields assigned in bind are cleared here.
    target.appTitleName = null;
    target.owetaxPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}

/*
 * Binds the activity's title text, pull-to-refresh list, empty-content image and no-network image
 * from the source view into the target's fields. It also sends clicks on the no-network image, the
 * back button and the stock-structure button to the target's single onClick. Each lookup uses
 * findRequiredView, so an id missing from the layout stops binding with an error. unbind clears
 * the four fields.
 */
package com.talnotra.skyeye.detail.datadimension.outinvest;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class OutInvestActivity$$ViewBinder<T extends OutInvestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.outinvest_ptr, "field 'outinvestPtr'");
    target.outinvestPtr = finder.castView(view, R.id.outinvest_ptr, "field 'outinvestPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    // The debouncing listener drops rapid repeat taps, so one burst of taps on the retry image
    // starts a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_go_structure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.outinvestPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}

/*
 * Connects a MortgageActivity to its inflated layout. bind looks up each required view by id,
 * casts it into the matching field, and gives the no-network, back and logo views debounced click
 * listeners. All three listeners call the same target.onClick, which tells them apart by view id.
 * unbind later clears the four view fields; findRequiredView fails when an id is absent from the
 * layout.
 */
package com.talnotra.skyeye.detail.datadimension.mortgage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class MortgageActivity$$ViewBinder<T extends MortgageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.mortgage_ptr, "field 'mortgagePtr'");
    target.mortgagePtr = finder.castView(view, R.id.mortgage_ptr, "field 'mortgagePtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    // The no_network view both fills a field and forwards clicks, so it acts as the retry trigger
    // that onClick handles.
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back and logo are wired for clicks only; no field keeps them, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the four view fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.mortgagePtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}

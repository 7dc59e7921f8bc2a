/*
 * Fills the activity's four view fields from its layout and sends clicks on three views to the
 * activity's onClick method. The retry view is both a field and a click target. The back and logo
 * views only get click handlers. unbind clears the fields but leaves the listeners on the views.
 */
package com.talnotra.skyeye.detail.datadimension.executedperson;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class ExecutedPersonActivity$$ViewBinder<T extends ExecutedPersonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description instead of returning null when the id is
    // missing from the layout, so a layout without one of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.executed_person_ptr, "field 'executedPersonPtr'");
    target.executedPersonPtr = finder.castView(view, R.id.executed_person_ptr, "field 'executedPersonPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    // The debouncing listener drops a repeat click that comes in before the previous one has been
    // handled, so a double tap on retry starts one load instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four fields are set to null.
   */
  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.executedPersonPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}

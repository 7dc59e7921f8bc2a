/*
 * Connects BranchListActivity's views to its fields and its click handler through ButterKnife.
 * bind looks up each required view by resource id, casts four of them into the activity's fields,
 * and puts a debounced click listener on three views; each listener forwards to the activity's
 * single onClick. unbind clears the four fields.
 */
package com.talnotra.skyeye.detail.datadimension.branch;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class BranchListActivity$$ViewBinder<T extends BranchListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.branch_ptr, "field 'branchPtr'");
    target.branchPtr = finder.castView(view, R.id.branch_ptr, "field 'branchPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    // The no_network view is both a field and a click target, so its description names both, and
    // one lookup serves both.
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back and logo views get only a listener and no field, so unbind has nothing to clear for
    // them.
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
   * Only the fields are cleared here; the click listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.branchPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}

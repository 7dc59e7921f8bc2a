/*
 * Binds the guide pager and the start button into LaunchActivity fields, failing if either id is
 * missing. Taps on the button go through a debouncing listener to onViewClicked.
 */
package com.talnotra.skyeye.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class LaunchActivity$$ViewBinder<T extends LaunchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.launchVp = finder.castView(finder.findRequiredView(source, R.id.launch_vp, "field 'launchVp'"), R.id.launch_vp, "field 'launchVp'");
    view = finder.findRequiredView(source, R.id.launch_btn, "field 'launchBtn' and method 'onViewClicked'");
    target.launchBtn = finder.castView(view, R.id.launch_btn, "field 'launchBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onViewClicked takes no argument, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    // Clears the two fields that bind assigned.
    target.launchVp = null;
    target.launchBtn = null;
  }
}

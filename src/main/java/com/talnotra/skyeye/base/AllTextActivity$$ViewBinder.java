/*
 * Connects AllTextActivity to its layout. bind() finds each required view by id, stores it in the
 * activity's field and routes clicks through a debouncing listener to the activity's
 * onClick(View). unbind() nulls those fields again.
 */
package com.talnotra.skyeye.base;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class AllTextActivity$$ViewBinder<T extends AllTextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names this description if the id is absent from
    // the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_all_text, "field 'tvAllText' and method 'onClick'");
    target.tvAllText = finder.castView(view, R.id.tv_all_text, "field 'tvAllText'");
    // DebouncingOnClickListener drops rapid repeated clicks, then hands the clicked view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.root_all_text_activity, "field 'rootAllTextActivity' and method 'onClick'");
    target.rootAllTextActivity = finder.castView(view, R.id.root_all_text_activity, "field 'rootAllTextActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvAllText = null;
    target.rootAllTextActivity = null;
  }
}

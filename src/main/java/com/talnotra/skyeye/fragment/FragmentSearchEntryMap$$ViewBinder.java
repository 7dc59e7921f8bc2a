/*
 * Wires FragmentSearchEntryMap's layout. bind finds three views by id and sends their clicks to
 * onViewClicked without storing any of them in fields, so unbind has nothing to clear.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class FragmentSearchEntryMap$$ViewBinder<T extends com.talnotra.skyeye.fragment.FragmentSearchEntryMap> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with this description if the layout lacks the id. The debounced listener set next
    // turns rapid repeat taps into one call.
    view = finder.findRequiredView(source, R.id.txt_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.map_demo1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.map_demo2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Empty because bind assigns no fields.
   */
  @Override public void unbind(T target) {
  }
}

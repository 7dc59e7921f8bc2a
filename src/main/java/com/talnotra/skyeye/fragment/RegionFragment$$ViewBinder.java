/*
 * Connects a RegionFragment layout to the fragment. bind looks up the province list, the city list
 * and the rl_region layout by id and casts each to its field's type. It also routes clicks on that
 * layout to the fragment's onClick. unbind sets the three fields back to null.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class RegionFragment$$ViewBinder<T extends RegionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.industry_province, "field 'RegionProvince'");
    target.RegionProvince = finder.castView(view, R.id.industry_province, "field 'RegionProvince'");
    view = finder.findRequiredView(source, R.id.industry_city, "field 'RegionCity'");
    target.RegionCity = finder.castView(view, R.id.industry_city, "field 'RegionCity'");
    view = finder.findRequiredView(source, R.id.rl_region, "field 'rlRegion' and method 'onClick'");
    target.rlRegion = finder.castView(view, R.id.rl_region, "field 'rlRegion'");
    // Clicks reach target.onClick through ButterKnife's debouncing listener, which drops a second
    // tap arriving together with the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  /**
   * The click listener set in bind stays on the view; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.RegionProvince = null;
    target.RegionCity = null;
    target.rlRegion = null;
  }
}

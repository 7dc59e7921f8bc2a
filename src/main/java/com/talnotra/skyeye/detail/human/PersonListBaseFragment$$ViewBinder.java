/*
 * Binds PersonListBaseFragment's province list and region header, and sends header clicks to the
 * fragment's onClick through ButterKnife's debouncing listener, which drops rapid repeat clicks.
 */
package com.talnotra.skyeye.detail.human;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class PersonListBaseFragment$$ViewBinder<T extends PersonListBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.industry_province, "field 'RegionProvince'");
    target.RegionProvince = finder.castView(view, R.id.industry_province, "field 'RegionProvince'");
    view = finder.findRequiredView(source, R.id.rl_region, "field 'rlRegion' and method 'onClick'");
    target.rlRegion = finder.castView(view, R.id.rl_region, "field 'rlRegion'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listener stays on the header view.
   */
  @Override
  public void unbind(T target) {
    target.RegionProvince = null;
    target.rlRegion = null;
  }
}

/*
 * Connects the three views in an OiIndustryFragment layout to its fields. bind looks up each
 * required view by resource id in the given source and casts it to the field's type. unbind sets
 * the same fields back to null.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class OiIndustryFragment$$ViewBinder<T extends OiIndustryFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from the source,
   * so a layout lacking any of these ids stops binding instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_oiIndustry_left, "field 'lvOiIndustryLeft'");
    target.lvOiIndustryLeft = finder.castView(view, R.id.lv_oiIndustry_left, "field 'lvOiIndustryLeft'");
    view = finder.findRequiredView(source, R.id.lv_oiIndustry_right, "field 'lvOiIndustryRight'");
    target.lvOiIndustryRight = finder.castView(view, R.id.lv_oiIndustry_right, "field 'lvOiIndustryRight'");
    view = finder.findRequiredView(source, R.id.rl_oiIndustry, "field 'rlOiIndustry'");
    target.rlOiIndustry = finder.castView(view, R.id.rl_oiIndustry, "field 'rlOiIndustry'");
  }

  /**
   * Only the three view fields are cleared; the fragment's adapters and stored positions are left
   * as they are.
   */
  @Override public void unbind(T target) {
    target.lvOiIndustryLeft = null;
    target.lvOiIndustryRight = null;
    target.rlOiIndustry = null;
  }
}

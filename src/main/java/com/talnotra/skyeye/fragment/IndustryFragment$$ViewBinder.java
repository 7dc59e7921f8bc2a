/*
 * Binds IndustryFragment's background container and its two lists by id, and routes clicks on the
 * container to the fragment's onClick. bind finds each required view in the source, casts it to
 * the field's type and stores it on the target, and unbind nulls the three fields.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class IndustryFragment$$ViewBinder<T extends IndustryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single lookup serves both the field and the click listener, so its description names both.
    view = (View) finder.findRequiredView(source, R.id.rl_industry, "field 'rlIndustry' and method 'onClick'");
    target.rlIndustry = (RelativeLayout) finder.castView(view, R.id.rl_industry, "field 'rlIndustry'");
    // ButterKnife's debouncing listener drops clicks that follow too quickly after an accepted
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.industryTopLevel = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.industry_top_level, "field 'industryTopLevel'"), R.id.industry_top_level, "field 'industryTopLevel'");
    target.industrySecondLevel = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.industry_second_level, "field 'industrySecondLevel'"), R.id.industry_second_level, "field 'industrySecondLevel'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.rlIndustry = null;
    target.industryTopLevel = null;
    target.industrySecondLevel = null;
  }
}

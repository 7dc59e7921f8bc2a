/*
 * Wires a BrandFragment's views by resource id. bind looks up each required view in the source,
 * casts it into the matching field on the target, and gives the two layout containers a click
 * listener that forwards to the target's onClick. unbind clears the same three fields, so the
 * fragment keeps no view references once its view is gone.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class BrandFragment$$ViewBinder<T extends com.talnotra.skyeye.fragment.BrandFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source; the description text only names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.gv_mark_filter, "field 'gvMarkFilter'");
    target.gvMarkFilter = finder.castView(view, R.id.gv_mark_filter, "field 'gvMarkFilter'");
    view = finder.findRequiredView(source, R.id.rl_mark_filter_bg, "field 'rlMarkFilterBg' and method 'onClick'");
    target.rlMarkFilterBg = finder.castView(view, R.id.rl_mark_filter_bg, "field 'rlMarkFilterBg'");
    // The debouncing listener ignores further clicks until it re-enables itself on the next posted
    // frame, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mark_filter, "field 'rlMarkFilter' and method 'onClick'");
    target.rlMarkFilter = finder.castView(view, R.id.rl_mark_filter, "field 'rlMarkFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.gvMarkFilter = null;
    target.rlMarkFilterBg = null;
    target.rlMarkFilter = null;
  }
}

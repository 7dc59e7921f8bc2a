/*
 * Binds a DistanceFragmentAdapter.ViewHolder to one sort-option row for ButterKnife. bind casts
 * the title text, state image and root layout into the holder's typed fields, and unbind releases
 * all three.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class DistanceFragmentAdapter$ViewHolder$$ViewBinder<T extends DistanceFragmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with the quoted field name if that id is missing from the
    // inflated row.
    view = finder.findRequiredView(source, R.id.tv_item_sort_title, "field 'tvItemSortTitle'");
    target.tvItemSortTitle = finder.castView(view, R.id.tv_item_sort_title, "field 'tvItemSortTitle'");
    view = finder.findRequiredView(source, R.id.iv_item_sort_state, "field 'ivItemSortState'");
    target.ivItemSortState = finder.castView(view, R.id.iv_item_sort_state, "field 'ivItemSortState'");
    view = finder.findRequiredView(source, R.id.rl_item_sort_root, "field 'rlItemSortRoot'");
    target.rlItemSortRoot = finder.castView(view, R.id.rl_item_sort_root, "field 'rlItemSortRoot'");
  }

  @Override public void unbind(T target) {
    target.tvItemSortTitle = null;
    target.ivItemSortState = null;
    target.rlItemSortRoot = null;
  }
}

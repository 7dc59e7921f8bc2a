/*
 * Finds the single TextView of an empty-section row and stores it on the EmptyHolder, and unbind
 * nulls it again. A missing or wrong-typed view makes the bind fail.
 */
package com.talnotra.skyeye.detail.human;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class PersonDetailRcvAdapter$EmptyHolder$$ViewBinder<T extends PersonDetailRcvAdapter.EmptyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_empty_tv, "field 'itemEmptyTv'");
    target.itemEmptyTv = finder.castView(view, R.id.item_empty_tv, "field 'itemEmptyTv'");
  }

  @Override public void unbind(T target) {
    target.itemEmptyTv = null;
  }
}

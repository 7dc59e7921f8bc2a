/*
 * ButterKnife binder for EmptyHolder: bind finds the required placeholder text view by ID and
 * casts it into itemEmptyTv, using the field name in any error; unbind sets it back to null.
 */
package com.talnotra.skyeye.detail.human;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class PersonDetailLvAdapter$EmptyHolder$$ViewBinder<T extends PersonDetailLvAdapter.EmptyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_empty_tv, "field 'itemEmptyTv'");
    target.itemEmptyTv = finder.castView(view, R.id.item_empty_tv, "field 'itemEmptyTv'");
  }

  @Override
  public void unbind(T target) {
    target.itemEmptyTv = null;
  }
}

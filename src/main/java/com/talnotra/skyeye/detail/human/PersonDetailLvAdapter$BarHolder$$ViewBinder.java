/*
 * ButterKnife binder for BarHolder: bind finds the required title view in the row, casts it into
 * itemBarTitle and fails with that field's name if the view is absent; unbind clears the field.
 */
package com.talnotra.skyeye.detail.human;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class PersonDetailLvAdapter$BarHolder$$ViewBinder<T extends PersonDetailLvAdapter.BarHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_bar_title, "field 'itemBarTitle'");
    target.itemBarTitle = finder.castView(view, R.id.item_bar_title, "field 'itemBarTitle'");
  }

  @Override
  public void unbind(T target) {
    target.itemBarTitle = null;
  }
}

/*
 * Finds the required category grid in the source and stores it in the CategoryFragment's field;
 * unbind sets it to null again, so the fragment keeps no reference to a destroyed view.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class CategoryFragment$$ViewBinder<T extends com.talnotra.skyeye.fragment.CategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_categoryfragment_item, "field 'gvCategoryfragmentItem'");
    target.gvCategoryfragmentItem = finder.castView(view, R.id.gv_categoryfragment_item, "field 'gvCategoryfragmentItem'");
  }

  @Override
  public void unbind(T target) {
    target.gvCategoryfragmentItem = null;
  }
}

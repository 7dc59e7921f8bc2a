/*
 * Binds a BarHolder's icon and title views from a row view by resource id, and clears both
 * references again on unbind.
 */
package com.talnotra.skyeye.search;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class SearchRealtionAdapter$BarHolder$$ViewBinder<T extends SearchRealtionAdapter.BarHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up first and then cast to its field's type; if the layout lacks an id, the
   * lookup fails and the quoted text names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_search_title, "field 'ivSearchTitle'");
    target.ivSearchTitle = finder.castView(view, R.id.iv_search_title, "field 'ivSearchTitle'");
    view = finder.findRequiredView(source, R.id.tv_search_title, "field 'tvSearchTitle'");
    target.tvSearchTitle = finder.castView(view, R.id.tv_search_title, "field 'tvSearchTitle'");
  }

  @Override public void unbind(T target) {
    target.ivSearchTitle = null;
    target.tvSearchTitle = null;
  }
}

/*
 * Copies the two views of a search-result bar row into a SearchResultAdapter.BarHolder. bind looks
 * up each view by id and casts it into the holder's field, and unbind sets both fields back to
 * null.
 */
package com.talnotra.skyeye.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class SearchResultAdapter$BarHolder$$ViewBinder<T extends SearchResultAdapter.BarHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field text is used only in the error findRequiredView raises when the row layout
   * lacks that id.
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

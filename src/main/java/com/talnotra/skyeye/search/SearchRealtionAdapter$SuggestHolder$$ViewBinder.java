/*
 * Binds a SuggestHolder's title text and the flow layout that holds the suggestion chips. It fails
 * with the field name if either id is missing, and unbind nulls both.
 */
package com.talnotra.skyeye.search;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class SearchRealtionAdapter$SuggestHolder$$ViewBinder<T extends SearchRealtionAdapter.SuggestHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_suggest_title, "field 'tvSuggestTitle'");
    target.tvSuggestTitle = finder.castView(view, R.id.tv_suggest_title, "field 'tvSuggestTitle'");
    // castView returns the view as the field's own type, so the flow layout needs no explicit cast
    // here.
    view = finder.findRequiredView(source, R.id.xcf_keyword_suggest, "field 'xcfKeywordSuggest'");
    target.xcfKeywordSuggest = finder.castView(view, R.id.xcf_keyword_suggest, "field 'xcfKeywordSuggest'");
  }

  @Override public void unbind(T target) {
    target.tvSuggestTitle = null;
    target.xcfKeywordSuggest = null;
  }
}

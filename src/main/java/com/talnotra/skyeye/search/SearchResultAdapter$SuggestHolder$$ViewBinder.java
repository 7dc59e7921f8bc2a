/*
 * Binds the title text and the keyword flow layout of a suggestion row into a
 * SearchResultAdapter.SuggestHolder, with each lookup required and cast to its field type, and
 * unbind nulls both. getView later clears xcfKeywordSuggest and refills it with one clickable tag
 * per suggestion.
 */
package com.talnotra.skyeye.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.ui.XCFlowLayout;

public class SearchResultAdapter$SuggestHolder$$ViewBinder<T extends SearchResultAdapter.SuggestHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_suggest_title, "field 'tvSuggestTitle'");
    target.tvSuggestTitle = finder.castView(view, R.id.tv_suggest_title, "field 'tvSuggestTitle'");
    view = finder.findRequiredView(source, R.id.xcf_keyword_suggest, "field 'xcfKeywordSuggest'");
    target.xcfKeywordSuggest = finder.castView(view, R.id.xcf_keyword_suggest, "field 'xcfKeywordSuggest'");
  }

  @Override public void unbind(T target) {
    target.tvSuggestTitle = null;
    target.xcfKeywordSuggest = null;
  }
}

/*
 * Binds the two text views of a matched-person row into a SearchResultAdapter.PersonHolder by id,
 * failing if either is absent, and unbind clears both fields. SearchResultAdapter's getView then
 * writes the person's name and the highlighted count line into them.
 */
package com.talnotra.skyeye.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class SearchResultAdapter$PersonHolder$$ViewBinder<T extends SearchResultAdapter.PersonHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_match_person_name, "field 'tvMatchPersonName'");
    target.tvMatchPersonName = finder.castView(view, R.id.tv_match_person_name, "field 'tvMatchPersonName'");
    view = finder.findRequiredView(source, R.id.tv_match_person_name_des, "field 'tvMatchPersonNameDes'");
    target.tvMatchPersonNameDes = finder.castView(view, R.id.tv_match_person_name_des, "field 'tvMatchPersonNameDes'");
  }

  @Override public void unbind(T target) {
    target.tvMatchPersonName = null;
    target.tvMatchPersonNameDes = null;
  }
}

/*
 * Binds the two text views of a PersonHolder, the matched name and its description, from a row
 * view by id, casting each to its field type. unbind sets both back to null.
 */
package com.talnotra.skyeye.search;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class SearchRealtionAdapter$PersonHolder$$ViewBinder<T extends SearchRealtionAdapter.PersonHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_match_person_name, "field 'tvMatchPersonName'");
    target.tvMatchPersonName = finder.castView(view, R.id.tv_match_person_name, "field 'tvMatchPersonName'");
    view = finder.findRequiredView(source, R.id.tv_match_person_name_des, "field 'tvMatchPersonNameDes'");
    target.tvMatchPersonNameDes = finder.castView(view, R.id.tv_match_person_name_des, "field 'tvMatchPersonNameDes'");
  }

  /**
   * Both fields stay null until bind runs again with a row view.
   */
  @Override public void unbind(T target) {
    target.tvMatchPersonName = null;
    target.tvMatchPersonNameDes = null;
  }
}

/*
 * Fills an assessment row holder from a row view: the time, validity and grade text views are
 * looked up by id and cast to the holder's field types, the divider is kept as a plain View, and
 * unbind nulls all four fields.
 */
package com.talnotra.skyeye.detail.datadimension.assessinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class AssessListAdapter$ViewHolder$$ViewBinder<T extends AssessListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name when its id is missing from the row layout.
    view = finder.findRequiredView(source, R.id.assess_time_tv, "field 'assessTimeTv'");
    target.assessTimeTv = finder.castView(view, R.id.assess_time_tv, "field 'assessTimeTv'");
    view = finder.findRequiredView(source, R.id.assess_indate_tv, "field 'assessIndateTv'");
    target.assessIndateTv = finder.castView(view, R.id.assess_indate_tv, "field 'assessIndateTv'");
    view = finder.findRequiredView(source, R.id.assess_grade_tv, "field 'assessGradeTv'");
    target.assessGradeTv = finder.castView(view, R.id.assess_grade_tv, "field 'assessGradeTv'");
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.baseLine = view;
  }

  @Override public void unbind(T target) {
    target.assessTimeTv = null;
    target.assessIndateTv = null;
    target.assessGradeTv = null;
    target.baseLine = null;
  }
}

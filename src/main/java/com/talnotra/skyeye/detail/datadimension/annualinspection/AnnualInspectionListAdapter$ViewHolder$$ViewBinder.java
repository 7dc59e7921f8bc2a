/*
 * Fills an annual-inspection row holder from a row view: the year and result text views are looked
 * up by id and cast to the holder's field types, the divider is stored as a plain View, and unbind
 * nulls all three fields.
 */
package com.talnotra.skyeye.detail.datadimension.annualinspection;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class AnnualInspectionListAdapter$ViewHolder$$ViewBinder<T extends AnnualInspectionListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent from the row layout.
    view = finder.findRequiredView(source, R.id.annual_inspection_year_tv, "field 'annualInspectionYearTv'");
    target.annualInspectionYearTv = finder.castView(view, R.id.annual_inspection_year_tv, "field 'annualInspectionYearTv'");
    view = finder.findRequiredView(source, R.id.annual_inspection_result_tv, "field 'annualInspectionResultTv'");
    target.annualInspectionResultTv = finder.castView(view, R.id.annual_inspection_result_tv, "field 'annualInspectionResultTv'");
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.baseLine = view;
  }

  @Override public void unbind(T target) {
    target.annualInspectionYearTv = null;
    target.annualInspectionResultTv = null;
    target.baseLine = null;
  }
}

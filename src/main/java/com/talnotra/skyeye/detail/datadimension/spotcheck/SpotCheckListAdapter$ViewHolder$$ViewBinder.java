/*
 * Binds the views of one spot-check list row to a ViewHolder. Four views are cast to their text
 * field types and the top divider is stored as a plain View. unbind nulls all five fields.
 */
package com.talnotra.skyeye.detail.datadimension.spotcheck;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class SpotCheckListAdapter$ViewHolder$$ViewBinder<T extends SpotCheckListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout missing one of these ids stops binding with the
    // quoted field name in the error.
    view = finder.findRequiredView(source, R.id.spotcheck_check_date_tv, "field 'spotcheckCheckDateTv'");
    target.spotcheckCheckDateTv = finder.castView(view, R.id.spotcheck_check_date_tv, "field 'spotcheckCheckDateTv'");
    view = finder.findRequiredView(source, R.id.spotcheck_org_tv, "field 'spotcheckOrgTv'");
    target.spotcheckOrgTv = finder.castView(view, R.id.spotcheck_org_tv, "field 'spotcheckOrgTv'");
    view = finder.findRequiredView(source, R.id.spotcheck_result_tv, "field 'spotcheckResultTv'");
    target.spotcheckResultTv = finder.castView(view, R.id.spotcheck_result_tv, "field 'spotcheckResultTv'");
    view = finder.findRequiredView(source, R.id.spotcheck_type_tv, "field 'spotcheckTypeTv'");
    target.spotcheckTypeTv = finder.castView(view, R.id.spotcheck_type_tv, "field 'spotcheckTypeTv'");
    view = finder.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    // No cast is needed here since the field is declared as a plain View.
    target.topDivider = view;
  }

  @Override public void unbind(T target) {
    target.spotcheckCheckDateTv = null;
    target.spotcheckOrgTv = null;
    target.spotcheckResultTv = null;
    target.spotcheckTypeTv = null;
    target.topDivider = null;
  }
}

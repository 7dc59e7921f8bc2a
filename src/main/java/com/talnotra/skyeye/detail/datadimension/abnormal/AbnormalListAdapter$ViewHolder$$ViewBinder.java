/*
 * Fills the seven view fields of an adapter row holder from a row view: six text views and the top
 * divider, each looked up by id, with the text views cast to TextView. unbind nulls the same seven
 * fields. No click listeners are attached, so rows here only display data.
 */
package com.talnotra.skyeye.detail.datadimension.abnormal;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class AbnormalListAdapter$ViewHolder$$ViewBinder<T extends AbnormalListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the row layout
    // must contain all seven ids or binding stops at the first one missing.
    view = finder.findRequiredView(source, R.id.abnormal_put_date_tv, "field 'abnormalPutDateTv'");
    target.abnormalPutDateTv = finder.<TextView>castView(view, R.id.abnormal_put_date_tv, "field 'abnormalPutDateTv'");
    view = finder.findRequiredView(source, R.id.abnormal_put_reason_tv, "field 'abnormalPutReasonTv'");
    target.abnormalPutReasonTv = finder.<TextView>castView(view, R.id.abnormal_put_reason_tv, "field 'abnormalPutReasonTv'");
    view = finder.findRequiredView(source, R.id.abnormal_put_department_tv, "field 'abnormalPutDepartmentTv'");
    target.abnormalPutDepartmentTv = finder.<TextView>castView(view, R.id.abnormal_put_department_tv, "field 'abnormalPutDepartmentTv'");
    view = finder.findRequiredView(source, R.id.abnormal_remove_date_tv, "field 'abnormalRemoveDateTv'");
    target.abnormalRemoveDateTv = finder.<TextView>castView(view, R.id.abnormal_remove_date_tv, "field 'abnormalRemoveDateTv'");
    view = finder.findRequiredView(source, R.id.abnormal_remove_reason_tv, "field 'abnormalRemoveReasonTv'");
    target.abnormalRemoveReasonTv = finder.<TextView>castView(view, R.id.abnormal_remove_reason_tv, "field 'abnormalRemoveReasonTv'");
    view = finder.findRequiredView(source, R.id.abnormal_remove_department_tv, "field 'abnormalRemoveDepartmentTv'");
    target.abnormalRemoveDepartmentTv = finder.<TextView>castView(view, R.id.abnormal_remove_department_tv, "field 'abnormalRemoveDepartmentTv'");
    // topDivider is kept as a plain View with no cast, so any view type with this id is accepted.
    view = finder.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    target.topDivider = view;
  }

  /**
   * Drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.abnormalPutDateTv = null;
    target.abnormalPutReasonTv = null;
    target.abnormalPutDepartmentTv = null;
    target.abnormalRemoveDateTv = null;
    target.abnormalRemoveReasonTv = null;
    target.abnormalRemoveDepartmentTv = null;
    target.topDivider = null;
  }
}

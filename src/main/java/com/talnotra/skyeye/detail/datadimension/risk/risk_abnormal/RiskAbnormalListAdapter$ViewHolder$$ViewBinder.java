/*
 * Looks up the seven views a RiskAbnormalListAdapter.ViewHolder needs inside one row view and
 * stores them in the holder's fields, then clears those fields again on unbind. The holder's
 * constructor starts this bind through ButterKnife.bind, so the lookups run once for each inflated
 * row, not each time a row is redrawn.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_abnormal;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class RiskAbnormalListAdapter$ViewHolder$$ViewBinder<T extends RiskAbnormalListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the row layout lacks the id, and the quoted text names the field
    // in that failure message. castView then narrows the found View to the field's TextView type.
    view = finder.findRequiredView(source, R.id.abnormal_put_date_tv, "field 'abnormalPutDateTv'");
    target.abnormalPutDateTv = finder.castView(view, R.id.abnormal_put_date_tv, "field 'abnormalPutDateTv'");
    view = finder.findRequiredView(source, R.id.abnormal_put_reason_tv, "field 'abnormalPutReasonTv'");
    target.abnormalPutReasonTv = finder.castView(view, R.id.abnormal_put_reason_tv, "field 'abnormalPutReasonTv'");
    view = finder.findRequiredView(source, R.id.abnormal_put_department_tv, "field 'abnormalPutDepartmentTv'");
    target.abnormalPutDepartmentTv = finder.castView(view, R.id.abnormal_put_department_tv, "field 'abnormalPutDepartmentTv'");
    view = finder.findRequiredView(source, R.id.abnormal_remove_date_tv, "field 'abnormalRemoveDateTv'");
    target.abnormalRemoveDateTv = finder.castView(view, R.id.abnormal_remove_date_tv, "field 'abnormalRemoveDateTv'");
    view = finder.findRequiredView(source, R.id.abnormal_remove_reason_tv, "field 'abnormalRemoveReasonTv'");
    target.abnormalRemoveReasonTv = finder.castView(view, R.id.abnormal_remove_reason_tv, "field 'abnormalRemoveReasonTv'");
    view = finder.findRequiredView(source, R.id.abnormal_remove_department_tv, "field 'abnormalRemoveDepartmentTv'");
    target.abnormalRemoveDepartmentTv = finder.castView(view, R.id.abnormal_remove_department_tv, "field 'abnormalRemoveDepartmentTv'");
    // The divider field is a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    target.topDivider = view;
  }

  @Override public void unbind(T target) {
    // Unbind only drops the holder's references; the views themselves are left as they are.
    target.abnormalPutDateTv = null;
    target.abnormalPutReasonTv = null;
    target.abnormalPutDepartmentTv = null;
    target.abnormalRemoveDateTv = null;
    target.abnormalRemoveReasonTv = null;
    target.abnormalRemoveDepartmentTv = null;
    target.topDivider = null;
  }
}

/*
 * Binds AbnormalAdapter.ViewHolder's fields to views inside one list row: bind finds each of the
 * seven views by id in the source row, casts the six text views to their field type, and unbind
 * clears all seven fields. No click handlers are attached, so the holder is only a set of view
 * references that the adapter fills for each row.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class AbnormalAdapter$ViewHolder$$ViewBinder<T extends com.talnotra.skyeye.adapters.AbnormalAdapter.ViewHolder>
        implements
            ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws if the row layout lacks the id, with the quoted field name in the
        // message, so every item layout used with this holder must contain all seven ids.
        view = finder.findRequiredView(source, R.id.abnormal_put_date_tv, "field 'abnormalPutDateTv'");
        target.abnormalPutDateTv = finder.castView(view, R.id.abnormal_put_date_tv, "field 'abnormalPutDateTv'");
        view = finder.findRequiredView(source, R.id.abnormal_put_reason_tv, "field 'abnormalPutReasonTv'");
        target.abnormalPutReasonTv =
                finder.castView(view, R.id.abnormal_put_reason_tv, "field 'abnormalPutReasonTv'");
        view =
                finder.findRequiredView(source, R.id.abnormal_put_department_tv, "field 'abnormalPutDepartmentTv'");
        target.abnormalPutDepartmentTv =
                finder.castView(view, R.id.abnormal_put_department_tv, "field 'abnormalPutDepartmentTv'");
        view =
                finder.findRequiredView(source, R.id.abnormal_remove_date_tv, "field 'abnormalRemoveDateTv'");
        target.abnormalRemoveDateTv =
                finder.castView(view, R.id.abnormal_remove_date_tv, "field 'abnormalRemoveDateTv'");
        view =
                finder.findRequiredView(source, R.id.abnormal_remove_reason_tv, "field 'abnormalRemoveReasonTv'");
        target.abnormalRemoveReasonTv =
                finder.castView(view, R.id.abnormal_remove_reason_tv, "field 'abnormalRemoveReasonTv'");
        view =
                finder.findRequiredView(source, R.id.abnormal_remove_department_tv, "field 'abnormalRemoveDepartmentTv'");
        target.abnormalRemoveDepartmentTv =
                finder.castView(view, R.id.abnormal_remove_department_tv, "field 'abnormalRemoveDepartmentTv'");
        view = finder.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
        // topDivider is declared as a plain View, so no cast is needed and a view of any type with
        // this id is accepted.
        target.topDivider = view;
    }

    @Override
    public void unbind(T target) {
        target.abnormalPutDateTv = null;
        target.abnormalPutReasonTv = null;
        target.abnormalPutDepartmentTv = null;
        target.abnormalRemoveDateTv = null;
        target.abnormalRemoveReasonTv = null;
        target.abnormalRemoveDepartmentTv = null;
        target.topDivider = null;
    }
}

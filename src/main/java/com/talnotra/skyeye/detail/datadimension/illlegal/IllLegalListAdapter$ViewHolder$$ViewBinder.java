/*
 * Looks up the department, reason and date text views and the divider in a row view, casts the
 * text views, and stores all of them in an IllLegalListAdapter.ViewHolder. A missing id fails with
 * the quoted field description, and unbind nulls the same four fields.
 */
package com.talnotra.skyeye.detail.datadimension.illlegal;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class IllLegalListAdapter$ViewHolder$$ViewBinder<T extends IllLegalListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.illlegalPutDepartmentTv = finder.castView(finder.findRequiredView(source, R.id.illlegal_put_department_tv, "field 'illlegalPutDepartmentTv'"), R.id.illlegal_put_department_tv, "field 'illlegalPutDepartmentTv'");
        target.illlegalPutReasonTv = finder.castView(finder.findRequiredView(source, R.id.illlegal_put_reason_tv, "field 'illlegalPutReasonTv'"), R.id.illlegal_put_reason_tv, "field 'illlegalPutReasonTv'");
        target.illlegalPutDateTv = finder.castView(finder.findRequiredView(source, R.id.illlegal_put_date_tv, "field 'illlegalPutDateTv'"), R.id.illlegal_put_date_tv, "field 'illlegalPutDateTv'");
        // The divider stays a plain View, so no cast is needed.
        target.baseLine = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    }

    @Override
    public void unbind(T target) {
        target.illlegalPutDepartmentTv = null;
        target.illlegalPutReasonTv = null;
        target.illlegalPutDateTv = null;
        target.baseLine = null;
    }
}

/*
 * Binds the seven child views of one staff row into the fields of a
 * StaffListAdapter.StaffViewHolder and clears them again in unbind. bind looks up each required id
 * under source and casts it to the field's declared type. baseLine is kept as a plain View, so it
 * needs no cast. The holder's constructor starts this binding through ButterKnife.bind, so every
 * field is set before getView reads it.
 */
package com.talnotra.skyeye.detail.datadimension.staff;

import android.view.View;

import com.talnotra.skyeye.R;

public class StaffListAdapter$StaffViewHolder$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.staff.StaffListAdapter.StaffViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A row layout missing any of these ids fails here with the quoted field name, instead of
        // leaving a null field for getView to hit.
        view = finder.findRequiredView(source, R.id.staff_name_tv, "field 'staffNameTv'");
        target.staffNameTv = finder.castView(view, R.id.staff_name_tv, "field 'staffNameTv'");
        view = finder.findRequiredView(source, R.id.staff_post_tv, "field 'staffPostTv'");
        target.staffPostTv = finder.castView(view, R.id.staff_post_tv, "field 'staffPostTv'");
        view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
        target.baseLine = view;
        view = finder.findRequiredView(source, R.id.look_at_all, "field 'lookAtAll'");
        target.lookAtAll = finder.castView(view, R.id.look_at_all, "field 'lookAtAll'");
        view = finder.findRequiredView(source, R.id.holderinfo_report_tv, "field 'holderinfoReportTv'");
        target.holderinfoReportTv = finder.castView(view, R.id.holderinfo_report_tv, "field 'holderinfoReportTv'");
        view = finder.findRequiredView(source, R.id.staff_head_sdv, "field 'staffheadsdv'");
        target.staffheadsdv = finder.castView(view, R.id.staff_head_sdv, "field 'staffheadsdv'");
        view = finder.findRequiredView(source, R.id.staff_head_tv, "field 'staffheadtv'");
        target.staffheadtv = finder.castView(view, R.id.staff_head_tv, "field 'staffheadtv'");
    }

    @Override
    public void unbind(T target) {
        target.staffNameTv = null;
        target.staffPostTv = null;
        target.baseLine = null;
        target.lookAtAll = null;
        target.holderinfoReportTv = null;
        target.staffheadsdv = null;
        target.staffheadtv = null;
    }
}

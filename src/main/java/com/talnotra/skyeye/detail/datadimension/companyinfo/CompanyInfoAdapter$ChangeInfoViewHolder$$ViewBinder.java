/*
 * Binds eight views of a change-record row into ChangeInfoViewHolder and releases them again. bind
 * finds each id under source, casts six of the views to their field types and stores two as plain
 * View. A missing id stops bind at that line. unbind nulls all eight fields, so the holder has to
 * be bound again before its fields are read.
 */
package com.talnotra.skyeye.detail.datadimension.companyinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class CompanyInfoAdapter$ChangeInfoViewHolder$$ViewBinder<T extends CompanyInfoAdapter.ChangeInfoViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_change_num, "field 'tvChangeNum'");
        target.tvChangeNum = finder.castView(view, R.id.tv_change_num, "field 'tvChangeNum'");
        view = finder.findRequiredView(source, R.id.tv_change_time, "field 'tvChangeTime'");
        target.tvChangeTime = finder.castView(view, R.id.tv_change_time, "field 'tvChangeTime'");
        view = finder.findRequiredView(source, R.id.tv_change_content, "field 'tvChangeContent'");
        target.tvChangeContent = finder.castView(view, R.id.tv_change_content, "field 'tvChangeContent'");
        view = finder.findRequiredView(source, R.id.tv_change_before, "field 'tvChangeBefore'");
        target.tvChangeBefore = finder.castView(view, R.id.tv_change_before, "field 'tvChangeBefore'");
        view = finder.findRequiredView(source, R.id.tv_change_after, "field 'tvChangeAfter'");
        target.tvChangeAfter = finder.castView(view, R.id.tv_change_after, "field 'tvChangeAfter'");
        // vLine and TopLine skip castView, so any View class found under these ids is accepted.
        view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.vLine = view;
        view = finder.findRequiredView(source, R.id.top_line, "field 'TopLine'");
        target.TopLine = view;
        // top_line and look_at_all are also bound by the BranchViewHolder binder, so both row
        // layouts must contain these ids.
        view = finder.findRequiredView(source, R.id.look_at_all, "field 'lookAtAll'");
        target.lookAtAll = finder.castView(view, R.id.look_at_all, "field 'lookAtAll'");
    }

    /**
     * unbind nulls the fields in the same order bind set them. It needs only the target.
     */
    @Override
    public void unbind(T target) {
        target.tvChangeNum = null;
        target.tvChangeTime = null;
        target.tvChangeContent = null;
        target.tvChangeBefore = null;
        target.tvChangeAfter = null;
        target.vLine = null;
        target.TopLine = null;
        target.lookAtAll = null;
    }
}

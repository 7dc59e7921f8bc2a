/*
 * Binds three views of a branch row into BranchViewHolder. Two are cast to their field types and
 * one is stored as a plain View, and unbind nulls all three fields.
 */
package com.talnotra.skyeye.detail.datadimension.companyinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class CompanyInfoAdapter$BranchViewHolder$$ViewBinder<T extends CompanyInfoAdapter.BranchViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.branch_name_tv, "field 'branchNameTv'");
        target.branchNameTv = finder.castView(view, R.id.branch_name_tv, "field 'branchNameTv'");
        view = finder.findRequiredView(source, R.id.look_at_all, "field 'lookAtAll'");
        target.lookAtAll = finder.castView(view, R.id.look_at_all, "field 'lookAtAll'");
        // There is no castView here: the found view is assigned directly, so the field must accept
        // a plain View and no type check is made on it.
        view = finder.findRequiredView(source, R.id.top_line, "field 'TopLine'");
        target.TopLine = view;
    }

    @Override
    public void unbind(T target) {
        target.branchNameTv = null;
        target.lookAtAll = null;
        target.TopLine = null;
    }
}

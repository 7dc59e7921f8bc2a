/*
 * Binds the views of the DisMoreFragment layout to that fragment's fields and routes clicks on the
 * commit button to the fragment's onClick. unbind clears the same fields. bind needs an inflated
 * layout, because every lookup is required. Clearing the fields in unbind means the fragment holds
 * no view references once its view is gone.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class DisMoreFragment$$ViewBinder<T extends DisMoreFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source. The description string
        // names both the field and the method, so the failure says which binding broke.
        view = finder.findRequiredView(source, R.id.more_commit, "field 'moreCommit' and method 'onClick'");
        target.moreCommit = finder.castView(view, R.id.more_commit, "field 'moreCommit'");
        // ButterKnife's debouncing listener filters out rapid repeat clicks, then calls
        // target.onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // castView casts the found view to the field's declared type, so a view of another type at
        // this id fails here at bind time.
        target.bottomLl = finder.castView(finder.findRequiredView(source, R.id.bottom_ll, "field 'bottomLl'"), R.id.bottom_ll, "field 'bottomLl'");
        target.gvMoreAssets = finder.castView(finder.findRequiredView(source, R.id.gv_more_assets, "field 'gvMoreAssets'"), R.id.gv_more_assets, "field 'gvMoreAssets'");
        target.tvZcnx = finder.castView(finder.findRequiredView(source, R.id.tv_zcnx, "field 'tvZcnx'"), R.id.tv_zcnx, "field 'tvZcnx'");
        target.gvMoreYear = finder.castView(finder.findRequiredView(source, R.id.gv_more_year, "field 'gvMoreYear'"), R.id.gv_more_year, "field 'gvMoreYear'");
        target.tvQyzt = finder.castView(finder.findRequiredView(source, R.id.tv_qyzt, "field 'tvQyzt'"), R.id.tv_qyzt, "field 'tvQyzt'");
        target.gvComState = finder.castView(finder.findRequiredView(source, R.id.gv_com_state, "field 'gvComState'"), R.id.gv_com_state, "field 'gvComState'");
        target.tvZblx = finder.castView(finder.findRequiredView(source, R.id.tv_zblx, "field 'tvZblx'"), R.id.tv_zblx, "field 'tvZblx'");
        target.gvCapitalType = finder.castView(finder.findRequiredView(source, R.id.gv_capital_type, "field 'gvCapitalType'"), R.id.gv_capital_type, "field 'gvCapitalType'");
        target.rlMoreBg = finder.castView(finder.findRequiredView(source, R.id.rl_more_bg, "field 'rlMoreBg'"), R.id.rl_more_bg, "field 'rlMoreBg'");
        target.rlMore = finder.castView(finder.findRequiredView(source, R.id.rl_more, "field 'rlMore'"), R.id.rl_more, "field 'rlMore'");
    }

    @Override
    public void unbind(T target) {
        // These assignments mirror bind field by field, so no view stays referenced after
        // ButterKnife.unbind runs in onDestroyView.
        target.moreCommit = null;
        target.bottomLl = null;
        target.gvMoreAssets = null;
        target.tvZcnx = null;
        target.gvMoreYear = null;
        target.tvQyzt = null;
        target.gvComState = null;
        target.tvZblx = null;
        target.gvCapitalType = null;
        target.rlMoreBg = null;
        target.rlMore = null;
    }
}

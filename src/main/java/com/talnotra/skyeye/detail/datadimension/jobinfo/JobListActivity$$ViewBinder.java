/*
 * Binds JobListActivity's four view fields to views found in source by id, and sends clicks on the
 * retry, back and logo views to the activity's onClick. unbind clears the same fields again, and
 * they stay null until bind has run.
 */
package com.talnotra.skyeye.detail.datadimension.jobinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class JobListActivity$$ViewBinder<T extends JobListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is missing, and castView
        // turns the found View into the field's declared type.
        target.appTitleName = finder.castView((View) finder.findRequiredView(source, R.id.app_title_name,
                //标题
                "field 'appTitleName'"), R
                .id.app_title_name, "field 'appTitleName'");
        target.joblistPtr = finder.castView((View) finder.findRequiredView(source, R.id.joblist_ptr,
                "field 'joblistPtr'"), R
                .id.joblist_ptr, "field 'joblistPtr'");

        //空数据
        target.emptyContentIv = finder.castView((View) finder.findRequiredView(source, R.id.empty_content_iv,
                "field 'emptyContentIv'"), R.id.empty_content_iv, "field 'emptyContentIv'");

        //联网失败
        View view = (View) finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' " +
                "and method 'onClick'");
        target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
        // The debouncing listener lets through one click per frame, so a double tap reaches
        // target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back and logo views get only a listener and no field, so the one local view variable
        // is reused for each lookup.
        view = (View) finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields set in bind are cleared here; the click listeners stay on their views.
        target.appTitleName = null;
        target.joblistPtr = null;
        target.emptyContentIv = null;
        target.noNetwork = null;
    }
}

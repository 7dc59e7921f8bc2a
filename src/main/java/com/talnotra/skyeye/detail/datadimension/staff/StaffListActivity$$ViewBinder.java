/*
 * Binds the staff list screen's views from its layout into the activity's fields and routes three
 * clicks to the activity's single onClick handler. bind looks up each required view by id, casts
 * it to the field's type, and attaches a click listener to the no-network image and the two
 * title-bar controls. unbind clears the four fields so the activity stops holding its views. bind
 * must run before the activity touches any of these fields.
 */
package com.talnotra.skyeye.detail.datadimension.staff;

import android.view.View;

import com.talnotra.skyeye.R;

public class StaffListActivity$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.staff.StaffListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so a
        // renamed id shows up here rather than as a later null field.
        view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
        target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
        view = finder.findRequiredView(source, R.id.staff_ptr, "field 'staffPtr'");
        target.staffPtr = finder.castView(view, R.id.staff_ptr, "field 'staffPtr'");
        view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
        target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
        // This view is both a field and a click target, which is why its description names both.
        view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
        target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap on the
        // retry image starts one reload, not two.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The back and logo controls get listeners but no fields, so unbind has nothing to clear
        // for them.
        view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.appTitleName = null;
        target.staffPtr = null;
        target.emptyContentIv = null;
        target.noNetwork = null;
    }
}

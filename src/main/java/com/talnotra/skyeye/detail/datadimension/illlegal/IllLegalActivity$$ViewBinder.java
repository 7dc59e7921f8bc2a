/*
 * Binds the activity's title text, pull-to-refresh list, empty-content image and no-network image
 * to their fields. Clicks on the no-network image, the back button and the logo are all routed to
 * target.onClick. Each listener is a DebouncingOnClickListener that forwards through doClick.
 * unbind clears the four fields but does not remove the listeners.
 */
package com.talnotra.skyeye.detail.datadimension.illlegal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class IllLegalActivity$$ViewBinder<T extends IllLegalActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
        target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
        view = finder.findRequiredView(source, R.id.illlegal_ptr, "field 'illlegalPtr'");
        target.illlegalPtr = finder.castView(view, R.id.illlegal_ptr, "field 'illlegalPtr'");
        view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
        target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
        // The no-network view is both a field and a click source, so one lookup serves both, and
        // the description names both for the missing-view error.
        view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
        target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Back and logo are click-only, so no field keeps them.
        view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override public void unbind(T target) {
        target.appTitleName = null;
        target.illlegalPtr = null;
        target.emptyContentIv = null;
        target.noNetwork = null;
    }
}

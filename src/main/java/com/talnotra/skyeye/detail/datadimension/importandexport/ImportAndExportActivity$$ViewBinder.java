/*
 * Connects ImportAndExportActivity's annotated view fields to the views in its layout, and routes
 * taps on the back icon, the logo and the no-network image to the activity's onViewClicked method.
 * bind looks up each id, casts the view to the field's type and assigns it to the target. unbind
 * clears the same eight fields, so the activity no longer holds the views.
 */
package com.talnotra.skyeye.detail.datadimension.importandexport;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class ImportAndExportActivity$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.importandexport.ImportAndExportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description in its message when the id is absent,
        // so every id looked up here must exist in the bound layout.
        view = finder.findRequiredView(source, R.id.app_title_back, "field 'appTitleBack' and method 'onViewClicked'");
        target.appTitleBack = finder.castView(view, R.id.app_title_back, "field 'appTitleBack'");
        // DebouncingOnClickListener suppresses rapid repeat clicks. The raw view is passed on so
        // that onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
        target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
        view = finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo' and method 'onViewClicked'");
        target.appTitleLogo = finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.app_title, "field 'appTitle'");
        target.appTitle = finder.castView(view, R.id.app_title, "field 'appTitle'");
        view = finder.findRequiredView(source, R.id.import_detail_elv, "field 'importDetailElv'");
        target.importDetailElv = finder.castView(view, R.id.import_detail_elv, "field 'importDetailElv'");
        view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
        target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
        // The no-network image is clickable because onViewClicked treats a tap on it as a retry of
        // the request.
        view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onViewClicked'");
        target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.import_content_rl, "field 'importContentRl'");
        target.importContentRl = finder.castView(view, R.id.import_content_rl, "field 'importContentRl'");
    }

    /**
     * Nulls exactly the fields that bind set. The click listeners stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.appTitleBack = null;
        target.appTitleName = null;
        target.appTitleLogo = null;
        target.appTitle = null;
        target.importDetailElv = null;
        target.emptyContentIv = null;
        target.noNetwork = null;
        target.importContentRl = null;
    }
}

/*
 * Wires the list screen's views and clicks. bind looks up each required view in the source, casts
 * it into the matching field of the target, and attaches debouncing click listeners. Every
 * listener forwards to the target's single onClick, which then branches on the view id. unbind
 * clears the seven stored fields but leaves the listeners attached to their views.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_abnormal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class RiskAbnormalListActivity$$ViewBinder<T extends RiskAbnormalListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
        target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
        view = finder.findRequiredView(source, R.id.disk_all_ptr, "field 'diskAllPtr'");
        target.diskAllPtr = finder.castView(view, R.id.disk_all_ptr, "field 'diskAllPtr'");
        view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
        target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
        // no_network is both a stored field and a click target, so one lookup serves the field and
        // the listener. The description names both, for the error raised if the view is missing.
        view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
        target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.correlation_company_ll, "field 'correlationCompanyLl'");
        target.correlationCompanyLl = finder.castView(view, R.id.correlation_company_ll, "field 'correlationCompanyLl'");
        // company_name_tv is handled like no_network: one lookup feeds both the stored field and
        // the click listener.
        view = finder.findRequiredView(source, R.id.company_name_tv, "field 'companyNameTv' and method 'onClick'");
        target.companyNameTv = finder.castView(view, R.id.company_name_tv, "field 'companyNameTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.top_view, "field 'topView'");
        // topView is declared as a plain View, so it is stored without a cast.
        target.topView = view;
        // The back and logo views are looked up only to receive listeners. No field keeps them, so
        // unbind does not touch them.
        view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.appTitleName = null;
        target.diskAllPtr = null;
        target.emptyContentIv = null;
        target.noNetwork = null;
        target.correlationCompanyLl = null;
        target.companyNameTv = null;
        target.topView = null;
    }
}

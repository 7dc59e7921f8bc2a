/*
 * Binds the equity-pledge screen's six view fields by resource id. It routes clicks on no_network,
 * company_name_tv, app_title_back and app_title_logo to the activity's onClick through
 * DebouncingOnClickListener, which drops repeat clicks that arrive before it re-enables on a later
 * main-thread pass. unbind clears the fields but leaves the listeners on the views.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_equity_pledge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class RiskEquityPledgeActivity$$ViewBinder<T extends RiskEquityPledgeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
        target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
        view = finder.findRequiredView(source, R.id.disk_all_ptr, "field 'diskAllPtr'");
        target.diskAllPtr = finder.castView(view, R.id.disk_all_ptr, "field 'diskAllPtr'");
        view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
        target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
        // This view is both a bound field and a click source, so the description string names both
        // for the error ButterKnife raises when the id is missing.
        view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
        target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.correlation_company_ll, "field 'correlationCompanyLl'");
        target.correlationCompanyLl = finder.castView(view, R.id.correlation_company_ll, "field 'correlationCompanyLl'");
        view = finder.findRequiredView(source, R.id.company_name_tv, "field 'companyNameTv' and method 'onClick'");
        target.companyNameTv = finder.castView(view, R.id.company_name_tv, "field 'companyNameTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The back and logo views are looked up only to attach a listener and are stored in no
        // field.
        view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared. Clicks on views that are still attached would still reach
        // target.onClick.
        target.appTitleName = null;
        target.diskAllPtr = null;
        target.emptyContentIv = null;
        target.noNetwork = null;
        target.correlationCompanyLl = null;
        target.companyNameTv = null;
    }

}

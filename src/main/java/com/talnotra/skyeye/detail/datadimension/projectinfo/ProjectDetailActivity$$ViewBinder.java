/*
 * Binds ProjectDetailActivity's annotated view fields to the views in its layout and wires three
 * click targets to the activity's onViewClicked. bind looks up each id in the source, casts it to
 * the field's type and stores it. The back button and logo get listeners only, while the
 * no-network image is both stored and clickable. unbind clears the stored fields afterwards.
 */
package com.talnotra.skyeye.detail.datadimension.projectinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class ProjectDetailActivity$$ViewBinder<T extends ProjectDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails, naming the field in its message, if the layout has no view with that
        // id, so the layout must contain every id listed here.
        target.appTitleName = finder.castView((View) finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"),
                R.id.app_title_name, "field 'appTitleName'");
        target.projectDetailYearTv = finder.castView((View) finder.findRequiredView(source, R.id.project_detail_year_tv,
                "field 'projectDetailYearTv'"), R.id.project_detail_year_tv, "field 'projectDetailYearTv'");
        target.projectDetailIncomeTv = finder.castView((View) finder.findRequiredView(source, R.id.project_detail_income_tv,
                "field 'projectDetailIncomeTv'"), R.id.project_detail_income_tv, "field 'projectDetailIncomeTv'");
        target.projectDetailExpenditureTv = finder.castView((View) finder.findRequiredView(source, R.id.project_detail_expenditure_tv,
                "field 'projectDetailExpenditureTv'"), R.id.project_detail_expenditure_tv, "field 'projectDetailExpenditureTv'");
        target.projectDetailFieldTv = finder.castView((View) finder.findRequiredView(source, R.id.project_detail_field_tv,
                "field 'projectDetailFieldTv'"), R.id.project_detail_field_tv, "field 'projectDetailFieldTv'");
        target.projectDetailRegionTv = finder.castView((View) finder.findRequiredView(source, R.id.project_detail_region_tv,
                "field 'projectDetailRegionTv'"), R.id.project_detail_region_tv, "field 'projectDetailRegionTv'");
        target.projectDetailFundUseTv = finder.castView((View) finder.findRequiredView(source, R.id.project_detail_fund_use_tv,
                "field 'projectDetailFundUseTv'"), R.id.project_detail_fund_use_tv, "field 'projectDetailFundUseTv'");
        target.projectDetailGroupTv = finder.castView((View) finder.findRequiredView(source, R.id.project_detail_group_tv,
                "field 'projectDetailGroupTv'"), R.id.project_detail_group_tv, "field 'projectDetailGroupTv'");
        target.projectDetailOverviewTv = finder.castView((View) finder.findRequiredView(source, R.id.project_detail_overview_tv,
                "field 'projectDetailOverviewTv'"), R.id.project_detail_overview_tv, "field 'projectDetailOverviewTv'");
        target.llListContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_list_container, "field 'llListContainer'"),
                R.id.ll_list_container, "field 'llListContainer'");
        target.loadingLayout = finder.castView((View) finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'"), R.id
                .loading_layout, "field 'loadingLayout'");
        target.loadingView = finder.castView((View) finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id
                .loading_view, "field 'loadingView'");
        // One local variable is reused for the three views that receive click listeners.
        View view;
        // nonet_view is looked up once and used twice, as the nonetView field and as a click
        // target, which is why its description names both.
        view = (View) finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onViewClicked'");
        target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
        // ButterKnife's debouncing listener ignores a repeat click arriving before the previous
        // one has been handled, so double taps run doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners forward to the same method, which tells the sources apart by
                // view id.
                target.onViewClicked(p0);
            }
        });
        target.scProjectContent = finder.castView((View) finder.findRequiredView(source, R.id.sc_project_content, "field 'scProjectContent'"),
                R.id.sc_project_content, "field 'scProjectContent'");
        target.llInsc = finder.castView((View) finder.findRequiredView(source, R.id.ll_insc, "field 'llInsc'"), R.id.ll_insc, "field 'llInsc'");
        target.projectDetailTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.project_detail_title_tv,
                "field 'projectDetailTitleTv'"), R.id.project_detail_title_tv, "field 'projectDetailTitleTv'");
        // The back button is not kept in a field; it only receives a listener.
        view = (View) finder.findRequiredView(source, R.id.app_title_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The logo is also listener-only and forwards to onViewClicked, which opens the main
        // screen for this id.
        view = (View) finder.findRequiredView(source, R.id.app_title_logo, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind nulls all sixteen fields set in bind.
        target.appTitleName = null;
        target.projectDetailYearTv = null;
        target.projectDetailIncomeTv = null;
        target.projectDetailExpenditureTv = null;
        target.projectDetailFieldTv = null;
        target.projectDetailRegionTv = null;
        target.projectDetailFundUseTv = null;
        target.projectDetailGroupTv = null;
        target.projectDetailOverviewTv = null;
        target.llListContainer = null;
        target.loadingLayout = null;
        target.loadingView = null;
        target.nonetView = null;
        target.scProjectContent = null;
        target.llInsc = null;
        target.projectDetailTitleTv = null;
    }
}

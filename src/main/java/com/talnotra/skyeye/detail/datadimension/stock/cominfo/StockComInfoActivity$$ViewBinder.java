/*
 * Wires the stock company-info screen's views and clicks for ButterKnife. bind looks up each
 * required view by id in the source, casts it to its field's type and stores it on the activity.
 * The no-network image, the title back button and the title logo also get debounced click
 * listeners that pass the clicked view to the activity's onClick(View). unbind nulls only the
 * stored fields, so those three listeners stay attached to their views.
 */
package com.talnotra.skyeye.detail.datadimension.stock.cominfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

/**
 * T is the activity or a subclass, so the same binder fills the inherited package-visible fields
 * of any subclass.
 */
public class StockComInfoActivity$$ViewBinder<T extends StockComInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws when the id is absent from the layout, and the quoted text names
        // the field or method in that error. A renamed or deleted view therefore fails at bind
        // time instead of surfacing later as a null field.
        view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
        target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
        view = finder.findRequiredView(source, R.id.qualification_detail_device_name_tv, "field 'qualificationDetailDeviceNameTv'");
        target.qualificationDetailDeviceNameTv = finder.castView(view, R.id.qualification_detail_device_name_tv, "field 'qualificationDetailDeviceNameTv'");
        view = finder.findRequiredView(source, R.id.stock_cominfo_eng_name_tv, "field 'stockCominfoEngNameTv'");
        target.stockCominfoEngNameTv = finder.castView(view, R.id.stock_cominfo_eng_name_tv, "field 'stockCominfoEngNameTv'");
        view = finder.findRequiredView(source, R.id.stock_cominfo_used_name_tv, "field 'stockCominfoUsedNameTv'");
        target.stockCominfoUsedNameTv = finder.castView(view, R.id.stock_cominfo_used_name_tv, "field 'stockCominfoUsedNameTv'");
        view = finder.findRequiredView(source, R.id.stock_cominfo_industry_tv, "field 'stockCominfoIndustryTv'");
        target.stockCominfoIndustryTv = finder.castView(view, R.id.stock_cominfo_industry_tv, "field 'stockCominfoIndustryTv'");
        view = finder.findRequiredView(source, R.id.stock_cominfo_business_tv, "field 'stockCominfoBusinessTv'");
        target.stockCominfoBusinessTv = finder.castView(view, R.id.stock_cominfo_business_tv, "field 'stockCominfoBusinessTv'");
        view = finder.findRequiredView(source, R.id.stock_cominfo_chairman_tv, "field 'stockCominfoChairmanTv'");
        target.stockCominfoChairmanTv = finder.castView(view, R.id.stock_cominfo_chairman_tv, "field 'stockCominfoChairmanTv'");
        view = finder.findRequiredView(source, R.id.stock_cominfo_secretaries_tv, "field 'stockCominfoSecretariesTv'");
        target.stockCominfoSecretariesTv = finder.castView(view, R.id.stock_cominfo_secretaries_tv, "field 'stockCominfoSecretariesTv'");
        view = finder.findRequiredView(source, R.id.stock_cominfo_legal_tv, "field 'stockCominfoLegalTv'");
        target.stockCominfoLegalTv = finder.castView(view, R.id.stock_cominfo_legal_tv, "field 'stockCominfoLegalTv'");
        view = finder.findRequiredView(source, R.id.stock_cominfo_generalmanager_tv, "field 'stockCominfoGeneralmanagerTv'");
        target.stockCominfoGeneralmanagerTv = finder.castView(view, R.id.stock_cominfo_generalmanager_tv, "field 'stockCominfoGeneralmanagerTv'");
        view = finder.findRequiredView(source, R.id.stock_cominfo_reg_capital_tv, "field 'stockCominfoRegCapitalTv'");
        target.stockCominfoRegCapitalTv = finder.castView(view, R.id.stock_cominfo_reg_capital_tv, "field 'stockCominfoRegCapitalTv'");
        view = finder.findRequiredView(source, R.id.stock_cominfo_employees_num_tv, "field 'stockCominfoEmployeesNumTv'");
        target.stockCominfoEmployeesNumTv = finder.castView(view, R.id.stock_cominfo_employees_num_tv, "field 'stockCominfoEmployeesNumTv'");
        view = finder.findRequiredView(source, R.id.stock_cominfo_controlling_shareholder_tv, "field 'stockCominfoControllingShareholderTv'");
        target.stockCominfoControllingShareholderTv = finder.castView(view, R.id.stock_cominfo_controlling_shareholder_tv, "field 'stockCominfoControllingShareholderTv'");
        view = finder.findRequiredView(source, R.id.stock_cominfo_actual_controller_tv, "field 'stockCominfoActualControllerTv'");
        target.stockCominfoActualControllerTv = finder.castView(view, R.id.stock_cominfo_actual_controller_tv, "field 'stockCominfoActualControllerTv'");
        view = finder.findRequiredView(source, R.id.stock_cominfo_final_controller_tv, "field 'stockCominfoFinalControllerTv'");
        target.stockCominfoFinalControllerTv = finder.castView(view, R.id.stock_cominfo_final_controller_tv, "field 'stockCominfoFinalControllerTv'");
        // loadingView is cast to the SimpleDraweeView type declared on the field; a layout that
        // uses another widget under this id fails in castView.
        view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
        // This id serves both a field and the click handler, so one lookup feeds both the cast and
        // the listener; the message mentions both for the error case.
        view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onClick'");
        target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
        // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so a burst of
        // taps on the retry image does not start several loads at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
        // The back and logo buttons have no field. Their views are looked up only to attach the
        // listener, and onClick tells them apart by view id.
        view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Same listener setup as the back button; in the activity a logo click leads to goToMain.
        view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {

        // Only fields are cleared; the binder keeps no state of its own.
        target.appTitleName = null;
        target.qualificationDetailDeviceNameTv = null;
        target.stockCominfoEngNameTv = null;
        target.stockCominfoUsedNameTv = null;
        target.stockCominfoIndustryTv = null;
        target.stockCominfoBusinessTv = null;
        target.stockCominfoChairmanTv = null;
        target.stockCominfoSecretariesTv = null;
        target.stockCominfoLegalTv = null;
        target.stockCominfoGeneralmanagerTv = null;
        target.stockCominfoRegCapitalTv = null;
        target.stockCominfoEmployeesNumTv = null;
        target.stockCominfoControllingShareholderTv = null;
        target.stockCominfoActualControllerTv = null;
        target.stockCominfoFinalControllerTv = null;
        target.loadingView = null;
        target.nonetView = null;
        target.loadingLayout = null;
        target.emptyView = null;
    }
}

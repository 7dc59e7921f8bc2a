/*
 * Connects the views of the yearly finance detail layout to the activity's fields and sends taps
 * on eight views to the activity's single onViewClicked handler. bind looks up each id in source,
 * casts it to the field's type and stores it on target, attaching a click listener where the
 * activity asked for one. unbind clears the same fields afterwards, so the order of use is bind,
 * then the activity works with its fields, then unbind. Every lookup is required, so the layout
 * must contain every id listed here.
 */
package com.talnotra.skyeye.detail.datadimension.finaceyear;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

/**
 * The type parameter accepts FinanceYearDetailActivity or any subclass, so a subclass still gets
 * these fields bound.
 */
public class FinanceYearDetailActivity$$ViewBinder<T extends FinanceYearDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a typed field and a listener, because the found
        // view is needed twice: once for castView and once for setOnClickListener.
        View view;
        // findRequiredView throws an IllegalStateException quoting this description when the id is
        // absent from source. The text names both the field and the method because this view is
        // used for both.
        view = finder.findRequiredView(source, R.id.item_overview_group_more_tv, "field 'itemOverviewGroupMoreTv' and method 'onViewClicked'");
        // castView throws if the view found under this id is not the declared type of the field,
        // and the message names the field.
        target.itemOverviewGroupMoreTv = finder.castView(view, R.id.item_overview_group_more_tv, "field 'itemOverviewGroupMoreTv'");
        // The listener captures the final target, so it refers to the activity passed to this bind
        // call. DebouncingOnClickListener drops a click that arrives while an earlier click among
        // all such listeners is still waiting to be re-enabled on the next main-thread frame. As a
        // result, two taps on different buttons in the same frame deliver only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener in this method calls the same handler, and the activity tells the
                // views apart with getId.
                target.onViewClicked(clicked);
            }
        });
        // Views that only display values get no listener, so the lookup and the cast happen in one
        // expression and view is not reassigned.
        target.financialSituationNetAssetsTv = finder.castView(finder.findRequiredView(source, R.id.financial_situation_net_assets_tv, "field 'financialSituationNetAssetsTv'"), R.id.financial_situation_net_assets_tv, "field 'financialSituationNetAssetsTv'");
        target.financialSituationAnnualIncomeTv = finder.castView(finder.findRequiredView(source, R.id.financial_situation_annual_income_tv, "field 'financialSituationAnnualIncomeTv'"), R.id.financial_situation_annual_income_tv, "field 'financialSituationAnnualIncomeTv'");
        target.financialSituationAnnualExpenditureTv = finder.castView(finder.findRequiredView(source, R.id.financial_situation_annual_expenditure_tv, "field 'financialSituationAnnualExpenditureTv'"), R.id.financial_situation_annual_expenditure_tv, "field 'financialSituationAnnualExpenditureTv'");
        // Each section's "more" link follows the same find, cast and listen pattern as the
        // overview link above.
        view = finder.findRequiredView(source, R.id.item_balance_sheet_group_more_tv, "field 'itemBalanceSheetGroupMoreTv' and method 'onViewClicked'");
        target.itemBalanceSheetGroupMoreTv = finder.castView(view, R.id.item_balance_sheet_group_more_tv, "field 'itemBalanceSheetGroupMoreTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The eight balance sheet values are bound in the same order the activity fills them in
        // showDebt.
        target.balanceSheetTotalCurrentAssetsTv = finder.castView(finder.findRequiredView(source, R.id.balance_sheet_total_current_assets_tv, "field 'balanceSheetTotalCurrentAssetsTv'"), R.id.balance_sheet_total_current_assets_tv, "field 'balanceSheetTotalCurrentAssetsTv'");
        target.balanceSheetLongTermTotalInvestmentTv = finder.castView(finder.findRequiredView(source, R.id.balance_sheet_long_term_total_investment_tv, "field 'balanceSheetLongTermTotalInvestmentTv'"), R.id.balance_sheet_long_term_total_investment_tv, "field 'balanceSheetLongTermTotalInvestmentTv'");
        target.balanceSheetTotalFixedAssetsTv = finder.castView(finder.findRequiredView(source, R.id.balance_sheet_total_fixed_assets_tv, "field 'balanceSheetTotalFixedAssetsTv'"), R.id.balance_sheet_total_fixed_assets_tv, "field 'balanceSheetTotalFixedAssetsTv'");
        target.balanceSheetTotalCurrentLiabilitiesTv = finder.castView(finder.findRequiredView(source, R.id.balance_sheet_total_current_liabilities_tv, "field 'balanceSheetTotalCurrentLiabilitiesTv'"), R.id.balance_sheet_total_current_liabilities_tv, "field 'balanceSheetTotalCurrentLiabilitiesTv'");
        target.balanceSheetTotalLongTermLiabilitiesTv = finder.castView(finder.findRequiredView(source, R.id.balance_sheet_total_long_term_liabilities_tv, "field 'balanceSheetTotalLongTermLiabilitiesTv'"), R.id.balance_sheet_total_long_term_liabilities_tv, "field 'balanceSheetTotalLongTermLiabilitiesTv'");
        target.balanceSheetTotalIabilitiesTv = finder.castView(finder.findRequiredView(source, R.id.balance_sheet_total_iabilities_tv, "field 'balanceSheetTotalIabilitiesTv'"), R.id.balance_sheet_total_iabilities_tv, "field 'balanceSheetTotalIabilitiesTv'");
        target.balanceSheetTotalNetAssetsTv = finder.castView(finder.findRequiredView(source, R.id.balance_sheet_total_net_assets_tv, "field 'balanceSheetTotalNetAssetsTv'"), R.id.balance_sheet_total_net_assets_tv, "field 'balanceSheetTotalNetAssetsTv'");
        target.balanceSheetTotalLiabilitiesAndNetAssetsTv = finder.castView(finder.findRequiredView(source, R.id.balance_sheet_total_liabilities_and_net_assets_tv, "field 'balanceSheetTotalLiabilitiesAndNetAssetsTv'"), R.id.balance_sheet_total_liabilities_and_net_assets_tv, "field 'balanceSheetTotalLiabilitiesAndNetAssetsTv'");
        // The id and the field keep the spelling "buniness", which must match the layout and the
        // activity field exactly.
        view = finder.findRequiredView(source, R.id.item_buniness_group_more_tv, "field 'itemBuninessGroupMoreTv' and method 'onViewClicked'");
        target.itemBuninessGroupMoreTv = finder.castView(view, R.id.item_buniness_group_more_tv, "field 'itemBuninessGroupMoreTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.buninessIncomeTotalTv = finder.castView(finder.findRequiredView(source, R.id.buniness_income_total_tv, "field 'buninessIncomeTotalTv'"), R.id.buniness_income_total_tv, "field 'buninessIncomeTotalTv'");
        target.buninessCostTotalTv = finder.castView(finder.findRequiredView(source, R.id.buniness_cost_total_tv, "field 'buninessCostTotalTv'"), R.id.buniness_cost_total_tv, "field 'buninessCostTotalTv'");
        view = finder.findRequiredView(source, R.id.item_largedonation_group_more_tv, "field 'itemLargedonationGroupMoreTv' and method 'onViewClicked'");
        target.itemLargedonationGroupMoreTv = finder.castView(view, R.id.item_largedonation_group_more_tv, "field 'itemLargedonationGroupMoreTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The large-donation value views are bound even when the activity later hides their
        // container and shows the empty label instead.
        target.largedonationDonorTv = finder.castView(finder.findRequiredView(source, R.id.largedonation_donor_tv, "field 'largedonationDonorTv'"), R.id.largedonation_donor_tv, "field 'largedonationDonorTv'");
        target.largedonationDonationAmountTv = finder.castView(finder.findRequiredView(source, R.id.largedonation_donation_amount_tv, "field 'largedonationDonationAmountTv'"), R.id.largedonation_donation_amount_tv, "field 'largedonationDonationAmountTv'");
        target.largedonationDonationUseTv = finder.castView(finder.findRequiredView(source, R.id.largedonation_donation_use_tv, "field 'largedonationDonationUseTv'"), R.id.largedonation_donation_use_tv, "field 'largedonationDonationUseTv'");
        view = finder.findRequiredView(source, R.id.item_entrust_group_more_tv, "field 'itemEntrustGroupMoreTv' and method 'onViewClicked'");
        target.itemEntrustGroupMoreTv = finder.castView(view, R.id.item_entrust_group_more_tv, "field 'itemEntrustGroupMoreTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.entrustOrganizationTv = finder.castView(finder.findRequiredView(source, R.id.entrust_organization_tv, "field 'entrustOrganizationTv'"), R.id.entrust_organization_tv, "field 'entrustOrganizationTv'");
        target.entrustAmountTv = finder.castView(finder.findRequiredView(source, R.id.entrust_amount_tv, "field 'entrustAmountTv'"), R.id.entrust_amount_tv, "field 'entrustAmountTv'");
        target.entrustDeadlineTv = finder.castView(finder.findRequiredView(source, R.id.entrust_deadline_tv, "field 'entrustDeadlineTv'"), R.id.entrust_deadline_tv, "field 'entrustDeadlineTv'");
        target.entrustEarningsAmountTv = finder.castView(finder.findRequiredView(source, R.id.entrust_earnings_amount_tv, "field 'entrustEarningsAmountTv'"), R.id.entrust_earnings_amount_tv, "field 'entrustEarningsAmountTv'");
        target.entrustRecycleAmountTv = finder.castView(finder.findRequiredView(source, R.id.entrust_recycle_amount_tv, "field 'entrustRecycleAmountTv'"), R.id.entrust_recycle_amount_tv, "field 'entrustRecycleAmountTv'");
        // appTitleName shows the year title. The loading, no-network and container views bound
        // here are the ones the activity passes to setLoadingViews.
        target.appTitleName = finder.castView(finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
        target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
        // nonet_view is both a field and a clickable view, and a tap on it makes the activity
        // request the data again.
        view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onViewClicked'");
        target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.loadingLayout = finder.castView(finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'"), R.id.loading_layout, "field 'loadingLayout'");
        // The two section containers and their empty-state labels are swapped by the activity when
        // a section has no rows.
        target.llLargedonation = finder.castView(finder.findRequiredView(source, R.id.ll_largedonation, "field 'llLargedonation'"), R.id.ll_largedonation, "field 'llLargedonation'");
        target.itemLargedonationEmpty = finder.castView(finder.findRequiredView(source, R.id.item_largedonation_empty, "field 'itemLargedonationEmpty'"), R.id.item_largedonation_empty, "field 'itemLargedonationEmpty'");
        target.llEntrust = finder.castView(finder.findRequiredView(source, R.id.ll_entrust, "field 'llEntrust'"), R.id.ll_entrust, "field 'llEntrust'");
        target.itemEntrustEmpty = finder.castView(finder.findRequiredView(source, R.id.item_entrust_empty, "field 'itemEntrustEmpty'"), R.id.item_entrust_empty, "field 'itemEntrustEmpty'");
        // The back and logo views have no fields, only listeners. That is why the description
        // mentions only the method, and why unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.app_title_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Sets each field assigned in bind back to null so the activity stops referring to these
     * views. The click listeners attached in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order they were assigned in bind, which makes it easy to
        // check that both lists match when a view is added.
        target.itemOverviewGroupMoreTv = null;
        target.financialSituationNetAssetsTv = null;
        target.financialSituationAnnualIncomeTv = null;
        target.financialSituationAnnualExpenditureTv = null;
        target.itemBalanceSheetGroupMoreTv = null;
        target.balanceSheetTotalCurrentAssetsTv = null;
        target.balanceSheetLongTermTotalInvestmentTv = null;
        target.balanceSheetTotalFixedAssetsTv = null;
        target.balanceSheetTotalCurrentLiabilitiesTv = null;
        target.balanceSheetTotalLongTermLiabilitiesTv = null;
        target.balanceSheetTotalIabilitiesTv = null;
        target.balanceSheetTotalNetAssetsTv = null;
        target.balanceSheetTotalLiabilitiesAndNetAssetsTv = null;
        target.itemBuninessGroupMoreTv = null;
        target.buninessIncomeTotalTv = null;
        target.buninessCostTotalTv = null;
        target.itemLargedonationGroupMoreTv = null;
        target.largedonationDonorTv = null;
        target.largedonationDonationAmountTv = null;
        target.largedonationDonationUseTv = null;
        target.itemEntrustGroupMoreTv = null;
        target.entrustOrganizationTv = null;
        target.entrustAmountTv = null;
        target.entrustDeadlineTv = null;
        target.entrustEarningsAmountTv = null;
        target.entrustRecycleAmountTv = null;
        target.appTitleName = null;
        target.loadingView = null;
        target.nonetView = null;
        target.loadingLayout = null;
        target.llLargedonation = null;
        target.itemLargedonationEmpty = null;
        target.llEntrust = null;
        target.itemEntrustEmpty = null;
    }
}

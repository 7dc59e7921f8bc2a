/*
 * Binds FinancialSituationActivity's views for ButterKnife. bind looks up the title view and
 * twelve financial-figure text views in source, stores each one in the matching activity field,
 * and sends clicks on the back and logo views to onViewClicked. unbind sets those thirteen fields
 * back to null but leaves both click listeners attached, so the activity must not read the fields
 * after unbind until bind runs again.
 */
package com.talnotra.skyeye.detail.datadimension.finaceyear;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class FinancialSituationActivity$$ViewBinder<T extends FinancialSituationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines works in two steps. It first requires the id in the layout and throws
    // with the quoted field name if the id is absent. It then casts the found view to the field's
    // type, and that cast fails if the element at that id is not a TextView.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    // The income figures follow in this order: net assets, annual, investment, service, government
    // grants, other and donation. Each id is looked up on its own, so the order of these pairs
    // does not change the result.
    view = finder.findRequiredView(source, R.id.financial_situation_net_assets_tv, "field 'financialSituationNetAssetsTv'");
    target.financialSituationNetAssetsTv = finder.castView(view, R.id.financial_situation_net_assets_tv, "field 'financialSituationNetAssetsTv'");
    view = finder.findRequiredView(source, R.id.financial_situation_annual_income_tv, "field 'financialSituationAnnualIncomeTv'");
    target.financialSituationAnnualIncomeTv = finder.castView(view, R.id.financial_situation_annual_income_tv, "field 'financialSituationAnnualIncomeTv'");
    view = finder.findRequiredView(source, R.id.financial_situation_invest_income_tv, "field 'financialSituationInvestIncomeTv'");
    target.financialSituationInvestIncomeTv = finder.castView(view, R.id.financial_situation_invest_income_tv, "field 'financialSituationInvestIncomeTv'");
    view = finder.findRequiredView(source, R.id.financial_situation_service_income_tv, "field 'financialSituationServiceIncomeTv'");
    target.financialSituationServiceIncomeTv = finder.castView(view, R.id.financial_situation_service_income_tv, "field 'financialSituationServiceIncomeTv'");
    view = finder.findRequiredView(source, R.id.financial_situation_government_grants_income_tv, "field 'financialSituationGovernmentGrantsIncomeTv'");
    target.financialSituationGovernmentGrantsIncomeTv = finder.castView(view, R.id.financial_situation_government_grants_income_tv, "field 'financialSituationGovernmentGrantsIncomeTv'");
    view = finder.findRequiredView(source, R.id.financial_situation_other_income_tv, "field 'financialSituationOtherIncomeTv'");
    target.financialSituationOtherIncomeTv = finder.castView(view, R.id.financial_situation_other_income_tv, "field 'financialSituationOtherIncomeTv'");
    view = finder.findRequiredView(source, R.id.financial_situation_donation_income_tv, "field 'financialSituationDonationIncomeTv'");
    target.financialSituationDonationIncomeTv = finder.castView(view, R.id.financial_situation_donation_income_tv, "field 'financialSituationDonationIncomeTv'");
    // The expenditure fields follow: the annual total first, then public welfare, wages,
    // administration and other.
    view = finder.findRequiredView(source, R.id.financial_situation_annual_expenditure_tv, "field 'financialSituationAnnualExpenditureTv'");
    target.financialSituationAnnualExpenditureTv = finder.castView(view, R.id.financial_situation_annual_expenditure_tv, "field 'financialSituationAnnualExpenditureTv'");
    view = finder.findRequiredView(source, R.id.financial_situation_public_welfare_expenditure_tv, "field 'financialSituationPublicWelfareExpenditureTv'");
    target.financialSituationPublicWelfareExpenditureTv = finder.castView(view, R.id.financial_situation_public_welfare_expenditure_tv, "field 'financialSituationPublicWelfareExpenditureTv'");
    view = finder.findRequiredView(source, R.id.financial_situation_wages_expenditure_tv, "field 'financialSituationWagesExpenditureTv'");
    target.financialSituationWagesExpenditureTv = finder.castView(view, R.id.financial_situation_wages_expenditure_tv, "field 'financialSituationWagesExpenditureTv'");
    view = finder.findRequiredView(source, R.id.financial_situation_administration_expenditure_tv, "field 'financialSituationAdministrationExpenditureTv'");
    target.financialSituationAdministrationExpenditureTv = finder.castView(view, R.id.financial_situation_administration_expenditure_tv, "field 'financialSituationAdministrationExpenditureTv'");
    view = finder.findRequiredView(source, R.id.financial_situation_other_expenditure_tv, "field 'financialSituationOtherExpenditureTv'");
    target.financialSituationOtherExpenditureTv = finder.castView(view, R.id.financial_situation_other_expenditure_tv, "field 'financialSituationOtherExpenditureTv'");
    // The back and logo views are click targets only, with no field. A layout missing either one
    // still fails bind through findRequiredView.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onViewClicked'");
    // Both listeners call the same onViewClicked, which decides what to do from the clicked view's
    // id. DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The listeners set in bind still hold the target, and ids
    // without a field have nothing to clear here.
    target.appTitleName = null;
    target.financialSituationNetAssetsTv = null;
    target.financialSituationAnnualIncomeTv = null;
    target.financialSituationInvestIncomeTv = null;
    target.financialSituationServiceIncomeTv = null;
    target.financialSituationGovernmentGrantsIncomeTv = null;
    target.financialSituationOtherIncomeTv = null;
    target.financialSituationDonationIncomeTv = null;
    target.financialSituationAnnualExpenditureTv = null;
    target.financialSituationPublicWelfareExpenditureTv = null;
    target.financialSituationWagesExpenditureTv = null;
    target.financialSituationAdministrationExpenditureTv = null;
    target.financialSituationOtherExpenditureTv = null;
  }
}

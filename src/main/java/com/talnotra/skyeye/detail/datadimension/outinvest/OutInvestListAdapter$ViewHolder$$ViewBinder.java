/*
 * Fills a list row holder's six text fields and its top divider from an inflated row view, in the
 * order the fields are declared. Each id is looked up with findRequiredView, so a row layout
 * missing any of them stops binding with an error. The text views are cast to their field types,
 * but the divider is stored as the plain View it was found as. No click listeners are attached
 * here; the adapter sets the name click itself in getView. unbind nulls all seven fields.
 */
package com.talnotra.skyeye.detail.datadimension.outinvest;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class OutInvestListAdapter$ViewHolder$$ViewBinder<T extends OutInvestListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.outinvest_company_name_tv, "field 'outinvestCompanyNameTv'");
    target.outinvestCompanyNameTv = finder.castView(view, R.id.outinvest_company_name_tv, "field 'outinvestCompanyNameTv'");
    view = finder.findRequiredView(source, R.id.outinvest_reg_status_tv, "field 'outinvestRegStatusTv'");
    target.outinvestRegStatusTv = finder.castView(view, R.id.outinvest_reg_status_tv, "field 'outinvestRegStatusTv'");
    view = finder.findRequiredView(source, R.id.outinvest_legal_tv, "field 'outinvestLegalTv'");
    target.outinvestLegalTv = finder.castView(view, R.id.outinvest_legal_tv, "field 'outinvestLegalTv'");
    view = finder.findRequiredView(source, R.id.outinvest_reg_capital_tv, "field 'outinvestRegCapitalTv'");
    target.outinvestRegCapitalTv = finder.castView(view, R.id.outinvest_reg_capital_tv, "field 'outinvestRegCapitalTv'");
    view = finder.findRequiredView(source, R.id.outinvest_amount_tv, "field 'outinvestAmountTv'");
    target.outinvestAmountTv = finder.castView(view, R.id.outinvest_amount_tv, "field 'outinvestAmountTv'");
    view = finder.findRequiredView(source, R.id.outinvest_score_tv, "field 'outinvestScoreTv'");
    target.outinvestScoreTv = finder.castView(view, R.id.outinvest_score_tv, "field 'outinvestScoreTv'");
    view = finder.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    // The divider field is typed as View, so the found view is assigned directly without castView.
    target.topDivider = view;
  }

  /**
   * All seven fields are released, including the divider, matching every assignment made in bind.
   */
  @Override public void unbind(T target) {
    target.outinvestCompanyNameTv = null;
    target.outinvestRegStatusTv = null;
    target.outinvestLegalTv = null;
    target.outinvestRegCapitalTv = null;
    target.outinvestAmountTv = null;
    target.outinvestScoreTv = null;
    target.topDivider = null;
  }
}

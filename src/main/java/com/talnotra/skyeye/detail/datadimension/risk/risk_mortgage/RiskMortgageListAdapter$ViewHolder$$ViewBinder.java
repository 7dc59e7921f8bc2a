/*
 * Fills a mortgage list row's ViewHolder by finding the four text views and the divider by id in
 * the row view. It casts the text views to their field type, and unbind clears the same five
 * fields. Every id is required, so if the row layout lacks one, bind fails with an error naming
 * that field.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_mortgage;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class RiskMortgageListAdapter$ViewHolder$$ViewBinder<T extends RiskMortgageListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mortgageRegNumTv = finder.castView((View) finder.findRequiredView(source, R.id.mortgage_reg_num_tv, "field 'mortgageRegNumTv'"), R.id.mortgage_reg_num_tv, "field 'mortgageRegNumTv'");
    target.mortgageRegDateTv = finder.castView((View) finder.findRequiredView(source, R.id.mortgage_reg_date_tv, "field 'mortgageRegDateTv'"), R.id.mortgage_reg_date_tv, "field 'mortgageRegDateTv'");
    target.mortgageAmountTv = finder.castView((View) finder.findRequiredView(source, R.id.mortgage_amount_tv, "field 'mortgageAmountTv'"), R.id.mortgage_amount_tv, "field 'mortgageAmountTv'");
    target.mortgageStatusTv = finder.castView((View) finder.findRequiredView(source, R.id.mortgage_status_tv, "field 'mortgageStatusTv'"), R.id.mortgage_status_tv, "field 'mortgageStatusTv'");
    // baseLine is declared as a plain View, so it is stored without a cast.
    target.baseLine = (View) finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
  }

  @Override public void unbind(T target) {
    target.mortgageRegNumTv = null;
    target.mortgageRegDateTv = null;
    target.mortgageAmountTv = null;
    target.mortgageStatusTv = null;
    target.baseLine = null;
  }
}

/*
 * Fills a MortgageListAdapter.ViewHolder from an inflated list row. Four text views are looked up
 * by id and cast into their fields. The divider baseLine is stored as a plain View, so it needs no
 * cast. unbind clears all five references.
 */
package com.talnotra.skyeye.detail.datadimension.mortgage;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class MortgageListAdapter$ViewHolder$$ViewBinder<T extends MortgageListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mortgage_reg_num_tv, "field 'mortgageRegNumTv'");
    target.mortgageRegNumTv = finder.castView(view, R.id.mortgage_reg_num_tv, "field 'mortgageRegNumTv'");
    view = finder.findRequiredView(source, R.id.mortgage_reg_date_tv, "field 'mortgageRegDateTv'");
    target.mortgageRegDateTv = finder.castView(view, R.id.mortgage_reg_date_tv, "field 'mortgageRegDateTv'");
    view = finder.findRequiredView(source, R.id.mortgage_amount_tv, "field 'mortgageAmountTv'");
    target.mortgageAmountTv = finder.castView(view, R.id.mortgage_amount_tv, "field 'mortgageAmountTv'");
    view = finder.findRequiredView(source, R.id.mortgage_status_tv, "field 'mortgageStatusTv'");
    target.mortgageStatusTv = finder.castView(view, R.id.mortgage_status_tv, "field 'mortgageStatusTv'");
    // baseLine is declared as View, so the found view is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.baseLine = view;
  }

  /**
   * Clears every reference that bind set, including the divider.
   */
  @Override public void unbind(T target) {
    target.mortgageRegNumTv = null;
    target.mortgageRegDateTv = null;
    target.mortgageAmountTv = null;
    target.mortgageStatusTv = null;
    target.baseLine = null;
  }
}

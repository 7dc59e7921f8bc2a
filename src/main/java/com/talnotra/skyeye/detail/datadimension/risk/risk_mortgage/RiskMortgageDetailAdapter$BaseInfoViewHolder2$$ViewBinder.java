/*
 * Binds the five TextView fields of RiskMortgageDetailAdapter.BaseInfoViewHolder2, the holder for
 * the single row of the adapter's third group, and sets them back to null on unbind. Each id is
 * looked up with findRequiredView and cast with castView. The quoted field name is what appears in
 * the error if the id is missing from the inflated layout or its view is not a TextView.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_mortgage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class RiskMortgageDetailAdapter$BaseInfoViewHolder2$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.risk.risk_mortgage.RiskMortgageDetailAdapter.BaseInfoViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These ids must all exist in the layout the adapter inflates for this row, or binding stops
    // at the first missing one.
    view = finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_type2_tv, "field 'mortgageDetailBaseinfoType2Tv'");
    target.mortgageDetailBaseinfoType2Tv = (TextView) finder.castView(view, R.id.mortgage_detail_baseinfo_type2_tv, "field 'mortgageDetailBaseinfoType2Tv'");
    view = finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_amount2_tv, "field 'mortgageDetailBaseinfoAmount2Tv'");
    target.mortgageDetailBaseinfoAmount2Tv = (TextView) finder.castView(view, R.id.mortgage_detail_baseinfo_amount2_tv, "field 'mortgageDetailBaseinfoAmount2Tv'");
    view = finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_overview_term2_tv, "field 'mortgageDetailBaseinfoOverviewTerm2Tv'");
    target.mortgageDetailBaseinfoOverviewTerm2Tv = (TextView) finder.castView(view, R.id.mortgage_detail_baseinfo_overview_term2_tv, "field 'mortgageDetailBaseinfoOverviewTerm2Tv'");
    view = finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_scope2_tv, "field 'mortgageDetailBaseinfoScope2Tv'");
    target.mortgageDetailBaseinfoScope2Tv = (TextView) finder.castView(view, R.id.mortgage_detail_baseinfo_scope2_tv, "field 'mortgageDetailBaseinfoScope2Tv'");
    view = finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_remark2_tv, "field 'mortgageDetailBaseinfoRemark2Tv'");
    target.mortgageDetailBaseinfoRemark2Tv = (TextView) finder.castView(view, R.id.mortgage_detail_baseinfo_remark2_tv, "field 'mortgageDetailBaseinfoRemark2Tv'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same five fields that bind set, in the same order.
    target.mortgageDetailBaseinfoType2Tv = null;
    target.mortgageDetailBaseinfoAmount2Tv = null;
    target.mortgageDetailBaseinfoOverviewTerm2Tv = null;
    target.mortgageDetailBaseinfoScope2Tv = null;
    target.mortgageDetailBaseinfoRemark2Tv = null;
  }
}

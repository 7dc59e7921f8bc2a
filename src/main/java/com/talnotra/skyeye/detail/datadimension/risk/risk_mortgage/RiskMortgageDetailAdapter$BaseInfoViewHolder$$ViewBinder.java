/*
 * Fills the eight TextView fields of RiskMortgageDetailAdapter.BaseInfoViewHolder from a row view
 * and clears them again. ButterKnife.bind(holder, view), called in the holder's constructor, finds
 * this class by the holder's class name and passes the row view as source. Each field takes two
 * steps: findRequiredView looks its id up under source, and castView casts the result to TextView.
 * The quoted description is the text ButterKnife puts in its error when the id is absent or the
 * view has another type.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_mortgage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

/**
 * T is bounded to the holder type, so bind and unbind can write the holder's package-private
 * fields directly from this package.
 */
public class RiskMortgageDetailAdapter$BaseInfoViewHolder$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.risk.risk_mortgage.RiskMortgageDetailAdapter.BaseInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A failed lookup throws out of bind and so out of the holder's constructor in the adapter,
    // and the row is never created.
    view = finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_reg_num_tv, "field 'mortgageDetailBaseinfoRegNumTv'");
    target.mortgageDetailBaseinfoRegNumTv = (TextView) finder.castView(view, R.id.mortgage_detail_baseinfo_reg_num_tv, "field 'mortgageDetailBaseinfoRegNumTv'");
    view = finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_reg_date_tv, "field 'mortgageDetailBaseinfoRegDateTv'");
    target.mortgageDetailBaseinfoRegDateTv = (TextView) finder.castView(view, R.id.mortgage_detail_baseinfo_reg_date_tv, "field 'mortgageDetailBaseinfoRegDateTv'");
    view = finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_reg_department_tv, "field 'mortgageDetailBaseinfoRegDepartmentTv'");
    target.mortgageDetailBaseinfoRegDepartmentTv = (TextView) finder.castView(view, R.id.mortgage_detail_baseinfo_reg_department_tv, "field 'mortgageDetailBaseinfoRegDepartmentTv'");
    view = finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_type_tv, "field 'mortgageDetailBaseinfoTypeTv'");
    target.mortgageDetailBaseinfoTypeTv = (TextView) finder.castView(view, R.id.mortgage_detail_baseinfo_type_tv, "field 'mortgageDetailBaseinfoTypeTv'");
    view = finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_amount_tv, "field 'mortgageDetailBaseinfoAmountTv'");
    target.mortgageDetailBaseinfoAmountTv = (TextView) finder.castView(view, R.id.mortgage_detail_baseinfo_amount_tv, "field 'mortgageDetailBaseinfoAmountTv'");
    view = finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_overview_term_tv, "field 'mortgageDetailBaseinfoOverviewTermTv'");
    target.mortgageDetailBaseinfoOverviewTermTv = (TextView) finder.castView(view, R.id.mortgage_detail_baseinfo_overview_term_tv, "field 'mortgageDetailBaseinfoOverviewTermTv'");
    view = finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_scope_tv, "field 'mortgageDetailBaseinfoScopeTv'");
    target.mortgageDetailBaseinfoScopeTv = (TextView) finder.castView(view, R.id.mortgage_detail_baseinfo_scope_tv, "field 'mortgageDetailBaseinfoScopeTv'");
    view = finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_remark_tv, "field 'mortgageDetailBaseinfoRemarkTv'");
    target.mortgageDetailBaseinfoRemarkTv = (TextView) finder.castView(view, R.id.mortgage_detail_baseinfo_remark_tv, "field 'mortgageDetailBaseinfoRemarkTv'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, each of these fields reads null until the holder is bound to a row again.
    target.mortgageDetailBaseinfoRegNumTv = null;
    target.mortgageDetailBaseinfoRegDateTv = null;
    target.mortgageDetailBaseinfoRegDepartmentTv = null;
    target.mortgageDetailBaseinfoTypeTv = null;
    target.mortgageDetailBaseinfoAmountTv = null;
    target.mortgageDetailBaseinfoOverviewTermTv = null;
    target.mortgageDetailBaseinfoScopeTv = null;
    target.mortgageDetailBaseinfoRemarkTv = null;
  }
}

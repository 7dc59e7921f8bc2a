/*
 * Finds the five views of one executed-person row by resource id in source, casts each text view
 * to TextView and assigns it to the matching ViewHolder field. Each lookup carries a description
 * naming that field. unbind sets the same five fields back to null. ViewHolder's constructor
 * starts this process through ButterKnife.bind, so the fields are filled before getView uses them.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_executed_person;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class RiskExecutedPersonAdapter$ViewHolder$$ViewBinder<T extends RiskExecutedPersonAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.executedPersonCasecodeTv = finder.castView((TextView) finder.findRequiredView(source, R.id.executed_person_casecode_tv, "field 'executedPersonCasecodeTv'"), R.id.executed_person_casecode_tv, "field 'executedPersonCasecodeTv'");
    target.executedPersonCaseCreateTimeTv = finder.castView((TextView) finder.findRequiredView(source, R.id.executed_person_case_create_time_tv, "field 'executedPersonCaseCreateTimeTv'"), R.id.executed_person_case_create_time_tv, "field 'executedPersonCaseCreateTimeTv'");
    target.executedPersonExecMoneyTv = finder.castView((TextView) finder.findRequiredView(source, R.id.executed_person_exec_money_tv, "field 'executedPersonExecMoneyTv'"), R.id.executed_person_exec_money_tv, "field 'executedPersonExecMoneyTv'");
    target.executedPersonExecCourtNameTv = finder.castView((TextView) finder.findRequiredView(source, R.id.executed_person_exec_court_name_tv, "field 'executedPersonExecCourtNameTv'"), R.id.executed_person_exec_court_name_tv, "field 'executedPersonExecCourtNameTv'");
    target.topDivider = finder.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
  }

  @Override
  public void unbind(T target) {
    target.executedPersonCasecodeTv = null;
    target.executedPersonCaseCreateTimeTv = null;
    target.executedPersonExecMoneyTv = null;
    target.executedPersonExecCourtNameTv = null;
    target.topDivider = null;
  }
}

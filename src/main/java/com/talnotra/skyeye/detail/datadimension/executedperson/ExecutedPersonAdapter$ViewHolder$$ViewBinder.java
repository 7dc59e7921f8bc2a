/*
 * Fills the five view fields of one list row's holder from that row's inflated layout, and unbind
 * sets all five back to null. Four are cast to the holder's text-view fields. The divider is
 * stored as a plain View.
 */
package com.talnotra.skyeye.detail.datadimension.executedperson;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class ExecutedPersonAdapter$ViewHolder$$ViewBinder<T extends ExecutedPersonAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.executed_person_casecode_tv, "field 'executedPersonCasecodeTv'");
    target.executedPersonCasecodeTv = finder.castView(view, R.id.executed_person_casecode_tv, "field 'executedPersonCasecodeTv'");
    view = finder.findRequiredView(source, R.id.executed_person_case_create_time_tv, "field 'executedPersonCaseCreateTimeTv'");
    target.executedPersonCaseCreateTimeTv = finder.castView(view, R.id.executed_person_case_create_time_tv, "field 'executedPersonCaseCreateTimeTv'");
    view = finder.findRequiredView(source, R.id.executed_person_exec_money_tv, "field 'executedPersonExecMoneyTv'");
    target.executedPersonExecMoneyTv = finder.castView(view, R.id.executed_person_exec_money_tv, "field 'executedPersonExecMoneyTv'");
    view = finder.findRequiredView(source, R.id.executed_person_exec_court_name_tv, "field 'executedPersonExecCourtNameTv'");
    target.executedPersonExecCourtNameTv = finder.castView(view, R.id.executed_person_exec_court_name_tv, "field 'executedPersonExecCourtNameTv'");
    view = finder.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    // No castView call here, because the field is declared as View and needs no narrower type.
    target.topDivider = view;
  }

  /**
   * Every field that bind sets is cleared here, so the holder keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.executedPersonCasecodeTv = null;
    target.executedPersonCaseCreateTimeTv = null;
    target.executedPersonExecMoneyTv = null;
    target.executedPersonExecCourtNameTv = null;
    target.topDivider = null;
  }
}

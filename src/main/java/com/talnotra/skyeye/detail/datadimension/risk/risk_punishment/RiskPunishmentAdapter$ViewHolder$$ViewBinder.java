/*
 * Binds the four text views and the divider of a punishment list row to the fields of
 * RiskPunishmentAdapter.ViewHolder. bind finds each required view by id, casts the text views to
 * their field type and stores baseLine as a plain View. unbind clears the same five fields.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_punishment;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class RiskPunishmentAdapter$ViewHolder$$ViewBinder<T extends RiskPunishmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.punishment_list_publish_num_tv, "field 'punishmentListPublishNumTv'");
    target.punishmentListPublishNumTv = finder.castView(view, R.id.punishment_list_publish_num_tv, "field 'punishmentListPublishNumTv'");
    view = finder.findRequiredView(source, R.id.punishment_list_type_tv, "field 'punishmentListTypeTv'");
    target.punishmentListTypeTv = finder.castView(view, R.id.punishment_list_type_tv, "field 'punishmentListTypeTv'");
    view = finder.findRequiredView(source, R.id.punishment_list_decision_data_tv, "field 'punishmentListDecisionDataTv'");
    target.punishmentListDecisionDataTv = finder.castView(view, R.id.punishment_list_decision_data_tv, "field 'punishmentListDecisionDataTv'");
    view = finder.findRequiredView(source, R.id.punishment_list_department_name_tv, "field 'punishmentListDepartmentNameTv'");
    target.punishmentListDepartmentNameTv = finder.castView(view, R.id.punishment_list_department_name_tv, "field 'punishmentListDepartmentNameTv'");
    // No cast is done because baseLine is declared as a plain View.
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.baseLine = view;
  }

  @Override public void unbind(T target) {
    target.punishmentListPublishNumTv = null;
    target.punishmentListTypeTv = null;
    target.punishmentListDecisionDataTv = null;
    target.punishmentListDepartmentNameTv = null;
    target.baseLine = null;
  }
}

/*
 * Fills a PunishmentAdapter.ViewHolder with the five views of one list row. Four text views are
 * found and cast by id, and the divider is stored as a plain View. unbind clears all five fields.
 */
package com.talnotra.skyeye.detail.datadimension.punishment;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class PunishmentAdapter$ViewHolder$$ViewBinder<T extends PunishmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required, so an item layout missing any of these ids makes binding fail.
    view = finder.findRequiredView(source, R.id.punishment_list_publish_num_tv, "field 'punishmentListPublishNumTv'");
    target.punishmentListPublishNumTv = finder.castView(view, R.id.punishment_list_publish_num_tv, "field 'punishmentListPublishNumTv'");
    view = finder.findRequiredView(source, R.id.punishment_list_type_tv, "field 'punishmentListTypeTv'");
    target.punishmentListTypeTv = finder.castView(view, R.id.punishment_list_type_tv, "field 'punishmentListTypeTv'");
    view = finder.findRequiredView(source, R.id.punishment_list_decision_data_tv, "field 'punishmentListDecisionDataTv'");
    target.punishmentListDecisionDataTv = finder.castView(view, R.id.punishment_list_decision_data_tv, "field 'punishmentListDecisionDataTv'");
    view = finder.findRequiredView(source, R.id.punishment_list_department_name_tv, "field 'punishmentListDepartmentNameTv'");
    target.punishmentListDepartmentNameTv = finder.castView(view, R.id.punishment_list_department_name_tv, "field 'punishmentListDepartmentNameTv'");
    // No cast is needed because baseLine is declared as View, and PunishmentAdapter.getView
    // toggles its visibility for each row.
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

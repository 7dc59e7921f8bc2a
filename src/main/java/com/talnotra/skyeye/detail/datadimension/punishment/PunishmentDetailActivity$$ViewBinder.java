/*
 * Attaches PunishmentDetailActivity to its layout. bind looks up the title view and the five
 * detail text views by id and casts each into the matching activity field. It then puts debounced
 * click listeners on the back and logo views, and both forward to target.onClick. unbind clears
 * the six view fields, and the two listener-only views have no field to clear.
 */
package com.talnotra.skyeye.detail.datadimension.punishment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class PunishmentDetailActivity$$ViewBinder<T extends PunishmentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout lacking any of these ids makes bind fail instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.punishment_detail_publish_number_tv, "field 'punishmentDetailPublishNumberTv'");
    target.punishmentDetailPublishNumberTv = finder.castView(view, R.id.punishment_detail_publish_number_tv, "field 'punishmentDetailPublishNumberTv'");
    view = finder.findRequiredView(source, R.id.punishment_detail_decision_data_tv, "field 'punishmentDetailDecisionDataTv'");
    target.punishmentDetailDecisionDataTv = finder.castView(view, R.id.punishment_detail_decision_data_tv, "field 'punishmentDetailDecisionDataTv'");
    view = finder.findRequiredView(source, R.id.punishment_detail_department_name_tv, "field 'punishmentDetailDepartmentNameTv'");
    target.punishmentDetailDepartmentNameTv = finder.castView(view, R.id.punishment_detail_department_name_tv, "field 'punishmentDetailDepartmentNameTv'");
    view = finder.findRequiredView(source, R.id.punishment_detail_type_tv, "field 'punishmentDetailTypeTv'");
    target.punishmentDetailTypeTv = finder.castView(view, R.id.punishment_detail_type_tv, "field 'punishmentDetailTypeTv'");
    view = finder.findRequiredView(source, R.id.punishment_detail_content_tv, "field 'punishmentDetailContentTv'");
    target.punishmentDetailContentTv = finder.castView(view, R.id.punishment_detail_content_tv, "field 'punishmentDetailContentTv'");
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that follows another before clicks are re-enabled
    // on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only fields are cleared here; the back and logo listeners are left on their views.
   */
  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.punishmentDetailPublishNumberTv = null;
    target.punishmentDetailDecisionDataTv = null;
    target.punishmentDetailDepartmentNameTv = null;
    target.punishmentDetailTypeTv = null;
    target.punishmentDetailContentTv = null;
  }
}

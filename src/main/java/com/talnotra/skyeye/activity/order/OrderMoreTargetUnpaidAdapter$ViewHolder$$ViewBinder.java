/*
 * Binds the name label and the report button of one row to the row holder's fields, and clears
 * both again on unbind. Each lookup uses findRequiredView, so a row layout that lacks either id
 * fails here, with the field name in the message.
 */
package com.talnotra.skyeye.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class OrderMoreTargetUnpaidAdapter$ViewHolder$$ViewBinder<T extends OrderMoreTargetUnpaidAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.target_name_tv, "field 'targetNameTv'");
    target.targetNameTv = finder.castView(view, R.id.target_name_tv, "field 'targetNameTv'");
    view = finder.findRequiredView(source, R.id.report_state_btn, "field 'reportStateBtn'");
    target.reportStateBtn = finder.castView(view, R.id.report_state_btn, "field 'reportStateBtn'");
  }

  /**
   * Drops the holder's references to both views once they are no longer bound.
   */
  @Override public void unbind(T target) {
    target.targetNameTv = null;
    target.reportStateBtn = null;
  }
}

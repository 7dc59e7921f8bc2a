/*
 * Binds the two text views of one OrderMoreTargetAdapter row into its ViewHolder's fields, failing
 * with a message naming the field if either id is missing from the row layout. unbind clears both
 * fields.
 */
package com.talnotra.skyeye.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class OrderMoreTargetAdapter$ViewHolder$$ViewBinder<T extends com.talnotra.skyeye.activity.order.OrderMoreTargetAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.targetNameTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.target_name_tv, "field 'targetNameTv'"), R.id.target_name_tv, "field 'targetNameTv'");
    target.reportStateBtn = (TextView) finder.castView(finder.findRequiredView(source, R.id.report_state_btn, "field 'reportStateBtn'"), R.id.report_state_btn, "field 'reportStateBtn'");
  }

  @Override public void unbind(T target) {
    target.targetNameTv = null;
    target.reportStateBtn = null;
  }
}

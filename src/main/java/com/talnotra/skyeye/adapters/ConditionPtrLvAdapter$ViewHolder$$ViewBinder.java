/*
 * Looks up the six views of one monitoring update row by id, stores them in
 * ConditionPtrLvAdapter.ViewHolder cast to each field's declared type, and clears them again on
 * unbind.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class ConditionPtrLvAdapter$ViewHolder$$ViewBinder<T extends com.talnotra.skyeye.adapters.ConditionPtrLvAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error carrying the quoted field description if the
   * inflated layout lacks that id. The LinearLayout fields go through castView the same way as the
   * text and image views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fir_name, "field 'firName'");
    target.firName = finder.castView(view, R.id.fir_name, "field 'firName'");
    view = finder.findRequiredView(source, R.id.condition_icon, "field 'conditionIcon'");
    target.conditionIcon = finder.castView(view, R.id.condition_icon, "field 'conditionIcon'");
    view = finder.findRequiredView(source, R.id.condition_item_line1, "field 'conditionItemLine1'");
    target.conditionItemLine1 = finder.castView(view, R.id.condition_item_line1, "field 'conditionItemLine1'");
    view = finder.findRequiredView(source, R.id.conditino_updata_content, "field 'conditinoUpdataContent'");
    target.conditinoUpdataContent = finder.castView(view, R.id.conditino_updata_content, "field 'conditinoUpdataContent'");
    view = finder.findRequiredView(source, R.id.conditino_updata_time, "field 'conditinoUpdataTime'");
    target.conditinoUpdataTime = finder.castView(view, R.id.conditino_updata_time, "field 'conditinoUpdataTime'");
    view = finder.findRequiredView(source, R.id.condition_item_line2, "field 'conditionItemLine2'");
    target.conditionItemLine2 = finder.castView(view, R.id.condition_item_line2, "field 'conditionItemLine2'");
  }

  /**
   * Nulls every holder field so the holder keeps no reference to the row's views, which themselves
   * are not changed.
   */
  @Override public void unbind(T target) {
    target.firName = null;
    target.conditionIcon = null;
    target.conditionItemLine1 = null;
    target.conditinoUpdataContent = null;
    target.conditinoUpdataTime = null;
    target.conditionItemLine2 = null;
  }
}

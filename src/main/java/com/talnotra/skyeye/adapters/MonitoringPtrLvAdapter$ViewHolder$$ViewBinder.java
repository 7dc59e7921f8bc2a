/*
 * Looks up the six views of one followed-entry row in the given source by resource id: the name
 * TextView, the condition ImageView, two LinearLayout lines, and the update content and update
 * time TextViews. Each is stored in the matching MonitoringPtrLvAdapter.ViewHolder field, cast to
 * that field's declared type. Every lookup is required, so a layout missing an id, or holding a
 * view of another class under it, makes binding fail rather than leave a null. unbind nulls the
 * same six fields so the holder drops its references to the row's views.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class MonitoringPtrLvAdapter$ViewHolder$$ViewBinder<T extends MonitoringPtrLvAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.firName = finder.castView((View) finder.findRequiredView(source, R.id.fir_name, "field 'firName'"), R.id.fir_name, "field 'firName'");
    target.conditionIcon = finder.castView((View) finder.findRequiredView(source, R.id.condition_icon, "field 'conditionIcon'"), R.id.condition_icon, "field 'conditionIcon'");
    target.conditionItemLine1 = finder.castView((View) finder.findRequiredView(source, R.id.condition_item_line1, "field 'conditionItemLine1'"), R.id.condition_item_line1, "field 'conditionItemLine1'");
    // Ids and field names are used as spelled, so the layout must declare conditino_updata_content
    // and conditino_updata_time under exactly these names.
    target.conditinoUpdataContent = finder.castView((View) finder.findRequiredView(source, R.id.conditino_updata_content, "field 'conditinoUpdataContent'"), R.id.conditino_updata_content, "field 'conditinoUpdataContent'");
    target.conditinoUpdataTime = finder.castView((View) finder.findRequiredView(source, R.id.conditino_updata_time, "field 'conditinoUpdataTime'"), R.id.conditino_updata_time, "field 'conditinoUpdataTime'");
    target.conditionItemLine2 = finder.castView((View) finder.findRequiredView(source, R.id.condition_item_line2, "field 'conditionItemLine2'"), R.id.condition_item_line2, "field 'conditionItemLine2'");
  }

  public void unbind(T target) {
    target.firName = null;
    target.conditionIcon = null;
    target.conditionItemLine1 = null;
    target.conditinoUpdataContent = null;
    target.conditinoUpdataTime = null;
    target.conditionItemLine2 = null;
  }
}

/*
 * Copies three TextViews, found by resource id in the given source, into a Type1ViewHolder's
 * before, after and change-item fields, and sets those fields back to null on unbind. Each lookup
 * is required, so a layout without one of the three ids makes binding fail instead of leaving a
 * null field.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class MonitoringInfoItemAdapter$Type1ViewHolder$$ViewBinder<T extends MonitoringInfoItemAdapter.Type1ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvBefore = finder.castView((View) finder.findRequiredView(source, R.id.tv_before, "field 'tvBefore'"), R.id.tv_before, "field 'tvBefore'");
    target.tvAfter = finder.castView((View) finder.findRequiredView(source, R.id.tv_after, "field 'tvAfter'"), R.id.tv_after, "field 'tvAfter'");
    target.tvChangeItem = finder.castView((View) finder.findRequiredView(source, R.id.tv_change_item, "field 'tvChangeItem'"), R.id.tv_change_item, "field 'tvChangeItem'");
  }

  public void unbind(T target) {
    target.tvBefore = null;
    target.tvAfter = null;
    target.tvChangeItem = null;
  }
}

/*
 * Binds the appellant and party TextViews and the tv_content view of a Type3ViewHolder from the
 * source layout, and nulls all three on unbind. Every lookup is required, so a layout missing any
 * of these ids fails at bind time rather than leaving a null.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class MonitoringInfoItemAdapter$Type3ViewHolder$$ViewBinder<T extends MonitoringInfoItemAdapter.Type3ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvCourtItemAp = finder.castView((View) finder.findRequiredView(source, R.id.tv_court_item_ap, "field 'tvCourtItemAp'"), R.id.tv_court_item_ap, "field 'tvCourtItemAp'");
    target.tvCourtItemDeap = finder.castView((View) finder.findRequiredView(source, R.id.tv_court_item_deap, "field 'tvCourtItemDeap'"), R.id.tv_court_item_deap, "field 'tvCourtItemDeap'");
    // castView casts to the field's declared type, so tv_content lands in the holder as a
    // LinearLayout. The view under that id must be a LinearLayout, or binding fails.
    target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
  }

  public void unbind(T target) {
    target.tvCourtItemAp = null;
    target.tvCourtItemDeap = null;
    target.tvContent = null;
  }
}

/*
 * Fills a Type2ViewHolder's single content field from the view with id tv_content, failing if the
 * layout has no such view, and sets the field back to null on unbind.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class MonitoringInfoItemAdapter$Type2ViewHolder$$ViewBinder<T extends MonitoringInfoItemAdapter.Type2ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
  }

  public void unbind(T target) {
    target.tvContent = null;
  }
}

/*
 * Binds a DoubleViewHolder to its title-and-content row layout: bind stores the tv_title and
 * tv_content views in tvTitle and tvContent, and unbind clears both fields.
 */
package com.talnotra.skyeye.detail.datadimension.yearreport;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class YearReportDetailAdapter$DoubleViewHolder$$ViewBinder<T extends YearReportDetailAdapter.DoubleViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string is used only to describe the field when the required view is missing.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvContent = null;
  }
}

/*
 * Binds a BarViewHolder to its row layout: bind finds the tv_block_bar view in the source, casts
 * it and stores it in tvBlockBar, and unbind clears that field so the holder stops referencing the
 * view.
 */
package com.talnotra.skyeye.detail.datadimension.yearreport;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class YearReportDetailAdapter$BarViewHolder$$ViewBinder<T extends YearReportDetailAdapter.BarViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_block_bar, "field 'tvBlockBar'");
    target.tvBlockBar = finder.castView(view, R.id.tv_block_bar, "field 'tvBlockBar'");
  }

  @Override
  public void unbind(T target) {
    target.tvBlockBar = null;
  }
}

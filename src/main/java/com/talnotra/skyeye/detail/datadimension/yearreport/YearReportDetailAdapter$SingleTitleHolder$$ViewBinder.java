/*
 * Binds a SingleTitleHolder to its layout: bind finds tv_single_title and stores it in
 * tvSingleTitle, and unbind clears that field.
 */
package com.talnotra.skyeye.detail.datadimension.yearreport;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class YearReportDetailAdapter$SingleTitleHolder$$ViewBinder<T extends YearReportDetailAdapter.SingleTitleHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cast target is the type of the holder's field, which is TextView.
    view = finder.findRequiredView(source, R.id.tv_single_title, "field 'tvSingleTitle'");
    target.tvSingleTitle = finder.castView(view, R.id.tv_single_title, "field 'tvSingleTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvSingleTitle = null;
  }
}

/*
 * Binds a BlockViewHolder to its two-column row layout. bind looks up four text views by id and
 * stores each one in its field, one pair for the left column and one for the right. unbind nulls
 * all four fields.
 */
package com.talnotra.skyeye.detail.datadimension.yearreport;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class YearReportDetailAdapter$BlockViewHolder$$ViewBinder<T extends YearReportDetailAdapter.BlockViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the description string if the id is
    // absent from the inflated layout, so the layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
    target.tvLeftTitle = finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
    view = finder.findRequiredView(source, R.id.tv_left_content, "field 'tvLeftContent'");
    target.tvLeftContent = finder.castView(view, R.id.tv_left_content, "field 'tvLeftContent'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_content, "field 'tvRightContent'");
    target.tvRightContent = finder.castView(view, R.id.tv_right_content, "field 'tvRightContent'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here, so the holder no longer keeps the row's views alive.
    target.tvLeftTitle = null;
    target.tvLeftContent = null;
    target.tvRightTitle = null;
    target.tvRightContent = null;
  }
}

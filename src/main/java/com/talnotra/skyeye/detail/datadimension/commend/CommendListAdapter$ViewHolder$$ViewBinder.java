/*
 * Binds the three views of a commendation row into a CommendListAdapter.ViewHolder. The time and
 * name text views are cast to their field types, while the divider is kept as a plain View. unbind
 * sets all three fields to null.
 */
package com.talnotra.skyeye.detail.datadimension.commend;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class CommendListAdapter$ViewHolder$$ViewBinder<T extends CommendListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commend_time_tv, "field 'commendTimeTv'");
    target.commendTimeTv = finder.castView(view, R.id.commend_time_tv, "field 'commendTimeTv'");
    view = finder.findRequiredView(source, R.id.commend_name_tv, "field 'commendNameTv'");
    target.commendNameTv = finder.castView(view, R.id.commend_name_tv, "field 'commendNameTv'");
    // The divider needs no cast because its field is a plain View.
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.baseLine = view;
  }

  @Override
  public void unbind(T target) {
    target.commendTimeTv = null;
    target.commendNameTv = null;
    target.baseLine = null;
  }
}

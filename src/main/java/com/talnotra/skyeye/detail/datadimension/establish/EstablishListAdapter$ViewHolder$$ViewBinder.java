/*
 * Copies the two text views and the divider of one establish-info row into an
 * EstablishListAdapter.ViewHolder, looking each up by id and failing if one is missing; unbind
 * sets the same three fields back to null.
 */
package com.talnotra.skyeye.detail.datadimension.establish;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class EstablishListAdapter$ViewHolder$$ViewBinder<T extends EstablishListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.establish_time_tv, "field 'establishTimeTv'");
    target.establishTimeTv = finder.castView(view, R.id.establish_time_tv, "field 'establishTimeTv'");
    view = finder.findRequiredView(source, R.id.establish_type_tv, "field 'establishTypeTv'");
    target.establishTypeTv = finder.castView(view, R.id.establish_type_tv, "field 'establishTypeTv'");
    // The divider is kept as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.baseLine = view;
  }

  @Override public void unbind(T target) {
    target.establishTimeTv = null;
    target.establishTypeTv = null;
    target.baseLine = null;
  }
}

/*
 * Fills one row's ViewHolder with its two text views and the divider, each found by id in the
 * inflated row, and nulls them on unbind.
 */
package com.talnotra.skyeye.detail.datadimension.cancel;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class CancelListAdapter$ViewHolder$$ViewBinder<T extends CancelListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel_time_tv, "field 'cancelTimeTv'");
    target.cancelTimeTv = finder.castView(view, R.id.cancel_time_tv, "field 'cancelTimeTv'");
    view = finder.findRequiredView(source, R.id.cancel_type_tv, "field 'cancelTypeTv'");
    target.cancelTypeTv = finder.castView(view, R.id.cancel_type_tv, "field 'cancelTypeTv'");
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    // No cast is needed here because baseLine is declared as a plain View.
    target.baseLine = view;
  }

  @Override public void unbind(T target) {
    target.cancelTimeTv = null;
    target.cancelTypeTv = null;
    target.baseLine = null;
  }
}

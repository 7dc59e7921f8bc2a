/*
 * Connects the iv_item and tv_item fields of PgHmSearchAdapter.ViewHolder to a home search cell,
 * failing with the field name if either id is missing. unbind nulls both fields again.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class PgHmSearchAdapter$ViewHolder$$ViewBinder<T extends PgHmSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'");
    target.ivItem = finder.castView(view, R.id.iv_item, "field 'ivItem'");
    view = finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'");
    target.tvItem = finder.castView(view, R.id.tv_item, "field 'tvItem'");
  }

  @Override public void unbind(T target) {
    target.ivItem = null;
    target.tvItem = null;
  }
}

/*
 * Wires the item layout's tv_resultType_item view into FillDateAdapter.ViewHolder.tvResultTypeItem
 * on bind, failing with the quoted field name if the view is missing, and clears that reference on
 * unbind.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class FillDateAdapter$ViewHolder$$ViewBinder<T extends FillDateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_resultType_item, "field 'tvResultTypeItem'");
    target.tvResultTypeItem = finder.castView(view, R.id.tv_resultType_item, "field 'tvResultTypeItem'");
  }

  @Override
  public void unbind(T target) {
    target.tvResultTypeItem = null;
  }
}

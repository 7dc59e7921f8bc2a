/*
 * Binds the empty-state row holder's single text view, found by the id empty_content in source,
 * and nulls it again in unbind; a missing id stops binding with an error.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class RelationFirmDetailAdapter$EmptyViewHolder$$ViewBinder<T extends RelationFirmDetailAdapter.EmptyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_content, "field 'emptyContent'");
    target.emptyContent = finder.castView(view, R.id.empty_content, "field 'emptyContent'");
  }

  @Override
  public void unbind(T target) {
    target.emptyContent = null;
  }
}

/*
 * Binds the divider row holder's one RelativeLayout by id and clears it in unbind; getView never
 * fills it, so the binding only lets the holder be stored and reused.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class RelationFirmDetailAdapter$HalvingViewHolder$$ViewBinder<T extends RelationFirmDetailAdapter.HalvingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.halving, "field 'halving'");
    target.halving = finder.castView(view, R.id.halving, "field 'halving'");
  }

  @Override
  public void unbind(T target) {
    target.halving = null;
  }
}

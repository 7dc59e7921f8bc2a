/*
 * Binds the section title holder's text view by id and nulls it in unbind; getView sets its text
 * to one of four section names, chosen by position.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class RelationFirmDetailAdapter$TitleViewHolder$$ViewBinder<T extends RelationFirmDetailAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_firm_title, "field 'tvFirmTitle'");
    target.tvFirmTitle = finder.castView(view, R.id.tv_firm_title, "field 'tvFirmTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvFirmTitle = null;
  }
}

/*
 * Binds the icon image, label text and badge image of a home grid cell into
 * HomepageGVAdapter.ViewHolder, failing with the quoted field name if any is missing. All three
 * fields are cleared on unbind.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class HomepageGVAdapter$ViewHolder$$ViewBinder<T extends HomepageGVAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'");
    target.ivItem = finder.castView(view, R.id.iv_item, "field 'ivItem'");
    view = finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'");
    target.tvItem = finder.castView(view, R.id.tv_item, "field 'tvItem'");
    // ivLabelIcon is the view getView shows or hides as a badge for each position.
    view = finder.findRequiredView(source, R.id.iv_label_icon, "field 'ivLabelIcon'");
    target.ivLabelIcon = finder.castView(view, R.id.iv_label_icon, "field 'ivLabelIcon'");
  }

  @Override
  public void unbind(T target) {
    target.ivItem = null;
    target.tvItem = null;
    target.ivLabelIcon = null;
  }
}

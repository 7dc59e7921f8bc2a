/*
 * Binds the branch row's holder: bind finds each required view by id in source, casts it to the
 * holder field's type and stores it on the target; unbind sets both fields back to null.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class RelationFirmDetailAdapter$BranchViewHolder$$ViewBinder<T extends RelationFirmDetailAdapter.BranchViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fake_btn, "field 'fakeBtn'");
    target.fakeBtn = finder.castView(view, R.id.fake_btn, "field 'fakeBtn'");
    view = finder.findRequiredView(source, R.id.content_title, "field 'contentTitle'");
    target.contentTitle = finder.castView(view, R.id.content_title, "field 'contentTitle'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views.
    target.fakeBtn = null;
    target.contentTitle = null;
  }
}

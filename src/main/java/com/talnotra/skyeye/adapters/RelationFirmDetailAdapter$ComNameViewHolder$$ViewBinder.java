/*
 * Fills the company-name row holder with its five views, found by id in source and cast to each
 * field's type, and clears them again in unbind. findRequiredView stops binding with an error
 * quoting the description string when an id is absent from the inflated layout.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class RelationFirmDetailAdapter$ComNameViewHolder$$ViewBinder<T extends RelationFirmDetailAdapter.ComNameViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title_name, "field 'itemTitleName'");
    target.itemTitleName = finder.castView(view, R.id.item_title_name, "field 'itemTitleName'");
    view = finder.findRequiredView(source, R.id.fake_btn, "field 'fakeBtn'");
    target.fakeBtn = finder.castView(view, R.id.fake_btn, "field 'fakeBtn'");
    view = finder.findRequiredView(source, R.id.item_title_logo_iv, "field 'titleLogoView'");
    target.titleLogoView = finder.castView(view, R.id.item_title_logo_iv, "field 'titleLogoView'");
    // item_logo_rl is bound as the holder's RelativeLayout; castView reports a view of the wrong
    // type using the same description.
    view = finder.findRequiredView(source, R.id.item_logo_rl, "field 'itemLogoRl'");
    target.itemLogoRl = finder.castView(view, R.id.item_logo_rl, "field 'itemLogoRl'");
    view = finder.findRequiredView(source, R.id.tv_portrait, "field 'tvPortrait'");
    target.tvPortrait = finder.castView(view, R.id.tv_portrait, "field 'tvPortrait'");
  }

  @Override
  public void unbind(T target) {
    target.itemTitleName = null;
    target.fakeBtn = null;
    target.titleLogoView = null;
    target.itemLogoRl = null;
    target.tvPortrait = null;
  }
}

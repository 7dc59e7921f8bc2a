/*
 * Binds the one-line row holder used for both shareholder kinds: four required views are found by
 * id in source, cast to the field types and stored on the target, and unbind nulls them.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class RelationFirmDetailAdapter$SingleLineViewHolder$$ViewBinder<T extends RelationFirmDetailAdapter.SingleLineViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fake_btn, "field 'fakeBtn'");
    target.fakeBtn = finder.castView(view, R.id.fake_btn, "field 'fakeBtn'");
    view = finder.findRequiredView(source, R.id.content_title, "field 'contentTitle'");
    target.contentTitle = finder.castView(view, R.id.content_title, "field 'contentTitle'");
    // tv_portrait and iv_portrait are the text fallback and the image that loadPortrait switches
    // between when an image load fails.
    view = finder.findRequiredView(source, R.id.tv_portrait, "field 'tvPortrait'");
    target.tvPortrait = finder.castView(view, R.id.tv_portrait, "field 'tvPortrait'");
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait'");
    target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
  }

  @Override
  public void unbind(T target) {
    target.fakeBtn = null;
    target.contentTitle = null;
    target.tvPortrait = null;
    target.ivPortrait = null;
  }
}

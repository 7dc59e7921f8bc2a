/*
 * Fills the five view fields of the legal-person row holder. bind looks each id up in source with
 * findRequiredView, which stops with an error quoting the given description when the id is
 * missing, then castView converts the view to the field's type; unbind nulls the same five fields.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class RelationFirmDetailAdapter$ComLegalViewHolder$$ViewBinder<T extends RelationFirmDetailAdapter.ComLegalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Any layout bound through this holder must contain all five ids, or binding fails.
    view = finder.findRequiredView(source, R.id.legal_title, "field 'legalTitle'");
    target.legalTitle = finder.castView(view, R.id.legal_title, "field 'legalTitle'");
    view = finder.findRequiredView(source, R.id.item_tv_legal, "field 'itemTvLegal'");
    target.itemTvLegal = finder.castView(view, R.id.item_tv_legal, "field 'itemTvLegal'");
    view = finder.findRequiredView(source, R.id.fake_btn, "field 'fakeBtn'");
    target.fakeBtn = finder.castView(view, R.id.fake_btn, "field 'fakeBtn'");
    view = finder.findRequiredView(source, R.id.tv_portrait, "field 'tvPortrait'");
    target.tvPortrait = finder.castView(view, R.id.tv_portrait, "field 'tvPortrait'");
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait'");
    target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
  }

  @Override
  public void unbind(T target) {
    target.legalTitle = null;
    target.itemTvLegal = null;
    target.fakeBtn = null;
    target.tvPortrait = null;
    target.ivPortrait = null;
  }
}

/*
 * Binds the two-line row holder that staff and outbound rows share: five views are looked up by id
 * in source, cast to the field types and stored on the target, then nulled by unbind. Every id is
 * required, so the two-line layout must provide all of them.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class RelationFirmDetailAdapter$DoubleLineViewHolder$$ViewBinder<T extends RelationFirmDetailAdapter.DoubleLineViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fake_btn, "field 'fakeBtn'");
    target.fakeBtn = finder.castView(view, R.id.fake_btn, "field 'fakeBtn'");
    view = finder.findRequiredView(source, R.id.content_title, "field 'contentTitle'");
    target.contentTitle = finder.castView(view, R.id.content_title, "field 'contentTitle'");
    // content_content is the second text line; getView fills it with getTypeJoin() for staff rows
    // and with the legal-person line for outbound rows.
    view = finder.findRequiredView(source, R.id.content_content, "field 'contentContent'");
    target.contentContent = finder.castView(view, R.id.content_content, "field 'contentContent'");
    view = finder.findRequiredView(source, R.id.tv_portrait, "field 'tvPortrait'");
    target.tvPortrait = finder.castView(view, R.id.tv_portrait, "field 'tvPortrait'");
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait'");
    target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
  }

  @Override
  public void unbind(T target) {
    target.fakeBtn = null;
    target.contentTitle = null;
    target.contentContent = null;
    target.tvPortrait = null;
    target.ivPortrait = null;
  }
}

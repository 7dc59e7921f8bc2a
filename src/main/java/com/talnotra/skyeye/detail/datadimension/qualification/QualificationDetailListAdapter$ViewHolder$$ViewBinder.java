/*
 * Binds the three views of one detail row (title text, content text and a divider) into
 * QualificationDetailListAdapter.ViewHolder by id. The lookup fails with the quoted field name if
 * the row layout lacks any of them. unbind nulls the same three fields.
 */
package com.talnotra.skyeye.detail.datadimension.qualification;

import android.view.View;

import com.talnotra.skyeye.R;

public class QualificationDetailListAdapter$ViewHolder$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.qualification.QualificationDetailListAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemTitle = finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_content, "field 'tvItemContent'");
    target.tvItemContent = finder.castView(view, R.id.tv_item_content, "field 'tvItemContent'");
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    // The divider is kept as a plain View, so it is assigned without castView.
    target.baseLine = view;
  }

  @Override public void unbind(T target) {
    target.tvItemTitle = null;
    target.tvItemContent = null;
    target.baseLine = null;
  }
}

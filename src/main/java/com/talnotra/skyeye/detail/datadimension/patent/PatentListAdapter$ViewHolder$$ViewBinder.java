/*
 * Fills the holder for one list row: bind finds the title, the two content text views and the
 * divider by id in the row view and stores them in the holder, and unbind clears all four. Every
 * lookup is required, so the row layout must contain all of these ids.
 */
package com.talnotra.skyeye.detail.datadimension.patent;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class PatentListAdapter$ViewHolder$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.patent.PatentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemTitle = finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_content, "field 'tvItemContent'");
    target.tvItemContent = finder.castView(view, R.id.tv_item_content, "field 'tvItemContent'");
    view = finder.findRequiredView(source, R.id.tv_item_content2, "field 'tvItemContent2'");
    target.tvItemContent2 = finder.castView(view, R.id.tv_item_content2, "field 'tvItemContent2'");
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    // The divider is stored as a plain View with no cast, which matches its View-typed field.
    target.baseLine = view;
  }

  @Override public void unbind(T target) {
    target.tvItemTitle = null;
    target.tvItemContent = null;
    target.tvItemContent2 = null;
    target.baseLine = null;
  }
}

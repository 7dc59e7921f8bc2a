/*
 * Finds a bond row's title and content text views by id and stores them in a
 * BondListAdapter.ViewHolder; unbind sets both back to null. Because the lookups use
 * findRequiredView, a row layout missing either id fails at bind time rather than later.
 */
package com.talnotra.skyeye.detail.datadimension.bond;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class BondListAdapter$ViewHolder$$ViewBinder<T extends BondListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemTitle = finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_content, "field 'tvItemContent'");
    target.tvItemContent = finder.castView(view, R.id.tv_item_content, "field 'tvItemContent'");
  }

  @Override public void unbind(T target) {
    target.tvItemTitle = null;
    target.tvItemContent = null;
  }
}

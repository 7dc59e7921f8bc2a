/*
 * Binds the title, content and divider views of BondAdapter.ViewHolder from a bond-search row by
 * id, failing on a missing id or a wrong view type. unbind sets the same three fields to null.
 * ButterKnife reaches this class through the holder's class name.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class BondAdapter$ViewHolder$$ViewBinder<T extends BondAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvItemTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'"), R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_content, "field 'tvItemContent'"), R.id.tv_item_content, "field 'tvItemContent'");
    target.searchItemDivider = finder.findRequiredView(source, R.id.search_item_divider, "field 'searchItemDivider'");
  }

  @Override public void unbind(T target) {
    target.tvItemTitle = null;
    target.tvItemContent = null;
    target.searchItemDivider = null;
  }
}

/*
 * Binds a list row's title, content and divider views into a CopyRegListAdapter.ViewHolder by id,
 * failing if any of them is missing; unbind clears all three. The divider is kept as a plain View
 * without a cast, since the holder only changes its visibility.
 */
package com.talnotra.skyeye.detail.datadimension.copyreg;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class CopyRegListAdapter$ViewHolder$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.copyreg.CopyRegListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemTitle = finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_content, "field 'tvItemContent'");
    target.tvItemContent = finder.castView(view, R.id.tv_item_content, "field 'tvItemContent'");
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.baseLine = view;
  }

  @Override
  public void unbind(T target) {
    target.tvItemTitle = null;
    target.tvItemContent = null;
    target.baseLine = null;
  }
}

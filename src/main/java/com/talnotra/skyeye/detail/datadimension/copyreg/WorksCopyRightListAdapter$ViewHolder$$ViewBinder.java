/*
 * Attaches a row ViewHolder's title text, content text and divider view to its fields by id, and
 * fails if any id is missing from the row. The divider is kept as a plain View because only its
 * visibility is used. unbind sets all three fields back to null.
 */
package com.talnotra.skyeye.detail.datadimension.copyreg;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class WorksCopyRightListAdapter$ViewHolder$$ViewBinder<T extends WorksCopyRightListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemTitle = (TextView) finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_content, "field 'tvItemContent'");
    target.tvItemContent = (TextView) finder.castView(view, R.id.tv_item_content, "field 'tvItemContent'");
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

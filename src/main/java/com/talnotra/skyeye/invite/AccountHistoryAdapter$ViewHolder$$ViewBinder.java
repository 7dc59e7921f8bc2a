/*
 * Binds the four views of one history row into an AccountHistoryAdapter.ViewHolder: each id is
 * required and cast to its field type, and unbind clears the fields again.
 */
package com.talnotra.skyeye.invite;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class AccountHistoryAdapter$ViewHolder$$ViewBinder<T extends AccountHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // If the row layout lacks one of these ids, findRequiredView throws and names the field in its
    // message.
    target.historyItemType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.history_item_type, "field 'historyItemType'"), R.id.history_item_type, "field 'historyItemType'");
    target.historyItemTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.history_item_time, "field 'historyItemTime'"), R.id.history_item_time, "field 'historyItemTime'");
    target.historyItemPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.history_item_price, "field 'historyItemPrice'"), R.id.history_item_price, "field 'historyItemPrice'");
    // bottomLine is kept as a plain View, so it needs no cast.
    target.bottomLine = (View) finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  public void unbind(T target) {
    target.historyItemType = null;
    target.historyItemTime = null;
    target.historyItemPrice = null;
    target.bottomLine = null;
  }
}

/*
 * Binds the two views of one filter list row into a ChangeFilterAdapter.ViewHolder by resource id,
 * casting the label to TextView, and clears both fields again in unbind.
 */
package com.talnotra.skyeye.detail.datadimension.changeinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class ChangeFilterAdapter$ViewHolder$$ViewBinder<T extends ChangeFilterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.view_item, "field 'viewItem'");
    target.viewItem = view;
    view = (View) finder.findRequiredView(source, R.id.tv_resultType_item, "field 'tvResultTypeItem'");
    target.tvResultTypeItem = (TextView) finder.castView(view, R.id.tv_resultType_item, "field 'tvResultTypeItem'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views once the row is unbound.
   */
  @Override public void unbind(T target) {
    target.viewItem = null;
    target.tvResultTypeItem = null;
  }
}

/*
 * Looks up the one title TextView in a section-bar row and stores it on the BarHolder. unbind
 * clears that field so the holder no longer refers to the view.
 */
package com.talnotra.skyeye.detail.human;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class PersonDetailRcvAdapter$BarHolder$$ViewBinder<T extends PersonDetailRcvAdapter.BarHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_bar_title, "field 'itemBarTitle'");
    target.itemBarTitle = finder.castView(view, R.id.item_bar_title, "field 'itemBarTitle'");
  }

  @Override public void unbind(T target) {
    target.itemBarTitle = null;
  }
}

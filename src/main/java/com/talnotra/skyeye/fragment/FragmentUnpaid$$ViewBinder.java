/*
 * Connects FragmentUnpaid's list and its two overlay image views to their layout ids. bind looks
 * up each view in the source as a required view, casts it to the field's type and stores it on the
 * target. unbind sets the same three fields back to null, so the fragment holds no view references
 * afterwards.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.PullToRefreshSwipeMenuListView;

public class FragmentUnpaid$$ViewBinder<T extends FragmentUnpaid> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup names the field, so a missing or mistyped view
   * is reported against that field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.unpaidPtrlv = (PullToRefreshSwipeMenuListView) finder.castView((View) finder.findRequiredView(source, R.id.unpaid_ptrlv, "field 'unpaidPtrlv'"), R.id.unpaid_ptrlv, "field 'unpaidPtrlv'");
    target.nonetView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView'"), R.id.nonet_view, "field 'nonetView'");
    target.emptyView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'");
  }

  @Override public void unbind(T target) {
    target.unpaidPtrlv = null;
    target.nonetView = null;
    target.emptyView = null;
  }
}

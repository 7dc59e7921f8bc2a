/*
 * Looks up five required views in the source by resource id, casts each to the type of its field
 * and stores it in the fragment; unbind clears the same five fields. ButterKnife's
 * findRequiredView fails with an error naming the quoted field if a view is missing, so the layout
 * must contain all five ids.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class FragmentCondition$$ViewBinder<T extends FragmentCondition> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.conditinoPtrlv = finder.castView(finder.<View>findRequiredView(source, R.id.conditino_ptrlv, "field 'conditinoPtrlv'"), R.id.conditino_ptrlv, "field 'conditinoPtrlv'");
    target.loadingLayout = finder.castView(finder.<View>findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'"), R.id.loading_layout, "field 'loadingLayout'");
    target.loadingView = finder.castView(finder.<View>findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
    target.emptyView = finder.castView(finder.<View>findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'");
    target.nonetView = finder.castView(finder.<View>findRequiredView(source, R.id.nonet_view, "field 'nonetView'"), R.id.nonet_view, "field 'nonetView'");
  }

  /**
   * Clears every bound field so the fragment keeps no reference to views it no longer owns once
   * ButterKnife.unbind runs in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.conditinoPtrlv = null;
    target.loadingLayout = null;
    target.loadingView = null;
    target.emptyView = null;
    target.nonetView = null;
  }
}

/*
 * Binds PersonListActivity's view fields to views found by id in the given source, and clears them
 * again. bind looks up each id with findRequiredView, casts it to the field's type and assigns it.
 * For five ids it also attaches a click listener that forwards to target.onClick, which switches
 * on the view id. unbind sets all sixteen fields back to null, and PersonListActivity.setAllState
 * checks for that before touching its state views.
 */
package com.talnotra.skyeye.detail.human;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class PersonListActivity$$ViewBinder<T extends com.talnotra.skyeye.detail.human.PersonListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so if the id is missing from the
    // layout the failure says which binding needed it. The lookup fails here rather than leaving a
    // null field for later.
    view = finder.findRequiredView(source, R.id.app_title_back, "field 'appTitleBack' and method 'onClick'");
    target.appTitleBack = finder.castView(view, R.id.app_title_back, "field 'appTitleBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // step, so a quick double tap on back or retry reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one expression. Only views that also get a
    // listener keep the lookup in the local view.
    target.appTitleName = finder.castView(finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo' and method 'onClick'");
    target.appTitleLogo = finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listPerson = finder.castView(finder.findRequiredView(source, R.id.list_person, "field 'listPerson'"), R.id.list_person, "field 'listPerson'");
    target.tvDistinctNum = finder.castView(finder.findRequiredView(source, R.id.tv_distinct_num, "field 'tvDistinctNum'"), R.id.tv_distinct_num, "field 'tvDistinctNum'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onClick'");
    target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.emptyView = finder.castView(finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'");
    target.loadingLayout = finder.castView(finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'"), R.id.loading_layout, "field 'loadingLayout'");
    target.countBar = finder.castView(finder.findRequiredView(source, R.id.count_bar, "field 'countBar'"), R.id.count_bar, "field 'countBar'");
    view = finder.findRequiredView(source, R.id.fl_filter_box, "field 'flFilterBox' and method 'onClick'");
    target.flFilterBox = finder.castView(view, R.id.fl_filter_box, "field 'flFilterBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlFilterBar = finder.castView(finder.findRequiredView(source, R.id.rl_filter_bar, "field 'rlFilterBar'"), R.id.rl_filter_bar, "field 'rlFilterBar'");
    target.tvRegion = finder.castView(finder.findRequiredView(source, R.id.tv_region, "field 'tvRegion'"), R.id.tv_region, "field 'tvRegion'");
    target.ivRegionIcon = finder.castView(finder.findRequiredView(source, R.id.iv_region_icon, "field 'ivRegionIcon'"), R.id.iv_region_icon, "field 'ivRegionIcon'");
    view = finder.findRequiredView(source, R.id.select_region, "field 'selectRegion' and method 'onClick'");
    target.selectRegion = finder.castView(view, R.id.select_region, "field 'selectRegion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears only the field references; the listeners attached in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.appTitleBack = null;
    target.appTitleName = null;
    target.appTitleLogo = null;
    target.listPerson = null;
    target.tvDistinctNum = null;
    target.tvName = null;
    target.loadingView = null;
    target.nonetView = null;
    target.emptyView = null;
    target.loadingLayout = null;
    target.countBar = null;
    target.flFilterBox = null;
    target.rlFilterBar = null;
    target.tvRegion = null;
    target.ivRegionIcon = null;
    target.selectRegion = null;
  }
}

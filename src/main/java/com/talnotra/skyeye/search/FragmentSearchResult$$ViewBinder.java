/*
 * Connects FragmentSearchResult's view fields to the views of its inflated layout, and later
 * detaches them. bind looks up each id in source, casts the view to the field's type and stores it
 * in the target. For the six clickable views it also installs a listener that forwards to the
 * target's single onClick, which then switches on the view id. unbind sets every field that bind
 * filled back to null, so fragment code that runs after it must check those fields for null.
 */
package com.talnotra.skyeye.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

/**
 * The type bound limits the binder to FragmentSearchResult or a subclass, because it writes that
 * class's package-private view fields directly.
 */
public class FragmentSearchResult$$ViewBinder<T extends com.talnotra.skyeye.search.FragmentSearchResult> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that the views are found in. Every lookup must succeed: findRequiredView
   * throws when the id is missing from the layout, and its message names the field given in the
   * description string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts to the declared field type, here TextView. If a layout gives tv_region a
    // different class, binding fails here with a message naming the field, instead of failing
    // later where the field is used.
    view = finder.findRequiredView(source, R.id.tv_region, "field 'tvRegion'");
    target.tvRegion = finder.castView(view, R.id.tv_region, "field 'tvRegion'");
    view = finder.findRequiredView(source, R.id.iv_region_icon, "field 'ivRegionIcon'");
    target.ivRegionIcon = finder.castView(view, R.id.iv_region_icon, "field 'ivRegionIcon'");
    // The description names both the field and onClick because this one id supplies both. The
    // listener below is set on the same view object that was just found.
    view = finder.findRequiredView(source, R.id.select_region, "field 'selectRegion' and method 'onClick'");
    target.selectRegion = finder.castView(view, R.id.select_region, "field 'selectRegion'");
    // DebouncingOnClickListener lets one click through and ignores further clicks until it
    // re-enables itself on a later main-thread post, so a quick double tap reaches onClick only
    // once. target is final so the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry'");
    target.tvIndustry = finder.castView(view, R.id.tv_industry, "field 'tvIndustry'");
    view = finder.findRequiredView(source, R.id.iv_industry_icon, "field 'ivIndustryIcon'");
    target.ivIndustryIcon = finder.castView(view, R.id.iv_industry_icon, "field 'ivIndustryIcon'");
    view = finder.findRequiredView(source, R.id.select_industry, "field 'selectIndustry' and method 'onClick'");
    target.selectIndustry = finder.castView(view, R.id.select_industry, "field 'selectIndustry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.iv_more_icon, "field 'ivMoreIcon'");
    target.ivMoreIcon = finder.castView(view, R.id.iv_more_icon, "field 'ivMoreIcon'");
    view = finder.findRequiredView(source, R.id.select_more, "field 'selectMore' and method 'onClick'");
    target.selectMore = finder.castView(view, R.id.select_more, "field 'selectMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.filtrate_ll, "field 'filtrateLl'");
    target.filtrateLl = finder.castView(view, R.id.filtrate_ll, "field 'filtrateLl'");
    view = finder.findRequiredView(source, R.id.deep_search_btn, "field 'deepSearchBtn' and method 'onClick'");
    target.deepSearchBtn = finder.castView(view, R.id.deep_search_btn, "field 'deepSearchBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.deep_search_rl, "field 'deepSearchRl'");
    target.deepSearchRl = finder.castView(view, R.id.deep_search_rl, "field 'deepSearchRl'");
    view = finder.findRequiredView(source, R.id.iv_search_title, "field 'ivSearchTitle'");
    target.ivSearchTitle = finder.castView(view, R.id.iv_search_title, "field 'ivSearchTitle'");
    view = finder.findRequiredView(source, R.id.tv_search_title, "field 'tvSearchTitle'");
    target.tvSearchTitle = finder.castView(view, R.id.tv_search_title, "field 'tvSearchTitle'");
    view = finder.findRequiredView(source, R.id.ll_search_result_top, "field 'llSearchResultTop'");
    target.llSearchResultTop = finder.castView(view, R.id.ll_search_result_top, "field 'llSearchResultTop'");
    view = finder.findRequiredView(source, R.id.iv_search_empty, "field 'ivSearchEmpty'");
    target.ivSearchEmpty = finder.castView(view, R.id.iv_search_empty, "field 'ivSearchEmpty'");
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'");
    target.tvBottom = finder.castView(view, R.id.tv_bottom, "field 'tvBottom'");
    view = finder.findRequiredView(source, R.id.tv_add_num, "field 'tvAddNum'");
    target.tvAddNum = finder.castView(view, R.id.tv_add_num, "field 'tvAddNum'");
    view = finder.findRequiredView(source, R.id.fl_bottom, "field 'flBottom'");
    target.flBottom = finder.castView(view, R.id.fl_bottom, "field 'flBottom'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    // nonet_view is an ImageView, but it is still clickable. Its click goes to onClick, where this
    // id starts the same keyword search again.
    view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onClick'");
    target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name differs from the id: the view with id ptr_list is stored in resultPtrList,
    // the pull-up list that shows the search rows.
    view = finder.findRequiredView(source, R.id.ptr_list, "field 'resultPtrList'");
    target.resultPtrList = finder.castView(view, R.id.ptr_list, "field 'resultPtrList'");
    view = finder.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    target.layoutLoading = finder.castView(view, R.id.layout_loading, "field 'layoutLoading'");
    view = finder.findRequiredView(source, R.id.rl_selector, "field 'rlSelector'");
    target.rlSelector = finder.castView(view, R.id.rl_selector, "field 'rlSelector'");
    // sortLl is both the sort overlay and a click target. onClick hides it when the tap lands on
    // the overlay itself, while taps on rows of sortLv go to that list's own item listener.
    view = finder.findRequiredView(source, R.id.sort_ll, "field 'sortLl' and method 'onClick'");
    target.sortLl = finder.castView(view, R.id.sort_ll, "field 'sortLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fragment's initSortView sets an adapter and an item listener on this field, so it only
    // works after bind has filled it.
    view = finder.findRequiredView(source, R.id.sort_lv, "field 'sortLv'");
    target.sortLv = finder.castView(view, R.id.sort_lv, "field 'sortLv'");
  }

  /**
   * After this runs, resultPtrList and the other views are null. That is why the fragment's
   * delayed refresh-complete callback checks resultPtrList before using it.
   */
  @Override public void unbind(T target) {
    target.tvRegion = null;
    target.ivRegionIcon = null;
    target.selectRegion = null;
    target.tvIndustry = null;
    target.ivIndustryIcon = null;
    target.selectIndustry = null;
    target.tvMore = null;
    target.ivMoreIcon = null;
    target.selectMore = null;
    target.filtrateLl = null;
    target.deepSearchBtn = null;
    target.deepSearchRl = null;
    target.ivSearchTitle = null;
    target.tvSearchTitle = null;
    target.llSearchResultTop = null;
    target.ivSearchEmpty = null;
    target.tvBottom = null;
    target.tvAddNum = null;
    target.flBottom = null;
    target.loadingView = null;
    target.emptyView = null;
    target.nonetView = null;
    target.resultPtrList = null;
    target.layoutLoading = null;
    target.rlSelector = null;
    target.sortLl = null;
    target.sortLv = null;
  }
}

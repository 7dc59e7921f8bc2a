/*
 * Looks up each annotated view of FragmentPageHome in the inflated layout, stores it in the
 * fragment's package-visible field, and attaches click forwarding to the search entry, voice,
 * card-scan and tab views. bind runs once per created view, from ButterKnife.bind in onCreateView.
 * unbind clears the same fields when ButterKnife.unbind runs in onDestroyView. Every view passed
 * to onViewClicked comes through one of the listeners set here, so the fragment tells them apart
 * by view id.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class FragmentPageHome$$ViewBinder<T extends FragmentPageHome> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from source, and the description string names
   * the field in that error. castView throws when the view is not of the field's type. A layout
   * that lacks any of these ids therefore fails the whole bind at the first absent one rather than
   * leaving a null field behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target, not view, so
    // reassigning view after setOnClickListener does not change the earlier listeners.
    View view;
    view = finder.findRequiredView(source, R.id.rl_search_copy, "field 'searchCopy'");
    target.searchCopy = finder.castView(view, R.id.rl_search_copy, "field 'searchCopy'");
    view = finder.findRequiredView(source, R.id.txt_search_copy, "field 'mBtnSearchCopy' and method 'onViewClicked'");
    target.mBtnSearchCopy = finder.castView(view, R.id.txt_search_copy, "field 'mBtnSearchCopy'");
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still being handled before the next frame, so a quick double tap does not run onViewClicked
    // twice. Every listener in this binder calls the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_ib_vioce_copy, "field 'search_ib_vioce_copy' and method 'onViewClicked'");
    target.search_ib_vioce_copy = finder.castView(view, R.id.search_ib_vioce_copy, "field 'search_ib_vioce_copy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_iv_scan_card_copy, "field 'search_iv_scan_card_copy' and method 'onViewClicked'");
    target.search_iv_scan_card_copy = finder.castView(view, R.id.search_iv_scan_card_copy, "field 'search_iv_scan_card_copy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imagecycleview, "field 'imageCycleView'");
    target.imageCycleView = finder.castView(view, R.id.imagecycleview, "field 'imageCycleView'");
    view = finder.findRequiredView(source, R.id.mlv_hotcases, "field 'mHotCaseView'");
    target.mHotCaseView = finder.castView(view, R.id.mlv_hotcases, "field 'mHotCaseView'");
    view = finder.findRequiredView(source, R.id.tv_hotcase_recom_content, "field 'mHotcaseRecom'");
    target.mHotcaseRecom = finder.castView(view, R.id.tv_hotcase_recom_content, "field 'mHotcaseRecom'");
    view = finder.findRequiredView(source, R.id.default_slider, "field 'defaultSlider'");
    target.defaultSlider = finder.castView(view, R.id.default_slider, "field 'defaultSlider'");
    view = finder.findRequiredView(source, R.id.rl_search_copy1, "field 'rlSearchCopy1'");
    target.rlSearchCopy1 = finder.castView(view, R.id.rl_search_copy1, "field 'rlSearchCopy1'");
    view = finder.findRequiredView(source, R.id.search_tab_com, "field 'searchTabCom' and method 'onViewClicked'");
    target.searchTabCom = finder.castView(view, R.id.search_tab_com, "field 'searchTabCom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_tab_human, "field 'searchTabHuman' and method 'onViewClicked'");
    target.searchTabHuman = finder.castView(view, R.id.search_tab_human, "field 'searchTabHuman'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_tab_map, "field 'searchTabMap' and method 'onViewClicked'");
    target.searchTabMap = finder.castView(view, R.id.search_tab_map, "field 'searchTabMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_container_scroll, "field 'suspendScrollView'");
    target.suspendScrollView = finder.castView(view, R.id.search_container_scroll, "field 'suspendScrollView'");
    view = finder.findRequiredView(source, R.id.sdv_app_home_title, "field 'sdvAppHomeTitle'");
    target.sdvAppHomeTitle = finder.castView(view, R.id.sdv_app_home_title, "field 'sdvAppHomeTitle'");
    view = finder.findRequiredView(source, R.id.grv_search_home, "field 'grvSearchHome'");
    target.grvSearchHome = finder.castView(view, R.id.grv_search_home, "field 'grvSearchHome'");
    view = finder.findRequiredView(source, R.id.txt_search_copy1, "field 'txtSearchCopy1' and method 'onViewClicked'");
    target.txtSearchCopy1 = finder.castView(view, R.id.txt_search_copy1, "field 'txtSearchCopy1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_ib_vioce_copy1, "field 'search_ib_vioce_copy1' and method 'onViewClicked'");
    target.search_ib_vioce_copy1 = finder.castView(view, R.id.search_ib_vioce_copy1, "field 'search_ib_vioce_copy1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_iv_scan_card_copy1, "field 'searchIvScanCardCopy1' and method 'onViewClicked'");
    target.searchIvScanCardCopy1 = finder.castView(view, R.id.search_iv_scan_card_copy1, "field 'searchIvScanCardCopy1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_tab1, "field 'homeTab1'");
    target.homeTab1 = finder.castView(view, R.id.home_tab1, "field 'homeTab1'");
    view = finder.findRequiredView(source, R.id.home_tab2, "field 'homeTab2'");
    target.homeTab2 = finder.castView(view, R.id.home_tab2, "field 'homeTab2'");
    view = finder.findRequiredView(source, R.id.home_tab3, "field 'homeTab3'");
    target.homeTab3 = finder.castView(view, R.id.home_tab3, "field 'homeTab3'");
    // vi1 to vi3 are plain View fields, so they are stored without castView.
    view = finder.findRequiredView(source, R.id.vi1, "field 'vi1'");
    target.vi1 = view;
    view = finder.findRequiredView(source, R.id.vi2, "field 'vi2'");
    target.vi2 = view;
    view = finder.findRequiredView(source, R.id.vi3, "field 'vi3'");
    target.vi3 = view;
    view = finder.findRequiredView(source, R.id.sv_search_hot, "field 'svSearchHot'");
    target.svSearchHot = finder.castView(view, R.id.sv_search_hot, "field 'svSearchHot'");
  }

  /**
   * Nulls exactly the fields that bind set. The click listeners stay attached to the detached
   * views, and those listeners still hold target.
   */
  @Override
  public void unbind(T target) {
    target.searchCopy = null;
    target.mBtnSearchCopy = null;
    target.search_ib_vioce_copy = null;
    target.search_iv_scan_card_copy = null;
    target.imageCycleView = null;
    target.mHotCaseView = null;
    target.mHotcaseRecom = null;
    target.defaultSlider = null;
    target.rlSearchCopy1 = null;
    target.searchTabCom = null;
    target.searchTabHuman = null;
    target.searchTabMap = null;
    target.suspendScrollView = null;
    target.sdvAppHomeTitle = null;
    target.grvSearchHome = null;
    target.txtSearchCopy1 = null;
    target.search_ib_vioce_copy1 = null;
    target.searchIvScanCardCopy1 = null;
    target.homeTab1 = null;
    target.homeTab2 = null;
    target.homeTab3 = null;
    target.vi1 = null;
    target.vi2 = null;
    target.vi3 = null;
    target.svSearchHot = null;
  }
}

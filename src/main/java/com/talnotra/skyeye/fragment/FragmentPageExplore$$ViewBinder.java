/*
 * Connects a FragmentPageExplore instance to its layout. bind looks up each of 24 views by
 * resource id, casts it to the field's type and stores it on the target. unbind nulls those same
 * fields. Eight of the views get a click listener that passes the clicked view to the target's
 * single onViewClicked, which switches on the id. ButterKnife.bind runs bind and
 * ButterKnife.unbind runs unbind, so the fields hold views only between those two calls.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

/**
 * Generic over T so any subclass of FragmentPageExplore can use the same binder. The target's
 * fields have no access modifier, so this class in the same package can assign them directly.
 */
public class FragmentPageExplore$$ViewBinder<T extends FragmentPageExplore> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, and the quoted text names the field
   * (and method) in that error. castView throws in the same way when the view's class does not
   * match the field, so the layout must contain every id below with a matching view type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views that only need a field, such as the title layout, get just the lookup and assignment
    // with no listener.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.layout_title, "field 'mTitleView'");
    // The description also names onViewClicked because this view gets a click listener as well as
    // a field.
    view = finder.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = finder.castView(view, R.id.btn_cancle, "field 'btnCancle'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled,
    // across all such listeners. A fast double tap on one of these buttons therefore runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        // Passes the clicked view rather than the field, so onViewClicked can tell the buttons
        // apart by view id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bottom_edit, "field 'mBottonEditView'");
    target.mBottonEditView = finder.castView(view, R.id.layout_bottom_edit, "field 'mBottonEditView'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.mcl, "field 'mcl'");
    target.mcl = finder.castView(view, R.id.mcl, "field 'mcl'");
    view = finder.findRequiredView(source, R.id.sky_canvas, "field 'mSkyEyePanel'");
    target.mSkyEyePanel = finder.castView(view, R.id.sky_canvas, "field 'mSkyEyePanel'");
    view = finder.findRequiredView(source, R.id.rl_mycanvas, "field 'rlMycanvas'");
    target.rlMycanvas = finder.castView(view, R.id.rl_mycanvas, "field 'rlMycanvas'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
    target.ivEmpty = finder.castView(view, R.id.iv_empty, "field 'ivEmpty'");
    view = finder.findRequiredView(source, R.id.look_example_btn, "field 'lookExampleBtn' and method 'onViewClicked'");
    target.lookExampleBtn = finder.castView(view, R.id.look_example_btn, "field 'lookExampleBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.map_example_rl, "field 'mapExampleRl'");
    target.mapExampleRl = finder.castView(view, R.id.map_example_rl, "field 'mapExampleRl'");
    view = finder.findRequiredView(source, R.id.btn_restore_node, "field 'mBtnRestore' and method 'onViewClicked'");
    target.mBtnRestore = finder.castView(view, R.id.btn_restore_node, "field 'mBtnRestore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.canvas_container, "field 'canvasContainer'");
    target.canvasContainer = finder.castView(view, R.id.canvas_container, "field 'canvasContainer'");
    view = finder.findRequiredView(source, R.id.limit_tip_tv, "field 'limitTipTv'");
    target.limitTipTv = finder.castView(view, R.id.limit_tip_tv, "field 'limitTipTv'");
    view = finder.findRequiredView(source, R.id.tip_close_iv, "field 'tipCloseIv'");
    target.tipCloseIv = finder.castView(view, R.id.tip_close_iv, "field 'tipCloseIv'");
    view = finder.findRequiredView(source, R.id.limit_tip_ll, "field 'limitTipLl'");
    target.limitTipLl = finder.castView(view, R.id.limit_tip_ll, "field 'limitTipLl'");
    view = finder.findRequiredView(source, R.id.exit_fullscreen, "field 'exitFullscreen' and method 'onViewClicked'");
    target.exitFullscreen = finder.castView(view, R.id.exit_fullscreen, "field 'exitFullscreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.from_input_textview, "field 'fromInputTextview'");
    target.fromInputTextview = finder.castView(view, R.id.from_input_textview, "field 'fromInputTextview'");
    view = finder.findRequiredView(source, R.id.to_input_textview, "field 'toInputTextview'");
    target.toInputTextview = finder.castView(view, R.id.to_input_textview, "field 'toInputTextview'");
    view = finder.findRequiredView(source, R.id.page_explore_input_ll, "field 'pageExploreInputLl'");
    target.pageExploreInputLl = finder.castView(view, R.id.page_explore_input_ll, "field 'pageExploreInputLl'");
    view = finder.findRequiredView(source, R.id.fullscreen, "field 'fullscreen' and method 'onViewClicked'");
    target.fullscreen = finder.castView(view, R.id.fullscreen, "field 'fullscreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.clearall, "field 'clearAll' and method 'onViewClicked'");
    target.clearAll = finder.castView(view, R.id.clearall, "field 'clearAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.discover_btn, "field 'mBtnSkyeye' and method 'onViewClicked'");
    target.mBtnSkyeye = finder.castView(view, R.id.discover_btn, "field 'mBtnSkyeye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // moreBtn gets no listener here; the fragment's initViews sets its scan, edit, share and save
    // listeners itself.
    view = finder.findRequiredView(source, R.id.more_btn, "field 'moreBtn'");
    target.moreBtn = finder.castView(view, R.id.more_btn, "field 'moreBtn'");
  }

  /**
   * Nulls all 24 fields assigned in bind so the target stops referring to views from a destroyed
   * layout. The click listeners stay on the views themselves and are not removed here.
   */
  @Override public void unbind(T target) {
    target.mTitleView = null;
    target.btnCancle = null;
    target.btnSave = null;
    target.mBottonEditView = null;
    target.ivLogo = null;
    target.mcl = null;
    target.mSkyEyePanel = null;
    target.rlMycanvas = null;
    target.ivEmpty = null;
    target.lookExampleBtn = null;
    target.mapExampleRl = null;
    target.mBtnRestore = null;
    target.canvasContainer = null;
    target.limitTipTv = null;
    target.tipCloseIv = null;
    target.limitTipLl = null;
    target.exitFullscreen = null;
    target.fromInputTextview = null;
    target.toInputTextview = null;
    target.pageExploreInputLl = null;
    target.fullscreen = null;
    target.clearAll = null;
    target.mBtnSkyeye = null;
    target.moreBtn = null;
  }
}

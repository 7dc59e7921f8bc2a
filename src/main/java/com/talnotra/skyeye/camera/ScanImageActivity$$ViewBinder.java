/*
 * Connects each view field of ScanImageActivity to its view in the inflated layout, and clears
 * those fields again later. ButterKnife calls bind with a Finder and a source object when the
 * activity binds its views, and calls unbind when they are released. Both methods touch the same
 * sixteen fields, so a new bound field needs a line in each.
 */
package com.talnotra.skyeye.camera;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class ScanImageActivity$$ViewBinder<T extends ScanImageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: ButterKnife's findRequiredView throws when the id is absent from the
   * layout, and the quoted field description becomes part of that error text. castView converts
   * the view to the field's declared type. A view of the wrong class therefore fails during
   * binding, not at some later use of the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.camera_preview_view, "field 'mPreviewView'");
    target.mPreviewView = finder.castView(view, R.id.camera_preview_view, "field 'mPreviewView'");
    view = finder.findRequiredView(source, R.id.show_tip_rl, "field 'showTipView'");
    target.showTipView = finder.castView(view, R.id.show_tip_rl, "field 'showTipView'");
    view = finder.findRequiredView(source, R.id.rl_center_view, "field 'rlCenterView'");
    target.rlCenterView = finder.castView(view, R.id.rl_center_view, "field 'rlCenterView'");
    view = finder.findRequiredView(source, R.id.fl_target_info, "field 'flTargetInfo'");
    target.flTargetInfo = finder.castView(view, R.id.fl_target_info, "field 'flTargetInfo'");
    view = finder.findRequiredView(source, R.id.iv_anim_line, "field 'ivAnimLine'");
    target.ivAnimLine = finder.castView(view, R.id.iv_anim_line, "field 'ivAnimLine'");
    view = finder.findRequiredView(source, R.id.btn_camera_reset, "field 'btnCameraReset'");
    target.btnCameraReset = finder.castView(view, R.id.btn_camera_reset, "field 'btnCameraReset'");
    view = finder.findRequiredView(source, R.id.app_title_back, "field 'appTitleBack'");
    target.appTitleBack = finder.castView(view, R.id.app_title_back, "field 'appTitleBack'");
    view = finder.findRequiredView(source, R.id.cover_top_view, "field 'coverTopView'");
    // coverTopView is declared as a plain View, so the found view is assigned directly with no
    // castView step.
    target.coverTopView = view;
    view = finder.findRequiredView(source, R.id.progress_ll, "field 'progressLL'");
    target.progressLL = finder.castView(view, R.id.progress_ll, "field 'progressLL'");
    view = finder.findRequiredView(source, R.id.progress_scanimange, "field 'progresScanimange'");
    target.progresScanimange = finder.castView(view, R.id.progress_scanimange, "field 'progresScanimange'");
    view = finder.findRequiredView(source, R.id.progress_tv, "field 'progressTv'");
    target.progressTv = finder.castView(view, R.id.progress_tv, "field 'progressTv'");
    view = finder.findRequiredView(source, R.id.screen_shot, "field 'screenShot'");
    target.screenShot = finder.castView(view, R.id.screen_shot, "field 'screenShot'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView'");
    target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
  }

  /**
   * Sets every bound field back to null so the activity no longer holds its views. Activity
   * methods that may still run afterwards, such as resetProgress, showProgress and setCoverState,
   * check these fields for null before touching them.
   */
  @Override public void unbind(T target) {
    target.mPreviewView = null;
    target.showTipView = null;
    target.rlCenterView = null;
    target.flTargetInfo = null;
    target.ivAnimLine = null;
    target.btnCameraReset = null;
    target.appTitleBack = null;
    target.coverTopView = null;
    target.progressLL = null;
    target.progresScanimange = null;
    target.progressTv = null;
    target.screenShot = null;
    target.rlRoot = null;
    target.loadingView = null;
    target.nonetView = null;
    target.loadingLayout = null;
  }
}

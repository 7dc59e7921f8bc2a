/*
 * Binds the activity's view fields and click handlers by resource id and later clears them. bind
 * looks up each required view in the source and casts it to the field's type, storing it on the
 * target. For five ids it also attaches a debouncing click listener, and every one of these calls
 * target.onClick, so the activity tells them apart by view id. unbind nulls the twelve stored
 * fields, while the listeners stay on the views.
 */
package com.talnotra.skyeye.detail.datadimension.stock_structure;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class CompanyStockStructureActivity$$ViewBinder<T extends CompanyStockStructureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description if the id is absent, so a
    // layout without any of these views cannot bind.
    view = finder.findRequiredView(source, R.id.app_title_back, "field 'mAppTitleBack' and method 'onClick'");
    target.mAppTitleBack = finder.castView(view, R.id.app_title_back, "field 'mAppTitleBack'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap on back, save or share reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step, since the found view is not
    // needed afterwards.
    target.mAppTitleName = finder.castView((View) finder.findRequiredView(source, R.id.app_title_name, "field 'mAppTitleName'"), R.id.app_title_name, "field 'mAppTitleName'");
    view = finder.findRequiredView(source, R.id.btn_web_save, "field 'mBtnWebSave' and method 'onClick'");
    target.mBtnWebSave = finder.castView(view, R.id.btn_web_save, "field 'mBtnWebSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_web_share, "field 'mBtnWebShare' and method 'onClick'");
    target.mBtnWebShare = finder.castView(view, R.id.btn_web_share, "field 'mBtnWebShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAppTitle = finder.castView((View) finder.findRequiredView(source, R.id.app_title, "field 'mAppTitle'"), R.id.app_title, "field 'mAppTitle'");
    target.mWebView = finder.castView((View) finder.findRequiredView(source, R.id.web_view, "field 'mWebView'"), R.id.web_view, "field 'mWebView'");
    target.mEmptyContentIv = finder.castView((View) finder.findRequiredView(source, R.id.empty_content_iv, "field 'mEmptyContentIv'"), R.id.empty_content_iv, "field 'mEmptyContentIv'");
    target.mNoNetwork = finder.castView((View) finder.findRequiredView(source, R.id.no_network, "field 'mNoNetwork'"), R.id.no_network, "field 'mNoNetwork'");
    target.limitTipTv = finder.castView((View) finder.findRequiredView(source, R.id.limit_tip_tv, "field 'limitTipTv'"), R.id.limit_tip_tv, "field 'limitTipTv'");
    target.limitTipLl = finder.castView((View) finder.findRequiredView(source, R.id.limit_tip_ll, "field 'limitTipLl'"), R.id.limit_tip_ll, "field 'limitTipLl'");
    target.webviewContainerRl = finder.castView((View) finder.findRequiredView(source, R.id.webview_container_rl, "field 'webviewContainerRl'"), R.id.webview_container_rl, "field 'webviewContainerRl'");
    view = finder.findRequiredView(source, R.id.tv_recharge_vip, "field 'tvRechargeVip' and method 'onClick'");
    target.tvRechargeVip = finder.castView(view, R.id.tv_recharge_vip, "field 'tvRechargeVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tip_close_iv gets only a click listener and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tip_close_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields; the target's onClick stays reachable from the listeners still attached
   * to the views.
   */
  @Override public void unbind(T target) {
    target.mAppTitleBack = null;
    target.mAppTitleName = null;
    target.mBtnWebSave = null;
    target.mBtnWebShare = null;
    target.mAppTitle = null;
    target.mWebView = null;
    target.mEmptyContentIv = null;
    target.mNoNetwork = null;
    target.limitTipTv = null;
    target.limitTipLl = null;
    target.webviewContainerRl = null;
    target.tvRechargeVip = null;
  }
}

/*
 * Connects BaseWebViewActivity to its layout. bind() looks up five required views by id and stores
 * each in the activity's matching field. Only the back image gets a click listener, which calls
 * the activity's no-argument onClick(). unbind() nulls all five fields.
 */
package com.talnotra.skyeye.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class BaseWebViewActivity$$ViewBinder<T extends BaseWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back image is the only view with a click listener; its description names both the field
    // and the method.
    view = finder.findRequiredView(source, R.id.webview_iv_back, "field 'webviewIvBack' and method 'onClick'");
    target.webviewIvBack = finder.castView(view, R.id.webview_iv_back, "field 'webviewIvBack'");
    // The debounced click calls onClick() with no argument, matching the activity's parameterless
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    // The title, header, web view and root are bound as fields only, with no listeners; each must
    // exist in the layout or binding fails.
    target.webviewTvTitle = finder.castView(finder.findRequiredView(source, R.id.webview_tv_title, "field 'webviewTvTitle'"), R.id.webview_tv_title, "field 'webviewTvTitle'");
    target.monitoringRlHeader = finder.castView(finder.findRequiredView(source, R.id.monitoring_rl_header, "field 'monitoringRlHeader'"), R.id.monitoring_rl_header, "field 'monitoringRlHeader'");
    target.webviewWvContent = finder.castView(finder.findRequiredView(source, R.id.webview_wv_content, "field 'webviewWvContent'"), R.id.webview_wv_content, "field 'webviewWvContent'");
    target.activityBaseWebView = finder.castView(finder.findRequiredView(source, R.id.activity_base_web_view, "field 'activityBaseWebView'"), R.id.activity_base_web_view, "field 'activityBaseWebView'");
  }

  /**
   * Listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.webviewIvBack = null;
    target.webviewTvTitle = null;
    target.monitoringRlHeader = null;
    target.webviewWvContent = null;
    target.activityBaseWebView = null;
  }
}

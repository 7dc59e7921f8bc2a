/*
 * Connects CreditChinaDetailActivity to its layout. Five views are found by id and cast into the
 * activity's fields. The logo, the no-network image and the back button all send their clicks to
 * the same onViewClicked, which tells them apart by view id. The back button gets a listener but
 * no field, so unbind clears only the five fields.
 */
package com.talnotra.skyeye.detail.datadimension.punishment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class CreditChinaDetailActivity$$ViewBinder<T extends CreditChinaDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo' and method 'onViewClicked'");
    target.appTitleLogo = finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first one's
    // handling is released, so a double tap on the logo does not start MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.credit_china_detail_wv, "field 'creditChinaDetailWv'");
    target.creditChinaDetailWv = finder.castView(view, R.id.credit_china_detail_wv, "field 'creditChinaDetailWv'");
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetWork' and method 'onViewClicked'");
    target.noNetWork = finder.castView(view, R.id.no_network, "field 'noNetWork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.webview_container_rl, "field 'webviewContainerRl'");
    target.webviewContainerRl = finder.castView(view, R.id.webview_container_rl, "field 'webviewContainerRl'");
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.appTitleName = null;
    target.appTitleLogo = null;
    target.creditChinaDetailWv = null;
    target.noNetWork = null;
    target.webviewContainerRl = null;
  }
}

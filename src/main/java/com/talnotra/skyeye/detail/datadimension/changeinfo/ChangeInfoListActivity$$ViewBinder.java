/*
 * Binds ChangeInfoListActivity's title bar views and its WebView by resource id, casting each to
 * its declared type, and routes clicks on the back and logo images to the activity's onClick.
 */
package com.talnotra.skyeye.detail.datadimension.changeinfo;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class ChangeInfoListActivity$$ViewBinder<T extends ChangeInfoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks the id; the string names the field and method for
    // that error message.
    view = (View) finder.findRequiredView(source, R.id.app_title_back, "field 'appTitleBack' and method 'onClick'");
    target.appTitleBack = (ImageView) finder.castView(view, R.id.app_title_back, "field 'appTitleBack'");
    // DebouncingOnClickListener ignores a click arriving right after one it has just passed on, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = (TextView) finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = (View) finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo' and method 'onClick'");
    target.appTitleLogo = (ImageView) finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.change_info_content_wv, "field 'changeInfoContentWv'");
    target.changeInfoContentWv = (WebView) finder.castView(view, R.id.change_info_content_wv, "field 'changeInfoContentWv'");
  }

  /**
   * Clears all four fields so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.appTitleBack = null;
    target.appTitleName = null;
    target.appTitleLogo = null;
    target.changeInfoContentWv = null;
  }
}

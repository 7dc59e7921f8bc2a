/*
 * Connects the assess list activity to its layout: it stores the title text, list, empty-state
 * image and no-network image on the activity's fields and sends clicks on the no-network image,
 * title back button and title logo to the activity's single onClick. unbind clears the four fields
 * but leaves the click listeners in place.
 */
package com.talnotra.skyeye.detail.datadimension.assessinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class AssessListActivity$$ViewBinder<T extends AssessListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.assess_ptr, "field 'assessPtr'");
    target.assessPtr = finder.castView(view, R.id.assess_ptr, "field 'assessPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    // One lookup serves both the field and its listener, so the description names both for the
    // error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back button and logo have no field; they are only looked up to attach the listener.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.assessPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}

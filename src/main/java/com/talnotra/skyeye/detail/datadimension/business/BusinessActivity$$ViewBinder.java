/*
 * Connects BusinessActivity to its layout: each of four views is looked up by id, cast to the
 * field's type and stored on the activity. Clicks on the no-network image, the back button and the
 * logo are all sent to the activity's single onClick. bind must run before the activity touches
 * those fields. unbind sets the four fields back to null but leaves the click listeners on the
 * views.
 */
package com.talnotra.skyeye.detail.datadimension.business;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class BusinessActivity$$ViewBinder<T extends BusinessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from source, findRequiredView fails with the quoted description in its
    // message, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.business_ptr, "field 'businessPtr'");
    target.businessPtr = finder.castView(view, R.id.business_ptr, "field 'businessPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    // The back and logo views only get listeners; no field keeps them.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.businessPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}

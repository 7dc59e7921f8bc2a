/*
 * Connects QualificationDetailActivity to its layout: bind looks up four views by id and stores
 * them in the activity's fields. It also sets click listeners on the no-network image and the two
 * title-bar views, and all three forward to the single target.onClick, which tells them apart by
 * view id. unbind clears only the four fields; the listeners stay on the views.
 */
package com.talnotra.skyeye.detail.datadimension.qualification;

import android.view.View;

import com.talnotra.skyeye.R;

public class QualificationDetailActivity$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.qualification.QualificationDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView and castView fail with an error that includes the quoted description when
    // the id is missing from source or the view has the wrong type, so every id here must exist in
    // the layout.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.qualification_ptr, "field 'qualificationPtr'");
    target.qualificationPtr = finder.castView(view, R.id.qualification_ptr, "field 'qualificationPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    // The same view is both a field and a click target, so its listener is attached before view is
    // reassigned below.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.qualificationPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}

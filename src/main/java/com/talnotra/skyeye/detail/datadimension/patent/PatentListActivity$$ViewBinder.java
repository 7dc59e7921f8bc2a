/*
 * Connects the patent list screen's layout to its activity. bind looks up each required view in
 * source by id and casts it into the matching field of the target. It gives the no-network image,
 * the back button and the logo click listeners that all forward to the target's single onClick.
 * unbind clears the four view fields so the activity no longer holds those views after teardown.
 */
package com.talnotra.skyeye.detail.datadimension.patent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class PatentListActivity$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.patent.PatentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.patent_ptr, "field 'patentPtr'");
    target.patentPtr = finder.castView(view, R.id.patent_ptr, "field 'patentPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    // The no-network image is both stored in a field and made clickable, so one lookup serves
    // both; a tap reaches onClick, which reloads the first page.
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Back and logo are looked up only for their clicks and get no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.patentPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}

/*
 * Connects a JudicialSaleActivity to its layout. bind looks up four views by id and stores them in
 * the target's fields: the title text, the pull-to-refresh list, the empty-content image and the
 * no-network image. It also sends clicks on the no-network image, the title back button and the
 * title logo to the target's single onClick method. Every lookup uses findRequiredView, so a
 * layout missing any of these ids fails during bind, reporting the quoted field or method
 * description. unbind nulls only the four view fields and leaves the click listeners on their
 * views.
 */
package com.talnotra.skyeye.detail.datadimension.judicialsale;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

// Generated code from Butter Knife. Do not modify!
public class JudicialSaleActivity$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.judicialsale.JudicialSaleActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.judicial_sale_ptr, "field 'JudicialSalePtr'");
    target.JudicialSalePtr = finder.castView(view, R.id.judicial_sale_ptr, "field 'JudicialSalePtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    // Each listener is a DebouncingOnClickListener, so several taps in quick succession are
    // collapsed before onClick receives the clicked view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.JudicialSalePtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}

/*
 * Binds the product-info screen's views to ProductInfoActivity's fields. bind looks up each id in
 * source, casts it into the matching field, and attaches debounced listeners that forward taps on
 * the no-network image, back button and logo to target.onClick. bind must run before the activity
 * reads these fields. unbind clears the four fields again.
 */
package com.talnotra.skyeye.detail.datadimension.productinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class ProductInfoActivity$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.productinfo.ProductInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.productinfo_ptr, "field 'productinfoPtr'");
    target.productinfoPtr = finder.castView(view, R.id.productinfo_ptr, "field 'productinfoPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    // This view is both a field and a click target, so the one lookup feeds both the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on retry does
    // not start two first-page loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // The back and logo views only get listeners and have no field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Fields become null here, which is why onError checks productinfoPtr before using it.
   */
  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.productinfoPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}

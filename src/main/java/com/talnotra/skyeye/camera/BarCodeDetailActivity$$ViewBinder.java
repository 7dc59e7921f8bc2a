/*
 * Connects the views of a BarCodeDetailActivity layout to its fields and wires its clicks. bind
 * looks up each required view by resource id from the source, casts it to the field's type and
 * stores it on the target. The back button and the specifications text also get a debounced
 * listener that forwards the click to onViewClicked. unbind clears the same fields so the activity
 * no longer holds the views.
 */
package com.talnotra.skyeye.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class BarCodeDetailActivity$$ViewBinder<T extends BarCodeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names the field and method that need this view; ButterKnife uses it in the
    // error it throws when the view is missing from the layout.
    view = finder.findRequiredView(source, R.id.app_title_back, "field 'appTitleBack' and method 'onViewClicked'");
    target.appTitleBack = finder.castView(view, R.id.app_title_back, "field 'appTitleBack'");
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous click has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.appTitleName = finder.castView(finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
    target.appTitleLogo = finder.castView(finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo'"), R.id.app_title_logo, "field 'appTitleLogo'");
    target.appTitle = finder.castView(finder.findRequiredView(source, R.id.app_title, "field 'appTitle'"), R.id.app_title, "field 'appTitle'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvBrand = finder.castView(finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'"), R.id.tv_brand, "field 'tvBrand'");
    target.tvCompanyName = finder.castView(finder.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName'"), R.id.tv_companyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_specifications, "field 'tvSpecifications' and method 'onViewClicked'");
    target.tvSpecifications = finder.castView(view, R.id.tv_specifications, "field 'tvSpecifications'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls every field that bind set; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.appTitleBack = null;
    target.appTitleName = null;
    target.appTitleLogo = null;
    target.appTitle = null;
    target.tvName = null;
    target.tvBrand = null;
    target.tvCompanyName = null;
    target.tvSpecifications = null;
  }
}

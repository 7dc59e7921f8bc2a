/*
 * Binds the dividend list screen's views from the inflated layout to the activity's fields by
 * resource id, and sends taps on the no-network image, back button and title logo to the
 * activity's single onClick(View). findRequiredView throws if an id is missing from the layout, so
 * the layout and the activity must agree on every id listed. Each click listener is ButterKnife's
 * DebouncingOnClickListener, which suppresses rapid repeat clicks before calling through. unbind
 * clears the six view fields and leaves the listeners attached to the views.
 */
package com.talnotra.skyeye.detail.datadimension.stock.bonus;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class StockBonusActivity$$ViewBinder<T extends StockBonusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message thrown when the view or cast fails.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = (TextView) finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.ptr_list, "field 'ptrList'");
    target.ptrList = (PullToRefreshListView) finder.castView(view, R.id.ptr_list, "field 'ptrList'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (ImageView) finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = (SimpleDraweeView) finder.castView(view, R.id.loading_view, "field 'loadingView'");
    // The no-network image is both a field and a click target, so the same looked-up view is cast
    // into the field and then given a listener.
    view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onClick'");
    target.nonetView = (ImageView) finder.castView(view, R.id.nonet_view, "field 'nonetView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = (RelativeLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // Back and logo have no field on the activity, so only a listener is attached and the view is
    // not cast.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Nulls exactly the fields set in bind, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.ptrList = null;
    target.emptyView = null;
    target.loadingView = null;
    target.nonetView = null;
    target.loadingLayout = null;
  }
}

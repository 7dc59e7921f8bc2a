/*
 * Wires the person-choosing screen's layout to its activity: bind looks up each view by resource
 * id, casts it to the field's declared type and stores it on the target. It also hooks three views
 * (the no-network image, the back button and the pay button) to the target's single onClick
 * handler, and unbind clears the stored fields. bind must run after the target's content view is
 * set, because every lookup is required.
 */
package com.talnotra.skyeye.activity.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

// Generated code from Butter Knife. Do not modify!
public class ChosePersonActivity$$ViewBinder<T extends com.talnotra.skyeye.activity.report.ChosePersonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field if the id is absent from the source,
    // so a layout change that drops a view breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo'");
    target.appTitleLogo = finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
    view = finder.findRequiredView(source, R.id.ptr_list, "field 'ptrList'");
    target.ptrList = finder.castView(view, R.id.ptr_list, "field 'ptrList'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    // The no-network image is both stored and made clickable, which is how a retry tap reaches
    // onClick.
    view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onClick'");
    target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
    // Butter Knife's debouncing listener drops taps that arrive before the previous one has
    // finished dispatching, so a quick double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.check_order_tv_bottom_price, "field 'checkOrderTvBottomPrice'");
    target.checkOrderTvBottomPrice = finder.castView(view, R.id.check_order_tv_bottom_price, "field 'checkOrderTvBottomPrice'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // The back and pay views only get a listener; the activity keeps no field for them.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.check_order_tv_bottom_gopay, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Fields are nulled on unbind, which is why onError checks ptrList before use.
   */
  @Override public void unbind(T target) {
    // Only the view fields are cleared; the click listeners stay attached to the views.
    target.appTitleName = null;
    target.appTitleLogo = null;
    target.ptrList = null;
    target.loadingView = null;
    target.nonetView = null;
    target.emptyView = null;
    target.checkOrderTvBottomPrice = null;
    target.loadingLayout = null;
  }
}

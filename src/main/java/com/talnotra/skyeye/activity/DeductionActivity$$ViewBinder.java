/*
 * Binds the deduction screen's layout views into the activity's fields and sends three of them to
 * its single click handler. bind finds each id with findRequiredView and casts it to the field's
 * declared type; the quoted text names the field or method that needs the view. unbind clears the
 * eight stored fields after the activity is done with them.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class DeductionActivity$$ViewBinder<T extends DeductionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder, source and target are supplied by ButterKnife.bind(this) in the activity, so this
   * runs after setContentView has inflated the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo'");
    target.appTitleLogo = finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
    view = finder.findRequiredView(source, R.id.list_deduction, "field 'listDeduction'");
    target.listDeduction = finder.castView(view, R.id.list_deduction, "field 'listDeduction'");
    // unused_rl is stored in a field and is also clickable, so it gets both a cast and a listener.
    view = finder.findRequiredView(source, R.id.unused_rl, "field 'unusedRl' and method 'onViewClicked'");
    target.unusedRl = finder.castView(view, R.id.unused_rl, "field 'unusedRl'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    // nonet_view is the retry target, and a click on it sends the activity back to its first-page
    // request.
    view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onViewClicked'");
    target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // The back button has no field, so nothing is cast and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the eight fields set in bind are nulled; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.appTitleLogo = null;
    target.listDeduction = null;
    target.unusedRl = null;
    target.loadingView = null;
    target.nonetView = null;
    target.emptyView = null;
    target.loadingLayout = null;
  }
}

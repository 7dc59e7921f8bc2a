/*
 * Wires OrderMoreTargetActivity's title, list and status views into its fields, and routes taps on
 * the back view to onViewClicked. The back view gets only a listener and no field, so unbind
 * clears just the six bound fields and leaves its listener in place.
 */
package com.talnotra.skyeye.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

public class OrderMoreTargetActivity$$ViewBinder<T extends com.talnotra.skyeye.activity.order.OrderMoreTargetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each required lookup fails with a message naming the field if the layout lacks that id, and
    // castView checks the view's type the same way.
    target.appTitleName = (TextView) finder.castView(finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
    target.appTitleLogo = (ImageView) finder.castView(finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo'"), R.id.app_title_logo, "field 'appTitleLogo'");
    target.moreTargetLv = (ListView) finder.castView(finder.findRequiredView(source, R.id.more_target_lv, "field 'moreTargetLv'"), R.id.more_target_lv, "field 'moreTargetLv'");
    target.loadingView = (SimpleDraweeView) finder.castView(finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
    target.nonetView = (ImageView) finder.castView(finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView'"), R.id.nonet_view, "field 'nonetView'");
    target.emptyView = (ImageView) finder.castView(finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'");
    View view;
    // The description names only the method, since this view is not stored on the target.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.appTitleLogo = null;
    target.moreTargetLv = null;
    target.loadingView = null;
    target.nonetView = null;
    target.emptyView = null;
  }
}

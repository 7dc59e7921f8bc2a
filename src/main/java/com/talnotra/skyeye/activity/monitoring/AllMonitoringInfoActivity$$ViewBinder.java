/*
 * Connects AllMonitoringInfoActivity's view fields to its inflated layout and releases them again.
 * bind looks up seven views by id in source, casts each one to its field's declared type and
 * stores it on target. The back and detail views also get click listeners that forward to
 * target.onClick. unbind sets the same seven fields back to null, so it belongs after bind, and
 * the fields must not be used once it has run.
 */
package com.talnotra.skyeye.activity.monitoring;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

public class AllMonitoringInfoActivity$$ViewBinder<T extends AllMonitoringInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text in its message when the id is missing from
    // the layout, so a layout without this view stops binding here instead of leaving a null field
    // behind.
    view = finder.findRequiredView(source, R.id.monitoring_info_iv_back, "field 'monitoringInfoIvBack' and method 'onClick'");
    target.monitoringInfoIvBack = finder.castView(view, R.id.monitoring_info_iv_back, "field 'monitoringInfoIvBack'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled on the main thread, so a quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The assignment inside the call keeps view pointing at the latest lookup, but fields without
    // a listener never use it again.
    target.monitoringInfoTvTitle = finder.castView(view = finder.findRequiredView(source, R.id.monitoring_info_tv_title, "field 'monitoringInfoTvTitle'"), R.id.monitoring_info_tv_title, "field 'monitoringInfoTvTitle'");
    view = finder.findRequiredView(source, R.id.monitoring_info_iv_detail, "field 'monitoringInfoIvDetail' and method 'onClick'");
    target.monitoringInfoIvDetail = finder.castView(view, R.id.monitoring_info_iv_detail, "field 'monitoringInfoIvDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.monitoringRlHeader = finder.castView(view = finder.findRequiredView(source, R.id.monitoring_rl_header, "field 'monitoringRlHeader'"), R.id.monitoring_rl_header, "field 'monitoringRlHeader'");
    target.monitoringInfoPtrlv = finder.castView(view = finder.findRequiredView(source, R.id.monitoring_info_ptrlv, "field 'monitoringInfoPtrlv'"), R.id.monitoring_info_ptrlv, "field 'monitoringInfoPtrlv'");
    target.loadingLayout = finder.castView(view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'"), R.id.loading_layout, "field 'loadingLayout'");
    target.loadingView = finder.castView(view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
  }

  @Override public void unbind(T target) {
    target.monitoringInfoIvBack = null;
    target.monitoringInfoTvTitle = null;
    target.monitoringInfoIvDetail = null;
    target.monitoringRlHeader = null;
    target.monitoringInfoPtrlv = null;
    target.loadingLayout = null;
    target.loadingView = null;
  }
}

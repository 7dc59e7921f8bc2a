/*
 * Connects MonitorDetailActivity's five view fields to its layout. bind looks each one up by id in
 * source, casts it to the field's type and stores it on target. The back and logo views also get
 * click listeners that forward to target.onClick. unbind nulls the same five fields, after which
 * they must not be used.
 */
package com.talnotra.skyeye.activity.monitoring;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class MonitorDetailActivity$$ViewBinder<T extends MonitorDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id stops binding with the description text in the error, so the layout has to
    // contain every one of these views.
    view = finder.findRequiredView(source, R.id.monitor_detail_iv_back, "field 'monitorDetailIvBack' and method 'onClick'");
    target.monitorDetailIvBack = finder.castView(view, R.id.monitor_detail_iv_back, "field 'monitorDetailIvBack'");
    // The debouncing listener ignores a click that comes in before the previous one has been
    // handled, so one quick double tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.monitorDetailTvTitle = finder.castView(view = finder.findRequiredView(source, R.id.monitor_detail_tv_title, "field 'monitorDetailTvTitle'"), R.id.monitor_detail_tv_title, "field 'monitorDetailTvTitle'");
    target.monitorDetailRlHeader = finder.castView(view = finder.findRequiredView(source, R.id.monitor_detail_rl_header, "field 'monitorDetailRlHeader'"), R.id.monitor_detail_rl_header, "field 'monitorDetailRlHeader'");
    // The content frame bound here is the container showContent later replaces fragments into.
    target.monitorDetailFlContent = finder.castView(view = finder.findRequiredView(source, R.id.monitor_detail_fl_content, "field 'monitorDetailFlContent'"), R.id.monitor_detail_fl_content, "field 'monitorDetailFlContent'");
    view = finder.findRequiredView(source, R.id.detail_title_iv_logo, "field 'detailTitleIvLogo' and method 'onClick'");
    target.detailTitleIvLogo = finder.castView(view, R.id.detail_title_iv_logo, "field 'detailTitleIvLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.monitorDetailIvBack = null;
    target.monitorDetailTvTitle = null;
    target.monitorDetailRlHeader = null;
    target.monitorDetailFlContent = null;
    target.detailTitleIvLogo = null;
  }
}

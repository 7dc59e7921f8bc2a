/*
 * Connects the monitoring screen's layout to its activity through ButterKnife's Finder. bind finds
 * each required view in source by id and casts it into the matching target field. Back, settings
 * and both tab buttons also get debounced listeners, and each forwards to target.onClick, which
 * tells them apart by view id. The header and content frame are bound as fields only, and unbind
 * nulls all six fields.
 */
package com.talnotra.skyeye.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class MyMonitoringActivity$$ViewBinder<T extends com.talnotra.skyeye.activity.MyMonitoringActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the member in the error raised when this id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.monitoring_iv_back, "field 'monitoringIvBack' and method 'onClick'");
    target.monitoringIvBack = finder.castView(view, R.id.monitoring_iv_back, "field 'monitoringIvBack'");
    // The debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.monitoring_iv_setting, "field 'monitoringIvSetting' and method 'onClick'");
    target.monitoringIvSetting = finder.castView(view, R.id.monitoring_iv_setting, "field 'monitoringIvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The header has no click handler and is only stored in its field.
    view = finder.findRequiredView(source, R.id.monitoring_rl_header, "field 'monitoringRlHeader'");
    target.monitoringRlHeader = finder.castView(view, R.id.monitoring_rl_header, "field 'monitoringRlHeader'");
    view = finder.findRequiredView(source, R.id.monitoring_btn_left, "field 'monitoringBtnLeft' and method 'onClick'");
    target.monitoringBtnLeft = finder.castView(view, R.id.monitoring_btn_left, "field 'monitoringBtnLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.monitoring_btn_right, "field 'monitoringBtnRight' and method 'onClick'");
    target.monitoringBtnRight = finder.castView(view, R.id.monitoring_btn_right, "field 'monitoringBtnRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // This frame is the container the activity later replaces with a fragment for each tab.
    view = finder.findRequiredView(source, R.id.monitoring_fl_content, "field 'monitoringFlContent'");
    target.monitoringFlContent = finder.castView(view, R.id.monitoring_fl_content, "field 'monitoringFlContent'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on the views.
    target.monitoringIvBack = null;
    target.monitoringIvSetting = null;
    target.monitoringRlHeader = null;
    target.monitoringBtnLeft = null;
    target.monitoringBtnRight = null;
    target.monitoringFlContent = null;
  }
}

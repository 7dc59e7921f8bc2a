/*
 * Binds the back icon, the header layout and the message switch icon into
 * MonitoringSettingActivity fields, failing if any id is missing. Taps on the back icon and the
 * switch go through debouncing listeners to the activity's single onClick, which tells them apart
 * by id.
 */
package com.talnotra.skyeye.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class MonitoringSettingActivity$$ViewBinder<T extends MonitoringSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The header is bound only as a field and gets no click handler.
    target.rlHeader = finder.castView(finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'"), R.id.rl_header, "field 'rlHeader'");
    // A debounced switch means a quick double tap sends one enable or disable call to the push
    // SDK, not two.
    view = finder.findRequiredView(source, R.id.iv_message_btn, "field 'ivMessageBtn' and method 'onClick'");
    target.ivMessageBtn = finder.castView(view, R.id.iv_message_btn, "field 'ivMessageBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    // Clears the three fields that bind assigned.
    target.ivBack = null;
    target.rlHeader = null;
    target.ivMessageBtn = null;
  }
}

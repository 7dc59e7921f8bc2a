/*
 * Connects the settings screen's layout views to its fields and sends their clicks to one handler.
 * bind finds each view by id in source and casts it into the matching field of target. Clickable
 * views also get a debouncing listener that passes the tapped view to target.onClick, which
 * branches on the view id. unbind clears the same eight fields, so it belongs after bind, once the
 * views are no longer needed.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class AppSettingActivity$$ViewBinder<T extends com.talnotra.skyeye.activity.AppSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup carries a description naming the field and method, used if the id is
    // missing from the layout. The one local view variable is reused for every later clickable id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // A DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap on back or logout runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The header and cache-size text are stored only, with no click listener, so taps on them
    // never reach onClick.
    target.rlHeader = finder.castView(finder.<View>findRequiredView(source, R.id.rl_header, "field 'rlHeader'"), R.id.rl_header, "field 'rlHeader'");
    view = finder.findRequiredView(source, R.id.iv_message_btn, "field 'ivMessageBtn' and method 'onClick'");
    target.ivMessageBtn = finder.castView(view, R.id.iv_message_btn, "field 'ivMessageBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCache = finder.castView(finder.<View>findRequiredView(source, R.id.tv_cache, "field 'tvCache'"), R.id.tv_cache, "field 'tvCache'");
    view = finder.findRequiredView(source, R.id.rl_item_cache, "field 'rlItemCache' and method 'onClick'");
    target.rlItemCache = finder.castView(view, R.id.rl_item_cache, "field 'rlItemCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_item_about, "field 'rlItemAbout' and method 'onClick'");
    target.rlItemAbout = finder.castView(view, R.id.rl_item_about, "field 'rlItemAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_reset_password, "field 'rlResetPassword' and method 'onClick'");
    target.rlResetPassword = finder.castView(view, R.id.rl_reset_password, "field 'rlResetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The agreement row and the test view are wired for clicks only; target has no field for them,
    // so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.rl_item_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.test, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners set in bind stay on the views.
    target.ivBack = null;
    target.rlHeader = null;
    target.ivMessageBtn = null;
    target.tvCache = null;
    target.rlItemCache = null;
    target.rlItemAbout = null;
    target.btnLogout = null;
    target.rlResetPassword = null;
  }
}

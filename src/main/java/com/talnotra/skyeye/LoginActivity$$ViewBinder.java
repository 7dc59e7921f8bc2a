/*
 * Connects the login screen's layout views to the activity's fields when binding, and clears those
 * fields when unbinding. bind looks up each id in the source and casts the view to the field's
 * type before assigning it. For the back, register, login and agreement views, bind also installs
 * a click listener that forwards to the activity's single onClick, which then dispatches by view
 * id. unbind nulls every field so the activity stops referencing the views, but the listeners
 * remain attached to the views themselves.
 */
package com.talnotra.skyeye;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends com.talnotra.skyeye.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the description string names the field in
    // that error, so a layout missing any of these ids fails at bind time instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // A DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reg, "field 'tvReg' and method 'onClick'");
    target.tvReg = finder.castView(view, R.id.tv_reg, "field 'tvReg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_order_rl_header, "field 'myOrderRlHeader'");
    target.myOrderRlHeader = finder.castView(view, R.id.my_order_rl_header, "field 'myOrderRlHeader'");
    view = finder.findRequiredView(source, R.id.iv_login, "field 'ivLogin'");
    target.ivLogin = finder.castView(view, R.id.iv_login, "field 'ivLogin'");
    view = finder.findRequiredView(source, R.id.vp_login, "field 'vpLogin'");
    target.vpLogin = finder.castView(view, R.id.vp_login, "field 'vpLogin'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType'");
    target.tvLoginType = finder.castView(view, R.id.tv_login_type, "field 'tvLoginType'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.login_bottom2, "field 'loginBottom2' and method 'onClick'");
    target.loginBottom2 = finder.castView(view, R.id.login_bottom2, "field 'loginBottom2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; each view keeps its listener, and each listener still holds
    // the target.
    target.llRoot = null;
    target.ivBack = null;
    target.tvReg = null;
    target.myOrderRlHeader = null;
    target.ivLogin = null;
    target.vpLogin = null;
    target.btnLogin = null;
    target.tvLoginType = null;
    target.magicIndicator = null;
    target.loginBottom2 = null;
  }
}

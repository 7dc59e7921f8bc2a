/*
 * Binds the views of ResetPasswordActivity by looking each id up in the source and storing it in
 * the matching field, and routes clicks on six of them to the activity's single onClick(View)
 * method. bind must run after the layout is inflated so every required id exists. unbind clears
 * the same fields afterwards so the binder holds no views.
 */
package com.talnotra.skyeye.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each clickable view is looked up once into the local view, so the same object is both cast
   * into its field and given the listener. A plain display view such as the header is cast and
   * stored with no listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a layout without this id stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.reset_password_iv_back, "field 'resetPasswordIvBack' and method 'onClick'");
    target.resetPasswordIvBack = finder.castView(view, R.id.reset_password_iv_back, "field 'resetPasswordIvBack'");
    // DebouncingOnClickListener drops a click that comes in right after another, so a fast double
    // tap calls target.onClick only once. All listeners pass the clicked view, and onClick tells
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.registerRlHeader = finder.castView(finder.findRequiredView(source, R.id.register_rl_header, "field 'registerRlHeader'"), R.id.register_rl_header, "field 'registerRlHeader'");
    target.etPhonenum = finder.castView(finder.findRequiredView(source, R.id.et_phonenum, "field 'etPhonenum'"), R.id.et_phonenum, "field 'etPhonenum'");
    view = finder.findRequiredView(source, R.id.btn_get_auth1, "field 'btnGetAuth1' and method 'onClick'");
    target.btnGetAuth1 = finder.castView(view, R.id.btn_get_auth1, "field 'btnGetAuth1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The divider lines are stored as plain View, so no cast is needed and only the lookup is
    // done.
    target.vLine1 = finder.findRequiredView(source, R.id.v_line1, "field 'vLine1'");
    target.vLine2 = finder.findRequiredView(source, R.id.v_line2, "field 'vLine2'");
    target.etAuth = finder.castView(finder.findRequiredView(source, R.id.et_auth, "field 'etAuth'"), R.id.et_auth, "field 'etAuth'");
    view = finder.findRequiredView(source, R.id.btn_get_auth2, "field 'btnGetAuth2' and method 'onClick'");
    target.btnGetAuth2 = finder.castView(view, R.id.btn_get_auth2, "field 'btnGetAuth2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vLine3 = finder.findRequiredView(source, R.id.v_line3, "field 'vLine3'");
    target.vLine4 = finder.findRequiredView(source, R.id.v_line4, "field 'vLine4'");
    target.etPassword1 = finder.castView(finder.findRequiredView(source, R.id.et_password1, "field 'etPassword1'"), R.id.et_password1, "field 'etPassword1'");
    view = finder.findRequiredView(source, R.id.iv_visible, "field 'ivVisible' and method 'onClick'");
    target.ivVisible = finder.castView(view, R.id.iv_visible, "field 'ivVisible'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vLine5 = finder.findRequiredView(source, R.id.v_line5, "field 'vLine5'");
    target.etPassword2 = finder.castView(finder.findRequiredView(source, R.id.et_password2, "field 'etPassword2'"), R.id.et_password2, "field 'etPassword2'");
    view = finder.findRequiredView(source, R.id.tv_language_auth, "field 'tvLanguageAuth' and method 'onClick'");
    target.tvLanguageAuth = finder.castView(view, R.id.tv_language_auth, "field 'tvLanguageAuth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears exactly the sixteen fields that bind set, in the same order. The listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.resetPasswordIvBack = null;
    target.registerRlHeader = null;
    target.etPhonenum = null;
    target.btnGetAuth1 = null;
    target.vLine1 = null;
    target.vLine2 = null;
    target.etAuth = null;
    target.btnGetAuth2 = null;
    target.vLine3 = null;
    target.vLine4 = null;
    target.etPassword1 = null;
    target.ivVisible = null;
    target.vLine5 = null;
    target.etPassword2 = null;
    target.tvLanguageAuth = null;
    target.btnSubmit = null;
  }
}

/*
 * Attaches the views of the phone login layout to their fields on a FragmentAuthLogin and wires
 * the two code-request buttons, then clears those fields again. bind looks up each view by id in
 * source, casts it to the field's type and stores it on the target. The get-code and voice buttons
 * also get a debouncing listener that forwards to the target's single onClick. unbind nulls the
 * same eight fields, so the fragment holds no views once its view is gone.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class FragmentAuthLogin$$ViewBinder<T extends FragmentAuthLogin> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up a required view by id and casts it to the field's declared type. The
    // quoted text names what is being bound, for use in the failure message.
    view = finder.findRequiredView(source, R.id.input_phone, "field 'inputPhone'");
    target.inputPhone = finder.castView(view, R.id.input_phone, "field 'inputPhone'");
    view = finder.findRequiredView(source, R.id.tv_input_phone_del, "field 'tvInputPhoneDel'");
    target.tvInputPhoneDel = finder.castView(view, R.id.tv_input_phone_del, "field 'tvInputPhoneDel'");
    view = finder.findRequiredView(source, R.id.login_rl_number, "field 'loginRlNumber'");
    target.loginRlNumber = finder.castView(view, R.id.login_rl_number, "field 'loginRlNumber'");
    view = finder.findRequiredView(source, R.id.input_auth, "field 'inputAuth'");
    target.inputAuth = finder.castView(view, R.id.input_auth, "field 'inputAuth'");
    view = finder.findRequiredView(source, R.id.tv_get_auth, "field 'tvGetAuth' and method 'onClick'");
    target.tvGetAuth = finder.castView(view, R.id.tv_get_auth, "field 'tvGetAuth'");
    // Both tv_get_auth and tv_voice_auth forward to the same target.onClick, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.login_rl_password, "field 'loginRlPassword'");
    target.loginRlPassword = finder.castView(view, R.id.login_rl_password, "field 'loginRlPassword'");
    view = finder.findRequiredView(source, R.id.tv_voice_auth, "field 'tvVoiceAuth' and method 'onClick'");
    target.tvVoiceAuth = finder.castView(view, R.id.tv_voice_auth, "field 'tvVoiceAuth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.fm_auth_login, "field 'fmAuthLogin'");
    target.fmAuthLogin = finder.castView(view, R.id.fm_auth_login, "field 'fmAuthLogin'");
  }

  /**
   * Clears every field that bind set. The fragment's timer callbacks and resetAuthButton test
   * tvGetAuth for null so they still work after this.
   */
  @Override public void unbind(T target) {
    target.inputPhone = null;
    target.tvInputPhoneDel = null;
    target.loginRlNumber = null;
    target.inputAuth = null;
    target.tvGetAuth = null;
    target.loginRlPassword = null;
    target.tvVoiceAuth = null;
    target.fmAuthLogin = null;
  }
}

/*
 * Connects the phone, password, delete and forgot-password views of FragmentMobilePhoneLogin to
 * its fields, and sends clicks on the forgot-password text to the fragment's onClick. unbind nulls
 * the four fields but does not remove the click listener from the view.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class FragmentMobilePhoneLogin$$ViewBinder<T extends FragmentMobilePhoneLogin> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_phone, "field 'inputPhone'");
    target.inputPhone = finder.castView(view, R.id.input_phone, "field 'inputPhone'");
    view = finder.findRequiredView(source, R.id.tv_input_phone_del, "field 'tvInputPhoneDel'");
    target.tvInputPhoneDel = finder.castView(view, R.id.tv_input_phone_del, "field 'tvInputPhoneDel'");
    view = finder.findRequiredView(source, R.id.input_password, "field 'inputPassword'");
    target.inputPassword = finder.castView(view, R.id.input_password, "field 'inputPassword'");
    // The description names both the field and the method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.tv_forge_password, "field 'tvForgePassword' and method 'onClick'");
    target.tvForgePassword = finder.castView(view, R.id.tv_forge_password, "field 'tvForgePassword'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // processed, which helps keep a double tap from starting the reset screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.inputPhone = null;
    target.tvInputPhoneDel = null;
    target.inputPassword = null;
    target.tvForgePassword = null;
  }
}

/*
 * Connects RegisterActivity's annotated view fields to the views of its inflated layout and sends
 * clicks on six of them to the activity's single onClick, which then switches on the view id. For
 * each id, bind looks up the required view in source, casts it to the field's type and stores it
 * on target. Where the activity also handles clicks, it then attaches a debouncing listener to
 * that same view. unbind sets every field back to null. bind therefore has to run after the layout
 * is in place, because a required view that is missing makes the lookup fail.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each click listener must be attached right
        // after its own lookup and before the variable is reassigned to the next view.
        View view;
        // The quoted description names the field, and the finder uses it in the error it raises
        // when the id is missing or the cast does not match.
        view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
        target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
        view = finder.findRequiredView(source, R.id.iv_reg, "field 'ivReg'");
        target.ivReg = finder.castView(view, R.id.iv_reg, "field 'ivReg'");
        // This description also names the method because the view found here gets a click listener
        // as well as being stored in a field.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener briefly blocks every debouncing listener after a click, so two
        // quick taps, even on different bound views, run onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so the activity's switch on getId picks the
                // right branch; all six listeners share this one handler.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.input_phone, "field 'inputPhone'");
        target.inputPhone = finder.castView(view, R.id.input_phone, "field 'inputPhone'");
        view = finder.findRequiredView(source, R.id.tv_input_phone_del, "field 'tvInputPhoneDel'");
        target.tvInputPhoneDel = finder.castView(view, R.id.tv_input_phone_del, "field 'tvInputPhoneDel'");
        view = finder.findRequiredView(source, R.id.input_auth, "field 'inputAuth'");
        target.inputAuth = finder.castView(view, R.id.input_auth, "field 'inputAuth'");
        view = finder.findRequiredView(source, R.id.tv_get_auth, "field 'tvGetAuth' and method 'onClick'");
        target.tvGetAuth = finder.castView(view, R.id.tv_get_auth, "field 'tvGetAuth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.input_password, "field 'inputPassword'");
        target.inputPassword = finder.castView(view, R.id.input_password, "field 'inputPassword'");
        view = finder.findRequiredView(source, R.id.tv_voice_auth, "field 'tvVoiceAuth' and method 'onClick'");
        target.tvVoiceAuth = finder.castView(view, R.id.tv_voice_auth, "field 'tvVoiceAuth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onClick'");
        target.ivShowPassword = finder.castView(view, R.id.iv_show_password, "field 'ivShowPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.register_bottom2, "field 'registerBottom2' and method 'onClick'");
        target.registerBottom2 = finder.castView(view, R.id.register_bottom2, "field 'registerBottom2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners stay on the views, but the activity no longer
        // holds references to them.
        target.llRoot = null;
        target.ivReg = null;
        target.ivBack = null;
        target.inputPhone = null;
        target.tvInputPhoneDel = null;
        target.inputAuth = null;
        target.tvGetAuth = null;
        target.inputPassword = null;
        target.tvVoiceAuth = null;
        target.btnSubmit = null;
        target.ivShowPassword = null;
        target.registerBottom2 = null;
    }
}

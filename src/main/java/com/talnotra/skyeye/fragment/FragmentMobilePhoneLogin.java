/*
 * Login form for a phone number and password. It inflates the form, binds the inputs with
 * ButterKnife, and exposes getters, setters and shake animations so a host can read the input and
 * flag a field. Typed values survive recreation: onSaveInstanceState stores non-empty values under
 * the keys "phone" and "password", and onCreateView writes them back after binding. The shake
 * animation is loaded in onViewCreated, and the forgot-password text opens ResetPasswordActivity
 * for a result.
 */
package com.talnotra.skyeye.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.ResetPasswordActivity;
import com.talnotra.skyeye.utils.StringUtils;

/**
 * 手机号登录Fragment
 */

public class FragmentMobilePhoneLogin extends Fragment {
    @Bind(R.id.input_phone)
    EditText inputPhone;
    @Bind(R.id.tv_input_phone_del)
    TextView tvInputPhoneDel;
    @Bind(R.id.input_password)
    EditText inputPassword;
    @Bind(R.id.tv_forge_password)
    TextView tvForgePassword;

    /**
     * Loaded in onViewCreated each time the view is created and shared by both inputs; it is null
     * before that callback.
     */
    private Animation shakeAnimation; // 摇晃动画

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_mobile_phone_login, null);
        // Binding must come before the restore below, because setPhone and setPassword write into
        // the bound EditTexts.
        ButterKnife.bind(this, contentView);

        // 恢复之前保存的数据
        if (null != savedInstanceState) {
            // The keys match onSaveInstanceState. Empty strings were never saved, so the ""
            // default and the isEmpty checks leave blank fields as inflated.
            String phone = savedInstanceState.getString("phone", "");
            String password = savedInstanceState.getString("password", "");
            if (!TextUtils.isEmpty(phone)) {
                setPhone(phone);
            }
            if (!TextUtils.isEmpty(password)) {
                setPassword(password);
            }
        }

        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 初始化输入框摇晃动画
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
    }

    @OnClick({R.id.tv_forge_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forge_password:
                // Request code 1 tags the ResetPasswordActivity result that comes back to this
                // fragment's onActivityResult.
                startActivityForResult(new Intent(getActivity(), ResetPasswordActivity.class), 1);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 手机号输入框摇晃抖动
     */
    public void shakeInputPhone() {
        // The null check covers calls while the views are unbound, that is before onCreateView or
        // after onDestroyView nulls them; in that case the call does nothing.
        if (null != inputPhone) {
            inputPhone.startAnimation(shakeAnimation);
        }
    }

    /**
     * 密码输入框摇晃抖动
     */
    public void shakeInputPassword() {
        if (null != inputPassword) {
            inputPassword.startAnimation(shakeAnimation);
        }
    }

    /**
     * 获取手机号输入框的内容
     * 
     * @return 手机号
     */
    public String getPhone() {
        // Requires the view to be bound, because inputPhone is dereferenced without a null check;
        // getPassword below has the same requirement.
        return inputPhone.getText().toString();
    }

    /**
     * 获取密码输入框的内容
     * 
     * @return 密码
     */
    public String getPassword() {
        return inputPassword.getText().toString();
    }

    /**
     * 设置手机号输入框内容
     * 
     * @param phone 手机号
     */
    public void setPhone(String phone) {
        inputPhone.setText(phone);
        // Moves the cursor past the last character, so "12345" puts it at index 5. This is skipped
        // for null or empty input, where there is nothing to place it after.
        if (!StringUtils.isEmptyOrNull(phone)) {
            inputPhone.setSelection(phone.length());
        }
    }

    /**
     * 设置密码输入框内容
     * 
     * @param password 密码
     */
    public void setPassword(String password) {
        inputPassword.setText(password);
    }

    /**
     * 保存未提交的输入内容
     * 
     * @param outState 保存的参数
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only non-empty values are stored, so on restore a blank field reads the "" default and
        // is skipped.
        if (!TextUtils.isEmpty(getPhone())) {
            outState.putString("phone", getPhone());
        }
        if (!TextUtils.isEmpty(getPassword())) {
            outState.putString("password", getPassword());
        }

    }

}

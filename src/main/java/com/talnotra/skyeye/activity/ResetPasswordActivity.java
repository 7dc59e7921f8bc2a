/*
 * Lets a user set a new password after proving they own a phone number with a code sent by SMS or
 * by voice call. onCreate binds the views, registers an SMS content observer and then rearranges
 * the layout for the logged-in or logged-out case. isLoggedIn is read once when the activity is
 * built and picks the code button and countdown label used everywhere after that. Code requests go
 * through requestSmsCode to handleSmsResponse, which starts AuthCountdownTimer on success, while
 * SMS changes reach the handler, which fills etAuth. Submit checks the fields and calls
 * resetPassword, and both requests carry logTag so onDestroy can cancel them.
 */
package com.talnotra.skyeye.activity;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.ResetPasswordBean;
import com.talnotra.skyeye.bean.SmsResponse;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.DeviceUtils;
import com.talnotra.skyeye.utils.IosAlertDialog;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.Md5Helper;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.SmsCodeReader;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResetPasswordActivity extends BaseActivity {


    @Bind(R.id.reset_password_iv_back)
    ImageView resetPasswordIvBack;
    @Bind(R.id.register_rl_header)
    RelativeLayout registerRlHeader;
    @Bind(R.id.et_phonenum)
    EditText etPhonenum;
    @Bind(R.id.btn_get_auth1)
    Button btnGetAuth1;
    @Bind(R.id.v_line1)
    View vLine1;
    @Bind(R.id.v_line2)
    View vLine2;
    @Bind(R.id.et_auth)
    EditText etAuth;
    @Bind(R.id.btn_get_auth2)
    Button btnGetAuth2;
    @Bind(R.id.v_line3)
    View vLine3;
    @Bind(R.id.v_line4)
    View vLine4;
    @Bind(R.id.et_password1)
    EditText etPassword1;
    @Bind(R.id.iv_visible)
    ImageView ivVisible;
    @Bind(R.id.v_line5)
    View vLine5;
    @Bind(R.id.et_password2)
    EditText etPassword2;
    @Bind(R.id.tv_language_auth)
    TextView tvLanguageAuth;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Tag set on every request this screen sends, so onDestroy can cancel them all with one call.
     */
    private final String logTag = "ResetPasswordActivity";
    private static final String pageName = "Reset_Password";
    /**
     * Read once when the object is built and never refreshed, so a login that happens while this
     * screen is open does not change the layout or which code button is used.
     */
    private boolean isLoggedIn = AppPreferences.getInstance().isLoggedIn();
    private ContentObserver smsObserver;
    /**
     * Counts code requests sent. The direct code buttons check it for exactly 2 and open the
     * channel dialog at that point instead of sending again.
     */
    private int sendCount = 0;
    /**
     * Tracks whether etPassword1 currently shows plain text. The iv_visible branch flips it after
     * each toggle.
     */
    private boolean pwdVisible = false;
    private InputMethodManager imm;
    /**
     * Created in initSmsListener with the same isLoggedIn value, so it updates whichever code
     * button updateViewsByLoginState left visible.
     */
    private AuthCountdownTimer authTimer;

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Must run after ButterKnife.bind, because the timer and observer it creates later write
        // to bound views.
        initSmsListener();
        updateViewsByLoginState();
    }

    private void initSmsListener() {
        // Counts down 60 000 ms in 1 000 ms steps, so the code button stays disabled for about a
        // minute after each accepted request.
        authTimer = new AuthCountdownTimer(60 * 1000, 1000, isLoggedIn);
        smsObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                // Changes reported for the raw SMS URI are skipped, so only changes under the rest
                // of the SMS provider make the handler try to read a code.
                if (!uri.toString().equals("content://sms/raw")) {
                    super.onChange(selfChange);
                    LogUtils.debug("ResetPasswordActivity:短信变更");
                    // The read is handed to the handler instead of being done here; it runs the
                    // SMS lookup and writes etAuth in handleMessage.
                    handler.sendEmptyMessage(0);
                }
            }
        };
        // Registration can throw, for example without SMS read permission. The error is only
        // printed, and the screen then works without filling in the code automatically.
        try {
            getContentResolver()
                    .registerContentObserver(Uri.parse("content://sms"),
                            true, smsObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logged in: the phone field is prefilled and locked, the confirm-password field and
     * btnGetAuth1 are used, and the visibility toggle is hidden. Logged out: the user types the
     * phone, btnGetAuth2 and the toggle are used, and the confirm field is hidden.
     */
    private void updateViewsByLoginState() {
        if (isLoggedIn) {
            vLine2.setVisibility(View.GONE);
            vLine4.setVisibility(View.GONE);
            btnGetAuth2.setVisibility(View.GONE);
            ivVisible.setVisibility(View.GONE);
            etPassword1.setHint("请输入新密码");
            etPassword2.setHint("请再次输入密码");
            etPhonenum.setText(AppPreferences.getInstance().getLoginPhoneNumber());
            etPhonenum.setFocusable(false);
        } else {
            vLine1.setVisibility(View.GONE);
            vLine3.setVisibility(View.GONE);
            vLine5.setVisibility(View.GONE);
            etPassword2.setVisibility(View.GONE);
            btnGetAuth1.setVisibility(View.GONE);
        }
    }

    /**
     * Single click entry point for all six bound views, both from this annotation and from the
     * generated binder's listeners. The switch picks the branch by view id.
     */
    @OnClick({R.id.btn_submit, R.id.reset_password_iv_back, R.id.btn_get_auth1, R.id.btn_get_auth2, R.id.iv_visible, R.id.tv_language_auth})
    public void onClick(View view) {
        String phoneNum, smsCode, password;
        switch (view.getId()) {
            case R.id.btn_submit:
                phoneNum = etPhonenum.getText().toString();
                smsCode = etAuth.getText().toString();
                password = etPassword1.getText().toString();
                // Both branches check an 11-character phone and a non-empty code. Only the
                // logged-in branch also compares the confirm field, because that field is hidden
                // when logged out.
                if (isLoggedIn) {
                    if (phoneNum.length() != 11) {
                        ToastUtils.showToast("请输入正确的手机号");
                        return;
                    }
                    if (smsCode.length() == 0) {
                        ToastUtils.showToast("请输入验证码");
                        return;
                    }

                    if (!password.equals(etPassword2.getText().toString())) {
                        ToastUtils.showToast("两次输入密码不一致");
                        return;
                    }
                    // Format is checked after the match, so a mismatched pair shows the mismatch
                    // message even when the password is also malformed.
                    if (!isValidPassword(password)) {
                        ToastUtils.showToast("密码为8～20位数字和字母组合");
                        return;
                    }
                    resetPassword(smsCode, password, phoneNum);
                } else {
                    if (phoneNum.length() != 11) {
                        ToastUtils.showToast("请输入正确的手机号");
                        return;
                    }
                    if (smsCode.length() == 0) {
                        ToastUtils.showToast("请输入验证码");
                        return;
                    }
                    if (!isValidPassword(password)) {
                        ToastUtils.showToast("密码为8～20位数字和字母组合");
                        return;
                    }
                    resetPassword(smsCode, password, phoneNum);
                }
                break;
            case R.id.reset_password_iv_back:
                finish();
                break;
            case R.id.btn_get_auth1:
            case R.id.btn_get_auth2:
                // On exactly the third press the dialog opens in place of a direct request. It
                // offers voice or another SMS, and each choice raises sendCount again.
                if (sendCount == 2) {
                    showAuthChannelDialog(this).show();
                    return;
                } else {
                    phoneNum = etPhonenum.getText().toString();
                    if (phoneNum.length() != 11) {
                        ToastUtils.showToast("请输入正确的手机号");
                        return;
                    }
                    // etAuth gets focus and the keyboard opens before the request is sent, so the
                    // user can type the code while it arrives.
                    focusAuthAndShowKeyboard();
                    requestSmsCode(phoneNum, "SMS", 2);
                    // Incremented as soon as the request is sent, whether or not the server later
                    // accepts it.
                    sendCount++;
                }
                break;
            case R.id.iv_visible:
                if (pwdVisible) {// 切换为隐藏密码状态
                    ivVisible.setImageResource(R.drawable.enroll_conceal3x);
                    etPassword1.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    // Changing the transformation method moves the cursor, so it is put back at
                    // the end of the text after each toggle.
                    etPassword1.setSelection(etPassword1.getText().length());
                } else {// 切换为显示密码状态
                    ivVisible.setImageResource(R.drawable.enroll_display3x);
                    etPassword1.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    etPassword1.setSelection(etPassword1.getText().length());
                }
                pwdVisible = !pwdVisible;
                break;
            case R.id.tv_language_auth:
                showAuthChannelDialog(this).show();
                break;
        }
    }

    private void focusAuthAndShowKeyboard() {
        etAuth.requestFocus();
        // 显示输入法
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Sends the new password as an MD5 hex digest together with the code and phone in a GET query.
     * On a successful response it hands the plain phone and password back to the caller and closes
     * the screen.
     */
    private void resetPassword(String smsCode, final String password, final String phone) {
        StringBuilder builder = new StringBuilder("https://api2.company-search.example/services/v3/user/cdreset");
        final String passwordMd5 = Md5Helper.md5Hex(password);
        builder.append("?cdpassword=").append(passwordMd5).append("&smsCode=").append(smsCode);
        builder.append("&mobile=").append(phone);

        try {
            RequestManager.getRequest(builder.toString(), null, ResetPasswordBean.class, 81, new RequestManager.RequestCallback() {
                @Override
                public void onError(int requestCode, VolleyError volleyError) {
                }

                @Override
                public void onSuccess(int requestCode, RBResponse response) {
                    // The success toast and the return happen only when the response is OK. Any
                    // non-empty server message is shown as well, for success and failure alike.
                    if (response.isOk()) {
                        ToastUtils.showToast("重置密码成功");
                        Intent intent = new Intent();
                        intent.putExtra("phone", phone);
                        intent.putExtra("pa", password);
                        // Result code 1 with the extras "phone" and "pa" is what the calling
                        // activity gets back. overridePendingTransition(0, 0) then closes the
                        // screen with no animation.
                        setResult(1, intent);
                        finish();
                        overridePendingTransition(0, 0);
                    }
                    if (!StringUtils.isEmptyOrNull(response.getMessage())) {
                        ToastUtils.showToast(response.getMessage());
                    }
                }
            }, false).setTag(logTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the channel dialog but does not show it; callers call show(). Both buttons check the
     * phone and the countdown the same way and differ only in the channel string passed to
     * requestSmsCode.
     */
    private IosAlertDialog showAuthChannelDialog(Context context) {
        return new IosAlertDialog(context).build()
                .setTitle("更换验证方式")
                .setMessage("无法获取短信验证码？试试来电语音验\n证，请注意接听")
                .setNegativeTextColor(ContextCompat.getColor(this, R.color.C1))
                .setPositiveTextColor(ContextCompat.getColor(this, R.color.C1))
                .setNegativeButton("继续短信验证", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the direct buttons, this path checks the countdown itself,
                        // because the dialog can open while a countdown is still running; a null
                        // or finished timer lets the request go out.
                        if (authTimer == null || authTimer.isFinished()) {
                            String phoneNum = etPhonenum.getText().toString();
                            if (phoneNum.length() != 11) {
                                ToastUtils.showToast("请输入正确的手机号");
                                return;
                            }
                            focusAuthAndShowKeyboard();
                            requestSmsCode(phoneNum, "SMS", 2);
                            sendCount++;
                        } else {
                            ToastUtils.showToast("你操作的过于频繁，请稍后再试");
                        }
                    }
                }).setPositiveButton("语音验证", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (authTimer == null || authTimer.isFinished()) {
                            String phoneNum = etPhonenum.getText().toString();
                            if (phoneNum.length() != 11) {
                                ToastUtils.showToast("请输入正确的手机号");
                                return;
                            }
                            focusAuthAndShowKeyboard();
                            requestSmsCode(phoneNum, "VOICE", 2);
                            sendCount++;
                        } else {
                            ToastUtils.showToast("你操作的过于频繁，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Builds the URL from the phone and channel, signed with MiscUtils.buildSignature over the
     * phone and client id. The response is cast to SmsResponse, which matches the class passed to
     * the request.
     */
    private void requestSmsCode(String phone, String channel, int fun_type) {
        String clientId = DeviceUtils.getClientId();
        String sign = MiscUtils.buildSignature(phone, clientId);
        StringBuilder builder = new StringBuilder("https://api2.company-search.example/services/v3/user/ver/")
                .append(phone).append("/").append(channel)
                .append("?clientId=").append(clientId)
                .append("&sign=").append(sign)
                .append("&funtype=").append(fun_type);
        try {
            RequestManager.getRequest(builder.toString(), null, SmsResponse.class, 2, new RequestManager.RequestCallback() {
                @Override
                public void onError(int requestCode, VolleyError volleyError) {

                }

                @Override
                public void onSuccess(int requestCode, RBResponse response) {
                    SmsResponse smsResponse = (SmsResponse) response;
                    handleSmsResponse(smsResponse);
                }
            }, false).setTag(logTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null response is ignored. Warn or error responses show a message and re-enable the active
     * code button. An OK response starts the countdown and shows any server message.
     */
    private void handleSmsResponse(SmsResponse smsResponse) {
        if (smsResponse != null) {
            if (smsResponse.isWarn() || smsResponse.isError()) {
                // The server message "mustlogin", in any letter case, is replaced with a local
                // prompt to log in; other messages are shown as they are.
                ToastUtils.showMessage("mustlogin".equalsIgnoreCase(smsResponse.getMessage()) ? "请先登录"
                        : smsResponse.getMessage());
                // Passing isLoggedIn as isReset picks btnGetAuth1 when logged in and btnGetAuth2
                // otherwise, the same button the countdown would have disabled.
                resetAuthButton(isLoggedIn);
            } else if (smsResponse.isOk()) {
                startCountdown();
                if (!StringUtils.isEmptyOrNull(smsResponse.getMessage())) {
                    ToastUtils.showMessage(smsResponse.getMessage());
                }
            }
        }
    }

    /**
     * Uses the single timer built in initSmsListener; the null check covers calls made before
     * onCreate has set it.
     */
    public void startCountdown() {
        if (authTimer != null) {
            authTimer.start();
        }
    }

    public void resetAuthButton(boolean isReset) {
        if (authTimer != null) {
            authTimer.cancel();
            // cancel() does not call onFinish, so the flag is set here by hand; otherwise the
            // dialog would keep reporting too-frequent requests.
            authTimer.finished = true;
        }
        if (isReset) {
            btnGetAuth1.setText("重新获取");
            btnGetAuth1.setTextColor(getResources().getColor(R.color.H2));
            btnGetAuth1.setClickable(true);
        } else {
            btnGetAuth2.setText("重新获取");
            btnGetAuth2.setTextColor(getResources().getColor(R.color.H2));
            btnGetAuth2.setClickable(true);
        }
    }

    /**
     * Accepts 8 to 20 characters made only of ASCII letters and digits that are not all digits and
     * not all letters. For example "abc12345" passes, while "12345678", "abcdefgh" and "abc_1234"
     * fail.
     */
    private boolean isValidPassword(String password) {
        Pattern p = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$");
        Matcher m = p.matcher(password);
        return m.matches();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // authTimer is always set in onCreate, so it can be cancelled directly. The timer is
        // stopped and pending requests dropped before the observer is removed, so no callback
        // writes to this screen after it is gone.
        authTimer.cancel();
        RequestManager.cancel(logTag);
        getContentResolver().unregisterContentObserver(smsObserver);
    }

    /**
     * Inner class, so its callbacks write straight to the activity's buttons. finished gates the
     * dialog buttons through isFinished.
     */
    private class AuthCountdownTimer extends CountDownTimer {

        /**
         * Starts true so that a fresh screen allows a request; onTick clears it and onFinish or
         * resetAuthButton sets it again.
         */
        private boolean finished = true;
        private boolean isLoggedIn;

        private AuthCountdownTimer(long millisInFuture, long countDownInterval, boolean isLoggedIn) {
            super(millisInFuture, countDownInterval);
            this.isLoggedIn = isLoggedIn;
        }

        public boolean isFinished() {
            return finished;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds are shown by integer division, so 45 300 ms left shows as 45.
            finished = false;
            if (isLoggedIn) {
                btnGetAuth1.setText(millisUntilFinished / 1000 + "s后重新获取");
                btnGetAuth1.setTextColor(UiUtils.getColor(R.color.H3));
                btnGetAuth1.setClickable(false);
            } else {
                btnGetAuth2.setText(millisUntilFinished / 1000 + "s后重新获取");
                btnGetAuth2.setTextColor(UiUtils.getColor(R.color.H3));
                btnGetAuth2.setClickable(false);
            }
        }

        @Override
        public void onFinish() {
            finished = true;
            if (isLoggedIn) {
                btnGetAuth1.setText("重新获取");
                btnGetAuth1.setTextColor(UiUtils.getColor(R.color.H2));
                btnGetAuth1.setClickable(true);
            } else {
                btnGetAuth2.setText("重新获取");
                btnGetAuth2.setTextColor(UiUtils.getColor(R.color.H2));
                btnGetAuth2.setClickable(true);
            }
        }
    }

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread building the
     * activity and handleMessage runs there when the observer posts message 0.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String verificationCode = null;
            try {
                verificationCode = SmsCodeReader
                        .readVerificationCode(ResetPasswordActivity.this);
                // The text is set even when the reader returns null or empty; the cursor is only
                // moved to the end when there is text. Any exception is logged and leaves etAuth
                // as it was.
                etAuth.setText(verificationCode);
                if (!StringUtils.isEmptyOrNull(verificationCode)) {
                    etAuth.setSelection(verificationCode.length());
                }
            } catch (Exception e) {
                LogUtils.debug("验证码提取失败");
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported under pageName in onResume and onPause, so each visible
        // period of this screen is counted once.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }
}

/*
 * Registration screen: the user enters an 11-character phone number, asks for an SMS or voice
 * verification code, types a password and submits. onCreate binds the views, then initComponents
 * sets up the shake animation, the keyboard listener, a 60-second countdown and an SMS content
 * observer whose changes pass through smsHandler to fill in the code field; initPopupWindow builds
 * the error popup. Code requests go through requestSmsCode, and handleSmsResponse either starts
 * the countdown or resets the get-code view. Submitting validates the three inputs and calls
 * doRegister, which on success returns the phone and password to the caller with result code 1.
 * sendCount, passwordVisible and the timer's allowRequest are shared across handlers, and every
 * request is tagged with TAG so onDestroy can cancel them.
 */
package com.talnotra.skyeye.activity;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.WebDetailActivity;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.RegisterResponse;
import com.talnotra.skyeye.bean.SmsResponse;
import com.talnotra.skyeye.analytics.ConversionReporter;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.IosAlertDialog;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.Md5Helper;
import com.talnotra.skyeye.utils.DeviceUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.SmsCodeReader;
import com.talnotra.skyeye.utils.SoftKeyboardWatcher;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class RegisterActivity extends AppCompatActivity {

    public static final String TAG = "RegisterActivity";
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.iv_reg)
    ImageView ivReg;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.input_phone)
    EditText inputPhone;
    @Bind(R.id.tv_input_phone_del)
    TextView tvInputPhoneDel;
    @Bind(R.id.input_auth)
    EditText inputAuth;
    @Bind(R.id.tv_get_auth)
    TextView tvGetAuth;
    @Bind(R.id.input_password)
    EditText inputPassword;
    @Bind(R.id.tv_voice_auth)
    TextView tvVoiceAuth;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.iv_show_password)
    ImageView ivShowPassword;
    /**
     * Loaded once in initComponents and reused by all three shake methods.
     */
    private Animation shakeAnimation;
    /**
     * Built once in initPopupWindow; popupText is its label, and both must exist before
     * showNetworkError or the register error callback runs.
     */
    private PopupWindow popupWindow;
    private TextView popupText;

    private static final String PAGE_NAME = "Register_Page";
    /**
     * Drives the get-code label during the wait, and its allowRequest flag decides whether the
     * voice dialog's buttons may send a request.
     */
    private AuthCountDownTimer countDownTimer;
    /**
     * Counts code requests made from the get-code view and the dialog; the check is an equality,
     * so only when it is exactly 2 does the get-code view open the voice dialog instead of
     * sending.
     */
    private int sendCount = 0;
    /**
     * Starts false, meaning the password is masked; flipped on each tap of the eye icon.
     */
    private boolean passwordVisible = false;
    @Bind(R.id.register_bottom2)
    TextView registerBottom2;
    /**
     * Registered in initComponents and unregistered in onDestroy.
     */
    private ContentObserver smsObserver;
    private InputMethodManager inputMethodManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // needed for the colour to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(UiUtils.getColor(R.color.A7));
        }
        // Fetched before any click can happen; showSoftInput still null-checks it.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        setContentView(R.layout.activity_regsiter);
        // Binding must follow setContentView, and the init calls below need the bound fields,
        // because the keyboard listener touches ivReg and llRoot.
        ButterKnife.bind(this);
        initComponents();
        initPopupWindow();
    }


    private void initComponents() {
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        setupKeyboardListener();
        // 60000 ms total with 1000 ms ticks, so the label counts down in whole seconds; for
        // example, 45300 ms remaining shows 45.
        countDownTimer = new AuthCountDownTimer(60000, 1000);
        // smsHandler is a field, so it is already created when the activity is constructed, before
        // onCreate passes it here; callbacks arrive on its thread.
        smsObserver = new ContentObserver(smsHandler) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                if (!uri.toString().equals("content://sms/raw")) {
                    super.onChange(selfChange);
                    LogUtils.debug("RegisterActivity:短信变更");
                    smsHandler.sendEmptyMessage(0);
                }
            }
        };
        // Registration failures are only printed, and the screen keeps working without auto-fill.
        try {
            getContentResolver().registerContentObserver(Uri.parse("content://sms"), true,
                    smsObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupKeyboardListener() {
        SoftKeyboardWatcher softKeyboardWatcher = new SoftKeyboardWatcher(this);
        softKeyboardWatcher.setListener(new SoftKeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean isKeyboardOpen, int keyboardHeight) {
                // While the keyboard is open, the header image is hidden and the background turned
                // plain white; both are restored when it closes.
                if (isKeyboardOpen) {
                    ivReg.setVisibility(View.GONE);
                    llRoot.setBackgroundColor(Color.WHITE);
                } else {
                    ivReg.setVisibility(View.VISIBLE);
                    llRoot.setBackgroundResource(R.drawable.login_background);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_get_auth, R.id.iv_show_password, R.id.tv_voice_auth, R.id
            .btn_submit, R.id.register_bottom2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_get_auth:
                if (sendCount == 2) {
                    createVoiceAuthDialog(this).show();
                } else {
                    String phoneNumber = inputPhone.getText().toString();
                    // Only the length is checked, not the characters, so any 11 characters pass.
                    if (phoneNumber.length() != 11) {
                        shakePhoneInput();
                        ToastUtils.showToast("请输入正确的手机号");
                        return;
                    }
                    // Focus moves to the code field and the keyboard is toggled before the request
                    // goes out.
                    showSoftInput();
                    requestSmsCode(phoneNumber, "SMS", 0);
                    // Incremented when the request is issued, whatever the server later answers.
                    sendCount += 1;
                }
                break;
            case R.id.iv_show_password:
                // Changing the transformation method moves the cursor, so both branches put it
                // back at the end of the text.
                if (passwordVisible) {
                    ivShowPassword.setImageResource(R.drawable.enroll_conceal3x);
                    inputPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    inputPassword.setSelection(inputPassword.getText().length());
                } else {
                    ivShowPassword.setImageResource(R.drawable.enroll_display3x);
                    inputPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    inputPassword.setSelection(inputPassword.getText().length());
                }
                passwordVisible = !passwordVisible;
                break;
            case R.id.tv_voice_auth:
                createVoiceAuthDialog(this).show();
                break;
            case R.id.btn_submit:
                String phoneNumber = inputPhone.getText().toString();
                String authCode = inputAuth.getText().toString();
                String passwordInput = inputPassword.getText().toString();

                // Checks run in order (phone, code, password); the first failure shakes its field,
                // shows a toast and returns, so doRegister runs only when all three pass.
                if (phoneNumber.length() != 11) {
                    shakePhoneInput();
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }
                if (authCode.length() == 0) {
                    shakeAuthInput();
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                if (!isValidPassword(passwordInput)) {
                    shakePasswordInput();
                    ToastUtils.showToast("密码为8-20位数字和字母组合");
                    return;
                }
                doRegister(phoneNumber, authCode, passwordInput);
                break;
            case R.id.register_bottom2:
                // 注册服务协议
                Intent intent = new Intent(this, WebDetailActivity.class);
                intent.putExtra("artUrl", "https://static.service.example/webview/serviceagreement"
                        + ".html");
                intent.putExtra("fromActivity", "RegisterActivity");
                startActivity(intent);
                break;

        }
    }


    private void showSoftInput() {
        inputAuth.requestFocus();
        if (inputMethodManager != null) {
            // toggleSoftInput flips the keyboard state, so a keyboard that is already showing may
            // be hidden rather than kept open.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void doRegister(final String phoneNumber, String authCode, final String
            passwordInput) {
        // The conversion event is reported before the request is sent, so it counts attempts
        // whatever their outcome.
        ConversionReporter reporter = new ConversionReporter();
        reporter.reportConversion("MOBILEAPP_REGISTER");
        String url = "https://api2.service.example/services/v3/user/reg";
        LogUtils.debug("RegisterActivityurl is:" + url);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNumber);
        params.put("smsCode", authCode);
        // The server receives the MD5 hex digest of the password, while the raw text is kept for
        // the result intent below.
        params.put("cdpassword", Md5Helper.md5Hex(passwordInput));
        // Request code 21 comes back in both callbacks, and the TAG tag lets onDestroy cancel the
        // request.
        RequestManager.postRequest(url, params, RegisterResponse.class, 21, new RequestManager
                .RequestCallback() {
            @Override
            public void onSuccess(int requestCode, RBResponse response) {
                // On success, the phone and password go back under "phone" and "pa" with result
                // code 1, and the screen closes without a transition; the message toast below runs
                // for every response, success included.
                if (response.isOk()) {
                    Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("phone", phoneNumber);
                    intent.putExtra("pa", passwordInput);
                    setResult(1, intent);
                    finish();
                    overridePendingTransition(0, 0);
                }
                if (!StringUtils.isEmptyOrNull(response.getMessage())) {
                    ToastUtils.showToast(response.getMessage());
                }
            }

            @Override
            public void onError(int requestCode, VolleyError error) {
                LogUtils.debug("RegisterActivityurl is: " + requestCode);
                // A network failure shows the popup centred over the submit button for 1.5 s and
                // resets the get-code view so a new code can be requested.
                popupText.setText("网络异常");
                popupWindow.showAtLocation(btnSubmit, Gravity.CENTER, 0, 0);
                dismissPopupDelayed(1500);
                resetAuthButton();
            }
        }, false).setTag(TAG);
    }

    private void requestSmsCode(String phoneNumber, final String smsType, final int funType) {
        String clientId = DeviceUtils.getClientId();

        // The signature is built from the phone and client id, and the path ends in
        // /<phone>/<type>, for example /13800000000/SMS, followed by the clientId, sign and
        // funtype query values.
        String sign = MiscUtils.buildSignature(phoneNumber, clientId);

        StringBuilder url = new StringBuilder("https://api2.service.example/services/v3/user/ver/");
        url.append(phoneNumber).append("/").append(smsType).append("?clientId=").append
                (clientId).append("&sign=").append(sign).append("&funtype=").append
                (funType);

        // The try only catches exceptions thrown while the request is built or queued; a failed
        // response shows a failure toast and does not reset the get-code view.
        try {
            RequestManager.getRequest(url.toString(), null, SmsResponse.class, 2,
                    new RequestManager.RequestCallback() {
                        @Override
                        public void onSuccess(int requestCode, RBResponse response) {
                            // The cast holds because SmsResponse.class was passed as the response
                            // type.
                            SmsResponse smsResponse = (SmsResponse) response;
                            handleSmsResponse(smsResponse);
                        }

                        @Override
                        public void onError(int requestCode, VolleyError error) {
                            Toast.makeText(RegisterActivity.this, "获取失败", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }, false).setTag(TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleSmsResponse(SmsResponse smsResponse) {
        if (smsResponse != null) {
            // Warn or error is checked before ok; a "mustlogin" message becomes a log-in prompt,
            // and either way the get-code view is reset. A null response, or one that is none of
            // these, changes nothing.
            if (smsResponse.isWarn() || smsResponse.isError()) {
                if ("mustlogin".equalsIgnoreCase(smsResponse.getMessage())) {
                    ToastUtils.showExceptionToast("请先登录");
                } else {
                    ToastUtils.showExceptionToast(smsResponse.getMessage());
                }
                resetAuthButton();
            } else if (smsResponse.isOk()) {
                startCountDown();
                if (!StringUtils.isEmptyOrNull(smsResponse.getMessage())) {
                    ToastUtils.showToast(smsResponse.getMessage());
                }
            }
        }
    }

    private void initPopupWindow() {
        WindowManager windowManager = getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // The null check builds the popup only once; its width is half the screen, for example 540
        // px on a 1080 px display.
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.login_popupwindow, null);
            popupText = (TextView) view.findViewById(R.id.login_popup_tv);
            popupWindow = new PopupWindow(view, metrics.widthPixels / 2, ViewGroup
                    .LayoutParams.WRAP_CONTENT);
        }
    }

    public void showNetworkError() {
        popupText.setText("网络异常");
        try {
            // Showing the popup is wrapped in try, so a failure to show it is only printed.
            popupWindow.showAtLocation(btnSubmit, Gravity.CENTER, 0, 0);
            dismissPopupDelayed(1500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shakePhoneInput() {
        // The null checks skip the animation when the field is not bound.
        if (inputPhone != null) {
            inputPhone.startAnimation(shakeAnimation);
        }
    }

    public void shakePasswordInput() {
        if (inputPassword != null) {
            inputPassword.startAnimation(shakeAnimation);
        }
    }

    public void shakeAuthInput() {
        if (inputAuth != null) {
            inputAuth.startAnimation(shakeAnimation);
        }
    }

    private boolean isValidPassword(String password) {
        // 8 to 20 ASCII letters or digits, and the two lookaheads reject inputs that are all
        // digits or all letters: "abc12345" passes, while "12345678", "abcdefgh" and the
        // 7-character "abc1234" fail.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$";
        Pattern p = Pattern.compile(regex);
        return p.matcher(password).matches();
    }

    /**
     * A background thread sleeps for the delay and then dismisses the popup on the UI thread;
     * nothing cancels it, so every call dismisses whatever popup is showing when its delay ends.
     */
    private void dismissPopupDelayed(final int delayMillis) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(delayMillis);
                RegisterActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        popupWindow.dismiss();
                    }
                });
            }
        }).start();
    }


    /**
     * Both dialog buttons refuse to send while the countdown is running (allowRequest is false),
     * repeat the 11-character phone check, then request a code by SMS (negative button) or by
     * voice call (positive button) and increment sendCount.
     */
    private IosAlertDialog createVoiceAuthDialog(Context context) {
        return new IosAlertDialog(context).build().setTitle("更换验证方式").setMessage
                ("无法获取短信验证码？试试来电语音验\n证，请注意接听").setNegativeTextColor(UiUtils.getColor(R
                .color.C1)).setPositiveTextColor(UiUtils.getColor(R.color.C1)).setNegativeButton
                ("继续短信验证", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimer != null && !countDownTimer.getAllowRequest()) {
                    ToastUtils.showToast("你操作的过于频繁，请稍后再试");
                } else {
                    String phoneNumber = inputPhone.getText().toString();
                    if (phoneNumber.length() != 11) {
                        shakePhoneInput();
                        ToastUtils.showToast("请输入正确的手机号");
                    } else {
                        showSoftInput();
                        requestSmsCode(phoneNumber, "SMS", 0);
                        sendCount += 1;
                    }
                }
            }
        }).setPositiveButton("语音验证", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimer != null && !countDownTimer.getAllowRequest()) {
                    ToastUtils.showToast("你操作的过于频繁，请稍后再试");
                } else {
                    String phoneNumber = inputPhone.getText().toString();
                    if (phoneNumber.length() != 11) {
                        shakePhoneInput();
                        ToastUtils.showToast("请输入正确的手机号");
                    } else {
                        showSoftInput();
                        requestSmsCode(phoneNumber, "VOICE", 0);
                        sendCount += 1;
                    }
                }
            }
        });
    }

    public void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * cancel does not call onFinish, so allowRequest and the label, colour and clickability are
     * restored here by hand to the same state onFinish leaves.
     */
    public void resetAuthButton() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.allowRequest = true;
        }
        tvGetAuth.setText("重新获取");
        tvGetAuth.setTextColor(UiUtils.getColor(R.color.H2));
        tvGetAuth.setClickable(true);
    }

    /**
     * An inner class so its callbacks can update tvGetAuth; allowRequest is true after
     * construction and after finishing, and false from the first tick on.
     */
    private class AuthCountDownTimer extends CountDownTimer {
        private boolean allowRequest;

        private AuthCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            allowRequest = true;
        }

        public boolean getAllowRequest() {
            return allowRequest;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick locks the get-code view and shows the remaining whole seconds; for
            // example, 37000 ms shows 37.
            allowRequest = false;
            tvGetAuth.setText(millisUntilFinished / 1000 + "s后重新获取");
            tvGetAuth.setTextColor(UiUtils.getColor(R.color.H3));
            tvGetAuth.setClickable(false);
        }

        @Override
        public void onFinish() {
            allowRequest = true;
            tvGetAuth.setText("重新获取");
            tvGetAuth.setTextColor(UiUtils.getColor(R.color.H2));
            tvGetAuth.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching views after destroy; tagged requests are dropped
        // and the SMS observer is removed.
        countDownTimer.cancel();
        RequestManager.cancel(TAG);
        getContentResolver().unregisterContentObserver(smsObserver);
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the back arrow and reports RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * The no-argument Handler uses the looper of the thread that constructs the activity. It reads
     * the latest code through SmsCodeReader and writes it into the code field even when it is
     * null, moving the cursor to the end only for a non-empty code; any exception is logged with
     * whatever code was read.
     */
    private Handler smsHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            String code = null;
            try {
                code = SmsCodeReader.readVerificationCode(RegisterActivity.this);
                inputAuth.setText(code);
                if (!StringUtils.isEmptyOrNull(code)) {
                    inputAuth.setSelection(code.length());
                }
            } catch (Exception e) {
                LogUtils.debug("验证码提取失败:" + code);
            }
        }
    };
}

/*
 * Runs the phone login screen, where the user asks for an SMS or voice verification code. onClick
 * checks that the number has 11 characters, focuses the code input and calls requestAuthCode.
 * requestAuthCode sends a signed URL through RequestManager, and handleSmsResponse then starts the
 * 60-second AuthCountDownTimer on success or resets the button on failure. The timer's finished
 * flag gates repeat requests from the dialog, and authRequestCount sends the get-code button to
 * the dialog when it equals 2. Views exist between onCreateView and onDestroyView, while the timer
 * lives until onDestroy cancels it together with the pending requests.
 */
package com.talnotra.skyeye.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.SmsResponse;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.DeviceUtils;
import com.talnotra.skyeye.utils.IosAlertDialog;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;

import java.util.Map;

/**
 * @description: 手机登录的fragment
 */
public class FragmentAuthLogin extends Fragment {

    /**
     * Set on the request sent by requestAuthCode, so that onDestroy can cancel it by this tag.
     */
    private final String requestTag = FragmentAuthLogin.class.getSimpleName();
    /**
     * The view fields are set by the ViewBinder in onCreateView and are null again after
     * onDestroyView.
     */
    @Bind(R.id.input_phone)
    EditText inputPhone;
    @Bind(R.id.tv_input_phone_del)
    TextView tvInputPhoneDel;
    @Bind(R.id.login_rl_number)
    RelativeLayout loginRlNumber;
    @Bind(R.id.input_auth)
    EditText inputAuth;
    @Bind(R.id.tv_get_auth)
    TextView tvGetAuth;
    @Bind(R.id.login_rl_password)
    RelativeLayout loginRlPassword;
    @Bind(R.id.tv_voice_auth)
    TextView tvVoiceAuth;
    @Bind(R.id.fm_auth_login)
    LinearLayout fmAuthLogin;
    private Animation shakeAnimation;
    /**
     * Created once and kept when the view is rebuilt. Its finished flag decides whether the
     * dialog's buttons may send another request.
     */
    private AuthCountDownTimer countDownTimer;
    private InputMethodManager inputMethodManager;
    /**
     * Counts requests from the button and from the dialog alike. It goes up as soon as a request
     * is sent, whatever the reply, and is never reset.
     */
    private int authRequestCount = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_auth_login, null);
        // Binding has to happen here, before any method below reads the view fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs 60 000 ms in 1 000 ms ticks. For example, millisUntilFinished 59 400 shows
        // "59s后重新获取". Made once, so a countdown goes on into a view made again.
        if (countDownTimer == null) countDownTimer = new AuthCountDownTimer(60000, 1000);
        // Reloaded for each new view. It is shared by shakePhoneInput and shakeAuthInput.
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        inputMethodManager = (InputMethodManager) getActivity().
                getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null. The timer callbacks, resetAuthButton and the shake
        // methods check for that.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_get_auth, R.id.tv_voice_auth})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_auth:
                // The first two valid presses send SMS requests, moving the count 0→1→2. The next
                // press opens the choice dialog instead.
                if (authRequestCount == 2) {
                    buildAuthDialog(getActivity()).show();
                } else {
                    String phone = getPhone();
                    // Only the length is checked. Any 11 characters pass, while 10 characters
                    // shake the field and show a toast.
                    if (phone.length() != 11) {
                        shakePhoneInput();
                        ToastUtils.showToast("请输入正确的手机号");
                        return;
                    }
                    // Focuses the code field before sending, so the code can be typed as soon as
                    // it arrives.
                    showAuthInput();
                    requestAuthCode(phone, "SMS", 1);
                    // Counted even if the request later fails.
                    authRequestCount++;
                }
                break;

            case R.id.tv_voice_auth:
                // The voice button never requests directly. It always goes through the dialog,
                // which checks the timer.
                buildAuthDialog(getActivity()).show();
                break;
        }
    }

    private void showAuthInput() {
        //聚焦,弹出软键盘
        inputAuth.requestFocus();
        // toggleSoftInput flips the keyboard state rather than forcing it open.
        if (inputMethodManager != null)
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Builds base + phone + "/" + type + "?clientId=<id>&sign=<sig>&funtype=<fuType>". The sign is
     * made from the phone and the client id. For type "SMS" the path ends in "/ver/<phone>/SMS".
     */
    private void requestAuthCode(String phone, String type, int fuType) {
        String clientId = DeviceUtils.getClientId();
        String sign = MiscUtils.buildSignature(phone, clientId);
        String url = new StringBuilder().append("https://api2.service.example/").append("services/v3/user/ver/").
                append(phone).append("/").append(type).append("?").append("clientId").append("=")
                .append(clientId).append("&sign=").append(sign).append("&funtype=").append(fuType)
                .toString();
        try {
            // The null header, methodId 2 and shouldCache false are passed unchanged to
            // RequestManager.getRequest.
            Map<String, String> header = null;
            Class<SmsResponse> classtype = SmsResponse.class;
            int methodId = 2;
            boolean shouldCache = false;
            RequestManager.getRequest(url, header, classtype, methodId,
                    new RequestManager.RequestCallback() {

                        @Override
                        public void onSuccess(int whichRequest, RBResponse result) {
                            // The cast holds because the request was made with SmsResponse.class
                            // as its type.
                            SmsResponse smsResponse = (SmsResponse) result;
                            handleSmsResponse(smsResponse);
                        }

                        @Override
                        public void onError(int whichRequest, VolleyError error) {
                            // A network error shows the same text as a warn or error reply, but
                            // leaves the button and timer as they are.
                            ToastUtils.showToast("获取验证码失败");
                        }

                    }, shouldCache).setTag(requestTag);
        } catch (Exception e) {
            // An exception while sending is only printed, and no countdown is started.
            e.printStackTrace();
        }
    }

    /**
     * A null reply does nothing. Warn and error are tested before ok, so a reply flagged both warn
     * and ok counts as a failure. A reply with none of the three flags changes nothing.
     */
    private void handleSmsResponse(SmsResponse response) {
        if (response != null) {
            if (response.isWarn() || response.isError()) {
                ToastUtils.showToast("获取验证码失败");
                resetAuthButton();
            } else if (response.isOk()) {
                startCountDown();
                // The server's message is shown only when it is non-empty.
                if (!StringUtils.isEmptyOrNull(response.getMessage()))
                    ToastUtils.showExceptionToast(response.getMessage());
            }
        }
    }

    /**
     * The negative button asks for SMS again and the positive one asks for a voice call. Both
     * refuse while a countdown runs.
     */
    private IosAlertDialog buildAuthDialog(final Context context) {
        return new IosAlertDialog(context).build()
                .setTitle("更换验证方式").setMessage("无法获取短信验证码？试试来电语音验\n证，请注意接听")
                .setNegativeTextColor(ContextCompat.getColor(getActivity(), R.color.C1))
                .setPositiveTextColor(ContextCompat.getColor(getActivity(), R.color.C1))
                .setNegativeButton("继续短信验证", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The timer is checked here but not on the get-code button. That button is
                        // unclickable during a countdown, but this dialog can be opened from the
                        // voice button at any time.
                        if (countDownTimer == null || countDownTimer.isFinished()) {
                            String phone = getPhone();
                            if (phone.length() != 11) {
                                shakePhoneInput();
                                ToastUtils.showToast("请输入正确的手机号");
                                return;
                            }
                            showAuthInput();
                            requestAuthCode(phone, "SMS", 1);
                            authRequestCount++;
                        } else {
                            ToastUtils.showToast("你操作的过于频繁，请稍后再试");
                        }
                    }
                }).setPositiveButton("语音验证", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果60s内再次发送
                if (countDownTimer == null || countDownTimer.isFinished()) {
                    String phone = getPhone();
                    if (phone.length() != 11) {
                        shakePhoneInput();
                        ToastUtils.showToast("请输入正确的手机号");
                        return;
                    }
                    showAuthInput();
                    // Same path as SMS, with "VOICE" as the type segment of the URL.
                    requestAuthCode(phone, "VOICE", 1);
                    authRequestCount++;
                } else {
                    ToastUtils.showToast("你操作的过于频繁，请稍后再试");
                }
            }
        });
    }

    public void startCountDown() {
        // Called after an ok reply. The null check covers a call made before onViewCreated.
        if (countDownTimer != null) countDownTimer.start();
    }

    /**
     * 重置验证码按钮
     */
    public void resetAuthButton() {
        // cancel does not call onFinish, so the button text, colour and clickability and the
        // finished flag are restored here.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Setting the flag by hand lets the dialog buttons accept a new request at once.
            countDownTimer.finished = true;
        }
        // The timer state above is reset even when the view is already gone.
        if (tvGetAuth == null) return;
        tvGetAuth.setText("重新获取");
        tvGetAuth.setTextColor(getResources().getColor(R.color.H2));
        tvGetAuth.setClickable(true);
    }

    public String getPhone() {
        // Reads the bound field directly, so it needs the view to exist. The click handlers that
        // call it only fire while it does.
        return inputPhone.getText().toString();
    }

    public void setPhone(String phone) {
        inputPhone.setText(phone);
        // Puts the caret after the last character. Empty or null input skips the selection.
        if (!StringUtils.isEmptyOrNull(phone)) inputPhone.setSelection(phone.length());
    }

    public String getAuthCode() {
        return inputAuth.getText().toString();
    }

    public void setAuthCode(String authCode) {
        inputAuth.setText(authCode);
        if (!StringUtils.isEmptyOrNull(authCode)) inputAuth.setSelection(authCode.length());
    }

    public void shakePhoneInput() {
        // Does nothing once the view has been unbound.
        if (inputPhone != null) inputPhone.startAnimation(shakeAnimation);
    }

    public void shakeAuthInput() {
        if (inputAuth != null) inputAuth.startAnimation(shakeAnimation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown and cancels every pending request tagged with requestTag.
        countDownTimer.cancel();
        RequestManager.cancel(requestTag);
    }

    /**
     * Drives the label on tvGetAuth. finished stays false from the first tick until onFinish or
     * resetAuthButton.
     */
    private class AuthCountDownTimer extends CountDownTimer {
        /**
         * Starts true, so the first request is allowed before any countdown has run.
         */
        private boolean finished = true;

        public boolean isFinished() {
            return finished;
        }

        /**
         * Private: only onViewCreated creates one.
         */
        private AuthCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            finished = false;
            // No view between onDestroyView and the next onCreateView; the next tick shows on it.
            if (tvGetAuth == null) return;
            // Integer division rounds down, so 1 500 ms left shows "1s" and 999 ms would show
            // "0s".
            tvGetAuth.setText(millisUntilFinished / 1000 + "s后重新获取");
            tvGetAuth.setTextColor(getResources().getColor(R.color.H3));
            // Making the button unclickable leaves the dialog as the only way to ask again during
            // the countdown, and the dialog checks finished.
            tvGetAuth.setClickable(false);
        }

        @Override
        public void onFinish() {
            // The flag is updated before the view check, so a new request is allowed even if the
            // countdown ends with no view.
            finished = true;
            if (tvGetAuth == null) return;
            tvGetAuth.setText("重新获取");
            tvGetAuth.setTextColor(getResources().getColor(R.color.H2));
            tvGetAuth.setClickable(true);
        }
    }
}

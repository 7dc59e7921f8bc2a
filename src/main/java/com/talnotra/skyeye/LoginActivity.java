/*
 * Runs the login screen, which has a two-page ViewPager holding a password-login fragment and an
 * SMS-code login fragment, with a tab indicator bound to the pager. The login button validates
 * whichever page is current and then posts the phone number and credential to the login endpoint.
 * A successful response is stored in AppPreferences, a push token is registered, and the activity
 * finishes with a result chosen by the login_from_intent launch extra. An SMS content observer
 * fills the code field of the SMS fragment, and a keyboard watcher swaps the header image and
 * background. onCreate does its setup only after setContentView and ButterKnife.bind, because the
 * init methods use the bound views.
 */
package com.talnotra.skyeye;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.activity.IntroduceVipActivity;
import com.talnotra.skyeye.activity.RegisterActivity;
import com.talnotra.skyeye.bean.LoginResponseInfo;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.RegistTokenBean;
import com.talnotra.skyeye.event.FlagHolder;
import com.talnotra.skyeye.fragment.FragmentAuthLogin;
import com.talnotra.skyeye.fragment.FragmentMobilePhoneLogin;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.analytics.ConversionReporter;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.DeviceUtils;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.Md5Helper;
import com.talnotra.skyeye.utils.SmsCodeReader;
import com.talnotra.skyeye.utils.SoftKeyboardWatcher;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.ColorChangeTitleView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class LoginActivity extends AppCompatActivity {

    /**
     * Passed to both onPageStart in onResume and onPageEnd in onPause; the two calls must use the
     * same string for them to pair up.
     */
    private static final String LOGIN_PAGE_NAME = "Login_Page";
    /**
     * Also used as the request tag, so RequestManager.cancel(TAG) in onDestroy cancels the two
     * login requests; the push-token request is posted without this tag.
     */
    public static final String TAG = "LoginActivity";



    @Bind(R.id.ll_root)
    LinearLayout llRoot;//根布局
    @Bind(R.id.iv_back)
    ImageView ivBack;//返回


    @Bind(R.id.tv_reg)
    TextView tvReg;//注册
    @Bind(R.id.my_order_rl_header)
    RelativeLayout myOrderRlHeader;//标题布局
    /**
     * Hidden while the soft keyboard is visible and shown again when it closes.
     */
    @Bind(R.id.iv_login)
    ImageView ivLogin;//图片

    @Bind(R.id.vp_login)
    ViewPager vpLogin;//viewPager

    /**
     * Made unclickable while the pager is being dragged or is settling, so a tap cannot submit
     * while the current page is changing.
     */
    @Bind(R.id.btn_login)
    Button btnLogin;//按钮

    /**
     * Its text follows the selected page in onPageSelected.
     */
    @Bind(R.id.tv_login_type)
    TextView tvLoginType;//登录类型
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @Bind(R.id.login_bottom2)
    TextView loginBottom2;//协议


    /**
     * Built once in initPopupWindow and used for every error message, shown centred over btnLogin
     * and closed 1500 ms later by dismissPopupDelayed.
     */
    private PopupWindow popupWindow;
    private TextView popupTextView;
    /**
     * Registered in initViews and unregistered in onDestroy.
     */
    private ContentObserver smsObserver;

    private Resources resources;

    /**
     * Index 0 is the password page and index 1 is the SMS-code page, matching the order of
     * pageFragments; onPageSelected and submitLogin depend on these positions.
     */
    private static final String[] TAB_TITLES = new String[]{"普通登录","短信登录"};

    /**
     * Arrays.asList returns a fixed-size list backed by TAB_TITLES, so the indicator shows exactly
     * these two tabs.
     */
    private List<String> tabTitles = Arrays.asList(TAB_TITLES);   //indicatorTabs


    /**
     * Filled in initViews with the phone fragment first and then the auth fragment, and served by
     * position from TabPagerAdapter.getItem.
     */
    private List<Fragment> pageFragments = new ArrayList<>();

    private FragmentMobilePhoneLogin phoneLoginFragment;
    private FragmentAuthLogin authLoginFragment;

    /**
     * Read from the login_from_intent extra and defaulting to 0; handleLoginResponse uses it to
     * pick the activity result (1, 20 or any other value).
     */
    private int loginFrom;


    /**
     * Created on the main thread with no looper argument, so messages are handled there. The
     * message content is ignored: any message makes the handler read the latest code from the SMS
     * store and pass it to the auth fragment. An exception from either step is only logged.
     */
    private Handler smsHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            String code = null;
            try {
                code = SmsCodeReader.readVerificationCode(LoginActivity.this);
                authLoginFragment.setAuthCode(code);
            } catch (Exception e) {
                LogUtils.logInfo("验证码提取失败");
            }
        }
    };



    /**
     * Creating both fragments at construction means the fields are never null. onCreate may later
     * replace them with instances restored after recreation.
     */
    public LoginActivity() {
        phoneLoginFragment = new FragmentMobilePhoneLogin();
        authLoginFragment = new FragmentAuthLogin();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getResources();

        PushAgent mPushAgent = PushAgent.getInstance(App.getInstance());
        mPushAgent.onAppStart();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.A7));
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        //重建时复用已恢复的Fragment
        if (savedInstanceState != null) {
            // After a recreation the FragmentManager has already restored the pager's fragments,
            // and FragmentPagerAdapter reuses those instead of calling getItem. Adopting them here
            // keeps pageFragments and the fields pointing at the attached instances rather than at
            // new ones that would never be shown.
            FragmentManager fm = this.getSupportFragmentManager();
            List<Fragment> fragList = fm.getFragments();
            for (Fragment fragment : fragList) {
                if (fragment instanceof FragmentMobilePhoneLogin) {
                    phoneLoginFragment = (FragmentMobilePhoneLogin) fragment;
                } else if (fragment instanceof FragmentAuthLogin) {
                    authLoginFragment = (FragmentAuthLogin) fragment;
                }
            }
        }
        // Reading the extra during onCreate means a later login result can rely on loginFrom.
        readLoginFrom();
        initViews();
        initPopupWindow();

    }

    private void readLoginFrom() {
        Intent intent = getIntent();
        // With no intent, or no extra, loginFrom stays 0 and handleLoginResponse takes its default
        // branch.
        if (intent != null) {
            this.loginFrom = intent.getIntExtra("login_from_intent", 0);
        }
    }

    private void initViews() {
        // onChange is delivered through smsHandler, so the code read happens on the main thread.
        smsObserver = new ContentObserver(smsHandler) {

            @Override
            public void onChange(boolean selfChange, Uri uri) {
                // Changes reported for the raw SMS URI are skipped. Every other change under the
                // SMS provider sends one empty message that triggers a code read.
                if (!uri.toString().equals("content://sms/raw")) {
                    super.onChange(selfChange);
                    LogUtils.logInfo("LoginActivity:短信变更");
                    smsHandler.sendEmptyMessage(0);
                }
            }

        };
        // A failure to register is only printed, and the screen keeps working without the code
        // being filled in automatically.
        try {
            // notifyForDescendants is true, so changes to any URI under the SMS root are reported.
            getContentResolver().registerContentObserver(Uri.parse("content://sms"),
                    true, smsObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initKeyboardListener();

        // The order must match TAB_TITLES and TabPagerAdapter.titles, because position 0 is
        // treated as password login everywhere.
        pageFragments.add(phoneLoginFragment);
        pageFragments.add(authLoginFragment);

        // A limit of 2 keeps both pages alive, so the page that onPageSelected copies the phone
        // number from still exists.
        vpLogin.setOffscreenPageLimit(2);
        vpLogin.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // The page listener is added after this call, so this first selection is not reported to
        // it and tvLoginType keeps its layout text until the user first switches pages.
        vpLogin.setCurrentItem(0);

        PageChangeListener listener = new PageChangeListener();
        vpLogin.addOnPageChangeListener(listener);
        initMagicIndicator();
    }

    private void initKeyboardListener() {
        SoftKeyboardWatcher keyboardWatcher = new SoftKeyboardWatcher(this);
        SoftKeyboardWatcher.KeyboardListener listener = new SoftKeyboardWatcher.KeyboardListener() {

            @Override
            public void onKeyboardChanged(boolean visible, int height) {
                // When the keyboard opens, the image is hidden and the root turns white; when it
                // closes, both are restored.
                if (visible) {
                    ivLogin.setVisibility(View.GONE);
                    llRoot.setBackgroundColor(Color.WHITE);
                } else {
                    ivLogin.setVisibility(View.VISIBLE);
                    llRoot.setBackgroundResource(R.drawable.login_background);
                }
            }
        };
        keyboardWatcher.setKeyboardListener(listener);


    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator =
                new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this);
        commonNavigator.setScrollPivotX(1.0f);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 tabs if the list is absent, and otherwise 2.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title uses color A5 when idle and C2 when selected, at a fixed 17 dp text
                // size.
                SimplePagerTitleView simplePagerTitleView = new ColorChangeTitleView(context);
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(LoginActivity.this, R.color.A5));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(LoginActivity.this, R.color.C2));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so tapping the second title selects page 1.
                        vpLogin.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator =
                        new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                // MODE_EXACTLY makes the underline the fixed 43 dp set below, not the width of the
                // title text.
                indicator.setMode(net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator.MODE_EXACTLY);

                indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2.0d));
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 43.0d));
                // The leading and trailing edges of the line move with different interpolators
                // while the pager scrolls.
                indicator.setStartInterpolator(new AccelerateInterpolator());

                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));

                indicator.setColors(ContextCompat.getColor(LoginActivity.this, R.color.C2));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // tab and underline follow swipes.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, vpLogin);
    }


    private class PageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Copies the phone number into the page being shown, so switching tabs keeps what the user
         * typed. For example, a number typed on page 0 followed by a swipe to page 1 sets the auth
         * fragment's phone from the phone fragment. The method also records an analytics event and
         * updates tvLoginType.
         */
        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    tvLoginType.setText(TAB_TITLES[0]);
                    AnalyticsEvents.trackEvent("login_login_phone");
                    if (authLoginFragment != null && phoneLoginFragment != null) {
                        phoneLoginFragment.setPhone(authLoginFragment.getPhone());
                    }
                    break;
                case 1:
                    if (phoneLoginFragment != null && authLoginFragment != null) {
                        authLoginFragment.setPhone(phoneLoginFragment.getPhone());
                    }
                    AnalyticsEvents.trackEvent("login_login_code");
                    tvLoginType.setText(TAB_TITLES[1]);
                    break;
                default:
                    break;

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Drag and settle both disable the button, because submitLogin reads getCurrentItem
            // and would validate whichever page the pager reports mid-swipe.
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    btnLogin.setClickable(true);
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                case ViewPager.SCROLL_STATE_SETTLING:
                    btnLogin.setClickable(false);
                    break;
                default:
                    btnLogin.setClickable(true);
                    break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_reg, R.id.btn_login, R.id.login_bottom2})

    public void onClick(View v) {
        switch (v.getId()) {
            // Button back
            case R.id.iv_back:
                UiUtils.hideKeyboard(this);
                finish();
                // Passing 0 for both animations removes the exit transition after finish.
                overridePendingTransition(0, 0);
                break;

            case R.id.tv_reg:
                AnalyticsEvents.trackEvent("login_regist");
                Intent i_reg = new Intent(this, RegisterActivity.class);
                // The request code is not checked in onActivityResult; only resultCode 1 is
                // handled there.
                startActivityForResult(i_reg, 0);
                break;

            case R.id.btn_login:
                submitLogin();
                break;
            case R.id.login_bottom2:
                Intent intent = new Intent(LoginActivity.this, WebDetailActivity.class);
                intent.putExtra("artUrl", "https://static.app.example/webview/serviceagreement.html");
                intent.putExtra("fromActivity", "LoginActivity");
                startActivity(intent);
                break;

            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 from the register screen switches to the password page first, so submitLogin
        // takes the password branch. It then fills in the phone and password from the phone and pa
        // extras and logs in straight away.
        if (resultCode == 1) {
            vpLogin.setCurrentItem(0);
            phoneLoginFragment.setPhone(data.getStringExtra("phone"));
            phoneLoginFragment.setPassword(data.getStringExtra("pa"));
            submitLogin();
        }
    }


    private void submitLogin() {
        // Page 0 validates the password fields, and any other page validates the SMS-code fields.
        int currentPager = vpLogin.getCurrentItem();
        if (currentPager == 0) {
            String phone = phoneLoginFragment.getPhone();
            String password = phoneLoginFragment.getPassword();
            // Only the length is checked, not the characters. For example, a 5-character entry
            // shakes the field and shows a toast, while any 11-character entry passes.
            if (phone.length() != 11) {
                phoneLoginFragment.shakeInputPhone();
                ToastUtils.showToast("请输入正确的手机号");
            } else {
                // Only an empty password is rejected; any non-empty value is sent.
                if (password.length() == 0) {
                    phoneLoginFragment.shakeInputPassword();
                    ToastUtils.showToast("请输入密码");
                } else {
                    loginByPassword(phone, password);
                }
            }
        } else {
            String phone = authLoginFragment.getPhone();
            String smsCode = authLoginFragment.getAuthCode();
            if (phone.length() != 11) {
                authLoginFragment.shakePhoneInput();
                ToastUtils.showToast("请输入正确的手机号");
            } else {
                if (smsCode.length() == 0) {
                    authLoginFragment.shakeAuthInput();
                    ToastUtils.showToast("请输入验证码");
                } else {
                    loginBySmsCode(phone, smsCode);
                }
            }
        }
    }

    /**
     * 账号密码登录
     *
     * @param phone    账号
     * @param password 密码
     */
    private void loginByPassword(String phone, String password) {
        // The conversion is reported before the request is sent, whatever the outcome.
        ConversionReporter conversionReporter = new ConversionReporter();
        conversionReporter.reportConversion("MOBILEAPP_REGISTER");
        String url = "https://api2.app.example/services/v3/user/cdlogin";
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("mobile", phone);
        requestParams.put("loginway", "PL");
        // The password is sent as its MD5 hex digest. This request differs from loginBySmsCode
        // only in the loginway value and the credential field; both use the same endpoint and
        // request id 1.
        requestParams.put("cdpassword", Md5Helper.md5Hex(password));
        // setTag(TAG) lets onDestroy cancel this request.
        RequestManager.postRequest(url, requestParams, LoginResponseInfo.class,
                1, new RequestManager.RequestCallback() {
                    @Override
                    public void onSuccess(int id, RBResponse response) {
                        // The three outcomes are: ok with data stores the token and completes the
                        // login; ok without data shows the network-error popup; not ok does
                        // neither. In every case, a non-empty server message is also shown as a
                        // toast.
                        if (response.isOk()) {
                            LoginResponseInfo loginResponse = (LoginResponseInfo) response;
                            if (loginResponse.data != null) {
                                AppPreferences.getInstance().setLoginKeyToken(loginResponse.data.token);
                                handleLoginResponse((LoginResponseInfo) response);
                            } else {
                                popupTextView.setText("网络异常");
                                popupWindow.showAtLocation(btnLogin, Gravity.CENTER, 0, 0);
                                dismissPopupDelayed(1500);
                                // The SMS fragment's button is reset even when the login came from
                                // the password page.
                                authLoginFragment.resetAuthButton();
                            }
                        }
                        if (!StringUtils.isEmptyOrNull(response.getMessage())) {
                            ToastUtils.showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(int id, VolleyError error) {
                        // On a transport error the popup is shown for 1500 ms and the auth button
                        // is reset; the error itself is not inspected.
                        LogUtils.logInfo("LoginActivityurl is: " + id);
                        popupTextView.setText("网络异常");
                        popupWindow.showAtLocation(btnLogin, Gravity.CENTER, 0, 0);
                        dismissPopupDelayed(1500);
                        authLoginFragment.resetAuthButton();
                    }
                }, false).setTag(TAG);
    }

    /**
     * 验证码登录
     *
     * @param phone    电话号码
     * @param smsCode 验证码
     */
    private void loginBySmsCode(String phone, String smsCode) {
        // Mirrors loginByPassword but sends loginway VCL and the plain smsCode, with the same
        // callbacks and the same request tag.
        ConversionReporter conversionReporter = new ConversionReporter();
        conversionReporter.reportConversion("MOBILEAPP_REGISTER");
        String url = "https://api2.app.example/services/v3/user/cdlogin";
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("mobile", phone);
        requestParams.put("loginway", "VCL");
        requestParams.put("smsCode", smsCode);
        RequestManager.postRequest(url, requestParams, LoginResponseInfo.class,
                1, new RequestManager.RequestCallback() {
                    @Override
                    public void onSuccess(int id, RBResponse response) {
                        if (response.isOk()) {
                            LoginResponseInfo loginResponse = (LoginResponseInfo) response;
                            if (loginResponse.data != null) {
                                AppPreferences.getInstance().setLoginKeyToken(loginResponse.data.token);
                                handleLoginResponse((LoginResponseInfo) response);
                            } else {
                                popupTextView.setText("网络异常");
                                popupWindow.showAtLocation(btnLogin, Gravity.CENTER, 0, 0);
                                dismissPopupDelayed(1500);
                                authLoginFragment.resetAuthButton();
                            }
                        }
                        if (!StringUtils.isEmptyOrNull(response.getMessage())) {
                            ToastUtils.showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(int id, VolleyError error) {
                        LogUtils.logInfo("LoginActivityurl is: " + id);
                        popupTextView.setText("网络异常");
                        popupWindow.showAtLocation(btnLogin, Gravity.CENTER, 0, 0);
                        dismissPopupDelayed(1500);
                        authLoginFragment.resetAuthButton();
                    }
                }, false).setTag(TAG);
    }

    /**
     * 处理登录返回的响应
     *
     * @param response 响应
     */
    private void handleLoginResponse(LoginResponseInfo response) {
        // Both shown callers invoke this only after isOk() returned true and data was non-null, so
        // the success branch is the one they reach.
        if (response != null) {
            if (response.isOk()) {
                Map<String, String> params = new HashMap<>();
                params.put("type", "1");
                params.put("ugroup", "0");
                params.put("deviceToken", AppPreferences.getInstance().getDeviceToken());
                params.put("deviceID", DeviceUtils.getDeviceId());
                params.put("appID", DeviceUtils.getDeviceId());
                // Push-token registration uses request id 68 and runs alongside the login. Its
                // errors are ignored and it carries no tag, so leaving the screen does not cancel
                // it.
                RequestManager.postRequest("https://api2.app.example/services/v3/push/token", params, RegistTokenBean.class, 68, new RequestManager.RequestCallback() {
                    @Override
                    public void onSuccess(int id, RBResponse response) {
                        LogUtils.logInfo("token:服务端注册Token成功");
                    }

                    @Override
                    public void onError(int id, VolleyError error) {

                    }
                }, false);
                // The session flags, phone number, avatar URL and device id are stored before the
                // result is set, so the next screen can read them.
                AppPreferences.getInstance().setLoggedIn(true);
                AppPreferences.getInstance().setLoginPhoneNumber(response.getMobile());
                AppPreferences.getInstance().setHeadPicUrl(response.getHeadUrl());
                //记录登录设备的ID
                AppPreferences.getInstance().setLoginPhoneImei(DeviceUtils.getDeviceId());

                AppPreferences.getInstance().setMimeOnum(response.data.getOnum());
                AppPreferences.getInstance().setMimeVnum(response.data.getVnum());
                String surday = response.data.getSurday();
                String exprires = response.data.getIsExpired();
                // Missing values fall back to defaults: no surday stores "0" remaining days, and
                // no isExpired stores "1".
                if (surday != null) {
                    AppPreferences.getInstance().setRemainingDay(surday);
                } else {
                    AppPreferences.getInstance().setRemainingDay("0");
                }
                if (exprires != null) {
                    AppPreferences.getInstance().setIsExpired(exprires);//是否过期
                } else {
                    AppPreferences.getInstance().setIsExpired("1");
                }

                if (response.isVIP()) {
                    AppPreferences.getInstance().setLoginTypeVip(true);//是否开通vip
                } else {
                    AppPreferences.getInstance().setLoginTypeVip(false);
                }

                // A state of "2" marks the user as a reporter, and any other state clears that
                // flag.
                if (response.data.getState().equals("2")) {
                    AppPreferences.getInstance().setLoginTypeReporter(true);
                } else {
                    AppPreferences.getInstance().setLoginTypeReporter(false);
                }
                MobclickAgent.onProfileSignIn(response.getMobile());

                // The message is shown unless it is "mustlogin", compared ignoring case.
                if (!StringUtils.isEmptyOrNull(response.getMessage())) {
                    if (!"mustlogin".equalsIgnoreCase(response.getMessage())) {
                        ToastUtils.showExceptionToast(response.getMessage());
                    }
                }

                //登陆成功重置按钮状态
                authLoginFragment.resetAuthButton();

                // loginFrom 1 returns 212 when isVipValid or isLoginTypeReporter is true;
                // otherwise it opens IntroduceVipActivity without setting a result, so the caller
                // receives the default canceled result. A value of 20 returns 55. Any other value
                // posts a sticky FlagHolder(true) on EventBus and returns 5. The activity finishes
                // in every case.
                switch (loginFrom) {
                    case 1:
                        if (AppPreferences.getInstance().isVipValid() || AppPreferences.getInstance().isLoginTypeReporter()) {
                            setResult(212);
                        } else {
                            Intent intent = new Intent(this, IntroduceVipActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 20:
                        setResult(55);
                        break;
                    default:
                        de.greenrobot.event.EventBus.getDefault().postSticky(new FlagHolder(true));
                        setResult(5);
                        break;
                }
                UiUtils.hideKeyboard(this);
                finish();
                overridePendingTransition(0, 0);
            } else {
                // On a failed response, a "mustlogin" message (compared ignoring case) shows a
                // fixed prompt; any other message puts response.getMobile() in the popup.
                popupTextView
                        .setText(("mustlogin".equalsIgnoreCase(response.getMessage())) ? "请先登录" : response.getMobile());
                popupWindow.showAtLocation(btnLogin, Gravity.CENTER, 0, 0);
                dismissPopupDelayed(1500);
            }
        }
    }


    private void initPopupWindow() {
        WindowManager windowManager = getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        // The popup is half the screen width and wraps its content in height; for example, a 1080
        // px wide screen gives a 540 px wide popup.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // The null check means calling this again reuses the existing popup and its text view.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(LoginActivity.this).inflate(
                    R.layout.login_popupwindow, null);
            popupTextView = (TextView) contentView
                    .findViewById(R.id.login_popup_tv);
            popupWindow = new PopupWindow(contentView, metrics.widthPixels / 2,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Unlike the inline error paths, this wraps showing the popup in a try/catch, so any failure
     * is only printed.
     */
    public void showNetworkError() {
        popupTextView.setText("网络异常");
        try {
            popupWindow.showAtLocation(btnLogin, Gravity.CENTER, 0, 0);
            dismissPopupDelayed(1500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sleeps on a new background thread and then dismisses on the UI thread. Each call has its own
     * timer, so if the popup is shown again within 1500 ms, the earlier timer closes it.
     */
    private void dismissPopupDelayed(final int delayMillis) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(delayMillis);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The null check skips dismissal if the popup was never created.
                        if (popupWindow != null) {
                            try {
                                popupWindow.dismiss();
                            } catch (IllegalArgumentException e) {
                                LogUtils.logError("popupWindow已经被移除了");
                            }
                        }
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Nothing extra is saved; onCreate recovers the fragments from the FragmentManager's own
     * restored state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * 统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The server time is refreshed every time the screen resumes, before the analytics session
        // resumes.
        App.getInstance().fetchServerTime();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(LOGIN_PAGE_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(LOGIN_PAGE_NAME);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged TAG and then unregisters the SMS observer, so no further
        // code reads are triggered.
        RequestManager.cancel(TAG);
        getContentResolver().unregisterContentObserver(smsObserver);
    }


    /**
     * Serves the fragments held in pageFragments rather than creating new ones; getCount comes
     * from titles, so both lists must have two entries.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Duplicates TAB_TITLES, and both arrays must stay in the same order as pageFragments.
         */
        final private String[] titles = new String[]{"普通登录", "短信登录"};

        public TabPagerAdapter(FragmentManager fragMgr) {
            super(fragMgr);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Called only for a position whose fragment the FragmentManager does not already hold,
            // so after recreation the restored instance is used instead.
            return pageFragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }


}

/*
 * Builds the personal tab: a user header with VIP or user-type state, an order badge, a red dot,
 * and menu rows that open other screens. onCreateView binds views, sets up the version label, the
 * pull-scroll header and a one-time head hint animation, and then refreshLoginState picks the
 * logged-out or logged-in look. On the logged-in path, values cached in AppPreferences are drawn
 * first; a user-info request then returns, handleLoginResponse writes fresh values back into those
 * preferences and redraws, so the next showing starts from the latest cache. onHiddenChanged
 * drives onPageShown and onPagePause, which refresh state and pair MobclickAgent page timing.
 * Every menu row's click arrives at onClick, and many rows are gated on login.
 */
package com.talnotra.skyeye.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.FeedBackPage;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.SharePage;
import com.talnotra.skyeye.activity.AppSettingActivity;
import com.talnotra.skyeye.activity.BecomeVIPActivity;
import com.talnotra.skyeye.activity.ContactUsActivity;
import com.talnotra.skyeye.activity.DeductionActivity;
import com.talnotra.skyeye.activity.IntroduceVipActivity;
import com.talnotra.skyeye.activity.MyPrivilegeActivity;
import com.talnotra.skyeye.activity.NearCompanyActivity;
import com.talnotra.skyeye.activity.PersonMessageActivity;
import com.talnotra.skyeye.activity.order.MyOrderActivity;
import com.talnotra.skyeye.bean.LoginResponseInfo;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.RefreshRedPointBean;
import com.talnotra.skyeye.data.LoginUserInfo;
import com.talnotra.skyeye.follow.FragmentMyFollow;
import com.talnotra.skyeye.invite.InviteAwardActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.ui.PullScrollView;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.FrescoImageUtils;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.MemoryUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.utils.UpdateChecker;
import com.talnotra.skyeye.widget.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 我的模块
 */
@SuppressLint("ValidFragment")
public class FragmentPageMe extends Fragment implements PullScrollView.OnTurnListener {

    @Bind(R.id.rl_share_friends)
    RelativeLayout rlShareFriends;
    @Bind(R.id.rl_opinion)
    RelativeLayout rlOpinion;
    @Bind(R.id.rl_update)
    RelativeLayout rlUpdate;
    @Bind(R.id.rl_contact)
    RelativeLayout rlContact;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.background_img)
    ImageView backgroundImg;
    @Bind(R.id.scroll_view)
    PullScrollView scrollView;
    @Bind(R.id.btn_become_vip)
    Button btnBecomeVip;
    @Bind(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @Bind(R.id.tv_user_reg)
    TextView tvUserReg;
    @Bind(R.id.tv_jump_login)
    TextView tvJumpLogin;
    @Bind(R.id.tv_user_type)
    TextView tvUserType;
    @Bind(R.id.tv_know_vip)
    TextView tvKnowVip;
    @Bind(R.id.iv_haslogin)
    SimpleDraweeView ivHaslogin;
    @Bind(R.id.ll_my_privilege)
    LinearLayout llMyPrivilege;
    @Bind(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @Bind(R.id.tv_my_order)
    TextView tvMyOrder;
    @Bind(R.id.tv_my_deduction)
    TextView tvMyDeduction;
    @Bind(R.id.rl_set)
    RelativeLayout rlSet;
    @Bind(R.id.ll_invite_award)
    RelativeLayout llInviteAward;
    @Bind(R.id.rel_head_mine)
    RelativeLayout relHeadMine1;
    @Bind(R.id.tv_pageme_integrity)
    TextView tvPagemeIntegrity;
    @Bind(R.id.rl_near_company)
    RelativeLayout rlNearCompany;
    @Bind(R.id.rl_me_follow)
    RelativeLayout rlMeFollow;
    @Bind(R.id.tv_be_vip)
    TextView tvBeVip;
    @Bind(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @Bind(R.id.tv_indent_count)
    TextView tvIndentCount;
    @Bind(R.id.sdv_money_gif)
    SimpleDraweeView sdvMoneyGif;
    @Bind(R.id.iv_head_mine)
    ImageView ivheadmine;
    @Bind(R.id.iv_redpoint)
    ImageView ivRedpoint;

    public static final int PAGE_SIZE = 900;
    /**
     * The same name must reach both onPageStart and onPageEnd so MobclickAgent can pair them into
     * one page visit.
     */
    private static final String PAGE_NAME = "Person Page";
    /**
     * Marks the login screen's result so that onActivityResult reacts only to it.
     */
    private static final int REQUEST_CODE_LOGIN = 0;
    /**
     * Set by applyUserInfo from the server and passed to BecomeVIPActivity. It stays null until
     * the first successful user-info response, so a tap before then sends a null extra.
     */
    private String headPicUrl;

    /**
     * Binding has to come before initViews and refreshLoginState, because both write to the bound
     * fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_me, container, false);
        ButterKnife.bind(this, view);
        initViews();
        refreshLoginState();
        return view;
    }

    /**
     * Runs each time the tab is shown again. It redraws login state, the invite row and the red
     * dot from current preferences and the server, then starts page timing. onPagePause ends that
     * timing.
     */
    public void onPageShown() {
        LogUtils.log("我mOnResume*.*");
        refreshLoginState();
        refreshInviteAward();
        MemoryUtils.forceGarbageCollection();
        //刷新小红点
        refreshRedPoint();
        MobclickAgent.onPageStart(PAGE_NAME);
    }

    /**
     * The invite-award row is shown or removed purely from a preference flag. GONE also frees its
     * space in the layout.
     */
    private void refreshInviteAward() {
        if (AppPreferences.getInstance().isShowMeMenu()) {
            llInviteAward.setVisibility(View.VISIBLE);
        } else {
            llInviteAward.setVisibility(View.GONE);
        }
    }

    public void onPagePause() {
        LogUtils.log("我mOnPause*.*");
        MobclickAgent.onPageEnd(PAGE_NAME);
    }

    public void onPageStop() {
        LogUtils.log("我mOnStop*.*");
    }

    /**
     * Hiding and showing this fragment drives the page pause and show hooks. This callback does
     * not fire on the first display, which is why onCreateView calls refreshLoginState itself.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onPagePause();
        } else {
            onPageShown();
        }
    }

    /**
     * With no login, every header part is reset to the guest look, so a logout leaves no earlier
     * user's data on screen. With a login, the cached values are drawn at once and fresh user info
     * is then requested to overwrite them.
     */
    private void refreshLoginState() {
        if (!AppPreferences.getInstance().isLoggedIn()) {
            tvUserType.setVisibility(View.GONE);
            llUserInfo.setVisibility(View.GONE);
            tvJumpLogin.setVisibility(View.VISIBLE);
            tvKnowVip.setVisibility(View.GONE);
            tvBeVip.setVisibility(View.VISIBLE);
            btnBecomeVip.setVisibility(View.GONE);
            ivUserIcon.setVisibility(View.GONE);
            tvMyDeduction.setText("抵扣券");
            tvMyOrder.setText("我的订单");

            // INVISIBLE rather than GONE keeps the integrity label's space, so the header layout
            // does not shift between the guest and logged-in looks.
            tvPagemeIntegrity.setVisibility(View.INVISIBLE);
            FrescoImageUtils.loadResource(ivHaslogin, R.drawable.mine_nlogin_head);
            tvPagemeIntegrity.setText("完整度:0%");
            backgroundImg.setBackground(UiUtils.getDrawable(R.drawable.mine_android_bg3x));
            tvIndentCount.setVisibility(View.GONE);
        } else {
            // The logged-in path sets the integrity color here, but the user-type methods called
            // later in the flow override it.
            tvPagemeIntegrity.setTextColor(UiUtils.getColor(R.color.A10));
            tvPagemeIntegrity.setVisibility(View.VISIBLE);
            llUserInfo.setVisibility(View.VISIBLE);
            tvJumpLogin.setVisibility(View.GONE);
            showLoggedInUi();
            fetchUserInfo();
        }
    }

    /**
     * Draws the logged-in header purely from cached preferences, before the network answers. The
     * phone number stands in for the name until handleLoginResponse supplies a nickname.
     */
    private void showLoggedInUi() {
        tvKnowVip.setVisibility(View.VISIBLE);
        tvBeVip.setVisibility(View.GONE);
        btnBecomeVip.setVisibility(View.VISIBLE);
        tvUserReg.setClickable(false);
        tvUserReg.setText(AppPreferences.getInstance().getLoginPhoneNumber());

        // onum and isExpired are dereferenced with no null guard, so these preferences must return
        // strings.
        String vnum = AppPreferences.getInstance().getMimeVnum();
        String onum = AppPreferences.getInstance().getMimeOnum();
        String remaingDay = AppPreferences.getInstance().getRemainingDay();
        String isExpired = AppPreferences.getInstance().getIsExpired();
        //对vnum onum 数量进行判断
        if (vnum.length() >= 3) {
        }

        // An order count of three or more characters is capped for the badge: "120" becomes "99+",
        // "45" stays as it is, and "0" hides the badge.
        if (onum.length() >= 3) {
            onum = "99+";
        }

        if (onum != null && !"0".equals(onum)) {
            tvIndentCount.setText(onum);
            tvIndentCount.setVisibility(View.VISIBLE);
        } else {
            tvIndentCount.setVisibility(View.GONE);
        }

        // A VIP whose cached isExpired is "0" sees remaining days; any other value shows the
        // expired label. A reporter gets the media look, and everyone else is an ordinary user.
        if (AppPreferences.getInstance().isLoginTypeVip()) {
            if (isExpired.equals("0")) {
                showRemainingDays(remaingDay);
            } else {
                showUserType("你的VIP已过期");
            }
        } else if (AppPreferences.getInstance().isLoginTypeReporter()) {
            showMediaUser();
        } else {
            showUserType("普通用户");
        }
    }

    private void fetchUserInfo() {
        String requestUrl = "https://api.skyeye-app.example/services/v3/user/cduserinfo";
        requestUserInfo(requestUrl);
    }

    /**
     * Sets the version label from the app's version name and registers backgroundImg as the
     * PullScrollView's header, with this fragment as its turn listener.
     */
    private void initViews() {
        String version = getString(R.string.current_version, MiscUtils.getVersionName());
        tvVersion.setText(version);
        scrollView.setHeader(backgroundImg);
        scrollView.setOnTurnListener(this);
        FrescoImageUtils.loadGifResource(sdvMoneyGif, R.drawable.icon_make_money);

        // The head hint plays only while the preference flag is unset. playHeadAnimation sets the
        // flag, so the hint shows once until preferences are cleared.
        if (!AppPreferences.getInstance().isHeadSpot()){
            playHeadAnimation();
        }else {
            ivheadmine.setVisibility(View.GONE);
        }
    }

    /**
     * Fades the hint in from 0 to 1 while moving it up by base10dp plus 4 pixels. For example,
     * base10dp = 30 px gives a 34 px rise. The view is hidden when the animation ends.
     */
    private void playHeadAnimation() {
        ivheadmine.setVisibility(View.VISIBLE);
        float base10dp = UiUtils.getAppResources().getDimension(R.dimen.base10dp);
        //渐变度
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1.0f);
        alphaAnimation.setDuration(1000 );
        alphaAnimation.setRepeatCount(2);

        //移动
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -(base10dp+4f));
        translateAnimation.setDuration(1000);
        translateAnimation.setRepeatCount(2);
        translateAnimation.setRepeatMode(Animation.RESTART);

        animationSet.setDuration(3000);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        ivheadmine.startAnimation(animationSet);

        // Attaching the listener after startAnimation still works, because the animation begins on
        // the view's next draw.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view can be unbound by the time the animation ends, so a null field is
                // skipped.
                if (ivheadmine != null){
                    ivheadmine.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The flag is saved as soon as the animation starts, not when it ends, so leaving the page
        // mid-animation still prevents a replay.
        AppPreferences.getInstance().setHeadSpot(true);
    }

    /**
     * Every bound row lands here and is told apart by its id. An id with no case in the switch
     * does nothing.
     */
    @OnClick({R.id.btn_become_vip, R.id.rl_near_company, R.id.iv_haslogin, R.id.tv_jump_login,
            R.id.tv_know_vip, R.id.tv_be_vip, R.id.ll_my_order, R.id.ll_my_deduction,
            R.id.ll_my_privilege, R.id.ll_invite_award, R.id.rl_me_follow, R.id.rl_share_friends, R.id.rl_opinion, R.id.rl_contact,
            R.id.rl_update, R.id.rl_set, R.id.rel_head_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_become_vip: //成为VIP
                AnalyticsEvents.trackEvent("me_become_vip");
                PingTracker.track("home5.becomeVIP");
                Intent intent = new Intent(getActivity(), BecomeVIPActivity.class);
                // headPicUrl comes from the last user-info response and is null before one has
                // arrived.
                intent.putExtra("headPicUrl", headPicUrl);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.rl_near_company: //附近企业
                AnalyticsEvents.trackEvent("Main_Near_Company");
                if (!AppPreferences.getInstance().isLoggedIn()) {
                    // This is a plain start, not for a result, so after logging in, this page is
                    // redrawn by the next onPageShown rather than by onActivityResult.
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent nearintent = new Intent(getActivity(), NearCompanyActivity.class);
                    nearintent.putExtra("jumpType", 0);//从我的进入
                    startActivity(nearintent);
                }
                break;
            case R.id.iv_haslogin://个人信息按钮
                if (!AppPreferences.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(0, 0);
                } else {
                    openPersonMessage();
                }
                break;
            case R.id.tv_jump_login://跳转到登录
                AnalyticsEvents.trackEvent("me_login");
                PingTracker.track("home5.register");
                // Started for a result, so a successful login redraws this page right away through
                // onActivityResult.
                goLoginForResult();
                break;
            case R.id.tv_know_vip://了解VIP
                // Only the tracking events differ by login state; both paths open the same VIP
                // introduction.
                if (AppPreferences.getInstance().isLoggedIn()) {
                    AnalyticsEvents.trackEvent("me_realize_vip");
                    PingTracker.track("home5.registered.vipintro");
                } else {
                    AnalyticsEvents.trackEvent("Page_Me_Know_Vip");
                    PingTracker.track("home5.unregistered.vipintro");
                }
                startActivity(new Intent(getActivity(), IntroduceVipActivity.class));
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.tv_be_vip://成为VIP（未登录）
                startActivity(new Intent(getActivity(), IntroduceVipActivity.class));
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.ll_my_order://我的订单
                PingTracker.track("home5.myorder");
                if (AppPreferences.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), MyOrderActivity.class));
                    getActivity().overridePendingTransition(0, 0);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(0, 0);
                }
                break;
            case R.id.ll_my_deduction://抵扣券
                PingTracker.track("home5.coupon");
                if (AppPreferences.getInstance().isLoggedIn()) {
                    Intent deductionIntent = new Intent(getActivity(), DeductionActivity.class);
                    deductionIntent.putExtra("deductionOpenType", 1);
                    startActivity(deductionIntent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(0, 0);
                }
                break;
            case R.id.ll_my_privilege://我的特权
                AnalyticsEvents.trackEvent("me_mine_privilege");
                PingTracker.track("home5.myprivilege");
                if (AppPreferences.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), MyPrivilegeActivity.class));
                    getActivity().overridePendingTransition(0, 0);
                } else {
                    // Unlike the order and coupon rows, this row asks for a login result, so the
                    // page refreshes as soon as the login finishes.
                    goLoginForResult();
                }
                break;
            case R.id.ll_invite_award:
                startActivity(new Intent(getActivity(), InviteAwardActivity.class));
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.rl_me_follow://我的关注
                PingTracker.track("app.follow");
                if (AppPreferences.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), FragmentMyFollow.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_share_friends://分享好友
                PingTracker.track("home5.share");
                MobclickAgent.onEvent(getActivity().getApplication(), "Me_Shared");
                startActivity(new Intent(getActivity(), SharePage.class).putExtra("fromActivity", "FragmentPageMe"));
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.rl_opinion://意见反馈
                PingTracker.track("home5.feedback");
                startActivity(new Intent(getActivity(), FeedBackPage.class));
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.rl_contact://联系我们
                PingTracker.track("home5.contactus");
                startActivity(new Intent(getActivity(), ContactUsActivity.class));
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.rl_update://检查版本更新
                PingTracker.track("home5.update");
                MobclickAgent.onEvent(getActivity().getApplication(), "Me_Update");
                checkUpdate();
                break;
            case R.id.rl_set://设置页面
                PingTracker.track("home5.setting");
                startActivity(new Intent(getActivity(), AppSettingActivity.class));
                getActivity().overridePendingTransition(0, 0);
                break;
        }
    }

    /**
     * 开启编辑个人信息Activity
     */
    private void openPersonMessage() {
        Intent personIntent = new Intent(getActivity(), PersonMessageActivity.class);
        startActivity(personIntent);
        getActivity().overridePendingTransition(0, 0);
    }

    private void checkUpdate() {
        UpdateChecker.getInstance().checkUpdate(getActivity(), true);
    }

    /**
     * The guard skips the start when the fragment is detached. Calling startActivityForResult on
     * the fragment routes the result back to this fragment's onActivityResult.
     */
    private void goLoginForResult() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
            getActivity().overridePendingTransition(0, 0);
        }
    }

    /**
     * Only result code 5 from the login request redraws the page. A cancelled login, or any other
     * code, leaves the screen unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_LOGIN) {
            switch (resultCode) {
                case 5:
                    refreshLoginState();
                    break;
                default:
                    break;
            }
        }
    }

    // **********************************************获取用户详情页面*****************************************************
    private void requestUserInfo(String url) {

        RequestManager.getRequest(url, (Map<String, String>) null, LoginResponseInfo.class, 5, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(int actionId, RBResponse data) {
                LoginResponseInfo loginResponseInfo = (LoginResponseInfo) data;
                if (loginResponseInfo != null) {
                    try {
                        handleLoginResponse(loginResponseInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int actionId, VolleyError error) {
            }
        }, true);
    }

    /**
     * Handles one of three outcomes. OK writes the name, counts, days, user type and avatar into
     * both the views and AppPreferences. Warn shows a relogin dialog or a toast. Error shows an
     * exception toast.
     */
    protected void handleLoginResponse(LoginResponseInfo loginResponseInfo) {
        LoginUserInfo loginUserInfo = loginResponseInfo.data;
        if (loginResponseInfo.isOk()) {
            String nickName = loginUserInfo.nickname;
            // An empty nickname falls back to the mobile number, passed through
            // orPlaceholderNoData.
            if (!StringUtils.isEmptyOrNull(nickName)) {
                tvUserReg.setText(nickName);
            } else {
                tvUserReg.setText(StringUtils.orPlaceholderNoData(String.valueOf(loginUserInfo.mobile)));
            }
            String vnum = loginUserInfo.vnum;
            String onum = loginUserInfo.onum;
            // The raw counts are cached before the badge trim, so showLoggedInUi applies the same
            // "99+" cap again when it reads them back.
            AppPreferences.getInstance().setMimeVnum(vnum);
            AppPreferences.getInstance().setMimeOnum(onum);
            if (vnum.length() >= 3) {
            }

            if (onum.length() >= 3) {
                onum = "99+";
            }

            if (onum != null && !"0".equals(onum)) {
                tvIndentCount.setText(onum);
                tvIndentCount.setVisibility(View.VISIBLE);
            } else {
                tvIndentCount.setVisibility(View.GONE);
            }

            String surday = loginUserInfo.surday;
            String isExpired = loginUserInfo.isExpired;
            // A missing surday is stored and shown as "0", so the cached remaining days never read
            // as null later.
            if (surday != null) {
                AppPreferences.getInstance().setRemainingDay(surday);
            } else {
                surday = "0";
                AppPreferences.getInstance().setRemainingDay("0");
            }

            // State "2" is a media user, "0" is ordinary, and "1" or "3" through "7" are VIP. Any
            // other value leaves the cached type flags and label as they were. A null state throws
            // here, and requestUserInfo's catch stops the rest of the update.
            switch (loginUserInfo.state) {
                case "2"://媒体用户
                    AppPreferences.getInstance().setLoginTypeReporter(true);
                    AppPreferences.getInstance().setLoginTypeVip(false);
                    showMediaUser();
                    ivUserIcon.setVisibility(View.GONE);
                    break;
                case "0"://普通用户
                    AppPreferences.getInstance().setLoginTypeReporter(false);
                    AppPreferences.getInstance().setLoginTypeVip(false);
                    showUserType("普通用户");
                    ivUserIcon.setVisibility(View.GONE);
                    break;
                case "1":
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                    AppPreferences.getInstance().setLoginTypeReporter(false);
                    AppPreferences.getInstance().setLoginTypeVip(true);

                    // A missing isExpired counts as expired but is not stored, so the preference
                    // keeps its earlier value.
                    if (isExpired != null) {
                        AppPreferences.getInstance().setIsExpired(isExpired);
                        if (isExpired.equals("0")) {
                            showRemainingDays(surday);
                        } else {
                            showUserType("你的VIP已过期");
                        }
                    } else {
                        showUserType("你的VIP已过期");
                    }
                    break;
                default:
                    break;
            }
            applyUserInfo(loginUserInfo);
        } else if (loginResponseInfo.isWarn()) {
            String message = loginResponseInfo.getMessage();
            // A "mustlogin" warning is dropped silently. The relogin dialog appears only when the
            // host is MainActivity and its current tab is neither 0 nor 1. Any other non-empty
            // warning becomes a toast.
            if (!"mustlogin".equalsIgnoreCase(message)) {
                if ("账号登录异常,请重新登录".equals(loginResponseInfo.getMessage())) {
                    if (getActivity() != null && getActivity() instanceof MainActivity) {
                        int currentTab = ((MainActivity) getActivity()).getCurrentTab();
                        if (currentTab != 0 && currentTab != 1) {
                            DialogUtils.showReLoginDialog(getActivity(), loginResponseInfo.getMessage(), false);
                        }
                    }
                } else {
                    if (!StringUtils.isEmptyOrNull(loginResponseInfo.getMessage())) {
                        ToastUtils.showToast(loginResponseInfo.getMessage());
                    }
                }
            }
        } else if (loginResponseInfo.isError()) {
            if (!StringUtils.isEmptyOrNull(loginResponseInfo.getMessage())) {
                ToastUtils.showExceptionToast(loginResponseInfo.getMessage());
            }
        }
    }

    /**
     * An empty or null URL shows the bundled default head; otherwise Fresco loads the avatar from
     * the URL. The integrity text is replaced only when the server sends one. Both values are
     * cached even when they are null.
     */
    private void applyUserInfo(LoginUserInfo loginUserInfo) {
        headPicUrl = loginUserInfo.headPicUrl;
        String integrity = loginUserInfo.integrity;
        String isExpired = loginUserInfo.isExpired;
        if (StringUtils.isEmptyOrNull(headPicUrl)) {
            if (AppPreferences.getInstance().isLoginTypeVip()) {
                if ("0".equals(isExpired)) {
                    FrescoImageUtils.loadResource(ivHaslogin, R.drawable.mine_login_head);
                }else {
                    FrescoImageUtils.loadResource(ivHaslogin, R.drawable.mine_login_head);
                }
            } else if (AppPreferences.getInstance().isLoginTypeReporter()) {
                FrescoImageUtils.loadResource(ivHaslogin, R.drawable.mine_login_head);
            } else {
                FrescoImageUtils.loadResource(ivHaslogin, R.drawable.mine_login_head);
            }
        } else {
            Uri uri = Uri.parse(headPicUrl);
            ivHaslogin.setImageURI(uri);
        }

        if (!StringUtils.isEmptyOrNull(integrity)) {
            tvPagemeIntegrity.setText("完整度" + ":" + integrity);
        }
        AppPreferences.getInstance().setHeadPicUrl(headPicUrl);
        AppPreferences.getInstance().setIntegrity(integrity);
    }


    /**
     * Media look: shows the type label, a "become VIP" button, the default head and the title
     * background. It reads its color through getActivity(), so the fragment must be attached.
     */
    private void showMediaUser() {
        tvUserType.setVisibility(View.VISIBLE);
        tvUserType.setText("媒体用户");
        ivUserIcon.setVisibility(View.GONE);

        btnBecomeVip.setTextColor(ContextCompat.getColor(getActivity(), R.color.A10));
        btnBecomeVip.setBackground(UiUtils.getDrawable(R.drawable.vip_btn3x));
        btnBecomeVip.setText("成为VIP");

        FrescoImageUtils.loadResource(ivHaslogin, R.drawable.mine_login_head);
        tvPagemeIntegrity.setBackgroundColor(UiUtils.getColor(R.color.H5));
        tvPagemeIntegrity.setTextColor(UiUtils.getColor(R.color.A10));
        backgroundImg.setBackground(UiUtils.getDrawable(R.drawable.bg_title_mine));
    }

    /**
     * Shared look for ordinary and expired users. It matches the media look except for the
     * background drawable, and shows the given label, for example the expired text.
     */
    private void showUserType(String usertype) {
        tvUserType.setVisibility(View.VISIBLE);
        tvUserType.setText(usertype);
        ivUserIcon.setVisibility(View.GONE);

        btnBecomeVip.setTextColor(ContextCompat.getColor(getActivity(), R.color.A10));
        btnBecomeVip.setBackground(UiUtils.getDrawable(R.drawable.vip_btn3x));
        btnBecomeVip.setText("成为VIP");

        FrescoImageUtils.loadResource(ivHaslogin, R.drawable.mine_login_head);
        tvPagemeIntegrity.setBackgroundColor(UiUtils.getColor(R.color.H5));
        tvPagemeIntegrity.setTextColor(UiUtils.getColor(R.color.A10));
        backgroundImg.setBackground(UiUtils.getDrawable(R.drawable.mine_android_bg3x));

    }

    /**
     * Look for an active VIP: shows the VIP icon, a renew button and the remaining days. For
     * example, remaingDay "12" renders as "剩余天数: 12天".
     */
    private void showRemainingDays(String remaingDay) {
        ivUserIcon.setImageResource(R.drawable.mine_icon_feivip3x);
        ivUserIcon.setVisibility(View.VISIBLE);
        tvUserType.setVisibility(View.VISIBLE);
        tvUserType.setText("剩余天数: " + remaingDay + "天");

        btnBecomeVip.setTextColor(ContextCompat.getColor(getActivity(), R.color.A1));
        btnBecomeVip.setBackground(UiUtils.getDrawable(R.drawable.bg_cw_vip));
        btnBecomeVip.setText("续费VIP");

        FrescoImageUtils.loadResource(ivHaslogin, R.drawable.mine_login_head);
        tvPagemeIntegrity.setBackground(UiUtils.getDrawable(R.drawable.bg_integrity));
        tvPagemeIntegrity.setTextColor(UiUtils.getColor(R.color.A1));
        backgroundImg.setBackground(UiUtils.getDrawable(R.drawable.bg_title_mine));
    }

    @Override
    public void onTurn() {

    }

    /**
     * After unbind every bound field is null, so callbacks that arrive later must check for that,
     * as the red-dot callback does.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Only a logged-in user asks the server. The dot is shown when the response is OK and its data
     * is true; any other response hides it. A logged-out user gets the dot hidden without a
     * request.
     */
    private void refreshRedPoint() {

        if (AppPreferences.getInstance().isLoggedIn()) {
            RequestManager.getRequest("https://api.skyeye-app.example/services/v3/user/redDot", null, RefreshRedPointBean.class, 60, new RequestManager.RequestCallback() {
                @Override
                public void onSuccess(int actionId, RBResponse data) {
                    // The response can arrive after onDestroyView has cleared the fields, so a
                    // null view ends the callback.
                    if (ivRedpoint == null) {
                        return;
                    }
                    RefreshRedPointBean redpointBean = (RefreshRedPointBean) data;
                    if (redpointBean != null && redpointBean.isOk()) {
                        if (redpointBean.getData()) {
                            ivRedpoint.setVisibility(View.VISIBLE);
                        }else {
                            ivRedpoint.setVisibility(View.INVISIBLE);
                        }
                    }else {
                        ivRedpoint.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onError(int actionid, VolleyError error) {
                    // On an error, any pending request tagged "redpoint" is cancelled. The tag is
                    // attached to the returned request when it is created.
                    RequestManager.cancel("redpoint");
                }
            },false).setTag("redpoint");
        }else {
            ivRedpoint.setVisibility(View.INVISIBLE);
        }
    }
}

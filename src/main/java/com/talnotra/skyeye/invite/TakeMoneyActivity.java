/*
 * Shows the signed-in user's withdrawable balance and drives one button whose action depends on
 * whether WeChat is bound. Three fields hold the shared state: isWeixinUnbound, the WeChat
 * nickname and avatar, and balance. Only the account response (1171) writes them, and refreshUi
 * redraws from them. onCreate binds the views, draws the default unbound state, then starts the
 * account load, with the base-class loading overlay covering each request. A successful transfer
 * hands the locally held balance to TakeMoneyDetailActivity and closes this screen.
 */
package com.talnotra.skyeye.invite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.AccreditBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.SaveWxBean;
import com.talnotra.skyeye.bean.TakeMoneyBean;
import com.talnotra.skyeye.callback.ClickThrottleListener;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.IosAlertDialog;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.FrescoImageUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Income withdrawal screen. It loads the account, binds WeChat through UMShareAPI while unbound,
 * and otherwise requests a transfer. Replies to request codes 1171 and 1173 arrive in onSuccess
 * and onError, while the bind request 1172 uses its own callback.
 */
public class TakeMoneyActivity extends BaseActivity implements RequestManager.RequestCallback {

    /**
     * TAG serves as the log prefix and as the tag on all three requests.
     */
    private static final String TAG = TakeMoneyActivity.class.getSimpleName();
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.user_wx_head_icon)
    SimpleDraweeView userWxHeadIcon;
    @Bind(R.id.user_wx_screen_name)
    TextView userWxScreenName;
    @Bind(R.id.user_balance)
    TextView userBalance;
    @Bind(R.id.btn_take_money)
    Button btnTakeMoney;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.time_hint_tv)
    TextView timeHintTv;
    @Bind(R.id.my_income)
    TextView MyIncome;

    /**
     * Starts true, so the first refreshUi draws the unbound layout before the account has loaded.
     * Only the 1171 response changes it.
     */
    private boolean isWeixinUnbound = true;
    private String weixinNickname = "";
    private String weixinAvatarUrl = "";

    /**
     * Overwritten by every successful account load. It is also the amount passed to the detail
     * screen after a withdrawal.
     */
    private int balance = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_money);
        ButterKnife.bind(this);
        // The loading views go to the base class before loadAccountInfo makes the first
        // setLoadingState call.
        setLoadingViews(nonetView, loadingView, loadingLayout);
        initTitleBar();
        // Drawn before any data arrives, so the screen shows the unbound text and ￥0.00 until 1171
        // answers.
        refreshUi();
        loadAccountInfo();
    }

    /**
     * Redraws the name area, hint and button label from the current fields. It also replaces the
     * button listener on every call.
     */
    private void refreshUi() {
        if (isWeixinUnbound) {
            userWxScreenName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            userWxScreenName.setTextColor(UiUtils.getColor(R.color.A4));
            userWxScreenName.setText("未绑定微信账号");
            timeHintTv.setVisibility(View.INVISIBLE);
            btnTakeMoney.setText("立即绑定");
            // A zero balance shows as the literal ￥0.00 and any other value goes through
            // MiscUtils.formatMoneyFixed. For example, balance 0 gives "￥0.00" without calling the
            // formatter.
            userBalance.setText("￥" + ((balance == 0) ? "0.00" : MiscUtils.formatMoneyFixed(balance)));
        } else {
            userWxScreenName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            userWxScreenName.setTextColor(UiUtils.getColor(R.color.A1));
            userWxScreenName.setText(weixinNickname);
            timeHintTv.setVisibility(View.VISIBLE);
            btnTakeMoney.setText("提现");
            userBalance.setText("￥" + ((balance == 0) ? "0.00" : MiscUtils.formatMoneyFixed(balance)));
            FrescoImageUtils.showUrlImageDefault(userWxHeadIcon, weixinAvatarUrl);
        }
        // The branch is chosen at click time from isWeixinUnbound. After a reload flips the flag,
        // the same button starts a withdrawal instead of a binding.
        btnTakeMoney.setOnClickListener(new ClickThrottleListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (isWeixinUnbound) {
                    authorizeWeixin();
                } else {
                    requestWithdraw();
                }
            }
        });
    }

    /**
     * 加载账户信息
     */
    private void loadAccountInfo() {
        // The overlay stays in the loading state until onSuccess or onError for 1171 changes it.
        setLoadingState(stateLoading);
        // Code 1171 must match the cases in onSuccess and onError.
        RequestManager.getRequest("https://api.service.example/services/v3/account/appAccount", null, AccreditBean.class, 1171, this, false).setTag(TAG);
    }

    private void initData() {
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    private void initTitleBar() {
        appTitleName.setText("收入提现");
        appTitleLogo.setVisibility(View.GONE);
    }

    /**
     * Both ids reach this method through the debouncing listeners set up in the view binder.
     */
    @OnClick({R.id.app_title_back, R.id.nonet_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.nonet_view:
                // Retries after a failed account load, which leaves stateNoNetwork.
                loadAccountInfo();
                break;
        }
    }

    //发生提现请求
    private void requestWithdraw() {

        // No parameters are sent. The amount later shown on the detail screen is the balance from
        // the last account load, not a value from this response.
        setLoadingState(stateLoading);
        RequestManager.getRequest("https://api.service.example/services/v3/transfer/wechat", null, TakeMoneyBean.class, 1173, this, false).setTag(TAG);
    }

    /**
     * 去授权微信
     */
    private void authorizeWeixin() {
        // The profile comes back in authListener. For that to happen, onActivityResult must
        // forward the platform's activity result to UMShareAPI.
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ToastUtils.showToast("onActivityResult");
        // This forwarding is what lets UMShareAPI deliver the authorization result to
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles the WeChat authorization result. Only onComplete starts a server request and shows
     * the loading overlay.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            setLoadingState(stateLoading);
            // Copies UMeng's keys into the server's parameter names, for example screen_name to
            // nickname, profile_image_url to headimgurl and id to unionid. A key missing from data
            // is stored as null, because Map.get returns null for it.
            Map<String, String> thirdLoginParam = new HashMap<>();
            thirdLoginParam.put("openid", data.get("openid"));
            thirdLoginParam.put("nickname", data.get("screen_name"));
            thirdLoginParam.put("sex", data.get("gender"));
            thirdLoginParam.put("province", data.get("prvinice"));
            thirdLoginParam.put("city", data.get("city"));
            thirdLoginParam.put("country", data.get("country"));
            thirdLoginParam.put("headimgurl", data.get("profile_image_url"));
            thirdLoginParam.put("privilege", "");
            thirdLoginParam.put("unionid", data.get("id"));
            // Request 1172 has its own callback, so it never reaches the activity's onSuccess
            // switch, which has no case for it.
            RequestManager.postRequest("https://api.service.example/services/v3/user/saveWeixin", thirdLoginParam, SaveWxBean.class, 1172, new RequestManager.RequestCallback() {
                @Override
                public void onSuccess(int requestCode, RBResponse response) {
                    setLoadingState(stateHidden);
                    final SaveWxBean saveWxBean = (SaveWxBean) response;
                    // The binding counts as done only when the bean exists and getData() is
                    // greater than 0. A null bean or data of 0 shows the failure toast and drops
                    // the WeChat authorization.
                    if (saveWxBean != null && saveWxBean.getData() > 0) {
                        //重新查询用户信息
                        loadAccountInfo();
                    } else {
                        ToastUtils.showToast("绑定微信失败，请稍后重试");
                        unbindWeixin();
                    }
                }

                @Override
                public void onError(int requestCode, VolleyError error) {
                    setLoadingState(stateHidden);
                    ToastUtils.showToast("网络异常，绑定微信失败，请检查网络");
                    unbindWeixin();
                }
            }, false).setTag(TAG);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Neither this handler nor onCancel touches the loading state, because the overlay is
            // only shown once onComplete runs.
            ToastUtils.showToast("绑定微信失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showToast("取消了微信绑定");
        }
    };

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        switch (requestCode) {
            case 1171:
                AccreditBean accreditBean = (AccreditBean) response;
                // The overlay is hidden before branching, so the warn and error paths leave it
                // hidden too. A null bean matches no branch and only hides the overlay.
                setLoadingState(stateHidden);
                if (accreditBean != null && accreditBean.isOk() && accreditBean.getData() != null) {
                    setLoadingState(stateHidden);
                    AccreditBean.DataBean data = accreditBean.getData();
                    balance = data.getBalance();
                    // Whether weixinInfo is present decides the bound state. When it is absent,
                    // the old nickname and avatar strings stay in their fields but are not drawn.
                    if (data.getWeixinInfo() != null) {
                        weixinNickname = data.getWeixinInfo().getNickname();
                        weixinAvatarUrl = data.getWeixinInfo().getHeadimgurl();
                        isWeixinUnbound = false;
                    } else {
                        isWeixinUnbound = true;
                    }
                    refreshUi();
                } else if (accreditBean != null && accreditBean.isWarn()) {
                    // A "mustlogin" warning opens LoginActivity and closes this screen.
                    if ("mustlogin".equals(accreditBean.getMessage())) {
                        startActivity(new Intent(TakeMoneyActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        // A non-empty server message is shown as it is. Otherwise the generic
                        // net_error string is used.
                        if (!StringUtils.isEmptyOrNull(accreditBean.getMessage())) {
                            ToastUtils.showToast(accreditBean.getMessage());
                        } else {
                            ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                        }
                    }
                } else if (accreditBean != null && accreditBean.isError()) {
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                }
                break;
            case 1173:
                setLoadingState(stateHidden);
                TakeMoneyBean takeMoneyBean = (TakeMoneyBean) response;
                // Success needs isOk and data exactly 1. An ok reply with data 0 falls through to
                // the final failure toast.
                if (takeMoneyBean != null && takeMoneyBean.isOk() && takeMoneyBean.getData() == 1) {
                    LogUtils.log(TAG + ":提现成功");
                    Intent intent = new Intent(TakeMoneyActivity.this, TakeMoneyDetailActivity.class);
                    // Sent as an int extra, which TakeMoneyDetailActivity reads with a default of
                    // 0.
                    intent.putExtra("Transfer_Amount", balance);
                    startActivity(intent);
                    finish();

                } else if (takeMoneyBean != null && takeMoneyBean.isWarn()) {
                    LogUtils.log(TAG + ":提现失败");
                    // Unlike the 1171 case, this path opens LoginActivity without calling finish,
                    // so this screen stays underneath.
                    if (!StringUtils.isEmptyOrNull(takeMoneyBean.getMessage())
                            && "mustlogin".equals(takeMoneyBean.getMessage())) {
                        startActivity(new Intent(TakeMoneyActivity.this, LoginActivity.class));

                    } else {
                        if (!StringUtils.isEmptyOrNull(takeMoneyBean.getMessage())) {

                            // The server's warning text is shown in a dialog. Its confirm handler
                            // does nothing further.
                            new IosAlertDialog(context).build().setTitle("温馨提示").setTitleStyle(Typeface.NORMAL)
                                    .setMessage(takeMoneyBean.getMessage())
                                    .setPositiveTextColor(App.getInstance().getResources().getColor(R.color.A1))
                                    .setPositiveButton("确认", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).show();
                        } else {
                            ToastUtils.showToast("提现失败");
                        }
                    }

                } else {
                    // Covers a null bean, an error reply, and an ok reply whose data is not 1.
                    LogUtils.log(TAG + ":提现失败");
                    ToastUtils.showToast("提现失败");
                }
                break;
        }

    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // This generic toast is shown for any request code routed here, before the code-specific
        // step.
        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
        switch (requestCode) {
            case 1171:
                // A failed account load leaves stateNoNetwork, from which nonet_view retries. A
                // failed transfer returns to stateHidden.
                setLoadingState(stateNoNetwork);
                break;
            case 1173:
                setLoadingState(stateHidden);
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbindWeixin runs before release because it calls UMShareAPI.get itself. Leaving the
        // screen therefore always drops the local WeChat authorization, even after a successful
        // binding.
        unbindWeixin();
        UMShareAPI.get(this).release();
    }

    protected void unbindWeixin() {
        // context comes from the base class and is cast to Activity. deleteOauth is only called
        // while WeChat is authorized, and its listener ignores every outcome.
        if (UMShareAPI.get(context).isAuthorize((Activity) context, SHARE_MEDIA.WEIXIN)) {
            UMShareAPI.get(context).deleteOauth((Activity) context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {

                        }
                    }
            );
        }
    }
}

/*
 * Shows the app settings: the push toggle, cache size and clearing, about, agreement, password
 * reset and logout. onCreate inflates the layout, binds the views, then initData copies the push
 * flag, cache size and login state into the widgets. Every tap goes through onClick, which
 * branches on the view id. The push toggle and logout finish asynchronously through callbacks that
 * update preferences and views later. Analytics page timing starts in onResume and ends in
 * onPause, and onDestroy cancels the pending logout request by its tag.
 */
package com.talnotra.skyeye.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.AboutPage;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.WebDetailActivity;
import com.talnotra.skyeye.bean.LoginOutResult;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.data.SkyEyeRecord;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.CacheUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ThreadUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

public class AppSettingActivity extends BaseActivity {

    /**
     * Page name reported to analytics in both onResume and onPause, so each page start has a
     * matching end.
     */
    private static final String pageName = "App_Setting_Page";
    /**
     * Tag set on the logout request so that onDestroy can cancel it by the same value.
     */
    private static final String tag = AppSettingActivity.class.getSimpleName();

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_header)
    RelativeLayout rlHeader;
    @Bind(R.id.iv_message_btn)
    ImageView ivMessageBtn;
    @Bind(R.id.tv_cache)
    TextView tvCache;
    @Bind(R.id.rl_item_cache)
    RelativeLayout rlItemCache;
    @Bind(R.id.rl_item_about)
    RelativeLayout rlItemAbout;
    @Bind(R.id.btn_logout)
    Button btnLogout;
    @Bind(R.id.rl_reset_password)
    RelativeLayout rlResetPassword;
    /**
     * Assigned in initData, which onCreate runs, so the push toggle in onClick depends on onCreate
     * having completed first.
     */
    private PushAgent pushAgent;

    /**
     * Callback for turning push off. On success, the button image and the stored push flag change
     * together, so the next tap reads the new state. On failure only a toast appears and the flag
     * keeps its old value.
     */
    IUmengCallback disableCallback = new IUmengCallback() {

        @Override
        public void onSuccess() {
            // The update touches ivMessageBtn, so it is posted to the UI thread rather than run
            // where the callback is delivered.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast("关闭消息通知成功");
                    ivMessageBtn.setBackgroundResource(R.drawable.btn_off);
                    AppPreferences.getInstance().setPush(false);
                }
            });
        }

        @Override
        public void onFailure(String s, String s1) {
            ToastUtils.showToast("关闭推送服务失败");
        }
    };
    /**
     * Counterpart of disableCallback for turning push on: success sets the on image and stores
     * true; failure only shows a toast.
     */
    IUmengCallback enableCallback = new IUmengCallback() {

        @Override
        public void onSuccess() {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast("开启消息通知成功");
                    ivMessageBtn.setBackgroundResource(R.drawable.btn_on);
                    AppPreferences.getInstance().setPush(true);
                }
            });
        }

        @Override
        public void onFailure(String s, String s1) {
            ToastUtils.showToast("开启推送服务失败");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting);
        // Binding has to come before initData, which writes to the bound fields.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    private void initData() {
        pushAgent = PushAgent.getInstance(this);

        updateMessageButton();

        // If reading the cache size throws, the error is printed and swallowed and tvCache keeps
        // its current text.
        try {
            String cacheSize = CacheUtils.getCacheSize(App.getInstance());
            tvCache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logout and reset-password appear only for a logged-in user. Both branches set visibility
        // explicitly, so the layout's default does not matter.
        if (!AppPreferences.getInstance().isLoggedIn()) {
            btnLogout.setVisibility(View.GONE);
            rlResetPassword.setVisibility(View.GONE);
        } else {
            btnLogout.setVisibility(View.VISIBLE);
            rlResetPassword.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Matches the toggle image to the stored push flag: the on image when the flag is true, off
     * otherwise.
     */
    private void updateMessageButton() {
        if (AppPreferences.getInstance().isPush()) {
            ivMessageBtn.setBackgroundResource(R.drawable.btn_on);
        } else {
            ivMessageBtn.setBackgroundResource(R.drawable.btn_off);
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_item_cache, R.id.rl_item_about,
            R.id.rl_item_agreement,R.id.iv_message_btn, R.id.rl_reset_password, R.id.btn_logout, R.id.test})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_message_btn:
                // The stored flag decides which way to toggle, not the image. The flag changes
                // only in the success callbacks, so after a failed attempt the next tap tries the
                // same direction.
                if (AppPreferences.getInstance().isPush()) {
                    pushAgent.disable(disableCallback);
                } else {
                    pushAgent.enable(enableCallback);
                }
                break;
            case R.id.rl_item_cache:
                clearCache();
                break;
            case R.id.rl_item_about:
                Intent intent = new Intent(this, AboutPage.class);
                startActivity(intent);
                break;
            // Opens the agreement in the web detail screen; the fromActivity extra names this
            // screen as the caller.
            case R.id.rl_item_agreement:
                Intent intent1 = new Intent(this, WebDetailActivity.class);
                intent1.putExtra("artUrl", "https://static.company-data.example/webview/agreement.html");
                intent1.putExtra("fromActivity", "AppSettingActivity");
                startActivity(intent1);
                break;
            case R.id.rl_reset_password:
                Intent intent2 = new Intent(this, ResetPasswordActivity.class);
                startActivity(intent2);
                break;
            // Here logout only records the analytics event and asks for confirmation; the request
            // is sent from the dialog's positive button.
            case R.id.btn_logout:
                MobclickAgent.onEvent(this, "Me_Logout");
                showLogoutDialog();
                break;
        }
    }

    /**
     * Stored records are cleared before the file cache. The size is then read again so tvCache
     * shows the value after clearing. If clearing the cache throws, neither the toast nor the size
     * update happens, but the records are already gone.
     */
    private void clearCache() {
        SkyEyeRecord.clearSkyEyeRecords();
        try {
            CacheUtils.clearCache(App.getInstance());
            ToastUtils.showToastRes(R.string.cache_cleard);
            String cacheSize = CacheUtils.getCacheSize(App.getInstance());
            tvCache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showLogoutDialog() {
        AlertDialog.Builder alterDialog = new AlertDialog.Builder(this);
        alterDialog.setMessage("是否确认退出？");
        // Confirming starts the logout request and dismisses the dialog; the reply is handled
        // later in onLogoutResult.
        alterDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout("https://api2.company-data.example/services/v3/user/cdLogout");
                dialog.dismiss();
            }
        });
        alterDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alterDialog.create().show();
    }

    /**
     * Sends the logout request with no parameters, action id 6 and this class's tag. The success
     * response is cast to LoginOutResult because that class is passed as the response type.
     */
    private void logout(String url) {
        RequestManager.getRequest(url, null, LoginOutResult.class, 6,
                new RequestManager.RequestCallback() {
                    @Override
                    public void onSuccess(int actionid, RBResponse response) {
                        LoginOutResult result = (LoginOutResult) response;
                        onLogoutResult(result);
                    }

                    @Override
                    public void onError(int actionid, VolleyError error) {
                        // A network error only shows a toast; the login state and views are left
                        // as they were.
                        ToastUtils.showToast("网络异常,退出失败！");
                    }
                }, false).setTag(tag);
    }

    /**
     * Three outcomes. Ok with data true logs out locally and closes the screen. Ok with data false
     * shows the server message. Not ok shows an exception toast, and only when a message is
     * present.
     */
    protected void onLogoutResult(LoginOutResult result) {
        if (result.isOk()) {
            if (result.data) {
                // log out success
                AppPreferences.getInstance().logout();
                btnLogout.setVisibility(View.GONE);

                // umeng log out
                MobclickAgent.onProfileSignOff();

                if (!StringUtils.isEmptyOrNull(result.getMessage())) {
                    ToastUtils.showToast(result.getMessage());
                }
                // The stored red-envelope id is reset to 0 as part of logout, before the screen
                // closes.
                AppPreferences.getInstance().setRedEnvelopeId(0);
                finish();
            } else {
                // This branch shows the message without the empty check that the other two
                // branches make.
                ToastUtils.showToast(result.getMessage());
            }
        } else {
            if (!StringUtils.isEmptyOrNull(result.getMessage())) {
                ToastUtils.showExceptionToast(result.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops a logout reply from being delivered after the activity has been
        // destroyed.
        RequestManager.cancel(tag);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }
}

/*
 * Runs the launch screen. onCreate sets up Umeng analytics and push from saved preferences, sends
 * a new-user statistics request and a device report, and then either opens LaunchActivity at once
 * on first start or routes through navigateNext after 500 ms. RequestManager answers through
 * onSuccess and onError with the type number passed in; only type 50 (statistics) is handled.
 * While the OpenInstall first-run flag is set, onInstallFinish saves the returned channel and
 * sends the device report again with it. Only the statistics request carries TAG, so onDestroy
 * cancels only that one.
 */
package com.talnotra.skyeye;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.android.volley.VolleyError;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.model.AppData;
import com.talnotra.skyeye.activity.LaunchActivity;
import com.talnotra.skyeye.bean.AppIdBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.DeviceUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 闪屏页
 */

public class SplashPage extends AppCompatActivity implements AppInstallListener, RequestManager.RequestCallback {
    /**
     * Tag for the statistics request, so onDestroy can cancel it by name.
     */
    private final String TAG = SplashPage.class.getSimpleName();

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent's onResume and onPause are paired here to time this screen's session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // If super.onCreate throws, the app asks for its own launch intent, starts it with
        // FLAG_ACTIVITY_CLEAR_TOP and finishes this instance.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            Intent i = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage( getBaseContext().getPackageName() );
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            LogUtils.debug("重启");
            finish();

        }

        setContentView(R.layout.splash);
        // This flag is set when an existing task is brought forward rather than newly started, so
        // the user goes back to the screen already open instead of replaying the splash flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {  //应用已在前台时直接结束
            finish();
            return;
        }
        MobclickAgent.setDebugMode(false);
        // A return within 6000 ms counts as the same analytics session.
        MobclickAgent.setSessionContinueMillis(6000);
        PushAgent mPushAgent = PushAgent.getInstance(App.getInstance());
        mPushAgent.setPushCheck(true);
        mPushAgent.setDisplayNotificationNumber(0);
        mPushAgent.setNoDisturbMode(0, 0, 0, 0);
        // Push follows the saved user setting on every launch.
        if (AppPreferences.getInstance().isPush()) {
            mPushAgent.enable(null);
        } else {
            mPushAgent.disable(null);
        }
        PushAgent.getInstance(App.getInstance()).onAppStart();
        MobclickAgent.openActivityDurationTrack(false); //关闭默认的页面统计

        //请求新用户统计
        RequestManager.getRequest(buildStatisticsUrl(), null, RBResponse.class, 50, this, false).setTag(TAG);
        // A set up-flag logs the user out once and is then cleared, so later launches skip this.
        if (AppPreferences.getInstance().isUpFlag()) {
            AppPreferences.getInstance().logout();
            AppPreferences.getInstance().setUpFlag(false);
        }

        //上传设备号
        reportAppId("");

        // A first start opens LaunchActivity at once with no delay; other launches wait 500 ms.
        if (AppPreferences.getInstance().isFirstStart()) {
            startActivity(new Intent(this, LaunchActivity.class));
            finish();
        } else {
            jumpAfterDelay();
        }
        // The OpenInstall query is made only until onInstallFinish receives a channel and clears
        // this flag.
        if (AppPreferences.getInstance().isOpenInstallFirst()){
            OpenInstall.getInstall(this);
        }
    }

    /**
     * Returns without a request if the device id or mobile type is null or empty. Type 11112 has
     * no case in onSuccess, so its response is not used.
     */
    private void reportAppId(String key) {
        if (StringUtils.isEmptyOrNull(DeviceUtils.getDeviceId()) || StringUtils.isEmptyOrNull(DeviceUtils.getMobileType())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("appId", DeviceUtils.getDeviceId());
        params.put("mobileType", DeviceUtils.getMobileType());
        //未传入渠道号时使用已保存的渠道号
        params.put("extendType", StringUtils.isEmptyOrNull(key) ? AppPreferences.getInstance().getChannelKey() : key);
        params.put("type", "0");

        RequestManager.getRequest("https://api.company-lookup.example/services/v3/user/addAppIDV2", params, AppIdBean.class, 11112, this, false);
    }


    //延时跳转至下一页
    private void jumpAfterDelay() {
        // The Runnable is posted after 500 ms through a Handler created in onCreate.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // overridePendingTransition is called right after navigateNext's startActivity and
                // finish, so the fade applies to that switch.
                navigateNext();
                //淡入淡出过渡动画
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }, 500);
    }


    /**
     * isFirstStart is checked again at run time. Otherwise getAdvert() == 1 opens AdvertActivity
     * and any other value opens MainActivity. The splash finishes in every case, so Back does not
     * return to it.
     */
    private void navigateNext() {
        if (AppPreferences.getInstance().isFirstStart()) {
            Intent intent = new Intent(this, LaunchActivity.class);
            startActivity(intent);
        } else {
            if (AppPreferences.getInstance().getAdvert() == 1) {
                Intent intent = new Intent(this, AdvertActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
        }
        this.finish();
    }

    /**
     * Joins newAdd, activeTime (current epoch milliseconds) and uuid as query parameters, e.g.
     * newAdd=1&activeTime=<ms>&uuid=<device id>.
     */
    private String buildStatisticsUrl() {
        String type = "newAdd=" + AppPreferences.getInstance().getNewUser();
        String time = "&activeTime=" + System.currentTimeMillis();
        String id = "&uuid=" + DeviceUtils.getDeviceId();
        String url = "https://api.company-lookup.example/services/v3/updateApp/getNewAdd/Android?" + type + time + id;
        LogUtils.debug("用户统计URL：" + url);
        return url;
    }

    @Override
    protected void onDestroy() {
        // Cancels the tagged request before the activity is torn down.
        RequestManager.cancel(TAG);
        super.onDestroy();
    }

    @Override
    public void onSuccess(int type, RBResponse response) {
        switch (type) {
            case 50:
                // After one OK response the stored flag becomes "0", so later launches send
                // newAdd=0.
                if (response.isOk()) {
                    // 标记为老用户
                    AppPreferences.getInstance().setNewUser("0");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int type, VolleyError volleyError) {
    }

    /**
     * Only with no error and a non-null appData.getChannel() is that value saved as the channel key,
     * reported and the first-run flag cleared. Otherwise the query repeats on the next launch.
     */
    @Override
    public void onInstallFinish(AppData appData, com.fm.openinstall.model.Error error) {
        if (error == null) {
            if (appData != null) {
                Log.d("SplashActivity", "channel = " + appData.getChannel());
                Log.d("SplashActivity", "install = " + appData.getData());
                if (appData.getChannel() != null) {
                    AppPreferences.getInstance().setChannelKey(appData.getChannel());
                    reportAppId(appData.getChannel());
                    AppPreferences.getInstance().setOpenInstallFirst(false);
                }
            }
        } else {
            Log.d("SplashActivity", "error : " + error.toString());
        }
    }
}

package com.talnotra.skyeye;

import android.app.Application;

import com.android.volley.VolleyError;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.talnotra.skyeye.network.ApiUrls;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.service.LocationHelper;
import com.talnotra.skyeye.utils.LogUtils;

import org.json.JSONObject;

/**
 * 应用入口：初始化图片加载、定位，并与服务器同步时间
 */
public class App extends Application implements RequestManager.StringResponseListener.StringCallback {

    private static final int CODE_SERVER_TIME = 0x7f0000;

    private static App instance;
    /** 服务器时间与本机时间之差（毫秒） */
    private static long serverTimeOffset;

    public static String processName;

    public LocationHelper appService;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        appService = new LocationHelper(getApplicationContext());
    }

    /**
     * 取服务器时间，之后 getServerTimeMillis 按服务器时间计算
     */
    public void fetchServerTime() {
        RequestManager.getRequest(ApiUrls.getTimeUrl, CODE_SERVER_TIME, this);
    }

    public static long getServerTimeMillis() {
        return System.currentTimeMillis() + serverTimeOffset;
    }

    @Override
    public void onGetResponseError(int responseCode, VolleyError error) {
        LogUtils.warn("fetchServerTime failed: " + error);
    }

    @Override
    public void onGetResponseSuccess(int responseCode, String response) {
        try {
            long serverTime = new JSONObject(response).optLong("data");
            if (serverTime > 0) {
                serverTimeOffset = serverTime - System.currentTimeMillis();
            }
        } catch (Exception e) {
            LogUtils.warn("fetchServerTime: " + e.getMessage());
        }
    }
}

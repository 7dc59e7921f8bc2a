/*
 * Supplies device and build details for requests: a per-install id, the device model, the channel
 * and the user-agent parts. The id is cached in a static field and backed by SharedPreferences.
 * Both id methods lock on the class, so concurrent first calls create only one id.
 */
package com.talnotra.skyeye.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.BuildConfig;

import java.util.UUID;

/**
 * 设备与渠道信息
 */
public class DeviceUtils {

    private static final String PREFS_NAME = "device_info";
    private static final String DEVICE_ID_KEY = "device_id";

    private static final String USER_AGENT_NAME = "SkyEye";

    private static String deviceId;

    /**
     * 本次安装的设备标识：第一次调用时生成并保存，之后一直不变
     */
    public static synchronized String getDeviceId() {
        if (StringUtils.isEmptyOrNull(deviceId)) {
            update();
        }
        return deviceId;
    }

    /**
     * 从存储中重新读取设备标识，没有时生成一个新的并保存
     */
    public static synchronized void update() {
        SharedPreferences sp = App.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = sp.getString(DEVICE_ID_KEY, null);
        if (StringUtils.isEmptyOrNull(id)) {
            // A random UUID with its hyphens removed, which leaves 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            // commit writes synchronously, so the id is stored before the method returns.
            sp.edit().putString(DEVICE_ID_KEY, id).commit();
        }
        deviceId = id;
    }

    public static String getClientId() {
        return getDeviceId();
    }

    public static String getMobileType() {
        return Build.MODEL;
    }

    public static String getChannel() {
        return BuildConfig.CHANNEL;
    }

    /**
     * 请求头里只能放 ASCII，所以用固定的英文名
     */
    public static String getUserAgentName() {
        return USER_AGENT_NAME;
    }

    public static String getUserAgentVersion() {
        String versionName = MiscUtils.getVersionName();
        // Uses the build's version name when MiscUtils returns null.
        return versionName == null ? BuildConfig.VERSION_NAME : versionName;
    }
}

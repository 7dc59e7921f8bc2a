/*
 * Wraps a Baidu LocationClient. The constructor creates the client with the lazily built default
 * option, callers register listeners, and startLocation and stopLocation change the client's state
 * only when it differs. setOption stops a running client before applying a custom option, which
 * getOption then returns; the client is not restarted, so startLocation must be called again. The
 * lock serialises creation, start and stop within one instance.
 */
package com.talnotra.skyeye.service;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {
    private LocationClient client = null;
    private LocationClientOption defaultOption;
    private LocationClientOption customOption;

    /**
     * The lock belongs to each instance, so two helpers do not block each other.
     */
    private Object lock = new Object();

    /**
     * @param context 初始化 locationclient
     */
    public LocationHelper(Context context) {
        synchronized (lock) {
            if (client == null) {
                client = new LocationClient(context);
                client.setLocOption(getDefaultOption());
            }
        }
    }

    /**
     * @param listener 注册位置监听器
     */
    public boolean addListener(BDLocationListener listener) {
        // A null listener is rejected with false and nothing is registered.
        if (listener != null) {
            client.registerLocationListener(listener);
            return true;
        }
        return false;
    }

    /**
     * @param listener 反注册位置监听器
     */
    public void removeListener(BDLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public boolean setOption(LocationClientOption option) {
        boolean isSuccess = false;

        if (option != null) {
            // Stops a running client before applying the option; callers must call startLocation
            // again afterwards.
            if (client.isStarted()) {
                client.stop();
            }

            customOption = option;
            client.setLocOption(option);
        }
        return isSuccess;
    }

    public LocationClientOption getOption() {
        return customOption;
    }

    public LocationClientOption getDefaultOption() {
        // Built once and cached, so every call returns the same object and changes made to it are
        // shared.
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            // 设置定位精度：高精度
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // 设置定位坐标系
            defaultOption.setCoorType("bd09ll");
            // 设置发起定位请求的间隔
            defaultOption.setScanSpan(0);
            // 设置是否需要地址信息
            defaultOption.setIsNeedAddress(true);
            // 设置是否需要位置语义化结果
            defaultOption.setIsNeedLocationDescribe(true);
            // 设置是否需要设备方向结果
            defaultOption.setNeedDeviceDirect(false);
            defaultOption.setLocationNotify(false);
            defaultOption.setIgnoreKillProcess(true);
            // 设置是否需要位置语义化结果
            defaultOption.setIsNeedLocationDescribe(true);
            // 设置是否需要POI结果
            defaultOption.setIsNeedLocationPoiList(true);
            defaultOption.SetIgnoreCacheException(false);
            // 设置是否需要高度信息
            defaultOption.setIsNeedAltitude(false);
        }

        return defaultOption;
    }

    public void startLocation() {
        synchronized (lock) {
            // Guarding on isStarted makes repeated start calls harmless; stopLocation uses the
            // same guard.
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    public void stopLocation() {
        synchronized (lock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }

    public boolean isHotSpotOn() {
        return client.requestHotSpotState();
    }
}

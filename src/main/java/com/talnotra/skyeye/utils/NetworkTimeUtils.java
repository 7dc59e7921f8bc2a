package com.talnotra.skyeye.utils;

import java.net.URL;
import java.net.URLConnection;

public class NetworkTimeUtils {

    private static URL timeUrl;
    private static URLConnection timeUrlConnection;

    /**
     * Returns the server's Date header in milliseconds since the epoch, or 0 if the header is
     * absent. A new connection is opened on each call and kept in a static field.
     */
    public static long getNetworkTime() {
        try {
            timeUrl = new URL("http://open.baidu.com/special/time/");
            timeUrlConnection = timeUrl.openConnection();
            timeUrlConnection.connect();
            return timeUrlConnection.getDate();
        } catch (Exception e) {
            LogUtils.logError(String.valueOf(e.getMessage()));
            // 获取失败时使用本机时间
            return System.currentTimeMillis();
        }
    }
}

package com.talnotra.skyeye.utils;

import java.net.URL;
import java.net.URLConnection;

public class NetworkTimeUtils {

    private static URL timeUrl;
    private static URLConnection timeUrlConnection;

    /**
     * Returns the server's Date header in milliseconds since the epoch, or 0 if the header is
     * absent. The connection is created once and kept in a static field, so later calls reuse it.
     */
    public static long getNetworkTime() {
        try {
            timeUrl = new URL("http://open.baidu.com/special/time/");
            if (timeUrlConnection == null) {
                timeUrlConnection = timeUrl.openConnection();
            }
            timeUrlConnection.connect();
            return timeUrlConnection.getDate();
        } catch (Exception e) {
            LogUtils.logError(e.getMessage().toString());
            // 获取失败时使用本机时间
            return System.currentTimeMillis();
        }
    }
}

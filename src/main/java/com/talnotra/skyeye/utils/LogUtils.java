/*
 * Thin wrappers over android.util.Log that write under one fixed tag and do nothing unless
 * BuildConfig.ENABLE_LOG is set. Each level has one method that does the work (debug, info, warn,
 * e, logVerbose and logException), and the other names only forward to one of these.
 */
package com.talnotra.skyeye.utils;

import android.util.Log;

import com.talnotra.skyeye.BuildConfig;

/**
 * 日志工具类，只在 BuildConfig.ENABLE_LOG 打开时输出
 */
public class LogUtils {

    private static final String TAG = "SkyEye";

    public static void debug(String msg) {
        if (BuildConfig.ENABLE_LOG) {
            // String.valueOf turns a null message into the text "null", because android.util.Log
            // rejects a null message.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        debug(msg);
    }

    public static void log(String msg) {
        debug(msg);
    }

    public static void logDebug(String msg) {
        debug(msg);
    }

    public static void print(String msg) {
        debug(msg);
    }

    public static void info(String msg) {
        if (BuildConfig.ENABLE_LOG) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        info(msg);
    }

    public static void logInfo(String msg) {
        info(msg);
    }

    public static void warn(String msg) {
        if (BuildConfig.ENABLE_LOG) {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    public static void logWarn(String msg) {
        warn(msg);
    }

    public static void e(String msg) {
        if (BuildConfig.ENABLE_LOG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        e(msg);
    }

    public static void logError(String msg) {
        e(msg);
    }

    public static void logVerbose(String msg) {
        if (BuildConfig.ENABLE_LOG) {
            Log.v(TAG, String.valueOf(msg));
        }
    }

    public static void logException(Throwable tr) {
        if (BuildConfig.ENABLE_LOG) {
            // The logged message is the throwable's toString, and the third argument adds its
            // stack trace after it.
            Log.e(TAG, String.valueOf(tr), tr);
        }
    }
}

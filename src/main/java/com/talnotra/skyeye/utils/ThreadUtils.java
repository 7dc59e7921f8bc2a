/*
 * Hands tasks either to the default ThreadPoolManager pool or to a Handler on the main looper. The
 * run-on-main names run the task at once when already on the main thread, while post always queues
 * it behind the current message.
 */
package com.talnotra.skyeye.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 后台线程与主线程之间切换
 */
public class ThreadUtils {

    /**
     * Bound to the main looper explicitly, so the class can be loaded first from any thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runInBackground(Runnable task) {
        ThreadPoolManager.getDefaultPool().execute(task);
    }

    /**
     * Runs at once when called on the main thread, otherwise posts to it.
     */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static void runOnMainThread(Runnable task) {
        runOnUiThread(task);
    }

    public static void runOnMain(Runnable task) {
        runOnUiThread(task);
    }

    public static void postToMainThread(Runnable task) {
        runOnUiThread(task);
    }

    public static void post(Runnable task) {
        mainHandler.post(task);
    }
}

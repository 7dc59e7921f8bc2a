/*
 * Applies colours from resource IDs to TextView text, either to the whole view or to a character
 * range of a string through a ForegroundColorSpan. Colours are resolved through the resources of
 * the App singleton, and the view update is posted to the calling thread's Looper, so it runs
 * after the current message finishes rather than at once.
 */
package com.talnotra.skyeye.utils;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import com.talnotra.skyeye.App;

/**
 * 文字变色工具类
 */

public class TextColorUtils {
    /**
     * 异步设置TextView文字颜色
     *
     * @param textView
     * @param colorRes
     */
    public void setTextColorAsync(final TextView textView, final @ColorRes int colorRes) {
        // Posting to Looper.myLooper() defers the update on the same thread that made the call; it
        // does not move the work to another thread.
        new Handler(Looper.myLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The colour lookup happens inside the Runnable, so a missing colour ID is
                    // caught and logged here instead of reaching the caller.
                    textView.setTextColor(App.getInstance().getResources().getColor(colorRes));
                } catch (Resources.NotFoundException e) {
                    Log.e("自定义错误", "颜色资源不存在");
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    Log.e("自定义错误", "TextView为空");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 生产带颜色的文字
     *
     * @param str
     * @param start
     * @param end
     * @param colorRes
     */
    public static SpannableString createColoredText(String str, int start, int end, @ColorRes int colorRes) {
        SpannableString spannableString = new SpannableString(str);
        // The span covers indexes from start (inclusive) to end (exclusive), and
        // EXCLUSIVE_EXCLUSIVE stops it from growing over text inserted at either edge; for example
        // "Total: 42" with start 7 and end 9 colours just "42".
        spannableString.setSpan(new ForegroundColorSpan(App.getInstance().getResources().getColor(colorRes)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 设置带颜色的文本
     *
     * @param str
     * @param start
     * @param end
     * @param colorRes
     */
    public static void setColoredText(final TextView textView, String str, int start, int end, @ColorRes int colorRes) {
        final SpannableString spannableString = new SpannableString(str);
        // Unlike the text assignment below, the colour lookup and span setup run synchronously, so
        // a bad colour ID or an out-of-range index throws to the caller.
        spannableString.setSpan(new ForegroundColorSpan(App.getInstance().getResources().getColor(colorRes)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        new Handler(Looper.myLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    textView.setText(spannableString);
                } catch (NullPointerException e) {
                    Log.e("自定义错误", "TextView为空");
                    e.printStackTrace();
                }
            }
        });
    }
}

/*
 * Shows short toasts through the application Context, reusing one Toast object per style: a plain
 * text toast, an exception toast with an icon, and a centred icon toast. Text-only calls go
 * through showToast, while the icon styles inflate a fresh layout with buildToastView and swap it
 * into the kept Toast before each show.
 */
package com.talnotra.skyeye.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;

/**
 * 获取单实例toast对象
 */
public class ToastUtils {

    /**
     * Read once when the class loads, so App.getInstance() must already return the application
     * before any method here is first called.
     */
    private static Context appContext = App.getInstance().getApplicationContext();
    private static Toast toast, exceptionToast, centerToast;

    /**
     * 显示异常单例。
     *
     * @param sContent toast内容
     */
    public static void showExceptionToast(String sContent) {
        if (exceptionToast == null) {
            // No gravity is set, so this toast uses the platform's default position, unlike the
            // centred toasts below.
            exceptionToast = new Toast(appContext);
            exceptionToast.setDuration(Toast.LENGTH_SHORT);
            exceptionToast.setView(buildToastView(sContent, R.drawable.toast_exception));
        } else {
            exceptionToast.setView(buildToastView(sContent, R.drawable.toast_exception));
        }
        exceptionToast.show();
    }

    /**
     * 通过资源ID显示  异常toast
     *
     * @param resId 资源ID
     */
    public static void showExceptionToastRes(int resId) {
        showExceptionToast(appContext.getString(resId));
    }

    /**
     * 通过资源ID显示  通知toast
     *
     * @param resId
     */
    public static void showToastRes(int resId) {
        showToast(appContext.getString(resId));
    }

    public static void showViewToast(View view) {
        toast = new Toast(appContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
        // Clearing the shared field makes the next showToast build a new text toast with makeText
        // instead of calling setText on this custom-view toast.
        toast = null;
    }

    /**
     * 显示提示单例。
     *
     * @param sContent toast内容
     */
    public static void showToast(String sContent) {
        // Content rejected by StringUtils.isEmptyOrNull shows nothing and leaves the previous
        // toast as it was.
        if (!StringUtils.isEmptyOrNull(sContent)) {
            if (toast == null) {
                toast = Toast.makeText(appContext, sContent, Toast.LENGTH_SHORT);
            } else {
                toast.setText(sContent);
            }
            toast.show();
        }
    }

    public static void show(String sContent) {
        showToast(sContent);
    }

    public static void showHint(String sContent) {
        showToast(sContent);
    }

    public static void showMessage(String sContent) {
        showToast(sContent);
    }

    public static void showShortToast(String sContent) {
        showToast(sContent);
    }

    public static void showError(String sContent) {
        showExceptionToast(sContent);
    }

    public static void showCenterToast(String sContent) {
        // Reuses whatever toast is stored, including one made by showCenterToastWithIcon, but
        // always resets the icon to the exception drawable.
        if (centerToast != null) {
            centerToast.setView(buildToastView(sContent, R.drawable.toast_exception));
        } else {
            centerToast = new Toast(appContext);
            centerToast.setGravity(Gravity.CENTER, 0, 0);
            centerToast.setDuration(Toast.LENGTH_SHORT);
            centerToast.setView(buildToastView(sContent, R.drawable.toast_exception));
        }
        centerToast.show();
    }

    public static void showCenterToastWithIcon(String sContent, @DrawableRes int iconResId) {
        if (centerToast != null) {
            // Cancelling first hides any centred toast still on screen before the new one with the
            // given icon replaces it in the shared field.
            centerToast.cancel();
        }
        centerToast = new Toast(appContext);
        centerToast.setGravity(Gravity.CENTER, 0, 0);
        centerToast.setDuration(Toast.LENGTH_SHORT);
        centerToast.setView(buildToastView(sContent, iconResId));
        centerToast.show();
    }

    /**
     * 显示提示单例。
     *
     * @param sContent toast内容
     */
    public static void showToastWithDuration(String sContent, int duration) {
        // The duration only takes effect when the toast is created; if an earlier call already
        // made it, only the text changes, so a request for LENGTH_LONG after showToast created a
        // LENGTH_SHORT toast still shows short.
        if (toast == null) {
            toast = Toast.makeText(appContext, sContent, duration);
        } else {
            toast.setText(sContent);
        }
        toast.show();
    }

    /**
     * 构建ToastView
     *
     * @param sContent
     * @param iconResId
     * @return
     */
    private static View buildToastView(String sContent, @DrawableRes int iconResId) {
        // A new layout is inflated without a parent on each call, so every toast gets its own
        // view; the icon is set as the image view's background rather than its source.
        View toastLayout = LayoutInflater.from(appContext).inflate(R.layout.attention_center_toast, null);
        TextView textView = (TextView) toastLayout.findViewById(R.id.tv_toast_text);
        ImageView imageView = (ImageView) toastLayout.findViewById(R.id.iv_toast_img);
        textView.setText(sContent);
        imageView.setBackgroundResource(iconResId);
        return toastLayout;
    }
}

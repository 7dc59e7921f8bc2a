/*
 * Builds and shows AlertDialogs. Tip dialogs have a fixed icon and a single button that only
 * closes them. The login-expired dialog logs the user out and offers to open LoginActivity. A
 * static flag, checked once outside and again inside a class lock, keeps more than one
 * login-expired dialog from being shown at a time, and the dismiss listener clears it.
 */
package com.talnotra.skyeye.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.AppPreferences;

/**
 * Dialog 处理工具类。
 *
 */
public class DialogUtils {

    // 登录过期对话框是否正在显示
    private static boolean isLoginDialogShowing = false;

    public static void showTipDialog(final Context context, String msg) {
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // A null listener on the positive button means tapping it only closes the dialog.
            builder.setTitle("提示")
                    .setMessage(msg)
                    .setIcon(context.getResources().getDrawable(R.drawable.tip))
                    .setPositiveButton("我知道了", null);
            builder.show();
        }
    }

    /**
     * 显示登录过期的对话框。采取静态变量的方式, 防止弹出多个重复的Dialog。
     *
     * @param activity       上下文
     * @param errorMsg       错误信息。
     * @param finishActivity 点重新登录后, 是否需要finishActivity.
     */
    public static void showReLoginDialog(final Activity activity, String errorMsg, final boolean finishActivity) {
        // This check runs without the lock. It returns when no activity is given, a dialog is
        // already up, or the user is already logged out.
        if (activity == null || isLoginDialogShowing || !AppPreferences.getInstance().isLoggedIn()) return;
        synchronized (DialogUtils.class) {
            // Rechecked under the lock because another caller may have passed the first check in
            // the meantime.
            if (isLoginDialogShowing || !AppPreferences.getInstance().isLoggedIn()) return;
            isLoginDialogShowing = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("提示")
                    .setMessage(errorMsg)
                    .setIcon(activity.getResources().getDrawable(R.drawable.tip))
                    .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            if (finishActivity) activity.finish();
                        }
                    });
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isLoginDialogShowing = false;
                }
            });
            // Logging out before the dialog appears makes isLoggedIn false. Later calls therefore
            // return early, even after this dialog is dismissed and the flag is cleared.
            AppPreferences.getInstance().logout();
            builder.show();
        }
    }

    public static void showTipDialogWithTitle(Context context, String msg, String title) {
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title)
                    .setMessage(msg)
                    .setIcon(context.getResources().getDrawable(R.drawable.tip))
                    .setPositiveButton("我知道了", null);
            builder.show();
        }
    }
}

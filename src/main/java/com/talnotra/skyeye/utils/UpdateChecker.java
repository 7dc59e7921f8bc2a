/*
 * Checks a remote service for a newer app version and offers the update. checkUpdate stores the
 * context, parses the installed version and manages a cancelable progress dialog, then
 * requestUpdateInfo posts the query. The callback feeds handleUpdateInfo, which compares major,
 * minor and patch numbers and shows either a result dialog or the update dialog. The update
 * dialog's confirm button downloads the package through DownloadManager, keeping its id in
 * AppPreferences across taps, or opens the link when the downloads provider is disabled. The
 * dialogs, the context and the download link stay on the shared singleton between these steps.
 */
package com.talnotra.skyeye.utils;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.NewCheckUpdateResponse;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.network.RequestManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 版本更新检测工具类
 */

public class UpdateChecker {

    private static final String TAG = UpdateChecker.class.getSimpleName();

    private static UpdateChecker instance;

    private Context context;

    private String downloadUrl = "";
    private String currentVersion = "";

    private ProgressDialog progressDialog;
    private Dialog alertDialog;
    private Dialog updateDialog;

    // status
    private static final int LATEST_STATUS = 0;
    private static final int FAILED_STATUS = 1;

    private NewCheckUpdateResponse.DataBean updateData;
    private java.util.List<String> descriptionLines;
    private int localCode;
    /**
     * loadLocalVersion splits the installed version into these numbers, which are compared against
     * the remote version.
     */
    private int currentMajor;
    private int currentMinor;
    private int currentPatch;

    /**
     * 单例模式
     */
    public static UpdateChecker getInstance() {
        if (instance == null) {
            instance = new UpdateChecker();
        }
        return instance;
    }


    public void checkUpdate(Context context, boolean showLoading) {
        this.context = context;
        loadLocalVersion();
        // handleUpdateInfo runs the same test to ignore replies that arrive after the user
        // cancelled.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog = null; // 上次检测已被取消
        }

        if (showLoading) {
            if (progressDialog == null) {
                // The final true makes the dialog cancelable, which is how the hidden-dialog state
                // above arises.
                progressDialog = ProgressDialog.show(this.context, null, App.getInstance().getString(R.string.checking_pls_wait), true, true);
            } else {
                // Reaching this branch means the earlier dialog is still showing, so the call
                // returns before sending a second request.
                if (progressDialog.isShowing() || (alertDialog != null && alertDialog.isShowing())) {
                    return;  //避免重复提示
                }
            }
        }

        requestUpdateInfo(showLoading);
    }

    private void requestUpdateInfo(final boolean showResult) {

        Map<String, String> params = new HashMap<>();
        params.put("appID", "YOUR_APP_ID");
        params.put("device", "Android");

        RequestManager.postRequest("https://api2.update-service.example/services/v3/updateApp/appInfoV2", params, NewCheckUpdateResponse.class, 51,
                new RequestManager.RequestCallback() {

                    @Override
                    public void onSuccess(int reqType, RBResponse response) {
                        if (response != null) {
                            NewCheckUpdateResponse updateResponse = (NewCheckUpdateResponse) response;
                            NewCheckUpdateResponse.DataBean dataBean = updateResponse.getData();
                            // A reply without a version string only closes the progress dialog; a
                            // null response changes nothing.
                            if (dataBean != null && dataBean.getVersion() != null) {
                                handleUpdateInfo(dataBean, showResult);
                            } else {//假如服务器响应参数有问题，避免弹出对话框
                                dismissProgress();
                            }
                        }
                    }

                    @Override
                    public void onError(int reqType, VolleyError error) {
                        // Network errors show the failure dialog whether or not the caller asked
                        // for results.
                        dismissProgress();
                        showResultDialog(FAILED_STATUS);
                    }
                }, false)
                .setTag(TAG);

    }

    private void handleUpdateInfo(NewCheckUpdateResponse.DataBean dataBean, boolean showResult) {
        // Replies are dropped if the user cancelled the progress dialog while waiting; when no
        // dialog was shown, they are still handled.
        if (progressDialog != null && !progressDialog.isShowing()) {
            return; // 对话框已经隐藏
        }
        updateData = dataBean;
        if (updateData == null) {
            return;
        }

        // The dot is escaped because split takes a regex. The version needs at least three integer
        // parts: fewer throw ArrayIndexOutOfBoundsException and non-numbers throw
        // NumberFormatException, while extra parts are ignored.
        String[] versionInfo = updateData.getVersion().split("\\.");
        int major = Integer.parseInt(versionInfo[0]);
        int minor = Integer.parseInt(versionInfo[1]);
        int patch = Integer.parseInt(versionInfo[2]);

        // Compares major, then minor, then patch. Installed 2.3.9 against 2.4.0: the majors are
        // equal and 4 > 3, so an update exists; against 2.2.10, minor 2 is neither above nor equal
        // to 3, so there is none.
        boolean hasUpdate = major > currentMajor || ((major >= currentMajor) && (minor > currentMinor || ((minor >= currentMinor) && (patch > currentPatch))));

        if (!hasUpdate) {
            if (showResult) {
                dismissProgress();
                showResultDialog(LATEST_STATUS);
            }
            return;
        }

        dismissProgress();
        // Kept on the instance because the download button handlers read downloadUrl later.
        downloadUrl = updateData.getUrl();
        descriptionLines = updateData.getDesc();

        // Dialogs must be created on the UI thread, so showing the dialog is posted there.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showUpdateDialog(updateData);
            }
        });
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the reference keeps the cancel checks in checkUpdate and handleUpdateInfo
            // from mistaking a dismissed dialog for a user cancel.
            progressDialog = null;
        }
    }

    private void showResultDialog(final int status) {
        // Any earlier alert is closed first so that only one is shown; exceptions from dismissing
        // it are only printed.
        if (alertDialog != null) {
            try {
                alertDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            alertDialog = null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.system_alert));
        if (status == LATEST_STATUS) {
            builder.setMessage(context.getString(R.string.current_latest));
        } else if (status == FAILED_STATUS) {
            builder.setMessage(context.getString(R.string.update_check_failed));
        }
        // A null listener means the button only closes the dialog.
        builder.setPositiveButton(context.getString(R.string.sure), null);

        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Reads the installed version name; like the remote version, it must have at least three
     * dot-separated integers or parsing throws.
     */
    private void loadLocalVersion() {
        currentVersion = MiscUtils.getVersionName();
        localCode = MiscUtils.getVersionCode();
        String[] versionInfo = currentVersion.split("\\.");
        if (versionInfo != null && versionInfo.length > 0) {
            currentMajor = Integer.parseInt((versionInfo[0]));
            currentMinor = Integer.parseInt((versionInfo[1]));
            currentPatch = Integer.parseInt((versionInfo[2]));
        }
    }

    private void showUpdateDialog(NewCheckUpdateResponse.DataBean dataBean) {
        new UpdateDialog(context).buildDialog()
                .setMessageItems(dataBean.getDesc())
                .setNegativeButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses DownloadManager when the system downloads provider is enabled;
                        // otherwise it hands the link to a viewer app.
                        if (isDownloadManagerEnabled()) {
                            startDownload();
                        } else {
                            openDownloadPage();
                        }
                    }
                })
                .show();
    }

    private void openDownloadPage() {
        if (!TextUtils.isEmpty(downloadUrl)) {
            Intent versionIntent = new Intent(Intent.ACTION_VIEW);
            versionIntent.setData(Uri.parse(downloadUrl));
            // NEW_TASK is required because the activity is started from the application context; a
            // failure to start, such as ActivityNotFoundException, is only printed.
            versionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                App.getInstance().getApplicationContext().startActivity(versionIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 启动更新方法
     */
    private void startDownload() {
        try {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            long downloadId = AppPreferences.getInstance().getDownloadId();

            int status = queryDownloadStatus(downloadManager, downloadId);

            // Only STATUS_RUNNING counts as in progress; pending, paused, finished, failed or
            // unknown (0) downloads are removed and a new one is enqueued.
            if (status == DownloadManager.STATUS_RUNNING) {
                ToastUtils.showToast("下载正在进行中....");
            } else {
                //进行部分下载则移除
                downloadManager.remove(downloadId);

                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
                File direct = new File(Environment.DIRECTORY_DOWNLOADS);
                if (direct != null) {
                    if (!direct.exists() || !direct.isDirectory()) {
                        direct.mkdirs();
                    }
                }
                // The package is saved under a fixed name in the public Downloads directory, with
                // a notification shown while running and after completion.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "app-update.apk");
                request.setTitle("app-update.apk");
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setMimeType("application/vnd.android.package-archive");

                long id = downloadManager.enqueue(request);

                // The new id is stored so the next tap can check whether this download is still
                // running.
                AppPreferences.getInstance().setDownloadId(id);
            }
        } catch (Exception e) {
            ToastUtils.showToast("更新失败，请检查网络或手机读写权限是否开启");
            e.printStackTrace();
        }
    }


    /**
     * 根据返回值，来判断下载状态
     */
    private int queryDownloadStatus(DownloadManager downloadManager, long downloadId) {
        // 0 matches none of DownloadManager's status constants, so it stands for no record with
        // this id.
        int result = 0x00;
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                result = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            // The cursor is closed even if the query or the read throws.
            if (c != null) {
                c.close();
            }
        }
        return result;
    }


    /**
     * 判断用户是否开启系统下载管理service
     */
    private boolean isDownloadManagerEnabled() {
        try {
            // The three disabled states return false, and default or enabled return true; any
            // exception, such as the provider package being absent, also returns false.
            int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED ||
                    state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER ||
                    state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}

/*
 * Reacts to a finished DownloadManager download by looking up its row, and opens the package
 * installer only when the download succeeded, its local path does not begin with "appclient", and
 * isSignedAsThisApp confirms the archive has this app's package name and signatures.
 */
package com.talnotra.skyeye.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.Arrays;

/**
 *
 * Description: app更新下载广播
 */

public class DownloadUpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context
                .DOWNLOAD_SERVICE);
        // The id comes from the broadcast; a missing extra gives 0, which the query then filters
        // on.
        long reference =
                intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(reference);
        Cursor c = downloadManager.query(query);
        // An id with no matching row leaves the cursor empty, so nothing is launched.
        if (c.moveToFirst()) {
            int columnIndex = c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);

            int status = c.getInt(columnIndex);
            String path = c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_FILENAME));
            // 下载成功后打开安装界面
            if (status == DownloadManager.STATUS_SUCCESSFUL && path.indexOf("appclient") != 0
                    && isSignedAsThisApp(context, path)) {
                Log.e("download complite", "" + path.indexOf("appclient"));
                Intent install = new Intent(Intent.ACTION_VIEW);
                // The install intent uses the content URI column, not the file path checked above;
                // NEW_TASK is required because a receiver context has no activity task.
                install.setDataAndType(Uri.parse(c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))),
                        "application/vnd.android.package-archive");
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(install);

            }
        }

        // Closed whether or not a row matched.
        c.close();

    }

    public static boolean isSignedAsThisApp(Context context, String path) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        // Rejects archives that cannot be parsed, carry no signatures or declare another package
        // name.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same signatures in the same order; failing to look up this
            // app's own package counts as a mismatch.
            return own.signatures != null && Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}

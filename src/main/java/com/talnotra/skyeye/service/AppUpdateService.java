/*
 * Downloads an update APK on a background thread while a status-bar notification with id 0 tracks
 * it, then turns that notification into an install prompt. onStartCommand resolves the target file
 * from a string resource, posts the first notification and starts a DownloadTask. The task streams
 * the file through downloadFile, checks its signature against this app, and reports the outcome to
 * the handler as a message. The handler either points the notification's tap action at a
 * package-archive view of the file or cancels the notification, and in both cases stops the
 * service. The byte and percent counters are instance fields written by the worker thread and are
 * never reset between starts.
 */
package com.talnotra.skyeye.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.RemoteViews;

import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.receiver.DownloadUpdateReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppUpdateService extends Service {
    RemoteViews notificationView;

    public static final String APK_DOWNLOAD_URL = " http://softfile.3g.qq.com:8080/msoft/179/1105/10753/MobileQQ1.0(Android)_Build0198.apk";
    private int titleResId = 0;
    private File downloadDir = null;
    private File apkFile = null;
    private NotificationManager notificationManager = null;
    private Notification notification = null;
    private Notification.Builder notificationBuilder = null;

    private Intent mainIntent = null;
    private PendingIntent contentIntent = null;

    public static int STATE_IDLE = 0;
    public static int STATE_BUSY = 1;

    private static final int MSG_DONE = 0;
    private static final int MSG_PROGRESS = 1;
    private static final int MSG_FAILED = 2;

    int progressPercent = 0;
    int resumeOffset = 0;
    long downloadedBytes = 0;
    int totalBytes = 0;


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {

            switch (message.what) {
                case MSG_DONE:
                    // The authority must match a FileProvider declared as the package name plus
                    // .fileprovider, or getUriForFile throws; the read grant lets the opened
                    // activity read the content URI.
                    Uri uri = FileProvider.getUriForFile(AppUpdateService.this, getPackageName() + ".fileprovider", apkFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    contentIntent = PendingIntent.getActivity(AppUpdateService.this, 0, intent, 0);
                    notification.contentIntent = contentIntent;
                    notification.defaults = Notification.DEFAULT_SOUND;
                    notificationManager.notify(0, notification);

                    stopSelf();
                    break;

                case MSG_PROGRESS:
                    notificationManager.notify(0, notification);
                    break;
                // MSG_FAILED and any other code land here: the notification is removed before the
                // service stops.
                default:
                    notificationManager.cancel(0);
                    stopSelf();
                    break;
            }
        }

    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service can receive a null intent; then no notification is posted and no
        // download starts.
        if (intent != null) {
            titleResId = intent.getIntExtra("titleId", 0);

            // 应用私有的下载目录
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                apkFile = new File(downloadDir.getPath(), getResources().getString(titleResId) + ".apk");

            }

            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            notificationBuilder = new Notification.Builder(this);

            mainIntent = new Intent(this, MainActivity.class);
            contentIntent = PendingIntent.getActivity(this, 0, mainIntent, 0);

            // 首次启动时通知尚未创建
            if (notification != null) {
                notification.tickerText = "开始下载";
            }
            notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
            notificationBuilder.setTicker("开始下载");
            notificationBuilder.setContentTitle("三板+");
            notificationBuilder.setContentText("0%");

            notificationBuilder.setContentIntent(contentIntent);
            notification = notificationBuilder.getNotification();

            notificationManager.notify(0, notification);

            new Thread(new DownloadTask()).start();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 实现文件下载
     */
    public long downloadFile(String fileUrl, File outFile) throws Exception {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            connection = (HttpURLConnection) new URL(fileUrl).openConnection();
            connection.setRequestProperty("User-Agent", "PacificHttpClient");

            if (resumeOffset > 0) {
                // Requests only the bytes from resumeOffset onward.
                connection.setRequestProperty("RANGE", "bytes=" + resumeOffset + "-");
            }

            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // The content length is -1 when the server does not send one; it is the divisor in the
            // progress check below.
            totalBytes = connection.getContentLength();

            // Only 404 is rejected here; other error codes surface as an IOException from
            // getInputStream, which also reaches the caller.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new Exception("fail!");
            }

            inputStream = connection.getInputStream();
            // Passing false truncates any earlier content of the file.
            outputStream = new FileOutputStream(outFile, false);

            byte buffer[] = new byte[1024 * 4];
            int readedBytes = 0;
            while ((readedBytes = inputStream.read(buffer)) > 0) {

                outputStream.write(buffer, 0, readedBytes);
                downloadedBytes += readedBytes;

                // The first chunk always reposts and sets progressPercent to 10; later chunks
                // repost only when the real percentage exceeds it by more than 10, e.g. at 25%
                // downloaded, 25 - 10 = 15 > 10 raises it to 20. A content length of 0 makes this
                // division throw.
                if (progressPercent == 0 || (int) (downloadedBytes * 100L / totalBytes) - 10 > progressPercent) {
                    progressPercent += 10;

                    notificationManager.notify(0, notification);
                }
            }

        } finally {

            if (connection != null) {
                connection.disconnect();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
        // Returns the field total, which also counts bytes from earlier calls on this instance.
        return downloadedBytes;
    }


    /**
     * 下载任务
     */
    class DownloadTask implements Runnable {
        /**
         * The message is obtained when the task is built, and its code is set only once the thread
         * runs.
         */
        Message message = handler.obtainMessage();

        public void run() {
            message.what = MSG_DONE;

            try {
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
                if (!apkFile.exists()) {
                    apkFile.createNewFile();
                }
                // 下载函数
                long downloadSize = downloadFile(APK_DOWNLOAD_URL, apkFile);
                // A file that downloads but fails the signature check is reported as a failure, so
                // its notification is cancelled instead of offering installation.
                if (!DownloadUpdateReceiver.isSignedAsThisApp(AppUpdateService.this, apkFile.getPath())) {
                    throw new Exception("fail!");
                }

                Log.e("updateService", "run   Content.downloadUrl " + APK_DOWNLOAD_URL);

                // With zero bytes counted, no message is sent, so the service is not stopped and
                // its notification is not changed.
                if (downloadSize > 0) {
                    // 下载成功
                    handler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
                message.what = MSG_FAILED;
                handler.sendMessage(message);
            }
        }
    }

}

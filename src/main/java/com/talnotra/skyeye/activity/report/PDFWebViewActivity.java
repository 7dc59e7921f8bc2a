/*
 * Shows a PDF in an in-app viewer. onCreate reads the URL and source type from the starting
 * intent, sets the title, shows loading and runs downloadTask on a new thread. The task downloads
 * the file into the internal cache with the app's auth and device headers, then posts to the main
 * thread to hide loading and render it in pdfView. The destroyed flag is shared between the two
 * threads so that a download finishing after onDestroy is not rendered.
 */
package com.talnotra.skyeye.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.DeviceUtils;
import com.talnotra.skyeye.utils.FileUtils3;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ThreadUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public class PDFWebViewActivity extends BaseActivity implements RequestManager.RequestCallback {

    /**
     * These are the values for EXTRA_FROM that pick the title in onCreate. Any other value,
     * including the default 0 when the extra is missing, gets the credit report title.
     */
    public static final int FROM_SAMPLE = 1;
    public static final int FROM_NOTICE = 2;
    public static final String EXTRA_URL = "pdf_url";
    public static final String EXTRA_FROM = "pdf_from";
    private final String TAG = PDFWebViewActivity.class.getSimpleName();
    @Bind(R.id.pdfView)
    PDFView pdfView;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;

    private String pdfUrl;
    /**
     * Written on the main thread in onCreate and onDestroy, and read by the download thread before
     * it posts the render step.
     */
    private boolean destroyed;
    private int sourceType;
    private Runnable downloadTask = new Runnable() {
        @Override
        public void run() {
            try {
                String cacheDir = FileUtils3.getInternalCacheDirPath();
                // A null or malformed pdfUrl throws here, and the catch block then only hides the
                // loading state.
                URL url = new URL(pdfUrl);

                URLConnection connection;
                // Both branches open the connection the same way. The cast only checks the
                // connection type, so a protocol that is neither http nor https fails with a
                // ClassCastException that the catch below handles.
                if (url.getProtocol().toLowerCase().equals("https")) {
                    connection = (HttpsURLConnection) url.openConnection();
                } else {
                    connection = (HttpURLConnection) url.openConnection();
                }

                // Headers must be set before connect(). They carry the login phone number, token,
                // channel and device id from AppPreferences and DeviceUtils.
                connection.setRequestProperty("Authorization", UiUtils.encryptParams(DeviceUtils.getDeviceId(), AppPreferences.getInstance().getLoginPhoneNumber()));
                connection.setRequestProperty("version", MiscUtils.getAndroidVersionLabel());
                connection.setRequestProperty("X-Auth-Token", AppPreferences.getInstance().getLoginKeyToken());
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("channelID", AppPreferences.getInstance().getChannelKey());
                // channelID is the device channel alone when no channel key is stored; otherwise
                // it is channel and key joined by '&', so channel A with key 7 gives A&7.
                connection.setRequestProperty("channelID", StringUtils.isEmptyOrNull(AppPreferences.getInstance().getChannelKey()) ?
                        DeviceUtils.getChannel()
                        : DeviceUtils.getChannel() + "&" + AppPreferences.getInstance().getChannelKey());
                connection.setRequestProperty("deviceID", DeviceUtils.getDeviceId());
                connection.setRequestProperty("User-Agent", DeviceUtils.getUserAgentName() + "/" + DeviceUtils.getUserAgentVersion());

                connection.connect();
                // getInputStream throws for an error status such as 404, which ends up in the
                // catch block and just hides loading.
                InputStream stream = connection.getInputStream();
                if (stream == null) {
                    throw new RuntimeException("stream is null");
                } else {
                    File file = new File(cacheDir);
                    // Every download uses the same file name, so opening a report replaces the
                    // previous one.
                    final File pdf = new File(cacheDir + "report.pdf");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    if (!pdf.exists()) {
                        pdf.createNewFile();
                    }
                    // Opening the stream truncates earlier content. The finally block closes the
                    // file even if a read fails partway, while the input stream is closed only on
                    // success.
                    FileOutputStream fos = new FileOutputStream(cacheDir + "report.pdf");
                    try {
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = stream.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                    } finally {
                        fos.close();
                    }
                    stream.close();
                    // Skipped once onDestroy has run, so a finished screen's pdfView is not
                    // touched.
                    if (!destroyed) {
                        // The viewer is configured on the main thread. It reads the saved file and
                        // starts at the first page with vertical scrolling and double-tap enabled;
                        // its empty listeners ignore load, page, scroll and error events.
                        ThreadUtils.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                pdfView.fromFile(pdf)
                                        .swipeHorizontal(false)
                                        .enableDoubletap(true)
                                        .defaultPage(0)
                                        .onLoad(new OnLoadCompleteListener() {
                                            @Override
                                            public void loadComplete(int nbPages) {
                                            }
                                        })
                                        .onPageChange(new OnPageChangeListener() {
                                            @Override
                                            public void onPageChanged(int page, int pageCount) {
                                            }
                                        })
                                        .onPageScroll(new OnPageScrollListener() {
                                            @Override
                                            public void onPageScrolled(int page, float positionOffset) {
                                            }
                                        })
                                        .onError(new com.github.barteksc.pdfviewer.listener.OnErrorListener() {
                                            @Override
                                            public void onError(Throwable throwable) {
                                            }
                                        })
                                        .enableAnnotationRendering(false)
                                        .password(null)
                                        .scrollHandle(null)
                                        .load();
                            }
                        });

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, from URL parsing to file writes, ends the loading state here; this
                // path does not check destroyed.
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                });
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView so the bound views exist before the title is
        // set below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfweb_view);
        ButterKnife.bind(this);
        loadIntentExtras();
        if (sourceType == FROM_SAMPLE) {
            appTitleName.setText("样本预览");
            appTitleLogo.setVisibility(View.VISIBLE);
        } else if (sourceType == FROM_NOTICE) {
            appTitleName.setText("公告详情");
            appTitleLogo.setVisibility(View.VISIBLE);
        } else {
            appTitleName.setText("信用报告");
            appTitleLogo.setVisibility(View.VISIBLE);
        }
        // Loading is shown before the thread starts, so the task's later hideLoading call always
        // has something to end.
        showLoading();
        destroyed = false;
        new Thread(downloadTask).start();
    }

    private void loadIntentExtras() {
        Intent intent = getIntent();
        // A missing URL leaves pdfUrl null, so the download fails and the screen only hides
        // loading.
        pdfUrl = intent.getStringExtra(EXTRA_URL);
        sourceType = intent.getIntExtra(EXTRA_FROM, 0);
    }

    @Override
    public boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onSuccess(int requestUri, RBResponse info) {}

    @Override
    public void onError(int requestUri, VolleyError error) {}

    @OnClick({R.id.app_title_back, R.id.app_title_logo})
    public void onViewClicked(View view) {
        // Back closes this screen; the logo opens MainActivity on top without finishing this one.
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A download still running keeps going; only its render step is skipped.
        destroyed = true;
    }
}

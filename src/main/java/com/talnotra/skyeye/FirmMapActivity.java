package com.talnotra.skyeye;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talnotra.skyeye.event.ThumbnailHolder;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.FileUtils3;
import com.talnotra.skyeye.utils.MemoryUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 图谱展示界面
 */
public class FirmMapActivity extends AppCompatActivity {

    /**
     * 统计分析页名
     */
    private static final String PAGE_NAME = "Com_Map_Page";

    private WebView web;

    private String companyName;

    private String fileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_detail_firm_map);
        // initViews must run first, because loadMap configures the WebView that initViews looks
        // up.
        initViews();
        prepareLayout();
        loadMap();
        findViewById(R.id.firm_map_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void prepareLayout() {

    }

    /**
     * 加载图谱网页
     */
    private void loadMap() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("mapUrl");
        // With no map URL the screen closes at once, and the buttons wired in initViews are never
        // used.
        if (StringUtils.isEmptyOrNull(url)) {
            finish();
        } else {
            // The extra key comes from a string resource, so the sender must use the same
            // resource.
            companyName = intent.getStringExtra(StringUtils.getResString(R.string.mCompanyName));
            LogUtils.debug("网址：" + url);
            web.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any certificate error stops the load instead of proceeding.
                    handler.cancel();
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                                WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    LogUtils.error("图谱WebView加载失败1：\n" + "code：" + errorResponse.getData());
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    switch (errorCode){
                        case WebViewClient.ERROR_PROXY_AUTHENTICATION:{
                            // The WebView is hidden so a broken page is not left on screen. Proxy
                            // authentication failures get their own hint.
                            view.setVisibility(View.INVISIBLE);
                            ToastUtils.showToast("图谱加载失败，如果你设置了代理，建议关闭代理后重新尝试");
                            break;
                        }
                        default:{
                            view.setVisibility(View.INVISIBLE);
                            ToastUtils.showToast("图谱加载失败,错误原因："+description);
                            break;
                        }
                    }
                }
            });
            web.getSettings().setAppCacheEnabled(false);
            // Wide viewport plus overview mode fit the page to the screen width. Pinch zoom works,
            // but no on-screen zoom buttons appear.
            web.getSettings().setUseWideViewPort(true);
            web.getSettings().setLoadWithOverviewMode(true);
            web.getSettings().setSupportZoom(true);
            web.getSettings().setBuiltInZoomControls(true);
            web.getSettings().setDisplayZoomControls(false);
            // Sends the app's default request headers with the page request.
            web.loadUrl(url, RequestManager.getDefaultHeaders());
        }
    }

    private void initViews() {
        web = (WebView) findViewById(R.id.wv_detail);
        web.getSettings().setJavaScriptEnabled(true);
        findViewById(R.id.firm_map_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent("Firm_Detail_Map_Download");
                if (saveMapImage()) {
                    String path = FileUtils3.getSkyeyeDirPath();
                    if (!StringUtils.isEmptyOrNull(path)) {
                        // Shows a friendlier path: for example, "/storage/emulated/0/X" becomes
                        // "我的文件/设备存储/X".
                        ToastUtils.showToast("已保存到:" + path.replace("/storage", "我的文件").replace("emulated/0", "设备存储"));
                    }
                } else {
                    ToastUtils.showCenterToast("保存失败，建议缩小图片后尝试");
                }
            }
        });
        findViewById(R.id.firm_map_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent("Firm_Detail_Share");
                Intent sharIntent = new Intent();
                sharIntent.setClass(FirmMapActivity.this, FirmMapSharePage.class);
                Bitmap cachedBitmap = captureMap();
                // A null bitmap means the capture failed, so the share page is not
                // opened.
                if (cachedBitmap == null) {
                    ToastUtils.showToast("图片过大，建议缩小后尝试");
                } else {
                    EventBus.getDefault().postSticky(new ThumbnailHolder(cachedBitmap));
                    startActivity(sharIntent);
                }
            }
        });
    }

    /**
     * 保存图谱到本地
     */
    private boolean saveMapImage() {
        String cuttentTime = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        // The fallback timestamp is written back into companyName, so later saves on this screen
        // reuse it and overwrite that file.
        companyName = !StringUtils.isEmptyOrNull(companyName) ? companyName : cuttentTime;
        fileName = FileUtils3.createMapFileName(companyName);
        File file = new File(FileUtils3.getSkyeyeDirPath(), fileName);
        // 已有同名文件则先删除
        if (file.exists()) {
            // Deleting first means a repeated save for the same company leaves one file.
            file.delete();
        }
        // 文件的输出流
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // 将Bitmap压缩成JPEG编码，质量为90
            captureMap().compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            return false;
        }

        //第一种方法
        try {
            // Copies the image into the media store. A failure here is only logged, and the method
            // still returns true after the scanner broadcast below.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), companyName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // 第二种方法保存
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }

    /**
     * 获取Webview的Cache图片
     */
    private Bitmap getCachedBitmap() {
        return web.getDrawingCache();
    }

    /**
     * 将网页内容转化为Bitmap
     */
    private Bitmap captureMap() {
        // Returns null when the page has no size yet or the bitmap does not fit in memory.
        Bitmap bitmap = null;
        try {
            // OPPO机型先滚动到顶部
            String brand = android.os.Build.BRAND;
            LogUtils.debug("FirmMapActivity /249：brand  =============================================> " + brand);
            if (brand != null && brand.contains("OPPO")) {
                web.scrollTo(0, 0);
            }

            // capturePicture covers the whole page, not just the visible part. RGB_565 uses 2
            // bytes per pixel, so a 2000x5000 page takes 20,000,000 bytes instead of 40,000,000
            // with ARGB_8888.
            Picture picture = web.capturePicture();
            if (picture.getWidth() <= 0 || picture.getHeight() <= 0) {
                return null;
            }
            bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.RGB_565);
            Canvas cv = new Canvas(bitmap);
            picture.draw(cv);
        } catch (OutOfMemoryError e) {
            MemoryUtils.forceGarbageCollection();
            bitmap = null;
        }
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (web != null) {
            // clearCache(true) also deletes the WebView's disk cache files.
            web.clearCache(true);
            web.removeAllViews();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen at once; it never steps back through the WebView's own page
        // history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This class does not extend BaseActivity, so it repeats the no-animation overrides, including
     * the startActivity variant that takes options.
     */
    @Override
    public void finish() {
        super.finish();
        //取消activity的默认启动动画
        overridePendingTransition(0, 0);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        //取消activity的默认启动动画
        overridePendingTransition(0, 0);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        //取消activity的默认启动动画
        overridePendingTransition(0, 0);
    }
}

/*
 * Shows a news or event web page in a WebView and lets the user share it or jump into app screens
 * from it. onCreate reads the page URL and share metadata from intent extras, derives a share
 * link, configures the WebView in loadUrl and loads the page. Company links clicked in the page
 * are intercepted and routed through goDetail. Images tapped in the page reach ImageBridge through
 * JavaScript and open an image viewer. The share button passes the title, link and picture to
 * SharePage. A loading overlay stays up until progress reaches 100, and onDestroy detaches and
 * destroys the WebView.
 */
package com.talnotra.skyeye;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.utils.FrescoImageUtils;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.NetworkUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.WebViewUtils;
import com.talnotra.skyeye.widget.ShowWebImageActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * @desc 新闻界面详情
 */
public class HotCasePage extends BaseActivity implements DetailJumpListener {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    /**
     * Intent extra key holding the URL of the page to load.
     */
    private static final String PARAM_AR_URL = "arUrl";
    private WebView webView;
    private Context activityContext;
    private String arUrl;
    private ImageView backButton;
    /**
     * Title reported by the loaded page; it stays null until onReceivedTitle fires, unlike title,
     * which comes from the intent.
     */
    private String pageTitle;
    /**
     * Derived in onCreate from arUrl; null when no URL extra was given.
     */
    private String shareLink;
    private String picUrl;
    private String title;
    private String advert;
    private String updateTime;
    private RelativeLayout webContainer;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    private String extraText;

    /**
     * The overlay and its animated view are toggled together and hidden only once the page reports
     * full progress.
     */
    private void showLoadingLayout() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoadingLayout() {
        loadingLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotcase);
        ButterKnife.bind(this);
        activityContext = this;
        PushAgent.getInstance(App.getInstance()).onAppStart();
        arUrl = this.getIntent().getStringExtra(PARAM_AR_URL);
        if (arUrl != null) {
            // Every occurrence of share in the URL becomes www and the last five characters are
            // dropped; e.g. a/share/7.html becomes a/www/7.html and then a/www/7. Strings shorter
            // than five characters are kept whole.
            String shareBase = arUrl.replace("share", "www");
            shareLink = shareBase.length() >= 5 ? shareBase.substring(0, shareBase.length() - 5) : shareBase;
        }
        picUrl = this.getIntent().getStringExtra("picUrl");
        title = this.getIntent().getStringExtra("title");
        updateTime = this.getIntent().getStringExtra("updateTime");
        advert = this.getIntent().getStringExtra("advert");
        // Views must be set up before loadUrl, which configures and loads the webView found here;
        // with no URL extra the overlay stays up and nothing loads.
        initWebViews();
        WebViewUtils.appendUserAgent(webView);
        showLoadingLayout();
        if (arUrl != null) {
            loadUrl(arUrl);
        }
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    private void loadUrl(String arUrl) {
        LogUtils.debug("webUrl = " + arUrl);

        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // From KitKat on, TEXT_AUTOSIZING replaces the SINGLE_COLUMN layout set just above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }
        webView.getSettings().setLoadWithOverviewMode(true);
        // Page scripts can call openImage and loadFinish on a global object named imagelistener.
        webView.addJavascriptInterface(new ImageBridge(this), "imagelistener");
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // A network type of NETWORK_NONE makes the WebView prefer cached copies; any other value
        // uses default caching.
        int networkType = NetworkUtils.getInstance(this).getNetworkType();
        if (networkType == NetworkUtils.NETWORK_NONE) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        /**
         * 设置底层支持DOM  storage
         */
        webView.getSettings().setDomStorageEnabled(true);
        /**
         * 设置底层支持 Database
         */
        webView.getSettings().setDatabaseEnabled(true);
        /**
         * 缓存路径
         */
        String cacheDirPath = getFilesDir().getAbsolutePath();
        LogUtils.debug("cacheDirPath:" + cacheDirPath);
        // The database and app cache share the app's private files directory.
        webView.getSettings().setDatabasePath(cacheDirPath);
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAppCacheEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading a company URL because the app
                // opens it itself; any other URL returns false and loads in the page as usual.
                boolean result = false;
                LogUtils.debug("url:" + url);
                String companyUrl = "www.talnotra.com/company/";
                if (url.contains(companyUrl)) {
                    // Takes everything after the company-path marker and cuts it at the first
                    // non-digit; e.g. company/123?from=x gives 123?from=x and then 123. With no
                    // leading digits the id is empty and 0 is used, and a digit run too long for a
                    // long makes Long.valueOf throw.
                    String id = url.substring(url.indexOf(companyUrl) + companyUrl.length(), url.length());
                    id = id.replaceFirst("\\D.*$", "");
                    long cid = Long.valueOf(StringUtils.isEmptyOrNull(id) ? "0" : id);
                    LogUtils.debug("click company id  = " + cid);
                    openCompanyDetail(cid);
                    result = true;
                }
                return result;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // Runs on every resource load, so the imageload.js asset is handed to the WebView
                // again for each resource the page fetches.
                injectImageScript();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load rather than proceeding.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A proxy authentication failure gets a hint to turn off the proxy; every other
                // error code gets a generic failure toast.
                switch (errorCode) {
                    case ERROR_PROXY_AUTHENTICATION: {
                        ToastUtils.showToast("加载失败，如果你设置了代理，建议关闭代理后重新尝试");
                        break;
                    }
                    default: {
                        ToastUtils.showToast("加载失败");
                        break;
                    }
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Only exactly 100 hides the overlay, so a load that stalls below it keeps the
                // overlay visible.
                if (progress == 100) {
                    hideLoadingLayout();
                }
                super.onProgressChanged(view, progress);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String logString = "ConsoleMessage : " + consoleMessage.message()
                        + "---from line :"
                        + consoleMessage.lineNumber() + " of "
                        + consoleMessage.sourceId();
                LogUtils.info(logString);
                // Returning true marks the message as handled after it is logged with its line and
                // source.
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Kept for the share button, which sends it as the first content entry.
                pageTitle = title;
            }
        });
        webView.loadUrl(arUrl);
    }

    private void initWebViews() {
        FrescoImageUtils.showResourceImageAutoPlay(loadingView, R.drawable.loading_more);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(backClickListener);
        webView = (WebView) findViewById(R.id.wv_hotcase_view);
        webContainer = (RelativeLayout) findViewById(R.id.webview_container_rl);
        // Pages opened from the hot-case list, or with the hied advert flag, get the event-details
        // title and an invisible share button that still takes up its layout space; all others are
        // titled as news reading.
        if ("hotcase".equals(this.getIntent().getStringExtra("newsfrom")) || "hied".equals(advert)) {
            appTitleName.setText("活动详情");
            findViewById(R.id.btn_web_share).setVisibility(View.INVISIBLE);
        } else {
            appTitleName.setText("新闻阅读");
        }
        findViewById(R.id.btn_web_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activityContext, "Home_HotNews_Share");
                Intent intent = new Intent(activityContext, SharePage.class);
                intent.putExtra("fromActivity", "HotCasePage");
                // The array order is page title, share link, intent title, picture URL; any entry
                // may be null, e.g. pageTitle before the page reports one.
                intent.putExtra("content", new String[]{pageTitle, shareLink, title, picUrl});
                startActivity(intent);
            }
        });
    }

    /**
     * Object exposed to the page's JavaScript; only methods marked with JavascriptInterface can be
     * called from the page.
     */
    public class ImageBridge {
        private Context context;

        public ImageBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String urls, int position) {
            if (!StringUtils.isEmptyOrNull(urls)) {
                Intent intent = new Intent();
                intent.putExtra("image_urls", urls);
                intent.putExtra("position", position);
                intent.setClass(context, ShowWebImageActivity.class);
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void loadFinish() {

        }

    }

    private void openCompanyDetail(long id) {
        // Type 2 is the only case goDetail handles; name, cid and flag are not read there.
        goDetail((byte) 2, id, null, 0L, false);
    }

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == backButton) {
                HotCasePage.this.finish();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        //解析Bundle数据
        Bundle bundle = getIntent().getExtras();
        // Logs each extra of the current intent; getString gives null for extras that are not
        // strings, so those log as null.
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                String value = bundle.getString(key);
                LogUtils.debug("推送key:" + key);
                LogUtils.debug("推送value:" + value);
            }
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes the next onResume log the new extras, but the page is not
        // reloaded because the URL is read only in onCreate.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void injectImageScript() {
        WebViewUtils.loadAssetPage(webView, "imageload.js", getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached from its container before its cache is cleared and it is destroyed;
        // clearCache(true) also removes the disk cache files.
        if (webView != null && webContainer != null) {
            webContainer.removeView(webView);
            webView.clearCache(true);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // A first back press walks back through the WebView history while there is any and then
        // closes the page; repeated key events and other keys fall through to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack() && event.getRepeatCount() == 0) {
            webView.goBack();
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void goDetail(byte type, long id, String name, long cid,boolean flag) {
        // Type 2 opens the company detail screen with the id stored under the key read from the
        // mGraphid string resource; every other type does nothing.
        switch (type) {
            case 2: {
                Intent intent = new Intent(activityContext, FirmDetailActivity.class);
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                activityContext.startActivity(intent);
                break;
            }
            default: {
                break;
            }
        }
    }
}

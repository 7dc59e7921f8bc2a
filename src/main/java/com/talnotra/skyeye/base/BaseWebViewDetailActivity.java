/*
 * Hosts a WebView page whose address is a subclass-supplied key plus suffix, with a shared title
 * bar and loading overlay. onCreate inflates and binds the layout, registers the overlay views,
 * lets the subclass initialise and then reads the key. The title is set even when the key is
 * empty, but an empty key stops there with a toast and no page is loaded. Otherwise the WebView is
 * configured, and loadContent shows the loading state, which the chrome client clears at full
 * progress. onDestroy detaches and destroys the WebView.
 */
package com.talnotra.skyeye.base;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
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
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.DeviceUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.WebViewUtils;

/**
 * 网页基类,初始化一些基本的东西，具体细节由子类实现
 */

public abstract class BaseWebViewDetailActivity extends BaseActivity {

    private static final String TAG = BaseWebViewDetailActivity.class.getSimpleName();
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.target_data_wv)
    WebView targetDataWv;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.webview_container_rl)
    RelativeLayout webviewContainerRl;
    /**
     * Captured once in onCreate from getDataKey(); getUrl reads this copy, not the subclass
     * method.
     */
    private String dataKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web_view_detail);
        ButterKnife.bind(this);
        // This must follow ButterKnife.bind, since it hands the bound overlay views to the base
        // activity.
        setLoadingViews(nonetView, loadingView, loadingLayout);
        // Runs before getDataKey and getTitleText, so those may depend on state set here.
        initView();
        dataKey = getDataKey();
        initTitle();
        // With a null or empty key the user sees a toast, and the WebView stays unconfigured and
        // blank.
        if (StringUtils.isEmptyOrNull(dataKey)) {
            ToastUtils.showToast("系统异常，请稍后重试");
            return;
        }
        initWebView();
        loadContent();
    }

    public abstract void initView();

    private void initWebView() {
        // The user agent is amended before any load, so every request carries it.
        WebViewUtils.appendUserAgent(targetDataWv);
        WebSettings webSettings = targetDataWv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        // The app cache is off; overview mode together with a wide viewport fits the page width to
        // the screen.
        webSettings.setAppCacheEnabled(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        targetDataWv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView follow every link itself instead of handing it
                // to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than proceeding.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Proxy authentication failures get a specific hint; all other error codes share
                // one generic message.
                switch (errorCode) {
                    case ERROR_PROXY_AUTHENTICATION:
                        ToastUtils.showToast("加载失败，如果你设置了代理，建议关闭代理后重新尝试");
                        break;
                    default:
                        ToastUtils.showToast("加载失败");
                }
            }
        });
        targetDataWv.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // This moves the loading state from stateLoading, set in loadContent, to stateHidden
                // only once progress reaches 100.
                if (progress == 100) {
                    setLoadingState(stateHidden);
                }
                super.onProgressChanged(view, progress);
            }

        });
    }

    private void initTitle() {
        appTitleName.setText(getTitleText());
    }

    public abstract String getDataKey();

    public abstract String getTitleText();

    public abstract String getUrlSuffix();

    private void loadContent() {
        // The loading state is set before loadUrl, so the overlay is up before the first progress
        // callback.
        setLoadingState(stateLoading);
        // The default headers from the request manager are attached to the initial request.
        targetDataWv.loadUrl(getUrl(), RequestManager.getDefaultHeaders());
    }

    /**
     * Returns an empty string when the key is empty; for example, key "K" with suffix "?x=1" gives
     * "K?x=1".
     */
    protected String getUrl() {
        String url = "";
        if (!StringUtils.isEmptyOrNull(dataKey)) {
            url = dataKey + getUrlSuffix();
            LogUtils.log("财务数据："+url);
        }
        return url;
    }

    /**
     * Produces "?&v=<version>&token=<token>&auth=<value>", where auth encrypts the device id
     * together with the stored login phone number.
     */
    protected String getQueryString() {
        StringBuilder builder = new StringBuilder();
        builder.append("?").append("&");
        builder.append("v").append("=").append(MiscUtils.getEncodedAndroidVersion()).append("&");
        builder.append("token").append("=").append(AppPreferences.getInstance().getLoginKeyToken()).append("&");
        builder.append("auth").append("=").append(UiUtils.encryptParams(DeviceUtils.getDeviceId(), AppPreferences.getInstance().getLoginPhoneNumber()));
        return builder.toString();
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @OnClick({R.id.app_title_back, R.id.app_title_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                // The logo opens the main activity without finishing this one.
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks skip cleanup when the view fields were never bound or were cleared; the
        // WebView is removed from its container before it is cleared and destroyed.
        if(targetDataWv!=null && webviewContainerRl!=null) {
            webviewContainerRl.removeView(targetDataWv);
            targetDataWv.clearCache(true);
            targetDataWv.removeAllViews();
            targetDataWv.destroy();
        }
    }
}

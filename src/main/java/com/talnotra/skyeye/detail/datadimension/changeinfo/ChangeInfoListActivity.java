/*
 * Shows a firm's change information as a web page in a WebView instead of a native list. The graph
 * id comes from the "mGraphid" intent extra, and getRequestUrl combines it with version, login
 * token and an auth value into a page address. loadWebPage configures the WebView, shows the
 * loading indicator and loads that address with the default request headers; the indicator is
 * hidden once the page reports full progress. The title bar's back and logo buttons close the
 * screen or open MainActivity, and page views are reported to analytics under the class's simple
 * name.
 */
package com.talnotra.skyeye.detail.datadimension.changeinfo;

import android.content.Context;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.DeviceUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.utils.WebViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class ChangeInfoListActivity extends BaseDataDetailActivity {

    private final String pageName = ChangeInfoListActivity.class.getSimpleName();
    private Context context = this;

    @Override
    public void onResume() {
        super.onResume();
        // Page start and session resume are matched by the end and pause calls in onPause, so time
        // on this screen is counted while it is visible.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Bind(R.id.app_title_back)
    ImageView appTitleBack;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.change_info_content_wv)
    WebView changeInfoContentWv;
    private long graphId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_info_list;
    }

    @Override
    protected void initEvents() {
        // getRequestUrl reads graphId, so initViews must already have run, or the URL carries id=0.
        loadWebPage(getRequestUrl());
    }

    @Override
    protected void initData()
    {
        WebViewUtils.appendUserAgent(changeInfoContentWv);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.firm_change_info));
    }

    private void loadWebPage(String url) {
        showLoading();
        // Zoom works through built-in pinch gestures, while setDisplayZoomControls(false) keeps
        // the on-screen zoom buttons hidden.
        changeInfoContentWv.getSettings().setSupportZoom(true);
        changeInfoContentWv.getSettings().setBuiltInZoomControls(true);
        changeInfoContentWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        WebSettings webSettings = changeInfoContentWv.getSettings();
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        // Wide viewport with overview mode lays the page out at its own width and starts zoomed
        // out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        changeInfoContentWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView itself load followed links, so navigation stays
                // inside this screen.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load whenever the certificate check fails, so such a page
                // is not shown.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A proxy authentication error gets a toast suggesting the user turn off the
                // proxy; every other error shows a generic load-failure toast.
                switch (errorCode) {
                    case WebViewClient.ERROR_PROXY_AUTHENTICATION:
                        ToastUtils.showToast("加载失败，如果你设置了代理，建议关闭代理后重新尝试");
                        break;
                    default:
                        ToastUtils.showToast("加载失败");
                        break;
                }
            }
        });

        changeInfoContentWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only a report of 100 hides the indicator; partial progress leaves it shown.
                if (newProgress == 100) {
                    //网页加载完毕，隐藏加载提示
                    hideLoading();
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        changeInfoContentWv.loadUrl(url, RequestManager.getDefaultHeaders());
    }

    @Override
    protected void initViews() {
        // Defaults to 0 when the extra is missing, and getRequestUrl then requests id=0.
        graphId = getIntent().getLongExtra("mGraphid", 0);
    }

    @Override
    protected void applyParams(Map<String, String> params) {

    }

    @Override
    protected String getRequestUrl() {
        // For graphId 42 this gives the page address with "?id=42", then the v, token and auth
        // parameters from buildQueryParams, then "&from=app".
        return "https://www.company.example/app/h5/change?id=" + graphId + buildQueryParams() + "&from=app";
    }

    private String buildQueryParams() {
        // auth is built by UiUtils.encryptParams from the device id and the logged-in phone
        // number.
        return "&v=" + MiscUtils.getEncodedAndroidVersion()
                + "&token=" + AppPreferences.getInstance().getLoginKeyToken()
                + "&auth=" + UiUtils.encryptParams(DeviceUtils.getDeviceId(), AppPreferences.getInstance().getLoginPhoneNumber());
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View v) {
        // Back closes this activity; the logo starts MainActivity with a plain intent, and other
        // ids do nothing.
        switch (v.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }
}

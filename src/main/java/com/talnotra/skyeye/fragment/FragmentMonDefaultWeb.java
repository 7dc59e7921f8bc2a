/*
 * Shows a web page in a WebView inside a base-class fragment, with a loading dialog until the page
 * finishes. The caller sets the address with setUrl. initViews extends the WebView's user agent
 * and shows the dialog, and loadData configures the WebView, installs its clients and starts the
 * load. The WebViewClient cancels loads that hit certificate errors and shows a toast on load
 * errors, while the WebChromeClient closes the dialog when progress reaches 100.
 */
package com.talnotra.skyeye.fragment;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.BaseFragment;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.WebViewUtils;
import com.talnotra.skyeye.widget.LoadingDialog;

public class FragmentMonDefaultWeb extends BaseFragment {

    @Bind(R.id.default_wv_content)
    WebView defaultWvContent;
    /**
     * Set by setUrl before loadData runs; while it is null, loadData returns without loading
     * anything.
     */
    private String url;
    /**
     * Created and shown in initViews and dismissed from onProgressChanged, so it lasts for one
     * page load.
     */
    private LoadingDialog loadingDialog2;

    @Override
    protected boolean isLoadingCancelable() {
        // Answers false to the base class's isLoadingCancelable query.
        return false;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mon_default_web, null);
    }

    @Override
    protected void initViews(View mRootView) {
        // The user agent is extended on the bound WebView, so defaultWvContent must already be
        // bound when this runs.
        WebViewUtils.appendUserAgent(defaultWvContent);
        loadingDialog2 = new LoadingDialog(getActivity());
        loadingDialog2.setCancelable(false);
        // setCanceledOnTouchOutside(true) lets a touch outside close the dialog; otherwise it
        // closes when progress reaches 100.
        loadingDialog2.setCanceledOnTouchOutside(true);
        loadingDialog2.show();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void loadData() {
        // With no URL, no progress callback ever dismisses the dialog shown in initViews.
        if (url == null) {
            return;
        }
        WebSettings settings = defaultWvContent.getSettings();
        // Pinch zoom and built-in zoom stay enabled while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        // A wide viewport with overview mode opens pages zoomed out to fit their width, and
        // SINGLE_COLUMN reflows content into one column.
        settings.setUseWideViewPort(true);
        settings.setAppCacheEnabled(false);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        defaultWvContent.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // Proxy-authentication failures get a toast suggesting the proxy be turned off;
                // every other error code shows a generic load-failed toast.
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
        defaultWvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100, and only 100 closes the dialog.
                if (newProgress == 100) {
                    loadingDialog2.dismiss();
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        LogUtils.logInfo("网址：" + url);
        // Settings and clients are installed before loadUrl, so the first load already uses them.
        defaultWvContent.loadUrl(url);
    }

    /**
     * Must be called before loadData runs; changing the URL later does not reload the page.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // 用ButterKnife进行View注入
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

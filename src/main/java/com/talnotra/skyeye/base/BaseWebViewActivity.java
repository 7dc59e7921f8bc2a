/*
 * Shows a web page inside the app. The page address comes from the "URL" intent extra; a loading
 * indicator shows until progress reaches 100. The activity registers itself in ActivityStack under
 * a fixed label on create and calls finishActivity with that same label on destroy. Load errors
 * and SSL errors are turned into toasts or a cancelled load, and the back image finishes the
 * activity.
 */
package com.talnotra.skyeye.base;

import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.ToastUtils;

public class BaseWebViewActivity extends BaseActivity {

    @Bind(R.id.webview_iv_back)
    ImageView webviewIvBack;
    @Bind(R.id.webview_tv_title)
    TextView webviewTvTitle;
    @Bind(R.id.monitoring_rl_header)
    RelativeLayout monitoringRlHeader;
    @Bind(R.id.webview_wv_content)
    WebView webviewWvContent;
    @Bind(R.id.activity_base_web_view)
    LinearLayout activityBaseWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The label must match the one passed to finishActivity in onDestroy, since the entry is
        // identified by this string.
        ActivityStack.getInstance().addActivity("内部网页", this);
        setContentView(R.layout.activity_base_web_view);
        ButterKnife.bind(this);
        setupWebView();
    }

    private void setupWebView() {
        // 显示loading
        showLoading();

        // 获取参数，加载网页
        String param = getIntent().getStringExtra("URL");

        // 网址不包含http格式请求头时补上http://
        if(param.contains("http://") || param.contains("https://")){
            webviewWvContent.loadUrl(param);
        }else{
            webviewWvContent.loadUrl("http://" + param);
        }

        // 设置支持javascript请求
        webviewWvContent.getSettings().setJavaScriptEnabled(true);


        // 设置打开网页的模式为网页内跳转
        webviewWvContent.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling means a page with a certificate error is not shown at all, and the
                // user gets no prompt.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A proxy-authentication failure gets its own hint to turn the proxy off; every
                // other error code gets a generic failure toast.
                switch (errorCode) {
                    case ERROR_PROXY_AUTHENTICATION: // 代理认证失败
                        ToastUtils.showToast("加载失败，如果你设置了代理，建议关闭代理后重新尝试");
                        break;

                    default:
                        ToastUtils.showToast("加载失败");
                        break;
                }
            }
        });
        // Wide viewport plus overview mode fit the page's width to the screen. Zoom is allowed by
        // gesture, with the on-screen zoom buttons hidden.
        webviewWvContent.getSettings().setUseWideViewPort(true);
        webviewWvContent.getSettings().setLoadWithOverviewMode(true);
        webviewWvContent.getSettings().setSupportZoom(true);
        webviewWvContent.getSettings().setAppCacheEnabled(false);
        webviewWvContent.getSettings().setBuiltInZoomControls(true);
        webviewWvContent.getSettings().setDisplayZoomControls(false);

        // 监听加载情况，加载完成后取消loading
        webviewWvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Loading is hidden only at 100 percent, so a load that stops earlier leaves the
                // indicator showing.
                if (newProgress == 100) {
                    hideLoading();
                }
                super.onProgressChanged(view, newProgress);
            }
        });

    }


    // 是否沉浸式
    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    // 退出
    @OnClick(R.id.webview_iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same label as addActivity in onCreate.
        ActivityStack.getInstance().finishActivity("内部网页");
    }

}

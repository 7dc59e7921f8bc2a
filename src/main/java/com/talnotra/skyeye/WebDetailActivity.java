/*
 * Shows a web page whose address arrives in the "artUrl" extra, inside a WebView with a back
 * button and a title chosen from the "fromActivity" extra. onCreate inflates the layout, calls
 * initViews to bind the views and set the title, shows a cancelable loading dialog, then calls
 * loadArticle. loadArticle loads the address and installs the clients, and the chrome client
 * dismisses the dialog when progress reaches 100. initViews has to run before loadArticle because
 * loadArticle uses the webView field that initViews assigns. onNewIntent stores the newer intent,
 * so the extras that onResume logs come from it.
 */
package com.talnotra.skyeye;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.WebViewUtils;
import com.talnotra.skyeye.widget.LoadingDialog;
import com.umeng.message.PushAgent;

public class WebDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView titleView;
    /**
     * Created in onCreate and closed either by the chrome client at full progress or by the user,
     * since it is cancelable and closes on an outside touch.
     */
    private LoadingDialog loadingDialog;
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If the base onCreate throws, the app's launch intent is started with CLEAR_TOP and this
        // activity finishes.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getBaseContext().getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            LogUtils.debug("重启");
            finish();
        }
        setContentView(R.layout.activity_web_detail);
        PushAgent.getInstance(App.getInstance()).onAppStart();
        initViews();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.show();
        loadArticle();
    }

    private void loadArticle() {
        // 获取接收到的intent
        Intent intent = getIntent();
        // A null or empty extra becomes ""; any other value goes through
        // StringUtils.trimTrailingSpaces before use.
        String artUrl = StringUtils.isEmptyOrNull(intent
                .getStringExtra("artUrl")) ? "" : StringUtils
                .trimTrailingSpaces(intent.getStringExtra("artUrl"));

        // Without an address there is nothing to show, so the activity closes instead of loading.
        if (StringUtils.isEmptyOrNull(artUrl)) {
            finish();
        } else {
            LogUtils.debug("网址：" + artUrl);
            if (artUrl.contains("http://") || artUrl.contains("https://")) {
                webView.loadUrl(artUrl.trim());
            } else {
                webView.loadUrl("http://" + artUrl.trim());
            }

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view,
                                               SslErrorHandler handler, SslError error) {
                    handler.cancel();// 证书无效时不继续加载
                }

                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // A proxy authentication failure gets a hint to turn the proxy off, and every
                    // other error code shows the plain failure toast.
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

            webView.getSettings().setUseWideViewPort(true); //适应屏幕有用
            // Together with the wide viewport, overview mode zooms out so the page width fits the
            // screen.
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setAppCacheEnabled(false);
            webView.getSettings().setSupportZoom(true);
            // Pinch zoom is allowed, and the on-screen zoom buttons are hidden by the next line.
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    // The dialog is closed only when progress reports exactly 100.
                    if (progress == 100) {
                        loadingDialog.dismiss();
                    }
                    super.onProgressChanged(view, progress);
                }
            });
        }
    }

    /**
     * Binds the views, hides the share button, extends the user agent through WebViewUtils,
     * enables JavaScript, then sets the title from the caller name.
     */
    private void initViews() {
        webView = (WebView) findViewById(R.id.wv_detail);
        titleView = (TextView) findViewById(R.id.webView_title);
        ((Button) findViewById(R.id.app_title_share)).setVisibility(View.GONE);
        WebViewUtils.appendUserAgent(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        backButton = (ImageView) findViewById(R.id.webview_iv_back);
        backButton.setOnClickListener(this);
        webView.requestFocus();
        Intent intent = getIntent();
        // A missing or unknown fromActivity value leaves the title that the layout declares.
        if(intent != null){
            String from = intent.getStringExtra("fromActivity");
            if("AppSettingActivity".equals(from)){
                titleView.setText("用户协议");
            }
            if(from != null){
                switch (from){
                    // Register and Login fall through to the same service-agreement title.
                    case "RegisterActivity"://注册页面需要显示
                    case "LoginActivity":
                        titleView.setText("服务协议");
                        break;
                    case "JudicialSaleActivity":
                        titleView.setText("拍卖详情");
                        break;
                    case "AppSettingActivity":
                        titleView.setText("用户协议");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The back image is the only view given this listener, so any click closes the screen.
        finish();
    }

    /**
     * 友盟推送消息获取键值对
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Logs every extra. Bundle.getString returns null for a value that is not a String, so
        // such values are logged as "null".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                String value = bundle.getString(key);
                LogUtils.debug("推送key:" + key);
                LogUtils.debug("推送value:" + value);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls, such as the one in onResume, see the new extras. The page that is
        // already loaded is not reloaded, because loadArticle runs only from onCreate.
        setIntent(intent);
    }
}

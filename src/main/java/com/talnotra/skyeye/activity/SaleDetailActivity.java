/*
 * Shows one auction detail page. onCreate inflates the layout, binds the views and reads the URL
 * and title passed in the starting Intent, then configures a WebView and loads that URL with the
 * default request headers. A loading indicator is shown before the load and hidden once the page
 * reports full progress. A load error ends in a toast, and a certificate error cancels the load.
 * The back arrow closes the screen, the title logo opens MainActivity, and onResume and onPause
 * report the page to analytics under a fixed name.
 */
package com.talnotra.skyeye.activity;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.WebViewUtils;
import com.umeng.analytics.MobclickAgent;

public class SaleDetailActivity extends BaseActivity {

    /**
     * The same name is passed to onPageStart and onPageEnd, so the analytics start and end events
     * pair up.
     */
    private static final String PAGE_NAME = "Hub_Bid_Detail_Page";
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_header)
    RelativeLayout rlHeader;
    @Bind(R.id.bid_detail_wv)
    WebView bidDetailWv;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.detail_title_iv_logo)
    ImageView detailTitleIvLogo;
    /**
     * Refers to the activity itself and serves as the Context for the Intent built in onClick.
     */
    private Context context = this;
    private String bidUrl;
    private String titleText;

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_detail);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because it writes into the bound title view, and before
        // initWebView, which reads bidUrl.
        readIntentExtras();
        initWebView();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        bidUrl = intent.getStringExtra("bidUrl");
        titleText = intent.getStringExtra("title");
        title.setText(titleText);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        // Hidden again only by the chrome client, once progress reaches 100.
        showLoading();
        if (bidUrl == null) {
            ToastUtils.showToast("加载失败,请重试");
            finish();
        }
        WebViewUtils.appendUserAgent(bidDetailWv);
        WebSettings setting = bidDetailWv.getSettings();
        setting.setJavaScriptEnabled(true);

        bidDetailWv.setWebViewClient(new WebViewClient() {
            // Cancelling the handler stops the page load on any certificate error instead of
            // continuing past it.
            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A proxy authentication failure gets its own hint about turning the proxy off;
                // every other error code gets a generic failure toast.
                switch (errorCode) {
                    case ERROR_PROXY_AUTHENTICATION:
                        ToastUtils.showToast("加载失败，如果你设置了代理，建议关闭代理后重新尝试");
                        break;
                    default:
                        ToastUtils.showToast("加载失败");
                        break;
                }
            }
        });

        LogUtils.log("司法拍卖详情 : " + bidUrl);
        bidDetailWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any progress value below 100 leaves the indicator visible, so a page that never
                // finishes keeps it showing.
                if (newProgress == 100) hideLoading();
                super.onProgressChanged(view, newProgress);
            }
        });
        bidDetailWv.loadUrl(bidUrl, RequestManager.getDefaultHeaders());
    }

    @OnClick({R.id.detail_title_iv_logo, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.detail_title_iv_logo:
                MobclickAgent.onEvent(SaleDetailActivity.this, "Firm_Detail_Logo");
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
                finish();
                // Passing zero for both animation resources turns off the transition, so
                // MainActivity replaces this screen without one.
                overridePendingTransition(0, 0);
                break;
        }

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
}

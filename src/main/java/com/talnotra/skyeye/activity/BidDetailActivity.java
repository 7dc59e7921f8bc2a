/*
 * Shows a bid detail page in a web view, using the URL and title passed as intent extras. onCreate
 * binds views, reads the extras, then setupWebView configures the web view and loads the URL with
 * the default request headers. A loading indicator shows during the load and hides when progress
 * reaches 100. Links to company pages are caught and sent through goDetail to the firm detail
 * screen instead of loading in the view; other links load normally.
 */
package com.talnotra.skyeye.activity;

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
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.WebViewUtils;
import com.umeng.analytics.MobclickAgent;

public class BidDetailActivity extends BaseActivity implements DetailJumpListener{

    private static final String pageName = "Hub_Bid_Detail_Page";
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
     * Refers to this activity; goDetail starts the firm detail screen through it.
     */
    private Context context = this;

    private String bidUrl;
    private String pageTitle;

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_detail);
        ButterKnife.bind(this);

        readIntentExtras();
        setupWebView();
    }

    /**
     * Extras are read under the keys bidUrl and title; a missing title leaves the title view
     * empty.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        bidUrl = intent.getStringExtra("bidUrl");
        pageTitle = intent.getStringExtra("title");

        title.setText(pageTitle);
    }

    public void setupWebView() {
        showLoading();

        if (bidUrl == null) {
            ToastUtils.showToast("加载失败,请重试");
            finish();
        }

        // The user agent is appended before the first load, so that request already carries it.
        WebViewUtils.appendUserAgent(bidDetailWv);

        // Pinch zoom is allowed; the on-screen zoom buttons are hidden a few lines below.
        bidDetailWv.getSettings().setSupportZoom(true);
        bidDetailWv.getSettings().setBuiltInZoomControls(true);
        bidDetailWv
                .getSettings()
                .setLayoutAlgorithm(
                        WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        WebSettings s = bidDetailWv.getSettings();
        s.setDisplayZoomControls(false); // 设置不显示网页上的加减号
        s.setAppCacheEnabled(false); // 设置不使用缓存
        s.setJavaScriptEnabled(true); // 设置支持script标签运行
        s.setDomStorageEnabled(true); // 支持DomStorage
        s.setUseWideViewPort(true); // 设置网页大小支持手机屏幕大小
        s.setLoadWithOverviewMode(true); // 自适应顶部与手机屏幕
        s.setBlockNetworkImage(false); // 加载图片模式

        bidDetailWv.setWebViewClient(new WebViewClient() {

            // Returning true stops the web view from loading a company link, since goDetail opens
            // it in its own screen; returning false lets every other URL load in place.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For a company link, the leading digits after the pattern are taken as the company
                // id, and no digits become 0. For example, ".../company/123" gives 123.
                // Any text after those digits, such as a query string or a trailing slash, is
                // ignored.
                if (url.contains("www.company-data.example/company/")) {
                    final String PATTEN = "www.company-data.example/company/";
                    int index = url.indexOf(PATTEN);
                    // Only the text after the first match is kept, so anything before the pattern
                    // in the URL is dropped.
                    String companyString = url.substring(index + PATTEN.length(), url.length());
                    // The (?s) flag lets .* match across newlines too, so the whole remainder
                    // after the digits is discarded.
                    companyString = companyString.replaceAll("(?s)^(\\d*).*$", "$1");

                    // An empty capture is parsed as "0". A digit run too long for a long makes
                    // Long.valueOf throw NumberFormatException.
                    long companyId = Long.valueOf(StringUtils.isEmptyOrNull(companyString) ? "0" : companyString);
                    LogUtils.debug("click company id  = " + companyId);

                    openCompany(companyId);
                    return true;
                }
                return false;
            }

            /**
             * 通过id 打开公司详情页
             *
             * @param id
             */
            private void openCompany(long id) {

                // goDetail acts only on type 2, which this call passes, and of the remaining
                // arguments reads only the id.
                goDetail((byte) 2, id, null, 0, false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A proxy authentication failure gets its own message; every other error code gets
                // a generic load-failure toast.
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

        LogUtils.debug("诉讼详情URl : " + bidUrl);

        bidDetailWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The loading indicator is hidden only at full progress, so a page that never
                // reaches 100 keeps it shown.
                if (newProgress == 100) {
                    hideLoading();
                }
                super.onProgressChanged(view, newProgress);
            }

        });
        // The default headers from RequestManager go with this initial load of bidUrl.
        bidDetailWv.loadUrl(bidUrl, RequestManager.getDefaultHeaders());

    }

    @OnClick({R.id.iv_back, R.id.detail_title_iv_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The logo opens the main screen, closes this one, and turns off the transition
            // animation by passing 0 for both animations.
            case R.id.detail_title_iv_logo:
                MobclickAgent.onEvent(this, "Firm_Detail_Logo");
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    public void goDetail(byte type, long graphId, String name, long cid, boolean flag) {
        switch (type) {
            case 2:
                Intent intent = new Intent(context, FirmDetailActivity.class);
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), graphId);
                context.startActivity(intent);
                break;
        }
    }

}

/*
 * Shows a lawsuit detail page by loading a URL from the launching intent into a WebView, with
 * zoom, JavaScript and default request headers. A loading indicator stays up until progress
 * reaches 100. The base activity's hook methods split the work: initViews reads the URL, initData
 * adjusts the user agent, initListeners sets the title and initEvents starts the load, so the URL
 * must be read before initEvents runs. Clicks on company links are intercepted and routed through
 * goDetail to the company detail activity instead of opening inside the WebView.
 */
package com.talnotra.skyeye.detail.datadimension.lawsuit;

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
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.WebViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class LawsuitDetailActivity extends BaseDataDetailActivity implements DetailJumpListener {

    @Bind(R.id.lawsuit_detail_content_wv)
    WebView lawsuitDetailContentWv;
    @Bind(R.id.app_title_back)
    ImageView appTitleBack;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    private String detailParam;
    /**
     * This is the page key for the analytics start and end calls, so onResume and onPause report
     * the same name.
     */
    private final String pageName = LawsuitDetailActivity.class.getSimpleName();
    private Context context=this;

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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lawsuit_detail;
    }

    @Override
    protected void initEvents() {
        // getRequestUrl returns detailParam, which stays null until initViews has read the intent
        // extra.
        loadDetailUrl(getRequestUrl());
    }

    @Override
    protected void initData() {
        WebViewUtils.appendUserAgent(lawsuitDetailContentWv);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.lawsuit_detail_title));
    }

    /**
     * 加载详情操作
     */
    private void loadDetailUrl(String url) {
        // The loading indicator shown here is hidden only by the chrome client below, once
        // progress reaches 100.
        showLoading();
        lawsuitDetailContentWv.getSettings().setSupportZoom(true);// 设置可以支持缩放
        lawsuitDetailContentWv.getSettings().setBuiltInZoomControls(true);// 设置出现缩放工具
        lawsuitDetailContentWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列显示
        WebSettings mSettings = lawsuitDetailContentWv.getSettings();//获取设置
        mSettings.setDisplayZoomControls(false);//不显示缩放按钮
        mSettings.setJavaScriptEnabled(true);//设置提供javascript支持
        mSettings.setAppCacheEnabled(false);//关闭APP缓存
        mSettings.setUseWideViewPort(true);//设置适应手机
        mSettings.setLoadWithOverviewMode(true);//设置进入页面时自适应手机屏幕
        mSettings.setBlockNetworkImage(false);//设置网页加载图片

        lawsuitDetailContentWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from navigating; any URL without the company
                // path returns false and loads in place.
                boolean stopMethod = false;

                // 点击公司链接时跳转到公司详情页
                if (url.contains("www.talnotra.com/company/")) {
                    stopMethod = true;
                    // The id is the text after the company path, cut at the first slash, question
                    // mark or hash. For example, a tail of "12345/abc?x=1" becomes "12345", and an
                    // empty tail falls back to "0", so the id becomes 0.
                    String urlId = url.substring(url.indexOf("www.talnotra.com/company/") + "www.talnotra.com/company/".length(), url.length());
                    urlId = urlId.replaceAll("[/?#].*", "");
                    urlId = StringUtils.isEmptyOrNull(urlId) ? "0" : urlId;

                    long companyId = Long.valueOf(urlId);
                    LogUtils.debug("click company id  = " + companyId);

                    // Type 2 is the only case goDetail handles, and the name argument passed here
                    // is not used there.
                    goDetail((byte) 2, companyId, companyName, 0L, false);
                }
                return stopMethod;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses to load the page on any certificate error rather than
                // proceeding.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A proxy authentication failure gets a hint to turn off the proxy; every other
                // error code gets a generic load failure toast.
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

        lawsuitDetailContentWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress values below 100 leave the loading indicator showing.
                if (newProgress == 100) {
                    hideLoading();
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // The default headers from RequestManager are attached to this load call together with the
        // URL.
        Map<String, String> headerMap = RequestManager.getDefaultHeaders();
        lawsuitDetailContentWv.loadUrl(url, headerMap);
    }

    @Override
    protected void initViews() {
        // The extra's key is itself read from a string resource, so the launching code must use
        // the same resource to build the key.
        detailParam = getIntent().getStringExtra(StringUtils.getResString(R.string.lawsuit_intent_detail));
    }

    @Override
    protected String getRequestUrl() {
        return detailParam;
    }

    @Override
    protected void applyParams(Map<String, String> params) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }


    @OnClick({R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        // Back closes this activity; the logo starts MainActivity without finishing this one.
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                startActivity(new Intent(LawsuitDetailActivity.this, MainActivity.class));
                break;
        }
    }

    @Override
    public void goDetail(byte type, long id, String name, long cid, boolean flag) {
        // Only type 2 is handled, and other types do nothing. Only the id goes into the intent,
        // keyed by a string resource.
        switch (type) {
            case 2:
                Intent company = new Intent(context, FirmDetailActivity.class);
                company.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                context.startActivity(company);
                break;
        }
    }
}

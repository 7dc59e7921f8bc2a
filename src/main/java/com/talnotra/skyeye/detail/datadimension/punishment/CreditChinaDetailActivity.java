/*
 * Shows one punishment record's web page in a WebView. onCreate binds the views, reads the title
 * and url extras, sets a fixed title, configures the WebView and starts the load. A WebViewClient
 * then hides the loading indicator when the page finishes and swaps in the no-network image on
 * failure. pageLoadFailed is shared between loadPage, which clears it, and the client callbacks,
 * which set and read it. Tapping the no-network image reloads the same url, and onDestroy detaches
 * and destroys the WebView.
 */
package com.talnotra.skyeye.detail.datadimension.punishment;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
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
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.WebViewUtils;

/**
 * Description: 信用中国详情页
 */
public class CreditChinaDetailActivity extends BaseActivity {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.credit_china_detail_wv)
    WebView creditChinaDetailWv;
    @Bind(R.id.no_network)
    ImageView noNetWork;
    @Bind(R.id.webview_container_rl)
    RelativeLayout webviewContainerRl;
    private String detailTitle;
    private String detailUrl;
    /**
     * Set by the older error callback and cleared at each load; onPageFinished reads it so the
     * no-network image stays up after a failed load.
     */
    private boolean pageLoadFailed;

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_china_detail);
        ButterKnife.bind(this);

        // Order matters: detailUrl must be read before loadPage, and setupWebView must install the
        // client before loading so the first load's callbacks reach it.
        readIntentExtras();
        showTitle();
        setupWebView();
        loadPage();
    }

    private void loadPage() {
        // The flag is reset and the WebView made visible again, so a retry after a main-frame
        // error, which hid the WebView, starts from a visible view.
        pageLoadFailed = false;
        creditChinaDetailWv.setVisibility(View.VISIBLE);
        showLoading();
        creditChinaDetailWv.loadUrl(detailUrl);
    }

    private void setupWebView() {
        WebSettings settings = creditChinaDetailWv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(false);
        // Wide viewport together with overview mode lays the page out at its full width and zooms
        // out to fit the screen; pinch zoom stays on while the on-screen zoom buttons are hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        creditChinaDetailWv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished also runs after a failed load, so the flag keeps it from hiding
                // the no-network image the error callback has just shown.
                if (!pageLoadFailed) {
                    noNetWork.setVisibility(View.GONE);
                }
                hideLoading();
                // Called for every finished page, failed or not.
                WebViewUtils.loadAssetPage(creditChinaDetailWv, "fullscreen.js", getApplicationContext());
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // On the newer error callback a main-frame failure hides the WebView itself and
                // shows the no-network image. This path does not set pageLoadFailed.
                if (creditChinaDetailWv != null && request.isForMainFrame()) {
                    hideLoading();
                    creditChinaDetailWv.setVisibility(View.GONE);
                    noNetWork.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops any load that hits an SSL error instead of proceeding with it.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                pageLoadFailed = true;
                // Only a host lookup failure shows the no-network image here; the other codes only
                // show a toast, although pageLoadFailed is set for all of them.
                switch (errorCode) {
                    case WebViewClient.ERROR_PROXY_AUTHENTICATION:
                        ToastUtils.showToast("加载失败，如果你设置了代理，建议关闭代理后重新尝试");
                        break;
                    case WebViewClient.ERROR_HOST_LOOKUP:
                        ToastUtils.showToast("加载失败");
                        noNetWork.setVisibility(View.VISIBLE);
                        break;

                    default:
                        ToastUtils.showToast("加载失败");
                        break;
                }
            }
        });
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            final Intent intent = getIntent();
            // The extra keys are string resources, the same ones the fragment uses when it puts
            // these extras; if the intent lacks them, both fields stay null and loadUrl receives
            // null.
            detailTitle = intent.getStringExtra(StringUtils.getResString(R.string.credit_china_title));
            detailUrl = intent.getStringExtra(StringUtils.getResString(R.string.credit_china_url));
        }
    }

    private void showTitle() {
        appTitleName.setText("处罚详情");
    }

    @OnClick({R.id.no_network, R.id.app_title_logo, R.id.app_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                // The logo leaves this page for MainActivity and finishes this activity, so
                // pressing back does not return here.
                Intent intent = new Intent(CreditChinaDetailActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.no_network:
                loadPage();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its container before destroy, since WebView.destroy expects
        // a view that is no longer attached to the view hierarchy.
        if (creditChinaDetailWv != null && webviewContainerRl != null) {
            webviewContainerRl.removeView(creditChinaDetailWv);
            creditChinaDetailWv.clearCache(true);
            creditChinaDetailWv.getSettings().setJavaScriptEnabled(false);
            creditChinaDetailWv.destroy();
        }
    }

}

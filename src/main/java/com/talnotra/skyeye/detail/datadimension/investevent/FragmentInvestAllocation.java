/*
 * Shows a company's investment distribution as a web page in a WebView instead of through an API
 * request, so loadData and applyParams do nothing. initData reads the company name from the
 * fragment arguments. initListeners sets up the WebView client and then loads the page URL built
 * from that name. The client hides the loading dialog when the page finishes. On a main-frame load
 * error it hides the WebView and switches to the no-network state, whose image reloads the page
 * when tapped.
 */
package com.talnotra.skyeye.detail.datadimension.investevent;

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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.detail.datadimension.BaseDataFragment;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;

import java.util.Map;

public class FragmentInvestAllocation extends BaseDataFragment {
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    /**
     * WebView
     */
    @Bind(R.id.invest_allocation_wv)
    WebView investAllocationWv;
    @Bind(R.id.no_network)
    ImageView noNetwork;

    private String companyName;

    private long graphId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invest_allocation;
    }

    @Override
    protected void initListeners() {
        // setupWebView must run before loadUrl so that the client's callbacks see this load, and
        // companyName must already have been read by initData. Any exception from either call is
        // only logged.
        try {
            setupWebView();
            loadUrl();
        } catch (Exception e) {
            LogUtils.e("投资分布加载失败" + e.getMessage());
        }
    }

    @Override
    protected void initViews(View view) {
        bindStateViews(noNetwork, emptyContentIv);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The keys are resource strings, so they match only if the caller used the same
            // resources to fill the bundle. Without arguments, both fields keep their defaults.
            companyName = arguments.getString(StringUtils.getResString(R.string.investevent_comName));
            graphId = arguments.getLong(StringUtils.getResString(R.string.mGraphid));
        }
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    protected String getUrl() {
        // With companyName null, the concatenation puts the literal text null in the query.
        return "https://web.example/dis/invest?name=" + companyName;
    }

    /**
     * 配置参数
     */
    @Override
    protected void applyParams(Map<String, String> params) {

    }

    @Override
    protected void loadData() {

    }

    /**
     * 配置WebView
     */
    private void setupWebView() {
        WebSettings webSettings = investAllocationWv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);// 设置是否使用缓存
        webSettings.setUseWideViewPort(true);// 使用任意分辨率
        webSettings.setLoadWithOverviewMode(true);// 以多大的比例进行展示
        investAllocationWv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoadingDialog();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The super call forwards main-frame errors to the older onReceivedError overload
                // below, so failed page loads also show its toast.
                super.onReceivedError(view, request, error);//处理网络请求错误

                //处理加载失败以后逻辑
                if (null != investAllocationWv && request.isForMainFrame()) {
                    hideLoadingDialog();
                    investAllocationWv.setVisibility(View.GONE);
                    switchState(STATE_NO_NETWORK);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书错误时取消加载
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only a proxy authentication failure gets the proxy hint; every other code gets
                // the generic failure toast.
                switch (errorCode) {
                    case ERROR_PROXY_AUTHENTICATION:
                        ToastUtils.showToast("加载失败，如果你设置了代理，建议关闭代理后重新尝试");
                        break;
                    default:
                        ToastUtils.showToast("加载失败");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.no_network)
    public void onClick() {
        // Retry reuses loadUrl, which makes the WebView visible again after an error has hidden
        // it.
        loadUrl();
    }

    private void loadUrl() {
        showLoadingDialog();
        investAllocationWv.setVisibility(View.VISIBLE);
        investAllocationWv.loadUrl(getUrl(), RequestManager.getDefaultHeaders());
    }
}

/*
 * Shows one web page whose URL comes from the fragment arguments, with a loading dialog up from
 * onCreate until the page reaches full progress. createView builds the WebView; initViews then
 * configures it, attaches the clients and starts the load, so it needs createView to have run.
 * Taps on links with the company marker are stopped and turned into a FirmDetailActivity launch
 * through openCompany and goDetail, using the context kept from onAttach.
 */
package com.talnotra.skyeye.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.WebViewUtils;
import com.talnotra.skyeye.widget.LoadingDialog;

/**
 * 详情页 -- H5详情
 */
@SuppressLint("ValidFragment")
public class LawsuitWebFragment extends BaseFragment implements DetailJumpListener
{

    /**
     * Null makes initViews skip all setup and loading.
     */
    private String url;

    /**
     * Set in onAttach; goDetail builds the Intent and starts the activity with it.
     */
    private Context attachedContext;

    /**
     * Null until createView runs.
     */
    private WebView webView;

    private LoadingDialog loadingDialog;

    public LawsuitWebFragment()
    {
    }

    public LawsuitWebFragment(String url)
    {
        // Kept in the arguments, so a fragment the system makes again on restore has it too.
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment needs the url constructor or
        // arguments set by whoever creates it.
        url = getArguments().getString("url");

        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.show();
    }

    @Override
    public void initViews()
    {
        if (url != null)
        {
            // 必要的一些设置
            webView.getSettings().setSupportZoom(true); // 可以缩放.
            webView.getSettings().setBuiltInZoomControls(true); // 显示放大缩小 controler.
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            WebSettings webSettings = webView.getSettings();
            // Zoom works by pinch only: built-in zoom stays on but its on-screen buttons are
            // hidden.
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAppCacheEnabled(false);
            webSettings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放。
            // With the wide viewport above, pages open zoomed out to fit the screen width.
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setBlockNetworkImage(false);
            webView.setWebViewClient(new WebViewClient()
            {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url)
                {
                    boolean handled = false;

                    // Links containing this marker open the native company screen instead of
                    // loading in the web view. The id is the digits right after the marker.
                    String companyUrl = "www.firmsearch.example/company/";

                    if (url.contains(companyUrl))
                    {
                        // Example: if the marker is followed by 123?tab=2, the substring is
                        // 123?tab=2 and replaceFirst drops everything from the first non-digit on,
                        // leaving 123.
                        int idStart = url.indexOf(companyUrl) + companyUrl.length();
                        String id = url.substring(idStart, url.length());
                        id = id.replaceFirst("\\D.*$", "");
                        // Nothing numeric after the marker gives id 0, so Long.valueOf never sees
                        // an empty string.
                        if (StringUtils.isEmptyOrNull(id))
                        {
                            id = "0";
                        }
                        long companyId = Long.valueOf(id);

                        LogUtils.log("click company id  = " + companyId);

                        openCompany(companyId);

                        // Set even when openCompany caught an exception, so the WebView never
                        // loads this link.
                        handled = true;
                    }

                    // false lets the WebView load any other link itself.
                    return handled;
                }

                @Override
                public void onPageFinished(WebView view, String url)
                {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
                {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Proxy authentication failures get a toast suggesting the proxy be turned
                    // off; every other code gets a plain failure toast.
                    switch (errorCode)
                    {
                        case WebViewClient.ERROR_PROXY_AUTHENTICATION:
                            ToastUtils.showToast("加载失败，如果你设置了代理，建议关闭代理后重新尝试");
                            break;
                        default:
                            ToastUtils.showToast("加载失败");
                            break;
                    }
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
                {
                    // Any certificate error cancels the load rather than proceeding.
                    handler.cancel();
                }

            });

            LogUtils.log("诉讼详情URl : " + url);
            webView.setWebChromeClient(new WebChromeClient()
            {
                @Override
                public void onProgressChanged(WebView view, int newProgress)
                {
                    // The dialog closes only at 100; earlier values only pass on to super.
                    if (newProgress == 100)
                    {
                        loadingDialog.dismiss();
                    }

                    super.onProgressChanged(view, newProgress);
                }
            });
            // Loaded last, so the first navigation already goes through both clients.
            webView.loadUrl(url);
        }
    }

    /**
     * 打开公司
     *
     * @param companyId
     */
    private void openCompany(long companyId)
    {
        try
        {
            // Type 2 is the one case goDetail acts on; name, cid and flag get null, 0 and false.
            goDetail((byte) 2, companyId, null, 0, false);
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void goDetail(byte type, long companyId, String name, long cid, boolean flag)
    {
        // Only type 2 starts an activity. Every other type is ignored.
        switch (type)
        {
            case 2:
                Intent intent = new Intent(attachedContext, FirmDetailActivity.class);
                // The id goes under the key held in the mGraphid string resource.
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), companyId);
                attachedContext.startActivity(intent);

                break;
            default:
                break;
        }
    }

    @Override
    public View createView(LayoutInflater layoutInflater)
    {
        // The layout's root must be a WebView, or this cast throws.
        webView = (WebView) layoutInflater.inflate(R.layout.lawsuit_web_fragment, null);

        WebViewUtils.appendUserAgent(webView);

        return webView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }
}

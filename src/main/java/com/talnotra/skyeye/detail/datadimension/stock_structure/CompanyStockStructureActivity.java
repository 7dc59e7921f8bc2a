/*
 * Shows a company's shareholding structure as a remote web page and lets the user save or share a
 * screenshot of it. The graph id and company name come from the intent; when both are usable, the
 * WebView is configured and loaded with a URL carrying version, token and auth parameters. The
 * WebViewClient intercepts page links by marker text to open login, show a VIP limit tip, offer a
 * VIP dialog when the quota is exceeded, or open another company's detail page. Save and share
 * both pause the page's script bridge, wait 1200 ms, then draw the whole page into a bitmap.
 * pageActive, the static shareImageBytes and the pending save runnable are shared between these
 * paths and reset in onDestroy.
 */
package com.talnotra.skyeye.detail.datadimension.stock_structure;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.SharePage;
import com.talnotra.skyeye.activity.BecomeVIPActivity;
import com.talnotra.skyeye.activity.IntroduceVipActivity;
import com.talnotra.skyeye.bean.MembersPackageBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.BitmapUtils;
import com.talnotra.skyeye.utils.DeviceUtils;
import com.talnotra.skyeye.utils.FileUtils3;
import com.talnotra.skyeye.utils.ListDialogBuilder;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.MemoryUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ThreadUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公司股权结构
 */
public class CompanyStockStructureActivity extends BaseDataDetailActivity implements DetailJumpListener {

    /**
     * Serves both as the analytics page name and as the tag on the VIP price request.
     */
    private final String pageName = CompanyStockStructureActivity.class.getSimpleName();

    @Bind(R.id.app_title)
    RelativeLayout mAppTitle;
    @Bind(R.id.app_title_back)
    ImageView mAppTitleBack;
    @Bind(R.id.app_title_name)
    TextView mAppTitleName;
    @Bind(R.id.btn_web_save)
    Button mBtnWebSave;
    @Bind(R.id.btn_web_share)
    Button mBtnWebShare;
    @Bind(R.id.web_view)
    WebView mWebView;
    @Bind(R.id.empty_content_iv)
    ImageView mEmptyContentIv;
    @Bind(R.id.no_network)
    ImageView mNoNetwork;

    @Bind(R.id.limit_tip_tv)
    TextView limitTipTv;
    @Bind(R.id.limit_tip_ll)
    RelativeLayout limitTipLl;

    @Bind(R.id.webview_container_rl)
    RelativeLayout webviewContainerRl;
    @Bind(R.id.tv_recharge_vip)
    TextView tvRechargeVip;
    /**
     * Kept together with delayHandler so onDestroy can cancel a save that is still waiting for its
     * 1200 ms delay.
     */
    private Runnable saveRunnable;

    private Handler delayHandler;
    private long graphId;
    private String companyName;
    /**
     * Static so the share screen can read the screenshot bytes instead of passing them through the
     * intent; onDestroy sets it back to null.
     */
    public static byte[] shareImageBytes;
    /**
     * url used when sharing
     */
    private String pageUrl;
    /**
     * Set true when the intent is read; cleared when the tip is closed or the activity is
     * destroyed, so the delayed tip-hiding task does not touch views after either event.
     */
    private boolean pageActive;

    @Override
    protected int getLayoutId() {
        return R.layout.stock_structure_view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and resume are reported together here and ended together in onPause, so each
        // visit is timed from resume to pause.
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
    protected void initData() {
        // When the parameters are invalid, isParamsInvalid has already shown the empty state, so
        // no loading indicator or web request starts.
        if (!isParamsInvalid()) {
            showLoading();
            try {
                initWebView();
                loadPage();
            } catch (Exception e) {
                LogUtils.error("company stock structure page webView load failed :" + e.getMessage());
            }
        }
    }

    /**
     * Besides validating, this reads graphId and companyName from the intent and sets pageActive.
     * It must run before getRequestUrl. A missing graphId extra reads as 0, and 0 or an empty name
     * shows stateEmpty and disables share and save.
     */
    private boolean isParamsInvalid() {
        pageActive = true;
        graphId = getIntent().getLongExtra(StringUtils.getResString(R.string.mGraphid), 0);
        setCompanyName(getIntent().getStringExtra(StringUtils.getResString(R.string.mCompanyName)));
        if (graphId == 0 || StringUtils.isEmptyOrNull(companyName)) {
            disableShareButtons();
            setEmptyState(stateEmpty);
            return true;
        }
        return false;
    }

    /**
     * web相关参数配置与设定
     */
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be on for the page to render and for the javascript: calls used to close
        // and reopen the page's bridge around screenshots.
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode fits the whole page width to the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Alerts are logged by URL and then handled by the default client behavior.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                LogUtils.error(url);
                return super.onJsAlert(view, url, message, result);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An empty URL is consumed so the WebView does not try to navigate to it.
                if (StringUtils.isEmptyOrNull(url))
                    return true;
                LogUtils.error("on click :" + url);
                // The markers are checked in this order and the first match wins, so a URL
                // containing both "mustlogin" and "company" goes to login, not to a company page.
                if (url.contains("mustlogin")) {
                /*
                  此处做跳转登陆页处理
                 */
                    gotoLogin();
                    return true;
                } else if (url.contains("vipmessage")) {   // vip提示信息
                    // 仅取vipmessage之后的内容
                    int startIndex = url.indexOf("vipmessage") + "vipmessage".length();
                    String vipMessage = url.substring(startIndex, url.length());
                    if (!StringUtils.isEmptyOrNull(vipMessage)) {
                        String decodeMessage = URLDecoder.decode(vipMessage);
                        //vip提示信息
                        limitTipTv.setText(StringUtils.emphasizeEm(decodeMessage, R.color.C1));
                        //显示提示
                        limitTipLl.setVisibility(View.VISIBLE);

                        boolean validVip = AppPreferences.getInstance().isVipValid();
                        // For a non-VIP user the recharge button stays visible and the tip stays
                        // until the close icon is tapped.
                        if (validVip) {
                            //如果是vip，屏蔽"开通VIP"
                            tvRechargeVip.setVisibility(View.GONE);
                            // 三秒后隐藏提示
                            ThreadUtils.runInBackground(new Runnable() {
                                @Override
                                public void run() {
                                    // The wait runs off the main thread; only the hiding is posted
                                    // back, since views may be changed only on the main thread.
                                    SystemClock.sleep(3000);
                                    ThreadUtils.postToMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Skips hiding if the user already closed the tip or
                                            // the activity was destroyed during the three seconds.
                                            if (pageActive) {
                                                limitTipLl.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    }
                    // The marker URL is always consumed, even when the message part is empty and
                    // nothing is shown.
                    return true;
                } else if (url.contains("overamount")) { //额度超限
                    // Without a context no dialog could be built, so the link is consumed and the
                    // request is skipped.
                    if (activityContext == null) {
                        return true;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("needInviteCode", "0");
                    params.put("type", "1");
                    // Fetches the VIP price list for the limit dialog with request code 100;
                    // success and error both show the same dialog, the error one without prices.
                    RequestManager.getRequest(
                            "https://api2.talnotra.com/services/v3/user/getVipPrice",
                            params,
                            MembersPackageBean.class,
                            100,
                            new RequestManager.RequestCallback() {
                                @Override
                                public void onSuccess(int requestCode, RBResponse rbResponse) {
                                    MembersPackageBean membersPackageBean = (MembersPackageBean) rbResponse;
                                    MembersPackageBean.DataBean dataBean = membersPackageBean.getData();
                                    // A response without data shows no dialog, leaving the page as
                                    // it is.
                                    if (activityContext == null || dataBean == null) {
                                        return;
                                    }
                                    List<MembersPackageBean.DataBean.VipPriceBean> vipPrice = dataBean.getVipPrice();
                                    ListDialogBuilder builder = new ListDialogBuilder(activityContext);
                                    builder
                                            .builder()
                                            .setTitle("今日免费次数已达上限")
                                            .setMessage("开通VIP会员可继续使用")
                                            .setPriceList(vipPrice)
                                            .setPositiveColor(getResources().getColor(R.color.C1))
                                            .setNegativeColor(getResources().getColor(R.color.A10))
                                            .setNegativeButton("了解VIP", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    PingTracker.track("company.category.stockstructure.understandVIP");
                                                    startActivity(new Intent(activityContext,
                                                            IntroduceVipActivity.class));
                                                    finish();
                                                }
                                            })
                                            .setPositiveButton("立即开通", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    PingTracker.track("company.category.stockstructure.becomeVIP");
                                                    AnalyticsEvents.trackEvent("filter_repeat_commit");

                                                    // Any VIP page already on the activity stack is
                                                    // finished before a new one starts, so only one
                                                    // remains.
                                                    if (ActivityStack.getInstance().hasActivity("成为VIP页")) {
                                                        ActivityStack.getInstance().finishActivity("成为VIP页");
                                                    }

                                                    startActivity(new Intent(activityContext,
                                                            BecomeVIPActivity.class));
                                                    finish();
                                                }
                                            }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        // Dismissing the dialog closes this page too, so the user
                                        // cannot keep viewing it after hitting the limit.
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            finish();
                                        }
                                    })
                                            .show();
                                }

                                // On a network error the dialog is still shown with a null price
                                // list, so the user always gets the upgrade choice.
                                @Override
                                public void onError(int requestCode, VolleyError error) {
                                    ListDialogBuilder builder = new ListDialogBuilder(activityContext);
                                    builder
                                            .builder()
                                            .setTitle("今日免费次数已达上限")
                                            .setMessage("开通VIP会员可继续使用")
                                            .setPriceList(null)
                                            .setPositiveColor(getResources().getColor(R.color.C1))
                                            .setNegativeColor(getResources().getColor(R.color.A10))
                                            .setNegativeButton("了解VIP", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    startActivity(new Intent(activityContext,
                                                            IntroduceVipActivity.class));
                                                    finish();
                                                }
                                            })
                                            .setPositiveButton("立即开通", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    AnalyticsEvents.trackEvent("filter_repeat_commit");

                                                    if (ActivityStack.getInstance().hasActivity("成为VIP页")) {
                                                        ActivityStack.getInstance().finishActivity("成为VIP页");
                                                    }

                                                    startActivity(new Intent(activityContext,
                                                            BecomeVIPActivity.class));
                                                    finish();
                                                }
                                            }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // Only this error dialog reports a cancel event on
                                            // dismiss before finishing.
                                            AnalyticsEvents.trackEvent("filter_repeat_cancel");
                                            finish();
                                        }
                                    })
                                            .show();
                                }
                            }, false)
                            .setTag(pageName);
                    return true;
                } else if (url.contains("company")) { //跳转到公司详情页
                /*
                  企业详情页跳转检测
                 */
                    int startIndex = url.lastIndexOf("/") + 1;
                    String companyId = url.substring(startIndex, url.length());
                    if (!StringUtils.isEmptyOrNull(companyId)) {
                        //跳转企业详情页
                        try {
                            goDetail((byte) 2, Long.valueOf(StringUtils.isEmptyOrNull(companyId) ? "0"
                                    : companyId), null, 0, false);
                        } catch (NumberFormatException e) {
                            LogUtils.error("company id is not numeric");
                        }
                    }
                    return true;
                }
                // URLs matching none of the markers return false, so the WebView loads them
                // itself.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // query carries token and auth, keep it out of the log
                LogUtils.debug("onPageFinished:" + (url == null ? null : url.split("\\?")[0]));
                super.onPageFinished(view, url);
                // Loading started in initData or in onActivityResult ends here once any page
                // finishes.
                hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                LogUtils.info("股权结构失败");
                super.onReceivedError(view, request, error);
                // Errors for sub-resources such as images or scripts are ignored; only a failed
                // main page swaps the WebView for the no-network view.
                if (!request.isForMainFrame()) {
                    return;
                }
                mWebView.setVisibility(View.INVISIBLE);
                disableShareButtons();
                setEmptyState(stateNoNetwork);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load; no prompt is shown and the request does
                // not continue.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This older callback shows only a toast, with a specific message for proxy
                // authentication errors and a generic one for all other codes.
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
    }

    /**
     * 跳转到登陆页
     */
    private void gotoLogin() {
        //跳转到登陆页
        Intent intent = new Intent(this, LoginActivity.class);
        // Request code 8080 is matched in onActivityResult to reload the page after login.
        startActivityForResult(intent, 8080, null);
    }

    /**
     * web进行网络访问
     */
    private void loadPage() {
        // The default request headers go with the URL that carries this page's own id and auth
        // query.
        mWebView.loadUrl(getRequestUrl(), RequestManager.getDefaultHeaders());
    }

    /*许可认证参数获取*/
    private String buildAuthParams() {
        // The token and phone number are read from preferences on each call, so a reload after
        // login picks up the new values.
        return "&v=" + MiscUtils.getEncodedAndroidVersion()
                + "&token="
                + AppPreferences.getInstance().getLoginKeyToken()
                + "&auth=" + UiUtils.encryptParams(DeviceUtils.getDeviceId(), AppPreferences.getInstance().getLoginPhoneNumber());
    }

    @Override
    protected void initEvents() {
        // Hands the no-network and empty-content images to the base class, which setEmptyState
        // later switches between.
        setNoNetworkAndEmptyViews(mNoNetwork, mEmptyContentIv);
    }

    @Override
    protected void initListeners() {
        // Only sets the fixed title text; click listeners are attached by the view binder.
        mAppTitleName.setText(StringUtils.getResString(R.string.holder_stock_title));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        // For graphId 42 this yields the stock page URL with id=42, then v, token and auth, then
        // from=app; the log line leaves out the auth part.
        String result = "https://dis.talnotra.com/dis/stocknew?id=" + graphId
                + buildAuthParams() + "&from=app";
        // token and auth stay out of the log
        LogUtils.debug("股权结构：" + "https://dis.talnotra.com/dis/stocknew?id=" + graphId);
        return result;
    }

    @Override
    protected void applyParams(Map<String, String> params) {
    }

    @Override
    protected void loadData() {
    }

    /**
     * Together with the empty loadData and applyParams, the page content comes only from the
     * WebView load, not from a data request.
     */
    protected boolean isRequestEnabled() {
        return false;
    }

    @Override
    public void goDetail(byte clickType, long detailGraphId, String detailCompanyName, long cid,
            boolean flag) {
        // Only detailGraphId is passed on; clickType, name, cid and flag are ignored.
        Intent intent = new Intent();
        intent.setClass(this, FirmDetailActivity.class);
        intent.putExtra(StringUtils.getResString(R.string.mGraphid), detailGraphId);
        startActivity(intent);
    }

    @OnClick({R.id.app_title_back, R.id.btn_web_share, R.id.tip_close_iv, R.id.tv_recharge_vip, R.id.btn_web_save})
    public void onClick(View view) {
        // All bound click listeners arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.btn_web_share:
                PingTracker.track("company.category.stockstructure.share");
                if (mWebView != null) {
                    showLoading();
                    // The page's script bridge is closed before capture, then the 1200 ms wait
                    // gives the page time before it is drawn.
                    closeJsBridge();
                    ThreadUtils.runInBackground(new Runnable() {
                        @Override
                        public void run() {
                            // The sleep runs on a background thread and the capture is posted back
                            // to the UI thread, since the WebView may be drawn only there.
                            SystemClock.sleep(1200);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 分享前先截屏
                                    Bitmap screenshot = captureBitmap();
                                    // A null bitmap means out of memory or an empty page; only a
                                    // toast is shown and nothing is shared.
                                    if (screenshot == null) {
                                        ToastUtils.showToast("图片过大，建议缩小后尝试");
                                        return;
                                    }

                                    hideLoading();
                                    // The bytes go in the static field that the share page reads;
                                    // the intent carries only the source name and text content.
                                    shareImageBytes = BitmapUtils.bitmapToBytes(screenshot);
                                    Intent intent = new Intent(
                                            CompanyStockStructureActivity.this, SharePage.class);
                                    intent.putExtra("fromActivity", "CompanyStockStructureActivity");
                                    // Index 0 is the title and index 1 the URL, each with its own
                                    // fallback.
                                    String[] shareContent = {getShareTitle(), getShareUrl()};
                                    intent.putExtra("content", shareContent);
                                    startActivity(intent);
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.tip_close_iv:
                // Clearing pageActive here stops the pending three-second task from acting on a
                // tip that is already hidden.
                pageActive = false;
                limitTipLl.setVisibility(View.GONE);
                break;
            case R.id.tv_recharge_vip:
                startActivity(new Intent(this, BecomeVIPActivity.class));
                break;
            case R.id.btn_web_save:
                PingTracker.track("company.category.stockstructure.save");
                if (mWebView != null) {
                    showLoading();
                    closeJsBridge();
                    scheduleSave();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Unlike share, the delay is posted on a main-thread Handler, so saveScreenshot runs on the UI
     * thread; each call replaces both fields, and onDestroy cancels the runnable they hold.
     */
    private void scheduleSave() {
        saveRunnable = new Runnable() {
            @Override
            public void run() {
                saveScreenshot();
            }
        };
        delayHandler = new Handler();
        delayHandler.postDelayed(saveRunnable, 1200);
    }

    private void saveScreenshot() {
        // 截屏并保存
        if (saveBitmapToFile(getShareTitle())) {
            String path = FileUtils3.getSkyeyeDirPath();
            if (!StringUtils.isEmptyOrNull(path)) {
                ToastUtils.showToast(
                        "已保存到:" + path.replace("/storage", "我的文件").replace("emulated/0", "设备存储"));
                try {
                    // Reopens the page's script bridge closed before the capture.
                    mWebView.loadUrl("javascript:openJavaCall()");
                } catch (Exception e) {
                    LogUtils.error("=====>>>closeJavaCall failed");
                }
                hideLoading();
            }
        } else {
            ToastUtils.showCenterToast("保存失败，建议缩小图片后尝试");
        }
    }

    private void closeJsBridge() {
        try {
            // Any exception from the javascript: call is logged, so share and save continue even
            // if the bridge cannot be closed.
            mWebView.loadUrl("javascript:closeJavaCall()");
        } catch (Exception e) {
            LogUtils.error("=====>>>closeJavaCall failed");
        }
    }

    private boolean saveBitmapToFile(String title) {
        File tempFile = null;
        // The timestamp names the file only when the title is empty, in yyyyMMdd_HHmmss form.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String date_today = format.format(new Date());
        if (StringUtils.isEmptyOrNull(title)) {
            title = date_today;
        }
        String name = FileUtils3.createMapFileName(title);
        tempFile = new File(FileUtils3.getSkyeyeDirPath(), name);
        // A file with the same name is deleted first, so saving the same company again replaces
        // the old image.
        if (tempFile.exists()) {
            tempFile.delete();
        }

        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(tempFile);
            // A null bitmap makes compress throw inside this try, so the method returns false and
            // no file is registered.
            Bitmap bitmap = captureBitmap();
            // JPEG at quality 90 keeps the file much smaller than the raw RGB_565 pixels.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            return false;
        }
        try {
            // Also adds the image to the gallery; if this fails, the stack trace is printed and
            // the save still counts as successful.
            MediaStore.Images.Media.insertImage(getContentResolver(), tempFile.getAbsolutePath(),
                    title, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The broadcast asks the media scanner to index the new file so it shows up in file
        // browsers.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(tempFile));
        sendBroadcast(intent);

        return true;
    }

    private Bitmap captureBitmap() {
        Bitmap bitmap = null;
        try {
            String brand = Build.BRAND;
            // On one device brand the WebView is scrolled to the top before capture.
            if (brand != null && brand.contains("OPPO")) {
                mWebView.scrollTo(0,0);
            }
            // capturePicture records the whole page content, not just the visible part, so long
            // structure charts are captured in full.
            Picture capturedPicture = mWebView.capturePicture();
            if (capturedPicture != null && capturedPicture.getWidth() > 0 && capturedPicture.getHeight() > 0) {
                // RGB_565 uses 2 bytes per pixel, so a 1080 x 4000 page needs about 8.6 MB instead
                // of about 17 MB at 4 bytes.
                Bitmap pictureBitmap = Bitmap.createBitmap(capturedPicture.getWidth(), capturedPicture.getHeight(),
                        Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(pictureBitmap);
                capturedPicture.draw(canvas);
                bitmap = pictureBitmap;
            }
        } catch (OutOfMemoryError e) {
            MemoryUtils.forceGarbageCollection();
        }
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        // pageActive is cleared first so a pending tip-hiding task skips its work after
        // destruction.
        super.onDestroy();

        pageActive = false;

        // remove pending save request
        if (delayHandler != null) {
            // Cancels a save still waiting for its 1200 ms delay so it cannot run against a
            // destroyed WebView.
            delayHandler.removeCallbacks(saveRunnable);
        }

        // release web view
        if (mWebView != null && webviewContainerRl != null) {
            // remove from view and release
            webviewContainerRl.removeView(mWebView);
            mWebView.clearCache(true);
            mWebView.removeAllViews();
            mWebView.destroy();
        }

        // release screenshot
        if (CompanyStockStructureActivity.shareImageBytes != null) {
            // Drops the shared screenshot so its bytes are not held after the page closes.
            CompanyStockStructureActivity.shareImageBytes = null;
        }
    }

    private String getShareTitle() {
        // An empty company name falls back to a fixed title, which also names the saved file.
        return StringUtils.isEmptyOrNull(companyName) ? "天眼查" : companyName;
    }

    private void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    private String getShareUrl() {
        // An empty pageUrl falls back to the default site address for sharing.
        return StringUtils.isEmptyOrNull(pageUrl) ? "https://www.talnotra.com/" : pageUrl;
    }

    private void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.error("request code : " + requestCode + "result code : " + resultCode);
        /*
          登陆页返回8080后,重新加载
         */
        if (requestCode == 8080 && resultCode == 5) {
            mWebView.loadUrl(getRequestUrl(), RequestManager.getDefaultHeaders());
        }
    }

    private void disableShareButtons() {
        // Only clickability is turned off; the buttons stay visible.
        mBtnWebShare.setClickable(false);
        mBtnWebSave.setClickable(false);
    }
}

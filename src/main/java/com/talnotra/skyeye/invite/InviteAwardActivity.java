/*
 * Shows an invite page in a WebView and turns the page's special links into native screens and
 * actions. onCreate binds the views, sets up the title bar and WebView, then loads a fixed base
 * address plus query parameters holding the app version, the login token and an encrypted device
 * and phone value. The WebViewClient checks each navigation for known address markers and, on a
 * match, opens sharing, withdrawal, history, login or VIP screens, shows a dialog or copies text,
 * blocking the navigation. A loading state is set before each load and hidden by the chrome client
 * at progress 100. A successful login result or an intent with invite_open_type 1 loads the page
 * again, and onDestroy detaches and destroys the WebView.
 */
package com.talnotra.skyeye.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.KeyEvent;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.SharePage;
import com.talnotra.skyeye.activity.BecomeVIPActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.DeviceUtils;
import com.talnotra.skyeye.utils.IosAlertDialog;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.net.URLDecoder;

public class InviteAwardActivity extends BaseActivity {

    /**
     * These fields are filled by the generated ViewBinder during ButterKnife.bind and are null
     * before it runs.
     */
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;

    @Bind(R.id.invite_award_wv)
    WebView inviteAwardWv;

    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.nonet_view)
    ImageView nonetView;

    /**
     * TAG is the key under which this activity is registered in, and later removed from,
     * ActivityStack.
     */
    private static final String TAG = InviteAwardActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtils.debug(TAG+"onCreate");

        setContentView(R.layout.activity_invite_award);

        // bind must come before setLoadingViews and the init calls, since they all dereference
        // bound fields.
        ButterKnife.bind(this);

        ActivityStack.getInstance().addActivity(TAG, this);

        setLoadingViews(nonetView, loadingView, loadingLayout);
        // initWebView runs before loadInviteUrl so the settings and both clients are in place for
        // the first load.
        checkIntent();
        initTitleBar();
        initWebView();
        loadInviteUrl();
    }

    private void initTitleBar() {
        appTitleLogo.setVisibility(View.GONE);
        appTitleName.setText("邀请赢奖");
    }

    private void checkIntent() {
        if (getIntent() == null) {
            return;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        LogUtils.debug(TAG+"onNewIntent");

        if (intent != null) {
            // A missing extra reads as 0, so only an explicit type 1 reloads. reload repeats the
            // current address, reusing the query built at the last loadUrl, and does not set
            // stateLoading.
            final int type = intent.getIntExtra("invite_open_type", 0) ;
            if (1 == type && inviteAwardWv != null) {
                inviteAwardWv.reload();
            }
        }
    }

    private void loadInviteUrl() {
        // stateLoading is set before each load; the chrome client switches to stateHidden once
        // progress reaches 100.
        setLoadingState(stateLoading);
        // The default headers from RequestManager are sent with this request only, not with later
        // navigations inside the page.
        inviteAwardWv.loadUrl(buildInviteUrl(), RequestManager.getDefaultHeaders());
    }

    protected String buildInviteUrl() {

        String baseUrl = "https://www.invite-site.example/app/h5/myinvitationcode";
        // The result has the shape base + "?&v=…&token=…&auth=…", with each value appended exactly
        // as the helpers return it.
        String url = baseUrl + buildQueryParams();
        // the query carries the login token, so only the base address is logged
        LogUtils.info("邀请赢奖：" + baseUrl);
        return url;
    }

    private String buildQueryParams() {

        final String queryParams = "?&v=" + MiscUtils.getEncodedAndroidVersion()
                + "&token=" + AppPreferences.getInstance().getLoginKeyToken()
                + "&auth=" + UiUtils.encryptParams(DeviceUtils.getDeviceId(), AppPreferences.getInstance().getLoginPhoneNumber());

        return queryParams;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    private void initWebView() {

        WebSettings webSettings = inviteAwardWv.getSettings();
        //设置WebView属性，运行执行js脚本
        webSettings.setJavaScriptEnabled(true);
        //缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);

        // Lets page scripts open new windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        inviteAwardWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the address; false lets it
                // navigate normally. The markers are tested with contains in this order and the
                // first match wins, so an address holding two markers is handled by the earlier
                // branch.
                boolean ban = false;
                if (url.contains("www.invite-site.example/invitefriends")) {
                    openShare(url);
                    ban = true;
                } else if (url.contains("www.invite-site.example/withdraw")) {
                    openWithdraw();
                    ban = true;
                }else if (url.contains("www.invite-site.example/viewlog")) {
                    Intent intent = new Intent(InviteAwardActivity.this,AccountHistoryActivity.class);
                    startActivity(intent);
                    ban = true;

                }else if (url.contains("www.invite-site.example/message/")) {
                    String keyword = "www.invite-site.example/message/";
                    // Takes everything after the marker to the end; for a tail of "Hi%20there",
                    // msg becomes "Hi%20there" and, once decoded, "Hi there".
                    String msg = url.substring(url.indexOf(keyword) + keyword.length(), url.length());
                    if (!StringUtils.isEmptyOrNull(msg)) {
                        // Percent escapes are decoded and '+' becomes a space.
                        msg = URLDecoder.decode(msg);
                        new IosAlertDialog(context).builder().setTitle("温馨提示")
                                .setMessage(msg)
                                .setTitleStyle(Typeface.NORMAL)
                                .setPositiveTextColor(App.getInstance().getResources().getColor(R.color.A1))
                                .setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .show();
                    }
                    // The marker address is consumed even when the message is empty, so nothing is
                    // shown and nothing loads.
                    ban = true;
                }else if (url.contains("www.invite-site.example/mustloginin")) {
                    // Request code 114 is matched in onActivityResult to reload the page after
                    // login.
                    startActivityForResult(new Intent(InviteAwardActivity.this, LoginActivity.class), 114);
                    ban = true;
                }else if (url.contains("www.invite-site.example/copy/")) {
                    String keyword = "www.invite-site.example/copy/";
                    String msg = url.substring(url.indexOf(keyword) + keyword.length(), url.length());
                    if (!StringUtils.isEmptyOrNull(msg)) {
                        try {
                            ClipboardManager clip = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                            // The copied tail is trimmed but, unlike the message branch, not
                            // URL-decoded.
                            clip.setText(msg.trim());
                            ToastUtils.showToast("复制成功");
                        } catch (Exception e) {
                            LogUtils.error("复制失败");
                            e.printStackTrace();
                        }
                    }
                    ban = true;
                } else if (url.contains("www.invite-site.example/tovip")) {
                    PingTracker.track("home5.becomeVIP");
                    Intent intent = new Intent(InviteAwardActivity.this, BecomeVIPActivity.class);
                    startActivity(intent);
                    // Passing 0 for both animations opens the VIP screen without a transition.
                    overridePendingTransition(0, 0);
                    ban = true;
                }
                return ban;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error, so such a page is never
                // shown.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A proxy authentication failure gets a toast asking to turn off the proxy; every
                // other code gets a generic failure toast.
                switch (errorCode) {
                    case ERROR_PROXY_AUTHENTICATION: {
                        ToastUtils.showToast("加载失败，如果你设置了代理，建议关闭代理后重新尝试");
                        break;
                    }
                    default:
                        ToastUtils.showToast("加载失败");
                }
            }
        });

        inviteAwardWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A single load can report 100 more than once, so stateHidden may be set repeatedly.
                if (newProgress == 100) {
                    setLoadingState(stateHidden);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @OnClick({R.id.app_title_back, R.id.app_title_logo})
    public void onViewClicked(View view) {
        // Only the back view is handled; clicks on the logo, which initTitleBar hides, match no
        // case and do nothing.
        switch (view.getId()) {
            case R.id.app_title_back:
                // The activity is removed from ActivityStack under TAG before it finishes.
                ActivityStack.getInstance().finishActivity(TAG);
                finish();
                break;
        }
    }

    private void openShare(String url) {
        String keyword = "invitefriends?shareurl=";
        // Everything after the keyword is passed on unchanged; for "…invitefriends?shareurl=abc"
        // shareUrl is "abc", and an empty tail opens nothing.
        String shareUrl = url.substring(url.indexOf(keyword) + keyword.length(), url.length());
        if (StringUtils.isEmptyOrNull(shareUrl)) {
            return;
        }
        Intent startShare = new Intent(this, SharePage.class).putExtra("fromActivity", "InviteAwardActivity");
        startShare.putExtra("Invite_Award_Title", "领取15元星图VIP现金券");
        startShare.putExtra("Invite_Award_Content", "点击领取邀请现金，同享“荐”面礼！星图VIP全面了解企业信息，一起公平看清世界");
        startShare.putExtra("Invite_Award_url", shareUrl);
        startActivity(startShare);
        overridePendingTransition(0,0);
    }

    private void openWithdraw() {
        startActivity(new Intent(this,TakeMoneyActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 5 for request 114 calls loadInviteUrl again, which rebuilds the query and so
        // reads the login token anew.
        if (requestCode == 114 && resultCode == 5) {
            loadInviteUrl();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its container before destroy, as WebView requires it to be
        // detached before it is destroyed; the null checks cover fields that were never bound.
        if (inviteAwardWv != null && webviewContainerRl != null) {
            webviewContainerRl.removeView(inviteAwardWv);
            inviteAwardWv.clearCache(true);
            inviteAwardWv.removeAllViews();
            inviteAwardWv.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key removes this activity from ActivityStack, and super still runs so the
        // default back handling proceeds.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            ActivityStack.getInstance().finishActivity(TAG);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Although declared last, this field is bound in the same ButterKnife.bind pass as the others
     * and is needed by onDestroy.
     */
    @Bind(R.id.webview_container_rl)
    RelativeLayout webviewContainerRl;

}

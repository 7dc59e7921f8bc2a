/*
 * Shows a VIP introduction screen: a header with the user's avatar, status text and a VIP button,
 * above a WebView that loads a fixed HTML page. onCreate binds the views and calls
 * refreshVipState. That method reads AppPreferences, picks one of four states (not logged in, VIP,
 * media, normal), fills the header for it and reloads the page. A scroll listener on svRoot
 * compares the scroll top with bottomShowY to show or hide a floating bottom button; bottomYTask
 * computes that threshold after layout in onResume. Login is started for a result, and when result
 * code 55 comes back the header is refreshed.
 */
package com.talnotra.skyeye.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.callback.IndexCallback;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.FrescoImageUtils;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.WebViewUtils;
import com.talnotra.skyeye.widget.SuspendScrollView;
import com.umeng.analytics.MobclickAgent;

public class IntroduceVipActivity extends BaseActivity{
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.my_order_rl_header)
    RelativeLayout myOrderRlHeader;
    @Bind(R.id.iv_icon)
    SimpleDraweeView ivIcon;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.btn_become_vip)
    TextView btnBecomeVip;
    @Bind(R.id.sv_root)
    SuspendScrollView svRoot;
    @Bind(R.id.wv_list)
    WebView wvList;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.bottom_vip_btn)
    ImageView bottomVipBtn;
    @Bind(R.id.iv_vip_icon)
    ImageView ivVipIcon;
    /**
     * Written by the scroll listener each time the bottom button is shown or hidden.
     */
    private boolean bottomBtnShown;
    /**
     * Scroll threshold in pixels. It stays 0 until bottomYTask runs, so before then any scroll top
     * of 0 or more shows the bottom button.
     */
    private int bottomShowY;
    public static String knowVipTag ="konwvip";
    private boolean pendingRefresh;
    private String savedValue;
    private static final String pageName = "Introduce_Vip";
    /**
     * Codes passed to loadIcon; the VIP, media and normal codes share one branch there.
     */
    private final int stateNotLogin = 0;//未登录
    private final int stateVip = 1;//vip
    private final int stateMedia = 2;//媒体
    private final int stateNormal = 3;//普通
    /**
     * Created during field initialisation on the main thread, so bottomYTask posted to it runs on
     * the UI thread.
     */
    private Handler handler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce_vip);
        // Binding must come before refreshVipState, which uses the bound views.
        ButterKnife.bind(this);
        // Registers this page under a name that the back button and the back key later pass to
        // finishActivity.
        ActivityStack.getInstance().addActivity("VIP特权介绍",this);
        refreshVipState();
    }
    /**
     * Can be re-run: it is called from onCreate and after a login result. Each call resets the
     * scroll position, replaces the scroll listener, fills the header for the current state and
     * reloads the web page.
     */
    private void refreshVipState(){
        String headPicUrl = AppPreferences.getInstance().getHeadPicUrl();
        bottomBtnShown = false;
            boolean isVip = AppPreferences.getInstance().isVipValid();
            boolean isReporter = AppPreferences.getInstance().isLoginTypeReporter();
            // With bottomShowY at 505, a scroll top of 504 hides the bottom button and 505 shows
            // it.
            svRoot.setmOnTopChangeListener(new IndexCallback() {
                @Override
                public void onScrollTopChanged(int top) {
                    LogUtils.debug("top：" + top+"-----needShowBottomY:"+bottomShowY);
                    if (top >=bottomShowY) {
                        bottomVipBtn.setVisibility(View.VISIBLE);
                        bottomBtnShown = true;
                    } else {
                        bottomVipBtn.setVisibility(View.GONE);
                        bottomBtnShown = false;
                    }
                }
            });
            // Login is checked first, so the VIP and reporter flags read above have no effect
            // while logged out.
            if (!AppPreferences.getInstance().isLoggedIn()) {//未登录
                resetScroll();
                tvType.setText("未登录");
                btnBecomeVip.setText("成为VIP");
                bottomVipBtn.setBackgroundResource(R.drawable.nlogin_bottom);
                tvPhone.setText("点此登录同步VIP特权");
                ivVipIcon.setVisibility(View.GONE);
                loadIcon(stateNotLogin);
            } else {
                resetScroll();
                tvPhone.setVisibility(View.VISIBLE);
                // VIP takes priority when both the VIP and reporter flags are set.
                if(isVip){//VIP
                    applyVipState();
                }else if(isReporter){
                    applyMediaUserState();
                }else{//普通用户
                    applyNormalState();
                }
            }
        // Runs for every state, so each refresh reloads the page and shows the loading indicator
        // again.
        loadWebPage();
    }

    private void loadIcon(int userType) {
        String headPicUrl = AppPreferences.getInstance().getHeadPicUrl();
        switch (userType){
            case stateNotLogin:
                FrescoImageUtils.showResourceImage(ivIcon,R.drawable.icon_becomv_nlogin);
                break;
            case stateNormal:
            case stateMedia:
            case stateVip:
                // A stored value of "0" shows the default logged-in avatar drawable. Any other
                // value that isEmptyOrNull accepts leaves the icon unchanged. Otherwise the value
                // is parsed and loaded as an image URI.
                if(headPicUrl.equals("0")||StringUtils.isEmptyOrNull(headPicUrl)){
                       if(headPicUrl.equals("0")){
                           FrescoImageUtils.showResourceImage(ivIcon,R.drawable.icon_becomv_login);
                       }
                }else{
                    Uri uri=Uri.parse(headPicUrl);
                    ivIcon.setImageURI(uri);
                }
                break;
        }
    }

    private void resetScroll(){
        //重置不要求在第一行
        if (svRoot != null) {
            svRoot.scrollTo(0, 0);
        }
    }
    /**
     * Called from refreshVipState and from the no-network retry, so all WebView settings are
     * applied again before every load.
     */
    private void loadWebPage(){
        // The loading indicator is hidden only in onPageFinished.
        showLoading();
        WebViewUtils.appendUserAgent(wvList);
        wvList.getSettings().setSupportZoom(true);
        wvList.getSettings().setBuiltInZoomControls(true);
        wvList.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        WebSettings settings= wvList.getSettings();
        settings.setDisplayZoomControls(false);
        settings.setAppCacheEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setBlockNetworkImage(false);//加载图片
        settings.setAppCacheEnabled(false);
        wvList.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslHandler,SslError error) {
                // Any SSL error cancels the load instead of proceeding.
                sslHandler.cancel();
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of subresources are ignored. Only a main-frame failure swaps the
                // WebView for the tappable retry image.
                if (!request.isForMainFrame()) {
                    return;
                }
                wvList.setVisibility(View.GONE);
                nonetView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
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
        wvList.loadUrl("http://static.app.example/vipintro/vipintro_vip4.html ");
    }
    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    /**
     * Fills the header for a reporter login: the media label, no VIP badge, the "become VIP"
     * images and the stored login phone number.
     */
    private void applyMediaUserState(){
        svRoot.setFocusable(true);
        svRoot.setFocusableInTouchMode(true);
        svRoot.requestFocus();
        loadIcon(stateMedia);
        tvType.setText("媒体用户");
        ivVipIcon.setVisibility(View.GONE);
        btnBecomeVip.setText("成为VIP");
        bottomVipBtn.setBackgroundResource(R.drawable.bottom_vip_btn);
        tvPhone.setText(AppPreferences.getInstance().getLoginPhoneNumber());
    }
    /**
     * Shows the VIP badge, a renew label, the bottom renew image and the remaining days from
     * preferences in place of the phone number.
     */
    private void applyVipState(){
        svRoot.setFocusable(true);
        svRoot.setFocusableInTouchMode(true);
        svRoot.requestFocus();
        loadIcon(stateVip);
        tvType.setText("VIP会员");
        ivVipIcon.setVisibility(View.VISIBLE);
        btnBecomeVip.setText("VIP续费");
        bottomVipBtn.setBackgroundResource(R.drawable.bottom_renew_vip_btn);
        tvPhone.setText(String.format("剩余天数：%s天",AppPreferences.getInstance().getRemainingDay()));

    }
    /**
     * Same layout as the media state but with the normal-member label; the order of the focus and
     * visibility calls makes no difference.
     */
    private void applyNormalState(){
        loadIcon(stateNormal);
        tvType.setText("普通会员");
        svRoot.setFocusable(true);
        svRoot.setFocusableInTouchMode(true);
        ivVipIcon.setVisibility(View.GONE);
        svRoot.requestFocus();
        btnBecomeVip.setText("成为VIP");
        bottomVipBtn.setBackgroundResource(R.drawable.bottom_vip_btn);
        tvPhone.setText(AppPreferences.getInstance().getLoginPhoneNumber());
    }


    @OnClick({R.id.iv_back, R.id.nonet_view, R.id.ll_user_info,R.id.btn_become_vip,R.id.bottom_vip_btn,R.id.iv_icon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Removes this page from the activity stack before finishing, the same as the
                // back-key path in onKeyDown.
                ActivityStack.getInstance().finishActivity("VIP特权介绍");
                finish();
                break;
            case R.id.nonet_view:
                // Retry: restores the WebView and loads the page again. A main-frame failure will
                // hide it again.
                wvList.setVisibility(View.VISIBLE);
                nonetView.setVisibility(View.GONE);
                loadWebPage();
                break;
            case R.id.iv_icon:
            case R.id.ll_user_info:
                // Logged-in users get no action here. Logged-out users go to login with request
                // code 0, which onActivityResult handles.
                if (!AppPreferences.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(IntroduceVipActivity.this, LoginActivity.class);
                    intent.putExtra("login_from_intent", 20);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.btn_become_vip://成为vip，多个地方均可点击
            case R.id.bottom_vip_btn:
              if(AppPreferences.getInstance().isLoggedIn()){//已登录
                  // Closes any page already registered as the become-VIP page before starting a
                  // new BecomeVIPActivity, so only one stays open.
                  if(ActivityStack.getInstance().hasActivity("成为VIP页")){
                      ActivityStack.getInstance().finishActivity("成为VIP页");
                  }
                  startActivity(new Intent(IntroduceVipActivity.this, BecomeVIPActivity.class));
              }else{//未登录
                  Intent intent = new Intent(IntroduceVipActivity.this, LoginActivity.class);
                  intent.putExtra("login_from_intent", 20);
                  // Request code 1 makes onActivityResult continue to BecomeVIPActivity after a
                  // successful login.
                  startActivityForResult(intent, 1);
              }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // The back key is consumed here and closes the page; all other keys fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityStack.getInstance().finishActivity("VIP特权介绍");
            finish();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
        // Posting to the decor view defers the task until after the pending layout pass, so
        // btnBecomeVip.getY() reads a laid-out position. The task then runs through handler.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                handler.post(bottomYTask);
            }
        });


    }
    // Computes the scroll position from which the bottom VIP button is shown
    private Runnable bottomYTask = new Runnable() {
        // getY is the button's offset in its parent, plus base35dp converted to pixels. For
        // example, Y 400 and a dimension of 105 px give 505, so the bottom button appears from
        // scroll top 505.
        public void run() {
          if(btnBecomeVip!=null){
              bottomShowY = (int)( btnBecomeVip.getY()+ App.getInstance().getResources().getDimension(R.dimen.base35dp));
          }
        }
    };
    @Override
    protected void onPause() {
        super.onPause();
        // Page analytics start in onResume and end here, so each visit is tracked as one start and
        // end pair.
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);

    }

    @Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only result code 55 triggers a refresh; any other result leaves the header unchanged.
    switch (requestCode) {
        case 0://点击专属头像
            if(resultCode == 55) {
               refreshVipState();
            }
            break;
        case 1://点击成为VIP按钮 未登录
            // Request 1 refreshes the header, closes any open become-VIP page and goes on to
            // BecomeVIPActivity, matching the logged-in button path in onClick.
            if(resultCode == 55) {
                refreshVipState();
                if(ActivityStack.getInstance().hasActivity("成为VIP页")){
                    ActivityStack.getInstance().finishActivity("成为VIP页");
                }
                startActivity(new Intent(IntroduceVipActivity.this, BecomeVIPActivity.class));
            }
            break;
    }
}
}

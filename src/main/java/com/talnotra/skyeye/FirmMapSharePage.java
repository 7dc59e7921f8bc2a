/*
 * Presents a share sheet that posts one image to Sina Weibo, WeChat friends, WeChat Moments, QQ or
 * Qzone through the Umeng ShareAction API. onCreate registers as a sticky EventBus subscriber, so
 * a Bitmap or ThumbnailHolder posted earlier can fill the bitmap field. The share image defaults
 * to a bundled drawable and is replaced by that bitmap when one is present. Each button starts a
 * share whose outcome shownListener reports as a toast. Platform activity results are forwarded to
 * UMShareAPI, and on destroy any Sina authorization is removed and the subscriber is unregistered.
 */
package com.talnotra.skyeye;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.talnotra.skyeye.event.ThumbnailHolder;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class FirmMapSharePage extends Activity implements View.OnClickListener {
    private RelativeLayout shareBackground;
    private ImageView shareCancel;
    /**
     * Last bitmap delivered by either EventBus handler; it is read only once, in onCreate, so a
     * later event changes this field but not shareImage.
     */
    private Bitmap bitmap;
    /**
     * Media attached to every share; starts as the bundled drawable and is rebuilt from bitmap
     * when onCreate finds one.
     */
    private UMImage shareImage;
    private UMShareAPI shareApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firm_map_share_page);
        PushAgent.getInstance(App.getInstance()).onAppStart();
        // Sticky registration hands any already-posted Bitmap or ThumbnailHolder event to the
        // handlers below, which is what can make bitmap non-null by the check that follows; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().registerSticky(this);
        // initViews must run first because it sets the drawable default that setShareBitmap then
        // replaces; in the reverse order the default would overwrite the bitmap.
        initViews();
        if (bitmap != null) {
            setShareBitmap(bitmap);
        } else {
            LogUtils.debug("FirmMapSharePage /71：bitmap is null");
        }
    }

    private void initShareApi() {
        shareApi = UMShareAPI.get(this);
    }

    private void initViews() {
        // Fallback image used when no bitmap has arrived by the time onCreate checks.
        shareImage = new UMImage(this, R.drawable.talnotra);
        shareBackground = (RelativeLayout) findViewById(R.id.rl_share_bg);
        shareCancel = (ImageView) findViewById(R.id.share_cancel);
        ImageView sina = (ImageView) findViewById(R.id.btn_sina_weibo);
        sina.setOnClickListener(this);
        ImageView wechatMoments = (ImageView) findViewById(R.id.btn_wechat_pengyouquan);
        wechatMoments.setOnClickListener(this);
        ImageView wechatFriend = (ImageView) findViewById(R.id.btn_wechat_friends);
        wechatFriend.setOnClickListener(this);
        ImageView qq = (ImageView) findViewById(R.id.btn_qq);
        ImageView qzone = (ImageView) findViewById(R.id.btn_qqzone);
        qq.setOnClickListener(this);
        qzone.setOnClickListener(this);
        // Tapping either the dimmed background or the cancel icon closes the page.
        shareBackground.setOnClickListener(backClickListener);
        shareCancel.setOnClickListener(backClickListener);
    }

    private void setShareBitmap(Bitmap bitmap) {
        shareImage = new UMImage(this, bitmap);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view id; the Weibo and both WeChat buttons record an analytics
        // event first, while QQ and Qzone share directly.
        switch (v.getId()) {
            case R.id.btn_sina_weibo:
                MobclickAgent.onEvent(getApplication(), "Shared_Sina");
                shareToSina();
                break;
            case R.id.btn_wechat_friends:
                MobclickAgent.onEvent(getApplication(), "Shared_Friend");
                shareToWeixin();
                break;
            case R.id.btn_wechat_pengyouquan:
                MobclickAgent.onEvent(getApplication(), "Shared_Space");
                shareToWeixinCircle();
                break;
            case R.id.btn_qq:
                shareToQq();
                break;
            case R.id.btn_qqzone:
                shareToQzone();
            default:
                break;
        }
    }

    private void shareToQq() {
        new ShareAction(FirmMapSharePage.this)
                .setPlatform(SHARE_MEDIA.QQ)
                .withMedia(shareImage)
                .setCallback(shareListener)
                .share();
    }

    private void shareToQzone() {
        new ShareAction(FirmMapSharePage.this)
                .setPlatform(SHARE_MEDIA.QZONE)
                .withMedia(shareImage)
                .setCallback(shareListener)
                .share();
    }

    private void shareToWeixin() {

        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(shareImage)
                .setCallback(shareListener)
                .share();
    }

    private void shareToWeixinCircle() {
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(shareImage)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Only the Weibo share adds a text caption alongside the image.
     */
    private void shareToSina() {
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.SINA)
                .withMedia(shareImage)
                .withText("企业图谱")
                .setCallback(shareListener)
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result back to the Umeng SDK, which handles share and login flows that return
        // through another activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Posting-thread handler for a raw Bitmap event; it only stores the bitmap, see the bitmap
     * field.
     */
    public void onEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 suppresses the close animation; the two startActivity overrides do the
        // same for launches.
        overridePendingTransition(0, 0);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When Sina Weibo is authorized, that stored authorization is deleted as the page goes
        // away; authListener ignores the outcome.
        if (UMShareAPI.get(this).isAuthorize(FirmMapSharePage.this, SHARE_MEDIA.SINA))
            UMShareAPI.get(FirmMapSharePage.this).deleteOauth(FirmMapSharePage.this, SHARE_MEDIA.SINA, authListener);
        EventBus.getDefault().unregister(this);
    }

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == shareBackground || v == shareCancel) {
                FirmMapSharePage.this.finish();
            }
        }
    };

    /**
     * Main-thread handler for a ThumbnailHolder; it copies the holder's bitmap, which may itself
     * be null.
     */
    public void onEventMainThread(ThumbnailHolder thumbnailHolder) {
        this.bitmap = thumbnailHolder.bitmap;
    }

    /**
     * Every callback is empty, so the result of deleteOauth is never observed.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };
    /**
     * Shared by all five share methods; success, failure and cancel each show a long toast, while
     * onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToastWithDuration(" 分享成功啦", Toast.LENGTH_LONG);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToastWithDuration(" 分享失败", Toast.LENGTH_LONG);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToastWithDuration(" 取消了分享", Toast.LENGTH_LONG);
        }
    };

}

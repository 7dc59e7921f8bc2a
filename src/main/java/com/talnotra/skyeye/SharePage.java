/*
 * Shows a share panel over the caller's screen and sends one payload to the platform the user
 * taps. onCreate makes the status and navigation bars transparent, wires the buttons in initViews,
 * and then runs initShareData. initShareData reads the fromActivity extra and fills the title,
 * content, url and image fields through setShareData, and it also picks shareMode. A platform tap
 * reaches onClick, which calls share with the matching SHARE_MEDIA. share builds a Umeng
 * ShareAction from the stored fields according to shareMode, and shareCallback reports the result
 * as a toast. onDestroy removes any Sina authorization and releases UMShareAPI.
 */
package com.talnotra.skyeye;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.talnotra.skyeye.detail.datadimension.stock_structure.CompanyStockStructureActivity;
import com.talnotra.skyeye.fragment.FragmentPageExplore;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.FileUtils3;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Map;

/**
 * 分享自定义面板
 */

public class SharePage extends Activity implements View.OnClickListener {

    /**
     * Holds one share payload (title, url, content, image) chosen in initShareData from the
     * fromActivity extra. share() sends that payload to whichever platform button is tapped.
     */
    private RelativeLayout shareBackground;
    private Button cancelButton;
    private String shareTitle;
    private String shareUrl;
    private String shareContent;
    private UMImage shareImage;

    /**
     * Set to this in the constructor; onDestroy casts it to Activity for the UMShareAPI
     * authorization calls, which holds because it is this activity.
     */
    private Context context;
    /**
     * The mode values are constant int fields, so share() can use them as case labels. shareMode
     * starts at 0, which equals webShareMode, so a source that sets nothing still takes the web
     * branch.
     */
    private int shareMode; // 分享模式
    private final int webShareMode = 0; // 分享网页模式
    private final int imageShareMode = 1; // 分享图片模式
    private final int webNoTextShareMode = 2; // 分享网页模式,不带缩略图
    private final int unsetShareMode = 3; // 未设置模式

    /**
     * Runs before onCreate, so context is already set for every later lifecycle method.
     */
    public SharePage(){
        this.context = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only from API 21 (LOLLIPOP) on, where setStatusBarColor and setNavigationBarColor exist.
        // The translucent flags are cleared first and translucent status is then added back, which
        // leaves the status bar translucent and the navigation bar not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //取消透明状态栏和透明导航栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Lets the layout draw under the status and navigation bars while keeping the content
            // insets stable.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //重新设置透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
            //设置导航栏颜色
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // The layout must be set before initViews calls findViewById, and the views are wired
        // before initShareData, which can finish() the page early.
        setContentView(R.layout.share_page);
        PushAgent.getInstance(App.getInstance()).onAppStart();
        initViews();
        initShareData();

    }

    /**
     * Fills the share fields once per launch. A null intent only shows a toast and returns, so the
     * page stays open with every field null and shareMode still 0. A null or empty fromActivity
     * shows a toast, logs and finishes. An unknown value reaches default and changes nothing.
     */
    private void initShareData() {
        Intent intent = getIntent();
        String fromActivity;
        if (intent == null) {
            ToastUtils.showToast("分享异常，请稍后在试");
            return;
        }
        fromActivity = intent.getStringExtra("fromActivity");
        if (StringUtils.isEmptyOrNull(fromActivity)) {
            ToastUtils.showToast("分享失败，请再试一次");
            LogUtils.error("my_log_tag" + SharePage.class.getSimpleName() + "--fromActivity is null");
            finish();
            return;
        }
        // A String switch compares with equals, so callers must send these exact, case-sensitive
        // names. Several of them begin with a lower-case letter.
        switch (fromActivity) {
            case "InviteAwardActivity":
                shareMode = webShareMode;
                String title = intent.getStringExtra("Invite_Award_Title");
                String url = intent.getStringExtra("Invite_Award_url");
                UMImage image = new UMImage(this, R.drawable.icon_share);
                // The invite content extra is passed in the second (content) position of
                // setShareData, after the title.
                setShareData(title, intent.getStringExtra("Invite_Award_Content"), url, image);
                break;
            case "FragmentPageMe":
                shareMode = webShareMode;
                title = getResources().getString(R.string.share_title);
                String content = getResources().getString(R.string.share_content);
                // The url is fixed here rather than read from the intent, so this source only
                // controls that the default strings are used.
                url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.talnotra.skyeye";
                image = new UMImage(this, R.drawable.icon_share);
                setShareData(title, content, url, image);
                break;
            case "PersonDetailActivity":
                shareMode = webShareMode;
                title = intent.getStringExtra("shareTitle");
                content = "下载示例查APP，立即查看该人员在外作为法人、作为股东和作为高管的企业信";
                url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.talnotra.skyeye";
                image = new UMImage(this, R.drawable.icon_share);
                setShareData(title, content, url, image);
                break;
            // Both names fall through to the same screenshot-and-scale branch.
            case "ScreenShotActivity":
            case "PersonDetailScreenActivity":
                shareMode = imageShareMode;
                // The screenshot file is prepared in the internal cache directory before it is
                // decoded, so this call has to come first.
                FileUtils3.prepareScreenshot(new File(FileUtils3.getInternalCacheDirPath(), "temp_screenshot.jpg").getAbsolutePath());
                //从截图文件生成位图，并缩放到 540 像素宽
                Bitmap shareBitMap = BitmapFactory.decodeFile(FileUtils3.getTempScreenshotPath());
                Matrix matrix = new Matrix();
                // The cast to float avoids integer division, which would give 0 for any width over
                // 540. Example: a 1080-pixel-wide shot gives 0.5, so 1080x1920 becomes 540x960; a
                // 360-pixel-wide shot gives 1.5 and is enlarged.
                float scaleRate = 540 / (float) shareBitMap.getWidth();
                matrix.postScale(scaleRate, scaleRate);
                // The same factor is applied on both axes, so the aspect ratio is kept;
                // filter=true smooths the scaled pixels.
                shareBitMap = Bitmap.createBitmap(shareBitMap, 0, 0, shareBitMap.getWidth(), shareBitMap.getHeight(), matrix, true);
                title = getResources().getString(R.string.share_title);
                content = "揭秘老板的关联企业，发掘老板的隐藏公司；让您及时了解老板的种种信息。";
                image = new UMImage(this, shareBitMap);
                // No url, because the image branch of share() sends only text and image.
                setShareData(title, content, null, image);
                break;
            case "HotCasePage":
                shareMode = webShareMode;
                // The array layout is positional: [0] content, [1] url, [2] title, [3] image url.
                // The extra must hold at least four elements.
                String[] contents = intent.getStringArrayExtra("content");
                image = new UMImage(this, contents[3]);
                setShareData(contents[2], contents[0], contents[1], image);
                break;
            case "bannerDetailActivity":
                // Banner 的分享
                shareMode = webShareMode;
                String bannerContent = intent.getStringExtra("Banner_Content");
                String bannerTitle = intent.getStringExtra("Banner_Title");
                String bannerUrl = intent.getStringExtra("Banner_Url");
                // Each missing or empty extra falls back on its own, so a banner with only a url
                // still gets the default title and text.
                setShareData(
                        StringUtils.isEmptyOrNull(bannerTitle) ? "示例查" : bannerTitle,
                        StringUtils.isEmptyOrNull(bannerContent) ? "示例查" : bannerContent,
                        StringUtils.isEmptyOrNull(bannerUrl) ? "https://www.company-lookup.example" : bannerUrl,
                        new UMImage(this, R.drawable.icon_share));
                break;
            case "fragmentPageExplore":
                // 发现的分享
                shareMode = imageShareMode;
                // The image bytes come through a static field rather than the intent, and they are
                // cleared right away so a later share cannot reuse them.
                byte[] imageData = FragmentPageExplore.shareImageBytes;
                FragmentPageExplore.shareImageBytes = null;
                if (imageData == null || imageData.length == 0) {
                    // With no bytes the image stays null, and share() passes that null to
                    // withMedia in image mode.
                    setShareData(getResources().getString(R.string.share_title),
                            getResources().getString(R.string.share_content), null, null);
                } else {
                    image = new UMImage(this, imageData);
                    setShareData(getResources().getString(R.string.share_title),
                            getResources().getString(R.string.share_content), null, image);
                }
                break;
            case "CompanyStockStructureActivity":
                // 股权图的分享
                shareMode = imageShareMode;
                // Only datas[0] (the name, prefixed to the title suffix) and datas[1] (stored as
                // the url) are read, so at least two elements are needed; image mode does not send
                // the url.
                String[] datas = intent.getStringArrayExtra("content");
                byte[] imageData1 = CompanyStockStructureActivity.shareImageBytes;
                CompanyStockStructureActivity.shareImageBytes = null;
                if (imageData1 == null || imageData1.length == 0) {
                    setShareData(datas[0] + "股权机构图", "点击查看企业股权结构分析图，逐级解析，挖掘企业实际控制人！", datas[1], null);
                } else {
                    image = new UMImage(this, imageData1);
                    setShareData(datas[0] + "股权机构图", "点击查看企业股权结构分析图，逐级解析，挖掘企业实际控制人！", datas[1], image);
                }
                break;
            case "CompanyRiskEvaluatingActivity":
            case "RiskEvaluatingPersonActivity":
                shareMode = imageShareMode;
                FileUtils3.prepareScreenshot(new File(FileUtils3.getInternalCacheDirPath(), "temp_screenshot.jpg").getAbsolutePath());
                //从截图文件生成位图，并缩放到 540 像素宽
                Bitmap shareBitMap1 = BitmapFactory.decodeFile(FileUtils3.getTempScreenshotPath());
                Matrix matrix1 = new Matrix();
                float scaleRate1 = 540 / (float) shareBitMap1.getWidth();
                matrix1.postScale(scaleRate1, scaleRate1);
                shareBitMap1 = Bitmap.createBitmap(shareBitMap1, 0, 0, shareBitMap1.getWidth(), shareBitMap1.getHeight(), matrix1, true);
                title = getResources().getString(R.string.share_title);
                content = "示例查深度挖掘企业与老板的风险信息，发掘你所不知的隐秘信息；为企业及个人及时、有效的规避风险。";
                image = new UMImage(this, shareBitMap1);
                setShareData(title, content, null, image);
                break;
            case "firmDetailActivity":
                // A missing firm_id gives 0, so the link ends in /company/0.
                long firmId = intent.getLongExtra("firm_id", 0);
                String firmLogo = intent.getStringExtra("firm_logo_url");
                String firmName = intent.getStringExtra("firm_name");
                // Without a logo, web mode with the bundled icon as thumbnail is used. With a
                // logo, webNoTextShareMode is chosen, and its branch in share() sets no thumbnail,
                // so the logo image stored below is not attached.
                shareMode = StringUtils.isEmptyOrNull(firmLogo) ? webShareMode : webNoTextShareMode;
                setShareData(firmName,
                        "一键洞察该企业股份构成、对外投资任职、企业关系、司法和经营风险等40多种实时信息\n",
                        "https://www.company-lookup.example/company/" + firmId,
                        StringUtils.isEmptyOrNull(firmLogo) ? new UMImage(this, R.drawable.icon_share) : new UMImage(this, firmLogo));
                break;
            // Same capture, 540-pixel scaling and image mode as the screenshot branches above,
            // with its own text.
            case "ScanImageActivity": // 扫一扫的结果分享
                shareMode = imageShareMode;
                FileUtils3.prepareScreenshot(new File(FileUtils3.getInternalCacheDirPath(), "temp_screenshot.jpg").getAbsolutePath());
                //从截图文件生成位图，并缩放到 540 像素宽
                Bitmap shareBitMap2 = BitmapFactory.decodeFile(FileUtils3.getTempScreenshotPath());
                Matrix matrix2 = new Matrix();
                float scaleRate2 = 540 / (float) shareBitMap2.getWidth();
                matrix2.postScale(scaleRate2, scaleRate2);
                shareBitMap2 = Bitmap.createBitmap(shareBitMap2, 0, 0, shareBitMap2.getWidth(), shareBitMap2.getHeight(), matrix2, true);
                title = getResources().getString(R.string.share_title);
                content = "【示例查APP】示例透镜扫一扫--洞悉商业讯息，透视企业详情";
                image = new UMImage(this, shareBitMap2);
                setShareData(title, content, null, image);
                break;
            default:
                break;
        }
    }

    /**
     * Must run after setContentView. The five platform icons route to this activity's onClick; the
     * background and the cancel button share cancelClickListener, so a tap outside the panel
     * closes it.
     */
    private void initViews() {
        shareBackground = (RelativeLayout) findViewById(R.id.rl_share_bg);
        cancelButton = (Button) findViewById(R.id.share_cancel);
        ImageView sinaBtn = (ImageView) findViewById(R.id.btn_sina_weibo);
        ImageView wxPyqBtn = (ImageView) findViewById(R.id.btn_wechat_pengyouquan);
        ImageView wxFriendBtn = (ImageView) findViewById(R.id.btn_wechat_friends);

        sinaBtn.setOnClickListener(this);
        wxPyqBtn.setOnClickListener(this);
        wxFriendBtn.setOnClickListener(this);
        shareBackground.setOnClickListener(cancelClickListener);
        cancelButton.setOnClickListener(cancelClickListener);

        //QQ 与 QQ 空间
        ImageView QQ = (ImageView) findViewById(R.id.btn_qq_qq);
        ImageView QQZone = (ImageView) findViewById(R.id.btn_qq_zone);
        QQ.setOnClickListener(this);
        QQZone.setOnClickListener(this);
    }

    /**
     * Only stores the values. Nothing is checked until share() builds the request.
     */
    private void setShareData(String title, String content, String url, UMImage image) {
        shareTitle = title;
        shareUrl = url;
        shareContent = content;
        shareImage = image;
    }


    /**
     * One listener serves two views, so it checks identity; any other view it might be attached to
     * is ignored.
     */
    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == shareBackground || v == cancelButton) {
                finish();
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Only the WeChat and Sina buttons log a MobclickAgent event; the
        // QQ and QZONE buttons share without one.
        switch (v.getId()) {
            case R.id.btn_wechat_friends:
                MobclickAgent.onEvent(getApplication(), "Shared_Friend");//shared weixin
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.btn_wechat_pengyouquan:
                MobclickAgent.onEvent(getApplication(), "Shared_Space");//shared weixin circle
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.btn_sina_weibo:
                MobclickAgent.onEvent(getApplication(), "Shared_Sina");
                share(SHARE_MEDIA.SINA);
                break;
            case R.id.btn_qq_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.btn_qq_zone:
                share(SHARE_MEDIA.QZONE);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request from the fields set by initShareData, so it only sends meaningful data
     * after that has filled them. Every request uses shareCallback.
     */
    private void share(SHARE_MEDIA shareMedia) {
        switch (shareMode) {
            case webShareMode:
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(shareTitle);
                web.setDescription(shareContent);
                web.setThumb(shareImage);
                // For SINA, web mode sends plain text plus the image instead of a web card. The
                // text is shareContent followed directly by shareUrl, with no separator.
                if (shareMedia == SHARE_MEDIA.SINA) {
                    new ShareAction(this).setPlatform(shareMedia).withText(shareContent + shareUrl).withMedia(shareImage).setCallback(shareCallback).share();
                } else {
                    new ShareAction(this).setPlatform(shareMedia).withMedia(web).setCallback(shareCallback).share();
                }
                break;
            case imageShareMode:
                // Image mode sends shareContent as text with shareImage; shareTitle and shareUrl
                // are not used.
                new ShareAction(this).withText(shareContent).withMedia(shareImage).setPlatform(shareMedia).setCallback(shareCallback).share();
                break;
            case webNoTextShareMode:
                // Same web card as webShareMode, but setThumb is never called, so no image goes
                // with it.
                web = new UMWeb(shareUrl);
                web.setTitle(shareTitle);
                web.setDescription(shareContent);
                new ShareAction(this).setPlatform(shareMedia).setCallback(shareCallback).withMedia(web).share();
                break;
            // Any other mode value, such as unsetShareMode (3), sends nothing and shows no toast.
            default:
                break;
        }
    }


    /**
     * Each finished outcome (success, error, cancel) shows a long toast on this activity; onStart
     * does nothing.
     */
    private UMShareListener shareCallback = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(SharePage.this, "分享成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(SharePage.this, "分享失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(SharePage.this, "取消了分享", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Passed to deleteOauth in onDestroy; every handler is empty, so the result of removing the
     * authorization is ignored.
     */
    UMAuthListener authCallback = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //授权开始的回调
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng's share API needs the results of the platform activities it starts, so every
        // result is forwarded here.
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

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish() path (cancel, background tap, missing extra) and turns off the
        // exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Removes any stored SINA authorization each time the page is destroyed, so the next SINA
        // share starts without one.
        if (UMShareAPI.get(context).isAuthorize((Activity) context, SHARE_MEDIA.SINA)) {
            UMShareAPI.get(context).deleteOauth((Activity) context, SHARE_MEDIA.SINA, authCallback);
        }
        super.onDestroy();
        // Released after super.onDestroy(), once the authorization step above no longer needs the
        // API.
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
    }
}

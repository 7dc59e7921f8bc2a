/*
 * Hosts four pages as fragments behind a bottom tab bar, plus a separate scan button, and is where
 * pushes, deep links and startup configuration replies land. onCreate binds views, builds the tabs
 * and fragments and selects a tab. It fires four config requests whose replies reach onSuccess or
 * onError and are written to AppPreferences. It also asks OpenInstall for wake-up data, which
 * onWakeUpFinish routes to detail screens. Pushes arriving in onNewIntent are routed by
 * view-controller name or by numeric type, waiting behind a login screen when needed and resuming
 * in onActivityResult. currentTab is the shared state: selectTab sets it, and the lifecycle hooks
 * read it to resume or pause the visible page.
 */
package com.talnotra.skyeye;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talnotra.skyeye.activity.BecomeVIPActivity;
import com.talnotra.skyeye.activity.IntroduceVipActivity;
import com.talnotra.skyeye.activity.NearCompanyActivity;
import com.talnotra.skyeye.activity.SearchActivity;
import com.talnotra.skyeye.activity.SearchCollectActivity;
import com.talnotra.skyeye.activity.monitoring.AllMonitoringInfoActivity;
import com.talnotra.skyeye.activity.monitoring.MonitorDetailActivity;
import com.talnotra.skyeye.bean.AdvertBean;
import com.talnotra.skyeye.bean.AdvertPageBean;
import com.talnotra.skyeye.bean.BannerWebBean;
import com.talnotra.skyeye.bean.HotCaseBean;
import com.talnotra.skyeye.bean.InviteCtrlBean;
import com.talnotra.skyeye.bean.MonContentType2;
import com.talnotra.skyeye.bean.MonContentType4;
import com.talnotra.skyeye.bean.MonContentType5;
import com.talnotra.skyeye.bean.PosterInfoBean;
import com.talnotra.skyeye.bean.PushJsonBean;
import com.talnotra.skyeye.bean.PushSearchBean;
import com.talnotra.skyeye.bean.PushSuperBean;
import com.talnotra.skyeye.bean.QuereRedBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.ReportCtrlBean;
import com.talnotra.skyeye.bean.ScanCtrlBean;
import com.talnotra.skyeye.callback.ImageResponseCallback;
import com.talnotra.skyeye.camera.ScanImageActivity;
import com.talnotra.skyeye.data.FirmCourtInfo;
import com.talnotra.skyeye.data.OpenInstallWakeUpData;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.risk.company.CompanyRiskEvaluatingActivity;
import com.talnotra.skyeye.detail.datadimension.risk.person.RiskEvaluatingPersonActivity;
import com.talnotra.skyeye.detail.datadimension.stock_structure.CompanyStockStructureActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.event.PreviewHolder;
import com.talnotra.skyeye.event.ReLoginEvent;
import com.talnotra.skyeye.follow.FragmentMyFollow;
import com.talnotra.skyeye.fragment.FragmentPageExplore;
import com.talnotra.skyeye.fragment.FragmentPageExploreBoss;
import com.talnotra.skyeye.fragment.FragmentPageHome;
import com.talnotra.skyeye.fragment.FragmentPageMe;
import com.talnotra.skyeye.invite.InviteAwardActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.CloseUtils;
import com.talnotra.skyeye.utils.IosAlertDialog;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.utils.UpdateChecker;
import com.talnotra.skyeye.widget.DialogUtils;
import com.talnotra.skyeye.widget.RedPacketRequest;
import com.talnotra.skyeye.widget.tipview.HighlightTipView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.inapp.IUmengInAppMsgCloseCallback;
import com.umeng.message.inapp.InAppMessageManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements AppWakeUpListener so OpenInstall can call onWakeUpFinish, and RequestCallback so the
 * requests issued in onCreate report back to onSuccess and onError, keyed by their request code.
 */
public class MainActivity extends BaseActivity implements AppWakeUpListener, RequestManager.RequestCallback {

    /**
     * Filled by ButterKnife in onCreate. Each tab has an icon, a label and a clickable container
     * sharing one suffix; the views with suffix 5 belong to the fourth tab, index 3.
     */
    @Bind(R.id.tab_iv_1)
    ImageView tabIv1;
    @Bind(R.id.tab_tv_1)
    TextView tabTv1;
    @Bind(R.id.tab1)
    RelativeLayout tab1;
    @Bind(R.id.tab_iv_2)
    ImageView tabIv2;
    @Bind(R.id.tab_tv_2)
    TextView tabTv2;
    @Bind(R.id.tab2)
    RelativeLayout tab2;
    @Bind(R.id.tab_iv_3)
    ImageView tabIv3;
    @Bind(R.id.tab_tv_3)
    TextView tabTv3;
    @Bind(R.id.tab3)
    RelativeLayout tab3;
    @Bind(R.id.tab_iv_5)
    ImageView tabIv5;
    @Bind(R.id.tab_tv_5)
    TextView tabTv5;
    @Bind(R.id.tab5)
    RelativeLayout tab5;
    @Bind(R.id.bottom_tab)
    LinearLayout bottomTab;
    @Bind(R.id.ll_main)
    RelativeLayout llMain;
    /**
     * The scan button sits outside bottomTab, so the invisTabhost event has to hide it separately.
     */
    @Bind(R.id.tab_skyeye)
    RelativeLayout tabSkyeye;

    /**
     * Tag put on the four config requests and on nothing else here; onDestroy cancels by it so
     * replies stop arriving after the activity is gone.
     */
    private final String tag = MainActivity.class.getSimpleName();
    /**
     * Built in initTabViews in tab-index order; position i must belong to the tab that
     * selectTab(i) shows, since updateTabSelection highlights by position.
     */
    private List<ImageView> tabIcons;
    private List<TextView> tabLabels;
    private View view;
    /**
     * Only read and written through getStatusFlag and setStatusFlag; nothing in this class acts on
     * its value.
     */
    private byte statusFlag = 0;
    /**
     * Index of the visible tab, 0 to 3, matching fragmentTags. selectTab writes it; onResume,
     * onPause and onSaveInstanceState read it.
     */
    private int currentTab = 0;
    /**
     * False while the tab bar is hidden by the invisTabhost event; back presses are then consumed
     * in onKeyDown without any action.
     */
    private boolean backEnabled = true;
    /**
     * Static, so the two-press exit window is shared by every instance of this activity. It is set
     * on the first back press and cleared by exitHandler.
     */
    private static boolean exitPending = false;
    /**
     * Its only job is to clear exitPending when the delayed message from handleBackPress arrives,
     * which closes the exit window.
     */
    private static Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            exitPending = false;
        }
    };
    /**
     * Last legacy push parsed by handlePushJson. It is kept so onActivityResult can replay it with
     * handlePushBean once the login started under request code 109 returns result 5.
     */
    private PushJsonBean pushBean;
    private Intent intent;
    private String pendingData;
    /**
     * Set to this activity in onCreate; used as the Context for intents and for the Activity check
     * before the re-login dialog.
     */
    private Context context;

    /**
     * Assigned only in initFragments; on a restored start it stays null, and pages are looked up
     * by tag instead.
     */
    private FragmentPageHome homeFragment;

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Changes only the stored index. Unlike selectTab, it neither swaps the visible fragment nor
     * updates the highlight, so afterwards the lifecycle hooks address the page for the new index.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    /**
     * Directory on external storage that saveAdvertImage writes the advert image into; assigned
     * each time a fetched bitmap is saved.
     */
    private File photoDir;

    /**
     * Order matters here: views are bound before initState because initTabViews reads the bound
     * fields. initState runs before handleChoseTab, so the fragments exist when a tab requested by
     * the launch intent is selected.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If the base class throws during creation, the app's launch intent is started with
        // FLAG_ACTIVITY_CLEAR_TOP and this instance is finished, restarting from the launcher
        // entry.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = getBaseContext().getPackageManager().
                    getLaunchIntentForPackage(getBaseContext().getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            LogUtils.debug("重启");
            finish();
        }
        context = this;
        setContentView(R.layout.activity_main);


        // Must follow setContentView, because the generated binder looks up every bound id in the
        // inflated layout and throws on a missing one.
        ButterKnife.bind(this);

        PushAgent pushAgent = PushAgent.getInstance(App.getInstance());
        pushAgent.onAppStart();
        // Passing the saved state lets initState skip creating fragments the framework is about to
        // restore.
        initState(savedInstanceState);
        if (getIntent() != null) {
            Intent intent = getIntent();
            handleChoseTab(intent);
        }

        // UpdateChecker's requests are tagged with its class name, which is why onDestroy cancels
        // that tag as well.
        UpdateChecker.getInstance().checkUpdate(this, false);
        PushAgent.getInstance(this).onAppStart();
        // Registered as sticky, so String and ReLoginEvent events posted before registration still
        // reach the onEventMainThread handlers; onDestroy unregisters.
        EventBus.getDefault().registerSticky(this);
        // Forces the poster request at startup; a matching reply opens MyHIntActivity through the
        // callback in loadPoster.
        loadPoster(true);
        // The number passed to each request is the code that onSuccess and onError switch on: 74,
        // 115, 118 and 9101. The shared tag lets onDestroy cancel all four.
        RequestManager.getRequest("https://api2.company-search.example/services/v3/reportV2/isShow", null, ReportCtrlBean.class, 74, this, false).setTag(tag);
        RequestManager.getRequest("https://api2.company-search.example/services/v3/user/showInviteMenu", null, InviteCtrlBean.class, 115, this, false).setTag(tag);
        RequestManager.getRequest("https://api2.company-search.example/services/v3/bizcard/mars/show", null, ScanCtrlBean.class, 118, this, false).setTag(tag);
        RequestManager.getRequest("https://api2.company-search.example/services/v3/updateApp/pictureAds", null, AdvertPageBean.class, 9101, this, false).setTag(tag);

        //展示卡片消息
        //友盟消息EntryId 展示 main这个入口参数
        InAppMessageManager.getInstance(App.getInstance()).showCardMessage(this, "main",
                new IUmengInAppMsgCloseCallback() {
                    @Override
                    public void onColse() {
                        //卡片弹窗关闭时的回调
                    }
                });

        // Asks OpenInstall for deep-link data carried by the launch intent; the answer arrives in
        // onWakeUpFinish. onNewIntent repeats the call for intents delivered later.
        OpenInstall.getWakeUp(getIntent(), this);

        //首页关注提示
        if (AppPreferences.getInstance().isHomeAttentionV1()) {
            AppPreferences.getInstance().setHomeAttentionV1(false);
            showGuideTip(tab5);
        }
    }

    /**
     * Switches to the tab named by the int extra choseTab. A missing extra yields -1 and leaves
     * the current tab unchanged; for example choseTab=3 shows the fourth page.
     */
    private void handleChoseTab(Intent intent) {
        if (intent != null) {
            int index = intent.getIntExtra("choseTab", -1);
            if (-1 != index) {
                selectTab(index);
            }
        }
    }

    /**
     * The tab view lists are rebuilt on every creation, but fragments are created only on a fresh
     * start. On a restore the FragmentManager brings the fragments back, and
     * onRestoreInstanceState reselects the saved tab.
     */
    private void initState(Bundle savedInstanceState) {
        initTabViews();
        if (null == savedInstanceState) {
            initFragments();
            selectHomeTab();
        }
    }

    /**
     * List position is the tab index used by updateTabSelection, so tabIv5 and tabTv5 sit at index
     * 3.
     */
    private void initTabViews() {
        tabIcons = new ArrayList<>();
        tabIcons.clear();
        tabIcons.add(tabIv1);
        tabIcons.add(tabIv2);
        tabIcons.add(tabIv3);
        tabIcons.add(tabIv5);

        tabLabels = new ArrayList<>();
        tabLabels.clear();
        tabLabels.add(tabTv1);
        tabLabels.add(tabTv2);
        tabLabels.add(tabTv3);
        tabLabels.add(tabTv5);
    }

    /**
     * Tags by tab index, also used when the fragments are added and looked up. selectTab compares
     * each fragment's tag with fragmentTags[index], so this order must stay in step with the tab
     * order.
     */
    private String[] fragmentTags = {"pageHome", "pageExploreBoss", "pageExplore", "pageMe"};

    /**
     * Init all pages
     */
    private void initFragments() {
        // All four pages are added to the same container up front and later only shown or hidden,
        // so each keeps its state while another tab is visible.
        homeFragment = new FragmentPageHome();
        FragmentPageExplore explorePage = new FragmentPageExplore();
        FragmentPageMe mePage = new FragmentPageMe();
        FragmentPageExploreBoss exploreBoss = new FragmentPageExploreBoss();
        FragmentTransaction transaction = null;
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.realtabcontent, homeFragment, "pageHome");
        transaction.add(R.id.realtabcontent, exploreBoss, "pageExploreBoss");
        transaction.add(R.id.realtabcontent, explorePage, "pageExplore");
        transaction.add(R.id.realtabcontent, mePage, "pageMe");
        transaction.commit();
        // Runs the add transaction now rather than later, so the selectTab call that follows in
        // initState already finds the four fragments in getFragments.
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Select home tab
     */
    private void selectHomeTab() {
        selectTab(0);
    }

    /**
     * Back returns true whether or not backEnabled lets it reach handleBackPress, so it never
     * falls through to the default finish; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backEnabled) {
                handleBackPress();
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Two-press exit: the first press shows a toast and opens a 2000 ms window, and a second press
     * inside it ends the process. Presses at 0 ms and 1500 ms exit. Presses at 0 ms and 2500 ms
     * only show the toast twice, because exitHandler cleared the flag at 2000 ms.
     */
    private void handleBackPress() {
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(getApplicationContext(), "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            // Umeng is told about the shutdown first, because killProcess ends the process at once
            // and nothing after it runs.
            MobclickAgent.onKillProcess(this);
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    public byte getStatusFlag() {
        return statusFlag;
    }

    public void setStatusFlag(byte statusFlag) {
        this.statusFlag = statusFlag;
    }

    /**
     * Refreshes server time and resumes Umeng page tracking, then tells the page for currentTab it
     * is visible again; pairs with onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.debug("---onResume---");
        App.getInstance().fetchServerTime();
        MobclickAgent.onResume(this);

        refreshCurrentFragment();

    }

    /**
     * Entry point for intents delivered to a running instance, such as a tapped push. setIntent
     * comes first so getIntent returns the new intent. The jindijson payload is routed next, and
     * choseTab is applied last.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OpenInstall.getWakeUp(intent, this);
        setIntent(intent);
        Bundle bundle = getIntent().getExtras();
        //收到推送newIntent的时候的处理封装!!!
        if (null != bundle) {
            String jindijson = bundle.getString("jindijson");
            if (null != jindijson) {
                //跳转
                Log.d("推送:", "参数---" + jindijson);
                try {

                    // The payload is read as PushSuperBean only to see whether vcName is present.
                    // A named view controller goes to routePushByVc; otherwise the type-based
                    // format goes through handlePushJson. A parse failure is logged and nothing
                    // opens.
                    PushSuperBean pushSuperBean = new Gson().fromJson(jindijson, PushSuperBean.class);
                    String vcName = pushSuperBean.getVcName();
                    if (vcName != null) {
                        routePushByVc(jindijson, vcName);
                        Log.d("推送:", "走的新的");
                    } else {
                        handlePushJson(jindijson);
                        Log.d("推送:", "走的旧的");
                    }
                } catch (Exception e) {
                    Log.d("推送:", "开始的json解析错误");
                    e.printStackTrace();
                }
            }
        }
        if (intent != null) {
            handleChoseTab(intent);
        }
    }


    /**
     * Resumes flows that waited on a login screen, and only result code 5 continues them. 109
     * replays the stored push, 8004 and 8005 switch to tab 3, and 8006 opens BecomeVIPActivity.
     * These match the request codes used in handlePushJson and routePushByVc.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 109:
                if (5 == resultCode && null != pushBean) {
                    handlePushBean(pushBean);
                }
                break;
            case 8004:
                if (5 == resultCode) {
                    selectTab(3);
                }
                break;
            case 8005:
                if (5 == resultCode) {
                    selectTab(3);
                }
                break;
            case 8006:
                if (5 == resultCode) {
                    startActivity(new Intent(this, BecomeVIPActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Mirror of onResume: pauses Umeng tracking and tells the visible page it is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        pauseCurrentFragment();
    }

    /**
     * EventBus handler for plain string events, run on the main thread. invisTabhost hides the tab
     * bar and scan button and blocks back presses; visTabhost restores both; any other string is
     * ignored.
     */
    public void onEventMainThread(String content) {
        if (content.equals("invisTabhost")) {
            bottomTab.setVisibility(View.GONE);
            tabSkyeye.setVisibility(View.GONE);
            backEnabled = false;
        } else if (content.equals("visTabhost")) {
            bottomTab.setVisibility(View.VISIBLE);
            tabSkyeye.setVisibility(View.VISIBLE);
            backEnabled = true;
        }
    }

    /**
     * Unregisters from EventBus and cancels requests by tag: this activity's own, plus those
     * tagged with the UpdateChecker and FragmentPageHome class names.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        RequestManager.cancel(tag);
        RequestManager.cancel(UpdateChecker.class.getSimpleName());
        RequestManager.cancel(FragmentPageHome.class.getSimpleName());
    }


    /**
     * Opens LoginActivity with no transition animation when a ReLoginEvent arrives; a failure to
     * start it is only logged.
     */
    public void onEventMainThread(ReLoginEvent event) {
        try {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //hint poster
    private void loadPoster(boolean forceRefresh) {

        // Requests the poster endpoint with the given forceRefresh. The callback picks its action
        // from requestUrl, so it can also serve the red-packet endpoints, and shows nothing unless
        // response, bitmap and URL are all present.
        RedPacketRequest request = new RedPacketRequest(new ImageResponseCallback() {
            @Override
            public void onImageLoaded(RBResponse response, Bitmap bitmap, String requestUrl) {
                if (null != response && null != bitmap && !StringUtils.isEmptyOrNull(requestUrl)) {

                    switch (requestUrl) {
                        case "https://api2.company-search.example/services/v3/updateApp/posMe"://个人中心海报
                            // The bitmap is posted as a sticky PreviewHolder before MyHIntActivity
                            // starts, so that activity can receive it when it registers. The
                            // endpoint and data entity travel as extras.
                            if (response instanceof PosterInfoBean) {
                                PosterInfoBean.DataEntity info = ((PosterInfoBean) response).getData();
                                EventBus.getDefault().postSticky(new PreviewHolder(bitmap));
                                Intent intent = new Intent(MainActivity.this, MyHIntActivity.class);
                                intent.putExtra("hint_view_type", requestUrl);
                                intent.putExtra("hint_view_data", info);
                                startActivity(intent);
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                            break;
                        case "https://api2.company-search.example/services/v3/red/have":
                            // Same flow as the poster case, but with QuereRedBean data. The
                            // receive endpoint is matched and then does nothing here.
                            if (response instanceof QuereRedBean) {
                                QuereRedBean.DataBean info = ((QuereRedBean) response).getData();
                                EventBus.getDefault().postSticky(new PreviewHolder(bitmap));
                                Intent intent = new Intent(MainActivity.this, MyHIntActivity.class);
                                intent.putExtra("hint_view_type", requestUrl);
                                intent.putExtra("hint_view_data", info);
                                startActivity(intent);
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                            break;
                        case "https://api2.company-search.example/services/v3/red/receive":
                            break;
                    }
                }
            }
        }, "https://api2.company-search.example/services/v3/updateApp/posMe", forceRefresh);
    }


    /**
     * 公用的请求监听返回数据监听
     *
     * @param what         请求开头使用的标识码
     * @param rbResponse   RBResponse
     */
    @Override
    public void onSuccess(int what, RBResponse rbResponse) {

        // Dispatches on the request code given in onCreate and casts rbResponse to the bean class
        // requested under that code, so a code and its class must change together.
        switch (what) {
            case 9101:
                AdvertPageBean advertPageBean = (AdvertPageBean) rbResponse;
                // When the advert config is ok and carries data, the show flag, stop time and
                // image URL are stored and the image is then downloaded. saveAdvertImage resets
                // the show flag to 0 if the download fails.
                if (advertPageBean.isOk()) {
                    if (advertPageBean.getData() != null) {
                        AdvertPageBean.DataBean data = advertPageBean.getData();
                        AppPreferences.getInstance().setAdvert(data.getIs_show());
                        AppPreferences.getInstance().setAdvertTime(data.getStop_time());
                        AppPreferences.getInstance().setAdvertUrl(data.getImg_url());
                        saveAdvertImage(data.getImg_url());
                    }
                }
                break;
            case 118:
                ScanCtrlBean data = (ScanCtrlBean) rbResponse;
                // An isShow of exactly 1 enables the scan button; any other value disables it. The
                // server message is stored in both cases for the dialog onClick shows while
                // scanning is off. A failed or empty reply disables scanning and clears the
                // message.
                if (data.isOk() && data.getData() != null) {
                    if (1 == data.getData().getIsShow()) {
                        AppPreferences.getInstance().setShowScanEye(true);
                        AppPreferences.getInstance().setShowScanEyeMessage(data.getData().getMessageX());
                    } else {
                        AppPreferences.getInstance().setShowScanEye(false);
                        AppPreferences.getInstance().setShowScanEyeMessage(data.getData().getMessageX());
                    }
                } else {
                    AppPreferences.getInstance().setShowScanEye(false);
                    AppPreferences.getInstance().setShowScanEyeMessage("");
                }
                break;
            case 74://接口开关
                // Each of the four switches is on only when its field is exactly 1; 0 or any other
                // value turns it off. For example, fields 1, 0, 1, 0 turn on only
                // setShowBaseReport and setShowDjgReport.
                ReportCtrlBean reportCtrlBean = (ReportCtrlBean) rbResponse;
                if (reportCtrlBean.isOk()) {
                    ReportCtrlBean.DataBean data1 = reportCtrlBean.getData();
                    switch (data1.get_$0()) {
                        case 1://基础报告 1展示 0不展示
                            AppPreferences.getInstance().setShowBaseReport(true);
                            break;
                        default:
                            AppPreferences.getInstance().setShowBaseReport(false);
                            break;
                    }
                    switch (data1.get_$1()) {
                        case 1://法院报告 1展示 0不展示
                            AppPreferences.getInstance().setShowLegalReport(true);
                            break;
                        default:
                            AppPreferences.getInstance().setShowLegalReport(false);
                            break;
                    }
                    switch (data1.get_$2()) {
                        case 1://股权穿透 1展示 0不展示
                            AppPreferences.getInstance().setShowDjgReport(true);
                            break;
                        default:
                            AppPreferences.getInstance().setShowDjgReport(false);
                            break;
                    }
                    switch (data1.get_$3()) {
                        case 1://人脉图谱 1展示 0不展示
                            AppPreferences.getInstance().setShowPerReport(true);
                            break;
                        default:
                            AppPreferences.getInstance().setShowPerReport(false);
                            break;
                    }
                }
                break;
            case 115://邀请显示开关
                InviteCtrlBean info = (InviteCtrlBean) rbResponse;
                // Both invite switches arrive as strings compared with "1", so null or any other
                // value turns that switch off. A failed or empty reply, here or in onError, falls
                // back to order invite off and menu on.
                if (info.isOk() && null != info.getData()) {
                    InviteCtrlBean.DataBean resultData = info.getData();
                    String showInviteOrder = resultData.getShowInviteOrder();
                    String showInviteMenu = resultData.getShowInviteMenu();
                    if ("1".equals(showInviteOrder)) {
                        AppPreferences.getInstance().setShowOrderInvite(true);
                    } else {
                        AppPreferences.getInstance().setShowOrderInvite(false);
                    }
                    if ("1".equals(showInviteMenu)) {
                        AppPreferences.getInstance().setShowMeMenu(true);
                    } else {
                        AppPreferences.getInstance().setShowMeMenu(false);
                    }

                } else {
                    AppPreferences.getInstance().setShowOrderInvite(false);
                    AppPreferences.getInstance().setShowMeMenu(true);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int what, VolleyError volleyError) {
        // Only the invite and advert requests have error fallbacks; errors for the scan and report
        // switches leave their stored preferences unchanged.
        switch (what) {
            case 115:
                // 失败了默认把下单邀请关掉，菜单的显示
                AppPreferences.getInstance().setShowOrderInvite(false);
                AppPreferences.getInstance().setShowMeMenu(true);
                break;
            case 9101:
                AppPreferences.getInstance().setAdvert(0);
                break;
        }
    }

    /**
     * 通用处理消息
     *
     * @param pushBean
     */
    public void handlePushBean(PushJsonBean pushBean) {
        // Opens the screen for a type-based push. The type string is parsed to an int; if parsing
        // fails, content becomes empty and type becomes -404, which only logs an error.
        int type;
        String content;
        try {
            type = Integer.parseInt(pushBean.getType());
            content = pushBean.getContent();
        } catch (Exception e) {
            e.printStackTrace();
            content = "";
            type = -404;
        }
        // The push is marked read on the server whatever its type, under request code 58. A warn
        // reply whose message is the account-login-abnormal text opens the re-login dialog, and
        // errors are ignored.
        RequestManager.getRequest("https://api2.company-search.example/services/v3/user/markRead/" + pushBean.getPid(), null, RBResponse.class, 58, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(int what, RBResponse rbResponse) {
                if (rbResponse.isWarn()) {
                    String warnQuit = "账号登录异常,请重新登录";
                    if (warnQuit.equals(rbResponse.getMessage())) {
                        //跳转到登录界面
                        if (null != context && context instanceof Activity) {
                            // context is this activity, so the Activity check passes whenever
                            // context has been set.
                            DialogUtils.showReLoginDialog((Activity) context, rbResponse.getMessage(), false);
                        }
                    }
                }
            }

            @Override
            public void onError(int what, VolleyError error) {

            }
        }, false);

        switch (type) {
            case 1: {
                try {
                    // Type 1 opens the monitoring list for a firm; a null or empty id becomes 0
                    // instead of reaching Long.valueOf.
                    Intent intent = new Intent(context, AllMonitoringInfoActivity.class);
                    String idStr = pushBean.getId();
                    Long id = Long.valueOf(StringUtils.isEmptyOrNull(idStr) ? "0" : idStr);
                    intent.putExtra("firm_id", id);
                    intent.putExtra("firm_name", pushBean.getCname());
                    intent.putExtra("type", pushBean.getType());
                    startActivity(intent);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                // Types 2 to 5 share one pattern: parse content into a bean and, only if that
                // gives an object, open MonitorDetailActivity with content_type equal to the push
                // type. The bean classes are 2 MonContentType5, 3 FirmCourtInfo, 4 MonContentType4
                // and 5 MonContentType2.
                MonContentType5 monContent = null;
                try {
                    monContent = new Gson().fromJson(content, MonContentType5.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (null != monContent) {
                    Intent intent = new Intent(context, MonitorDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putByte("content_type", (byte) 2);
                    bundle.putString("content_title", pushBean.getTitle());
                    bundle.putSerializable("object", monContent);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            }
            case 3: {
                FirmCourtInfo court = null;
                try {
                    court = new Gson().fromJson(content, FirmCourtInfo.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (null != court) {
                    Intent intent = new Intent(context, MonitorDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putByte("content_type", (byte) 3);
                    bundle.putString("content_title", pushBean.getTitle());
                    bundle.putSerializable("object", court);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            }
            case 4: {
                MonContentType4 content4 = null;
                try {
                    content4 = new Gson().fromJson(content, MonContentType4.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (null != content4) {
                    Intent intent = new Intent(context, MonitorDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putByte("content_type", (byte) 4);
                    bundle.putString("content_title", pushBean.getTitle());
                    bundle.putSerializable("object", content4);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            }
            case 5: {
                MonContentType2 content2 = null;
                try {
                    content2 = new Gson().fromJson(content, MonContentType2.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (null != content2) {
                    Intent intent = new Intent(context, MonitorDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putByte("content_type", (byte) 5);
                    bundle.putString("content_title", pushBean.getTitle());
                    bundle.putSerializable("object", content2);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            }
            case -404:
                // Reached only through the parse failure above, so a bad type or content is logged
                // instead of opening a screen.
                LogUtils.error("列表内容有误，含有Null");
                break;
            default:
                break;
        }
    }

    /**
     * 判断是不是重复的push
     *
     * @param pushJson
     * @return
     */
    private boolean isLastPush(String pushJson) {
        // Exact string comparison with the last handled payload, so the same JSON delivered twice
        // is handled once. lastPushJson starts empty, and handlePushJson only calls this with a
        // non-empty string.
        return lastPushJson.equals(pushJson);
    }

    /**
     * Central tab switch: it records currentTab, sets the background, logs a Umeng event and
     * highlights the tab. It then shows the fragment tagged fragmentTags[index] and hides the
     * rest. index must be 0 to 3, because it indexes fragmentTags.
     */
    public void selectTab(int index) {
        currentTab = index;
        switch (index) {
            case 0: // Page-Home
                //首页颜色bg
                MobclickAgent.onEvent(this, "Select_Com");
                // Only the home tab uses a drawable background; the other three use color Z1.
                llMain.setBackgroundResource(R.drawable.page_home_bg);
                break;
            case 1: // Page-ExploreBoss
                llMain.setBackgroundColor(UiUtils.getColor(R.color.Z1));
                MobclickAgent.onEvent(this, "Select_Boss");
                break;
            case 2:// Relation page
                llMain.setBackgroundColor(UiUtils.getColor(R.color.Z1));
                FragmentPageExplore explorePage = (FragmentPageExplore) getSupportFragmentManager().findFragmentByTag("pageExplore");
                MobclickAgent.onEvent(this, "Select_Relation");
                break;
            case 3://Page-Me
                llMain.setBackgroundColor(UiUtils.getColor(R.color.Z1));
                MobclickAgent.onEvent(this, "Me");
                break;

            default:
                break;
        }


        updateTabSelection(index);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Walks whatever fragments the manager holds, which is why initFragments commits
        // synchronously: on a fresh start all four pages must already be attached here.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment.getTag().equalsIgnoreCase(fragmentTags[index])) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }

        // commitAllowingStateLoss lets the switch run even after state was saved, for example when
        // onActivityResult selects a tab. A switch made then may be missing from the saved state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Marks exactly one icon and label as selected, the pair at position index. An index of 4 or
     * more deselects all of them.
     */
    private void updateTabSelection(int index) {
        for (int i = 0; i < tabIcons.size(); i++) {
            if (index == i) {
                tabIcons.get(i).setSelected(true);
            } else {
                tabIcons.get(i).setSelected(false);
            }
        }
        for (int i = 0; i < tabLabels.size(); i++) {
            if (index == i) {
                tabLabels.get(i).setSelected(true);
            } else {
                tabLabels.get(i).setSelected(false);
            }
        }
    }

    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab5, R.id.tab_skyeye})
    public void onClick(View view) {
        // Each tab logs a PingTracker path and calls selectTab with its index. The relationship
        // tab also resets the explore page's guide flag after switching, so the explore fragment
        // must exist by then.
        switch (view.getId()) {
            case R.id.tab1:
                //patch track
                PingTracker.track("app.company");
                selectTab(0);
                break;
            case R.id.tab2:
                //patch track
                PingTracker.track("app.human");

                selectTab(1);
                break;
            case R.id.tab3:
                //patch track

                PingTracker.track("app.relationship");

                selectTab(2);
                FragmentPageExplore explorePage = (FragmentPageExplore) getSupportFragmentManager().findFragmentByTag("pageExplore");
                explorePage.setGuideShown(false);
                break;
            case R.id.tab5:
                //patch track
                PingTracker.track("app.myself");

                selectTab(3);
                break;
            case R.id.tab_skyeye:
                AnalyticsEvents.trackEvent("main_skyeye");
                // When scanning is enabled, the back camera is opened and its parameters read as a
                // check before ScanImageActivity starts. The camera is released in finally so the
                // scanner can open it. When scanning is disabled, the message stored from request
                // 118 is shown if it is not empty.
                if (AppPreferences.getInstance().isShowScanEye()) {
                    //打开眼睛图标
                    Camera mCamera = null;
                    try {
                        mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                        if (null == mCamera) {
                            throw new Exception();
                        }
                        mCamera.getParameters();
                    } catch (Exception e) {
                        new IosAlertDialog(this).builder().
                                setTitle("相机开启失败").
                                setMessage("相机开启失败，请检查相关权限设置").
                                setPositiveColor(getResources().getColor(R.color.C1)).
                                setNegativeColor(getResources().getColor(R.color.C1)).
                                setPositiveButton("去设置", new View.OnClickListener(){
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // From API 9 the standard application-details settings
                                        // action is used with a package URI. On API 8 and below,
                                        // the settings app's InstalledAppDetails screen is opened
                                        // by class name.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                                            intent.setAction(Intent.ACTION_VIEW);
                                            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                                        }
                                        startActivity(intent);
                                        finish();
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                        // Leaves the switch, so the scanner is not started; the finally block
                        // still releases the camera before that.
                        break;
                    } finally {
                        if (mCamera != null) {
                            mCamera.release();
                        }
                    }
                    Intent intent = new Intent(MainActivity.this, ScanImageActivity.class);
                    startActivity(intent);
                } else {
                    //不展示
                    if (!AppPreferences.getInstance().isShowScanEye() && !StringUtils.isEmptyOrNull(AppPreferences.getInstance().getShowScanEyeMessage())) {
                        //展示
                        new IosAlertDialog(MainActivity.this).builder()
                                .setMessage(AppPreferences.getInstance().getShowScanEyeMessage())
                                .setPositiveButton("我知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Tells the page behind currentTab that it is visible again, finding it by the same tag
     * initFragments used. The instanceof guards mean tab 1 calls onPageResume only when the
     * fragment tagged pageExploreBoss is a FragmentPageExplore.
     */
    private void refreshCurrentFragment() {
        switch (currentTab) {
            case 0: {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("pageHome");
                if (null != fragment && fragment instanceof FragmentPageHome) {
                    ((FragmentPageHome) fragment).onPageResume();
                }
                break;
            }
            case 1: {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("pageExploreBoss");
                if (null != fragment && fragment instanceof FragmentPageExplore) {
                    ((FragmentPageExplore) fragment).onPageResume();
                }
                break;
            }
            case 2: {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("pageExplore");
                if (null != fragment && fragment instanceof FragmentPageExplore) {
                    ((FragmentPageExplore) fragment).onPageResume();
                }
                break;
            }
            case 3: {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("pageMe");
                if (null != fragment && fragment instanceof FragmentPageMe) {
                    ((FragmentPageMe) fragment).onPageShown();
                }
                break;
            }
        }
    }

    /**
     * Pause counterpart of refreshCurrentFragment, with the same tab-to-tag lookup and instanceof
     * guards; called from onPause.
     */
    private void pauseCurrentFragment() {
        switch (currentTab) {
            case 0: {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("pageHome");
                if (null != fragment && fragment instanceof FragmentPageHome) {
                    ((FragmentPageHome) fragment).onPagePause();
                }
                break;
            }
            case 1: {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("pageExploreBoss");
                if (null != fragment && fragment instanceof FragmentPageExplore) {
                    ((FragmentPageExplore) fragment).onPagePause();
                }
                break;
            }
            case 2: {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("pageExplore");
                if (null != fragment && fragment instanceof FragmentPageExplore) {
                    ((FragmentPageExplore) fragment).onPagePause();
                }
                break;
            }
            case 3: {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("pageMe");
                if (null != fragment && fragment instanceof FragmentPageMe) {
                    ((FragmentPageMe) fragment).onPagePause();
                }
                break;
            }
        }
    }

    /**
     * Same lookup again, calling onPageStop on the page for currentTab.
     */
    private void reloadCurrentFragment() {
        switch (currentTab) {
            case 0: {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("pageHome");
                if (null != fragment && fragment instanceof FragmentPageHome) {
                    ((FragmentPageHome) fragment).onPageStop();
                }
                break;
            }
            case 1: {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("pageExploreBoss");
                if (null != fragment && fragment instanceof FragmentPageExplore) {
                    ((FragmentPageExplore) fragment).onPageStop();
                }
                break;
            }
            case 2: {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("pageExplore");
                if (null != fragment && fragment instanceof FragmentPageExplore) {
                    ((FragmentPageExplore) fragment).onPageStop();
                }
                break;
            }
            case 3: {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("pageMe");
                if (null != fragment && fragment instanceof FragmentPageMe) {
                    ((FragmentPageMe) fragment).onPageStop();
                }
                break;
            }
        }
    }

    /**
     * Saves currentTab under now_tab so onRestoreInstanceState can bring back the same page after
     * recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("now_tab", currentTab);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Re-running selectTab restores the highlight, background and visible fragment for the
        // saved index, since initState skipped selectHomeTab on this path.
        currentTab = savedInstanceState.getInt("now_tab");
        selectTab(currentTab);
    }

    @Override
    public void onWakeUpFinish(AppData appData, com.fm.openinstall.model.Error error) {
        // Routes OpenInstall wake-up data to a detail screen. The data string is JSON read as
        // OpenInstallWakeUpData; appPageName picks the target, and param1 to param3 carry its ids
        // and names. An error, null data, empty data or a parse failure only logs.
        if (error == null) {
            if (appData != null) {
                String data = appData.getData();
                if (!StringUtils.isEmptyOrNull(data)) {
                    Log.d("OpenInstall", "getWakeUp : data = " + data);
                    OpenInstallWakeUpData openInstallWakeUpData = null;
                    try {
                        openInstallWakeUpData = MiscUtils.fromJsonSafe(data, OpenInstallWakeUpData.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("OpenInstall", "OpenInstallWakeUpData GsonFormatError");
                    }
                    if (null != openInstallWakeUpData) {
                        if (!StringUtils.isEmptyOrNull(openInstallWakeUpData.getAppPageName())) {
                            switch (openInstallWakeUpData.getAppPageName()) {
                                case "companyDetail"://普通企业详情页
                                    // companyDetail: param1 is the graph id, passed as a long
                                    // under the key in R.string.mGraphid; with no id nothing
                                    // opens.
                                    Intent intent = new Intent(this, FirmDetailActivity.class);
                                    String graphId = openInstallWakeUpData.getParam1();
                                    if (!StringUtils.isEmptyOrNull(graphId)) {
                                        intent.putExtra(StringUtils.getResString(R.string.mGraphid), Long.valueOf(graphId));
                                        startActivity(intent);
                                    }
                                    break;
                                case "personDetail"://普通人物详情页
                                    Intent intent1 = new Intent(this, PersonDetailActivity.class);
                                    String mHid = openInstallWakeUpData.getParam1();
                                    String cid = openInstallWakeUpData.getParam2();
                                    // personDetail needs both param1 (hid) and param2 (cid); if
                                    // either is empty, nothing opens.
                                    if (!StringUtils.isEmptyOrNull(mHid) && !StringUtils.isEmptyOrNull(cid)) {
                                        intent1.putExtra("hid", Long.valueOf(mHid));
                                        intent1.putExtra("cid", Long.valueOf(cid));
                                        startActivity(intent1);
                                    }
                                    break;
                                case "companyRisk"://企业风险详情页
                                    AnalyticsEvents.trackEvent("COMPANY_RISK_EVALUA");
                                    // companyRisk requires login, otherwise LoginActivity opens.
                                    // An empty param3 selects the company report (param1 graph id,
                                    // param2 firm name). A present param3 selects the person
                                    // report (param1 hid, param2 cid, param3 name). Names arrive
                                    // URL-encoded and are decoded with URLDecoder.
                                    if (AppPreferences.getInstance().isLoggedIn()) {
                                        if (StringUtils.isEmptyOrNull(openInstallWakeUpData.getParam3())) {
                                            Intent intent2 = new Intent(this, CompanyRiskEvaluatingActivity.class);
                                            String mGraphidString = openInstallWakeUpData.getParam1();
                                            String mFirmNameString = openInstallWakeUpData.getParam2();
                                            if (!StringUtils.isEmptyOrNull(mGraphidString) && !StringUtils.isEmptyOrNull(mFirmNameString)) {
                                                intent2.putExtra("mGraphid", Long.valueOf(mGraphidString));
                                                intent2.putExtra("mFirmName", URLDecoder.decode(mFirmNameString));
                                                startActivity(intent2);
                                            }
                                        } else {
                                            Intent intent2 = new Intent(this, RiskEvaluatingPersonActivity.class);
                                            String hid = openInstallWakeUpData.getParam1();
                                            String cidString = openInstallWakeUpData.getParam2();
                                            String aboutNameString = openInstallWakeUpData.getParam3();
                                            if (!StringUtils.isEmptyOrNull(cidString) && !StringUtils.isEmptyOrNull(aboutNameString) && !StringUtils.isEmptyOrNull(hid)) {
                                                intent2.putExtra("cid", Long.valueOf(cidString));
                                                intent2.putExtra("aboutName", URLDecoder.decode(aboutNameString));
                                                intent2.putExtra("hid", Long.valueOf(hid));
                                                startActivity(intent2);
                                                overridePendingTransition(0, 0);
                                            }
                                        }
                                    } else {
                                        Intent intent2 = new Intent(this, LoginActivity.class);
                                        startActivity(intent2);
                                    }
                                    break;
                                case "companyStock"://股权结构
                                    PingTracker.track("company.category.stockstructure");
                                    // companyStock also requires login; it opens the stock
                                    // structure screen for the graph id in param1, with a fixed
                                    // title.
                                    if (!AppPreferences.getInstance().isLoggedIn()) {
                                        Intent intent2 = new Intent(context, LoginActivity.class);
                                        startActivity(intent2);
                                    } else {
                                        AnalyticsEvents.trackEvent("firm_detail_structure");
                                        String mGraphidString = openInstallWakeUpData.getParam1();
                                        if (!StringUtils.isEmptyOrNull(mGraphidString)) {
                                            Intent intent2 = new Intent(this, CompanyStockStructureActivity.class);
                                            intent2.putExtra(StringUtils.getResString(R.string.mGraphid), Long.valueOf(mGraphidString));
                                            intent2.putExtra(StringUtils.getResString(R.string.mCompanyName), "股权结构");
                                            startActivity(intent2);
                                        }
                                    }
                                    break;
                                case "inviteGetCash":
                                    // inviteGetCash opens the invite screen with no login check
                                    // and no parameters.
                                    Intent intent2 = new Intent(this, InviteAwardActivity.class);
                                    startActivity(intent2);
                                    break;
                                case "vipIntro"://vip详情
                                    // vipIntro opens for everyone; the login state only chooses
                                    // which analytics events are logged.
                                    if (AppPreferences.getInstance().isLoggedIn()) {
                                        AnalyticsEvents.trackEvent("me_realize_vip");
                                        PingTracker.track("home5.registered.vipintro");
                                    } else {
                                        AnalyticsEvents.trackEvent("Page_Me_Know_Vip");
                                        PingTracker.track("home5.unregistered.vipintro");
                                    }
                                    Intent intent3 = new Intent(this, IntroduceVipActivity.class);
                                    startActivity(intent3);
                                    break;
                                case "buyVip"://开通vip
                                    // buyVip sends logged-out users to LoginActivity with
                                    // login_from_intent 20 instead of opening BecomeVIPActivity.
                                    if (!AppPreferences.getInstance().isLoggedIn()) {
                                        Intent intent4 = new Intent(this, LoginActivity.class);
                                        intent4.putExtra("login_from_intent", 20);
                                        startActivity(intent4);
                                    } else {
                                        Intent intent4 = new Intent(this, BecomeVIPActivity.class);
                                        startActivity(intent4);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            } else {
                Log.d("OpenInstall", "getWakeUp : wakeupData = null");
            }
        } else {
            Log.d("OpenInstall", "getWakeUp : errorMsg = " + error.toString());
        }
    }

    /**
     * Payload of the last push handled by handlePushJson. It is empty until the first one, so the
     * first push is never treated as a duplicate.
     */
    private String lastPushJson = "";

    /**
     * Handle push json
     *
     * @param jsonStr
     */
    private void handlePushJson(String jsonStr) {
        // Type-based push path. The bean is parsed and stored in pushBean before the duplicate
        // check. A new payload is then handled at once when logged in, or deferred behind a login
        // started with request code 109, which onActivityResult completes. Parse errors are only
        // logged.
        if (!StringUtils.isEmptyOrNull(jsonStr)) {
            LogUtils.debug("推送消息：" + jsonStr);
            try {
                pushBean = new Gson().fromJson(jsonStr, PushJsonBean.class);
                if (!isLastPush(jsonStr)) {
                    // Recorded before handling, so a repeat of this payload is skipped even if the
                    // user backs out of the login.
                    lastPushJson = jsonStr;
                    if (AppPreferences.getInstance().isLoggedIn()) {
                        handlePushBean(pushBean);
                    } else {
                        LogUtils.debug("推送：开启登录界面");
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivityForResult(intent, 109);
                    }
                }
            } catch (Exception e) {
                Log.e("推送", "旧的json转换错误");
            }
        }
    }

    /**
     * 根据vcName 判断跳转到哪个页面
     *
     * @param jindijson
     */
    private void routePushByVc(String jindijson, String vcName) {
        // Works in two steps: vcName maps to a numeric code, then the code picks the screen. For
        // example, bannerVC gives 2, the payload is read as BannerWebBean, and its url, title and
        // content open BannerWebDetailActivity. An unknown name gives -1 and nothing happens; any
        // exception, such as missing params, is logged.
        try {
            Intent intent;

            Gson json = new Gson();
            int code;
            switch (vcName) {
                case "newDetailVC":
                    code = 0;
                    break;
                case "bannerVC":
                    code = 2;
                    break;
                case "searchMediumVC":
                    code = 3;
                    break;
                case "otherSearchVC":
                    code = 4;
                    break;
                case "myAttentionVC":
                    code = 6;
                    break;
                case "invitationVC":
                    code = 1;
                    break;
                case "becomeVipVC":
                    code = 7;
                    break;
                case "nearbyCompanyVC":
                    code = 5;
                    break;
                case "adWebVC":
                    code = 8;
                    break;
                case "redRacketVC":
                    code = 9;
                    break;
                default:
                    code = -1;
                    break;
            }
            switch (code) {
                case 0:
                    HotCaseBean hotCaseBean = json.fromJson(jindijson, HotCaseBean.class);
                    HotCaseBean.ParamsBean hotCaseParams = hotCaseBean.getParams();
                    // The hot case page opens only when the payload carries a news URL.
                    if (hotCaseParams.getNewUrl() != null) {
                        intent = new Intent(MainActivity.this, HotCasePage.class);
                        intent.putExtra("arUrl", hotCaseParams.getNewUrl());
                        intent.putExtra("title", hotCaseParams.getTitle());
                        intent.putExtra("updateTime", hotCaseParams.getUpdateTime());
                        intent.putExtra("picUrl", hotCaseParams.getPicUrl());
                        startActivity(intent);
                    }
                    break;
                case 1:
                    intent = new Intent(MainActivity.this, InviteAwardActivity.class);//邀请
                    startActivity(intent);
                    break;
                case 2:
                    BannerWebBean bannerWebBean = json.fromJson(jindijson, BannerWebBean.class);
                    BannerWebBean.ParamsBean params = bannerWebBean.getParams();
                    intent = new Intent(MainActivity.this, BannerWebDetailActivity.class);
                    intent.putExtra("artUrl", params.getUrl());
                    intent.putExtra("openType", "advertising");
                    intent.putExtra("title", params.getTitle());
                    intent.putExtra("content", params.getContent());
                    startActivity(intent);
                    break;
                case 3:
                    PushSearchBean pushSearchBean = json.fromJson(jindijson, PushSearchBean.class);
                    PushSearchBean.ParamsBean paramsBean = pushSearchBean.getParams();
                    intent = new Intent(MainActivity.this, SearchActivity.class);
                    intent.putExtra("search_type", paramsBean.getTag());
                    startActivity(intent);
                    break;
                case 4:
                    intent = new Intent(MainActivity.this, SearchCollectActivity.class);
                    startActivity(intent);
                    break;
                case 5:
                    // Cases 5, 6 and 7 need login. When logged out, they start LoginActivity with
                    // 8004, 8005 or 8006, and onActivityResult continues only on result code 5.
                    if (!AppPreferences.getInstance().isLoggedIn()) {
                        intent = new Intent(MainActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 8004);
                    } else {
                        intent = new Intent(MainActivity.this, NearCompanyActivity.class);
                        intent.putExtra("jumpType", 0);
                        startActivity(intent);
                    }
                    break;
                case 6:
                    if (!AppPreferences.getInstance().isLoggedIn()) {
                        Intent intent2 = new Intent(MainActivity.this, LoginActivity.class);
                        startActivityForResult(intent2, 8005);
                    } else {
                        startActivity(new Intent(context, FragmentMyFollow.class));
                    }
                    break;
                case 7:
                    if (AppPreferences.getInstance().isLoggedIn()) {
                        startActivity(new Intent(context, BecomeVIPActivity.class));
                    } else {
                        Intent intent2 = new Intent(MainActivity.this, LoginActivity.class);
                        startActivityForResult(intent2, 8006);
                    }
                    break;
                case 8:
                    AdvertBean advert = json.fromJson(jindijson, AdvertBean.class);
                    AdvertBean.ParamsBean params1 = advert.getParams();
                    // The advert case reuses the hot case page with the advert extra, and opens it
                    // only when a URL is present.
                    if (null != params1.getUrl()) {
                        intent = new Intent(MainActivity.this, HotCasePage.class);
                        intent.putExtra("arUrl", params1.getUrl());
                        intent.putExtra("advert", "hied");
                        startActivity(intent);
                    }
                    break;
                case 9:
                    // redRacketVC returns to the home tab and forces the poster request again; its
                    // callback shows the hint screen.
                    selectTab(0);
                    loadPoster(true);
                    break;
            }
        } catch (Exception e) {
            // Catches every exception from the routing above, so a malformed payload opens nothing
            // and the activity keeps running.
            Log.d("推送:", "新的推送:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Highlights the given view with the guide image. A click on the tip or outside it leads to
     * the scan tip, but only while the isHomeScanV1 preference is set. That preference is cleared
     * first, so the scan tip shows at most once.
     */
    protected void showGuideTip(View view) {
        HighlightTipView tip = new HighlightTipView(this);
        tip.setOutClickListener(new HighlightTipView.OutClickListener() {
            @Override
            public void onOutClick() {
                //点击外围，也弹出摄像头的提示
                if (AppPreferences.getInstance().isHomeScanV1()) {
                    AppPreferences.getInstance().setHomeScanV1(false);
                    showSkyeyeTip(tabSkyeye);
                }
            }
        });
        tip.showWithBitmap(view, R.drawable.main_me_guide, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppPreferences.getInstance().isHomeScanV1()) {
                    AppPreferences.getInstance().setHomeScanV1(false);
                    showSkyeyeTip(tabSkyeye);
                }
            }
        }, view, 7);
    }

    /**
     * Highlights the scan button. Clicking the tip does what a tap on tab_skyeye does: check the
     * camera and open the scanner when scanning is enabled, otherwise show the stored message if
     * it is not empty.
     */
    protected void showSkyeyeTip(View view) {
        HighlightTipView tip = new HighlightTipView(this);

        tip.showWithBitmap(view, R.drawable.main_skeye, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppPreferences.getInstance().isShowScanEye()) {
                    //打开眼睛图标
                    Camera mCamera = null;
                    try {
                        mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                        if (null == mCamera) {
                            throw new Exception();
                        }
                        mCamera.getParameters();
                    } catch (Exception e) {
                        new IosAlertDialog(MainActivity.this).builder().
                                setTitle("相机开启失败").
                                setMessage("相机开启失败，请检查相关权限设置").
                                setPositiveColor(getResources().getColor(R.color.C1)).
                                setNegativeColor(getResources().getColor(R.color.C1)).
                                setPositiveButton("去设置", new View.OnClickListener(){
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                                            intent.setAction(Intent.ACTION_VIEW);
                                            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                                        }
                                        startActivity(intent);
                                        finish();
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                        // Leaves the click handler after the dialog; the finally block still
                        // releases the camera.
                        return;
                    } finally {
                        if (mCamera != null) {
                            mCamera.release();
                        }
                    }
                    Intent intent = new Intent(MainActivity.this, ScanImageActivity.class);
                    startActivity(intent);
                } else {
                    //不展示
                    if (!AppPreferences.getInstance().isShowScanEye() && !StringUtils.isEmptyOrNull(AppPreferences.getInstance().getShowScanEyeMessage())) {
                        //展示
                        new IosAlertDialog(MainActivity.this).builder()
                                .setMessage(AppPreferences.getInstance().getShowScanEyeMessage())
                                .setPositiveButton("我知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                    }
                }
            }
        }, view, 7);
    }

    /**
     * Downloads the advert image through Fresco's pipeline and writes it as photo/advert.png on
     * external storage at PNG quality 100. The subscriber runs on the caller-thread executor.
     * Every failure path (no bitmap, storage not mounted, file not opened, fetch error) sets the
     * advert flag to 0, the value onError stores for request 9101.
     */
    public void saveAdvertImage(String url) {
        ImageRequest imageRequest =
                ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                        .setProgressiveRenderingEnabled(true).build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (bitmap != null && Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    try {
                        photoDir = new File(Environment
                                .getExternalStorageDirectory(), "photo");
                        if (!photoDir.exists()) {
                            // If the directory cannot be created, opening the file below throws
                            // FileNotFoundException, and the catch resets the advert flag.
                            photoDir.mkdir();
                        }
                        // The fixed file name means each saved advert replaces the previous one.
                        File f = new File(photoDir, "advert" + ".png");
                        FileOutputStream fos = new FileOutputStream(f);
                        bitmap
                                .compress(Bitmap.CompressFormat.PNG,
                                        100, fos);
                        CloseUtils.closeQuietly(fos);
                    } catch (FileNotFoundException e) {
                        AppPreferences.getInstance().setAdvert(0);
                        e.printStackTrace();
                    }
                } else {
                    AppPreferences.getInstance().setAdvert(0);
                }

            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                AppPreferences.getInstance().setAdvert(0);
            }
        }, CallerThreadExecutor.getInstance());


    }

    /**
     * 保存图片标记任务
     */
    class ResultTask extends AsyncTask<String, Void, Integer> {

        /**
         * computeResult runs on a background thread, and its Integer reaches saveResult on the
         * main thread, which stores it as the advert flag. computeResult returns null here.
         */
        @Override
        protected Integer doInBackground(String... params) {
            return computeResult(params);
        }

        @Override
        protected void onPostExecute(Integer integer) {
            saveResult(integer);
        }

        protected Integer computeResult(String... params) {
            return null;
        }

        /**
         * Called from onPostExecute with the background result; the only effect is the setAdvert
         * call with that value.
         */
        protected void saveResult(Integer result) {
            super.onPostExecute(result);

            AppPreferences.getInstance().setAdvert(result);
        }
    }

}

/*
 * Shows one person's detail page. onCreate binds the views, reads the person and company ids from
 * the launching intent, and sends one detail request. Its reply, under request code 20, fills the
 * header, an optional risk block, the introduction, four section tabs and a RecyclerView of
 * related companies. Scrolling the list checks the matching tab, and collapsing the app bar past
 * the risk block reveals a bottom share bar and a back-to-top button. Clicks share, export a
 * stitched long screenshot, or open report, risk, VIP, company or person pages; warnings in the
 * reply lead to login, a VIP dialog or a toast.
 */
package com.talnotra.skyeye.detail.human;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.SharePage;
import com.talnotra.skyeye.activity.BecomeVIPActivity;
import com.talnotra.skyeye.activity.IntroduceVipActivity;
import com.talnotra.skyeye.activity.ScreenShotActivity;
import com.talnotra.skyeye.activity.report.ComReportActivity;
import com.talnotra.skyeye.bean.FirmPvBean;
import com.talnotra.skyeye.bean.MembersPackageBean;
import com.talnotra.skyeye.bean.NewPersonDetailBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.risk.person.RiskEvaluatingPersonActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.FileUtils3;
import com.talnotra.skyeye.utils.IosAlertDialog;
import com.talnotra.skyeye.utils.ListDialogBuilder;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.ScreenCapture;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ThreadUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.DialogUtils;
import com.talnotra.skyeye.widget.ShowWebImageActivity;
import com.talnotra.skyeye.widget.tipview.MaxScrollView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single instance serves as the app-bar offset listener, the jump listener for list items and
 * the network callback, so scroll offsets, navigation requests and request results all arrive at
 * the same object and share its fields.
 */
public class PersonDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, DetailJumpListener, RequestManager.RequestCallback {

    // 标题
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    // 基本信息部分
    @Bind(R.id.baseinfo_rl)
    RelativeLayout baseinfoRl;
    /**
     * Text placeholder shown in the portrait area when there is no image; it gets the first
     * character of the name.
     */
    @Bind(R.id.person_image_tv)
    TextView personImageTv;
    @Bind(R.id.person_name_tv)
    TextView personNameTv;
    @Bind(R.id.iv_portrait)
    SimpleDraweeView headLogo;
    // 加载部分
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;

    // 悬停部分
    @Bind(R.id.title_1)
    RadioButton title1;
    @Bind(R.id.title_2)
    RadioButton title2;
    @Bind(R.id.title_3)
    RadioButton title3;
    @Bind(R.id.title_4)
    RadioButton title4;
    @Bind(R.id.person_detail_bar)
    RadioGroup personDetailBar;
    @Bind(R.id.person_detail_bar_ll)
    LinearLayout personDetailBarLl;
    // Tip提示部分
    @Bind(R.id.limit_tip_tv)
    TextView limitTipTv;
    @Bind(R.id.tv_recharge_vip)
    TextView tvRechargeVip;
    @Bind(R.id.limit_tip_ll)
    RelativeLayout limitTipLl;
    @Bind(R.id.returntop_btn)
    ImageView returnTopBtn;
    @Bind(R.id.popup_bar_title)
    TextView popupBarTitle;
    // 主体部分
    @Bind(R.id.shade_view)
    View shadeView;
    @Bind(R.id.person_introduction_sv)
    MaxScrollView personIntroductionSv;
    @Bind(R.id.person_introduction_tv)
    TextView personIntroductionTv;
    @Bind(R.id.person_detail_fold_rl)
    RelativeLayout personDetailFoldRl;
    @Bind(R.id.person_detail_fold_tv)
    TextView personDetailFoldTv;
    @Bind(R.id.person_introduction_rl)
    RelativeLayout personIntroductionRl;
    // 风险部分
    @Bind(R.id.risk_rl)
    RelativeLayout riskRl;
    @Bind(R.id.relative_count)
    TextView relativeCount;
    @Bind(R.id.risk_assess_time)
    TextView riskAssessTime;
    @Bind(R.id.sale_icon_sdv)
    SimpleDraweeView saleIconSdv;
    @Bind(R.id.bad_view)
    View badView;
    @Bind(R.id.relative_count_ll)
    LinearLayout relativeCountLl;
    @Bind(R.id.relative_count_empty)
    TextView relativeCountEmpty;
    @Bind(R.id.person_pv_tv)
    TextView personPvTv;
    @Bind(R.id.risk_assess_btn)
    Button riskAssessBtn;
    @Bind(R.id.risk_title_iv)
    ImageView riskTitleIv;
    // 列表部分
    @Bind(R.id.person_detail_appbar)
    AppBarLayout personDetailAppbar;
    @Bind(R.id.person_data_rcv)
    RecyclerView personDataRcv;
    // 分享下载部分
    @Bind(R.id.rl_bottom_screen)
    RelativeLayout rlBottomScreen;
    @Bind(R.id.screenshot_bottom)
    TextView screenshotBottom;
    @Bind(R.id.down_bottom)
    TextView downBottom;
    @Bind(R.id.export_report_tv)
    TextView exportReportTv;
    @Bind(R.id.export_image_tv)
    TextView exportImageTv;

    /**
     * Used as the analytics page name, as the tag on every request sent here, and as the key
     * RequestManager.cancel uses in onDestroy.
     */
    private final String simpleName = PersonDetailActivity.class.getSimpleName();

    /**
     * Lets anonymous listeners and runnables use the activity as a Context without writing
     * PersonDetailActivity.this.
     */
    private Context activityContext = this;

    /**
     * Both ids stay 0 when the launching intent lacks the extras. personId is appended to the
     * detail request path, and companyId is sent as the cid parameter.
     */
    private long companyId;
    private long personId;
    private String introduction;
    private String headUrl;
    private String personName;
    /**
     * Filled by collectCompanyNames with at most ten names and handed to the report screen; it
     * stays null until a detail reply with data arrives.
     */
    private List<String> companyNames;

    /**
     * Recomputed on every app-bar offset change from the risk block's current y position.
     */
    private int appBarThreshold;

    /**
     * Cleared when the tip is closed by hand or the activity is destroyed, so the delayed
     * auto-hide in onSuccess leaves the tip layout alone in those cases.
     */
    private boolean limitTipShown;
    private boolean introExpanded;
    /**
     * True when the risk block offers only the sample; the risk button then opens fixed sample ids
     * instead of this person's.
     */
    private boolean riskIsSample;
    /**
     * Set by bindIntroduction and read by the export click to choose between the two screenshot
     * layouts.
     */
    private boolean hasIntroduction;

    /**
     * Frame animation taken from the risk title image in initViews and started there.
     */
    private AnimationDrawable riskTitleAnimation;
    /**
     * Reused across requests; buildRequestParams clears and refills it on every call.
     */
    private Map<String, String> requestParams;
    /**
     * Null until the first detail reply with data; the export, tab and item-click paths check it
     * before use.
     */
    private PersonDetailRcvAdapter personAdapter;

    /**
     * The offset listener is added here and removed in onPause, so it is registered once for each
     * visible period and gets no offsets while the page is paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking, paired with onPageEnd and onPause in onPause.
        MobclickAgent.onPageStart(simpleName);
        MobclickAgent.onResume(this);
        personDetailAppbar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(simpleName);
        MobclickAgent.onPause(this);
        personDetailAppbar.removeOnOffsetChangedListener(this);
    }

    /**
     * Order matters here. ButterKnife.bind must run before any view field is touched, and
     * readIntentExtras must run before loadData builds the request path from personId.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_detail_new);
        ButterKnife.bind(this);

        readIntentExtras();
        initTitle();
        initViews();
        loadData();
    }


    /**
     * 读取界面跳转参数
     */
    private void readIntentExtras() {
        // 读取界面启动参数
        Intent intent = getIntent();
        // With no intent both ids keep their default of 0, and the request then asks for person 0.
        if (intent != null) {
            companyId = intent.getLongExtra("cid", 0L);
            personId = intent.getLongExtra("hid", 0L);
        }
    }

    /**
     * 标题设置
     */
    private void initTitle() {
        // Default title. onOffsetChanged swaps it for the person's name while the app bar is
        // collapsed past the risk block.
        appTitleName.setText("人员详情");
    }


    /**
     * 控件信息初始化
     */
    private void initViews() {
        // Registers the no-network, loading and container views with BaseActivity; this happens
        // before requestDetail's first setLoadingState call in onCreate.
        setLoadingViews(nonetView, loadingView, loadingLayout);

        // The tip counts as shown until it is closed, and the introduction starts folded, so the
        // first fold click expands it.
        limitTipShown = true;
        introExpanded = false;

        // The top export-report entry depends on a stored preference; the bottom download entry,
        // which runs the same report action, is not affected here.
        if (AppPreferences.getInstance().isShowPerReport()) {
            exportReportTv.setVisibility(View.VISIBLE);
        } else {
            exportReportTv.setVisibility(View.GONE);
        }

        // Both drawables are cast to AnimationDrawable. The title animation is kept in a field and
        // null-checked before starting; the count block's background is started straight away.
        riskTitleAnimation = (AnimationDrawable) riskTitleIv.getDrawable();

        ((AnimationDrawable) relativeCountLl.getBackground()).start();

        if (riskTitleAnimation != null) riskTitleAnimation.start();

        // While a finger is on the introduction scroller, the app bar is told not to intercept the
        // touch, so a drag scrolls the text instead of collapsing the bar. Returning false leaves
        // the scroll view's own handling in place, and any exception is only logged.
        personIntroductionSv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    if (personDetailAppbar != null)
                        personDetailAppbar.requestDisallowInterceptTouchEvent(true);
                } catch (Exception e) {
                    LogUtils.debug("appbarlayout设置不拦截有问题");
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    /**
     * Loading is a single request; retry from the no-network view goes straight to requestDetail.
     */
    private void loadData() {
        requestDetail();
    }

    /**
     * Returns the shared map holding only cid. A later call clears earlier entries, so a caller
     * must not keep the map beyond building one request.
     */
    private Map<String, String> buildRequestParams() {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }

        requestParams.put("cid", companyId + "");

        return requestParams;
    }

    /**
     * 人员详情请求
     */
    private void requestDetail() {
        // Shows the loading state, then sends the request under code 20, which routes the reply to
        // the detail branches of onSuccess and onError. The class-name tag lets onDestroy cancel
        // it if the page closes first.
        setLoadingState(stateLoading);

        RequestManager.getRequest("https://api.example/services/v3/search/humanDetails/" + personId,
                        buildRequestParams(),
                        NewPersonDetailBean.class,
                        20,
                        this,
                        false)
                .setTag(simpleName);
    }


    /**
     * Tells BaseActivity this page does not use immersive mode.
     */
    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    /**
     * One handler serves every id listed in the annotation and dispatches on view.getId(). A view
     * whose id has no case here does nothing.
     */
    @OnClick({R.id.app_title_back,
            R.id.nonet_view,
            R.id.app_title_logo,
            R.id.app_title_share,
            R.id.tip_close_iv,
            R.id.tv_recharge_vip,
            R.id.iv_portrait,
            R.id.export_image_tv,
            R.id.screenshot_bottom,
            R.id.export_report_tv,
            R.id.down_bottom,
            R.id.person_detail_fold_rl,
            R.id.title_1,
            R.id.title_2,
            R.id.title_3,
            R.id.returntop_btn,
            R.id.title_4,
            R.id.risk_assess_btn
    })
    public void onClick(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;

            // Tapping the no-network view repeats the detail request, which shows the loading
            // state again.
            case R.id.nonet_view:
                requestDetail();
                // 加载信息
                break;

            // 跳首页
            case R.id.app_title_logo:
                // Opens the main screen without finishing this page.
                startActivity(new Intent(this, MainActivity.class));
                break;

            // The share page is told its source and gets a title built from the loaded name.
            // overridePendingTransition(0, 0) turns off the switch animation.
            case R.id.app_title_share:
                PingTracker.track("human.share");
                AnalyticsEvents.trackEvent("Person_Detail_Share");

                intent = new Intent(this, SharePage.class).putExtra("fromActivity",
                        "PersonDetailActivity");
                intent.putExtra("shareTitle", personName + "的背景资料");
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;

            case R.id.tip_close_iv:
                // 关闭限制提示
                limitTipShown = false;
                // Hidden without the closing animation; limitTipShown is cleared first so the
                // delayed auto-hide does nothing.
                limitTipLl.setVisibility(View.GONE);
                break;

            case R.id.tv_recharge_vip:
                // 开始会员页
                intent = new Intent(this, BecomeVIPActivity.class);
                startActivity(intent);
                break;
            // The preview opens only when the detail reply stored a portrait URL in the field,
            // passed as a single URL at position 0.
            case R.id.iv_portrait:
                // 开始图片预览
                if (!StringUtils.isEmptyOrNull(headUrl)) {
                    intent = new Intent();
                    intent.putExtra("image_urls", headUrl);
                    intent.putExtra("position", 0);
                    intent.setClass(this, ShowWebImageActivity.class);
                    startActivity(intent);
                }
                break;
            // Both export entries share this path. Nothing happens before the adapter exists.
            // Lists with more than 54 rows are refused with a toast before any loading state is
            // shown. Otherwise the loading state stays up until the stitched image is saved or the
            // capture fails.
            case R.id.export_image_tv:
            case R.id.screenshot_bottom:
                PingTracker.track("human.screenshot");
                AnalyticsEvents.trackEvent("person_detail_screen_shot");

                if (personAdapter != null) {

                    if (personAdapter.getItemCount() > 54) {
                        ToastUtils.showToast("该人员相关企业数量过多，暂时无法生成");
                        break;
                    }

                    setLoadingState(stateLoading);

                    // The layout is chosen by hasIntroduction from bindIntroduction: with an
                    // introduction, the image includes the introduction block between the base
                    // info and the risk block.
                    if (hasIntroduction) {
                        exportScreenshotWithIntro();
                    } else {
                        exportScreenshot();
                    }
                }

                break;
            // Both report entries send up to ten company names and the person's name under keys
            // read from string resources, plus report mode 6, to the report screen.
            case R.id.export_report_tv:
            case R.id.down_bottom: // 下载报告
                PingTracker.track("human.report");
                AnalyticsEvents.trackEvent("person_detail_downreport");
                Intent toComReport = new Intent();
                toComReport.putExtra(StringUtils.getResString(R.string.check_report_companys), (Serializable) companyNames);
                toComReport.putExtra(StringUtils.getResString(R.string.report_from_person_name), personName);
                toComReport.putExtra("report_mode", 6);
                toComReport.setClass(activityContext, ComReportActivity.class);
                activityContext.startActivity(toComReport);
                break;
            // Folding restores the four-line limit and removes padding. Unfolding replaces the
            // line limit with an unbounded maximum height and adds bottom padding, leaving room
            // for the fold control that the screenshot code draws over the bottom of the
            // introduction. The fold text's selected state works as the expanded flag that the
            // screenshot code reads.
            case R.id.person_detail_fold_rl:
                if (introExpanded) {
                    // 折叠
                    personIntroductionTv.setMaxLines(4);
                    personIntroductionSv.requestLayout();
                    personIntroductionTv.setPadding(0, 0, 0, 0);
                    personDetailFoldTv.setText("展开");
                    personDetailFoldTv.setSelected(false);
                    introExpanded = !introExpanded;
                } else {
                    // 展开
                    personIntroductionTv.setMaxHeight(Integer.MAX_VALUE);
                    personIntroductionTv.setPadding(0, 0, 0, UiUtils.getDimensionPixelSize(R.dimen.base34dp));
                    personIntroductionSv.requestLayout();
                    personDetailFoldTv.setText("收起");
                    personDetailFoldTv.setSelected(true);
                    introExpanded = !introExpanded;
                }
                break;


            // Each section tab scrolls the list so its section's header row sits at the top;
            // header positions come from the adapter, and nothing happens before a reply has built
            // it.
            case R.id.title_1:
                if (personAdapter != null && personDataRcv.getLayoutManager() != null) {
                    ((LinearLayoutManager) personDataRcv.getLayoutManager())
                            .scrollToPositionWithOffset(personAdapter.getLegalBarPosition(), 0);
                }
                break;
            case R.id.title_2:
                if (personAdapter != null && personDataRcv.getLayoutManager() != null) {
                    ((LinearLayoutManager) personDataRcv.getLayoutManager())
                            .scrollToPositionWithOffset(personAdapter.getHolderBarPosition(), 0);
                }
                break;
            case R.id.title_3:
                if (personAdapter != null && personDataRcv.getLayoutManager() != null) {
                    ((LinearLayoutManager) personDataRcv.getLayoutManager())
                            .scrollToPositionWithOffset(personAdapter.getOfficeBarPosition(), 0);
                }
                break;
            // Scrolls the list to its first row; the layout manager is cast to
            // LinearLayoutManager, which onSuccess installs.
            case R.id.returntop_btn:
                if (personDataRcv != null && personDataRcv.getLayoutManager() != null) {
                    ((LinearLayoutManager) personDataRcv.getLayoutManager())
                            .scrollToPositionWithOffset(0, 0);
                }
                break;
            case R.id.title_4:
                if (personAdapter != null && personDataRcv.getLayoutManager() != null) {
                    ((LinearLayoutManager) personDataRcv.getLayoutManager())
                            .scrollToPositionWithOffset(personAdapter.getPartnerBarPosition(), 0);
                }
                break;
            // If the risk block is only a sample, the risk page gets fixed sample ids and name;
            // otherwise it gets this page's company id, person name and person id.
            case R.id.risk_assess_btn:
                AnalyticsEvents.trackEvent("PERSON_RISK_EVALUA");
                // 前往风险评估
                intent = new Intent(PersonDetailActivity.this, RiskEvaluatingPersonActivity.class);
                if (riskIsSample) {
                    intent.putExtra("cid", 4584507L);
                    intent.putExtra("aboutName", "马云");
                    intent.putExtra("hid", 2277041716L);
                } else {
                    intent.putExtra("cid", companyId);
                    intent.putExtra("aboutName", personName);
                    intent.putExtra("hid", this.personId);
                }
                startActivity(intent);
                this.overridePendingTransition(0, 0);
                break;
        }
    }


    /**
     * 导出截图内容（有人员介绍）
     */
    private void exportScreenshotWithIntro() {
        // Works in three stages. First, a background thread captures the base info, risk block and
        // tab bar. Second, the main thread captures the introduction and the full RecyclerView.
        // Third, a background thread stacks the parts on one canvas and saves it to the temp
        // screenshot path, after which the main thread opens the viewer.
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                // One-element arrays let the nested runnables assign and read the bitmaps; a
                // captured local variable could not be reassigned inside them.
                final Bitmap[] baseInfoBmp = new Bitmap[]{UiUtils.captureView(baseinfoRl)};
                final Bitmap[] riskBmp = new Bitmap[]{UiUtils.captureView(riskRl)};
                final Bitmap[] barBmp = new Bitmap[]{UiUtils.captureView(personDetailBarLl)};
                final Bitmap[] introBmp = new Bitmap[1];
                final Bitmap[] listBmp = new Bitmap[]{null};

                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the introduction is expanded, only the text view is captured; if
                        // folded, the whole container, including the fold control, is captured.
                        if (personDetailFoldTv.isSelected()) {
                            introBmp[0] = UiUtils.captureView(personIntroductionTv);
                        } else {
                            introBmp[0] = UiUtils.captureView(personIntroductionRl);
                        }

                        // A null list capture or an OutOfMemoryError ends the export at this
                        // point, with the over-limit toast and the loading state hidden; the
                        // stitching stage is never started.
                        try {
                            listBmp[0] = ScreenCapture.captureRecyclerView(personDataRcv);
                            if (listBmp[0] == null) {
                                ToastUtils.showToast("该人员相关企业数量过多，暂时无法生成");
                                setLoadingState(stateHidden);
                                return;
                            }
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            ToastUtils.showToast("该人员相关企业数量过多，暂时无法生成");
                            setLoadingState(stateHidden);
                            return;
                        }

                        ThreadUtils.runInBackground(new Runnable() {
                            @Override
                            public void run() {
                                // The bottom logo is decoded fresh for each export and scaled to
                                // the list capture's size.
                                Bitmap bitmapOrg = BitmapFactory.decodeResource(App.getInstance().getResources(), R.drawable.bottom_logo);
                                int bmpWidth = bitmapOrg.getWidth();
                                int bmpHeight = bitmapOrg.getHeight();
                                Matrix matrix = new Matrix();
                                // The logo is scaled to the list width and to a height of list
                                // width / 1080 * 337. For a 720 px wide list that gives a 720 ×
                                // about 225 px logo, whatever the source image's size.
                                matrix.postScale(listBmp[0].getWidth() / (float) bmpWidth, listBmp[0].getWidth() / 1080f * 337 / (float) bmpHeight);

                                // The unscaled source is recycled once the scaled copy exists.
                                Bitmap logoBottom = Bitmap.createBitmap(bitmapOrg, 0, 0, bmpWidth, bmpHeight, matrix, true);
                                if (!bitmapOrg.isRecycled())
                                    bitmapOrg.recycle();

                                // The canvas height is the sum of every part, and a null risk
                                // capture counts as 0. Example: base 400, intro 200, risk 300, bar
                                // 100, list 3000 and logo 225 give 4225. Parts are drawn top to
                                // bottom in the order base, intro, risk, bar, list, logo, each at
                                // the running total of the heights above it.
                                int height = baseInfoBmp[0].getHeight() + listBmp[0].getHeight() + introBmp[0].getHeight() +
                                        (riskBmp[0] == null ? 0 : riskBmp[0].getHeight()) +
                                        barBmp[0].getHeight() + logoBottom.getHeight();

                                // RGB_565 has no alpha channel and takes two bytes per pixel, and
                                // the whole canvas is painted white before any part is drawn.
                                Bitmap canvasBmp = Bitmap.createBitmap(listBmp[0].getWidth(), height, Bitmap.Config.RGB_565);
                                Canvas canvas = new Canvas(canvasBmp);
                                Paint p = new Paint();
                                p.setColor(Color.WHITE);
                                canvas.drawRect(0f, 0f, listBmp[0].getWidth(), height, p);

                                // 画基本信息
                                canvas.drawBitmap(baseInfoBmp[0], 0, 0, null);

                                // 画人员介绍
                                if (personDetailFoldTv.isSelected()) {
                                    // Expanded text is centred within the list width: a 680 px
                                    // text on a 720 px list starts at x = 20. A folded container
                                    // is drawn from x = 0.
                                    canvas.drawBitmap(introBmp[0], (listBmp[0].getWidth() - introBmp[0].getWidth()) / 2, baseInfoBmp[0].getHeight(), null);
                                } else {
                                    canvas.drawBitmap(introBmp[0], 0, baseInfoBmp[0].getHeight(), null);
                                }

                                // 画风险信息
                                if (riskBmp[0] != null)
                                    canvas.drawBitmap(riskBmp[0], 0, baseInfoBmp[0].getHeight() + introBmp[0].getHeight(), null);
                                // 画悬浮bar
                                canvas.drawBitmap(barBmp[0], 0, baseInfoBmp[0].getHeight() + (riskBmp[0] == null ? 0 : riskBmp[0].getHeight()) + introBmp[0].getHeight(), null);
                                // 画列表
                                canvas.drawBitmap(listBmp[0], 0, baseInfoBmp[0].getHeight() + (riskBmp[0] == null ? 0 : riskBmp[0].getHeight()) +
                                        introBmp[0].getHeight() + barBmp[0].getHeight(), null);
                                // 画底部logo
                                canvas.drawBitmap(logoBottom, 0, baseInfoBmp[0].getHeight() + (riskBmp[0] == null ? 0 : riskBmp[0].getHeight())
                                        + introBmp[0].getHeight() + barBmp[0].getHeight() + listBmp[0].getHeight(), null);

                                // 画悬浮展开收起按钮
                                if (personDetailFoldTv.isSelected()) {
                                    // When the introduction is expanded, the fold control is
                                    // captured again and drawn with its bottom edge on the bottom
                                    // of the introduction area, at y = base height + intro height
                                    // − fold height.
                                    Bitmap foldBmp = UiUtils.captureView(personDetailFoldRl);
                                    canvas.drawBitmap(foldBmp, 0, baseInfoBmp[0].getHeight() + introBmp[0].getHeight() - foldBmp.getHeight(), null);
                                }

                                canvas.save(Canvas.ALL_SAVE_FLAG);
                                canvas.restore();

                                // 存储新合成的图片
                                ScreenCapture.saveBitmap(canvasBmp, FileUtils3.getTempScreenshotPath());

                                // The viewer is started only after saveBitmap has returned, and
                                // the loading state is hidden on the main thread just before.
                                ThreadUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setLoadingState(stateHidden);

                                        // 生成截屏图片成功，跳转到查看图片页面
                                        Intent intent = new Intent(activityContext, ScreenShotActivity.class);
                                        intent.putExtra("fromActivity", simpleName);
                                        startActivity(intent);
                                    }
                                });

                                // 资源释放
                                if (!baseInfoBmp[0].isRecycled()) {
                                    // After the save, the captured parts and the scaled logo are
                                    // recycled and their array slots cleared; the stitched bitmap
                                    // itself is not recycled here.
                                    baseInfoBmp[0].recycle();
                                    baseInfoBmp[0] = null;
                                }

                                if (!introBmp[0].isRecycled()) {
                                    introBmp[0].recycle();
                                    introBmp[0] = null;
                                }

                                if (!barBmp[0].isRecycled()) {
                                    barBmp[0].recycle();
                                    barBmp[0] = null;
                                }

                                if (!listBmp[0].isRecycled()) {
                                    listBmp[0].recycle();
                                    listBmp[0] = null;
                                }

                                if (!logoBottom.isRecycled())
                                    logoBottom.recycle();
                            }
                        });
                    }
                });

            }
        });
    }

    /**
     * 导出截图内容（无人员介绍）
     */
    private void exportScreenshot() {
        // Same three-stage pipeline as exportScreenshotWithIntro, without an introduction block:
        // base info at y 0, then risk, tab bar, list and logo, each placed below the previous.
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                final Bitmap[] baseInfoBmp = new Bitmap[]{UiUtils.captureView(baseinfoRl)};
                final Bitmap[] riskBmp = new Bitmap[]{UiUtils.captureView(riskRl)};
                final Bitmap[] barBmp = new Bitmap[]{UiUtils.captureView(personDetailBarLl)};
                final Bitmap[] listBmp = new Bitmap[]{null};

                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // The list capture runs on the main thread. A null result or an
                            // OutOfMemoryError stops the export with a toast and hides the loading
                            // state.
                            listBmp[0] = ScreenCapture.captureRecyclerView(personDataRcv);
                            if (listBmp[0] == null) {
                                ToastUtils.showToast("该人员相关企业数量过多，暂时无法生成");
                                setLoadingState(stateHidden);
                                return;
                            }
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            ToastUtils.showToast("该人员相关企业数量过多，暂时无法生成");
                            setLoadingState(stateHidden);
                            return;
                        }

                        ThreadUtils.runInBackground(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmapOrg = BitmapFactory.decodeResource(App.getInstance().getResources(), R.drawable.bottom_logo);
                                int bmpWidth = bitmapOrg.getWidth();
                                int bmpHeight = bitmapOrg.getHeight();
                                Matrix matrix = new Matrix();
                                // Same logo scaling as the introduction variant: width equals the
                                // list width, and height is list width / 1080 * 337.
                                matrix.postScale(listBmp[0].getWidth() / (float) bmpWidth, listBmp[0].getWidth() / 1080f * 337 / (float) bmpHeight);

                                Bitmap logoBottom = Bitmap.createBitmap(bitmapOrg, 0, 0, bmpWidth, bmpHeight, matrix, true);
                                if (!bitmapOrg.isRecycled())
                                    bitmapOrg.recycle();

                                // Example: base 400, no risk capture, bar 100, list 3000 and logo
                                // 225 give a 3725 px tall canvas.
                                int height = baseInfoBmp[0].getHeight() + listBmp[0].getHeight() +
                                        barBmp[0].getHeight() + (riskBmp[0] == null ? 0 : riskBmp[0].getHeight()) + logoBottom.getHeight();

                                Bitmap canvasBmp = Bitmap.createBitmap(listBmp[0].getWidth(), height, Bitmap.Config.RGB_565);
                                Canvas canvas = new Canvas(canvasBmp);
                                Paint p = new Paint();
                                p.setColor(Color.WHITE);
                                canvas.drawRect(0f, 0f, listBmp[0].getWidth(), height, p);

                                // 画基本信息
                                canvas.drawBitmap(baseInfoBmp[0], 0, 0, null);

                                // 画风险信息
                                if (riskBmp[0] != null)
                                    canvas.drawBitmap(riskBmp[0], 0, baseInfoBmp[0].getHeight(), null);
                                // 画悬浮bar
                                canvas.drawBitmap(barBmp[0], 0, baseInfoBmp[0].getHeight() + (riskBmp[0] == null ? 0 : riskBmp[0].getHeight()), null);
                                // 画列表
                                canvas.drawBitmap(listBmp[0], 0, baseInfoBmp[0].getHeight() + (riskBmp[0] == null ? 0 : riskBmp[0].getHeight()) + barBmp[0].getHeight(), null);
                                // 画底部logo
                                canvas.drawBitmap(logoBottom, 0, baseInfoBmp[0].getHeight() + (riskBmp[0] == null ? 0 : riskBmp[0].getHeight()) + barBmp[0].getHeight() + listBmp[0].getHeight(), null);

                                canvas.save(Canvas.ALL_SAVE_FLAG);
                                canvas.restore();

                                // 存储新合成的图片
                                ScreenCapture.saveBitmap(canvasBmp, FileUtils3.getTempScreenshotPath());

                                ThreadUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setLoadingState(stateHidden);

                                        // 生成截屏图片成功，跳转到查看图片页面
                                        Intent intent = new Intent(activityContext, ScreenShotActivity.class);
                                        intent.putExtra("fromActivity", simpleName);
                                        startActivity(intent);
                                    }
                                });

                                // 资源释放
                                if (!baseInfoBmp[0].isRecycled()) {
                                    baseInfoBmp[0].recycle();
                                    baseInfoBmp[0] = null;
                                }

                                // The risk capture can be null, which is why its null check comes
                                // before the recycle check.
                                if (riskBmp[0] != null && !riskBmp[0].isRecycled()) {
                                    riskBmp[0].recycle();
                                    riskBmp[0] = null;
                                }

                                if (!barBmp[0].isRecycled()) {
                                    barBmp[0].recycle();
                                    barBmp[0] = null;
                                }

                                if (!listBmp[0].isRecycled()) {
                                    listBmp[0].recycle();
                                    listBmp[0] = null;
                                }

                                if (!logoBottom.isRecycled())
                                    logoBottom.recycle();
                            }
                        });
                    }
                });

            }
        });
    }

    /**
     * Mode 1 opens another person. When signed out it first goes to login, keeping the target in
     * hid and hcompId for onActivityResult. Mode 2 opens a company by its graph id. aboutName and
     * flag are not read here, and other modes do nothing.
     */
    @Override
    public void goDetail(byte detailMode, long id, String aboutName, long cid, boolean flag) {
        // 跳详情界面
        Intent toDetail;
        switch (detailMode) {
            case 1: // 人员
                hid = id;
                hcompId = cid;

                // 跳转人员详情之前检测登录情况
                if (!AppPreferences.getInstance().isLoggedIn()) {
                    toDetail = new Intent(this, LoginActivity.class);
                    startActivityForResult(toDetail, 1001);
                } else {
                    openPersonDetail(id, cid);
                }
                break;
            case 2: // 公司
                toDetail = new Intent(this, FirmDetailActivity.class);
                toDetail.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                startActivity(toDetail);
                break;
        }
    }

    /**
     * Starts a new instance of this page for the given person, using the same "hid" and "cid"
     * extra keys that readIntentExtras reads.
     */
    private void openPersonDetail(long hid, long hcid) {
        Intent toDetail = new Intent(this, PersonDetailActivity.class);
        toDetail.putExtra("hid", hid);
        toDetail.putExtra("cid", hcid);
        startActivity(toDetail);
    }

    /**
     * The person target waiting on the login round trip started by goDetail mode 1.
     */
    private long hid, hcompId;

    /**
     * Only login request 1001 returning result code 5 reopens the waiting person; any other result
     * leaves the page as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001) {
            if (resultCode == 5) {
                // 重新启动成员详情
                openPersonDetail(hid, hcompId);
            }
        }
    }

    /**
     * Handles request code 20, the detail reply, and 1189, the view-count reply; other codes are
     * ignored.
     */
    @Override
    public void onSuccess(int reqCode, RBResponse response) {
        switch (reqCode) {
            case 20: // 信息

                setLoadingState(stateHidden);

                NewPersonDetailBean personBean = (NewPersonDetailBean) response;
                // The branch order decides the outcome: usable data, then ok but empty, then a
                // login demand in the message or in the special field, then the daily limit, then
                // other warnings by message, then errors. A reply that matches none of these only
                // has the loading state hidden above.
                if (personBean.isOk() && personBean.getData() != null) {
                    setLoadingState(stateHidden);

                    // VIP限制提示
                    String vipMessage = personBean.getVipMessage();
                    if (!StringUtils.isEmptyOrNull(vipMessage)) {
                        // The VIP message is set with emphasis in colour C1, then the tip slides
                        // open over 800 ms.
                        limitTipTv.setText(StringUtils.emphasizeEm(vipMessage, R.color.C1));
                        animateLimitTip(true, 800L);
                        // For a valid VIP the recharge link is hidden and the tip closes itself
                        // after 3 s, unless it was already closed by hand or the activity was
                        // destroyed.
                        if (AppPreferences.getInstance().isVipValid()) {
                            tvRechargeVip.setVisibility(View.GONE);
                            // 收起限制提示
                            ThreadUtils.runInBackground(new Runnable() {
                                @Override
                                public void run() {
                                    // The sleep runs on a background thread so the UI keeps
                                    // running; the hide is posted back to the main thread.
                                    SystemClock.sleep(3000L);
                                    ThreadUtils.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (limitTipShown) limitTipLl.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            });
                        }
                    }

                    boolean hasRisk = false;
                    NewPersonDetailBean.DataBean data = personBean.getData();
                    // 处理风险评估数据
                    if (data.getRiskInfo() != null) {
                        NewPersonDetailBean.DataBean.RiskInfo riskInfo = data.getRiskInfo();
                        if (riskInfo != null) {
                            // Flag 0 shows the risk block; another flag or missing risk info hides
                            // it. Both button variants get the same background and colour and
                            // differ only in text and in riskIsSample.
                            if (riskInfo.getFlag() == 0) {
                                hasRisk = true;
                                riskRl.setVisibility(View.VISIBLE);
                                if (riskInfo.getExternal() == 0) {
                                    // 无风险样板
                                    riskAssessBtn.setBackground(UiUtils.getAppResources().
                                            getDrawable(R.drawable.rectangle_scb_h5_a10_4));
                                    riskAssessBtn.setTextColor(UiUtils.getColor(R.color.H5));
                                    riskAssessBtn.setText("风险样例");
                                    riskIsSample = true;
                                } else {
                                    riskAssessBtn.setBackground(UiUtils.getAppResources().
                                            getDrawable(R.drawable.rectangle_scb_h5_a10_4));
                                    riskAssessBtn.setTextColor(UiUtils.getColor(R.color.H5));
                                    riskAssessBtn.setText("查看详情");
                                    riskIsSample = false;
                                }

                                // An external count of 0 shows the empty-count text in place of
                                // the count row; any other value is written into the count.
                                if (riskInfo.getExternal() == 0) {
                                    relativeCountEmpty.setVisibility(View.VISIBLE);
                                    relativeCountLl.setVisibility(View.GONE);
                                } else {
                                    relativeCount.setText(riskInfo.getExternal() + "");
                                }

                                // When the risk block shows, the assessment time and sale icon are
                                // always hidden.
                                riskAssessTime.setVisibility(View.GONE);
                                saleIconSdv.setVisibility(View.GONE);
                            } else {
                                riskRl.setVisibility(View.GONE);
                            }
                        } else {
                            riskRl.setVisibility(View.GONE);
                        }
                    } else {
                        riskRl.setVisibility(View.GONE);
                    }

                    // 按钮处理
                    List<NewPersonDetailBean.DataBean.LegalListBean> legalList = data.getLegalList();
                    List<NewPersonDetailBean.DataBean.HolderListBean> holderList = data.getHolderList();
                    List<NewPersonDetailBean.DataBean.OfficeListBean> officeList = data.getOfficeList();
                    List<NewPersonDetailBean.DataBean.PartnersBean> personList = data.getPartners();

                    // A null list counts as 0, so a tab title still reads with (0) for an empty
                    // section.
                    int legalSize = (legalList == null ? 0 : legalList.size()); // 法人
                    int holderSize = (holderList == null ? 0 : holderList.size()); // 股东
                    int officeSize = (officeList == null ? 0 : officeList.size()); // 高管
                    int personSize = (personList == null ? 0 : personList.size()); // 合作伙伴

                    title1.setText("作为法人" + "(" + legalSize + ")");
                    title2.setText("作为股东" + "(" + holderSize + ")");
                    title3.setText("作为高管" + "(" + officeSize + ")");
                    title4.setText("合作伙伴" + "(" + personSize + ")");
                    // The popup title starts on the legal section; the scroll listener replaces it
                    // as sections pass.
                    popupBarTitle.setText("作为法人的企业" + "(" + legalSize + ")：");

                    // 收集公司名字--用于研报传输
                    collectCompanyNames(legalList, holderList, officeList, personList);

                    // 介绍处理
                    personName = data.getName();
                    introduction = data.getIntroduction();
                    bindIntroduction(introduction, hasRisk);

                    // 头像处理
                    String headUrl = data.getHeadUrl();
                    // With a URL, Fresco loads the portrait and the picture becomes clickable for
                    // preview; without one the picture is hidden and the text shows the name's
                    // first character.
                    if (!StringUtils.isEmptyOrNull(headUrl)) {
                        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                            @Override
                            public void onFailure(String id, Throwable throwable) {
                                // If loading fails, the picture is hidden and the text view shows
                                // the name's first character, or a placeholder when the name is
                                // empty.
                                headLogo.setVisibility(View.GONE);
                                personImageTv.setText(StringUtils.isEmptyOrNull(data.getName()) ? "无" : (data.getName().charAt(0) + ""));
                            }
                        };

                        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setControllerListener(controllerListener).setUri(headUrl)
                                .build();
                        headLogo.setController(controller);
                        headLogo.setClickable(true);
                        // The local headUrl hides the field of the same name, hence this.headUrl.
                        // The field is set only on this path, so the preview click stays inactive
                        // without a URL.
                        this.headUrl = headUrl;
                    } else {
                        headLogo.setVisibility(View.GONE);
                        headLogo.setClickable(false);
                        personImageTv.setText(StringUtils.isEmptyOrNull(data.getName()) ? "无" : (data.getName().charAt(0) + ""));
                    }

                    // 名字处理
                    personNameTv.setText(StringUtils.isEmptyOrNull(data.getName()) ? "暂无" : data.getName());

                    // 列表主体
                    personAdapter = new PersonDetailRcvAdapter(this, data);
                    // Each reply with data builds a new adapter and layout manager, attaches the
                    // item-click listener and adds another scroll listener.
                    personDataRcv.setLayoutManager(new LinearLayoutManager(this));
                    personDataRcv.setAdapter(personAdapter);
                    personAdapter.setOnItemClickListener(itemClickListener);

                    // 滚动监听
                    personDataRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView,
                                                         int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            LinearLayoutManager layoutManager =
                                    (LinearLayoutManager) personDataRcv.getLayoutManager();
                            if (layoutManager != null) {
                                // The first visible position decides the section. With header rows
                                // at 0, 5, 9 and 12, position 7 lies in [5, 9) and checks the
                                // holder tab. The currentTab check means the radio button and
                                // popup title change only when the section changes, not on every
                                // scroll step.
                                int first = layoutManager.findFirstVisibleItemPosition();
                                if (first >= personAdapter.getLegalBarPosition() && first < personAdapter.getHolderBarPosition()) {
                                    // 作为法人
                                    if (currentTab != legalTab) {
                                        currentTab = legalTab;
                                        title1.setChecked(true);
                                        popupBarTitle.setText("作为法人的企业(" + legalSize + "):");
                                    }
                                } else if (first >= personAdapter.getHolderBarPosition() && first < personAdapter.getOfficeBarPosition()) {
                                    // 作为股东
                                    if (currentTab != holderTab) {
                                        currentTab = holderTab;
                                        title2.setChecked(true);
                                        popupBarTitle.setText("作为股东的企业(" + holderSize + "):");
                                    }
                                } else if (first >= personAdapter.getOfficeBarPosition()
                                        && first < personAdapter.getPartnerBarPosition()) {
                                    // 作为高管
                                    if (currentTab != officerTab) {
                                        currentTab = officerTab;
                                        title3.setChecked(true);
                                        popupBarTitle.setText("作为高管的企业(" + officeSize + "):");
                                    }
                                } else if (first >= personAdapter.getPartnerBarPosition()) {
                                    // 合作伙伴
                                    if (currentTab != partnerTab) {
                                        currentTab = partnerTab;
                                        title4.setChecked(true);
                                        popupBarTitle.setText("合作伙伴(" + personSize + "):");
                                    }
                                }
                            }
                        }
                    });
                } else if (personBean.isOk()) {
                    // The reply was ok but carried no data, so only a toast is shown.
                    setLoadingState(stateHidden);
                    ToastUtils.showToast("无数据");
                } else if (personBean.isWarn() && "mustlogin".equals(personBean.getMessage())) {
                    // A login demand sent in the message opens login and closes this page; the
                    // next branch does the same for the special field.
                    setLoadingState(stateHidden);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                } else if (personBean.isWarn() && "mustlogin".equals(personBean.getSpecial())) {
                    setLoadingState(stateHidden);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                } else if (personBean.isWarn() && "overlimit3".equals(personBean.getSpecial())) {
                    // The daily limit dims the page with the shade view and fetches VIP prices
                    // under code 100 with the same tag. In the dialogs that follow, every button
                    // and every dismissal finishes this page.
                    setLoadingState(stateHidden);
                    // 请求超次数
                    shadeView.setVisibility(View.VISIBLE);

                    Map<String, String> params = new HashMap<>();
                    params.put("needInviteCode", "0");
                    params.put("type", "1");
                    RequestManager.getRequest("https://api.example/services/v3/user/getVipPrice",
                            params, MembersPackageBean.class, 100, new RequestManager.RequestCallback() {
                                @Override
                                public void onSuccess(int reqCode, RBResponse response) {
                                    MembersPackageBean bean = (MembersPackageBean) response;//需要解析的类
                                    MembersPackageBean.DataBean membersPackage = bean.getData();
                                    // The price-list dialog needs an ok reply with a non-empty
                                    // price list; otherwise an alert shows the detail reply's
                                    // message instead.
                                    if (bean.isOk() && membersPackage != null && membersPackage.getVipPrice() != null && membersPackage.getVipPrice().size() > 0) {
                                        new ListDialogBuilder(activityContext).builder()
                                                .setTitle("今日免费次数已达上限")
                                                .setMessage("开通VIP会员可继续使用")
                                                .setPriceList(membersPackage.getVipPrice())
                                                .setPositiveColor(getResources().getColor(R.color.C1))
                                                .setNegativeColor(getResources().getColor(R.color.A10))
                                                .setNegativeButton("了解VIP", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        PingTracker.track("human.understandVIP");
                                                        startActivity(new Intent(activityContext, IntroduceVipActivity.class));
                                                        finish();
                                                    }
                                                }).setPositiveButton("立即开通", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                PingTracker.track("human.becomeVIP");
                                                AnalyticsEvents.trackEvent("filter_repeat_commit");
                                                AnalyticsEvents.trackEvent("filter_repeat_commit");
                                                // An open VIP purchase page, found by its stack
                                                // name, is finished before a new one starts, so only
                                                // one stays on the stack.
                                                if (ActivityStack.getInstance().hasActivity("成为VIP页")) {
                                                    ActivityStack.getInstance().finishActivity("成为VIP页");
                                                }
                                                startActivity(new Intent(activityContext, BecomeVIPActivity.class));
                                                finish();
                                            }
                                        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                AnalyticsEvents.trackEvent("filter_repeat_cancel");
                                                finish();
                                            }
                                        }).show();
                                    } else {
                                        // Fallback alert with the detail reply's message: opening
                                        // VIP, deferring or dismissing all close this page.
                                        new IosAlertDialog(activityContext, R.layout.ios_alertdialog_notitle).builder().setTitle((String) null).setMessage(personBean.getMessage())
                                                .setPositiveColor(getResources().getColor(R.color.C1)).setNegativeColor(getResources().getColor(R.color.C1)).setCancelable(true)
                                                .setPositiveButton("立即开通", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        AnalyticsEvents.trackEvent("filter_repeat_commit");
                                                        startActivity(new Intent(activityContext, IntroduceVipActivity.class));
                                                        finish();
                                                    }
                                                }).setNegativeButton("稍后开通", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                AnalyticsEvents.trackEvent("filter_repeat_cancel");
                                                finish();
                                            }
                                        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                AnalyticsEvents.trackEvent("filter_repeat_cancel");
                                                finish();
                                            }
                                        }).show();
                                    }
                                }

                                @Override
                                public void onError(int reqCode, VolleyError error) {
                                    // If the price request itself fails, a one-button alert with
                                    // the detail reply's message is shown, and it too closes the
                                    // page on every choice.
                                    new IosAlertDialog(activityContext, R.layout.ios_alertdialog_notitle).builder().setTitle((String) null).setMessage(personBean.getMessage())
                                            .setPositiveColor(getResources().getColor(R.color.C1)).setNegativeColor(getResources().getColor(R.color.C1)).setCancelable(true)
                                            .setPositiveButton("立即开通", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    AnalyticsEvents.trackEvent("filter_repeat_commit");
                                                    startActivity(new Intent(activityContext, IntroduceVipActivity.class));
                                                    finish();
                                                }
                                            }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            AnalyticsEvents.trackEvent("filter_repeat_cancel");
                                            finish();
                                        }
                                    }).show();
                                }
                            }, false).setTag(simpleName);
                } else if (personBean.isWarn() && !StringUtils.isEmptyOrNull(personBean.getMessage())) {
                    final String msg = personBean.getMessage();
                    // A warning with a message is handled by its text: a login demand, a re-login
                    // dialog for one specific message, or a plain toast of the message for
                    // anything else.
                    switch (msg) {
                        case "mustlogin":
                            setLoadingState(stateHidden);
                            startActivity(new Intent(this, LoginActivity.class));
                            finish();
                            break;
                        case "账号登录异常,请重新登录":
                            setLoadingState(stateHidden);
                            DialogUtils.showReLoginDialog(PersonDetailActivity.this, msg, true);
                            break;
                        default:
                            setLoadingState(stateHidden);
                            ToastUtils.showToast(msg);
                            break;
                    }
                } else if (personBean.isError()) {
                    // Error replies hide the loading state and show a generic exception toast.
                    setLoadingState(stateHidden);
                    if (personBean.isError()) ToastUtils.showExceptionToast("系统异常");
                }
                break;
            case 1189:
                FirmPvBean pvBean = (FirmPvBean) response;
                // The view count shows only for an ok reply with non-empty data, formatted into
                // its label; in every other case the line is hidden.
                if (pvBean != null && pvBean.isOk() && !StringUtils.isEmptyOrNull(pvBean.getData())) {
                    personPvTv.setVisibility(View.VISIBLE);
                    personPvTv.setText(String.format("浏览量 %s", pvBean.getData()));
                } else {
                    personPvTv.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Shows or hides the introduction views and records hasIntroduction for the screenshot choice.
     * showBadView is true only when the risk block is shown; badView is then hidden when an
     * introduction exists and shown when it does not. Otherwise badView is left as it is.
     */
    private void bindIntroduction(String introduction, boolean showBadView) {
        // 介绍
        if (!StringUtils.isEmptyOrNull(introduction)) {
            hasIntroduction = true;
            // The added label prefix is three characters long, so highlightSpan from 3 to the
            // length colours the introduction text but not the prefix.
            introduction = "介绍：" + introduction;
            personIntroductionTv.setText(
                    StringUtils.highlightSpan(introduction, UiUtils.getColor(R.color.A13)
                            , 3, introduction.length()));
            personIntroductionTv.setVisibility(View.VISIBLE);
            personIntroductionRl.setVisibility(View.VISIBLE);
            personIntroductionSv.setVisibility(View.VISIBLE);

            // Line count is known only after layout, so the check is posted to run after the text
            // is laid out. More than four lines shows the fold control; four or fewer get bottom
            // padding instead. A null layout is only logged.
            personIntroductionTv.post(new Runnable() {
                @Override
                public void run() {
                    Layout layout = personIntroductionTv.getLayout();
                    if (layout != null) {
                        int lineCount = layout.getLineCount();
                        LogUtils.debug("文字展示lines = " + lineCount);
                        if (lineCount > 4) {
                            personDetailFoldRl.setVisibility(View.VISIBLE);
                            personDetailFoldTv.setVisibility(View.VISIBLE);
                        } else {
                            personIntroductionTv.setPadding(0, 0, 0, UiUtils.getDimensionPixelSize(R.dimen.base11dp));
                            personIntroductionSv.requestLayout();
                        }
                    } else {
                        LogUtils.debug("文字展示Layout is null");
                    }
                }
            });
            if (showBadView) badView.setVisibility(View.GONE);
        } else {
            hasIntroduction = false;
            personIntroductionRl.setVisibility(View.GONE);
            personDetailFoldRl.setVisibility(View.GONE);
            personDetailFoldTv.setVisibility(View.GONE);
            personIntroductionSv.setVisibility(View.GONE);
            personIntroductionTv.setVisibility(View.GONE);
            if (showBadView) badView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 收集公司名（最多10个）
     */
    private void collectCompanyNames(List<NewPersonDetailBean.DataBean.LegalListBean> legalList, List<NewPersonDetailBean.DataBean.HolderListBean> holderList,
                                     List<NewPersonDetailBean.DataBean.OfficeListBean> officeList, List<NewPersonDetailBean.DataBean.PartnersBean> partnerList) {

        // Takes names in section order (legal, holder, office, partner), skips empty names without
        // counting them, and stops at ten. Example: 6 legal and 7 holder names give all 6 legal
        // names and the first 4 holder names, and the later loops exit at once.
        int legalSize = (legalList == null ? 0 : legalList.size()); // 法人
        int holderSize = (holderList == null ? 0 : holderList.size()); // 股东
        int officeSize = (officeList == null ? 0 : officeList.size()); // 高管
        int partnerSize = (partnerList == null ? 0 : partnerList.size()); // 合作伙伴

        // A new list replaces the previous one on each call, so repeated replies do not pile up
        // names.
        companyNames = new ArrayList<>();
        int countName = 0;

        // 法人综合名
        if (legalSize > 0) {
            for (NewPersonDetailBean.DataBean.LegalListBean bean : legalList) {
                if (countName >= 10) {
                    break;
                }
                if (!StringUtils.isEmptyOrNull(bean.getName())) {
                    countName++;
                    companyNames.add(bean.getName());
                }
            }
        }

        // 股东综合名
        if (holderSize > 0) {
            for (NewPersonDetailBean.DataBean.HolderListBean bean : holderList) {
                if (countName >= 10) {
                    break;
                }
                if (!StringUtils.isEmptyOrNull(bean.getName())) {
                    countName++;
                    companyNames.add(bean.getName());
                }
            }
        }

        // 高管综合名
        if (officeSize > 0) {
            for (NewPersonDetailBean.DataBean.OfficeListBean bean : officeList) {
                if (countName >= 10) {
                    break;
                }
                if (!StringUtils.isEmptyOrNull(bean.getName())) {
                    countName++;
                    companyNames.add(bean.getName());
                }
            }
        }

        // 伙伴综合名
        if (partnerSize > 0) {
            for (NewPersonDetailBean.DataBean.PartnersBean bean : partnerList) {
                if (countName >= 10) {
                    break;
                }
                if (!StringUtils.isEmptyOrNull(bean.getName())) {
                    countName++;
                    companyNames.add(bean.getName());
                }
            }
        }
    }

    /**
     * Only a failed detail request changes the UI, by setting loading state 0; failures under
     * other codes are ignored.
     */
    @Override
    public void onError(int reqCode, VolleyError error) {
        switch (reqCode) {
            case 20:

                setLoadingState((byte) 0);

                break;
        }
    }

    /**
     * Cancels every request tagged with this class name, including the VIP price lookup, and
     * clears limitTipShown so the delayed tip hide does nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.cancel(simpleName);
        limitTipShown = false;
    }

    /**
     * VIP限制提示动画
     */
    private void animateLimitTip(final boolean open, long duration) {

        // Animates the tip's layout height between 0 and the 40dp dimension over the given
        // duration. Opening makes the tip visible at the start, and closing hides it at the end.
        ValueAnimator va;
        if (open) {
            va = ValueAnimator.ofInt(new int[]{0, (int) App.getInstance().getResources().getDimension(R.dimen.base40dp)});
        } else {
            va = ValueAnimator.ofInt(new int[]{(int) App.getInstance().getResources().getDimension(R.dimen.base40dp), 0});
        }

        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                // Each frame writes the animated value into the layout params and requests a
                // layout so the height change takes effect.
                limitTipLl.getLayoutParams().height = h;
                limitTipLl.requestLayout();
            }
        });

        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (open) {
                    limitTipLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!open) {
                    limitTipLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        va.setDuration(duration);
        va.start();

    }

    /**
     * verticalOffset is 0 when the app bar is fully expanded and becomes more negative as it
     * collapses. Example: with the risk block at y 300, offset −100 keeps the default title and
     * hides the bottom bar. Offset −320 shows the bottom bar and back-to-top button and puts the
     * person's name in the title.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        if (riskRl != null) {
            appBarThreshold = (int) riskRl.getY();
        }

        if (verticalOffset > -appBarThreshold) {
            rlBottomScreen.setVisibility(View.GONE);
            returnTopBtn.setVisibility(View.GONE);
            appTitleName.setText("人员详情");
        } else {
            rlBottomScreen.setVisibility(View.VISIBLE);
            returnTopBtn.setVisibility(View.VISIBLE);
            appTitleName.setText(personName + "");
        }
    }

    /**
     * Section indices compared against currentTab by the scroll listener; the page starts on the
     * legal section.
     */
    private int currentTab = 0;
    private int legalTab = 0;
    private int holderTab = 1;
    private int officerTab = 2;
    private int partnerTab = 3;

    /**
     * Clicks on the four section header rows are ignored. Partner rows open that person through
     * goDetail mode 1, so login is checked first. Office, holder and legal rows open the company
     * when its cid is not 0, and items of other types do nothing.
     */
    private PersonDetailRcvAdapter.OnItemClickListener itemClickListener = new PersonDetailRcvAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            PingTracker.track("human.clickcompany");
            MobclickAgent.onEvent(PersonDetailActivity.this, "Detail_Person_item");

            if (personAdapter != null && position != personAdapter.getOfficeBarPosition()
                    && position != personAdapter.getHolderBarPosition()
                    && position != personAdapter.getLegalBarPosition()
                    && position != personAdapter.getPartnerBarPosition()) {

                Object item = personAdapter.getItem(position);
                long combId = 0L;

                if (item != null) {
                    if (item instanceof NewPersonDetailBean.DataBean.OfficeListBean) {
                        NewPersonDetailBean.DataBean.OfficeListBean ol = (NewPersonDetailBean.DataBean.OfficeListBean) item;
                        combId = ol.getCid();
                    } else if (item instanceof NewPersonDetailBean.DataBean.HolderListBean) {
                        NewPersonDetailBean.DataBean.HolderListBean hl = (NewPersonDetailBean.DataBean.HolderListBean) item;
                        combId = hl.getCid();
                    } else if (item instanceof NewPersonDetailBean.DataBean.LegalListBean) {
                        NewPersonDetailBean.DataBean.LegalListBean ll = (NewPersonDetailBean.DataBean.LegalListBean) item;
                        combId = ll.getCid();
                    } else if (item instanceof NewPersonDetailBean.DataBean.PartnersBean) {
                        NewPersonDetailBean.DataBean.PartnersBean pb = (NewPersonDetailBean.DataBean.PartnersBean) item;
                        long cid = pb.getCid();
                        long hid = pb.getHid();
                        String aboutName = pb.getName();

                        // Returns at once so the company jump below is skipped for partner rows.
                        goDetail((byte) 1, hid, aboutName, cid, false);
                        return;
                    }

                    // A cid of 0 means no company page is opened.
                    if (combId != 0L) {
                        goDetail((byte) 2, combId, "", 0L, true);
                    }
                }
            }
        }
    };
}

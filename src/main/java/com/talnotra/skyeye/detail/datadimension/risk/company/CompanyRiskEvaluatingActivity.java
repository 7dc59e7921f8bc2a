/*
 * Shows one company's risk evaluation and lets the user share it as an image. The company id and
 * name come from the intent, a single request with code 301 fetches the risk detail, and
 * `onSuccess` chooses between a list of internal and external risks, an empty page, a login
 * redirect and quota-limit dialogs. The two tabs and the floating bar title follow the list's
 * scroll position, and tapping a row opens a detail screen chosen by the row's numeric type.
 * Requests are tagged with `pageName` so `onDestroy` and forced logins can cancel them. Sharing
 * builds one tall bitmap across alternating background and UI threads and then opens
 * ScreenShotActivity.
 */
package com.talnotra.skyeye.detail.datadimension.risk.company;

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
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.BecomeVIPActivity;
import com.talnotra.skyeye.activity.IntroduceVipActivity;
import com.talnotra.skyeye.activity.ScreenShotActivity;
import com.talnotra.skyeye.bean.CompanyRiskdetail;
import com.talnotra.skyeye.bean.CompanyRiskdetail.DataBean;
import com.talnotra.skyeye.bean.CompanyRiskdetail.DataBean.ExternalListBean;
import com.talnotra.skyeye.bean.CompanyRiskdetail.DataBean.InternalListBean;
import com.talnotra.skyeye.bean.MembersPackageBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.datadimension.risk.risk_abnormal.RiskAbnormalListActivity;
import com.talnotra.skyeye.detail.datadimension.risk.risk_dishonest.RiskDishonestListActivity;
import com.talnotra.skyeye.detail.datadimension.risk.risk_equity_pledge.RiskEquityPledgeActivity;
import com.talnotra.skyeye.detail.datadimension.risk.risk_executed_person.RiskExecutedPersonActivity;
import com.talnotra.skyeye.detail.datadimension.risk.risk_illlegal.RiskIllLegalActivity;
import com.talnotra.skyeye.detail.datadimension.risk.risk_lawsuit.RiskLawsuitListActivity;
import com.talnotra.skyeye.detail.datadimension.risk.risk_mortgage.RiskMortgageActivity;
import com.talnotra.skyeye.detail.datadimension.risk.risk_punishment.RiskPunishmentActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.DateUtils;
import com.talnotra.skyeye.utils.FileUtils3;
import com.talnotra.skyeye.utils.IosAlertDialog;
import com.talnotra.skyeye.utils.ListDialogBuilder;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.NetworkUtils;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.ScreenCapture;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ThreadUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.DialogUtils;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.pulltorefresh.listener.ListScrollListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own list item listener and as the RequestManager callback for the risk request. The
 * quota-price request uses a separate anonymous callback.
 */
public class CompanyRiskEvaluatingActivity extends BaseActivity implements AdapterView.OnItemClickListener,RequestManager.RequestCallback{

    @Bind(R.id.app_title_back)
    ImageView appTitleBack;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_share)
    ImageView appTitleShare;
    @Bind(R.id.app_title)
    RelativeLayout appTitle;
    @Bind(R.id.limit_tip_tv)
    TextView limitTipTv;
    @Bind(R.id.tip_close_iv)
    ImageView tipCloseIv;
    @Bind(R.id.limit_tip_ll)
    RelativeLayout limitTipLl;
    @Bind(R.id.title_1)
    RadioButton title1;
    @Bind(R.id.title_2)
    RadioButton title2;
    @Bind(R.id.risk_list_bar)
    RadioGroup riskListBar;
    @Bind(R.id.risk_list_bar_ll)
    LinearLayout riskListBarLl;
    @Bind(R.id.person_data_lv)
    ListView personDataLv;
    @Bind(R.id.popup_bar_title)
    TextView popupBarTitle;
    @Bind(R.id.shade_view)
    View shadeView;
    @Bind(R.id.ll_selector_companyname)
    LinearLayout llSelectorCompanyName;
    @Bind(R.id.tv_companyname)
    TextView tvCompanyName;

    @Bind(R.id.empty_rl)
    RelativeLayout emptyRl;
    @Bind(R.id.empty_text_tv)
    TextView emptyTextTv;

    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.loading_view)
    ImageView loadingView;
    @Bind(R.id.ll_data)
    LinearLayout llData;
    @Bind(R.id.tv_recharge_vip)
    TextView tvRechargeVip;

    /**
     * `pageName` is reused as the analytics page name, the request tag, the log prefix and the
     * `fromActivity` extra for the screenshot screen.
     */
    private  final String pageName=CompanyRiskEvaluatingActivity.class.getSimpleName();
    /**
     * `adapter` stays null until the first usable risk response. Row clicks and tab clicks check
     * it before use.
     */
    private ComRiskEvaluatAdapter adapter;

    /**
     * `companyId` defaults to 0 when the `mGraphid` extra is absent, and that 0 is then sent as
     * the request id.
     */
    private long companyId;
    /**
     * `requestParams` is created lazily and reused by `buildParams` for every request.
     */
    private Map<String, String> requestParams;
    /**
     * `loadingAnimation` is only assigned once `showLoadingView` runs, which is why callers
     * null-check it before stopping it.
     */
    private AnimationDrawable loadingAnimation;
    /**
     * `autoLoad` is cleared when the user leaves via the title back button or the back key. Any
     * later `loadData` call then shows the spinner without sending a request.
     */
    private boolean autoLoad=true;
    /**
     * `firmName` is optional; a null or empty name leaves the company-name strip as the layout
     * defines it.
     */
    private String firmName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters here. The layout must be set before ButterKnife binds it, and
        // `readIntent` must run before `showCompanyName` and `loadData`, which read `firmName` and
        // `companyId`.
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_risk_evaluating);
        ButterKnife.bind(this);
        readIntent();//接收公司id
        showCompanyName();
        loadData();

    }

    /**
     * `showCompanyName` only ever makes the strip visible and never hides it.
     */
    private void showCompanyName() {
        if(!StringUtils.isEmptyOrNull(firmName)){
            tvCompanyName.setText(firmName);
            llSelectorCompanyName.setVisibility(View.VISIBLE);
        }
    }

    // 加载数据
    private void loadData() {
        // The spinner appears even when `autoLoad` is false. In that case nothing later hides it,
        // because no request is sent.
        showLoadingView();
        if(autoLoad) {
            requestRiskInfo();
        }
    }

    private void showLoadingView(){
        loadingLayout.setVisibility(View.VISIBLE);
        // The cast requires the layout to give `loadingView` an AnimationDrawable; any other
        // drawable throws ClassCastException here.
        loadingAnimation=(AnimationDrawable)loadingView.getDrawable();
        loadingAnimation.start();
    }

    //请求风险信息
    private void requestRiskInfo() {
        // The data area is made visible on every attempt, before the network check decides what
        // else to show.
        llData.setVisibility(View.VISIBLE);
        // A network type of 0 is handled as offline. The spinner stops and the no-network image
        // appears instead, and tapping that image calls `loadData` again.
        if (NetworkUtils.getInstance(this).getNetworkType() == 0) {
            if(loadingAnimation!=null&&loadingAnimation.isRunning()){
                loadingAnimation.stop();
            }
            loadingLayout.setVisibility(View.GONE);
            nonetView.setVisibility(View.VISIBLE);
        } else {
            // Request code 301 is the only case handled in `onSuccess`. The `pageName` tag lets
            // `RequestManager.cancel(pageName)` in `onDestroy` and the login redirects drop this
            // request.
            RequestManager.getRequest("https://api2.service.example/services/v3/risk/riskInfo",buildParams(),CompanyRiskdetail.class,301,this,false)
                    .setTag(pageName);
        }
    }
    //组建参数
    private Map<String,String> buildParams() {
        // The map is cleared rather than recreated so that each request carries only the current
        // id. For example, `companyId` 12345 gives `{"id":"12345"}`.
        if(requestParams==null){
            requestParams=new HashMap<>();
        }else {
            requestParams.clear();
        }
        requestParams.put("id",companyId+"");
        return requestParams;
    }

    //获取公司id
    private void readIntent() {
        // The extras `mGraphid` and `mFirmName` supply the company id and display name. A missing
        // long extra falls back to 0 and a missing string to null.
        Intent intent=getIntent();
        if(intent!=null){
            companyId=intent.getLongExtra("mGraphid",0);
            firmName=intent.getStringExtra("mFirmName");
        }
    }

    /**
     * Returns false to opt this screen out of BaseActivity's immersive-mode hook.
     */
    @Override
    protected boolean isImmersiveMode(){
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and resume are paired with page end and pause in `onPause`, all under the
        // same `pageName`.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(CompanyRiskEvaluatingActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(CompanyRiskEvaluatingActivity.this);
    }

    @Override
    public void onSuccess(int what, RBResponse response) {
        // The spinner is stopped and hidden for every request code before the switch, so all the
        // branches below start with it gone.
        if(loadingAnimation!=null&&loadingAnimation.isRunning()){
            loadingAnimation.stop();
        }
        loadingLayout.setVisibility(View.GONE);
        switch (what) {
            case 301:
                // The cast happens before `isOk` is checked. It relies on RequestManager
                // delivering the CompanyRiskdetail class that `requestRiskInfo` passed for code
                // 301.
                CompanyRiskdetail dataBean= (CompanyRiskdetail) response;
                if(response.isOk()){
                    String vipMessage=dataBean.getVipMessage();
                    // A non-empty VIP message is shown in the tip banner, with its emphasized
                    // parts styled through `StringUtils.emphasizeEm` using color resource C1.
                    if(!StringUtils.isEmptyOrNull(vipMessage)){
                        limitTipTv.setText(StringUtils.emphasizeEm(vipMessage,R.color.C1));
                        limitTipLl.setVisibility(View.VISIBLE);
                        //VIP用户3秒后自动隐藏提示
                        if (AppPreferences.getInstance().isVipValid()) {
                            tvRechargeVip.setVisibility(View.GONE);
                            // The 3-second wait sleeps on a background thread so the UI keeps
                            // running, then posts the hide back to the UI thread, because views
                            // may only be changed there.
                            ThreadUtils.runInBackground(new Runnable() {
                                @Override
                                public void run() {
                                    SystemClock.sleep(3000);
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            limitTipLl.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            });
                        }

                    }
                    // With null data nothing further is shown; the spinner is already hidden and
                    // neither the list nor the empty page appears.
                    if(dataBean.getData()!=null){
                        DataBean data=dataBean.getData();
                        // The list is shown when at least one side has both a nonzero count and a
                        // non-empty list. For example, external=2 with two items and internal=0
                        // shows the list, while counts of 3 with both lists empty fall through to
                        // the empty page.
                        if((data.getExternal()!=0&&data.getExternalList()!=null&&data.getExternalList().size()!=0)||
                                (data.getInternal()!=0&&data.getInternalList()!=null&&data.getInternalList().size()!=0)){
                            nonetView.setVisibility(View.GONE);
                            showRiskData(data);
                        }else {//空页面
                            emptyRl.setVisibility(View.VISIBLE);
                            // `updateTime` is a millisecond timestamp held as a string, and `"0"`
                            // counts as no time. It must be numeric for `Long.valueOf`, and `%n`
                            // inserts line breaks into the three-line message.
                            if(!StringUtils.isEmptyOrNull(data.getUpdateTime())&&!"0".equals(data.getUpdateTime())){
                                String time=DateUtils.formatDate(Long.valueOf(data.getUpdateTime()), "yyyy.MM.dd HH:mm");
                                emptyTextTv.setText(String.format("经过风险评测%n截止到 %s%n"+"该公司暂无任何风险信息", time));
                            }else {
                                emptyTextTv.setText("该公司暂无任何风险信息");
                            }
                        }

                    }

                }else if(response.isWarn()){
                    // `mustlogin` is matched case-insensitively, first in the message and then in
                    // the special field. Either match cancels this page's pending requests, opens
                    // LoginActivity and closes this screen.
                    if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                        Intent intent = new Intent(this,LoginActivity.class);
                        RequestManager.cancel(pageName);
                        startActivity(intent);
                        finish();
                    } else if ("mustlogin".equalsIgnoreCase(response.getSpecial())) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        RequestManager.cancel(pageName);
                        startActivity(intent);
                        finish();
                    } else if ("overlimit3".equals(response.getSpecial())){//调用次数超限
                        // On the `overlimit3` special (matched case-sensitively), the share button
                        // and data area are hidden and a shade covers the page. A price list is
                        // then fetched under code 100 with its own callback, so it never reaches
                        // this `onSuccess`.
                        appTitleShare.setVisibility(View.GONE);
                        llData.setVisibility(View.GONE);
                        shadeView.setVisibility(View.VISIBLE);

                        Map<String, String> params = new HashMap<String,String>();
                        params.put("needInviteCode","0");
                        params.put("type","1");
                        RequestManager.getRequest("https://api2.service.example/services/v3/user/getVipPrice",
                                params, MembersPackageBean.class, 100, new RequestManager.RequestCallback() {
                            @Override
                            public void onSuccess(int requestCode, RBResponse result) {
                                MembersPackageBean bean = (MembersPackageBean) result;
                                MembersPackageBean.DataBean data = bean.getData();
                                // The price-list dialog is used only when the price response is OK
                                // and carries a non-empty price list. Otherwise a plain alert
                                // shows that response's message.
                                if (bean.isOk() && data != null && data.getVipPrice()!= null && data.getVipPrice().size() > 0) {
                                    new ListDialogBuilder(context).builder().setTitle("今日免费次数已达上限").setMessage("开通VIP会员可继续使用")
                                            .setVipPrices(data.getVipPrice())
                                            .setPositiveButtonColor(getResources().getColor(R.color.C1))
                                            .setNegativeButtonColor(getResources().getColor(R.color.A10))
                                            .setNegativeButton("了解VIP", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    PingTracker.track("human.understandVIP");
                                                    startActivity(new Intent(context,IntroduceVipActivity.class));
                                                    finish();
                                                }
                                            })
                                            .setPositiveButton("立即开通", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    PingTracker.track("human.becomeVIP");
                                                    AnalyticsEvents.trackEvent("filter_repeat_commit");
                                                    AnalyticsEvents.trackEvent("filter_repeat_commit");
                                                    // Finishes the activity that ActivityStack holds
                                                    // under that name before starting BecomeVIPActivity
                                                    // anew.
                                                    if (ActivityStack.getInstance().hasActivity("成为VIP页")) {
                                                        ActivityStack.getInstance().finishActivity(
                                                                "成为VIP页");
                                                    }
                                                    //进入成为VIP页面
                                                    startActivity(new Intent(context,BecomeVIPActivity.class));
                                                    finish();
                                                }
                                            }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        // Dismissing the dialog also finishes the activity, so the
                                        // user cannot stay on the shaded page by cancelling it.
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            AnalyticsEvents.trackEvent("filter_repeat_cancel");
                                            finish();
                                        }
                                    }).show();
                                } else {
                                    // The fallback alert offers "open now" and "later" buttons,
                                    // and both of them, as well as dismissing the alert, finish
                                    // the activity.
                                    new IosAlertDialog(context, R.layout.ios_alertdialog_notitle)
                                            .builder().setTitle(null).setMessage(result.getMessage())
                                            .setNegativeButtonColor(getResources().getColor(R.color.C1))
                                            .setPositiveButtonColor(getResources().getColor(R.color.C1))
                                            .setCancelable(true)
                                            .setPositiveButton("立即开通", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    AnalyticsEvents.trackEvent("filter_repeat_commit");
                                                    startActivity(new Intent(context,IntroduceVipActivity.class));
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
                            public void onError(int requestCode, VolleyError error) {
                                // When the price request fails, the alert shows the message from
                                // the outer risk response. It offers only the "open VIP" button,
                                // and its dismiss listener also finishes the activity.
                                new IosAlertDialog(context, R.layout.ios_alertdialog_notitle).builder()
                                        .setTitle(null).setMessage(response.getMessage())
                                        .setNegativeButtonColor(getResources().getColor(R.color.C1))
                                        .setPositiveButtonColor(getResources().getColor(R.color.C1))
                                        .setCancelable(true).setPositiveButton("立即开通", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AnalyticsEvents.trackEvent("filter_repeat_commit");
                                        startActivity(new Intent(context,IntroduceVipActivity.class));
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
                        }, false).setTag(pageName);
                    } else if ("overlimit10".equals(response.getSpecial())){//调用次数超限
                        // On the `overlimit10` special, no price is fetched. The page is shaded
                        // and an alert shows the VIP message. Its button finishes with
                        // `overridePendingTransition(0, 0)`, and dismissing it also finishes.
                        appTitleShare.setVisibility(View.GONE);
                        llData.setVisibility(View.GONE);
                        shadeView.setVisibility(View.VISIBLE);
                        new IosAlertDialog(this, R.layout.ios_alertdialog_notitle)
                                .builder().setTitle(null)
                                .setMessage(dataBean.getVipMessage())
                                .setPositiveButtonColor(getResources().getColor(R.color.F3))
                                .setPositiveButton("我知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                        overridePendingTransition(0,0);
                                    }
                                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        }).show();

                    } else if (!StringUtils.isEmptyOrNull(response.getMessage())) {
                        // For other warnings that carry a message, each case first calls
                        // `setLoadingState` with 2. An exact `mustlogin` message goes to login,
                        // one specific text opens the re-login dialog, and anything else becomes a
                        // toast.
                        String msg = response.getMessage();
                        switch (msg) {
                            case "mustlogin":
                                setLoadingState((byte)2);
                                startActivity(new Intent(this, LoginActivity.class));
                                finish();
                                break;
                            case "账号登录异常,请重新登录":
                                setLoadingState((byte)2);
                                DialogUtils.showReLoginDialog(this, msg, true);
                                break;
                            default:
                                setLoadingState((byte)2);
                                ToastUtils.showToast(msg);
                                break;
                        }
                    } else if (response.isError()) {
                        // This branch is reached only for a warning response with an empty message
                        // and none of the specials above matched.
                        if(loadingAnimation!=null&&loadingAnimation.isRunning()){
                            loadingAnimation.stop();
                        }
                        loadingLayout.setVisibility(View.GONE);
                        ToastUtils.showToast("系统异常");
                    }
                }
                break;
            // Other request codes are ignored; only the spinner handling above applies to them.
            default:
                break;
        }
    }

    //展示风险信息
    private void showRiskData(final DataBean riskdetail) {
        // The share button is shown only once there is risk data to capture. The tab labels use
        // the counts from the data fields, not the list sizes.
        appTitleShare.setVisibility(View.VISIBLE);
        final int external = riskdetail.getExternal();//周边风险数
        riskdetail.getExternalList();
        final int internal = riskdetail.getInternal();//自身风险数
        riskdetail.getInternalList();

        title1.setText("自身风险("+ internal+")");
        title2.setText("周边风险("+external+")");
        // This first bar title is replaced as soon as `onScroll` runs.
        popupBarTitle.setText("自身风险:("+internal+")");

        // Each successful response builds a new adapter over the whole DataBean, replacing any
        // earlier one.
        adapter = new ComRiskEvaluatAdapter(this, riskdetail);
        personDataLv.setAdapter(adapter);
        personDataLv.setOnItemClickListener(this);
        personDataLv.setOnScrollListener(new ListScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The tab is chosen from the first visible row. For example, with the own-risk
                // header at 0 and the surrounding-risk header at 5, row 3 checks `title1` and row
                // 5 checks `title2`. Rows before the own-risk header also select `title2`.
                if(firstVisibleItem>=adapter.getOwnHeaderPosition()&&firstVisibleItem<adapter.getRimHeaderPosition()){
                    title1.setChecked(true);
                    title2.setChecked(false);
                    popupBarTitle.setText("自身风险("+internal+")");
                }else{
                    title1.setChecked(false);
                    title2.setChecked(true);
                    popupBarTitle.setText("周边风险("+external+")");
                }
            }

            @Override
            public void onScrollTarget(View view) {

            }

        });
    }

    /**
     * Any failure of the risk request, whatever its code, ends with the no-network image, which
     * retries through `loadData` when tapped.
     */
    @Override
    public void onError(int what, VolleyError error) {
        if(loadingAnimation!=null&&loadingAnimation.isRunning()){
            loadingAnimation.stop();
        }
        loadingLayout.setVisibility(View.GONE);
        nonetView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks before any data arrives, and rows whose item is null, are ignored.
        if (adapter != null) {
            Object item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            // An item that is neither an InternalListBean nor an ExternalListBean keeps type 0.
            // Type 0 matches no case, so the click returns without doing anything.
            int type = 0;
            Long riskId = 0L;
            if (item instanceof InternalListBean) {
                InternalListBean internalListBean = (InternalListBean) item;
                type = internalListBean.getType();
                // The bean's id string is parsed as a decimal long; the same rule applies to
                // external items.
                riskId = Long.parseLong(internalListBean.getId());//风险id
            } else if (item instanceof ExternalListBean) {
                ExternalListBean externalListBean = (ExternalListBean) item;
                type = externalListBean.getType();
                riskId = Long.parseLong(externalListBean.getId());//风险id
            }
            boolean isSuit = false;
            Class detailClass = null;
            // Types 2 and 4, and any type not listed, leave `isSuit` false, so those rows open
            // nothing.
            switch (type) {
                case 1:  // 违法
                    detailClass = RiskIllLegalActivity.class;
                    isSuit = true;
                    break;
                case 2:
                    break;
                case 3:  // 失信人
                    detailClass = RiskDishonestListActivity.class;
                    isSuit = true;
                    break;
                case 4:
                    break;
                case 5:  // 被执行人
                    detailClass = RiskExecutedPersonActivity.class;
                    isSuit = true;
                    break;
                case 6:  // 处罚
                    detailClass = RiskPunishmentActivity.class;
                    isSuit = true;
                    break;
                case 7:  // 经营异常
                    detailClass = RiskAbnormalListActivity.class;
                    isSuit = true;
                    break;
                case 8:  // 法律诉讼
                    detailClass = RiskLawsuitListActivity.class;
                    isSuit = true;
                    break;
                case 9:   //股权出质
                    detailClass = RiskEquityPledgeActivity.class;
                    isSuit = true;
                    break;
                case 10:   //动产抵押
                    detailClass = RiskMortgageActivity.class;
                    isSuit = true;
                    break;
            }
            if (!isSuit) {
                return;
            }
            // The chosen detail screen receives the risk id under the key `risk_list_item_id`. Any
            // exception from starting it is logged with `pageName` and swallowed.
            try {
                Intent intent = new Intent();
                intent.putExtra("risk_list_item_id", riskId);
                intent.setClass(this, detailClass);
                this.startActivity(intent);
            } catch (Exception e) {
                LogUtils.e(pageName+":list onItemClick outOfBoundsException\n"+e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.app_title_back, R.id.app_title_share, R.id.tip_close_iv, R.id.nonet_view,R.id.title_1,R.id.title_2,R.id.tv_recharge_vip})
    public void onClick(View view) {
        // The seven ids listed in `@OnClick` are the same ones that ViewBinder wires to this
        // method.
        switch (view.getId()) {
            case R.id.app_title_back:
                // Clearing `autoLoad` before finishing stops `loadData` from sending a further
                // request.
                autoLoad=false;
                finish();
                break;
            case R.id.nonet_view://重新加载
                loadData();
                break;
            case R.id.app_title_share:
                AnalyticsEvents.trackEvent("COMPANY_SCREEN_SHOT");
                if (personDataLv != null) {
                    // Lists with more than 62 rows are refused with a toast. Otherwise the loading
                    // indicator is shown, and `takeScreenshot` hides it when it completes.
                    if (personDataLv.getCount()>62) {
                        ToastUtils.showToast("该页面条目数量过多，暂时无法生成");
                    } else {
                        showLoading();
                        takeScreenshot();
                    }
                }
                break;
            case R.id.tip_close_iv:// 提示关闭
                limitTipLl.setVisibility(View.GONE);
                break;
            case R.id.tv_recharge_vip:// 成为VIP按钮
                startActivity(new Intent(this,BecomeVIPActivity.class));
                break;
            case R.id.title_1: //自身风险
                if(adapter!=null){
                    // The tabs jump the list to the header positions the adapter reports; before
                    // any data arrives they do nothing.
                    personDataLv.setSelection(adapter.getOwnHeaderPosition());
                }
                break;
            case R.id.title_2: //周边风险
            if(adapter!=null){
                personDataLv.setSelection(adapter.getRimHeaderPosition());
               }
               break;
            default:
                break;
        }
    }

    /**
     * 分享截图
     */
    private void takeScreenshot() {
        // The work alternates threads in a fixed order. The company strip and tab bar are captured
        // in the background, the full list on the UI thread, the image is composed in the
        // background, and the next screen is started on the UI thread.
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                // One-element arrays are used because anonymous classes can capture only final
                // locals. The arrays let the nested runnables fill and clear these slots.
                final Bitmap[] tempBarBitmap = {null};
                final Bitmap[] tempListBitmap = {null};
                final Bitmap[] selectrBitmap={null};

                selectrBitmap[0]= UiUtils.captureView(llSelectorCompanyName);
                tempBarBitmap[0] = UiUtils.captureView(riskListBarLl);

                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // If capturing the whole list runs out of memory, the user gets a
                            // toast, the loading state is set to 2, and the method returns before
                            // any composing starts.
                            tempListBitmap[0] = ScreenCapture.captureListView(personDataLv);
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            ToastUtils.showToast("该人员相关企业数量过多，暂时无法生成");
                            setLoadingState((byte)2);
                            return;
                        }
                        ThreadUtils.runInBackground(new Runnable() {
                            @Override
                            public void run() {
                                // The bottom logo is decoded from the app-wide resources, and the
                                // unscaled source is recycled once a scaled copy exists.
                                Bitmap sourceLogoBitmap = BitmapFactory.decodeResource(App.getInstance().getResources(), R.drawable.bottom_logo);
                                int logoWidth = sourceLogoBitmap.getWidth();
                                int logoHeight = sourceLogoBitmap.getHeight();
                                Matrix matrix = new Matrix();
                                // The logo is stretched to the list's width, and its height is set
                                // so the width-to-height ratio is 1080:337. For example, a 540×337
                                // logo and a 720-pixel list give scales of 1.333 and 0.667,
                                // producing a 720×225 logo.
                                float scaleWidth = ((float) tempListBitmap[0].getWidth()) / logoWidth;
                                //按1080:337的比例缩放logo高度
                                float scaleHeight = tempListBitmap[0].getWidth() / 1080.0F * 337.0F / logoHeight;
                                matrix.postScale(scaleWidth, scaleHeight);
                                Bitmap logoBitmap = Bitmap.createBitmap(sourceLogoBitmap, 0, 0, logoWidth, logoHeight, matrix, true);
                                if (!sourceLogoBitmap.isRecycled()) {
                                    sourceLogoBitmap.recycle();
                                }

                                // The parts are stacked top to bottom. For example, heights of
                                // 100, 120, 2000 and 225 give a total of 2445, with the parts
                                // drawn at y = 0, 100, 220 and 2220.
                                int totalHeight = selectrBitmap[0].getHeight() + tempBarBitmap[0].getHeight() + tempListBitmap[0].getHeight() + logoBitmap.getHeight();
                                // RGB_565 has no alpha channel, so the canvas is first filled
                                // white to give the parts a white background.
                                Bitmap sourceBitmap = Bitmap.createBitmap(tempListBitmap[0].getWidth(),totalHeight, Bitmap.Config.RGB_565);
                                Canvas canvas = new Canvas(sourceBitmap);
                                Paint paint = new Paint();
                                paint.setColor(Color.WHITE);
                                canvas.drawRect(0, 0, tempListBitmap[0].getWidth(), totalHeight, paint);
                                //选择公司部分
                                canvas.drawBitmap(selectrBitmap[0],0,0,null);
                                // Each part is drawn at x = 0 and at a y equal to the sum of the
                                // heights above it.
                                canvas.drawBitmap(tempBarBitmap[0], 0,selectrBitmap[0].getHeight(), null);
                                canvas.drawBitmap(tempListBitmap[0], 0, selectrBitmap[0].getHeight()+tempBarBitmap[0].getHeight(), null);
                                canvas.drawBitmap(logoBitmap, 0, selectrBitmap[0].getHeight()+tempBarBitmap[0].getHeight() + tempListBitmap[0].getHeight(), null);

                                canvas.save(Canvas.ALL_SAVE_FLAG);
                                canvas.restore();
                                //存储新合成的图片
                                ScreenCapture.saveBitmap(sourceBitmap, FileUtils3.getTempScreenshotPath());
                                // The composed image has already been saved to the temporary
                                // screenshot path before ScreenShotActivity is started with
                                // `fromActivity` set to `pageName`.
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                        Intent intent = new Intent(context, ScreenShotActivity.class);
                                        intent.putExtra("fromActivity", pageName);
                                        startActivity(intent);
                                    }
                                });
                                //回收相关bitmap
                                if (!tempBarBitmap[0].isRecycled()) {
                                    // These bitmaps are no longer needed once saved, and the UI
                                    // runnable above does not use them. They are recycled and
                                    // their slots nulled.
                                    tempBarBitmap[0].recycle();
                                    tempBarBitmap[0] = null;
                                }

                                if (!tempListBitmap[0].isRecycled()) {
                                    tempListBitmap[0].recycle();
                                    tempListBitmap[0] = null;
                                }
                                if (!logoBitmap.isRecycled()) {
                                    logoBitmap.recycle();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this page, including a pending price request.
        super.onDestroy();
        RequestManager.cancel(pageName);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key clears `autoLoad` and finishes the activity, and the event is still passed
        // on to the superclass afterwards.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            autoLoad=false;
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}

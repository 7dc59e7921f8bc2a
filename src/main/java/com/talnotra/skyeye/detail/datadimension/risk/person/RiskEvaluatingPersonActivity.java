/*
 * Shows a risk assessment for one person. It requests a risk summary using the person and company
 * ids passed in the intent, switches the screen between loading, no-network, empty and result
 * states, and lists the risk categories. onSuccess also handles the server's warning replies: it
 * sends the user to login, shows a re-login dialog or a toast, or offers VIP dialogs that close
 * the screen. Tapping a row opens the detail screen for that risk type. The save button draws the
 * title row, the whole list and a footer logo into one image, using background threads, before
 * opening the screenshot screen. Requests are tagged with the class name so onDestroy can cancel
 * them.
 */
package com.talnotra.skyeye.detail.datadimension.risk.person;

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
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.talnotra.skyeye.bean.MembersPackageBean;
import com.talnotra.skyeye.bean.PersonRiskResultBean;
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
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.ScreenCapture;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ThreadUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人员风险评测
 */
public class RiskEvaluatingPersonActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        RequestManager.RequestCallback
{
    /**
     * This name has three uses: the request tag that onDestroy cancels by, the fromActivity extra
     * given to the screenshot screen, and the prefix of the item-click log line.
     */
    private final String                className    = RiskEvaluatingPersonActivity.class.getSimpleName();

    /**
     * These fields are filled by the generated binder's bind and cleared by its unbind. They must
     * not be private, because the binder assigns them directly.
     */
    @Bind( R.id.app_title_save_pic ) Button         appTitleSavePic;
    @Bind( R.id.limit_tip_tv ) TextView             limitTipTv;
    @Bind( R.id.tip_close_iv ) ImageView            tipCloseIv;
    @Bind( R.id.limit_tip_ll ) RelativeLayout       limitTipLl;
    @Bind( R.id.person_risk_result_lv ) ListView    personRiskResultLv;
    @Bind( R.id.popup_bar_title ) TextView          popupBarTitle;
    @Bind( R.id.about_title_ll ) LinearLayout       aboutTitleLl;
    @Bind( R.id.about_person_tv ) TextView          aboutPersonTv;
    @Bind( R.id.shade_view ) View                   shadeView;
    @Bind( R.id.empty_rl ) RelativeLayout           emptyRl;
    @Bind( R.id.empty_text_tv ) TextView            emptyTextTv;
    @Bind( R.id.loading_layout ) RelativeLayout     loadingLayout;
    @Bind( R.id.loading_view ) ImageView            loadingView;
    @Bind( R.id.nonet_view ) ImageView              nonetView;
    @Bind( R.id.tv_recharge_vip ) TextView          tvRechargeVip;

    /**
     * Created only when a reply carries list data. Until then onItemClick does nothing, and row
     * taps are not wired anyway.
     */
    private PersonRiskResultAdapter resultAdapter;
    /**
     * Kept between calls and cleared on each build, so a retry from the no-network image sends
     * exactly hid and cid again.
     */
    private Map<String,String>      requestParams;
    /**
     * Re-read from loadingView's drawable on every setViewState call, so it always refers to the
     * drawable currently set on that view.
     */
    private AnimationDrawable       loadingAnimation;
    /**
     * Both ids default to 0 when the extra is absent, and they stay 0 if the intent itself is
     * null. In that case the request still goes out with "0" values.
     */
    private long                    companyId;
    private long                    humanId;
    private String                  aboutName;
    /**
     * Read on the main thread by the delayed banner hide. The close button and onDestroy both
     * clear it, so the hide that runs 3 seconds later leaves the view alone.
     */
    private boolean                 isLimitTipShown;                // 页面存活且提示栏未被手动关闭
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Order matters here. Binding must follow setContentView, showAboutPerson writes a bound
        // view, and the ids must be read before initData sends the request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_risk_evaluating);
        ButterKnife.bind(this);
        
        readIntentExtras();
        showAboutPerson();
        setupListeners();
        initData();
    }
    
    /**
     * 读取传递的extras
     */
    private void readIntentExtras()
    {
        Intent intent = getIntent();
        if( intent != null )
        {
            companyId   = intent.getLongExtra("cid", 0L);
            humanId     = intent.getLongExtra("hid", 0L);
            // A missing name gives null, which the TextView shows as empty text.
            aboutName   = intent.getStringExtra("aboutName");
        }
    }
    
    /**
     * 显示关于人员
     */
    private void showAboutPerson()
    {
        // Set at creation, before any reply, so the banner's auto-hide works as soon as a VIP
        // reply shows it.
        isLimitTipShown = true;
        aboutPersonTv.setText(aboutName);
    }

    private void setupListeners()
    {}
    
    /**
     * 初始化数据
     */
    private void initData()
    {
        requestRiskInfo();
    }
    
    /**
     * 请求参数
     */
    private Map<String,String> buildRequestParams()
    {
        // Lazily creates the map, or clears the existing one so that no stale keys remain from an
        // earlier call.
        if( requestParams == null )
            requestParams = new HashMap<>();
        else
            requestParams.clear();

        // String concatenation turns each long into its decimal text; for example, humanId 42
        // becomes "42".
        requestParams.put("hid", "" + humanId);
        requestParams.put("cid", "" + companyId);
        return requestParams;
    }

    /**
     * 请求风险详情
     */
    private void requestRiskInfo()
    {
        // Shows the loading state before the request starts. Request id 117 must match the cases
        // in onSuccess and onError, and the className tag lets onDestroy cancel the request.
        setViewState((byte) 1);
        RequestManager.getRequest("https://api2.business-info.example/services/v3/risk/humanRiskInfo",
                                  buildRequestParams(), PersonRiskResultBean.class,
                                  117, this, false).setTag(className);
    }

    @Override
    protected boolean isImmersiveMode()
    {
        return false;
    }
    
    @Override
    public void onSuccess( int whichRequest, RBResponse response )
    {
        // Only request id 117 is handled here. The VIP price request has its own callback, so any
        // other id is ignored.
        switch( whichRequest )
        {
            case 117:
                PersonRiskResultBean resultBean = (PersonRiskResultBean) response;
                // The branches below are tried in order, so a reply that is both ok and a warning
                // takes this first branch. A reply that matches no branch leaves the loading state
                // showing.
                if( resultBean.isOk() && resultBean.getData() != null )
                {
                    String vipMessage = resultBean.getVipMessage();
                    // VIP付费限制
                    if( !StringUtils.isEmptyOrNull(vipMessage) )
                    {
                        limitTipTv.setText(StringUtils.emphasizeEm(vipMessage, R.color.C1));
                        limitTipLl.setVisibility(View.VISIBLE);
                        // For a valid VIP, the recharge link is hidden and the banner hides itself
                        // after 3 seconds. A non-VIP keeps both the banner and the link until the
                        // close button is tapped.
                        if( AppPreferences.getInstance().isVipValid() )
                        {
                            tvRechargeVip.setVisibility(View.GONE);
                            // 是VIP，3秒后消失
                            ThreadUtils.runInBackground(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // The wait runs on a background thread so the UI stays
                                    // responsive. The hide is posted back to the main thread
                                    // because views may only change there.
                                    SystemClock.sleep(3000);
                                    ThreadUtils.runOnMainThread(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            // Skips the hide if the user already closed the banner
                                            // or the activity was destroyed.
                                            if( isLimitTipShown )
                                                limitTipLl.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            });
                        }
                    }

                    // Any one of these counts as no data: a count of 0, a null list, or an empty
                    // list. So a non-zero count with an empty list still shows the empty state.
                    if( resultBean.getData().getExternal() == 0 || resultBean.getData().getExternalList() == null ||
                        resultBean.getData().getExternalList().size() == 0 )
                    {
                        // 无数据
                        setViewState((byte) 3);
                        // The time line is added only when updateTime is present and not "0". The
                        // value is parsed as a long and formatted as yyyy.MM.dd HH:mm; otherwise a
                        // shorter message without a time is shown.
                        if( !StringUtils.isEmptyOrNull(resultBean.getData().getUpdateTime()) &&
                            !"0".equals(resultBean.getData().getUpdateTime()) )
                        {
                            String time = DateUtils.formatDate(Long.valueOf(resultBean.getData().getUpdateTime()),
                                                               "yyyy.MM.dd HH:mm");
                            // Each %n inserts the platform line separator, so the message shows on
                            // three lines with the time in the middle one.
                            emptyTextTv.setText(String.format("经过风险评测%n截止到 %s%n该人员暂无任何风险信息", time));
                        }
                        else
                            emptyTextTv.setText("该人员暂无任何风险信息");
                    }
                    else
                    {
                        // 成功返回
                        setViewState((byte) 2);
                        // The save button and title row are made visible only here, because
                        // saveResultAsImage captures aboutTitleLl and the list.
                        appTitleSavePic.setVisibility(View.VISIBLE);
                        aboutTitleLl.setVisibility(View.VISIBLE);
                        PersonRiskResultBean.DataBean bodyBean = resultBean.getData();
                        List<PersonRiskResultBean.DataBean.ExternalListBean> listBean = bodyBean.getExternalList();
                        // The count in the title comes from getExternal, not from the list size.
                        // For example, external 5 gives the title string followed by "(5):".
                        popupBarTitle.setText(StringUtils.getResString(R.string.risk_list_title_own) +
                                              "(" + bodyBean.getExternal() + "):");
                        resultAdapter = new PersonRiskResultAdapter(this, listBean, bodyBean.getExternal());
                        personRiskResultLv.setAdapter(resultAdapter);
                        // Row taps are wired only after the adapter exists, so onItemClick always
                        // has items to read.
                        personRiskResultLv.setOnItemClickListener(this);
                    }
                }
                else if( resultBean.isWarn() && "mustlogin".equals(resultBean.getMessage()) )
                {
                    // Hides the loading indicators before leaving for the login screen and closing
                    // this one.
                    setViewState((byte) 2);
                    startActivity(new Intent(RiskEvaluatingPersonActivity.this, LoginActivity.class));
                    finish();
                }
                else if( resultBean.isWarn() && "mustlogin".equals(resultBean.getSpecial()) )
                {
                    setViewState((byte) 2);
                    startActivity(new Intent(RiskEvaluatingPersonActivity.this, LoginActivity.class));
                    finish();
                }
                else if( resultBean.isWarn() && "overlimit3".equals(resultBean.getSpecial()) )
                {
                    // The daily free limit was reached. The shade dims the page, and a second
                    // request fetches VIP prices. Every outcome of that request shows a dialog
                    // whose close path finishes this screen.
                    setViewState((byte) 2);
                    shadeView.setVisibility(View.VISIBLE);
                    Map<String,String> params = new HashMap<>();
                    params.put("needInviteCode", "0");
                    params.put("type", "1");
                    // Tagged with the same class name, so onDestroy also cancels this price
                    // request if it is still pending.
                    RequestManager.getRequest("https://api2.business-info.example/services/v3/user/getVipPrice",
                                              params, MembersPackageBean.class,
                                              100, new RequestManager.RequestCallback()
                    {
                        @Override
                        public void onSuccess(final int whichRequest, final RBResponse rbResponse)
                        {
                            MembersPackageBean mpBean = (MembersPackageBean) rbResponse;
                            MembersPackageBean.DataBean mpData = mpBean.getData();
                            // The price list dialog needs at least one price. Otherwise a plain
                            // dialog shows the message from the first reply instead.
                            if( mpBean.isOk() && mpData != null && mpData.getVipPrice() != null
                                    && mpData.getVipPrice().size() > 0 )
                            {
                                ListDialogBuilder builder = new ListDialogBuilder(context).builder();
                                builder.setTitle("今日免费次数已达上限").setMessage("开通VIP会员可继续使用")
                                        .setVipPrices(mpData.getVipPrice())
                                        .setPositiveButtonColor(getResources().getColor(R.color.C1))
                                        .setNegativeButtonColor(getResources().getColor(R.color.A10))
                                        .setNegativeButton("了解VIP", new View.OnClickListener()
                                        {
                                            @Override
                                            public void onClick(View v)
                                            {
                                                PingTracker.track("human.understandVIP");
                                                startActivity(new Intent(context, IntroduceVipActivity.class));
                                                RiskEvaluatingPersonActivity.this.finish();
                                            }
                                        }).setPositiveButton("立即开通", new View.OnClickListener()
                                        {
                                            @Override
                                            public void onClick(View v)
                                            {
                                                PingTracker.track("human.becomeVIP");
                                                AnalyticsEvents.trackEvent("filter_repeat_commit");//跟踪
                                                AnalyticsEvents.trackEvent("filter_repeat_commit");//跟踪
                                                // Closes any VIP page already on the stack before
                                                // starting a new one, so only one such page is open.
                                                if( ActivityStack.getInstance().hasActivity("成为VIP页") )
                                                {
                                                    ActivityStack.getInstance().finishActivity("成为VIP页");
                                                }
                                                startActivity(new Intent(context, BecomeVIPActivity.class));
                                                RiskEvaluatingPersonActivity.this.finish();
                                            }
                                        }).setOnDismissListener(new DialogInterface.OnDismissListener()
                                        {
                                            @Override
                                            public void onDismiss(DialogInterface dialog)
                                            {
                                                AnalyticsEvents.trackEvent("filter_repeat_cancel");//跟踪
                                                RiskEvaluatingPersonActivity.this.finish();
                                            }
                                        }).show();
                            }
                            else
                            {
                                // resultBean is the reply to the risk request, captured from the
                                // enclosing method. Its message is shown because there is no price
                                // list to offer.
                                new IosAlertDialog(context, R.layout.ios_alertdialog_notitle).builder().setTitle(null)
                                        .setMessage(resultBean.getMessage())
                                        .setNegativeButtonColor(getResources().getColor(R.color.C1))
                                        .setPositiveButtonColor(getResources().getColor(R.color.C1))
                                        .setCancelable(true)
                                        .setPositiveButton("立即开通", new View.OnClickListener()
                                        {
                                            @Override
                                            public void onClick(View v)
                                            {
                                                AnalyticsEvents.trackEvent("filter_repeat_commit");//跟踪
                                                startActivity(new Intent(context, IntroduceVipActivity.class));
                                                RiskEvaluatingPersonActivity.this.finish();
                                            }
                                        }).setNegativeButton("稍后开通", new View.OnClickListener()
                                        {
                                            @Override
                                            public void onClick(View v)
                                            {
                                                AnalyticsEvents.trackEvent("filter_repeat_cancel");//跟踪
                                                RiskEvaluatingPersonActivity.this.finish();
                                            }
                                        }).setOnDismissListener(new DialogInterface.OnDismissListener()
                                        {
                                            @Override
                                            public void onDismiss(DialogInterface dialog)
                                            {
                                                AnalyticsEvents.trackEvent("filter_repeat_cancel");//跟踪
                                                RiskEvaluatingPersonActivity.this.finish();
                                            }
                                        }).show();
                            }
                        }

                        @Override
                        public void onError(int whichRequest, VolleyError error)
                        {
                            // If the price request fails, the same message dialog appears but
                            // without the later button. Dismissing it still finishes the screen.
                            new IosAlertDialog(context, R.layout.ios_alertdialog_notitle).builder().setTitle(null)
                                    .setMessage(resultBean.getMessage())
                                    .setNegativeButtonColor(getResources().getColor(R.color.C1))
                                    .setPositiveButtonColor(getResources().getColor(R.color.C1))
                                    .setCancelable(true)
                                    .setPositiveButton("立即开通", new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View v)
                                        {
                                            AnalyticsEvents.trackEvent("filter_repeat_commit");//跟踪
                                            startActivity(new Intent(context, IntroduceVipActivity.class));
                                            RiskEvaluatingPersonActivity.this.finish();
                                        }
                                    }).setOnDismissListener(new DialogInterface.OnDismissListener()
                                    {
                                        @Override
                                        public void onDismiss(DialogInterface dialog)
                                        {
                                            AnalyticsEvents.trackEvent("filter_repeat_cancel");//跟踪
                                            RiskEvaluatingPersonActivity.this.finish();
                                        }
                                    }).show();
                        }
                    }, false).setTag(className);

                }
                else if( resultBean.isWarn() && "overlimit10".equals(resultBean.getSpecial()) )
                {
                    setViewState((byte) 2);
                    shadeView.setVisibility(View.VISIBLE);

                    new IosAlertDialog(RiskEvaluatingPersonActivity.this, R.layout.ios_alertdialog_notitle).builder().setTitle(null).
                            setMessage(resultBean.getVipMessage()).
                            setPositiveButtonColor(getResources().getColor(R.color.F3)).
                            setPositiveButton("我知道了", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    finish();
                                    // The transition override follows finish, which removes the
                                    // exit animation for the button path only; closing by dismiss
                                    // keeps the default animation.
                                    overridePendingTransition(0, 0);
                                }
                            }).
                            setOnDismissListener(new DialogInterface.OnDismissListener() {

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            }).show();

                }
                else if( resultBean.isWarn() && !StringUtils.isEmptyOrNull(resultBean.getMessage()) )
                {
                    String message = resultBean.getMessage();
                    // A switch on a String compares with equals. Any message that matches neither
                    // case is shown as a toast and the page stays open.
                    switch( message )
                    {
                        case "mustlogin":
                            // 要求登录
                            setViewState( (byte) 2 );
                            startActivity( new Intent( RiskEvaluatingPersonActivity.this, LoginActivity.class ) );
                            finish();
                            break;
                        case "账号登录异常,请重新登录":
                            // 重新登录
                            setViewState( (byte) 2 );
                            // Shows the re-login dialog with the server's message. This screen is
                            // not finished here.
                            DialogUtils.showReLoginDialog(RiskEvaluatingPersonActivity.this, message, true);
                            break;
                        default:
                            // 其他错误提示
                            setViewState( (byte) 2 );
                            ToastUtils.showToast(message);
                            break;
                    }
                }
                else if( resultBean.isError() )
                {
                    // A server error reply uses the no-network state, so tapping that image sends
                    // the request again.
                    setViewState( (byte) 0 );
                    if( resultBean.isError() )
                        ToastUtils.showExceptionToast("系统异常");
                }
                break;
            default:
                break;
        }
    }
    
    @Override
    public void onError( int whichRequest, VolleyError error )
    {
        // A transport failure of the risk request shows the retry image. Any other id is ignored.
        switch( whichRequest )
        {
            case 117:
                setViewState( (byte) 0 );
                break;
            default:
                break;
        }
    }
    
    /**
     * One handler serves five ids, each wired by the generated binder with a debounced listener.
     */
    @OnClick( {R.id.app_title_back, R.id.tip_close_iv, R.id.app_title_save_pic, R.id.nonet_view, R.id.tv_recharge_vip} )
    public void onViewClicked(View view)
    {
        switch( view.getId() )
        {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.nonet_view:
                // 点击无网络-重新加载
                requestRiskInfo();
                break;
            case R.id.tip_close_iv:
                // 关闭顶部提示栏
                isLimitTipShown = false;
                limitTipLl.setVisibility(View.GONE);
                break;
            case R.id.tv_recharge_vip:                      // 充值VIP
                // Unlike the dialog paths, this opens the VIP screen without finishing this one.
                startActivity( new Intent( RiskEvaluatingPersonActivity.this, BecomeVIPActivity.class ) );
                break;
            case R.id.app_title_save_pic:
                /*点击生成图片*/
                AnalyticsEvents.trackEvent("PERSON_SCREEN_SHOT");
                if( personRiskResultLv != null )
                {
                    // Lists with more than 61 rows are refused before any capture. This limits the
                    // size of the tall bitmap built from the list.
                    if( personRiskResultLv.getCount() > 61 )
                    {
                        ToastUtils.showToast("该页面条目数量过多，暂时无法生成");
                    }
                    else
                    {
                        // hideLoading is called later by saveResultAsImage, both when capture runs
                        // out of memory and after the image is saved.
                        showLoading();

                        saveResultAsImage();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保存风险评测结果为图片
     */
    private void saveResultAsImage()
    {
        // Thread hops run in this order: background, then main to capture the list (view drawing
        // belongs on the main thread), then background to compose and save, then main to hide the
        // loading view and open the screenshot screen.
        ThreadUtils.runInBackground( new Runnable()
        {
            @Override
            public void run()
            {
                // A one-element array lets the inner runnables share the captured list bitmap,
                // since captured locals must be effectively final.
                final Bitmap[] listBitmap = {null};
                ThreadUtils.runOnMainThread( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            listBitmap[0] = ScreenCapture.captureListView(personRiskResultLv);
                        }
                        catch( OutOfMemoryError e )
                        {
                            e.printStackTrace();
                            ToastUtils.showToast("该页面条目数量过多，暂时无法生成");
                            hideLoading();
                            return;
                        }

                        ThreadUtils.runInBackground( new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                Bitmap bitmap_top = UiUtils.captureView(aboutTitleLl);

                                Bitmap bitmap_bottom = BitmapFactory.decodeResource(App.getInstance().getResources(),
                                                                                    R.drawable.bottom_logo);
                                int width_botom = bitmap_bottom.getWidth();
                                int height_botom = bitmap_bottom.getHeight();
                                Matrix matrix = new Matrix();
                                // Scales the logo to the list's width, with height set to width ×
                                // 337 / 1080. For example, a 720-pixel-wide list gives a footer of
                                // 720 × about 224.7, whatever the logo's own size.
                                float scaleWidht = ((float) (listBitmap[0].getWidth())) / width_botom;
                                float scaleHeight = (((float) (listBitmap[0].getWidth())) / 1080 * 337)/height_botom;
                                matrix.postScale(scaleWidht, scaleHeight);// 长和宽放大缩小的比例
                                Bitmap resizeBmp = Bitmap.createBitmap(bitmap_bottom, 0, 0, width_botom, height_botom,
                                                                       matrix,
                                                                       true);
                                // Only the resized copy is drawn, so the decoded logo is released
                                // right after scaling.
                                if( !bitmap_bottom.isRecycled() )
                                {
                                    bitmap_bottom.recycle();
                                }
                                // The three parts are stacked vertically. For example, a title 120
                                // high, a list 600 high and a footer 225 high make a canvas 945
                                // high, as wide as the list.
                                int bitmapHeight = bitmap_top.getHeight() + resizeBmp.getHeight() + listBitmap[0].getHeight();
                                // RGB_565 has no alpha channel and uses 2 bytes per pixel, so a
                                // 720 × 945 image needs about 1.36 MB.
                                Bitmap tempBitmap = Bitmap.createBitmap(listBitmap[0].getWidth(), bitmapHeight,
                                                                        Bitmap.Config.RGB_565);

                                Canvas cv = new Canvas(tempBitmap);
                                // 白色背景铺满
                                Paint paint = new Paint();
                                paint.setColor(Color.WHITE);
                                // The white fill covers any area the three bitmaps leave empty,
                                // such as space beside a title narrower than the list.
                                cv.drawRect(0, 0, listBitmap[0].getWidth(), bitmapHeight, paint);

                                // Draw order matches the height sum: the title at y 0, the list
                                // below it, then the footer below the list.
                                cv.drawBitmap(bitmap_top, 0, 0, null);
                                cv.drawBitmap(listBitmap[0], 0, bitmap_top.getHeight(), null);
                                cv.drawBitmap(resizeBmp, 0, bitmap_top.getHeight() + listBitmap[0].getHeight(), null);

                                cv.save(Canvas.ALL_SAVE_FLAG);// 保存
                                cv.restore();

                                // 存储新合成的图片
                                ScreenCapture.saveBitmap(tempBitmap, FileUtils3.getTempScreenshotPath());
                                ThreadUtils.runOnMainThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        hideLoading();
                                        Intent intent = new Intent(context, ScreenShotActivity.class);
                                        intent.putExtra("fromActivity", className);
                                        startActivity(intent);
                                    }
                                });
                                // The three source bitmaps are released after the compose step has
                                // been posted, since only the saved file is needed afterwards.
                                if( !listBitmap[0].isRecycled() )
                                {
                                    listBitmap[0].recycle();
                                    listBitmap[0] = null;
                                }
                                if( !bitmap_top.isRecycled() )
                                {
                                    bitmap_top.recycle();
                                }
                                if( !resizeBmp.isRecycled() )
                                {
                                    resizeBmp.recycle();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancels every request tagged with this class name, which covers both the risk request
        // and the price request. Clearing the flag makes a pending banner hide do nothing.
        RequestManager.cancel(className);
        isLimitTipShown = false;
    }
    
    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id )
    {
        // position 0 不对应数据项
        if( resultAdapter != null && resultAdapter.getItems() != null && position > 0 )
        {
            List<PersonRiskResultBean.DataBean.ExternalListBean> listBean = resultAdapter.getItems();
            try
            {
                PersonRiskResultBean.DataBean.ExternalListBean itemBean = listBean.get(position - 1);
                Class<?> launchActivity = null;
                boolean isLaunchAllowed = true;
                // Each handled type opens one detail screen. Types 2 and 4, and any unknown type,
                // open nothing.
                switch( itemBean.getType() )
                {
                    case 1:
                        // 违法
                        launchActivity = RiskIllLegalActivity.class;
                        break;
                    case 3:
                        // 失信被执行人
                        launchActivity = RiskDishonestListActivity.class;
                        break;
                    case 5:
                        // 被执行人
                        launchActivity = RiskExecutedPersonActivity.class;
                        break;
                    case 6:
                        // 行政处罚
                        launchActivity = RiskPunishmentActivity.class;
                        break;
                    case 7:
                        // 经营异常
                        launchActivity = RiskAbnormalListActivity.class;
                        break;
                    case 8:
                        // 法律诉讼
                        launchActivity = RiskLawsuitListActivity.class;
                        break;
                    case 9:
                        // 股权出质
                        launchActivity = RiskEquityPledgeActivity.class;
                        break;
                    case 10:
                        // 抵押
                        launchActivity = RiskMortgageActivity.class;
                        break;
                    
                    case 2:
                    case 4:
                    default:
                        // 不跳转
                        isLaunchAllowed = false;
                        break;
                }

                if( isLaunchAllowed )
                {
                    Intent intent = new Intent();
                    intent.setClass(this, launchActivity);
                    // The detail screen receives only the item's id, under the risk_list_item_id
                    // key.
                    intent.putExtra("risk_list_item_id", itemBean.getId());
                    startActivity(intent);
                }
            }
            catch( IndexOutOfBoundsException e )
            {
                // 预防闪退
                LogUtils.e(className + ":list onItemClick outOfBoundsException\n" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * 对各种各样的显示状态进行简单切换
     * @param state <br />
     *              <ul>
     *                  <li>0 --> NET</li>
     *                  <li>1 --> LOAD</li>
     *                  <li>2 --> SUCCESS</li>
     *                  <li>3 --> NODATA</li>
     *              </ul>
     */
    private void setViewState( byte state )
    {
        // Does nothing if any of these four views is null, for example after the binder has
        // cleared them. The list, title row and save button are not changed here; callers set
        // those themselves.
        if( loadingView != null && loadingLayout != null && emptyRl != null && nonetView != null )
        {
            switch( state )
            {
                // NET
                case 0:
                    loadingLayout.setVisibility(View.GONE);
                    emptyRl.setVisibility(View.GONE);
                    nonetView.setVisibility(View.VISIBLE);
                    // The cast requires loadingView's drawable to be an AnimationDrawable.
                    // Stopping an animation that is not running does nothing.
                    loadingAnimation = ( AnimationDrawable ) loadingView.getDrawable();
                    loadingAnimation.stop();
                    break;
                // LOAD
                case 1:
                    loadingLayout.setVisibility(View.VISIBLE);
                    emptyRl.setVisibility(View.GONE);
                    nonetView.setVisibility(View.GONE);
                    loadingAnimation = ( AnimationDrawable ) loadingView.getDrawable();
                    loadingAnimation.start();
                    break;
                // SUCCESS
                case 2:
                    loadingLayout.setVisibility(View.GONE);
                    emptyRl.setVisibility(View.GONE);
                    nonetView.setVisibility(View.GONE);
                    loadingAnimation = ( AnimationDrawable ) loadingView.getDrawable();
                    loadingAnimation.stop();
                    break;
                // NODATA
                case 3:
                    loadingLayout.setVisibility(View.GONE);
                    emptyRl.setVisibility(View.VISIBLE);
                    nonetView.setVisibility(View.GONE);
                    loadingAnimation = ( AnimationDrawable ) loadingView.getDrawable();
                    loadingAnimation.stop();
                    break;
                // Values outside 0 to 3 leave every view as it is.
                default:
                    break;
            }
        }
    }
}

/*
 * Shows a confirmation screen for a credit report order and carries it from order creation to
 * payment. readIntentData fills the order fields from the launching Intent, and setupViewsByMode
 * then builds either the create layout or the detail layout, chosen by fromType. Taps go to
 * onClick, which sends numbered requests through RequestManager. onSuccess and onError switch on
 * that number: 79 loads the balance, 77 and 78 turn balance use on and off, 80 cancels, 66 and 62
 * create free and paid orders, and 63 fetches payment fields. A paid order goes 62 then 63, hands
 * off to the WX app, and onResume later checks the outcome with request 65. The callbacks share
 * the state in useBalance, the price labels and the pay button's clickability.
 */
package com.talnotra.skyeye.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.cache.PayOrderCache;
import com.talnotra.skyeye.activity.HthBaseActivity;
import com.talnotra.skyeye.activity.order.PayErrorActivity;
import com.talnotra.skyeye.activity.order.OrderSucActivity;
import com.talnotra.skyeye.bean.CancelReportOrderBean;
import com.talnotra.skyeye.bean.CreateReportOrderBean;
import com.talnotra.skyeye.bean.IsUseBalanceBean;
import com.talnotra.skyeye.bean.PayReturnResultData;
import com.talnotra.skyeye.bean.PayReturnResultInfo;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.RequestPayResult;
import com.talnotra.skyeye.analytics.ConversionReporter;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.DialogBuilder;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 确认订单activity
 *
 */
public class CheckOrderActivity extends HthBaseActivity implements RequestManager.RequestCallback {
    /**
     * Intent extra keys and their values, set by the launcher of this screen. readIntentData also
     * reads two unnamed keys, com_name and com_id.
     */
    public static final String EXTRA_TYPE = "type";

    /**
     * Values for reportType. Any other value matches no case in the switches, including the 0 used
     * when the extra is missing, so the type label and the type-specific rows stay as the layout
     * defines them.
     */
    public static final byte TYPE_BASIC = 1;

    public static final byte TYPE_VALUE_ADDED = 2;

    public static final String EXTRA_OVERPLUS = "overplus";

    public static final String EXTRA_FROM_TYPE = "from_type";

    /**
     * FROM_CREATE builds a new order when the pay button is tapped. FROM_DETAIL shows an existing
     * order by orderId, with the cancel bar in place of the single pay button.
     */
    public static final int FROM_CREATE = 0;

    public static final int FROM_DETAIL = 1;

    public static final String EXTRA_ORDER_ID = "order_id";

    /**
     * The amount extras are read as longs and default to -1 when absent. Setup and the balance
     * callbacks pass them to MiscUtils.formatMoney for display.
     */
    public static final String EXTRA_ORDER_BALANCE = "order_balance";

    public static final String EXTRA_ORDER_ACTUAL_AMOUNT = "order_actual_amount";

    public static final String EXTRA_ORDER_ACTUAL_PAY = "order_actualPay";

    public static final String EXTRA_ORDER_USE_BALANCE = "order_use_balance";

    public static final String EXTRA_EMAIL = "email";

    /**
     * Set as the tag on each request sent through setTag(TAG), so onDestroy can cancel them
     * together. It also prefixes the log lines.
     */
    private static final String TAG = CheckOrderActivity.class.getSimpleName();

    @Bind(R.id.check_order_iv_back)
    ImageView checkOrderIvBack;

    @Bind(R.id.check_order_rl_header)
    RelativeLayout checkOrderRlHeader;

    @Bind(R.id.check_order_tv_type)
    TextView checkOrderTvType;

    @Bind(R.id.check_order_tv_comname)
    TextView checkOrderTvComname;

    @Bind(R.id.check_order_tv_price)
    TextView checkOrderTvPrice;

    @Bind(R.id.check_order_et_email)
    EditText checkOrderEtEmail;

    @Bind(R.id.check_order_tv_email)
    TextView checkOrderTtEmail;

    @Bind(R.id.check_order_tv_bottom_price)
    TextView checkOrderTvBottomPrice;

    @Bind(R.id.action_bar_title)
    TextView actionBarTitle;

    @Bind(R.id.check_order_tv_bottom_gopay)
    TextView checkOrderTvBottomGopay;

    @Bind(R.id.check_order_tv_user_balance)
    TextView checkOrderTvUserBalance;

    @Bind(R.id.check_order_ll_chose_pay_type)
    LinearLayout checkOrderLlChosePayType;

    @Bind(R.id.check_order_ll_chose_use_balance)
    LinearLayout checkOrderLlChoseUseBalance;

    @Bind(R.id.check_order_ll_order_details)
    LinearLayout checkOrderLlOrderDetails;

    @Bind(R.id.check_order_iv_chose_use_balance)
    ImageView checkOrderIvChoseUseBalance;

    @Bind(R.id.order_details_price)
    TextView orderDetailsPrice;

    @Bind(R.id.order_details_deduction)
    TextView orderDetailsDeduction;

    @Bind(R.id.order_details_real_price)
    TextView orderDetailsRealPrice;

    @Bind(R.id.check_order_tv_bottom_cancel_bak)
    TextView checkOrderTvBottomCancelBak;

    @Bind(R.id.check_order_tv_bottom_gopay_bak)
    TextView checkOrderTvBottomGopayBak;

    @Bind(R.id.check_order_tv_reload)
    TextView checkOrderTvReload;

    @Bind(R.id.check_order_ll_cancel_bar)
    LinearLayout checkOrderLlCancelBar;

    @Bind(R.id.halving_line)
    View halvingLine;

    /**
     * Static, so one value is shared by every instance and outlives this one. It is set after the
     * payment request goes to the WX app and read in onResume to start a single result query.
     */
    public static boolean wxPayPending = false;

    private IWXAPI wxApi;

    /**
     * Filled from the Intent in readIntentData. useBalance also flips when a 77 or 78 response
     * succeeds, and the next order URL and toggle request both read it.
     */
    private byte reportType;

    private int fromType;

    private boolean useBalance;

    private String companyName;

    private long companyId;

    private String orderId;

    private long orderBalance;

    private long orderActualAmount;

    private long orderActualPay;

    /**
     * The amount first shown on the bottom bar: orderActualPay for an existing order,
     * orderActualAmount for a new one.
     */
    private long payAmount;

    /**
     * Starts as the Intent's email and is replaced by the trimmed field text on every pay tap. The
     * 63 response copies it into PayOrderCache.
     */
    private String email;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_order);
        // Binding must follow setContentView, because the binder's required lookups need the
        // inflated layout.
        ButterKnife.bind(this);

        // Registered under a fixed name, which onDestroy removes under the same name.
        ActivityStack.getInstance().addActivity("确认订单", this);

        // wxApi is created before anything reads it: isWechatReady checks it on a pay tap, and the
        // 63 response sends the PayReq through it.
        wxApi = WXAPIFactory.createWXAPI(App.getInstance().getApplicationContext(), null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // The order matters: setupViewsByMode reads the fields that readIntentData fills.
        readIntentData();
        setupViewsByMode();
    }

    /**
     * Each call records an add-to-cart event, so every order-creating tap counts once, paid or
     * free. The company name and email are encoded; the type goes in as given, and useBalance
     * becomes 1 or 0.
     */
    private String buildCreateOrderUrl(byte type, String comname, String email){
        ConversionReporter eventTracker = new ConversionReporter();
        eventTracker.reportConversion(ConversionReporter.ADDTOCART_TYPE);
        StringBuffer stringBuffer = new StringBuffer();
        // For type 2 with useBalance true, the query ends in
        // type=2&companyName=…&email=…&useBalance=1, with the name and email URL-encoded.
        stringBuffer.append("https://api2.example/services/v3/report/createOrder2?").append("type=" + type)
                .append("&companyName=" + StringUtils.encodeUrl(comname))
                .append("&email=" + StringUtils.encodeUrl(email))
                .append("&useBalance=" + (useBalance?1:0));
        return stringBuffer.toString();
    }

    @Override
    public boolean needsLoading() {
        // Returns false to HthBaseActivity. This screen calls showLoading itself, only around the
        // requests that need it.
        return false;
    }

    private void readIntentData() {
        Intent intent = getIntent();
        // With no Intent there is no order data, so an error toast is shown and the activity
        // finishes.
        if (intent != null) {
            companyName = intent.getStringExtra("com_name");
            // A missing com_id gives 0, and a missing type gives 0, which no reportType case
            // handles.
            companyId = intent.getLongExtra("com_id", 0l);
            reportType = intent.getByteExtra(CheckOrderActivity.EXTRA_TYPE, (byte) 0);
            fromType = intent.getIntExtra(CheckOrderActivity.EXTRA_FROM_TYPE, 0);
            orderId = intent.getStringExtra(CheckOrderActivity.EXTRA_ORDER_ID);
            email = intent.getStringExtra(CheckOrderActivity.EXTRA_EMAIL);
            orderBalance = intent.getLongExtra(CheckOrderActivity.EXTRA_ORDER_BALANCE, -1);
            orderActualAmount = intent.getLongExtra(CheckOrderActivity.EXTRA_ORDER_ACTUAL_AMOUNT, -1);
            orderActualPay = intent.getLongExtra(CheckOrderActivity.EXTRA_ORDER_ACTUAL_PAY, -1);
            useBalance = intent.getBooleanExtra(CheckOrderActivity.EXTRA_ORDER_USE_BALANCE, false);
            // fromType is compared with the literal 1, the value of FROM_DETAIL. For a detail
            // order with an actual amount of 5000 and an actual pay of 3000, payAmount is 3000;
            // for a new order it would be 5000.
            payAmount = fromType == 1 ? orderActualPay : orderActualAmount;
        } else {
            ToastUtils.show("哎呀~出错了，请退出重进下");
            finish();
        }
    }

    private void setupViewsByMode() {
        switch (reportType) {
            case TYPE_BASIC:
                checkOrderTvType.setText("基础版信用报告");
                break;
            case TYPE_VALUE_ADDED:
                checkOrderTvType.setText("增值版信用报告");
                break;
        }

        // The top price always shows the full amount. The bottom bar shows payAmount, which for an
        // existing order may already have the balance deducted.
        checkOrderTvPrice.setText("￥" + MiscUtils.formatMoney(orderActualAmount));
        checkOrderTvBottomPrice.setText("￥" + MiscUtils.formatMoney(payAmount));
        checkOrderTvComname.setText(companyName);

        // An existing order's email can't be edited, so the read-only TextView shows it. The
        // hidden EditText is still filled, because the pay tap reads the email from that EditText.
        if (fromType == FROM_DETAIL) {
            checkOrderTtEmail.setText(email);
            checkOrderTtEmail.setVisibility(View.VISIBLE);
            checkOrderEtEmail.setText(email);
            // setSelection puts the cursor after the text. It is skipped for an empty or null
            // email, whose length can't be used.
            if(!StringUtils.isEmpty(email)){
                checkOrderEtEmail.setSelection(email.length());
            }
            checkOrderEtEmail.setVisibility(View.INVISIBLE);
            actionBarTitle.setText("订单详情");
            checkOrderLlCancelBar.setVisibility(View.VISIBLE);
            // In detail mode the cancel bar's own pay button is used, so the create-mode pay
            // button is removed from the layout.
            checkOrderTvBottomGopay.setVisibility(View.GONE);
            // The balance row starts non-clickable in both modes. Only a 79 response with a
            // nonzero balance makes it clickable.
            checkOrderLlChoseUseBalance.setClickable(false);
            setupDetailView();
        } else {
            // A new order prefills the email saved by the last pay tap.
            checkOrderEtEmail.setText(AppPreferences.getInstance().getOrderEmail());
            if(!StringUtils.isEmpty(AppPreferences.getInstance().getOrderEmail())){
                checkOrderEtEmail.setSelection(AppPreferences.getInstance().getOrderEmail().length());
            }
            checkOrderLlChoseUseBalance.setClickable(false);
            setupCreateView();
        }
    }

    private void setupDetailView() {
        switch (reportType) {
            case TYPE_BASIC:
                checkOrderTvType.setText("基础版信用报告");
                // Basic reports have no pay-type or balance choice, so those rows are hidden and
                // the button reads as send.
                checkOrderLlChosePayType.setVisibility(View.INVISIBLE);
                halvingLine.setVisibility(View.INVISIBLE);
                checkOrderLlChoseUseBalance.setVisibility(View.GONE);
                checkOrderTvBottomGopay.setText("发送");
                break;
            case TYPE_VALUE_ADDED:
                 checkOrderTvType.setText("增值版信用报告");
                //是否使用余额
                if(useBalance){
                    checkOrderLlChoseUseBalance.setVisibility(View.VISIBLE);
                    checkOrderLlOrderDetails.setVisibility(View.VISIBLE);
                    checkOrderIvChoseUseBalance.setVisibility(View.VISIBLE);
                    checkOrderIvChoseUseBalance.setBackground(getResources().getDrawable(R.drawable.item_check_icon));
                    orderDetailsPrice.setText("￥" + MiscUtils.formatMoney(orderActualAmount));
                    orderDetailsDeduction.setText("-￥" + MiscUtils.formatMoney(orderBalance));
                    orderDetailsRealPrice.setText("￥" + MiscUtils.formatMoney(orderActualPay));
                    checkOrderTvUserBalance.setText("");
                }else{
                    checkOrderLlChoseUseBalance.setVisibility(View.GONE);
                    checkOrderLlOrderDetails.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void setupCreateView() {
        switch (reportType) {
            case TYPE_BASIC:
                checkOrderTvType.setText("基础版信用报告");
                checkOrderLlChosePayType.setVisibility(View.INVISIBLE);
                halvingLine.setVisibility(View.INVISIBLE);
                checkOrderLlChoseUseBalance.setVisibility(View.GONE);
                checkOrderTvBottomGopay.setText("发送");
                break;
            case TYPE_VALUE_ADDED:
                checkOrderTvType.setText("增值版信用报告");
                // A zero amount needs no payment, so no balance is loaded and the button reads as
                // send. Any other amount requests the user's balance as 79 and shows the pay-type
                // and balance rows.
                if(0l != orderActualAmount) {
                    //请求用户余额
                    RequestManager.getRequest("https://api2.example/services/v3/pay/usebalance", null, IsUseBalanceBean.class, 79, this, false).setTag(TAG);
                    checkOrderLlChosePayType.setVisibility(View.VISIBLE);
                    halvingLine.setVisibility(View.VISIBLE);
                    checkOrderLlChoseUseBalance.setVisibility(View.VISIBLE);
                    checkOrderTvBottomGopay.setText("去支付");
                }else{
                    checkOrderLlChosePayType.setVisibility(View.INVISIBLE);
                    halvingLine.setVisibility(View.VISIBLE);
                    checkOrderLlChoseUseBalance.setVisibility(View.GONE);
                    checkOrderTvBottomGopay.setText("发送");
                }
                break;
        }
    }

    @OnClick({R.id.check_order_iv_back, R.id.check_order_tv_bottom_gopay_bak,
            R.id.check_order_ll_chose_use_balance,R.id.check_order_tv_bottom_cancel_bak,
            R.id.check_order_tv_bottom_gopay,R.id.check_order_tv_reload,
            R.id.check_order_et_email})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_order_iv_back:
                // The keyboard is hidden first, because the email field may still have focus when
                // the screen closes.
                UiUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.check_order_tv_reload:
                // The link is disabled and greyed until a 79 response or error arrives. The
                // failure branches of both callbacks make it clickable again.
                checkOrderTvReload.setClickable(false);
                checkOrderTvReload.setTextColor(App.getInstance().getResources().getColor(R.color.A10_50));
                RequestManager.getRequest("https://api2.example/services/v3/pay/usebalance", null, IsUseBalanceBean.class, 79, this, false).setTag(TAG);
                break;
            case R.id.check_order_ll_chose_use_balance:
                // The request sends the opposite of the current useBalance: 78 with usebalance=0
                // when it is on, 77 with usebalance=1 when it is off. useBalance changes only in
                // the success callbacks, so a failed request keeps the old choice.
                showLoading();
                if(useBalance){
                    RequestManager.getRequest("https://api2.example/services/v3/pay/usebalance?usebalance=0", null, IsUseBalanceBean.class, 78, this, false).setTag(TAG);
                }else{
                    RequestManager.getRequest("https://api2.example/services/v3/pay/usebalance?usebalance=1", null, IsUseBalanceBean.class, 77, this, false).setTag(TAG);
                }
                break;
            case R.id.check_order_tv_bottom_cancel_bak:
                // When balance was used, a confirmation dialog comes first, and the request goes
                // out only from its positive button. Both paths send the same cancel request, 80,
                // for orderId.
                if(useBalance){
                    new DialogBuilder(this)  //已使用余额
                            .builder()
                            .setTitle("取消订单")
                            .setMessage("取消订单后，被冻结的余额将自动退回账户")
                            .setTitleColor(getResources().getColor(R.color.C1))
                            .setMessageColor(getResources().getColor(R.color.C1))
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showLoading();
                                    RequestManager.getRequest("https://api2.example/services/v3/pay/cancel?oid=" + orderId, null, CancelReportOrderBean.class, 80, CheckOrderActivity.this, false).setTag(TAG);
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            })
                            .show();
                }else{  //未使用余额
                    showLoading();
                    RequestManager.getRequest("https://api2.example/services/v3/pay/cancel?oid=" +orderId, null, CancelReportOrderBean.class, 80, CheckOrderActivity.this, false).setTag(TAG);
                }
                break;
            case R.id.check_order_tv_bottom_gopay_bak:
            // Both pay buttons share this path. fromType decides what happens, not which button
            // was tapped.
            case R.id.check_order_tv_bottom_gopay:
                // The email is trimmed for the order URL, but the copy saved to AppPreferences is
                // the raw field text.
                email = String.valueOf(checkOrderEtEmail.getText()).trim();
                switch (fromType) {
                    case FROM_CREATE:
                    {
                        // A free order is recognised from the bottom price label, not from
                        // payAmount, so the check follows the latest 77 or 78 response. Such an
                        // order is created as 66 and needs no WX app.
                        if("￥0".equals(checkOrderTvBottomPrice.getText())){
                            RequestManager.getRequest(buildCreateOrderUrl(reportType, companyName, email.trim()), null, CreateReportOrderBean.class, 66, this, false).setTag(TAG);
                            // The button stays disabled until the 62 or 66 callback re-enables it,
                            // so repeated taps can't create duplicate orders.
                            checkOrderTvBottomGopay.setClickable(false);
                            AppPreferences.getInstance().setOrderEmail(String.valueOf(checkOrderEtEmail.getText()));
                            showLoading();
                            // This break leaves the fromType switch, so the paid path below does
                            // not also run.
                            break;
                        }
                        // A paid order is created only when the WX app is usable. Otherwise
                        // nothing is sent and the button stays enabled.
                        if(isWechatReady()) {
                            AppPreferences.getInstance().setOrderEmail(String.valueOf(checkOrderEtEmail.getText()));
                            RequestManager.getRequest(buildCreateOrderUrl(reportType, companyName, email.trim()), null, CreateReportOrderBean.class, 62, this, false).setTag(TAG);
                            checkOrderTvBottomGopay.setClickable(false);
                            showLoading();
                        } else {
                            ToastUtils.show("微信未开启或版本过低");
                        }
                    }
                    break;
                    case FROM_DETAIL:
                        // An existing order skips creation and asks for payment fields for its own
                        // orderId.
                        requestWxPay(orderId);
                        showLoading();
                        break;
                }
                break;
            default:
                break;
        }
    }

    private boolean isValidEmail(String email) {
        if (email.startsWith("www.")) {
            return false;
        }

        Pattern pattern = Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\." +
                "[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))" +
                "([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    private boolean isWechatReady() {
        // Both checks are required, because an installed app may still be too old to support the
        // payment API.
        return wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI();
    }

    private void requestWxPay(String orderId) {
        // An empty or null orderId ends the spinner and shows an error with no request sent.
        // Otherwise request 63 asks the server for the signed payment fields.
        if (!StringUtils.isEmpty(orderId)) {
            RequestManager.getRequest("https://api2.example/services/v3/pay/wxpayReport2/" + orderId, null, RequestPayResult.class, 63, this, false).setTag(TAG);
        } else {
            hideLoading();
            ToastUtils.showError("系统异常");
        }
    }

    @Override
    public void onSuccess(int requestCode, RBResponse rbResponse) {
        // A null response is handled before the switch, because every case casts it.
        if(rbResponse == null) {
            ToastUtils.showError("系统异常");
            hideLoading();
            return;
        }
        switch (requestCode) {
            // When the balance is nonzero, the toggle row becomes clickable and shows its icon; a
            // zero balance disables the row. A failed response, or one with no data, shows "load
            // failed" and the reload link.
            case 79:
                IsUseBalanceBean bean = (IsUseBalanceBean) rbResponse;
                if(bean.isOk()){
                    IsUseBalanceBean.DataBean data = bean.getData();
                    if(data != null){
                        checkOrderTvReload.setVisibility(View.GONE);
                        checkOrderTvReload.setClickable(false);
                        if(data.getBalance() != 0){
                            checkOrderTvUserBalance.setTextColor(App.getInstance().getResources().getColor(R.color.app_red));
                            checkOrderTvUserBalance.setText("剩余" + MiscUtils.formatMoney(data.getBalance())+"元");
                            checkOrderLlChoseUseBalance.setClickable(true);
                            checkOrderIvChoseUseBalance.setVisibility(View.VISIBLE);
                        }else{
                            checkOrderTvUserBalance.setTextColor(App.getInstance().getResources().getColor(R.color.app_red));
                            checkOrderTvUserBalance.setText("剩余" + "0元");
                            checkOrderLlChoseUseBalance.setClickable(false);
                            checkOrderIvChoseUseBalance.setVisibility(View.GONE);
                        }
                    }else{
                        checkOrderIvChoseUseBalance.setVisibility(View.GONE);
                        checkOrderTvUserBalance.setText("加载失败");
                        checkOrderTvUserBalance.setTextColor(App.getInstance().getResources().getColor(R.color.A4));
                        checkOrderTvReload.setVisibility(View.VISIBLE);
                        checkOrderTvReload.setClickable(true);
                        checkOrderTvReload.setTextColor(App.getInstance().getResources().getColor(R.color.A10));
                    }
                }else{
                    checkOrderIvChoseUseBalance.setVisibility(View.GONE);
                    checkOrderTvUserBalance.setText("加载失败");
                    checkOrderTvUserBalance.setTextColor(App.getInstance().getResources().getColor(R.color.A4));
                    checkOrderTvReload.setVisibility(View.VISIBLE);
                    checkOrderTvReload.setClickable(true);
                    checkOrderTvReload.setTextColor(App.getInstance().getResources().getColor(R.color.A10));
                }
                break;
            // Balance on: the breakdown shows the deducted and remaining amounts, and the bottom
            // price becomes needPay. A needPay of 0 switches the button to send, so the next tap
            // takes the free path.
            case 77:
                IsUseBalanceBean bean77 = (IsUseBalanceBean) rbResponse;
                if(bean77.isOk()&&bean77.getData() != null){
                    checkOrderIvChoseUseBalance.setVisibility(View.VISIBLE);
                    checkOrderIvChoseUseBalance.setBackground(getResources().getDrawable(R.drawable.item_check_icon));
                    useBalance = true;
                    checkOrderLlOrderDetails.setVisibility(View.VISIBLE);
                    orderDetailsDeduction.setText("-￥" + MiscUtils.formatMoney(bean77.getData().getUsed()));
                    orderDetailsRealPrice.setText("￥" + MiscUtils.formatMoney(bean77.getData().getNeedPay()));
                    checkOrderTvUserBalance.setText("剩余" + MiscUtils.formatMoney(bean77.getData().getBalance())+"元");
                    checkOrderTvUserBalance.setTextColor(App.getInstance().getResources().getColor(R.color.app_red));
                    orderDetailsPrice.setText("￥" + MiscUtils.formatMoney(orderActualAmount));
                    checkOrderTvBottomPrice.setText("￥" + MiscUtils.formatMoney(bean77.getData().getNeedPay()));
                    if(bean77.getData().getNeedPay() != 0l){
                        checkOrderTvBottomGopay.setText("去支付");
                    }else{
                        checkOrderTvBottomGopay.setText("发送");
                    }
                }else{
                    ToastUtils.show("网络异常,请重试");
                }
                hideLoading();
                break;
            // Balance off: the breakdown is hidden, and the bottom bar takes the server's needPay,
            // which the free-path check in onClick reads.
            case 78:
                IsUseBalanceBean bean78 = (IsUseBalanceBean) rbResponse;
                if(bean78.isOk()&&bean78.getData() != null){
                    checkOrderIvChoseUseBalance.setVisibility(View.VISIBLE);
                    checkOrderIvChoseUseBalance.setBackground(getResources().getDrawable(R.drawable.btn_rb_attention_checked_f));
                    useBalance = false;
                    checkOrderLlOrderDetails.setVisibility(View.GONE);
                    long needPay = bean78.getData().getNeedPay();
                    checkOrderTvBottomPrice.setText("￥" + MiscUtils.formatMoney(needPay));
                    if(needPay == 0l){
                        checkOrderTvBottomGopay.setText("发送");
                    }else{
                        checkOrderTvBottomGopay.setText("去支付");
                    }
                    checkOrderTvUserBalance.setTextColor(App.getInstance().getResources().getColor(R.color.app_red));
                    checkOrderTvUserBalance.setText("剩余" + MiscUtils.formatMoney(bean78.getData().getBalance())+"元");
                }else{
                    ToastUtils.show("网络异常,取消失败");
                }
                hideLoading();
                break;
            // On success any server message is shown and the screen closes. On failure the screen
            // stays open with a toast.
            case 80:
                hideLoading();
                CancelReportOrderBean bean80 = (CancelReportOrderBean) rbResponse;
                if(bean80.isOk()){
                    if(!StringUtils.isEmpty(bean80.getMessage())){
                        ToastUtils.show(bean80.getMessage());
                    }
                    finish();
                }else{
                    ToastUtils.show("取消订单失败");
                }
                break;
            case 63:
                RequestPayResult result = (RequestPayResult) rbResponse;
                // The server's signed fields are copied one by one into a PayReq for the WX SDK.
                // packageValue is set from a fixed literal, not from a server field.
                if (result.isOk() && result.getData() != null) {
                    PayReq payReq = new PayReq();
                    payReq.appId = result.getData().getCallWx().getAppid();
                    payReq.partnerId = result.getData().getCallWx().getPartnerid();
                    payReq.prepayId = result.getData().getCallWx().getPrepayid();
                    payReq.nonceStr = result.getData().getCallWx().getNoncestr();
                    payReq.timeStamp = result.getData().getCallWx().getTimestamp();
                    payReq.packageValue = "Sign=WXPay";
                    payReq.sign = result.getData().getCallWx().getSign();

                    String orderId = result.getData().getOrderId();
                    // The order id and email go into PayOrderCache, so the success screen opened
                    // by the result query can show the email.
                    PayOrderCache.getInstance().setOrderId(orderId);
                    PayOrderCache.getInstance().setEmail(email);

                    LogUtils.log(TAG + "正在调起支付   orderId:" + orderId);

                    wxApi.sendReq(payReq);
                    // Both values are set only after sendReq, so the next onResume, after the user
                    // returns from the WX app, queries this order.
                    payingOrderId = orderId;
                    wxPayPending = true;
                } else {
                    if (result.isWarn() && !StringUtils.isEmpty(result.getMessage())) {
                        ToastUtils.show(result.getMessage());
                    }else {
                        ToastUtils.show("支付失败");
                    }
                }

                hideLoading();
                break;
            // The button is re-enabled whatever the result. On success the new order's id goes
            // straight to requestWxPay, and loading stays on until 63 answers.
            case 62:
                checkOrderTvBottomGopay.setClickable(true);
                CreateReportOrderBean createReportOrderBean = (CreateReportOrderBean) rbResponse;
                if (createReportOrderBean != null && createReportOrderBean.isOk() && createReportOrderBean.getData() != null) {
                    requestWxPay(createReportOrderBean.getData().getOrderID());
                }
                else {
                    hideLoading();
                    if(createReportOrderBean.isWarn() && !StringUtils.isEmpty(createReportOrderBean.getMessage())){
                        ToastUtils.show(createReportOrderBean.getMessage());
                    }else {
                        ToastUtils.show("支付失败");
                        LogUtils.log(TAG + "创建订单系统异常");
                    }
                }
                break;
            // The order counts as done only if the response is ok and its actual pay is 0. Then
            // the success screen opens with the email from the field, and this screen finishes.
            case 66:
                hideLoading();
                checkOrderTvBottomGopay.setClickable(true);
                CreateReportOrderBean createReportOrderBean1 = (CreateReportOrderBean) rbResponse;
                if (createReportOrderBean1 != null && createReportOrderBean1.isOk() && createReportOrderBean1.getData() != null && createReportOrderBean1.getData().getAcutalPay() == 0l) {
                    Intent intent = new Intent(this, OrderSucActivity.class);
                    intent.putExtra("email", String.valueOf(checkOrderEtEmail.getText()));
                    startActivity(intent);
                    finish();
                }
                else {
                    if(createReportOrderBean1.isWarn() && !StringUtils.isEmpty(createReportOrderBean1.getMessage())){
                        ToastUtils.show(createReportOrderBean1.getMessage());
                    }else {
                        ToastUtils.show("支付失败");
                        LogUtils.log(TAG + "创建订单系统异常");
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError volleyError) {
        switch (requestCode) {
            // No hideLoading here, since 79 never showed loading. The error switches the balance
            // row to its reload state instead.
            case 79:
                checkOrderTvUserBalance.setText("加载失败");
                checkOrderTvUserBalance.setTextColor(App.getInstance().getResources().getColor(R.color.A4));
                checkOrderIvChoseUseBalance.setVisibility(View.GONE);
                checkOrderTvReload.setVisibility(View.VISIBLE);
                checkOrderTvReload.setClickable(true);
                checkOrderTvReload.setTextColor(App.getInstance().getResources().getColor(R.color.A10));
                break;
            case 77:
                ToastUtils.show("网络异常,请重试");
                hideLoading();
                break;
            case 78:
                ToastUtils.show("网络异常,取消失败");
                hideLoading();
                break;
            case 80:
                hideLoading();
                ToastUtils.show("网络异常,取消订单失败");
                break;
            case 63:
                hideLoading();
                ToastUtils.show("网络异常");
                break;
            // 62 and 66 re-enable the pay button so the user can try again.
            case 62:
               checkOrderTvBottomGopay.setClickable(true);
                hideLoading();
                ToastUtils.show("网络异常");
                break;
            case 66:
               checkOrderTvBottomGopay.setClickable(true);
                ToastUtils.show("网络异常");
                hideLoading();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().remove("确认订单");
        // Pending requests tagged TAG are cancelled, so their callbacks don't touch this screen's
        // views after it is destroyed.
        RequestManager.cancel(TAG);
    }

    /**
     * Belongs to this instance, unlike the static wxPayPending. If this instance never sent a
     * payment, it is null and onResume runs no query even when the flag is set.
     */
    private String payingOrderId;

    @Override
    protected void onResume() {
        super.onResume();

        if (wxPayPending && !StringUtils.isEmpty(payingOrderId)) {
            // The flag is cleared before the query, so later resumes don't query the same payment
            // again.
            wxPayPending = false;
            queryPayResult("https://api2.example/services/v3/pay/wxpayReport/query", payingOrderId);
        }
    }

    /**
     * Request 65 uses its own callback, so its responses never reach the shared onSuccess switch.
     */
    private void queryPayResult(String url, String orderId) {
        Map<String, String> parameters = new HashMap<>();
        // The order id is sent as a single POST parameter.
        parameters.put("orderId", orderId);

        RequestManager.postRequest(url, parameters, PayReturnResultInfo.class, 65, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(int requestCode, RBResponse response) {
                PayReturnResultInfo resultInfo = (PayReturnResultInfo) response;
                if (resultInfo.isOk()) {
                    PayReturnResultData resultData = resultInfo.data;
                    if (!StringUtils.isEmpty(resultInfo.getMessage())) {
                        ToastUtils.show(resultInfo.getMessage());
                    }

                    // An ok response opens the success screen only when resultData reports
                    // success. Otherwise a non-empty trade_state_desc opens PayErrorActivity with
                    // that text, and with neither, nothing opens.
                    if (resultData.isSuccess()) {
                        Intent intent = new Intent(CheckOrderActivity.this, OrderSucActivity.class);
                        intent.putExtra("email", PayOrderCache.getInstance().getEmail());
                        startActivity(intent);
                        // Passing 0 and 0 turns off the transition animation into the success
                        // screen.
                        CheckOrderActivity.this.overridePendingTransition(0, 0);


                    } else if (!StringUtils.isEmpty(resultData.trade_state_desc)) {
                        Intent payErrorIntent = new Intent(CheckOrderActivity.this, PayErrorActivity.class);
                        payErrorIntent.putExtra(PayErrorActivity.messageKey, resultData.trade_state_desc);
                        startActivity(payErrorIntent);
                    }
                } else {

                    // A warn message is shown as a plain toast and an error message through
                    // showError. A response that is neither shows nothing.
                    if (resultInfo.isWarn()) {
                        //Server返回警告信息
                        ToastUtils.show(resultInfo.getMessage());
                    } else if (resultInfo.isError()) {
                        //Server服务异常
                        ToastUtils.showError(resultInfo.getMessage());
                    }
                }
            }

            @Override
            public void onError(int requestCode, VolleyError error) {
                // Network failures show one generic string resource. wxPayPending was already
                // cleared, so the next resume does not retry the query.
                ToastUtils.show(getResources().getString(R.string.net_response_error));
            }

        }, false);
    }
}

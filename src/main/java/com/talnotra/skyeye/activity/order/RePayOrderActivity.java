/*
 * Lets the user pay for, or cancel, an unpaid order passed in through the intent. onCreate copies
 * the order item into orderId, orderType, email and itemId. A tap on the WeChat or Alipay row
 * sends a prepay request, the reply launches that SDK, and the SDK's result starts a server query
 * whose answer opens PaySucActivity or PayErrorActivity. Every network reply returns through
 * onSuccess or onError, where the request code (63, 65, 83, 99 or 80) picks the branch. WeChat
 * results arrive through EventBus as BaseResp, and Alipay results come from a worker thread
 * through payHandler.
 */
package com.talnotra.skyeye.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.AlipayPerBean;
import com.talnotra.skyeye.bean.AlipayQueryBean;
import com.talnotra.skyeye.bean.CancelReportOrderBean;
import com.talnotra.skyeye.bean.MyOrderUnpaidBean;
import com.talnotra.skyeye.bean.PayReturnResultInfo;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.RequestPayResult;
import com.talnotra.skyeye.config.ReportPayAPI;
import com.talnotra.skyeye.data.PayResult;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.IosAlertDialog;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 确认订单页面
 * <p>
 * 从订单列表中点击选择待支付订单的时候调起
 */
public class RePayOrderActivity extends BaseActivity implements RequestManager.RequestCallback {
    /**
     * The same tag names the analytics page and is set on every request this activity sends, so
     * onDestroy can cancel them all with one call.
     */
    private static final String logTag = RePayOrderActivity.class.getSimpleName();
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    /**
     * Copied from the intent's order item; both pay buttons stop with a toast while it is null or
     * empty.
     */
    private String orderId;
    /**
     * Only goToPaySuccess reads this, to choose the "type" extra.
     */
    private int orderType;
    private IWXAPI wxApi;
    private MyOrderUnpaidBean.DataBean.ItemsBean orderItem;
    /**
     * Set true once the WeChat request is handed to the SDK and set false again when
     * queryWxPayResult starts.
     */
    private boolean payInProgress;
    private PayChannel payChannel = PayChannel.WECHAT;
    /**
     * 支付渠道
     */
    public enum PayChannel {
        WECHAT, ALIPAY
    }

    /**
     * 报告收件人邮箱
     */
    private String email = "";
    /**
     * 订单的id，取消订单时的参数
     */
    private int itemId;
    /**
     * Backing map that buildParams clears and refills on each call.
     */
    private Map<String, String> params;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repay_order);

        // Must run before initViews, which dereferences appTitleName and appTitleLogo.
        ButterKnife.bind(this);
        ActivityStack.getInstance().addActivity("确认订单", this);
        // Registration lets onEventMainThread receive the WeChat BaseResp; onDestroy unregisters.
        de.greenrobot.event.EventBus.getDefault().register(this);

        // Runs first so orderId, orderType, email and itemId are set before any click can read
        // them.
        readIntentData();
        registerWxApi();
        initViews();
        initExtras();
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(logTag);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(logTag);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same key that onCreate registered.
        ActivityStack.getInstance().finishActivity("确认订单");
        // Every request here is tagged with logTag, the tag passed to cancel.
        RequestManager.cancel(logTag);
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.app_title_back, R.id.wx_pay_ll, R.id.ali_pay_ll, R.id.cancel_order_btn})
    public void onViewClicked(View view) {
        // The four ids match the click listeners set up by the binder.
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.wx_pay_ll:
                // An empty order id stops here. The loading state is cleared instead of being set
                // to 1.
                if (StringUtils.isEmptyOrNull(orderId)) {
                    hideLoading();
                    ToastUtils.showExceptionToast("订单异常");
                    return;
                }
                // isWxPayAvailable also requires the WeChat app to be installed and new enough.
                if (!isWxPayAvailable()) {
                    ToastUtils.showToast("你还有没安装微信或微信版本过低");
                    hideLoading();
                    return;
                }
                // State 1 is set before each request, and the matching onSuccess or onError branch
                // sets state 2.
                setLoadingState((byte) 1);
                requestWxPrepay(orderId);
                break;
            case R.id.ali_pay_ll:
                if (StringUtils.isEmptyOrNull(orderId)) {
                    hideLoading();
                    ToastUtils.showExceptionToast("系统异常");
                    return;
                }
                setLoadingState((byte) 1);
                requestAlipayPrepay(orderId);
                break;
            case R.id.cancel_order_btn:
                // Cancelling needs a confirmation. The close button's handler is empty, and only
                // the confirm button sends request 80.
                new IosAlertDialog(this)
                        .build()
                        .setTitle("取消订单")
                        .setMessage("取消订单后，该订单将不再存在")
                        .setNegativeTextColor(App.getInstance().getResources().getColor(R.color.C1))
                        .setPositiveTextColor(App.getInstance().getResources().getColor(R.color.C1))
                        .setNegativeButton("关闭", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setLoadingState((byte) 1);
                        cancelReportOrder(itemId);
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    // 请求取消报告订单
    private void cancelReportOrder(int id) {
        // The id is sent as a decimal string, e.g. itemId 42 becomes "42". Without an order item
        // in the intent it stays 0.
        Map<String, String> params = new HashMap<>();
        params.put("id", id + "");
        RequestManager.getRequest("https://api2.pay.example/services/v3/reportV2/cancelOrder", params, CancelReportOrderBean.class, 80, this, false).setTag(logTag);
    }

    // 包装参数
    private Map<String, String> buildParams(Object type, Object num) {
        // The same map object is returned on every call, so a map from an earlier call changes on
        // the next one. Values go through + "", so a null becomes "null".
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }

        params.put("type", type + "");
        params.put("num", num + "");
        return params;
    }

    private void initExtras() {

    }

    /**
     * 支付相关的初始化操作
     */
    private void registerWxApi() {
        // The API is registered with the app id before any sendReq, and it uses the application
        // context.
        wxApi = WXAPIFactory.createWXAPI(App.getInstance().getApplicationContext(), null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public boolean isImmersiveMode() {
        return false;
    }

    private void readIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra key comes from a string resource. If the extra is absent, bindOrderData
            // leaves orderId null, orderType 0, email "" and itemId 0.
            orderItem = (MyOrderUnpaidBean.DataBean.ItemsBean) intent.getSerializableExtra(StringUtils.getResString(R.string.myorder_repay_intent));
            bindOrderData();
        }
    }

    /**
     * 根据从订单列表传递过来的订单对象，读取订单数据
     */
    private void bindOrderData() {
        if (orderItem != null) {
            orderId = orderItem.getOrderId();
            orderType = orderItem.getType();
            email = orderItem.getEmail();
            itemId = orderItem.getId();
        }
    }

    private void initViews() {
        // Hands the three loading views to BaseActivity, whose setLoadingState and hideLoading
        // calls this class makes.
        setLoadingViews(nonetView, loadingView, loadingLayout);

        appTitleName.setText("选择支付方式");
        appTitleLogo.setVisibility(View.GONE);
    }

    private boolean isWxPayAvailable() {
        // Both checks must pass. An installed WeChat whose supported API is below
        // PAY_SUPPORTED_SDK_INT still returns false.
        return wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
    }

    /**
     * 这里是请求的响应
     *
     * @param requestCode  表示响应码，是发起请求的时候指定的，在这里可以根据响应码区分返回的请求
     * @param rbResponse   当前传递过来的响应对象，默认是RBResponse，可根据在发起请求时的解析类型进行类型转换
     */
    @Override
    public void onSuccess(int requestCode, RBResponse rbResponse) {
        switch (requestCode) {
            case 63:
                setLoadingState((byte) 2);
                // The cast holds because code 63 is only requested with RequestPayResult.class in
                // requestWxPrepay.
                RequestPayResult weixPayInfo = (RequestPayResult) rbResponse;
                if (weixPayInfo.isOk() && weixPayInfo.getData() != null) {
                    // Every signing field of the PayReq comes from the server's callWx data; only
                    // packageValue is fixed here.
                    final PayReq payReq = new PayReq();
                    payReq.appId = weixPayInfo.getData().getCallWx().getAppid();
                    payReq.partnerId = weixPayInfo.getData().getCallWx().getPartnerid();
                    payReq.prepayId = weixPayInfo.getData().getCallWx().getPrepayid();
                    payReq.nonceStr = weixPayInfo.getData().getCallWx().getNoncestr();
                    payReq.timeStamp = weixPayInfo.getData().getCallWx().getTimestamp();
                    payReq.packageValue = "Sign=WXPay";
                    payReq.sign = weixPayInfo.getData().getCallWx().getSign();
                    String orderId = weixPayInfo.getData().getOrderId();
                    ReportPayAPI.getInstance().setOrderId(orderId);
                    // The email is stored as the report id; the 65 branch passes the email field to
                    // PaySucActivity through goToPaySuccess.
                    ReportPayAPI.getInstance().setReportId(email);

                    LogUtils.debug(logTag + "正在调起支付   orderId:" + orderId);
                    // sendReq hands off to the WeChat app, and its outcome comes back later as a
                    // BaseResp in onEventMainThread.
                    wxApi.sendReq(payReq);
                    payInProgress = true;
                } else if (weixPayInfo.isWarn() && !StringUtils.isEmptyOrNull(weixPayInfo.getMessage())) {
                    ToastUtils.showToast(weixPayInfo.getMessage());
                } else {
                    ToastUtils.showToast("支付失败");
                }
                break;

            case 65: // 报告微信支付结果查询
                // Uses setAllState to pair with setAllState(1) in queryWxPayResult, where code 65
                // was sent.
                setAllState((byte) 2);
                PayReturnResultInfo wxPayReturn = (PayReturnResultInfo) rbResponse;
                // Like the Alipay path, this branch goes through goToPaySuccess, which picks the
                // type from orderType.
                if (wxPayReturn.isOk() && wxPayReturn.data != null && wxPayReturn.data.isSuccess()) {
                    goToPaySuccess();
                } else {
                    // An OK reply that carries trade_state_desc shows that text in
                    // PayErrorActivity. A warning with a message only toasts. Everything else
                    // toasts and opens PayErrorActivity with the default unpaid text.
                    if (wxPayReturn.isOk() && wxPayReturn.data != null && !StringUtils.isEmptyOrNull(wxPayReturn.data.trade_state_desc)) {
                        Intent intent = new Intent(this, PayErrorActivity.class);
                        intent.putExtra(PayErrorActivity.messageKey, wxPayReturn.data.trade_state_desc);
                        startActivity(intent);
                    } else if (wxPayReturn.isWarn() && !StringUtils.isEmptyOrNull(wxPayReturn.message)) {
                        ToastUtils.showToast(wxPayReturn.message);
                    } else {
                        ToastUtils.showToast("支付失败");
                        Intent intent = new Intent(this, PayErrorActivity.class);
                        intent.putExtra(PayErrorActivity.messageKey, "订单未支付，若已支付，请从记录中查看");
                        startActivity(intent);
                    }
                }
                break;

            case 83:
                setLoadingState((byte) 2);
                // The value is captured by the anonymous Runnable below, so it must stay
                // unassigned after this line.
                AlipayPerBean alipayResponse = (AlipayPerBean) rbResponse;
                if (alipayResponse.isOk() && !StringUtils.isEmptyOrNull(alipayResponse.getData())) {
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask payTask = new PayTask(RePayOrderActivity.this);
                            // payV2 blocks until Alipay returns. The result map is posted to
                            // payHandler with what = 0, which brings it back to the main thread.
                            Map<String, String> result = payTask.payV2(alipayResponse.getData(), true);

                            Log.i("msp", result.toString());
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = result;
                            payHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    ToastUtils.showToast("支付失败");
                }
                break;

            case 99:
                AlipayQueryBean alipayQueryResponse = (AlipayQueryBean) rbResponse;
                // Success needs an OK reply, non-null data and a result equal to "success"
                // ignoring case, so "SUCCESS" also passes.
                if (alipayQueryResponse.isOk() && alipayQueryResponse.getData() != null
                        && "success".equalsIgnoreCase(alipayQueryResponse.getData().getResult())) {
                    goToPaySuccess();
                } else {
                    ToastUtils.showToast("支付失败");
                    Intent intent = new Intent(this, PayErrorActivity.class);
                    intent.putExtra(PayErrorActivity.messageKey, "订单未支付，若已支付，请从记录中查看");
                    startActivity(intent);
                }
                break;

            case 80:
                CancelReportOrderBean cancelOrderBean = (CancelReportOrderBean) rbResponse;
                setLoadingState((byte) 2);
                // Both flags must be true. setResult(213) lets the opener see result code 213
                // after this activity finishes.
                if (cancelOrderBean.isOk() && cancelOrderBean.isData()) {
                    ToastUtils.showToast("取消订单成功");
                    setResult(213);
                    finish();
                } else {
                    ToastUtils.showToast("取消订单失败");
                }
                break;

            default:
                setLoadingState((byte) 2);
                break;
        }
    }

    /**
     * 支付成功后跳转到支付成功界面
     */
    private void goToPaySuccess() {
        ToastUtils.showToast("支付成功");
        Intent intent = new Intent(this, PaySucActivity.class);
        // For example, orderType 15 gives "report", 20 gives "data" and 60 gives "vip". Any
        // unlisted value, such as 13, adds no type extra at all.
        switch (orderType) {
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
            case 17:
                intent.putExtra("type", "report");
                break;

            case 20:
                intent.putExtra("type", "data");
                break;

            case 30:
            case 40:
            case 50:
            case 60:
            case 70:
                intent.putExtra("type", "vip");
                break;
        }
        intent.putExtra("email", email);
        startActivity(intent);
        // 取消跳转的动画效果
        overridePendingTransition(0, 0);
        // Finishing means Back from the success page does not return to this screen.
        finish();
    }

    @Override
    public void onError(int requestCode, VolleyError volleyError) {
        // Every code ends with state 2. The failed queries 65 and 99 also open PayErrorActivity
        // with the unpaid text, and case 80 falls into default after its toast.
        switch (requestCode) {
            case 63:
                setLoadingState((byte) 2);
                ToastUtils.showToast("支付失败");
                break;

            case 83:
                setLoadingState((byte) 2);
                ToastUtils.showToast("支付失败");
                break;

            case 65:
                setLoadingState((byte) 2);
                Intent intent = new Intent(this, PayErrorActivity.class);
                intent.putExtra(PayErrorActivity.messageKey, "订单未支付，若已支付，请从记录中查看");
                startActivity(intent);
                break;

            case 99:
                setLoadingState((byte) 2);
                Intent errorIntent = new Intent(this, PayErrorActivity.class);
                errorIntent.putExtra(PayErrorActivity.messageKey, "订单未支付，若已支付，请从记录中查看");
                startActivity(errorIntent);
                break;

            case 80:
                setLoadingState((byte) 2);
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                // 继续执行 default
            default:
                setLoadingState((byte) 2);
                break;
        }
    }

    private void noopPair(String k, String v) {
        // 空操作
    }

    /**
     * 请求支付宝预支付
     */
    private void requestAlipayPrepay(String orderId) {
        // The Alipay calls use the key "orderID", while the WeChat query uses "orderId".
        Map<String, String> params = new HashMap<>();
        params.put("orderID", orderId);
        RequestManager.getRequest("https://api2.pay.example/services/v3/alipay/prePay", params, AlipayPerBean.class, 83, this, false).setTag(logTag);
    }


    private void requestWxPrepay(String orderId) {
        // The WeChat prepay carries the order id in the path and sends no parameters.
        RequestManager.getRequest("https://api2.pay.example/services/v3/pay/weixPay/" + orderId, (Map<String, String>) null, RequestPayResult.class, 63, this, false).setTag(logTag);
    }


    /**
     * 查询微信支付结果
     */
    private void queryWxPayResult() {
        // Paired with setAllState(2) in the code 65 branch of onSuccess.
        setAllState((byte) 1);
        payInProgress = false;
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        RequestManager.postRequest("https://api2.pay.example/services/v3/pay/weixPay/query",
                params, PayReturnResultInfo.class, 65, this, false).setTag(logTag);
    }

    /**
     * 支付结果回调
     *
     * @param baseResp 返回的支付状态码
     */
    public void onEventMainThread(BaseResp baseResp) {
        // errCode 0 does not open the success page directly. It starts query 65, whose server
        // reply decides. -2 shows the cancel toast, and any other code shows the failure toast.
        switch (baseResp.errCode) {
            case 0:
                queryWxPayResult();
                break;

            case -2:
                ToastUtils.showToast("取消支付");
                break;

            default:
                ToastUtils.showToast("支付失败");
                break;
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Only status "9000" starts query 99 with the same orderID key; any other
                    // status just shows the unpaid toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Map<String, String> params = new HashMap<>();
                        params.put("orderID", orderId);
                        RequestManager.getRequest("https://api2.pay.example/services/v3/alipay/query", params, AlipayQueryBean.class, 99, RePayOrderActivity.this, false).setTag(logTag);
                    } else {
                        ToastUtils.showToast("订单未支付，若已支付，请从记录中查看");
                    }
                    break;
                default:
                    break;
            }
        }
    };
}

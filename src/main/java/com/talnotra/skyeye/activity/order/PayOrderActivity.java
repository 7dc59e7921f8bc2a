/*
 * Runs the order-confirmation screen for a report: it reads the report item and its targets from
 * the launching Intent, loads prices, lets the user pick PDF or Word output, WeChat or Alipay and
 * a coupon, then creates an order and drives payment to a success or error screen. Every server
 * call goes through RequestManager with this activity as callback and a numeric request code, and
 * onSuccess and onError switch on that code, so each reply starts the next step: order creation
 * (62), WeChat prepay (63) or Alipay prepay (83), then the status queries (65 or 99). Prices, the
 * selected channels, couponId and orderId are shared fields written by the callbacks and read by
 * the click handlers. WeChat results arrive as an EventBus event, Alipay results through
 * payHandler.
 */
package com.talnotra.skyeye.activity.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.talnotra.skyeye.activity.DeductionActivity;
import com.talnotra.skyeye.activity.report.ReportTargetActivity;
import com.talnotra.skyeye.bean.AlipayPerBean;
import com.talnotra.skyeye.bean.AlipayQueryBean;
import com.talnotra.skyeye.bean.CheckOrderInfoBean;
import com.talnotra.skyeye.bean.CreateReportOrderBean;
import com.talnotra.skyeye.bean.GetDjgBean;
import com.talnotra.skyeye.bean.PayReturnResultInfo;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.ReportTypeListBean;
import com.talnotra.skyeye.bean.RequestPayResult;
import com.talnotra.skyeye.config.ReportPayAPI;
import com.talnotra.skyeye.data.MyChosePersonBean;
import com.talnotra.skyeye.data.PayResult;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.ContainsEmojiEditText;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing RequestCallback lets every request here name this as its callback; the int given
 * with each request comes back as requestCode and picks the branch in onSuccess or onError.
 */
public class PayOrderActivity extends BaseActivity implements RequestManager.RequestCallback {
    /**
     * Used both as the Umeng page name and as the tag on every request, which lets onDestroy
     * cancel all pending requests at once.
     */
    private static final String logTag = PayOrderActivity.class.getSimpleName();

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.order_report_title_tv)
    TextView orderReportTitleTv;
    @Bind(R.id.order_report_target_tv)
    TextView orderReportTargetTv;
    @Bind(R.id.order_report_target_arrow_iv)
    ImageView orderReportTargetArrowIv;
    @Bind(R.id.order_report_email_et)
    ContainsEmojiEditText orderReportEmailEt;
    @Bind(R.id.order_report_pdf_amount_tv)
    TextView orderReportPdfAmountTv;
    @Bind(R.id.order_report_pdf_iv)
    ImageView orderReportPdfIv;
    @Bind(R.id.order_report_pdf_word_amount_tv)
    TextView orderReportPdfWordAmountTv;
    @Bind(R.id.order_report_pdf_word_iv)
    ImageView orderReportPdfWordIv;
    @Bind(R.id.order_report_pay_wx_iv)
    ImageView orderReportPayWxIv;
    @Bind(R.id.order_report_pay_ali_iv)
    ImageView orderReportPayAliIv;
    @Bind(R.id.order_report_sale_card_tv)
    TextView orderReportSaleCardTv;
    @Bind(R.id.order_report_detail_amount_tv)
    TextView orderReportDetailAmountTv;
    @Bind(R.id.icon_deduction)
    TextView iconDeduction;
    @Bind(R.id.order_report_detail_deduction_tv)
    TextView orderReportDetailDeductionTv;
    @Bind(R.id.order_report_detail_actamount_tv)
    TextView orderReportDetailActamountTv;
    @Bind(R.id.sale_ll)
    LinearLayout saleLl;
    @Bind(R.id.order_report_detail_name_tv)
    TextView orderReportDetailNameTv;
    @Bind(R.id.check_order_tv_bottom_text)
    TextView checkOrderTvBottomText;
    @Bind(R.id.order_report_need_pay_tv)
    TextView orderReportNeedPayTv;
    @Bind(R.id.check_order_tv_bottom_gopay)
    TextView checkOrderTvBottomGopay;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.pay_ll)
    LinearLayout payLl;
    @Bind(R.id.order_detail_ll)
    LinearLayout orderDetailLl;
    @Bind(R.id.report_target_ll)
    LinearLayout reportTargetLl;

    /**
     * itemName and reportType are only set by loadReportItem. If the Intent carries no report
     * item, reportType stays 0, so loadPrice, loadCouponPrice and the order switch all take their
     * default branch and send nothing.
     */
    private String itemName;
    private int reportType;
    /**
     * 默认使用微信支付
     */
    private PayChannel payChannel = PayChannel.WECHAT;
    /**
     * 默认pdf报告
     */
    private ReportChannel reportChannel = ReportChannel.PDF;

    private String companyName;

    /**
     * Used by report types 15 and 16: its size is sent as num, and each entry's name and job go
     * into the order.
     */
    private List<MyChosePersonBean> chosenPersons;

    /**
     * A single map reused by buildParams; it is cleared on each call, not recreated.
     */
    private Map<String, String> params;
    /**
     * pdfAmount and wordAmount are the full prices for each format, overwritten by every 77 or 82
     * reply; a value of 0 hides the payment and coupon rows when that format is selected.
     */
    private int pdfAmount;
    private int wordAmount;
    /**
     * The deduction from the chosen coupon; while it is 0 the order-detail block stays hidden.
     */
    private int convertedAmount;
    private int couponCount;
    /**
     * 0 means no coupon is applied. onActivityResult sets it from DeductionActivity, and every
     * plain price reply (82) resets it to 0.
     */
    private int couponId;
    /**
     * Filled by the order-creation reply (62) and read by the Alipay status query and
     * queryWechatPay.
     */
    private String orderId;

    private ReportTypeListBean.DataBean.ItemBean reportItem;
    private List<String> companyNames;
    private String personName;

    private long graphId;
    /**
     * Captured from the email box on the pay click and later stored through
     * ReportPayAPI.setReportId.
     */
    private String email;

    //pdf报告实际需要支付的金额
    private int pdfActualAmount;
    //word报告实际需要支付的金额
    private int wordActualAmount;

    /**
     * Created once in onCreate by initWxApi; it is needed by isWxAvailable and to send the payment
     * request in the 63 reply.
     */
    private IWXAPI wxApi;

    /**
     * 标识微信是否处于支付过程中
     */
    public static boolean wxPaying = false;

    /**
     * Output format; selectReportChannel sends it as docType "1" for PDF and "2" otherwise.
     */
    public enum ReportChannel {
        PDF, WORD
    }

    /**
     * Payment method; the order request sends payWay "a" for ALIPAY and "w" otherwise.
     */
    public enum PayChannel {
        WECHAT, ALIPAY
    }

    /**
     * Each argument is turned into a string by concatenation, so a null becomes "null". For
     * example buildParams(15, 3, 0) gives type="15", num="3", coupanId="0". The same map object is
     * returned every time, holding only the latest call's values.
     */
    private Map<String, String> buildParams(Object type, Object num, Object coupanId) {
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }

        params.put("type", type + "");
        params.put("num", num + "");
        params.put("coupanId", coupanId + "");

        return params;
    }

    /**
     * Order matters here: views must be bound before initViews, readIntent must come before
     * initViews and loadPrice because both depend on reportType, itemName and chosenPersons, and
     * initWxApi must run before any WeChat payment. EventBus registration is what lets
     * onEventMainThread receive WeChat results.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_order);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ActivityStack.getInstance().addActivity("确认订单", this);
        EventBus.getDefault().register(this);

        readIntent();
        initWxApi();
        initViews();
        loadPrice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(logTag);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(logTag);
        MobclickAgent.onPause(this);
    }

    /**
     * Cancels every request tagged with logTag so no callback reaches a destroyed activity, and
     * undoes the EventBus registration made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.cancel(logTag);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single handler for all nine clickable ids bound by the ViewBinder; each case is picked by
     * view id.
     */
    @OnClick({R.id.app_title_back, R.id.report_target_ll, R.id.pdf_ll, R.id.pdf_word_ll,
            R.id.check_order_tv_bottom_gopay, R.id.wx_pay_ll, R.id.ali_pay_ll,
            R.id.sale_chose_ll, R.id.nonet_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                // Besides finish, it also removes the entry registered in onCreate under the same
                // key from ActivityStack; onKeyDown does the same for the back key.
                ActivityStack.getInstance().finishActivity("确认订单");
                break;
            case R.id.report_target_ll:
                Intent intentTarget = new Intent(PayOrderActivity.this, ReportTargetActivity.class);
                // Passes the current person list to ReportTargetActivity under the same key
                // readIntent reads it from.
                intentTarget.putExtra(StringUtils.getResString(R.string.report_check_person), (Serializable) chosenPersons);
                startActivity(intentTarget);
                break;
            case R.id.pdf_ll:
                selectReportChannel(ReportChannel.PDF);
                break;
            case R.id.pdf_word_ll:
                selectReportChannel(ReportChannel.WORD);
                break;
            case R.id.wx_pay_ll:
                selectPayChannel(PayChannel.WECHAT);
                break;
            case R.id.ali_pay_ll:
                selectPayChannel(PayChannel.ALIPAY);
                break;
            case R.id.sale_chose_ll:
                // The coupon list opens only when a coupon is applied or the last price reply
                // reported available coupons. It uses request code 110, which onActivityResult
                // matches, and passes the current couponId.
                if (couponId != 0 || couponCount != 0) {
                    Intent intent = new Intent(PayOrderActivity.this, DeductionActivity.class);
                    intent.putExtra("saleCardId", couponId);
                    startActivityForResult(intent, 110);
                }
                break;
            case R.id.check_order_tv_bottom_gopay:
                // Concatenating with "" makes a null Editable into "null" rather than throwing.
                // The address is saved for next time only when not empty; initViews reads it back.
                email = "" + orderReportEmailEt.getText();
                if (!StringUtils.isEmptyOrNull(email)) {
                    AppPreferences.getInstance().setOrderEmail(email);
                }
                setLoadingState((byte) 1);

                // A raw Map is used because values are mixed: strings, an Integer coupon id and
                // JSONArrays, all passed to postJsonRequest.
                Map map = new HashMap<>();
                map.put("payWay", payChannel == PayChannel.ALIPAY ? "a" : "w");
                map.put("customType", "A");
                map.put("type", reportType + "");
                map.put("email", orderReportEmailEt.getText() + "");
                map.put("docType", (reportChannel == ReportChannel.PDF ? "1" : "2"));

                String url = "";

                // No coupon id is sent when the selected format's full price is 0; otherwise the
                // current couponId (0 if none chosen) is sent.
                if (reportChannel == ReportChannel.PDF) {
                    if (pdfAmount == 0) {
                        map.put("coupanID", "");
                    } else {
                        map.put("coupanID", couponId);
                    }
                } else {
                    if (wordAmount == 0) {
                        map.put("coupanID", "");
                    } else {
                        map.put("coupanID", couponId);
                    }
                }

                // Types 11, 12 and 14 send only the company name. Types 15 and 16 add the chosen
                // persons and their count. Type 17 sends the company list and a single person to a
                // different endpoint.
                switch (reportType) {
                    case 11:
                    case 12:
                    case 14:
                        map.put("companyName", companyName);
                        url = "https://api.example/services/v3/reportV2/createOrder";
                        break;
                    case 15:
                    case 16:
                        map.put("companyName", companyName);

                        // Builds humanName as an array of {name, job} objects, one per chosen
                        // person; a JSONException leaves that entry partly filled but still adds
                        // it.
                        JSONArray datas = new JSONArray();
                        for (MyChosePersonBean bean : chosenPersons) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("name", bean.getItemsBean().getName());
                                jsonObject.put("job", bean.getItemsBean().getJob());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            datas.put(jsonObject);
                        }
                        map.put("humanName", datas);
                        map.put("num", "" + chosenPersons.size());
                        url = "https://api.example/services/v3/reportV2/createOrder";
                        break;
                    case 17:
                        JSONArray datas2 = new JSONArray();
                        // For type 17 the companies go out as a JSON array under companyName and
                        // humanName is a single string, with num fixed at "1".
                        for (String name : companyNames) {
                            datas2.put(name);
                        }
                        map.put("companyName", datas2);
                        map.put("humanName", personName);
                        map.put("num", "1");
                        url = "https://api.example/services/v3/reportV2/createHumanOrder";
                        break;
                    default:
                        break;
                }
                // For any other report type url stays empty and no order request is sent.
                if (!StringUtils.isEmptyOrNull(url)) {
                    RequestManager.postJsonRequest(url, map, CreateReportOrderBean.class, 62, this, false).setTag(logTag);
                }
                break;
            case R.id.nonet_view:
                loadPrice();
                break;
            default:
                break;
        }
    }

    /**
     * Only request code 110, the coupon list started from onClick, is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 110:
                switch (resultCode) {
                    case 210:   //判断抵用券的返回结果
                        // Result 210 carries the picked coupon id. An id of 0 reloads plain prices
                        // (82), which also reset couponId; a nonzero id fetches prices with that
                        // coupon (77). Result 211 always reloads plain prices.
                        couponId = data.getIntExtra(StringUtils.getResString(R.string.check_report_coupanId_intent), 0);
                        if (couponId == 0) {
                            loadPrice();
                        } else {
                            loadCouponPrice(couponId);
                        }
                        break;
                    case 211:
                        loadPrice();
                        break;
                    default:
                        break;
                }
        }
    }

    /**
     * Switches the selected format and redraws the detail rows from the stored prices without any
     * request. Example: pdfAmount 5000, pdfActualAmount 0 and convertedAmount 5000 show the
     * payment, coupon and detail rows, with the button reading "发送" instead of "去支付".
     */
    private void selectReportChannel(ReportChannel reportChannel) {
        this.reportChannel = reportChannel;
        if (this.reportChannel == ReportChannel.PDF) {
            orderReportPdfIv.setSelected(true);
            orderReportPdfWordIv.setSelected(false);
            orderReportDetailAmountTv.setText("￥" + MiscUtils.formatMoneyInt(pdfAmount));
            orderReportDetailActamountTv.setText("￥" + MiscUtils.formatMoneyInt(pdfActualAmount));
            orderReportNeedPayTv.setText("￥" + MiscUtils.formatMoneyInt(pdfActualAmount));

            // The button label depends on the actual amount after the coupon, while the row
            // visibility below depends on the full amount.
            checkOrderTvBottomGopay.setText(pdfActualAmount == 0 ? "发送" : "去支付");

            // A free format hides the payment and coupon rows entirely; orderDetailLl is then left
            // as it was.
            if (pdfAmount == 0) {
                payLl.setVisibility(View.GONE);
                saleLl.setVisibility(View.GONE);
            } else {
                payLl.setVisibility(View.VISIBLE);
                saleLl.setVisibility(View.VISIBLE);

                if (convertedAmount == 0) {
                    orderDetailLl.setVisibility(View.GONE);
                } else {
                    orderDetailLl.setVisibility(View.VISIBLE);
                }
            }
        } else if (this.reportChannel == ReportChannel.WORD) {
            orderReportPdfIv.setSelected(false);
            orderReportPdfWordIv.setSelected(true);
            orderReportDetailAmountTv.setText("￥" + MiscUtils.formatMoneyInt(wordAmount));
            orderReportDetailActamountTv.setText("￥" + MiscUtils.formatMoneyInt(wordActualAmount));
            orderReportNeedPayTv.setText("￥" + MiscUtils.formatMoneyInt(wordActualAmount));

            checkOrderTvBottomGopay.setText(wordActualAmount == 0 ? "发送" : "去支付");

            if (wordAmount == 0) {
                payLl.setVisibility(View.GONE);
                saleLl.setVisibility(View.GONE);
            } else {
                payLl.setVisibility(View.VISIBLE);
                saleLl.setVisibility(View.VISIBLE);

                if (convertedAmount == 0) {
                    orderDetailLl.setVisibility(View.GONE);
                } else {
                    orderDetailLl.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Keeps the stored channel and the two check icons in step; the channel is read on the pay
     * click and in pay.
     */
    private void selectPayChannel(PayChannel payChannel) {
        this.payChannel = payChannel;
        if (this.payChannel == PayChannel.WECHAT) {
            orderReportPayWxIv.setSelected(true);
            orderReportPayAliIv.setSelected(false);
        } else if (this.payChannel == PayChannel.ALIPAY) {
            orderReportPayWxIv.setSelected(false);
            orderReportPayAliIv.setSelected(true);
        }
    }

    /**
     * Reads every input for the order from the Intent under string-resource keys. A missing extra
     * simply leaves the field null, or 0 for graphId. The unchecked casts assume the sender put a
     * List of the expected element type.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            graphId = intent.getLongExtra(StringUtils.getResString(R.string.mGraphid), 0);
            companyName = intent.getStringExtra(StringUtils.getResString(R.string.mCompanyName));
            reportItem = (ReportTypeListBean.DataBean.ItemBean) intent.getSerializableExtra(StringUtils.getResString(R.string.report_item_obj));
            chosenPersons = (List<MyChosePersonBean>) intent.getSerializableExtra(StringUtils.getResString(R.string.report_check_person));
            companyNames = (List<String>) intent.getSerializableExtra(StringUtils.getResString(R.string.check_report_companys));
            personName = intent.getStringExtra(StringUtils.getResString(R.string.report_from_person_name));
            loadReportItem();
        }
    }

    /**
     * Registers with the WeChat SDK through the application context; wxApi is then used to check
     * the installed version and send the payment request.
     */
    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(App.getInstance().getApplicationContext(), null);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Fills the static parts of the screen from the Intent data before any price arrives. The
     * selectReportChannel call shows zero amounts until the 82 reply redraws them.
     */
    private void initViews() {
        setLoadingViews(nonetView, loadingView, loadingLayout);
        appTitleName.setText("确认订单");
        appTitleLogo.setVisibility(View.GONE);

        orderReportTitleTv.setText(itemName);
        selectReportChannel(ReportChannel.PDF);

        orderReportDetailNameTv.setText(itemName);
        selectPayChannel(PayChannel.WECHAT);

        //获取上次输入的email
        orderReportEmailEt.clearFocus();
        // The email box is prefilled with the address saved on the last pay click.
        orderReportEmailEt.setText(AppPreferences.getInstance().getOrderEmail());

        // For single-target types the target row shows the name and is made unclickable. For 15
        // and 16 the first person is shown as "name(job)", and the row opens ReportTargetActivity
        // only when more than one person was chosen.
        switch (reportType) {
            case 11:
            case 12:

            case 14:
                orderReportTargetTv.setText(companyName);
                orderReportTargetArrowIv.setVisibility(View.GONE);
                reportTargetLl.setClickable(false);
                break;
            case 15:
            case 16:
                // With no chosen persons the target text is left empty; the return here skips
                // nothing else since this is the last step.
                if (chosenPersons == null || chosenPersons.size() == 0) {
                    return;
                }
                if (chosenPersons.size() == 1) {
                    orderReportTargetArrowIv.setVisibility(View.GONE);
                    reportTargetLl.setClickable(false);
                } else {
                    orderReportTargetArrowIv.setVisibility(View.VISIBLE);
                    reportTargetLl.setClickable(true);
                }
                GetDjgBean.DataBean.ItemsBean itemsBean = chosenPersons.get(0).getItemsBean();
                if (itemsBean != null) {
                    orderReportTargetTv.setText(itemsBean.getName() + "(" + itemsBean.getJob() + ")");
                }
                break;

            case 17:
                orderReportTargetTv.setText(personName);
                orderReportTargetArrowIv.setVisibility(View.GONE);
                reportTargetLl.setClickable(false);
                break;
            default:
                break;
        }
    }

    /**
     * 报告价格加载，判断当前报告类型
     */
    private void loadPrice() {
        // Requests plain prices (no coupon) with request code 82. num is 1 except for types 15 and
        // 16, where it is the number of chosen persons; any other type sends nothing.
        setLoadingState((byte) 1);
        switch (reportType) {
            case 11:
            case 12:
            case 14:
            case 17:
                RequestManager.getRequest("https://api.example/services/v3/reportV2/getReportPrice", buildParams(reportType, 1, 0),
                        CheckOrderInfoBean.class, 82, this, false).setTag(logTag);
                break;
            case 15:
            case 16:
                RequestManager.getRequest("https://api.example/services/v3/reportV2/getReportPrice", buildParams(reportType, chosenPersons.size(), 0),
                        CheckOrderInfoBean.class, 82, this, false).setTag(logTag);
                break;
            default:
                break;
        }
    }

    /**
     * Same endpoint and num rule as loadPrice but with the coupon id and request code 77, so
     * onSuccess keeps the applied coupon and shows the deduction instead of resetting it.
     */
    private void loadCouponPrice(int couponId) {
        setLoadingState((byte) 1);
        switch (reportType) {
            case 11:
            case 12:
            case 14:
            case 17:
                RequestManager.getRequest("https://api.example/services/v3/reportV2/getReportPrice", buildParams(reportType, 1, couponId),
                        CheckOrderInfoBean.class, 77, this, false).setTag(logTag);
                break;
            case 15:
            case 16:
                RequestManager.getRequest("https://api.example/services/v3/reportV2/getReportPrice", buildParams(reportType, chosenPersons.size(), couponId),
                        CheckOrderInfoBean.class, 77, this, false).setTag(logTag);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isImmersiveMode() {
        return false;
    }

    /**
     * 读取传过来的报告名称和类型
     */
    private void loadReportItem() {
        // Without a report item both itemName and reportType keep their defaults.
        if (reportItem != null) {
            itemName = reportItem.getName();
            reportType = reportItem.getType();
        }
    }

    /**
     * True only when WeChat is installed and its supported API level reaches the SDK's payment
     * minimum.
     */
    private boolean isWxAvailable() {
        return wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
    }

    /**
     * Called only after order creation reports a nonzero amount. An empty order id ends with an
     * error toast; otherwise the selected channel picks WeChat prepay (63) or Alipay prepay (83).
     */
    private void pay(String orderId) {
        if (StringUtils.isEmptyOrNull(orderId)) {
            hideLoading();
            ToastUtils.showExceptionToast("系统异常");
        } else {
            if (payChannel == PayChannel.WECHAT) {
                this.payWithWechat(orderId);
            } else if (payChannel == PayChannel.ALIPAY) {
                hideLoading();
                payWithAlipay(orderId);
            }
        }
    }

    //微信支付
    private void payWithWechat(String orderId) {
        // If WeChat is missing or too old only a toast is shown and no prepay request goes out.
        setLoadingState((byte) 2);
        if (payChannel == PayChannel.WECHAT && !isWxAvailable()) {
            ToastUtils.showToast("你还有没安装微信或微信版本过低");
        } else {
            RequestManager.getRequest("https://api.example/services/v3/pay/weixPay/" + orderId, (Map) null, RequestPayResult.class, 63, this, false).setTag(logTag);
        }
    }

    /**
     * Created on the thread that builds the activity, so messages from the Alipay worker thread
     * are handled back there, where toasts and new requests can be made.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // msg.obj is the map returned by PayTask.payV2. Only status "9000" leads to a
                    // server check of the order (request 99); any other status just shows the
                    // unpaid notice.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为9000时查询订单支付结果
                    if (TextUtils.equals(resultStatus, "9000")) {

                        Map<String, String> map = new HashMap<String, String>();
                        map.put("orderID", orderId);
                        setAllState((byte) 1);
                        RequestManager.getRequest("https://api.example/services/v3/alipay/query", map, AlipayQueryBean.class, 99,
                                PayOrderActivity.this, false).setTag(logTag);

                    } else {
                        ToastUtils.showToast("订单未支付，若已支付，请从记录中查看");
                    }
                    break;
            }
        }

    };

    /**
     * Each reply is cast to the bean type its request asked for, so a request code must stay
     * paired with the class passed when the request was made.
     */
    @Override
    public void onSuccess(int requestCode, final RBResponse info) {
        switch (requestCode) {
            case 62:  // 创建报告订单

                CreateReportOrderBean bean = (CreateReportOrderBean) info;
                // On success the new order id is kept both here and in ReportPayAPI, and the
                // entered email is stored through setReportId for the result screen.
                if (bean.isOk() && bean.getData() != null) {
                    CreateReportOrderBean.DataBean data = bean.getData();
                    orderId = data.getOrderID();
                    ReportPayAPI.getInstance().setReportId(email);
                    ReportPayAPI.getInstance().setOrderId(orderId);

                    // When the server says nothing is left to pay, the success screen opens
                    // straight away and no payment step runs.
                    if (data.getAcutalPay() == 0) {   // 是否需要支付
                        Intent intent = new Intent(PayOrderActivity.this, PaySucActivity.class);
                        intent.putExtra("email", ReportPayAPI.getInstance().getReportId());
                        intent.putExtra("type", "report");
                        startActivity(intent);
                        finish();
                    } else { // 去支付
                        pay(orderId);
                    }
                } else if (bean.isWarn()) {
                    setLoadingState((byte) 2);
                    if (!StringUtils.isEmptyOrNull(bean.getMessage())) {
                        ToastUtils.showToast(bean.getMessage());
                    }
                } else {
                    ToastUtils.showToast("支付失败");
                    setLoadingState((byte) 2);
                }
                break;
            case 63: // 微信支付
                // Builds the WeChat PayReq from the server's signed fields, with a fixed package
                // value, and marks wxPaying before the result comes back through
                // onEventMainThread.
                setLoadingState((byte) 2);
                RequestPayResult infoBean = (RequestPayResult) info;
                if (infoBean.isOk() && infoBean.getData() != null) {
                    PayReq req = new PayReq();
                    req.appId = infoBean.getData().getCallWx().getAppid();
                    req.partnerId = infoBean.getData().getCallWx().getPartnerid();
                    req.prepayId = infoBean.getData().getCallWx().getPrepayid();
                    req.nonceStr = infoBean.getData().getCallWx().getNoncestr();
                    req.timeStamp = infoBean.getData().getCallWx().getTimestamp();
                    req.packageValue = "Sign=WXPay";
                    req.sign = infoBean.getData().getCallWx().getSign();
                    // The order id from this reply replaces the one stored in ReportPayAPI; the
                    // orderId field itself is not changed here.
                    final String _orderId = infoBean.getData().getOrderId();

                    ReportPayAPI.getInstance().setOrderId(_orderId);
                    ReportPayAPI.getInstance().setReportId(email);

                    LogUtils.debug(logTag + "正在调起支付" + "   orderId:" + _orderId);
                    wxApi.sendReq(req);
                    wxPaying = true;
                } else if (infoBean.isWarn() && !StringUtils.isEmptyOrNull(infoBean.getMessage())) {
                    ToastUtils.showToast(infoBean.getMessage());
                } else {
                    ToastUtils.showToast("支付失败");
                }
                break;
            case 65:
                // Result of the WeChat status query. Success opens PaySucActivity and closes this
                // screen; a failure opens PayErrorActivity and leaves this screen open.
                setAllState((byte) 2);
                PayReturnResultInfo payReturnResultInfo = (PayReturnResultInfo) info;
                if (payReturnResultInfo.isOk() && payReturnResultInfo.data != null &&
                        payReturnResultInfo.data.isSuccess()) {
                    Intent intent = new Intent(PayOrderActivity.this, PaySucActivity.class);
                    intent.putExtra("email", ReportPayAPI.getInstance().getReportId());
                    intent.putExtra("type", "report");
                    startActivity(intent);
                    finish();
                } else {
                    // When the server gives a trade state description, that text is shown on the
                    // error screen; otherwise a fixed unpaid message is used.
                    if (payReturnResultInfo.isOk() && payReturnResultInfo.data != null
                            && !StringUtils.isEmptyOrNull(payReturnResultInfo.data.trade_state_desc)) {
                        Intent intent = new Intent(PayOrderActivity.this, PayErrorActivity.class);
                        intent.putExtra(PayErrorActivity.messageKey, payReturnResultInfo.data.trade_state_desc);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("支付失败");
                        Intent intent = new Intent(PayOrderActivity.this, PayErrorActivity.class);
                        intent.putExtra(PayErrorActivity.messageKey, "订单未支付，若已支付，请从记录中查看");
                        startActivity(intent);
                    }
                }

                break;

            case 77:  // 使用优惠券获取报告价格

                CheckOrderInfoBean couponData = (CheckOrderInfoBean) info;

                // Coupon prices: every amount is replaced, the detail block is always shown and
                // the coupon row shows the deduction value instead of the available count.
                if (couponData.isOk() && couponData.getData() != null) {
                    setLoadingState((byte) 2);
                    CheckOrderInfoBean.DataBean couponbean = couponData.getData();

                    couponCount = couponbean.getCoupanNum();
                    pdfAmount = couponbean.getAmount();
                    wordAmount = couponbean.getWordAmount();
                    pdfActualAmount = couponbean.getActualAmount();
                    wordActualAmount = couponbean.getWordActualAmount();
                    convertedAmount = couponbean.getConvertedAmount();

                    // Unlike the 82 branch, the full-price label and row visibility are not
                    // redrawn here.
                    orderDetailLl.setVisibility(View.VISIBLE);
                    orderReportSaleCardTv.setText(MiscUtils.formatMoneyInt(convertedAmount) + "元抵扣券");
                    orderReportSaleCardTv.setSelected(true);

                    orderReportDetailDeductionTv.setText("-￥" + MiscUtils.formatMoneyInt(convertedAmount));

                    if (reportChannel == ReportChannel.PDF) {
                        orderReportDetailActamountTv.setText("￥" + MiscUtils.formatMoneyInt(pdfActualAmount));
                        orderReportNeedPayTv.setText("￥" + MiscUtils.formatMoneyInt(pdfActualAmount));
                        checkOrderTvBottomGopay.setText(pdfActualAmount == 0 ? "发送" : "去支付");
                    } else {
                        orderReportDetailActamountTv.setText("￥" + MiscUtils.formatMoneyInt(wordActualAmount));
                        orderReportNeedPayTv.setText("￥" + MiscUtils.formatMoneyInt(wordActualAmount));
                        checkOrderTvBottomGopay.setText(wordActualAmount == 0 ? "发送" : "去支付");
                    }
                } else if (couponData.isWarn()) {
                    if (!StringUtils.isEmptyOrNull(couponData.getMessage())) {
                        ToastUtils.showToast(couponData.getMessage());
                    }
                    setLoadingState((byte) 0);
                } else if (couponData.isError()) {
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    setLoadingState((byte) 0);
                } else {
                    setLoadingState((byte) 0);
                }
                break;

            case 82: // 查询所有报告类型的价格

                // Plain prices: amounts are replaced, couponId is reset to 0 and the coupon row
                // shows how many coupons are available.
                CheckOrderInfoBean checkOrderInfoBean = (CheckOrderInfoBean) info;

                if (checkOrderInfoBean.isOk() && checkOrderInfoBean.getData() != null) {

                    setLoadingState((byte) 2);
                    CheckOrderInfoBean.DataBean dataBean = checkOrderInfoBean.getData();

                    couponId = 0;
                    couponCount = dataBean.getCoupanNum();
                    pdfAmount = dataBean.getAmount();
                    pdfActualAmount = dataBean.getActualAmount();
                    wordAmount = dataBean.getWordAmount();
                    wordActualAmount = dataBean.getWordActualAmount();
                    convertedAmount = dataBean.getConvertedAmount();

                    // The per-format labels beside the PDF and Word choices always show full
                    // prices.
                    orderReportPdfAmountTv.setText("（￥" + MiscUtils.formatMoneyInt(pdfAmount) + "）");
                    orderReportPdfWordAmountTv.setText("（￥" + MiscUtils.formatMoneyInt(wordAmount) + "）");

                    // The amount due follows the selected format; the full-price detail row is
                    // filled from pdfAmount.
                    orderReportNeedPayTv.setText("￥" + (reportChannel == ReportChannel.PDF ? MiscUtils.formatMoneyInt(pdfActualAmount) : MiscUtils.formatMoneyInt(wordActualAmount)));
                    orderReportDetailAmountTv.setText("￥" + MiscUtils.formatMoneyInt(pdfAmount));

                    if (reportChannel == ReportChannel.PDF) {
                        if (pdfAmount == 0) {
                            payLl.setVisibility(View.GONE);
                            saleLl.setVisibility(View.GONE);
                        } else {
                            payLl.setVisibility(View.VISIBLE);
                            saleLl.setVisibility(View.VISIBLE);

                            if (convertedAmount == 0) {
                                orderDetailLl.setVisibility(View.GONE);
                            } else {
                                orderDetailLl.setVisibility(View.VISIBLE);
                            }
                        }
                        checkOrderTvBottomGopay.setText(pdfActualAmount == 0 ? "发送" : "去支付");
                    } else if (reportChannel == ReportChannel.WORD) {
                        if (wordAmount == 0) {
                            payLl.setVisibility(View.GONE);
                            saleLl.setVisibility(View.GONE);
                        } else {
                            payLl.setVisibility(View.VISIBLE);
                            saleLl.setVisibility(View.VISIBLE);

                            if (convertedAmount == 0) {
                                orderDetailLl.setVisibility(View.GONE);
                            } else {
                                orderDetailLl.setVisibility(View.VISIBLE);
                            }
                        }

                        checkOrderTvBottomGopay.setText(wordActualAmount == 0 ? "发送" : "去支付");
                    }

                    // couponId is zeroed again here as it is at the top of this branch. With
                    // couponCount 0 the coupon row is disabled and the coupon list stays closed,
                    // because onClick checks both values.
                    couponId = 0;
                    if (couponCount != 0) {
                        orderReportSaleCardTv.setText(couponCount + "张可用");
                        orderReportSaleCardTv.setEnabled(true);
                        orderReportSaleCardTv.setSelected(false);

                    } else {
                        orderReportSaleCardTv.setText("暂无抵扣券可用");
                        orderReportSaleCardTv.setEnabled(false);
                        orderReportSaleCardTv.setSelected(false);
                    }

                } else if (checkOrderInfoBean.isWarn()) {
                    if (!StringUtils.isEmptyOrNull(checkOrderInfoBean.getMessage())) {
                        ToastUtils.showToast(checkOrderInfoBean.getMessage());
                    }
                    // Every failed price reply ends in loading state 0, the same state onError
                    // uses for 77 and 82.
                    setLoadingState((byte) 0);
                } else if (checkOrderInfoBean.isError()) {
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    setLoadingState((byte) 0);
                } else {
                    setLoadingState((byte) 0);
                }
                break;
            case 83:
                setLoadingState((byte) 2);
                // The prepay reply's data is the order string passed to the Alipay SDK.
                AlipayPerBean alipayPerBean = (AlipayPerBean) info;
                if (alipayPerBean.isOk() && !StringUtils.isEmptyOrNull(alipayPerBean.getData())) {
                    final String payInfo = alipayPerBean.getData();

                    // payV2 blocks until the user leaves the Alipay screen, so it runs on a new
                    // thread, and its result is handed to payHandler as message 0.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(PayOrderActivity.this);
                            Map<String, String> result = alipay.payV2(payInfo, true);
                            Log.i("msp", result.toString());
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = result;
                            payHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    ToastUtils.showToast("支付失败");
                }
                break;
            case 99:
                setAllState((byte) 2);
                AlipayQueryBean queryBean = (AlipayQueryBean) info;
                // Only a result of "success", in any letter case, counts as paid; anything else
                // shows the unpaid notice and leaves this screen open.
                if (queryBean.isOk() && queryBean.getData() != null && "success".equalsIgnoreCase(queryBean.getData().getResult())) {
                    Intent intent = new Intent(PayOrderActivity.this, PaySucActivity.class);
                    intent.putExtra("email", ReportPayAPI.getInstance().getReportId());
                    intent.putExtra("type", "report");
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showToast("支付失败");
                    Intent intent = new Intent(PayOrderActivity.this, PayErrorActivity.class);
                    intent.putExtra(PayErrorActivity.messageKey, "订单未支付，若已支付，请从记录中查看");
                    startActivity(intent);
                }
                break;
            // Any request code not listed just ends with loading state 2.
            default:
                setLoadingState((byte) 2);
                break;
        }
    }

    /**
     * Network failures per request. Price loads fall back to state 0; payment steps show a failure
     * toast; both status queries open the error screen without changing the loading state.
     */
    @Override
    public void onError(int requestCode, VolleyError error) {
        switch (requestCode) {
            case 62:
                ToastUtils.showToast("支付失败");
                setLoadingState((byte) 2);
                break;
            case 63:
                setLoadingState((byte) 2);
                ToastUtils.showToast("支付失败");
                break;
            case 65:
                Intent intent = new Intent(PayOrderActivity.this, PayErrorActivity.class);
                intent.putExtra(PayErrorActivity.messageKey, "订单未支付，若已支付，请从记录中查看");
                startActivity(intent);
                break;
            case 77: // 优惠券
            case 82: // 正常报告价格
                setLoadingState((byte) 0);
                break;
            case 83:
                setLoadingState((byte) 2);
                ToastUtils.showToast("支付失败");
                break;
            case 99:
                intent = new Intent(PayOrderActivity.this, PayErrorActivity.class);
                intent.putExtra(PayErrorActivity.messageKey, "订单未支付，若已支付，请从记录中查看");
                startActivity(intent);
                break;
            default:
                setLoadingState((byte) 2);
                break;
        }
    }

    /**
     * Asks the server for the Alipay order string (request 83); the 83 reply launches the SDK.
     */
    private void payWithAlipay(String orderId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderID", orderId);
        RequestManager.getRequest("https://api.example/services/v3/alipay/prePay", map, AlipayPerBean.class, 83, this, false).setTag(logTag);
    }

    /**
     * On each touch-down, a tap outside a focused text field clears the email box's focus and
     * hides the keyboard, then the event is dispatched normally. Other actions go to the window
     * first and fall back to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean resulte;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                if (orderReportEmailEt != null) {
                    orderReportEmailEt.clearFocus();
                }
                //隐藏软件盘
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            resulte = super.dispatchTouchEvent(ev);
        } else {
            if (getWindow().superDispatchTouchEvent(ev)) {
                resulte = true;
            } else {
                resulte = onTouchEvent(ev);
            }
        }
        return resulte;
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its bounds in window
     * coordinates. Edges count as outside: for a field at (40, 300) sized 600x100, a touch counts
     * as inside only when 40<x<640 and 300<y<400. A null or non-EditText view gives false.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        boolean touchOutside = false;
        if (v != null && v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                touchOutside = false;
            } else {
                touchOutside = true;
            }
        }
        return touchOutside;
    }

    /**
     * The back key does the same as the title-bar back button and is consumed; any other key goes
     * to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            ActivityStack.getInstance().finishActivity("确认订单");
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * 查询微信支付结果
     */
    private void queryWechatPay() {
        // Asks the server for the WeChat payment status of orderId (request 65) and clears
        // wxPaying, since the WeChat result has arrived.
        setAllState((byte) 1);
        wxPaying = false;
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        RequestManager.postRequest("https://api.example/services/v3/pay/weixPay/query", map, PayReturnResultInfo.class, 65, this, false).setTag(logTag);
    }

    /**
     * Called on the main thread when a WeChat BaseResp is posted to the default EventBus; only
     * ERR_OK leads to a server check, while cancel or failure only shows a toast.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                queryWechatPay();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.showToast("取消支付");
                break;
            default:
                ToastUtils.showToast("支付失败");
                break;
        }
    }
}

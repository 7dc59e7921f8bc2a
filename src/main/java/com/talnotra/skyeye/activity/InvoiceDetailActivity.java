/*
 * Shows an invoice request form filled from the DataBean passed in the intent, lets the user pick
 * the invoice content and a province, city and district from wheel dialogs, checks the input and
 * posts it to the server. On an ok submit answer with no postage it opens the success screen;
 * otherwise it stores the returned orderId and requests a WeChat or Alipay prepay according to
 * payMode. The WeChat result comes back as a BaseResp event, and the Alipay result comes through
 * handler from a worker thread; both end in a server query whose answer picks the success or error
 * screen. All server answers arrive in onSuccess or onError, told apart by the request code each
 * call passes.
 */
package com.talnotra.skyeye.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.order.PayErrorActivity;
import com.talnotra.skyeye.activity.order.PaySucActivity;
import com.talnotra.skyeye.bean.AlipayPerBean;
import com.talnotra.skyeye.bean.AlipayQueryBean;
import com.talnotra.skyeye.bean.CityModel;
import com.talnotra.skyeye.bean.DistrictModel;
import com.talnotra.skyeye.bean.InvoiceBackFillBean;
import com.talnotra.skyeye.bean.InvoicePreorderBean;
import com.talnotra.skyeye.bean.InvoiceSubmitBean;
import com.talnotra.skyeye.bean.PayReturnResultInfo;
import com.talnotra.skyeye.bean.ProvinceModel;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.RequestPayResult;
import com.talnotra.skyeye.data.PayResult;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.ProvinceXmlHandler;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.ContainsEmojiEditText;
import com.talnotra.skyeye.widget.DialogUtils;
import com.talnotra.skyeye.widget.wheelview.WheelView;
import com.talnotra.skyeye.widget.wheelview.adapters.ArrayWheelAdapter;
import com.talnotra.skyeye.widget.wheelview.OnWheelChangedListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class InvoiceDetailActivity extends BaseActivity implements RequestManager.RequestCallback, OnWheelChangedListener {
    /**
     * Tag set on every request so that onDestroy can cancel them together.
     */
    private static final String TAG = "InvoiceDetailActivity";
    private static final String PAGE_NAME = "Invoice_Detail";
    /**
     * Values of payMode. loadInvoiceData sets payMode to -1 when there is no postage, which skips
     * the WeChat install check on submit.
     */
    private static final int WECHAT_MODE = 0;
    private static final int ALIPAY_MODE = 1;

    // 界面控件
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;
    private WheelView contentWheel;

    private Button confirmAreaButton;
    private Button cancelAreaButton;
    private Button confirmContentButton;
    private Button cancelContentButton;

    /**
     * Built once in onCreate and reused, so the wheels keep their positions between openings.
     */
    private Dialog areaDialog;
    private Dialog contentDialog;

    // 数据区
    private String[] provinceNames;
    /**
     * Content labels in index order 0, 1, 2, which matches the type codes that loadInvoiceData and
     * the submit path map to these same labels.
     */
    private List<String> contentOptions;

    /**
     * Lookups keyed by name and filled by parseAreaData: province to its city names, city to its
     * district names, district to its zipcode. A later city or district whose name is already
     * present replaces the earlier entry.
     */
    private Map<String, String[]> cityMap = new HashMap<>();
    private Map<String, String[]> districtMap = new HashMap<>();
    private Map<String, String> zipcodeMap = new HashMap<>();

    /**
     * Current wheel picks, moved by the onChanged handlers and read by the area and content
     * confirm buttons.
     */
    private String selectedProvince;
    private String selectedCity;
    private String selectedDistrict = "";
    private String selectedZipcode = "";
    private String selectedContent;

    /**
     * orderId comes from the submit answer and feeds the prepay and result-query requests.
     * orderIds comes from the intent and is sent as the remarks parameter.
     */
    private String orderId;
    private String orderIds;
    private InvoiceBackFillBean.DataBean invoiceData;

    private int payMode = WECHAT_MODE;
    /**
     * Reused for each submit; buildParams clears it before refilling it.
     */
    private Map<String, String> invoiceParams;
    private IWXAPI wxApi;
    /**
     * Static, so code outside this instance can read it: it is true from the moment the WeChat pay
     * request is sent until the result query starts.
     */
    public static boolean isWxPaying;

    /**
     * These views are null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.tv_invoice_explain)
    TextView tvInvoiceExplain;
    @Bind(R.id.tv_explain1)
    TextView tvExplain1;
    @Bind(R.id.tv_explain2)
    TextView tvExplain2;
    @Bind(R.id.tv_pay_mode)
    TextView tvPayMode;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_postage)
    TextView tvPostage;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.btn_finish)
    Button btnFinish;
    @Bind(R.id.tv_input_content)
    TextView tvInputContent;
    @Bind(R.id.tv_input_area)
    TextView tvInputArea;
    @Bind(R.id.iv_wechatpay)
    ImageView ivWechatpay;
    @Bind(R.id.iv_alipay)
    ImageView ivAlipay;
    @Bind(R.id.check_order_ll_chose_wechat_pay)
    LinearLayout checkOrderLlChoseWechatPay;
    @Bind(R.id.check_order_ll_chose_ali_pay)
    LinearLayout checkOrderLlChoseAliPay;
    @Bind(R.id.halving_line1)
    View halvingLine1;
    @Bind(R.id.et_addresstele)
    ContainsEmojiEditText etAddresstele;
    @Bind(R.id.et_taxpayerId)
    ContainsEmojiEditText etTaxpayerId;
    @Bind(R.id.et_obaan)
    ContainsEmojiEditText etObaan;
    @Bind(R.id.et_title)
    ContainsEmojiEditText etTitle;
    @Bind(R.id.et_input_content)
    ContainsEmojiEditText etInputContent;
    @Bind(R.id.et_recipient)
    ContainsEmojiEditText etRecipient;
    @Bind(R.id.et_contact)
    ContainsEmojiEditText etContact;
    @Bind(R.id.et_address)
    ContainsEmojiEditText etAddress;
    @Bind(R.id.et_email)
    ContainsEmojiEditText etEmail;

    /**
     * The handler is created on the main thread during construction, so handleMessage runs there.
     * The Alipay worker thread posts its result map here as what 0.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status 9000 leads to a server query for the order (request code 99).
                    // Any other status just shows the not-paid toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("orderID", orderId);
                        String url = "https://api.example/services/v3/alipay/query";
                        RequestManager.getRequest(url, params, AlipayQueryBean.class, 99, InvoiceDetailActivity.this, false).setTag(TAG);
                    } else {
                        ToastUtils.showToast("订单未支付，若已支付，请从记录中查看");
                    }
                }
                break;
            }
        }
    };

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before loadInvoiceData, which writes into the bound views. The
        // EventBus registration here pairs with the unregister in onDestroy.
        setContentView(R.layout.activity_invoice_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initWxApi();
        loadInvoiceData();
        initDialogs();
    }

    /**
     * 获取发票信息，填充界面
     */
    private void loadInvoiceData() {
        // The key used here is the one that back navigation passes to finishActivity.
        ActivityStack.getInstance().addActivity("发票详情", this);
        AppPreferences.getInstance().getLoginPhoneNumber();

        // The caller must supply a non-null DataBean under this key; the code below reads its
        // fields without a check.
        invoiceData = (InvoiceBackFillBean.DataBean) getIntent().getSerializableExtra("InvoiceSubmt");
        orderIds = getIntent().getStringExtra("ids");

        // 判断是否为免邮状态
        if (invoiceData.postage == 0) {
            checkOrderLlChoseWechatPay.setVisibility(View.GONE);
            halvingLine1.setVisibility(View.GONE);
            checkOrderLlChoseAliPay.setVisibility(View.GONE);
            tvExplain1.setVisibility(View.GONE);
            tvExplain2.setVisibility(View.GONE);
            tvPayMode.setVisibility(View.GONE);
            tvPostage.setVisibility(View.GONE);
            payMode = -1;
        }

        // Each text field is filled and its cursor moved to the end of the text.
        etTitle.setText(StringUtils.orEmpty(invoiceData.title));
        etTitle.setSelection(etTitle.getText().length());
        // Type codes 0, 1 and 2 each pick a fixed label. Any other code leaves the label as the
        // layout sets it.
        if (2 == invoiceData.type) {
            tvInputContent.setText("信息服务费");
        } else if (1 == invoiceData.type) {
            tvInputContent.setText("技术服务费");
        } else if (invoiceData.type == 0) {
            tvInputContent.setText("咨询服务费");
        }

        tvPrice.setText(MiscUtils.formatMoney(invoiceData.amount));
        etRecipient.setText(StringUtils.orEmpty(invoiceData.receiver));
        etRecipient.setSelection(etRecipient.getText().length());
        // telephone is numeric, so 0 stands for no number and the field stays empty.
        if (invoiceData.telephone != 0) {
            etContact.setText(String.valueOf(invoiceData.telephone));
            etContact.setSelection(etContact.getText().length());
        }
        tvInputArea.setText(StringUtils.orEmpty(invoiceData.area));
        etAddress.setText(String.valueOf(StringUtils.orEmpty(invoiceData.detailedAddr)));
        etAddress.setSelection(etAddress.getText().length());
        etEmail.setText(StringUtils.orEmpty(invoiceData.email));
        etEmail.setSelection(etEmail.getText().length());

        etTaxpayerId.setText(StringUtils.orEmpty(invoiceData.taxpayerId));
        etAddresstele.setText(StringUtils.orEmpty(invoiceData.addressTele));
        etObaan.setText(StringUtils.orEmpty(invoiceData.obaan));
    }

    @OnClick({R.id.iv_back, R.id.tv_input_content, R.id.tv_input_area, R.id.btn_finish,
            R.id.check_order_ll_chose_wechat_pay, R.id.check_order_ll_chose_ali_pay,
            R.id.tv_invoice_explain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Removes this screen from the shared stack as well as finishing it; the back key
                // does the same.
                ActivityStack.getInstance().finishActivity("发票详情");
                finish();
                break;

            case R.id.check_order_ll_chose_wechat_pay:
                // The icon pair shows which mode is chosen. payMode is what the submit answer
                // later reads.
                payMode = WECHAT_MODE;
                ivWechatpay.setBackgroundResource(R.drawable.item_check_icon);
                ivAlipay.setBackgroundResource(R.drawable.btn_rb_attention_checked_f);
                break;

            case R.id.check_order_ll_chose_ali_pay:
                payMode = ALIPAY_MODE;
                ivAlipay.setBackgroundResource(R.drawable.item_check_icon);
                ivWechatpay.setBackgroundResource(R.drawable.btn_rb_attention_checked_f);
                break;

            case R.id.tv_invoice_explain:
                startActivity(new Intent(this, InvoiceRecordActivity.class));
                break;

            case R.id.tv_input_content:
                if (contentDialog != null) {
                    contentDialog.show();
                }
                break;
            case R.id.tv_input_area:
                if (areaDialog != null) {
                    areaDialog.show();
                }
                break;
            case R.id.btn_finish:
                // The WeChat check comes before any other check, so without a usable WeChat app
                // nothing is sent. With payMode ALIPAY_MODE or -1 the check is skipped.
                if (payMode == WECHAT_MODE && !isWxAvailable()) {
                    ToastUtils.showToast("你还有没安装微信或微信版本过低");
                    return;
                }
                String title = etTitle.getText().toString();
                // The type code is read back from the label text. An empty or unknown label leaves
                // -1, which validateInvoice rejects.
                int type = -1;
                if (!StringUtils.isEmptyOrNull(tvInputContent.getText().toString())) {
                    if (tvInputContent.getText().toString().equals("咨询服务费")) {
                        type = 0;
                    } else if (tvInputContent.getText().toString().equals("技术服务费")) {
                        type = 1;
                    } else if (tvInputContent.getText().toString().equals("信息服务费")) {
                        type = 2;
                    }
                }
                String receiver = etRecipient.getText().toString();
                String telephone = etContact.getText().toString();
                String areaname = tvInputArea.getText().toString();
                String detailedAddr = etAddress.getText().toString();
                String email = etEmail.getText().toString();
                String taxpayerId = etTaxpayerId.getText().toString();
                String addresstele = etAddresstele.getText().toString();
                String obaan = etObaan.getText().toString();
                // The phone must start with 1 and have exactly 11 characters, e.g. a 1 followed by
                // ten digits. An empty field fails here, before validateInvoice runs.
                if (!telephone.startsWith("1") || telephone.length() != 11){
                    Toast.makeText(this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                    return;
                }
                InvoiceSubmitBean invoice = new InvoiceSubmitBean(title, type, invoiceData.amount, receiver, telephone, areaname,
                        detailedAddr, email, taxpayerId, addresstele, obaan, invoiceData.postage, "");
                // validateInvoice shows a toast for the first failing field and stops the submit.
                if (!validateInvoice(invoice)) {
                    return;
                }
                // buildParams fills the invoiceParams field that the post below sends, so its
                // return value is not needed.
                buildParams(invoice);
                showLoading();
                // Request code 105 routes the answer to that case in onSuccess or onError.
                RequestManager.postRequest("https://api.example/services/v3/reportV2/invoiceSubmt", invoiceParams, InvoicePreorderBean.class, 105, this, false).setTag(TAG);
                break;
        }
    }

    /**
     * Turns the invoice into string form parameters. Numeric fields are converted by concatenation
     * (e.g. type 1 becomes "1"), and remarks carries orderIds. Clearing the reused map means it
     * holds only this submit's values.
     */
    private Map<String, String> buildParams(InvoiceSubmitBean invoice) {
        if (invoiceParams == null) {
            invoiceParams = new HashMap<>();
        }else {
            invoiceParams.clear();
        }
        invoiceParams.put("title", invoice.title);
        invoiceParams.put("type", "" + invoice.type);
        invoiceParams.put("amount", "" + invoice.amount);
        invoiceParams.put("receiver", invoice.receiver);
        invoiceParams.put("telephone", "" + invoice.telephone);
        invoiceParams.put("area", invoice.area);
        invoiceParams.put("detailedaddr", invoice.detailedaddr);
        invoiceParams.put("email", invoice.email);
        invoiceParams.put("postage", "" + invoice.postage);
        invoiceParams.put("remarks", orderIds);
        invoiceParams.put("taxpayerId", invoice.taxpayerId);
        invoiceParams.put("addressTele", invoice.addressTele);
        invoiceParams.put("obaan", invoice.obaan);
        return invoiceParams;
    }

    /**
     * 初始化发票内容选项
     */
    private void initContentOptions() {
        contentOptions = new ArrayList<>();
        contentOptions.add("咨询服务费");
        contentOptions.add("技术服务费");
        contentOptions.add("信息服务费");

        // The selection starts at index 0, matching the content wheel's initial position.
        selectedContent = contentOptions.get(0); // 默认发票内容为'咨询服务费'
    }

    /**
     * 解析省市区数据
     */
    private void parseAreaData() {
        AssetManager am = getAssets();
        try {
            InputStream input = am.open("province_data.xml");
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            ProvinceXmlHandler xmlHandler = new ProvinceXmlHandler();
            parser.parse(input, xmlHandler);
            input.close();
            List<ProvinceModel> provinceList = xmlHandler.getProvinceList();
            if (provinceList != null && !provinceList.isEmpty()) {
                selectedProvince = provinceList.get(0).getName();
                List<CityModel> cityList = provinceList.get(0).getCityList();
                if (cityList != null && !cityList.isEmpty()) {
                    selectedCity = cityList.get(0).getName();
                    List<DistrictModel> districtList = cityList.get(0).getDistrictList();
                    selectedDistrict = districtList.get(0).getName();
                    selectedZipcode = districtList.get(0).getZipcode();
                }
            }

            // provinceNames keeps the file's province order, which is also the order of the
            // province wheel, so a wheel index maps straight back to a name.
            provinceNames = new String[provinceList.size()];
            for (int i = 0; i < provinceList.size(); i++) {
                provinceNames[i] = provinceList.get(i).getName();
                List<CityModel> cityList = provinceList.get(i).getCityList();
                String[] cityNames = new String[cityList.size()];
                for (int j = 0; j < cityList.size(); j++) {
                    cityNames[j] = cityList.get(j).getName();
                    List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                    String[] distrinctNameArray;
                    DistrictModel[] distrinctArray;
                    distrinctNameArray = new String[districtList.size()];
                    distrinctArray = new DistrictModel[districtList.size()];
                    for (int k = 0; k < districtList.size(); k++) {
                        DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        // The zipcode is keyed by district name alone, so onDistrictChanged can
                        // find it from the name.
                        zipcodeMap.put(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        distrinctArray[k] = districtModel;
                        distrinctNameArray[k] = districtModel.getName();
                    }
                    districtMap.put(cityNames[j], distrinctNameArray);
                }
                cityMap.put(provinceList.get(i).getName(), cityNames);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化弹出框内容
     */
    private void initDialogs() {
        initContentOptions();
        parseAreaData();
        areaDialog = createAreaDialog();
        contentDialog = createContentDialog();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == provinceWheel) {
            onProvinceChanged();
        } else if (wheel == cityWheel) {
            onCityChanged();
        } else if (wheel == districtWheel) {
            onDistrictChanged();
        } else if (wheel == contentWheel) {
            onContentWheelChanged();
        }
    }

    private void onContentWheelChanged() {
        // The wheel index equals the list index because the adapter was built from contentOptions
        // in order.
        int currentItem = contentWheel.getCurrentItem();
        selectedContent = contentOptions.get(currentItem);
    }

    private void onDistrictChanged() {
        int currentItem = districtWheel.getCurrentItem();
        // The district name is found by index in the list of the currently selected city, so
        // selectedCity must already be up to date.
        selectedDistrict = districtMap.get(selectedCity)[currentItem];
        selectedZipcode = zipcodeMap.get(selectedDistrict);
    }

    /**
     * Cascades downward: picks the city, refills the district wheel for it (with one blank item
     * when the city has none), resets that wheel to its first item and refreshes the district
     * selection.
     */
    private void onCityChanged() {
        int currentItem = cityWheel.getCurrentItem();
        selectedCity = cityMap.get(selectedProvince)[currentItem];
        String[] districts = districtMap.get(selectedCity);
        if (districts == null) {
            districts = new String[]{""};
        }
        districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, districts));
        districtWheel.setCurrentItem(0);
        onDistrictChanged();
    }

    /**
     * The same cascade one level up: picking a province refills the city wheel and, through
     * onCityChanged, the district wheel. Calling onCityChanged directly updates the selection
     * whether or not setCurrentItem(0) reports a change.
     */
    private void onProvinceChanged() {
        int currentItem = provinceWheel.getCurrentItem();
        selectedProvince = provinceNames[currentItem];
        String[] cities = cityMap.get(selectedProvince);
        if (cities == null) {
            cities = new String[]{""};
        }
        cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));
        cityWheel.setCurrentItem(0);
        onCityChanged();
    }

    /**
     * 提交发票前，校验发票
     */
    private boolean validateInvoice(InvoiceSubmitBean invoice) {
        if (TextUtils.isEmpty(invoice.title)) {
            ToastUtils.showToast("请填写公司抬头");
            return false;
        }

        if (invoice.type == -1) {
            ToastUtils.showToast("请填写发票内容");
            return false;
        }

        if (TextUtils.isEmpty(invoice.taxpayerId)) {
            ToastUtils.showToast("请填写纳税人识别号");
            return false;
        }

        if (!TextUtils.isEmpty(invoice.taxpayerId) && (invoice.taxpayerId.length() != 15 && invoice.taxpayerId.length() != 18)) {
            ToastUtils.showToast("请输入15或18位税号");
            return false;
        }

        if (TextUtils.isEmpty(invoice.receiver)) {
            ToastUtils.showToast("请填写收件人");
            return false;
        }

        if (TextUtils.isEmpty(invoice.telephone)) {
            ToastUtils.showToast("请填写联系电话");
            return false;
        }

        if (TextUtils.isEmpty(invoice.area)) {
            ToastUtils.showToast("请填写所在地区");
            return false;
        }

        if (TextUtils.isEmpty(invoice.detailedaddr)) {
            ToastUtils.showToast("请填写详细地址");
            return false;
        }

        if (TextUtils.isEmpty(invoice.email)) {
            ToastUtils.showToast("请填写电子邮箱");
            return false;
        }

        // Length is checked again here, after the empty checks. The start-with-1 rule is applied
        // only in onClick.
        if (invoice.telephone.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        }
        if (!isValidEmail(invoice.email)) {
            ToastUtils.showToast("请输入正确的电子邮箱");
            return false;
        }
        return true;
    }

    private boolean isValidEmail(String email) {
        int count = 0;
        Pattern pattern = Pattern.compile("@");
        Matcher matcher = pattern.matcher(email);
        while (matcher.find()) {
            count++;
        }
        if (count == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 请求支付宝预支付接口
     */
    private void requestAlipayPrepay(String orderId) {
        // Uses request code 83. A non-empty order string in the answer starts the Alipay SDK.
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderID", orderId);
        String url = "https://api.example/services/v3/alipay/prePay";
        RequestManager.getRequest(url, params, AlipayPerBean.class, 83, this, false).setTag(TAG);
    }

    private void requestWechatPay(String orderId) {
        // The order id goes in the path, so no parameters are sent. Uses request code 63.
        String url = "https://api.example/services/v3/pay/weixPay/" + orderId;
        RequestManager.getRequest(url, null, RequestPayResult.class, 63, this, false).setTag(TAG);
    }

    private void initWxApi() {
        // Runs from onCreate, so registration precedes every isWxAvailable and sendReq call.
        wxApi = WXAPIFactory.createWXAPI(App.getInstance().getApplicationContext(), null);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    private boolean isWxAvailable() {
        boolean isInstalled = wxApi.isWXAppInstalled();
        // Both conditions must hold: the app is installed, and its supported API level reaches the
        // SDK's pay minimum.
        boolean isSupported = wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
        return isInstalled && isSupported;
    }

    /**
     * 查询微信支付结果
     */
    private void queryWxPayResult() {
        // Clears isWxPaying before querying. This endpoint takes the key orderId, while the Alipay
        // query sends orderID; uses request code 65.
        isWxPaying = false;
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        RequestManager.postRequest("https://api.example/services/v3/pay/weixPay/query", params, PayReturnResultInfo.class, 65, this, false).setTag(TAG);
    }

    /**
     * EventBus delivers WeChat pay responses here on the main thread while this activity is
     * registered. ERR_OK still goes through a server query before any screen changes; cancel and
     * other codes just hide loading and show a toast.
     */
    public void onEventMainThread(BaseResp resq) {
        switch (resq.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                ToastUtils.showToast("支付成功");
                queryWxPayResult();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                hideLoading();
                ToastUtils.showToast("取消支付");
                break;
            default:
                hideLoading();
                ToastUtils.showToast("订单未支付，若已支付，请从记录中查看");
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, RBResponse rbResponse) {
        switch (requestCode) {
            case 63:
                hideLoading();
                RequestPayResult wXpayPerBean = (RequestPayResult) rbResponse;
                // Builds the pay request from the server-signed callWx fields and hands it to the
                // WeChat app; the outcome arrives later in onEventMainThread.
                if (wXpayPerBean.isOk() && wXpayPerBean.getData() != null) {
                    PayReq request = new PayReq();
                    request.appId = wXpayPerBean.getData().getCallWx().getAppid();
                    request.partnerId = wXpayPerBean.getData().getCallWx().getPartnerid();
                    request.prepayId = wXpayPerBean.getData().getCallWx().getPrepayid();
                    request.nonceStr = wXpayPerBean.getData().getCallWx().getNoncestr();
                    request.timeStamp = wXpayPerBean.getData().getCallWx().getTimestamp();
                    // Fixed package value that the WeChat app-pay request carries.
                    request.packageValue = "Sign=WXPay";
                    request.sign = wXpayPerBean.getData().getCallWx().getSign();
                    LogUtils.debug(TAG + "正在调起支付   orderId:" + wXpayPerBean.getData().getOrderId());
                    wxApi.sendReq(request);
                    // Set only after sendReq, so it marks a request already handed to WeChat.
                    isWxPaying = true;
                } else if (wXpayPerBean.isWarn() && !StringUtils.isEmptyOrNull(wXpayPerBean.getMessage())) {
                    ToastUtils.showToast(wXpayPerBean.getMessage());
                } else {
                    ToastUtils.showToast("支付失败");
                }
                break;
            case 65:
                hideLoading();
                PayReturnResultInfo resultInfo = (PayReturnResultInfo) rbResponse;
                // There are four outcomes. Paid opens the success screen and closes this one; an
                // ok answer with a trade state text shows that text on the error screen; a warning
                // with a message is toasted; anything else shows the error screen with the
                // not-paid text. Only the paid path finishes this activity.
                if (resultInfo.isOk() && resultInfo.data != null && resultInfo.data.isSuccess()) {
                    Intent intent = new Intent(this, PaySucActivity.class);
                    intent.putExtra("type", "invoice");
                    startActivity(intent);
                    finish();
                } else if (resultInfo.isOk() && resultInfo.data != null && !StringUtils.isEmptyOrNull(resultInfo.data.trade_state_desc)) {
                    Intent intent = new Intent(this, PayErrorActivity.class);
                    intent.putExtra(PayErrorActivity.messageKey, resultInfo.data.trade_state_desc);
                    intent.putExtra("invoice", true);
                    startActivity(intent);
                } else if (resultInfo.isWarn() && !StringUtils.isEmptyOrNull(resultInfo.message)) {
                    ToastUtils.showToast(resultInfo.message);
                } else {
                    Intent intent = new Intent(this, PayErrorActivity.class);
                    intent.putExtra(PayErrorActivity.messageKey, "订单未支付，若已支付，请从记录中查看");
                    intent.putExtra("invoice", true);
                    startActivity(intent);
                }
                break;
            case 83:
                hideLoading();
                final AlipayPerBean alipayBean = (AlipayPerBean) rbResponse;
                if (alipayBean.isOk() && !StringUtils.isEmptyOrNull(alipayBean.getData())) {
                    // payV2 blocks while the Alipay flow runs, so it runs on a new thread. Its
                    // result map goes back to the main thread through handler as what 0.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(InvoiceDetailActivity.this);
                            // 获取到APP_SDK端支付宝支付信息
                            Map<String, String> result = alipay.payV2(alipayBean.getData(), true);
                            Log.i("msp", result.toString());
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    ToastUtils.showToast("支付失败");
                }
                break;
            case 99:
                hideLoading();
                AlipayQueryBean alipayQuery = (AlipayQueryBean) rbResponse;
                // Only a result of "success", in any letter case, counts as paid. Every other
                // answer, including a non-ok one, opens the error screen with the not-paid text.
                if (alipayQuery.isOk() && alipayQuery.getData() != null && "success".equalsIgnoreCase(alipayQuery.getData().getResult())) {
                    ToastUtils.showToast("支付成功");
                    Intent intent = new Intent(this, PaySucActivity.class);
                    intent.putExtra("type", "invoice");
                    Log.e("paysucc", "invoice");
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, PayErrorActivity.class);
                    intent.putExtra(PayErrorActivity.messageKey, "订单未支付，若已支付，请从记录中查看");
                    intent.putExtra("invoice", true);
                    startActivity(intent);
                }
                break;
            case 105:
                // On ok the loading indicator shown on submit stays up through the prepay request;
                // codes 63 and 83 hide it. Any other answer hides it here.
                if (rbResponse != null) {
                    InvoicePreorderBean preorderbean = (InvoicePreorderBean) rbResponse;
                    InvoicePreorderBean.DataBean data = preorderbean.data;
                    if (preorderbean.isOk()) {
                        // 发票下单无邮费无需支付
                        if (data.postage == null) {
                            Intent intent = new Intent(this, PaySucActivity.class);
                            intent.putExtra("type", "invoice");
                            startActivity(intent);
                            // Passing 0, 0 turns off the transition animation for this switch.
                            overridePendingTransition(0, 0);
                            finish();
                            return;
                        }

                        // Stored in the field because the later result query (65 or 99) reads
                        // orderId from there. Any payMode other than WECHAT_MODE takes the Alipay
                        // path.
                        orderId = data.orderId;
                        if (payMode == WECHAT_MODE) {
                            requestWechatPay(orderId);
                        } else {
                            requestAlipayPrepay(orderId);
                        }
                    } else if (preorderbean.isWarn()) {
                        // Warnings are sorted by message text. The no-data text is toasted;
                        // mustlogin opens the login screen and closes this one; the re-login text
                        // opens a re-login dialog; any other non-empty message is toasted.
                        hideLoading();
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())) {
                            ToastUtils.showToast(rbResponse.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            startActivity(new Intent(InvoiceDetailActivity.this, LoginActivity.class));
                            InvoiceDetailActivity.this.finish();
                        } else if ("账号登录异常,请重新登录".equals(rbResponse.getMessage())) {
                            DialogUtils.showReLoginDialog(this, rbResponse.getMessage(), false);
                        } else if (!StringUtils.isEmptyOrNull(preorderbean.getMessage())) {
                            ToastUtils.showToast(preorderbean.getMessage());
                        }
                    } else {
                        // An answer that is neither ok nor a warning is shown as a network error,
                        // like a null answer below.
                        hideLoading();
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    }
                } else {
                    hideLoading();
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError volleyError) {
        switch (requestCode) {
            case 63:
            case 83:
                hideLoading();
                ToastUtils.showToast("支付失败");
                break;
            case 65:
            case 99:
                hideLoading();
                Intent intent = new Intent(this, PayErrorActivity.class);
                intent.putExtra(PayErrorActivity.messageKey, "订单未支付，若已支付，请从记录中查看");
                intent.putExtra("invoice", true);
                startActivity(intent);
                break;
            case 105:
                hideLoading();
                ToastUtils.showToast("支付失败");
                break;
        }
    }

    /**
     * 创建省市区选择弹出框
     */
    private Dialog createAreaDialog() {
        final Dialog dialog = new Dialog(this, R.style.Dialog_FullScreen);
        View view = LayoutInflater.from(this).inflate(R.layout.wheel_view_area, null);
        dialog.setContentView(view);

        provinceWheel = (WheelView) view.findViewById(R.id.id_province);
        cityWheel = (WheelView) view.findViewById(R.id.id_city);
        districtWheel = (WheelView) view.findViewById(R.id.id_district);

        confirmAreaButton = (Button) view.findViewById(R.id.btn_confirm_area);
        cancelAreaButton = (Button) view.findViewById(R.id.btn_cancel_area);
        confirmAreaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is ignored while any wheel is still scrolling, so the selection fields
                // have settled before they are written out.
                if (provinceWheel.getIsScrollingPerformed() ||
                        cityWheel.getIsScrollingPerformed() ||
                        districtWheel.getIsScrollingPerformed()) {
                    return;
                }
                // Writes the three names joined by single spaces; this text is what submit sends
                // as area.
                tvInputArea.setText(selectedProvince + " " + selectedCity + " " + selectedDistrict);
                dialog.dismiss();
            }
        });

        cancelAreaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves tvInputArea unchanged, but the wheel picks stay where they were
                // moved.
                dialog.dismiss();
            }
        });

        /**
         * add listeners
         */
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);

        provinceWheel.setViewAdapter(new ArrayWheelAdapter<>(this, provinceNames));
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);
        onProvinceChanged();
        onCityChanged();

        // Bottom gravity plus a width equal to the display width makes the dialog span the screen
        // at the bottom.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = display.getWidth();
        window.setAttributes(params);

        return dialog;
    }

    /**
     * 创建发票内容选择框
     */
    private Dialog createContentDialog() {
        final Dialog dialog = new Dialog(this, R.style.Dialog_FullScreen);
        View view = LayoutInflater.from(this).inflate(R.layout.wheel_view_content, null);
        dialog.setContentView(view);

        contentWheel = (WheelView) view.findViewById(R.id.id_content);
        confirmContentButton = (Button) view.findViewById(R.id.btn_confirm_content);
        cancelContentButton = (Button) view.findViewById(R.id.btn_cancel_content);

        confirmContentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap during scrolling is ignored so that a stale selection is not written.
                if (contentWheel.getIsScrollingPerformed()) {
                    return;
                }
                tvInputContent.setText(selectedContent);
                dialog.dismiss();
            }
        });

        cancelContentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Add listener
        contentWheel.addChangingListener(this);
        contentWheel.setViewAdapter(new ArrayWheelAdapter<>(this, contentOptions.toArray()));
        contentWheel.setVisibleItems(7);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = display.getWidth();
        window.setAttributes(params);

        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.cancel(TAG);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back like the back icon: removes the stack entry, finishes the activity and
        // consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityStack.getInstance().finishActivity("发票详情");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Umeng page and session tracking; each start here is paired with the end in onPause.
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }
}

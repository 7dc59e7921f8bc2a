/*
 * Runs the screen where a user buys or renews a VIP package. A price-list request (id 100) builds
 * one selectable row per package and sets selectedState; a six-character invite code repeats that
 * request to apply a discount. Go-pay sends a preorder (101): a final price of "0" opens the
 * success page, otherwise orderId is kept and a WeChat (63) or Alipay (83) prepay follows, chosen
 * by payType. WeChat reports back through an EventBus event and is confirmed with request 65;
 * Alipay pays on a worker thread, posts to payHandler and is confirmed with request 99. onSuccess
 * and onError dispatch every reply by id.
 */
package com.talnotra.skyeye.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.order.PayErrorActivity;
import com.talnotra.skyeye.activity.order.PaySucActivity;
import com.talnotra.skyeye.bean.AlipayPerBean;
import com.talnotra.skyeye.bean.AlipayQueryBean;
import com.talnotra.skyeye.bean.MembersPackageBean;
import com.talnotra.skyeye.bean.PayReturnResultInfo;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.VipPreorderBean;
import com.talnotra.skyeye.bean.RequestPayResult;
import com.talnotra.skyeye.data.PayResult;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.FrescoImageUtils;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.ContainsEmojiEditText;
import com.talnotra.skyeye.widget.DialogUtils;
import com.talnotra.skyeye.widget.dialog.IntroDialogBuilder;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 成为VIP
 */
public class BecomeVIPActivity extends BaseActivity implements RequestManager.RequestCallback {
    /**
     * ButterKnife的使用
     */
    @Bind(R.id.become_vip_ll_package)
    LinearLayout becomeVipLlPackage;
    @Bind(R.id.become_vip_tv_phone)
    TextView becomeVipTvPhone;
    @Bind(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @Bind(R.id.become_vip_iv_back)
    ImageView becomeVipIvBack;
    @Bind(R.id.check_order_tv_bottom_gopay)
    TextView checkOrderTvBottomGopay;
    @Bind(R.id.check_order_ll_chose_wechat_pay)
    LinearLayout checkOrderLlChoseWechatPay;
    @Bind(R.id.check_order_ll_chose_ali_pay)
    LinearLayout checkOrderLlChoseAliPay;
    //微信选中
    @Bind(R.id.iv_wechatpay)
    ImageView ivWechatpay;
    //支付宝选中
    @Bind(R.id.iv_alipay)
    ImageView ivAlipay;
    //身份
    @Bind(R.id.become_vip_tv_identity)
    TextView becomeVipTvIdentity;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    //VIP的特权
    @Bind(R.id.become_vip_tv_privilege)
    TextView becomeVipTvPrivilege;
    @Bind(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @Bind(R.id.check_order_ll_invitation_code)
    LinearLayout checkOrderLlInvitationCode;

    @Bind(R.id.code_delete_iv)
    ImageView codeDeleteIv;
    @Bind(R.id.code_edit)
    ContainsEmojiEditText codeEdit;
    @Bind(R.id.order_detail_ll)
    LinearLayout orderDetailLl;
    @Bind(R.id.order_vip_detail_name_tv)
    TextView orderVipDetailNameTv;
    @Bind(R.id.order_vip_detail_amount_tv)
    TextView orderVipDetailAmountTv;
    @Bind(R.id.order_vip_detail_deduction_tv)
    TextView orderVipDetailDeductionTv;
    @Bind(R.id.order_vip_detail_actamount_tv)
    TextView orderVipDetailActamountTv;
    @Bind(R.id.become_vip_iv_portrait)
    SimpleDraweeView becomeVipIvPortrait;
    /**
     * 用来初始化布局参数
     */
    private RelativeLayout.LayoutParams itemLayoutParams;

    /**
     * Rows added to becomeVipLlPackage in price-list order, so a row's position here equals the
     * index given to createPackageItem; the row click handler relies on that to highlight one row
     * and reset the rest.
     */
    private List<RelativeLayout> itemLayouts = new ArrayList<>();
    /**
     * Latest package list from a successful price-list reply, searched by state when a discount is
     * confirmed so the order detail can be filled.
     */
    private List<MembersPackageBean.DataBean.VipPriceBean> vipPrices = new ArrayList<>();
    /**
     * 选择的支付方式
     * 0是微信
     * 1是支付宝
     */
    private int payType = 0;
    /**
     * Set from each non-zero preorder reply and read later by both prepay requests and both result
     * queries; the zero-price path leaves the previous value in place.
     */
    private String orderId;//用于支付 零元支付不用
    /**
     * One map shared by both build methods: each call clears and refills it, so a map returned
     * earlier changes when the next call runs.
     */
    private Map<String, String> stateParams;
    /**
     * Package state sent as "state" in the preorder. -1 means no package has been chosen yet,
     * which go-pay reports as a network problem; a list with no recommended row keeps -1 until the
     * user taps a row.
     */
    private int selectedState = -1;
    /**
     * True only while a confirmed invite code carries a non-zero discount; the invite watcher uses
     * it to reload undiscounted prices once the code is no longer six characters long.
     */
    private boolean discountApplied;
    /**
     * 如果折扣不为0 则显示订单详情
     */
    private int discount;
    /**
     * Raised right after a WeChat payment request is sent and lowered when its result query
     * starts; being static, its value outlives this instance.
     */
    public static boolean isWxPayLaunched;
    /**
     * 微信支付api
     */
    private IWXAPI wxApi;
    /**
     * Tags every request this screen sends, so onDestroy can cancel them all through the one tag.
     */
    private static final String TAG = "BecomeVIPActivity";
    private String headPicUrl;
    private static final String PAGE_NAME = "Become_VIP";
    @Bind(R.id.know_code)
    ImageView konwCode;
    /**
     * Values stored in payType; WeChat is the default because payType starts at 0.
     */
    private static final int PAY_TYPE_WECHAT = 0;
    private static final int PAY_TYPE_ALI = 1;

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    /**
     * Steps run in a set order: views are bound before anything touches them, EventBus registers
     * before a WeChat result can arrive, extras are read before initViews uses headPicUrl, and the
     * price list loads last because its reply adds rows using itemLayoutParams built in initViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_become_vip);
        ButterKnife.bind(this);
        //点空白处收起键盘  不设置为true
        setHideKeyboardOnTouch(false);
        /**
         * 加入Activity堆栈
         */
        ActivityStack.getInstance().addActivity("成为VIP页", this);
        /**
         * 微信支付监听
         * 注意注销
         */
        EventBus.getDefault().register(this);
        //初始化微信支付api
        initWxApi();
        //读取上个页面传递的数据
        readIntentExtras();
        initViews();
        loadVipPrices();
    }

    /**
     * 读取上个页面传递的数据
     */
    private void readIntentExtras() {
        // When the extra is absent, headPicUrl stays null and initViews shows the default portrait
        // resource instead.
        Intent intent = getIntent();
        if (intent != null) {
            headPicUrl = intent.getStringExtra("headPicUrl");
        }
    }

    private void initViews() {
        //是否显示邀请码
        if (AppPreferences.getInstance().isShowOrderInvite()) {
            checkOrderLlInvitationCode.setVisibility(View.VISIBLE);
        } else {
            checkOrderLlInvitationCode.setVisibility(View.GONE);
        }
        String remainingDays = AppPreferences.getInstance().getRemainingDay();
        boolean vipValid = AppPreferences.getInstance().isVipValid();
        // The renewal title and remaining days appear only when the stored day count is above zero
        // and VIP is valid; "0" days or an invalid VIP keeps the layout's default title and
        // identity text.
        if (Integer.valueOf(remainingDays) > 0 && vipValid) {
            tvTitle.setText("VIP续费");
            becomeVipTvIdentity.setText("剩余天数：" + remainingDays + "天");
            ivUserIcon.setVisibility(View.VISIBLE);
        }
        becomeVipTvPhone.setText(AppPreferences.getInstance().getLoginPhoneNumber());
        if (!StringUtils.isEmptyOrNull(headPicUrl)) {
            becomeVipIvPortrait.setImageURI(headPicUrl);
        } else {
            FrescoImageUtils.showResourceImage(becomeVipIvPortrait, R.drawable.mine_login_head);
        }
        //初始化布局参数
        itemLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.base58dp));
        /**
         * 输入框监听
         */
        codeEdit.addTextChangedListener(inviteCodeWatcher);
    }

    /**
     * 构建订单接口参数
     */
    private Map<String, String> buildStateParams(int state) {
        // Builds {"state": "<state>"}; for example, state 3 gives {"state": "3"}. Any inviteCode
        // left in the shared map by an earlier call is dropped.
        if (stateParams == null) {
            stateParams = new HashMap<>();
        } else {
            stateParams.clear();
        }
        stateParams.put("state", state + "");
        return stateParams;
    }

    /**
     * 构建订单接口参数，携带邀请码
     */
    private Map<String, String> buildStateParamsWithCode(int state, String userInviteCode) {
        if (stateParams == null) {
            stateParams = new HashMap<>();
        } else {
            stateParams.clear();
        }
        stateParams.put("state", state + "");
        // inviteCode is added only when non-empty, so an empty code gives the same map as
        // buildStateParams.
        if (!StringUtils.isEmptyOrNull(userInviteCode)) {
            stateParams.put("inviteCode", userInviteCode);
        }
        return stateParams;
    }

    /**
     * Handles the seven ids that the view binder wires to this method, choosing the action by view
     * id.
     */
    @OnClick({R.id.become_vip_iv_back, R.id.check_order_tv_bottom_gopay, R.id.know_code, R.id
            .check_order_ll_chose_wechat_pay, R.id.become_vip_tv_privilege, R.id.check_order_ll_chose_ali_pay, R.id
            .code_delete_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.become_vip_iv_back:
              /*  从Activity堆栈中移除*/
                ActivityStack.getInstance().finishActivity("成为VIP页");
                // The page is removed from ActivityStack by its label before finishing, the same
                // steps the hardware back key takes in onKeyDown.
                finish();
                break;
            case R.id.become_vip_tv_privilege:
                // An intro page already on the stack is finished first, so only the newly started
                // one remains.
                if (ActivityStack.getInstance().hasActivity("VIP特权介绍")) {
                    ActivityStack.getInstance().finishActivity("VIP特权介绍");
                }
                startActivity(new Intent(this, IntroduceVipActivity.class));
                break;
            case R.id.check_order_ll_chose_wechat_pay:
                // Only the stored type and the two check icons change here; payType is read when
                // go-pay is pressed and again when the preorder reply picks the prepay request.
                payType = PAY_TYPE_WECHAT;
                ivWechatpay.setBackgroundResource(R.drawable.item_check_icon);
                ivAlipay.setBackgroundResource(R.drawable.btn_rb_attention_checked_f);
                break;
            case R.id.check_order_ll_chose_ali_pay:
                payType = PAY_TYPE_ALI;
                ivAlipay.setBackgroundResource(R.drawable.item_check_icon);
                ivWechatpay.setBackgroundResource(R.drawable.btn_rb_attention_checked_f);
                break;
            case R.id.know_code:
                //什么是邀请码
                new IntroDialogBuilder(context)
                        .create().setTitle("什么是邀请码").setUrl("https://static.example/webview/introinvitecode.html ").show();
                break;
            case R.id.code_delete_iv:
                // Clearing the text runs inviteCodeWatcher, which reloads undiscounted prices if a
                // discount had been applied.
                codeEdit.setText("");
                break;
            case R.id.check_order_tv_bottom_gopay:
                // selectedState is still -1 when no package row has been chosen or the price list
                // never arrived.
                if (selectedState == -1) {
                    ToastUtils.showToast("请检查网络");
                    return;
                } else {
                    // Only WeChat is checked for availability before ordering; Alipay goes
                    // straight to the preorder.
                    if (payType == PAY_TYPE_WECHAT && !isWxPayAvailable()) {
                        ToastUtils.showToast("你还有没安装微信或微信版本过低");
                        return;
                    }
                    if (codeEdit != null) {
                        String userInviteCode = codeEdit.getText() + "";
                        // An empty code is allowed, but any other code must be exactly six
                        // characters: "AB12C" is refused here, while "AB12CD" passes.
                        if (!StringUtils.isEmptyOrNull(userInviteCode) && userInviteCode.length() != 6) {
                            ToastUtils.showToast("请输入正确的邀请码");
                            return;
                        }
                    }
                    showLoading();
                    // The code travels with the preorder only when it has exactly six characters;
                    // both branches use request id 101, so onSuccess handles them alike.
                    if (codeEdit != null && !StringUtils.isEmptyOrNull(codeEdit.getText() + "")
                            && (codeEdit.getText() + "").length() == 6) {
                        //获取订单开始支付
                        RequestManager.getRequest("https://api.example/services/v3/user/preVipOrder",
                                buildStateParamsWithCode(selectedState, codeEdit.getText() + ""),
                                VipPreorderBean.class, 101, this, false).setTag(TAG);
                    } else {
                        RequestManager.getRequest("https://api.example/services/v3/user/preVipOrder",
                                buildStateParams(selectedState),
                                VipPreorderBean.class, 101, this, false).setTag(TAG);
                    }
                }
                break;
        }
    }

    /**
     * 获取VIP价格表的网络请求
     */
    private void loadVipPrices() {
        // The first load sends needInviteCode "1", while the invite watcher sends "0"; onSuccess
        // copies the reply's inviteCode into the code field when the field is empty.
        showLoading();
        Map<String, String> parmas = new HashMap<>();
        parmas.put("needInviteCode", "1");
        parmas.put("type", "0");
        RequestManager.getRequest("https://api.example/services/v3/user/getVipPrice", parmas,
                MembersPackageBean.class, 100, this, false).setTag(TAG);
    }

    /**
     * 创建Item
     */
    private RelativeLayout createPackageItem(final int index, final MembersPackageBean.DataBean.VipPriceBean itemBean) {
        // Inflated without a parent; the row gets its size from itemLayoutParams when onSuccess
        // adds it to the package list.
        RelativeLayout itemView = (RelativeLayout) getLayoutInflater().inflate(R.layout.become_vip_item, null);
        TextView tv_2 = (TextView) itemView.findViewById(R.id.become_vip_tv_give);
        RelativeLayout rl_item_content = (RelativeLayout) itemView.findViewById(R.id.rl_item_content);
        TextView tv_1 = (TextView) itemView.findViewById(R.id.tv_1);
        final TextView label = (TextView) itemView.findViewById(R.id.label);
        TextView discountTv = (TextView) itemView.findViewById(R.id.become_vip_tv_discount);
        // setFlags replaces the paint's flags, so anti-aliasing is included alongside
        // strike-through here and then set again on the next line.
        discountTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        discountTv.getPaint().setAntiAlias(true);//抗锯齿
        TextView priceTv = (TextView) itemView.findViewById(R.id.become_vip_tv_price);
        tv_1.setText(itemBean.getName());
        //推荐项默认选中
        if (itemBean.isRecommend()) {
            // A recommended row starts highlighted and becomes the selection. Rows are built in
            // order, so with several recommended rows the last one sets the bottom price and
            // selectedState. The bottom price here uses getVipPrice, while a tap uses
            // getFinalPrice.
            label.setVisibility(View.VISIBLE);
            rl_item_content.setBackground(UiUtils.getDrawable(R.drawable.rectangle_hotcase_becomvip_p));
            tvBottomPrice.setText("¥" + itemBean.getVipPrice());
            selectedState = itemBean.getStateX();
        } else {
            label.setVisibility(View.GONE);
        }
        tv_2.setText(itemBean.getGive());
        String originalPrice = itemBean.getOriginalPrice();
        // With no original price, the strike-through text keeps whatever the row layout provides.
        if (!StringUtils.isEmptyOrNull(originalPrice)) {
            discountTv.setText(originalPrice + "元");
        }
        priceTv.setText(String.valueOf(itemBean.getVipPrice()));

        // index and itemBean are captured per row, so each listener knows its own position in
        // itemLayouts and its own package.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks every row, giving the tapped one the highlighted background and the others
                // the normal one; with three rows, tapping index 1 highlights row 1 and resets
                // rows 0 and 2.
                for (int i = 0; i < itemLayouts.size(); i++) {
                    if (index == i) {
                        // A row whose rl_item_content cannot be found only skips its background
                        // change; the loop still updates the price and the selection.
                        try {
                            itemLayouts.get(i).findViewById(R.id.rl_item_content)
                                    .setBackground(UiUtils.getDrawable(R.drawable.rectangle_hotcase_becomvip_p));
                        } catch (Exception e) {
                            e.printStackTrace();
                            //如果取不到就不刷新ui
                            LogUtils.e("BecomeVIPActivity:Item选中效果error");
                        }
                        // showOrderDetail on the following line writes the bottom price again,
                        // with "￥" and the same final price.
                        tvBottomPrice.setText("¥" + itemBean.getFinalPrice());
                        selectedState = itemBean.getStateX();
                        // Refreshes the detail texts with the current discount even when it is 0;
                        // the detail block's visibility stays as the last price-list reply set it.
                        showOrderDetail(itemBean, discount);
                    } else {
                        try {
                            itemLayouts.get(i)
                                    .findViewById(R.id.rl_item_content)
                                    .setBackground(UiUtils.getDrawable(R.drawable.rectangle_hotcase_becomvip_n));
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("BecomeVIPActivity:Item选中效果error");
                        }
                    }
                }
            }
        });

        return itemView;
    }

    @Override
    protected void onDestroy() {
        // Requests tagged TAG are cancelled through RequestManager, and the EventBus registration
        // made in onCreate is released.
        super.onDestroy();
        RequestManager.cancel(TAG);
        /**
         * 注销微信支付监听
         */
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ids map to requests: 100 price list, 101 preorder, 63 WeChat prepay, 65 WeChat result query,
     * 83 Alipay prepay, 99 Alipay result query. Each case casts the response to the bean class
     * that its request named.
     */
    @Override
    public void onSuccess(int id, RBResponse response) {
        switch (id) {
            case 100://获取价格列表
                hideLoading();
                // A missing body or missing data counts as a network error before isOk is checked.
                if (response == null || ((MembersPackageBean) response).getData() == null) {
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    return;
                }
                MembersPackageBean payPackageBeans = (MembersPackageBean) response;
                MembersPackageBean.DataBean data = payPackageBeans.getData();
                List<MembersPackageBean.DataBean.VipPriceBean> vipPrice = data.getVipPrice();
                if (payPackageBeans.isOk()) {
                    if (vipPrice == null || vipPrice.size() == 0) {
                        ToastUtils.showToast("无数据");
                        return;
                    }
                    vipPrices = vipPrice;
                    // Rows are rebuilt from scratch on every price-list reply, including
                    // invite-code reloads, so indices restart at 0 and highlighting returns to the
                    // recommended row; selectedState changes only if some row is recommended.
                    if (itemLayouts != null && becomeVipLlPackage != null) {
                        itemLayouts.clear();
                        becomeVipLlPackage.removeAllViews();
                    }
                    for (int i = 0; i < vipPrice.size(); i++) {
                        RelativeLayout packageItem = createPackageItem(i, vipPrice.get(i));
                        becomeVipLlPackage.addView(packageItem, itemLayoutParams);
                        itemLayouts.add(packageItem);
                    }
                    //设置邀请码
                    if (!StringUtils.isEmptyOrNull(data.getInviteCode()) && StringUtils.isEmptyOrNull(codeEdit.getText() + "")) {
                        // Fills the field only when it is empty. Setting the text fires
                        // inviteCodeWatcher, so a six-character code from the server sends another
                        // price-list request carrying that code, and its reply then reports the
                        // code's state.
                        codeEdit.setText(data.getInviteCode());
                        codeEdit.setSelection(data.getInviteCode().length());//设置光标位置
                    }
                    //设置折扣   由于订单详情联动 需要在拿到价格列表后更改
                    if (data.getInviteCodeState() == 0) {
                        // Invite code states: 0, 2 and 3 clear the discount and hide the order
                        // detail; 1 shows a non-zero discount in the detail block. Any other value
                        // leaves the previous discount untouched.
                        discountApplied = false;//是否应用折扣 可用于作为标识判断是否有折扣
                        discount = 0;//默认折扣为空
                        orderDetailLl.setVisibility(View.GONE);
                    } else if (1 == data.getInviteCodeState()) {
                        ToastUtils.showToast("邀请码正确");
                        if (data.getDiscount() == 0) {
                            discountApplied = false;
                            discount = 0;
                            orderDetailLl.setVisibility(View.GONE);
                        } else {
                            discountApplied = true;
                            discount = data.getDiscount();
                            orderDetailLl.setVisibility(View.VISIBLE);
                            //折扣显示
                            for (MembersPackageBean.DataBean.VipPriceBean bean : vipPrices) {
                                // The detail is filled from the package whose state matches the
                                // current selection; if none matches, for example while
                                // selectedState is -1, the block becomes visible with its previous
                                // texts.
                                if (bean.getStateX() == selectedState) {
                                    showOrderDetail(bean, discount);
                                    break;
                                }
                            }
                        }
                    } else if (2 == data.getInviteCodeState()) {
                        ToastUtils.showToast("邀请码无效");
                        discountApplied = false;
                        discount = 0;
                        orderDetailLl.setVisibility(View.GONE);
                    } else if (3 == data.getInviteCodeState()) {
                        ToastUtils.showToast("不能填写自己的邀请码");
                        discountApplied = false;
                        discount = 0;
                        orderDetailLl.setVisibility(View.GONE);
                    }
                } else if (payPackageBeans.isWarn()) {
                    // Warn replies are told apart by message text; "mustlogin" sends the user to
                    // login and closes this page.
                    if ("无数据".equalsIgnoreCase(response.getMessage())) {
                        ToastUtils.showToast(response.getMessage());
                    } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                        //强制登录
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else if ("账号登录异常,请重新登录".equals(response.getMessage())) {
                        // This path passes true as the dialog's last argument, while the order and
                        // payment paths pass false.
                        DialogUtils.showReLoginDialog(this, response.getMessage(), true);
                    } else {
                        if (!StringUtils.isEmptyOrNull(payPackageBeans.getMessage())) {
                            ToastUtils.showToast(payPackageBeans.getMessage());
                        }
                    }
                } else {
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                }
                break;
            case 101:
                if (response != null) {
                    VipPreorderBean vipPreorderBean = (VipPreorderBean) response;
                    VipPreorderBean.DataBean preorderData = vipPreorderBean.data;
                    if (vipPreorderBean.isOk()) {
                        //零元支付
                        if (!StringUtils.isEmptyOrNull(preorderData.finalPrice)
                                && "0".equals(preorderData.finalPrice)) {
                            // Only the exact text "0" counts as free, so "0.00" goes on to the
                            // payment branch. The free path opens the success page without storing
                            // orderId or finishing this screen.
                            Intent intent = new Intent(this, PaySucActivity.class);
                            intent.putExtra("type", "vip");
                            startActivity(intent);
                        } else {//付款方式判断
                            // The stored orderId is what both result queries later send.
                            orderId = preorderData.orderId;
                            if (payType == PAY_TYPE_WECHAT) {//微信支付
                                requestWxPrepay(orderId);
                            } else {//支付宝
                                requestAlipayPrepay(orderId);
                            }
                        }
                    } else if (vipPreorderBean.isWarn()) {
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            hideLoading();
                            ToastUtils.showToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            // 强制登录
                            Intent intent = new Intent(this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else if ("账号登录异常,请重新登录".equals(response.getMessage())) {
                            hideLoading();
                            DialogUtils.showReLoginDialog(this, response.getMessage(), false);
                        } else {
                            if (!StringUtils.isEmptyOrNull(vipPreorderBean.getMessage())) {
                                ToastUtils.showToast(vipPreorderBean.getMessage());
                                hideLoading();
                            }
                        }
                    } else {
                        hideLoading();
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    }
                } else {
                    hideLoading();
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                }
                break;
            case 83:
                hideLoading();
                // The Alipay prepay reply carries the order string that payV2 receives as its
                // first argument.
                final AlipayPerBean alipayBean = (AlipayPerBean) response;
                if (alipayBean.isOk() && !StringUtils.isEmptyOrNull(alipayBean.getData())) {
                    /**
                     * 支付宝支付
                     */
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(BecomeVIPActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(alipayBean.getData(), true);
                            Log.i("msp", result.toString());
                            // what 0 matches the only case payHandler handles; the result map
                            // travels in obj.
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = result;
                            payHandler.sendMessage(msg);
                        }
                    };

                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    // payV2 blocks until the Alipay flow ends, so it runs on its own thread and
                    // hands the result to payHandler rather than touching views itself.
                    payThread.start();
                } else if (alipayBean.isWarn() && "账号登录异常,请重新登录".equals(alipayBean.getMessage())) {
                    // context comes from BaseActivity; the dialog is shown only when it is an
                    // Activity.
                    if (context != null && context instanceof Activity) {
                        DialogUtils.showReLoginDialog((Activity) context, response.getMessage(), false);
                    }
                } else {
                    ToastUtils.showToast("支付失败");
                }
                break;
            case 99:
                hideLoading();
                AlipayQueryBean payQueryBean = (AlipayQueryBean) response;
                // A reply counts as paid only when data exists and its result reads "success",
                // compared case-insensitively; every other outcome opens the unpaid page.
                if (payQueryBean.isOk() && payQueryBean.getData() != null) {
                    //支付结果接口  判断返回值
                    if ("success".equalsIgnoreCase(payQueryBean.getData().getResult())) {
                        // Before the success page opens, the stored flags are set to VIP, not
                        // reporter, and not expired ("0"), the same three writes request 65 makes
                        // on success.
                        ToastUtils.showToast("支付成功");
                        //登陆状态改变
                        AppPreferences.getInstance().setLoginTypeVip(true);
                        AppPreferences.getInstance().setLoginTypeReporter(false);
                        AppPreferences.getInstance().setIsExpired("0");
                        Intent intent = new Intent(this, PaySucActivity.class);
                        intent.putExtra("type", "vip");
                        startActivity(intent);
                        // Only success closes this screen; the unpaid pages open on top of it, so
                        // the user can come back and try again.
                        finish();
                    } else {
                        Intent intent = new Intent(this, PayErrorActivity.class);
                        intent.putExtra(PayErrorActivity.messageKey, "订单未支付，若已支付，请从记录中查看");
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(this, PayErrorActivity.class);
                    intent.putExtra(PayErrorActivity.messageKey, "订单未支付，若已支付，请从记录中查看");
                    startActivity(intent);
                }
                break;
            case 63:
                hideLoading();
                RequestPayResult wXpayPerBean = (RequestPayResult) response;
                if (wXpayPerBean.isOk() && wXpayPerBean.getData() != null) {
                    /**
                     *  1.申请支付
                     *  2.成功回调查询
                     */
                    PayReq payReq = new PayReq();
                    // Each PayReq field is copied from the callWx part of the reply, except
                    // packageValue, which is the fixed "Sign=WXPay".
                    payReq.appId = wXpayPerBean.getData().getCallWx().getAppid();
                    payReq.partnerId = wXpayPerBean.getData().getCallWx().getPartnerid();
                    payReq.prepayId = wXpayPerBean.getData().getCallWx().getPrepayid();
                    payReq.nonceStr = wXpayPerBean.getData().getCallWx().getNoncestr();
                    payReq.timeStamp = wXpayPerBean.getData().getCallWx().getTimestamp();
                    payReq.packageValue = "Sign=WXPay";
                    payReq.sign = wXpayPerBean.getData().getCallWx().getSign();
                    LogUtils.d(TAG + "正在调起支付 " + "  orderId:" + wXpayPerBean.getData().getOrderId());
                    // sendReq hands off to the WeChat app, whose answer returns as a BaseResp
                    // through EventBus to onEventMainThread.
                    wxApi.sendReq(payReq);
                    isWxPayLaunched = true;
                } else if (wXpayPerBean.isWarn() && !StringUtils.isEmptyOrNull(wXpayPerBean.getMessage())) {
                    if ("账号登录异常,请重新登录".equals(wXpayPerBean.getMessage())) {
                        if (context != null && context instanceof Activity) {
                            DialogUtils.showReLoginDialog((Activity) context, response.getMessage(), false);
                        }
                    } else {
                        ToastUtils.showToast(wXpayPerBean.getMessage());
                    }
                } else {
                    ToastUtils.showToast("支付失败");
                }
                break;
            case 65:
                hideLoading();
                // Checks run in order: a successful trade opens the success page, an ok reply with
                // a trade state description shows that text on the unpaid page, a warn message is
                // toasted, and everything else opens the default unpaid page.
                PayReturnResultInfo payReturnResultInfo = (PayReturnResultInfo) response;
                if (payReturnResultInfo.isOk()
                        && payReturnResultInfo.data != null
                        && payReturnResultInfo.data.isSuccess()) {
                    //登陆状态改变
                    AppPreferences.getInstance().setLoginTypeVip(true);
                    AppPreferences.getInstance().setLoginTypeReporter(false);
                    AppPreferences.getInstance().setIsExpired("0");
                    Intent intent = new Intent(this, PaySucActivity.class);
                    intent.putExtra("type", "vip");
                    startActivity(intent);
                    finish();
                } else if (payReturnResultInfo.isOk()
                        && !StringUtils.isEmptyOrNull(payReturnResultInfo.data.trade_state_desc)) {
                    Intent intent = new Intent(this, PayErrorActivity.class);
                    intent.putExtra(PayErrorActivity.messageKey, payReturnResultInfo.data.trade_state_desc);
                    startActivity(intent);
                } else if (payReturnResultInfo.isWarn() && !StringUtils.isEmptyOrNull(payReturnResultInfo.message)) {
                    ToastUtils.showToast(payReturnResultInfo.message);
                } else {
                    Intent intent = new Intent(this, PayErrorActivity.class);
                    intent.putExtra(PayErrorActivity.messageKey, "订单未支付，若已支付，请从记录中查看");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 展示订单详情
     */
    private void showOrderDetail(MembersPackageBean.DataBean.VipPriceBean itemBean, int discount) {
        // The deduction line shows the raw discount number, so a discount of 20 reads "￥20". The
        // bottom price is rewritten with "￥", unlike the "¥" set in createPackageItem.
        if (itemBean != null) {
            orderVipDetailNameTv.setText(itemBean.getName());
            orderVipDetailAmountTv.setText("￥" + itemBean.getVipPrice());
            orderVipDetailDeductionTv.setText("￥" + discount);
            orderVipDetailActamountTv.setText("￥" + itemBean.getFinalPrice());
            tvBottomPrice.setText("￥" + itemBean.getFinalPrice());
        } else {
            // A null package hides the detail block instead of clearing its texts.
            orderDetailLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int id, VolleyError error) {
        // Errors on the two result queries (99 and 65) open the unpaid page, since the payment
        // itself may already have gone through; the other ids only toast.
        switch (id) {
            case 100://获取价格列表
                hideLoading();
                ToastUtils.showToast("请检查网络");
                break;
            case 101://提交订单
                hideLoading();
                ToastUtils.showToast("支付失败");
                break;
            case 99:
                hideLoading();
                Intent intent = new Intent(this, PayErrorActivity.class);
                intent.putExtra(PayErrorActivity.messageKey, "订单未支付，若已支付，请从记录中查看");
                startActivity(intent);
                break;
            case 83:
                /**
                 * 支付宝请求失败
                 */
                hideLoading();
                ToastUtils.showToast("支付失败");
                break;
            case 63:
                /**
                 * 微信支付请求失败
                 */
                hideLoading();
                ToastUtils.showToast("支付失败");
                break;
            case 65:
                hideLoading();
                Intent intent2 = new Intent(this, PayErrorActivity.class);
                intent2.putExtra(PayErrorActivity.messageKey, "订单未支付，若已支付，请从记录中查看");
                startActivity(intent2);
                break;
        }
    }

    /**
     * 唤起支付宝
     */
    private void requestAlipayPrepay(String orderNo) {
        // Alipay requests send the order as "orderID", while the WeChat result query uses
        // "orderId"; each key is sent exactly as written.
        Map<String, String> params = new HashMap<>();
        params.put("orderID", orderNo);
        RequestManager.getRequest("https://api.example/services/v3/alipay/prePay", params, AlipayPerBean.class, 83, this, false).setTag(TAG);
    }

    /**
     * 微信支付申请接口
     *
     * @param orderId 订单ID
     */
    private void requestWxPrepay(String orderId) {
        // The order id goes into the URL path, and no parameters are sent.
        RequestManager.getRequest("https://api.example/services/v3/pay/weixPay/" + orderId, null,
                RequestPayResult.class, 63, this, false).setTag(TAG);
    }

    /**
     * 初始化微信支付相关Api
     */
    private void initWxApi() {
        //初始化微信支付APPID
        wxApi = WXAPIFactory.createWXAPI(App.getInstance().getApplicationContext(), null);
        // The WeChat SDK needs the app id registered before sendReq is used.
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    /**
     * 判断微信是否可用
     */
    private boolean isWxPayAvailable() {
        // True only when WeChat is installed and its supported API level reaches the SDK's minimum
        // for payment.
        if (wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 购买成功回调的查询
     */
    private void queryWxPayResult() {
        // The flag drops before the query is sent. The query posts the orderId from the last
        // preorder as a POST request, while the other requests here use GET.
        isWxPayLaunched = false;
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        RequestManager.postRequest("https://api.example/services/v3/pay/weixPay/query", params,
                PayReturnResultInfo.class, 65, this, false).setTag(TAG);
    }

    /**
     * Built with the no-argument constructor while the activity is created, so it handles messages
     * on the main thread and can update views after the worker thread's payV2 returns.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only status "9000" leads to the server query (id 99), which decides the
                    // outcome; any other status just toasts that the order is unpaid.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        /**
                         * 调用查询接口 判断是否支付完成
                         */
                        Map<String, String> param = new HashMap<>();
                        // orderId is the one stored from the most recent non-zero preorder.
                        param.put("orderID", orderId);
                        RequestManager.getRequest("https://api.example/services/v3/alipay/query", param, AlipayQueryBean
                                .class, 99, BecomeVIPActivity.this, false).setTag(TAG);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showToast("订单未支付，若已支付，请从记录中查看");
                    }
                    break;
            }
        }
    };

    /**
     * 微信监听发回的支付码，此处进入onSuccess ,逻辑继续在onSuccess中处理
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(BaseResp resp) {
        // EventBus calls this on the main thread. errCode -2 is a user cancel; 0 is reported as
        // success but is still confirmed through request 65 before the login flags change; any
        // other code toasts failure.
        switch (resp.errCode) {
            case -2:
                hideLoading();
                ToastUtils.showToast("取消支付");
                break;
            case 0:
                ToastUtils.showToast("支付成功");
                queryWxPayResult();
                break;
            default:
                hideLoading();
                ToastUtils.showToast("支付失败");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // The back key repeats the back button's steps and returns true, so the key is consumed
        // here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityStack.getInstance().finishActivity("成为VIP页");
            finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * 友盟统计页面启动
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Page and session tracking start here and end in onPause, so each visit is counted
        // between the two calls.
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);
    }

    /**
     * 统计页面结束
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }

    private TextWatcher inviteCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only trimmed text of exactly six characters is checked: it reloads prices with the
            // code, hides the keyboard and clears focus from the field.
            String strsha = s.toString().trim();
            if (strsha.length() == 6) {
                Map<String, String> params = new HashMap<>();
                params.put("inviteCode", strsha);
                params.put("needInviteCode", "0");
                params.put("type", "0");
                UiUtils.hideKeyboard(BecomeVIPActivity.this);
                codeEdit.clearFocus();
                RequestManager.getRequest("https://api.example/services/v3/user/getVipPrice", params,
                        MembersPackageBean.class, 100, BecomeVIPActivity.this, false).setTag(TAG);
            } else {
                // Any other length reloads plain prices only if a discount was active, so typing
                // the first five characters sends nothing. For example, deleting one character
                // from an applied code "AB12CD" leaves "AB12C", resets the discount to 0 and
                // reloads without a code.
                if (discountApplied) {//如果原来有折扣 需要刷新到默认值
                    discount = 0;
                    discountApplied = false;
                    Map<String, String> parmas = new HashMap<>();
                    parmas.put("needInviteCode", "0");
                    parmas.put("type", "0");
                    RequestManager.getRequest("https://api.example/services/v3/user/getVipPrice", parmas,
                            MembersPackageBean.class, 100, BecomeVIPActivity.this, false).setTag(TAG);
                }
            }

            // The delete icon follows the raw, untrimmed text rather than the trimmed code checked
            // above.
            if (StringUtils.isEmptyOrNull(s + "")) {
                codeDeleteIv.setVisibility(View.GONE);
            } else {
                codeDeleteIv.setVisibility(View.VISIBLE);
            }
        }
    };
}

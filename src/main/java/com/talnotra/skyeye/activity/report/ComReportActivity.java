/*
 * Shows the list of purchasable reports for a company or person and routes the user on to order,
 * person-choice, PDF or VIP screens. onCreate reads the intent extras, uses the report mode to
 * pick both the title text and the "type" value in the shared params map, then requests the list.
 * The RequestCallback methods filter the returned items into the ListView, or handle login
 * warnings, toasts and the loading state. The public methods openReportItem, openPdfViewer and
 * showVipPriceDialog launch further screens, passing on the company, person and graph values held
 * in the fields. Every request is tagged with TAG so onDestroy can cancel it.
 */
package com.talnotra.skyeye.activity.report;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.BecomeVIPActivity;
import com.talnotra.skyeye.activity.IntroduceVipActivity;
import com.talnotra.skyeye.activity.order.MyOrderActivity;
import com.talnotra.skyeye.activity.order.PayOrderActivity;
import com.talnotra.skyeye.bean.MembersPackageBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.ReportTypeListBean;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.ListDialogBuilder;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComReportActivity extends BaseActivity implements RequestManager.RequestCallback {

    /**
     * Used as the request tag for both the list request and the VIP price request, so one cancel
     * call in onDestroy covers both.
     */
    private static final String TAG = ComReportActivity.class.getSimpleName();
    private static final String PAGE_NAME = "Com_Report_Page";
    /**
     * Holds this activity so the anonymous callbacks in showVipPriceDialog can build intents and
     * dialogs.
     */
    private Context context = this;
    private ReportListAdapter adapter;
    private String companyName;
    private long graphId;
    /**
     * Read from the intent with a default of 1, and used once by configureTitle to choose the
     * title and the request type.
     */
    private int reportMode;
    private String personName;
    /**
     * Only forwarded to PayOrderActivity in the type 17 branch of openReportItem.
     */
    private List<String> companies;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.layout_loading)
    RelativeLayout layoutLoading;
    @Bind(R.id.report_tv_title)
    TextView reportTvTitle;
    @Bind(R.id.report_lv)
    ListView reportLv;

    /**
     * Built once by configureTitle and reused by every loadReportList call, including retries from
     * the no-network view.
     */
    private Map<String, String> params;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen under a name key so the back button, the back key and other
        // screens can finish it through ActivityStack.
        ActivityStack.getInstance().addActivity("企业报告", this);
        setContentView(R.layout.activity_com_report);
        // Binding has to follow setContentView so the views exist, and it has to precede
        // setupViews, which passes the bound views on.
        ButterKnife.bind(this);
        // Extras are read first because configureTitle needs reportMode, companyName and
        // personName, and loadReportList needs the params map that configureTitle builds.
        readIntentExtras();
        setupViews();
        setupListeners();
        loadReportList();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        companyName = intent.getStringExtra(StringUtils.getResString(R.string.mCompanyName));
        // A missing graph id becomes 0 and is still forwarded to the next screens.
        graphId = intent.getLongExtra(StringUtils.getResString(R.string.mGraphid), 0);
        personName = intent.getStringExtra(StringUtils.getResString(R.string.report_from_person_name));
        // This key is a literal, while the other extras use keys stored as string resources.
        reportMode = intent.getIntExtra("report_mode", 1);
        // Unchecked cast of the serializable extra; companies is null when the extra is absent.
        companies = (List<String>) intent.getSerializableExtra(StringUtils.getResString(R.string.check_report_companys));
    }

    @Override
    public boolean isImmersiveMode() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);
    }

    private void setupViews() {
        setLoadingViews(nonetView, loadingView, layoutLoading);
        configureTitle(reportMode);
    }

    private void configureTitle(int reportMode) {
        // A fresh map each call, e.g. mode 5 gives type "2" with companyName as title, mode 6
        // gives type "3" with personName, and the default 1 or any other value gives type "0".
        params = new HashMap<>();
        switch (reportMode) {
            case 4:
                params.put("type", "1");
                reportTvTitle.setText(companyName);
                break;
            case 5:
                params.put("type", "2");
                reportTvTitle.setText(companyName);
                break;
            case 6:
                params.put("type", "3");
                reportTvTitle.setText(personName);
                break;
            default:
                reportTvTitle.setText(companyName);
                params.put("type", "0");
                break;
        }
    }

    private void setupListeners() {
    }

    private void loadReportList() {
        // State 1 is set before the request, and the callbacks later set 2 on any response or 0 on
        // failure.
        setLoadingState((byte) 1);
        // Request code 64 is what onSuccess switches on to recognise this list response.
        RequestManager.getRequest("https://api2.reports.example/services/v3/reportV2/getReportInfoList", params, ReportTypeListBean.class, 64, this, false).setTag(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the TAG requests before teardown keeps their callbacks from running against a
        // destroyed activity.
        RequestManager.cancel(TAG);
        super.onDestroy();
    }

    @OnClick({R.id.nonet_view, R.id.report_iv_back, R.id.report_tv_myorder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.report_iv_back:
                // The ActivityStack entry is removed along with finish, the same pair the back key
                // uses in onKeyDown.
                ActivityStack.getInstance().finishActivity("企业报告");
                finish();
                break;
            case R.id.nonet_view:
                // Retrying reuses the params built in onCreate, so the same report type is
                // requested again.
                loadReportList();
                break;
            case R.id.report_tv_myorder:
                PingTracker.track("report.myorder");
                startActivity(new Intent(this, MyOrderActivity.class));
                break;
        }
    }

    /**
     * 选择商品不同跳转不同的页面
     */
    public void openReportItem(byte type, Long actualAmount, ReportTypeListBean.DataBean.ItemBean item) {
        // Types 11, 12 and 14 go straight to payment with the graph id and company name, 15 and 16
        // go through person selection and also pass personName, and 17 pays with the company list
        // instead of the graph id and company name; any other type does nothing.
        switch (type) {
            case 11:
            case 12:
            case 14:
                Intent comIntent = new Intent(this, PayOrderActivity.class);
                comIntent.putExtra(StringUtils.getResString(R.string.mGraphid), graphId);
                comIntent.putExtra(StringUtils.getResString(R.string.mCompanyName), companyName);
                comIntent.putExtra(StringUtils.getResString(R.string.report_item_obj), item);
                startActivity(comIntent);
                break;
            case 15:
            case 16:
                Intent personIntent = new Intent(this, ChosePersonActivity.class);
                personIntent.putExtra(StringUtils.getResString(R.string.mGraphid), graphId);
                personIntent.putExtra(StringUtils.getResString(R.string.mCompanyName), companyName);
                personIntent.putExtra(StringUtils.getResString(R.string.report_item_obj), item);
                personIntent.putExtra(StringUtils.getResString(R.string.report_from_person_name), personName);
                startActivity(personIntent);
                break;
            case 17:
                Intent intent = new Intent(this, PayOrderActivity.class);
                intent.putExtra(StringUtils.getResString(R.string.check_report_companys), (Serializable) companies);
                intent.putExtra(StringUtils.getResString(R.string.report_item_obj), item);
                intent.putExtra(StringUtils.getResString(R.string.report_from_person_name), personName);
                startActivity(intent);
                break;
        }
    }

    /**
     * The FROM_SAMPLE constant tells PDFWebViewActivity where the request came from, alongside the
     * URL to load.
     */
    public void openPdfViewer(String url) {
        Intent intent = new Intent(this, PDFWebViewActivity.class);
        intent.putExtra("pdf_url", url);
        intent.putExtra("pdf_from", PDFWebViewActivity.FROM_SAMPLE);
        startActivity(intent);
    }

    @Override
    public void onSuccess(final int requestCode, RBResponse response) {
        // State 2 is set first for every response, and only the final error branch below resets it
        // to 0.
        setLoadingState((byte) 2);
        switch (requestCode) {
            case 64: // 报告列表
                final ReportTypeListBean bean = (ReportTypeListBean) response;
                if (bean != null && bean.isOk() && bean.getData() != null) {
                    List<ReportTypeListBean.DataBean.ItemBean> items = bean.getData().getItem();
                    if (items != null) {
                        List<ReportTypeListBean.DataBean.ItemBean> showItems = new ArrayList<>();
                        // With the preference on, every item whose isShow is 1 is kept; with it
                        // off, only those that are also type 11. E.g. items (type 11, isShow 1),
                        // (15, 1), (12, 0) give [11, 15] or just [11].
                        if (AppPreferences.getInstance().isShowBaseReport()) {
                            for (ReportTypeListBean.DataBean.ItemBean itemBean : items) {
                                if (itemBean.getIsShow() == 1) {
                                    showItems.add(itemBean);
                                }
                            }
                        } else {
                            for (ReportTypeListBean.DataBean.ItemBean itemBean : items) {
                                if (itemBean.getIsShow() == 1 && itemBean.getType() == 11) {
                                    showItems.add(itemBean);
                                }
                            }
                        }
                        adapter = new ReportListAdapter(context, showItems);
                        // The VIP flag from the response is passed to the adapter as its tab type.
                        adapter.setTabType(bean.getData().getIsVip());
                        // The header is inflated without a parent, so its own layout params are
                        // not applied from a container.
                        View headView = getLayoutInflater().inflate(R.layout.report_list_head, null);
                        TextView headTv = (TextView) headView.findViewById(R.id.report_header_tv);
                        // The last two arguments are the start and end indices the helper uses to
                        // colour part of the header text.
                        headTv.setText(StringUtils.highlightSpan("示例网支持发票开取，你可以在购买报告后开取发票", UiUtils.getColor(R.color.report_item_color), 5, 9));
                        // The header is added before setAdapter, which older ListView versions
                        // require.
                        reportLv.addHeaderView(headView);
                        reportLv.setAdapter(adapter);
                    }
                } else if (bean != null && bean.isWarn() && !StringUtils.isEmptyOrNull(bean.getMessage())) {
                    switch (bean.getMessage()) {
                        case "账号登录异常,请重新登录":
                            DialogUtils.showReLoginDialog(ComReportActivity.this, bean.getMessage(), true);
                            break;
                        case "mustlogin":
                            startActivity(new Intent(this, LoginActivity.class));
                            finish();
                            break;
                        default:
                            ToastUtils.showToast(bean.getMessage());
                            break;
                    }
                } else {
                    // A null bean, or one that is neither ok nor a warning with a message, resets
                    // the loading state to 0 as onError does.
                    setLoadingState((byte) 0);
                    ToastUtils.showToast("系统异常");
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError volleyError) {
        // Any network failure on a request that reports to this activity resets the loading state
        // and shows a generic toast.
        setLoadingState((byte) 0);
        ToastUtils.showToast("网络异常");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so the default handling never runs after the
        // screen finishes and leaves the stack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            ActivityStack.getInstance().finishActivity("企业报告");
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Fetches VIP prices with its own callback under request code 100, so the activity's onSuccess
     * never sees this response, and uses message as the dialog body.
     */
    public void showVipPriceDialog(final String message) {
        Map<String, String> params = new HashMap<>();
        params.put("needInviteCode", "0");
        params.put("type", "1");
        RequestManager.getRequest("https://api2.reports.example/services/v3/user/getVipPrice",
                params, MembersPackageBean.class,
                100, new RequestManager.RequestCallback() {

                    @Override
                    public void onSuccess(int requestCode, RBResponse response) {
                        MembersPackageBean bean = (MembersPackageBean) response;
                        MembersPackageBean.DataBean data = bean.getData();
                        // The dialog appears only for an ok response with a non-empty price list;
                        // any other outcome opens BecomeVIPActivity directly.
                        if (bean.isOk() && data != null && data.getVipPrice() != null && data.getVipPrice().size() > 0) {
                            new ListDialogBuilder(context)
                                    .init()
                                    .setTitle("开通VIP后所有报告半价优惠")
                                    .setMessage(message)
                                    .setPriceList(data.getVipPrice())
                                    .setTitleColor(getResources().getColor(R.color.C1))
                                    .setMessageColor(getResources().getColor(R.color.A10))
                                    .setNegativeButton("了解VIP", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            PingTracker.track("human.understandVIP");
                                            startActivity(new Intent(context, IntroduceVipActivity.class));
                                        }
                                    })
                                    .setPositiveButton("立即开通", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            PingTracker.track("human.becomeVIP");
                                            AnalyticsEvents.trackEvent("filter_repeat_commit");
                                            // Any existing VIP page is finished before a new one
                                            // starts, so the stack holds at most one under that
                                            // key.
                                            if (ActivityStack.getInstance().hasActivity("成为VIP页")) {
                                                ActivityStack.getInstance().finishActivity("成为VIP页");
                                            }
                                            startActivity(new Intent(context, BecomeVIPActivity.class));
                                        }
                                    })
                                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            AnalyticsEvents.trackEvent("filter_repeat_cancel");
                                        }
                                    })
                                    .show();
                        } else {
                            // Fallback when the response is not ok or has no prices, with the same
                            // single-instance step as the positive button.
                            if (ActivityStack.getInstance().hasActivity("成为VIP页")) {
                                ActivityStack.getInstance().finishActivity("成为VIP页");
                            }
                            startActivity(new Intent(context, BecomeVIPActivity.class));
                        }

                    }

                    @Override
                    public void onError(int requestCode, VolleyError volleyError) {
                        // A network error takes the same fallback and opens the VIP page without
                        // showing prices.
                        if (ActivityStack.getInstance().hasActivity("成为VIP页")) {
                            ActivityStack.getInstance().finishActivity("成为VIP页");
                        }
                        startActivity(new Intent(context, BecomeVIPActivity.class));
                    }
                }, false).setTag((TAG));

    }

}

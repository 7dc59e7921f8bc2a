/*
 * Shows a paged list of legal cases for the law firm and customer passed in the launching intent.
 * loadData requests page 1 with request code 970 and creates or refreshes the adapter. Pulling up
 * from the end of the list raises pageNum and requests the next page with code 971 through
 * applyParams. Both requests share one parameter map built by buildParams, and onSuccess and
 * onError tell them apart by code. When a next-page request fails or comes back empty, pageNum is
 * stepped back so the next pull asks for the same page again.
 */
package com.talnotra.skyeye.detail.datadimension.legalcase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.LegalCaseBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.detail.datadimension.lawsuit.LawsuitDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 司法案例列表
 */

public class LegalCaseListActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.lawsuit_ptr)
    PullToRefreshListView lawsuitPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    /**
     * Name reported to Umeng page tracking in onResume and onPause.
     */
    private final String pageName = LegalCaseListActivity.class.getSimpleName();
    private LegalCaseListAdapter adapter;
    /**
     * Page most recently requested; it starts at 1 and loadData resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Server-reported total number of cases. Only the first-page response sets it, and paging
     * compares it with the adapter's row count to decide when to stop.
     */
    private int totalCount;
    /**
     * One map reused by every request; buildParams clears and refills it each time.
     */
    private Map<String, String> requestParams;
    private String customer;
    private String lawFirmName;
    private String title;

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onResume here pair with onPageEnd and onPause in onPause.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_legal_case_list;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // Only pulling up from the end of the list is enabled, so the list pages forward and never
        // pulls down to reload.
        lawsuitPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lawsuitPtr.setOnRefreshListener(refreshListener);
        lawsuitPtr.setOnPullEventListener(pullEventListener);
        lawsuitPtr.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initListeners() {
        // Depends on title having been read from the intent in initViews; an empty or missing
        // title falls back to the default title string.
        appTitleName.setText(StringUtils.isEmptyOrNull(title) ? StringUtils.getResString(R.string.legal_case_title) : title);
    }

    @Override
    protected void initViews() {

        Intent intent = getIntent();
        // Any extra missing from the intent stays null. buildParams turns a null customer into a
        // single space but passes lawFirmName unchanged.
        if (intent != null) {
            lawFirmName = intent.getStringExtra("lawFirmName");
            customer = intent.getStringExtra("customer");
            title = intent.getStringExtra("title");
        }
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.example/services/v3/en/case.json";
    }

    protected String getPageUrl(int page) {
        return "https://api2.example/services/v3/en/case.json";
    }

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            case R.id.no_network:
                loadData();
                break;
        }
    }

    @Override
    protected void loadData() {
        // Resets paging before the request so later pulls count up from page 1 again.
        pageNum = 1;
        showLoading();
        buildParams(lawFirmName, customer, 1, 20);
        // buildParams fills the shared requestParams field, and that field is what this request
        // sends. Tagging the request with the activity lets onDestroy cancel it.
        RequestManager.getRequest(getRequestUrl(), requestParams, LegalCaseBean.class, 970, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Sends whatever map it is given under code 971, which onSuccess treats as a next page.
        RequestManager.getRequest(getRequestUrl(), params, LegalCaseBean.class, 971, this, false).setTag(this);
    }

    protected Map<String, String> buildParams(String lawFirmName, String customer, int pageNum, int pageSize) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        requestParams.put("lawFirmName", lawFirmName);
        // lawyerName is always a single space, and an empty customer also becomes a single space,
        // so both keys are always present.
        requestParams.put("lawyerName", " ");
        requestParams.put("customer", StringUtils.isEmptyOrNull(customer) ? " " : customer);
        requestParams.put("pageNum", "" + pageNum);
        requestParams.put("pageSize", "" + pageSize);
        return requestParams;
    }

    /**
     * Both callbacks are empty; paging is driven by the REFRESHING state in pullEventListener
     * instead.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        }
    };

    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {

        @Override
        public void onPullEvent(final PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state,
                                PullToRefreshBase.Mode direction) {
            switch (state) {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                // Paging stops once the adapter holds at least totalCount rows. With totalCount
                // 45, pages of 20 give 20, 40, then 45 rows; the next pull finds 45 <= 45, shows
                // the no-more toast and ends the refresh without sending a request.
                case REFRESHING:
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    if (adapter != null && totalCount <= adapter.getCount()) {
                        ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                        refreshView.onRefreshComplete();
                        break;
                    }
                    // pageNum is raised before the request so the new value goes into the
                    // parameters; the response handlers step it back if the page does not arrive.
                    ++pageNum;
                    applyParams(buildParams(lawFirmName, customer, pageNum, 20));
                    break;
                default:
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (adapter != null) {
                // Positions from 1 up are shifted down by one before the adapter lookup; position
                // 0 is used unchanged.
                if (position >= 1) {
                    position = position - 1;
                }
                LegalCaseBean.DataBean.ItemsBean itemsBean = (LegalCaseBean.DataBean.ItemsBean) adapter.getItem(position);
                if (itemsBean != null) {
                    String lawsuitUrl = itemsBean.getLawsuitUrl();
                    // Rows without a lawsuit URL ignore the click. Otherwise the URL is passed to
                    // LawsuitDetailActivity under a key read from the string resources.
                    if (!StringUtils.isEmptyOrNull(lawsuitUrl)) {
                        Intent detailIntent = new Intent(context, LawsuitDetailActivity.class);
                        detailIntent.putExtra(StringUtils.getResString(R.string.lawsuit_intent_detail), lawsuitUrl);
                        startActivity(detailIntent);
                    }
                }
            }
        }
    };

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        // Loading is hidden for every response, including a null one, which otherwise changes
        // nothing.
        hideLoading();
        switch (requestCode) {
            // 初始化请求
            case 970:
                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        LegalCaseBean legalCaseBean = (LegalCaseBean) response;
                        LegalCaseBean.DataBean data = legalCaseBean.getData();
                        if (data == null) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                            return;
                        }
                        String viewtotalStr = data.getViewtotal();
                        // A missing total counts as 0; a non-numeric total makes Integer.valueOf
                        // throw NumberFormatException.
                        totalCount = StringUtils.isEmptyOrNull(viewtotalStr) ? 0 : Integer.valueOf(viewtotalStr);
                        List<LegalCaseBean.DataBean.ItemsBean> items = data.getItems();
                        // 数据条数为 0 返回
                        if (totalCount == 0 || items == null || items.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                            return;
                        }
                        // The adapter is built once, with a page size of 20 and the base
                        // activity's graphId. Later first-page loads pass it the new items with
                        // the flag false, while the next-page path passes true.
                        if (adapter == null) {
                            adapter = new LegalCaseListAdapter(context, items, lawsuitPtr, 20, graphId);
                            lawsuitPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(items, false);
                        }
                    } else if (response.isWarn()) {
                        // 登录失效
                        if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            // A warning whose message is "mustlogin", in any letter case, hands
                            // off to onLoginRequired and closes this screen. Any other warning
                            // leaves the screen as it is.
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        // 异常
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 971:
                LogUtils.debug("pageNum执行了");
                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        LegalCaseBean legalCaseBean = (LegalCaseBean) response;
                        LegalCaseBean.DataBean data = legalCaseBean.getData();
                        if (data == null) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // Decrements pageNum and clamps it at 1. A failed page 3 leaves
                            // pageNum at 2, and a failed page 1 goes to 0 and then back to 1. The
                            // same step recurs on the other failed next-page paths.
                            pageNum = --pageNum >= 1 ? pageNum : 1;
                            lawsuitPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            return;
                        }
                        String viewtotalStr = data.getViewtotal();
                        // The next-page total goes into a local variable and does not update
                        // totalCount.
                        int count = StringUtils.isEmptyOrNull(viewtotalStr) ? 0 : Integer.valueOf(viewtotalStr);
                        List<LegalCaseBean.DataBean.ItemsBean> items = data.getItems();
                        // 数据条数为 0 返回
                        if (count == 0 || items == null || items.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            pageNum = --pageNum >= 1 ? pageNum : 1;
                            lawsuitPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            return;
                        }
                        // Creating the adapter here covers a next page that arrives when no first
                        // page was ever shown.
                        if (adapter == null) {
                            adapter = new LegalCaseListAdapter(context, items, lawsuitPtr, 20, graphId);
                            lawsuitPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(items, true);
                        }
                        // onRefreshComplete ends the refreshing state so the list can be pulled
                        // again; the failure paths below call it too.
                        lawsuitPtr.onRefreshComplete();
                    } else if (response.isWarn()) {
                        // 无数据
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            pageNum = --pageNum >= 1 ? pageNum : 1;
                            lawsuitPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            // 登录失效
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            finish();
                        } else {
                            pageNum = --pageNum >= 1 ? pageNum : 1;
                            lawsuitPtr.onRefreshComplete();
                        }
                    } else {
                        // 异常
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        pageNum = --pageNum >= 1 ? pageNum : 1;
                        lawsuitPtr.onRefreshComplete();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        switch (requestCode) {
            // 初始化请求
            case 970:
                // A failed first page shows the no-network image, and tapping it retries through
                // onClick.
                setEmptyState(stateNoNetwork);
                break;
            case 971:
                setEmptyState(stateNoNetwork);
                // Same rollback as in onSuccess; afterwards the refresh is ended if the list view
                // is still set.
                pageNum = --pageNum >= 1 ? pageNum : 1;
                if (lawsuitPtr != null) {
                    lawsuitPtr.onRefreshComplete();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same tag that each request was given, so this screen's pending requests are
        // cancelled with it.
        RequestManager.cancel(this);
    }
}

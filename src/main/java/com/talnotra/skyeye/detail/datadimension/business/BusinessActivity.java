/*
 * Drives a paged product list for one company. The intent supplies the company name and graph id,
 * loadData fetches the first twenty rows, and each pull-up past the end of the list builds the
 * next page's parameters and fetches it. Both requests report back through onSuccess and onError.
 * These fill or extend the BusinessListAdapter, switch the empty and no-network states inherited
 * from the base activity, and end the pull-up spinner. pageNum and the single requestParams map
 * are shared between the pull listener that sends a request and the callbacks that step the page
 * back when a page is empty or fails.
 */
package com.talnotra.skyeye.detail.datadimension.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.BusinessBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen listing a company's products with pull-up paging. Request code 890 is the first page
 * (loadData) and 891 is every further page (applyParams). onSuccess and onError branch on these
 * two codes.
 */
public class BusinessActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {

    /**
     * Used as the page name for both the analytics page start and page end calls, so the two
     * always match.
     */
    private final String tag = BusinessActivity.class.getSimpleName();
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.business_ptr)
    PullToRefreshListView businessPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    /**
     * The page number of the last load-more request. It is raised before each load-more and
     * lowered again, never below 1, when a page comes back empty or the request fails. loadData
     * asks for page 1 and sets this field back to 1.
     */
    private int pageNum = 1;
    /**
     * One map is reused for every request: buildParams clears and refills it, and the same object
     * goes to the network call, so building a later request overwrites the values of an earlier
     * one.
     */
    private Map<String, String> requestParams;
    private BusinessListAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(tag);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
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
        return R.layout.activity_business;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {

        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // Only pulling up at the end of the list is allowed, so there is no pull-down refresh; a
        // fresh first page comes only from loadData.
        businessPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        businessPtr.setOnRefreshListener(refreshListener);
        // Load-more is started by the pull event listener when it enters the refreshing state, not
        // by refreshListener, whose callbacks do nothing.
        businessPtr.setOnPullEventListener(pullEventListener);
    }


    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.business_title));
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // companyName and graphId are inherited fields. loadData and every load-more send
        // companyName, so it has to be set before them. When the graph id extra is absent, graphId
        // falls back to 0.
        companyName = intent.getStringExtra(StringUtils.getResString(R.string.mCompanyName));
        graphId = intent.getLongExtra(StringUtils.getResString(R.string.mGraphid), 0);
    }

    @Override
    protected String getRequestUrl() {
        return "https://api.company-data.example/services/v3/expanse/getProductInfo";
    }

    @OnClick({R.id.no_network, R.id.app_title_logo, R.id.app_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_logo:
                goToMain();
                break;
            case R.id.app_title_back:
                finish();
                break;
            case R.id.no_network:
                loadData();
                break;
        }
    }

    @Override
    protected void loadData() {
        showLoading();
        // Resetting pageNum here means the next pull-up asks for page 2 even after earlier paging,
        // because the pull listener pre-increments it.
        pageNum = 1;
        buildParams(companyName, 1, 20);
        // The request is tagged with the activity, the same value onDestroy passes to
        // RequestManager.cancel.
        RequestManager.getRequest(
                getRequestUrl(),
                requestParams,
                BusinessBean.class,
                890,
                this,
                false
        ).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Sends whatever params it is given, in practice requestParams as just refilled by
        // buildParams. It uses code 891 so the load-more branches of onSuccess and onError handle
        // the reply.
        RequestManager.getRequest(
                getRequestUrl(),
                params,
                BusinessBean.class,
                891,
                this,
                false
        ).setTag(this);
    }


    /**
     * Fills requestParams with the page number, company name and page size as strings and returns
     * that same map. For example, name N, pageNum 2 and pageSize 20 give pageNum=2, name=N,
     * pageSize=20.
     */
    protected Map<String, String> buildParams(String companyName, int pageNum, int pageSize) {
        // The map is created on first use and cleared afterwards, so no key from an earlier
        // request survives.
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        requestParams.put("pageNum", pageNum + "");
        // Concatenating with an empty string turns a null companyName into the text null instead
        // of throwing.
        requestParams.put("name", companyName + "");
        requestParams.put("pageSize", pageSize + "");
        return requestParams;
    }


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
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            switch (state) {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // pageNum is incremented before buildParams reads it, so after a first load at
                    // page 1 this asks for page 2. The callbacks step it back by one if that page
                    // comes back empty or fails.
                    applyParams(buildParams(companyName, ++pageNum, 20));
                    break;
            }
        }
    };


    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        hideLoading();
        switch (requestCode) {
            case 890:
                if (response == null) {
                    break;
                }
                if (response.isOk()) {
                    // The empty overlay is hidden before the payload checks, and showNoData sets
                    // it back to empty if data, page or total is missing.
                    setEmptyState(stateHidden);
                    BusinessBean businessBean = (BusinessBean) response;
                    BusinessBean.DataBean dataBean = businessBean.getData();
                    if (dataBean == null) {
                        showNoData();
                        break;
                    }
                    BusinessBean.DataBean.PageBean page = dataBean.getPage();
                    if (page == null) {
                        showNoData();
                        break;
                    }
                    int total = page.getTotal();
                    // A first page that reports total 0 counts as no data, whatever its rows hold.
                    if (total == 0) {
                        showNoData();
                        break;
                    }
                    List<BusinessBean.DataBean.PageBean.RowsBean> rows = page.getRows();
                    // The adapter is built once, with page size 20 to match the requests. Later
                    // first-page loads, such as a retry from the no-network image, pass their rows
                    // to updateItems with false, while load-more passes true.
                    if (adapter == null) {
                        adapter = new BusinessListAdapter(context, rows, businessPtr, 20, graphId);
                        businessPtr.setAdapter(adapter);
                    } else {
                        adapter.updateItems(rows, false);
                    }
                } else if (response.isWarn()) {
                    // Of the warnings, only mustlogin is acted on, compared case-insensitively:
                    // the login flow starts and this screen closes. Other warnings change nothing
                    // beyond hiding the loader.
                    if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                        onLoginRequired();
                        finish();
                    }
                } else {
                    setEmptyState(stateNoNetwork);
                    ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                }
                break;
            case 891:
                LogUtils.log("pageNum执行了");
                if (response == null) {
                    break;
                }
                if (response.isOk()) {
                    setEmptyState(stateHidden);
                    BusinessBean businessBean = (BusinessBean) response;
                    BusinessBean.DataBean dataBean = businessBean.getData();
                    if (dataBean == null) {
                        showNoMoreData();
                        break;
                    }
                    BusinessBean.DataBean.PageBean page = dataBean.getPage();
                    if (page == null) {
                        showNoMoreData();
                        break;
                    }
                    List<BusinessBean.DataBean.PageBean.RowsBean> rows = page.getRows();
                    // Unlike the first page, a load-more is judged by its rows, not by total, and
                    // an empty page is treated as the end of the list.
                    if (rows == null || rows.size() == 0) {
                        showNoMoreData();
                        break;
                    }
                    if (adapter == null) {
                        adapter = new BusinessListAdapter(context, rows, businessPtr, 20, graphId);
                        businessPtr.setAdapter(adapter);
                    } else {
                        adapter.updateItems(rows, true);
                    }
                    // The refresh is completed only after the rows are handed to the adapter; this
                    // is what takes the pull-up footer out of its refreshing state.
                    businessPtr.onRefreshComplete();
                } else if (response.isWarn()) {
                    // The failed page is given back. For example, pageNum 3 becomes 2 and 1 stays
                    // 1, so the next pull-up asks for the same page again.
                    pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                    businessPtr.onRefreshComplete();
                    // A warning whose message matches this literal shows the empty state and
                    // toasts the message itself.
                    if ("无数据".equalsIgnoreCase(response.getMessage())) {
                        setEmptyState(stateEmpty);
                        ToastUtils.showExceptionToast(response.getMessage());
                    } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                        onLoginRequired();
                        finish();
                    }
                } else {
                    pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                    businessPtr.onRefreshComplete();
                    setEmptyState(stateNoNetwork);
                    ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                }
                break;
        }
    }

    private void showNoData() {
        ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
        setEmptyState(stateEmpty);
    }

    /**
     * Used only for load-more. Besides the toast, it steps pageNum back once, with a floor of 1,
     * so a later pull retries the same page, and it ends the spinner.
     */
    private void showNoMoreData() {
        ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
        businessPtr.onRefreshComplete();
        LogUtils.e("pageNum请求后：" + pageNum);
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        switch (requestCode) {
            case 890:
                setEmptyState(stateNoNetwork);
                break;
            case 891:
                setEmptyState(stateNoNetwork);
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                if (businessPtr != null)
                    businessPtr.onRefreshComplete();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests that loadData and applyParams tagged with this activity.
        RequestManager.cancel(this);
    }
}

/*
 * Shows a paged list of tax-rate records for one graphId, fetched in pages of 20. loadData fetches
 * page 1 with request id 840. Each pull-up at the list end bumps pageNum and fetches the next page
 * through applyParams with id 841. Both answers arrive in onSuccess or onError, which tell them
 * apart by that id. pageNum and the requestParams map are shared across these calls, and a failed
 * or empty next page rolls pageNum back so the next pull retries the same page.
 */
package com.talnotra.skyeye.detail.datadimension.tax_rate;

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
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.TaxRateBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaxRateListActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {
    /**
     * Page name reported to the analytics page start and end calls in onResume and onPause.
     */
    private final String logTag = TaxRateListActivity.class.getSimpleName();
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.taxrate_ptr)
    PullToRefreshListView taxratePtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    /**
     * Number of the last page requested; it starts at 1 and loadData resets it to 1.
     */
    private int pageNum = 1;

    /**
     * A single map reused for every request: buildParams clears and refills it rather than making
     * a new one.
     */
    private Map<String, String> requestParams;
    private TaxRateAdapter adapter;
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        }
    };

    /**
     * Loading of the next page is driven by pull state changes, not by the refresh listener. The
     * labels follow the gesture, and entering REFRESHING starts the request.
     */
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
                    // pageNum is incremented before the request is built, so a pull from page 1
                    // asks for page 2. The 841 handlers undo this increment when the page brings
                    // nothing.
                    ++pageNum;
                    applyParams(buildParams(graphId, pageNum, 20));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tax_rate_list;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }


    @Override
    public void onResume() {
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // PULL_FROM_END allows only pulling up at the list end, so there is no pull-down reload. A
        // full reload goes through loadData.
        taxratePtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        taxratePtr.setOnRefreshListener(refreshListener);
        taxratePtr.setOnPullEventListener(pullEventListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.taxrate_title));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        return "https://api.example/services/v3/ar/taxcred";
    }

    @Override
    protected void loadData() {
        // Restarts from page 1: the page counter is reset and a fresh request with id 840 is
        // issued, whose answer goes to updateItems with false.
        showLoading();
        pageNum = 1;
        requestParams = buildParams(graphId, 1, 20);
        RequestManager.getRequest(getRequestUrl(), requestParams, TaxRateBean.class, 840, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        RequestManager.getRequest(getRequestUrl(), params, TaxRateBean.class, 841, this, false).setTag(this);
    }

    /**
     * Fills the shared map with id, pageNum and pageSize as strings, creating the map on first
     * use. The same object is returned every time, so a later call overwrites the values in the
     * map returned before.
     */
    protected Map<String, String> buildParams(long graphId, int pageNum, int pageSize) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        requestParams.put("id", "" + graphId);
        requestParams.put("pageNum", "" + pageNum);
        requestParams.put("pageSize", "" + pageSize);
        return requestParams;
    }


    @OnClick({R.id.no_network, R.id.app_title_logo, R.id.app_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
                loadData();
                break;
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
        }
    }

    @Override
    public void onSuccess(int requestId, RBResponse rbResponse) {
        hideLoading();
        switch (requestId) {
            // For the first page, an ok response shows the list and creates the adapter on first
            // load. A warn with "无数据" shows the empty state, and "mustlogin" calls onLoginRequired
            // and closes the screen. Any other status shows the no-network state. Other warn
            // messages change nothing beyond hiding the loading indicator.
            case 840:
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        setEmptyState(stateHidden);
                        List<TaxRateBean.DataBean.ItemsBean> items = ((TaxRateBean) rbResponse).getData().getItems();
                        if (adapter == null) {
                            adapter = new TaxRateAdapter(activityContext, items, taxratePtr, 20, graphId);
                            taxratePtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(items, false);
                        }
                    } else if (rbResponse.isWarn()) {
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(rbResponse.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            onLoginRequired();
                            finish();
                        }

                    } else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 841:
                LogUtils.log("pageNum执行了");
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        setEmptyState(stateHidden);
                        List<TaxRateBean.DataBean.ItemsBean> items = ((TaxRateBean) rbResponse).getData().getItems();
                        // An empty next page means the end of the data, so pageNum is stepped
                        // back, for example from 4 to 3, and the next pull asks for page 4 again.
                        // The floor at 1 keeps it from dropping below the first page.
                        if (items == null || items.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            if (pageNum - 1 >= 1) {
                                --pageNum;
                            } else {
                                pageNum = 1;
                            }
                            taxratePtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            return;
                        }
                        if (adapter == null) {
                            adapter = new TaxRateAdapter(activityContext, items, taxratePtr, 20, graphId);
                            taxratePtr.setAdapter(adapter);
                        } else {
                            // The adapter is created here only if no first page has built it yet.
                            // Otherwise the page goes to updateItems with true, where the first
                            // page uses false.
                            adapter.updateItems(items, true);
                        }
                        // onRefreshComplete is called on every 841 path; without it the list's
                        // loading footer would stay in the refreshing state.
                        taxratePtr.onRefreshComplete();
                    } else if (rbResponse.isWarn()) {
                        // A warn also undoes the page increment, but never below 1.
                        if (pageNum > 1) {
                            --pageNum;
                        }
                        taxratePtr.onRefreshComplete();
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(rbResponse.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        if (pageNum > 1) {
                            --pageNum;
                        }
                        taxratePtr.onRefreshComplete();
                    }
                }
                break;
        }
    }

    /**
     * A network failure shows the no-network state for either request. A failed next page also
     * rolls pageNum back and ends the refresh when the list field is set.
     */
    @Override
    public void onError(int requestId, VolleyError error) {
        hideLoading();
        switch (requestId) {
            case 840:
                setEmptyState(stateNoNetwork);
                break;
            case 841:
                setEmptyState(stateNoNetwork);
                if (pageNum > 1) {
                    --pageNum;
                }
                if (taxratePtr != null) {
                    taxratePtr.onRefreshComplete();
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes RequestManager.cancel the same object used as the tag on every request in
        // loadData and applyParams.
        RequestManager.cancel(this);
    }

}

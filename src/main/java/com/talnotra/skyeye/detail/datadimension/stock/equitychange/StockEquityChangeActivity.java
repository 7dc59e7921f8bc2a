/*
 * Loads paged stock equity change rows for graphId into a pull-up list and drives the inherited
 * loading, empty and no-network states. loadData resets page to 1 and sends the first-page
 * request. Pulling up at the list end increments page and sends the next page through applyParams.
 * Both requests fill the shared params map through buildParams and are tagged with the activity,
 * so onDestroy can cancel them. onSuccess and onError branch on the request code. They fill or
 * extend the adapter when rows arrive and step page back with rollbackPage when a load-more brings
 * nothing.
 */
package com.talnotra.skyeye.detail.datadimension.stock.equitychange;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.StockEquityChangeAdapter;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.StockEquityChangeBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a company's stock equity changes, 20 rows per page. Request code 89 is the first-page load
 * and 90 is a load-more; both come back through onSuccess and onError.
 */
public class StockEquityChangeActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {
    /**
     * Screen name for the analytics agent, so the page start in onResume and the page end in
     * onPause use the same name.
     */
    private static final String PAGE_NAME = "Stock_Equity_Change";
    @Bind(R.id.app_title_back)
    ImageView appTitleBack;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.list_stock_equity_change)
    PullToRefreshListView listStockEquityChange;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.empty_view)
    ImageView emptyView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    private StockEquityChangeAdapter adapter;
    /**
     * Map shared by every request. Once created, buildParams clears and refills it rather than
     * replacing it.
     */
    private Map<String, String> params;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    /**
     * Last page requested. It is 1 after loadData, raised before each load-more and lowered again
     * by rollbackPage after an empty or failed one.
     */
    private int page = 1;
    /**
     * Both callbacks are empty. The load-more request is sent from pullEventListener when the
     * state reaches REFRESHING.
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
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            // The labels follow the pull-up gesture: pulling, ready to release, then refreshing.
            switch (state) {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                // Reaching REFRESHING triggers the load-more. page goes up first so the request
                // asks for the next page; page 1 becomes 2 and is sent as pageNum=2.
                case REFRESHING:
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    page++;
                    applyParams(buildParams(graphId, page));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_equity_change;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        // Hands the no-network, empty and loading views and the loading layout to the inherited
        // setAllViews; the setAllState calls in this class switch among stateLoading, stateHidden,
        // stateEmpty and stateNoNetwork.
        setAllViews(nonetView, emptyView, loadingView, loadingLayout);
        // Only the pull from the list end is enabled, so a REFRESHING state on this list comes
        // from a pull-up and leads to a load-more, not a reload.
        listStockEquityChange.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listStockEquityChange.setOnRefreshListener(refreshListener);
        listStockEquityChange.setOnPullEventListener(pullEventListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.stock_equity_change_title));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.example/services/v3/stock/equityChange";
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Every call is sent with request code 90 and the activity as tag. Its reply therefore
        // reaches the case 90 branches, and onDestroy can cancel it.
        RequestManager.getRequest(getRequestUrl(), params, StockEquityChangeBean.class, 90, this, false).setTag(this);
    }

    @Override
    protected void loadData() {
        // Shows the loading state and puts page back to 1, so a retry from the no-network image
        // starts again from the first page. Request code 89 routes the reply to the first-page
        // branches.
        setAllState(stateLoading);
        page = 1;
        params = buildParams(graphId, 1);
        RequestManager.getRequest(getRequestUrl(), params, StockEquityChangeBean.class, 89, this, false).setTag(this);
    }

    /**
     * Refills the shared params field and returns that same map. For graphId 42 and page 3 it
     * holds graphId="42", pageNum="3" and pageSize="20". A null graphId becomes the text "null"
     * through string concatenation.
     */
    private Map<String, String> buildParams(Object graphId, int pageNumber) {
        if (params == null) {
            params = new HashMap<String, String>();
        } else {
            // Clearing drops the previous request's keys before the three below are put back.
            params.clear();
        }
        params.put("graphId", graphId + "");
        params.put("pageNum", pageNumber + "");
        params.put("pageSize", "20");
        return params;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        switch (requestCode) {
            case 89:
                // A null response is treated like a network error, through stateNoNetwork and the
                // net_error toast.
                if (response != null) {
                    // The loading state is hidden before the branches below choose data, empty,
                    // warning or error.
                    setAllState(stateHidden);
                    StockEquityChangeBean bean = (StockEquityChangeBean) response;
                    // An ok response with a null or empty list falls through to the isOk branch
                    // below and shows stateEmpty.
                    if (bean.isOk() && bean.data.dataList != null && bean.data.dataList.size() > 0) {
                        List<StockEquityChangeBean.DataBean> list = bean.data.dataList;
                        // The first successful page creates the adapter with a page size of 20.
                        // Later first-page loads call updateItems with false, where the load-more
                        // path passes true.
                        if (adapter == null) {
                            adapter = new StockEquityChangeAdapter(StockEquityChangeActivity.this, list, listStockEquityChange, 20, graphId);
                            listStockEquityChange.setAdapter(adapter);
                        } else {
                            adapter.updateItems(list, false);
                        }
                    } else if (bean.isOk()) {
                        setAllState(stateEmpty);
                        ToastUtils.showToast("\u65e0\u6570\u636e");
                    } else if (bean.isWarn()) {
                        // The warning message is compared, ignoring case, with the same escaped
                        // text that the ok-but-empty branch shows as its toast, and a match shows
                        // the empty state. For mustlogin, onLoginRequired runs and the screen
                        // closes. Any other non-empty message is toasted while the list state
                        // stays hidden.
                        if ("\u65e0\u6570\u636e".equalsIgnoreCase(response.getMessage())) {
                            setAllState(stateEmpty);
                            ToastUtils.showToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            finish();
                        } else {
                            if (!StringUtils.isEmptyOrNull(bean.getMessage())) {
                                ToastUtils.showToast(bean.getMessage());
                            }
                        }
                    } else {
                        setAllState(stateNoNetwork);
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    }
                } else {
                    setAllState(stateNoNetwork);
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                }
                break;
            case 90:
                // A successful load-more never calls setAllState, so the list stays visible. Each
                // branch ends the pull with onRefreshComplete, so the footer leaves its refreshing
                // state.
                if (response != null) {
                    StockEquityChangeBean bean = (StockEquityChangeBean) response;
                    if (bean.isOk() && bean.data.dataList != null && bean.data.dataList.size() > 0) {
                        List<StockEquityChangeBean.DataBean> list = bean.data.dataList;
                        if (adapter == null) {
                            adapter = new StockEquityChangeAdapter(context, list, listStockEquityChange, 20, graphId);
                            listStockEquityChange.setAdapter(adapter);
                        } else {
                            adapter.updateItems(list, true);
                        }
                        listStockEquityChange.onRefreshComplete();
                    } else if (bean.isOk()) {
                        // An ok reply with no rows marks the end of the data. page goes back, for
                        // example from 4 to 3, so the next pull asks for page 4 again.
                        ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                        rollbackPage();
                        listStockEquityChange.onRefreshComplete();
                    } else if (response.isWarn()) {
                        if ("\u65e0\u6570\u636e".equalsIgnoreCase(response.getMessage())) {
                            ToastUtils.showExceptionToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            finish();
                        } else {
                            if (!StringUtils.isEmptyOrNull(bean.getMessage())) {
                                ToastUtils.showToast(bean.getMessage());
                            }
                        }
                        // These two steps run after each of the three warning outcomes, including
                        // mustlogin after finish.
                        rollbackPage();
                        listStockEquityChange.onRefreshComplete();
                    } else {
                        rollbackPage();
                        listStockEquityChange.onRefreshComplete();
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                } else {
                    rollbackPage();
                    listStockEquityChange.onRefreshComplete();
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                }
                break;
        }
    }

    // Steps the page counter back after a load-more that brought no new page, never below 1.
    private void rollbackPage() {
        // page 2 becomes 1. page 1 stays 1, because 1 - 1 = 0 fails the check.
        if (page - 1 >= 1) {
            page--;
        } else {
            page = 1;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        switch (requestCode) {
            // A first-page failure shows the no-network image, and clicking it calls loadData
            // again.
            case 89:
                setAllState(stateNoNetwork);
                break;
            case 90:
                // A load-more failure also switches to stateNoNetwork, steps page back and ends
                // the pull. The null check covers the list field being cleared before the callback
                // runs.
                setAllState(stateNoNetwork);
                rollbackPage();
                if (listStockEquityChange != null) {
                    listStockEquityChange.onRefreshComplete();
                }
                break;
        }
    }

    @OnClick({R.id.app_title_back, R.id.nonet_view, R.id.app_title_logo})
    public void onClick(View view) {
        // These are the three ids the binder attaches listeners to. nonet_view retries the first
        // page from scratch.
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.nonet_view:
                loadData();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing and session tracking here are paired with the matching calls in onPause.
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests that loadData and applyParams tagged with this activity, so their
        // responses are not delivered to a destroyed screen.
        RequestManager.cancel(this);
    }
}

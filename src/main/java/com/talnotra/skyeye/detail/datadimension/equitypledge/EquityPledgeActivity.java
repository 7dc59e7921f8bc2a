/*
 * Shows a company's equity pledge records as a paged list fetched from a web service, and opens a
 * detail screen for a tapped record. loadData asks for page 1 with request code 830. A pull-up at
 * the end of the list reaches the REFRESHING state, and onPullEventListener then asks for the next
 * page with code 831. Both requests share the requestParams map, which buildParams refills, and
 * the shared pageNum counter. onSuccess and onError switch on the code: page 1 replaces the
 * adapter items, later pages append to them, and failures set the empty or no-network state and
 * step pageNum back.
 */
package com.talnotra.skyeye.detail.datadimension.equitypledge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.EquityPledgeBean;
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
 * Function:股权出质列表
 */
public class EquityPledgeActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.equity_pledge_ptr)
    PullToRefreshListView equityPledgePtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    /**
     * Created from the first reply that has items; later replies only update its items.
     */
    private EquityPledgeListAdapter listAdapter;
    private final String pageName = EquityPledgeActivity.class.getSimpleName();
    /**
     * One map is reused for every request; buildParams clears it and refills it each time.
     */
    private Map<String, String> requestParams;
    /**
     * Last page requested by a pull-up. It starts at 1, is reset to 1 on each first-page load,
     * is incremented before each next-page request, and is stepped back by one, never below 1,
     * when that page comes back empty or fails.
     */
    private int pageNum = 1;

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is started here and ended in onPause, so each visit is counted as a span.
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
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches the window's content views, so the layout must already be
        // inflated here.
        ButterKnife.bind(this);

    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equity_pledge;
    }

    @Override
    protected void initEvents() {
        // Starting the events step begins the first-page load.
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // Only a pull up from the end of the list can start a refresh. Page 1 is loaded only
        // through loadData.
        equityPledgePtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Both methods of this listener are empty; the next-page request is sent from
        // onPullEventListener.
        equityPledgePtr.setOnRefreshListener(onRefreshListener);
        equityPledgePtr.setOnPullEventListener(onPullEventListener);
        // A tapped row opens the detail screen for that record.
        equityPledgePtr.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.equitypledge_title));
    }

    @Override
    protected void initViews() {
        readIntentExtras();
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.corpdata.example/services/v3/ar/companyEquity";
    }

    @OnClick({R.id.app_title_back, R.id.app_title_logo, R.id.no_network})
    public void onClick(View view) {
        // A tap on the no-network image retries the first-page load.
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;

            case R.id.app_title_logo:
                goToMain();
                break;
            case R.id.no_network:
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        showLoading();
        // Resetting the counter makes the next pull-up ask for page 2.
        pageNum = 1;
        // The page size of 20 matches the 20 passed to the adapter constructor.
        buildParams(companyName, 1, 20);
        // Code 830 marks the reply as page 1. The tag is the same object that onDestroy passes to
        // RequestManager.cancel.
        RequestManager.getRequest(getRequestUrl(), requestParams, EquityPledgeBean.class, 830, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Next-page requests use code 831 so that onSuccess and onError can tell them from the
        // first page.
        RequestManager.getRequest(getRequestUrl(), params, EquityPledgeBean.class, 831, this, false).setTag(this);
    }

    /**
     * Clears and refills the shared map and returns that same map. For example, ("X", 3, 20) gives
     * pageNum "3", name "X" and pageSize "20". A null compName becomes the text "null" through
     * string concatenation.
     */
    protected Map<String, String> buildParams(String compName, int pageNum, int pageSize) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        requestParams.put("pageNum", "" + pageNum);
        requestParams.put("name", "" + compName);
        requestParams.put("pageSize", "" + pageSize);
        return requestParams;
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        // The loading indicator is hidden for every reply, including a null one.
        hideLoading();
        switch (requestCode) {
            // first page
            case 830:
                // A null reply leaves the list and its empty state unchanged.
                if (response == null) {
                    return;
                }
                if (response.isOk()) {
                    // An OK reply sets stateHidden first, and an empty item list then overrides
                    // it with stateEmpty.
                    setEmptyState(stateHidden);
                    EquityPledgeBean bean = (EquityPledgeBean) response;
                    List<EquityPledgeBean.DataBean.ItemsBean> items = bean.getData().getItems();
                    if (items == null || items.size() == 0) {
                        ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                        setEmptyState(stateEmpty);
                        return;
                    }

                    // When the adapter already exists, as on a retry, updateItems gets false here
                    // and true for later pages.
                    if (listAdapter == null) {
                        listAdapter = new EquityPledgeListAdapter(context, items, equityPledgePtr, 20, graphId);
                        equityPledgePtr.setAdapter(listAdapter);
                    } else {
                        listAdapter.updateItems(items, false);
                    }
                } else if (response.isWarn()) {
                    // Only a "mustlogin" warning acts; it starts the login flow and closes this
                    // screen. Other warnings change nothing.
                    if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                        onLoginRequired();
                        finish();
                    }
                } else {
                    // Any other reply shows the no-network image, and tapping it retries the load.
                    setEmptyState(stateNoNetwork);
                    ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                }
                break;
            // next page
            case 831:
                LogUtils.log("pageNum执行了");
                if (response == null) {
                    return;
                }
                if (response.isOk()) {
                    setEmptyState(stateHidden);
                    EquityPledgeBean bean = (EquityPledgeBean) response;
                    List<EquityPledgeBean.DataBean.ItemsBean> items = bean.getData().getItems();
                    if (items == null || items.size() == 0) {
                        ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                        // The counter steps back so the same page is asked for again. For example,
                        // an empty page 3 sets pageNum to 2, and the next pull asks for page 3
                        // again. At 1 the counter stays 1.
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        // onRefreshComplete ends the pull footer's refreshing state; each 831 path
                        // calls it so the list is not left stuck loading.
                        equityPledgePtr.onRefreshComplete();
                        LogUtils.e("pageNum请求后：" + pageNum);
                        return;
                    }
                    if (listAdapter == null) {
                        listAdapter = new EquityPledgeListAdapter(context, items, equityPledgePtr, 20, graphId);
                        equityPledgePtr.setAdapter(listAdapter);
                    } else {
                        listAdapter.updateItems(items, true);
                    }
                    equityPledgePtr.onRefreshComplete();
                } else if (response.isWarn()) {
                    pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                    equityPledgePtr.onRefreshComplete();
                    // Of all warnings, only the no-data message shows the empty image and that
                    // message.
                    if ("无数据".equalsIgnoreCase(response.getMessage())) {
                        setEmptyState(stateEmpty);
                        ToastUtils.showExceptionToast(response.getMessage());
                    } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                        onLoginRequired();
                        finish();
                    }
                } else {
                    setEmptyState(stateNoNetwork);
                    ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                    equityPledgePtr.onRefreshComplete();
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        switch (requestCode) {
            case 830:
                // A first-page failure shows the no-network image, and tapping it calls loadData
                // again.
                setEmptyState(stateNoNetwork);
                break;
            case 831:
                setEmptyState(stateNoNetwork);
                // A failed next page steps the counter back the same way a failed reply does.
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                if (equityPledgePtr != null) {
                    equityPledgePtr.onRefreshComplete();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests were tagged with this activity, and cancel is given that same object.
        RequestManager.cancel(this);
    }

    private PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        }
    };

    private PullToRefreshBase.OnPullEventListener<ListView> onPullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {

        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            // Each pull state sets its own footer label. Only REFRESHING also sends a request.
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
                    // Pre-increment means the new value is sent: from 1 the request asks for page
                    // 2.
                    applyParams(buildParams(companyName, ++pageNum, 20));
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (listAdapter != null) {
                int pos;
                // Positions 0 and 1 both map to item 0, and any position p from 1 up maps to p −
                // 1. For example, position 4 opens item 3.
                if (position >= 1) {
                    pos = position - 1;
                } else {
                    pos = position;
                }
                EquityPledgeBean.DataBean.ItemsBean pledgeItem = (EquityPledgeBean.DataBean.ItemsBean) listAdapter.getItem(pos);
                if (pledgeItem != null) {
                    Intent intent = new Intent(context, EquityPledgeDetailActivity.class);
                    // The record goes as a Serializable extra. The detail screen reads it under
                    // the same resource-string key.
                    intent.putExtra(StringUtils.getResString(R.string.equitypledge_intent_detail), pledgeItem);
                    startActivity(intent);
                }
            }

        }
    };
}

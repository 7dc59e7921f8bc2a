/*
 * Shows a paged list of IllLegalBean items for companyName. loadData resets to page 1 and sends
 * request code 820, whose success creates the adapter or calls updateItems with false. A pull from
 * the list's end raises pageNum and sends code 821 through applyParams, whose success calls
 * updateItems with true. Both requests use the single requestParams map that buildParams fills.
 * When a load-more page fails or comes back empty, pageNum is stepped back so the next pull asks
 * for that page again; onDestroy cancels requests tagged with this activity.
 */
package com.talnotra.skyeye.detail.datadimension.illlegal;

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
import com.talnotra.skyeye.bean.IllLegalBean;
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

public class IllLegalActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {

    /**
     * Used as the page name in the analytics page start and end calls.
     */
    private final String TAG=IllLegalActivity.class.getSimpleName();
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.illlegal_ptr)
    PullToRefreshListView illlegalPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    private IllLegalListAdapter adapter;
    /**
     * Page number of the most recent request. It starts at 1, is raised before each load-more
     * request, and is lowered again when that request yields nothing.
     */
    private int pageNum = 1;
    /**
     * A single reused map; buildParams clears and refills it, so it holds the parameters of the
     * latest buildParams call.
     */
    private Map<String, String> requestParams;

    @Override
    public void onResume() {
        super.onResume();//友盟
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();//友盟
        MobclickAgent.onPageEnd(TAG);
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
        return R.layout.activity_ill_legal;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // PULL_FROM_END allows only the upward pull at the bottom of the list, which is the
        // load-more gesture; there is no pull-down refresh.
        illlegalPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Both refresh callbacks are empty; loading is driven by the pull-event listener's
        // REFRESHING state instead.
        illlegalPtr.setOnRefreshListener(refreshListener);
        illlegalPtr.setOnPullEventListener(pullEventListener);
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
                    // pageNum is pre-incremented so the request asks for the next page; after the
                    // first load, 1 becomes 2. The page size of 20 matches loadData and the
                    // adapter.
                    applyParams(buildParams(companyName, ++pageNum, 20));
                    break;
            }
        }

    };

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.illlegal_title));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.service.example/services/v3/ar/Illegal";
    }

    /**
     * Handles the three views wired by the binder. The no-network image retries from page 1, back
     * closes the screen, and the logo goes to the main screen.
     */
    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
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
    protected void loadData() {
        showLoading();
        // Resetting to page 1 discards any load-more progress, so a retry restarts the list.
        pageNum = 1;
        // The return value is not needed because buildParams fills the requestParams field, which
        // the next line passes on.
        buildParams(companyName, pageNum, 20);
        // Code 820 marks the first-page request in onSuccess and onError. The request is tagged
        // with this activity, and onDestroy passes the same object to cancel.
        RequestManager.getRequest(getRequestUrl(), requestParams, IllLegalBean.class, 820, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Code 821 marks a load-more request, which the success path hands to updateItems with
        // true.
        RequestManager.getRequest(getRequestUrl(), params, IllLegalBean.class, 821, this, false).setTag(this);
    }

    /**
     * Clears and refills the shared map, then returns it. For page 2 of size 20, pageNum is "2",
     * pageSize is "20" and name comes from companyName; the "" + concatenation turns a null name
     * into the string "null".
     */
    protected Map<String, String> buildParams(String companyName, int pageNum, int pageSize) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        requestParams.put("pageNum", "" + pageNum);
        requestParams.put("name", "" + companyName);
        requestParams.put("pageSize", "" + pageSize);
        return requestParams;
    }

    @Override
    public void onSuccess(int what, RBResponse response) {
        hideLoading();
        switch (what) {
            case 820:
                if (response != null) {
                    if (response.isOk()) {
                        // Success hides any empty or no-network state before the items are
                        // checked.
                        setEmptyState(stateHidden);
                        IllLegalBean illLegalBean = (IllLegalBean) response;
                        List<IllLegalBean.DataBean.ItemsBean> items = illLegalBean.getData().getItems();
                        // An empty first page shows the empty state and leaves any existing
                        // adapter untouched.
                        if (items == null || items.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                            return;
                        }
                        // The adapter is created on the first non-empty result; after that, its
                        // items are handed over through updateItems.
                        if (adapter == null) {
                            adapter = new IllLegalListAdapter(
                                    context,
                                    items,
                                    illlegalPtr,
                                    20,
                                    graphId);
                            illlegalPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(items, false);
                        }
                    } else if (response.isWarn()) {
                        String message = response.getMessage();
                        // A warning that asks for login goes to onLoginRequired and closes this
                        // screen; on the first page, other warnings change nothing.
                        if ("mustlogin".equalsIgnoreCase(message)) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 821:
                LogUtils.d("pageNum执行了");
                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        IllLegalBean illLegalBean = (IllLegalBean) response;
                        List<IllLegalBean.DataBean.ItemsBean> items = illLegalBean.getData().getItems();
                        if (items == null || items.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // An empty page means no further data, so pageNum steps back to the
                            // last page that had data, never below 1: 3 becomes 2, and 1 stays 1.
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            // The refresh must end here as well, because this branch returns
                            // before the call further down.
                            illlegalPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            return;
                        }

                        if (adapter == null) {
                            adapter = new IllLegalListAdapter(
                                    context,
                                    items,
                                    illlegalPtr,
                                    20,
                                    graphId);
                            illlegalPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(items, true);
                        }
                        illlegalPtr.onRefreshComplete();
                    } else if (response.isWarn()) {
                        String message = response.getMessage();
                        // A load-more warning carrying '无数据' shows the empty state and toasts the
                        // server's message.
                        if ("无数据".equalsIgnoreCase(message)) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(message)) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                    // Every non-OK load-more result undoes the page increment and ends the
                    // refresh, just as an empty page does above.
                    if (!response.isOk()) {
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        illlegalPtr.onRefreshComplete();
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int what, VolleyError error) {
        // A transport error on the first page shows the no-network view. A failed load-more also
        // steps pageNum back, to no less than 1, and ends the refresh.
        hideLoading();
        switch (what) {
            case 820:
                setEmptyState(stateNoNetwork);
                break;
            case 821:
                setEmptyState(stateNoNetwork);
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                if (illlegalPtr != null) {
                    illlegalPtr.onRefreshComplete();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests were tagged with this activity when sent, and the same object is passed here so
        // they can be cancelled.
        RequestManager.cancel(this);
    }
}

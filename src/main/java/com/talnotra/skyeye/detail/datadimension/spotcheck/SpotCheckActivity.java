/*
 * Shows a paged list of spot-check records for companyName, fetched 20 at a time from one
 * endpoint. loadData sends page 1 under request code 860, and a pull up at the list end sends the
 * next page under code 861 through applyParams. onSuccess and onError branch on that code: 860
 * fills or reloads the adapter, while 861 appends to it. pageNum is shared state. The pull
 * listener raises it before each page request, and the 861 handlers lower it again when a page
 * comes back empty, not ok or failed.
 */
package com.talnotra.skyeye.detail.datadimension.spotcheck;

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
import com.talnotra.skyeye.bean.SpotCheckBean;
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
 * 抽查检查
 */

public class SpotCheckActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {


    /**
     * Set by the binder after the layout is in place, and set back to null by its unbind.
     */
    @Bind(R.id.no_network)
    ImageView noNetwork;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.spotcheck_ptr)
    PullToRefreshListView spotcheckPtr;

    private final String pageName = SpotCheckActivity.class.getSimpleName();
    /**
     * One map is reused for every request, and buildParams clears and refills it, so each request
     * carries only the latest three parameters.
     */
    private Map<String, String> paramMap;
    private SpotCheckListAdapter adapter;
    /**
     * Number of the last page asked for. It starts at 1 and loadData puts it back to 1.
     */
    private int pageNum = 1;


    /**
     * Both callbacks are empty; page loading is started from pullEventListener's REFRESHING case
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

    @Override
    public void onResume() {
        super.onResume();
        // The page start and end calls pair with onPause, so the analytics SDK can time how long
        // this screen is shown.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    /**
     * Changes the footer labels as a pull moves through its states and, once the pull reaches
     * REFRESHING, requests the next page.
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
                    // Clears the shouldLoad flag held by the base activity when a page load
                    // starts.
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));

                    LogUtils.e("pageNum请求前：" + pageNum);
                    // Pre-increment: after page 1, the first pull asks for page 2, with 20 items
                    // per page as in loadData. If page 2 is empty, code 861 steps pageNum back to
                    // 1, so the next pull asks for page 2 again.
                    // buildParams returns the paramMap field itself, so applyParams sends that
                    // same map.
                    applyParams(buildParams(companyName, ++pageNum, 20));
                    break;
            }
        }
    };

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
        return R.layout.activity_spot_check;
    }

    @Override
    protected void initEvents() {
        // The first request is sent from here.
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        spotcheckPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);//设置列表在底部的上拉加载更多
        spotcheckPtr.setOnRefreshListener(refreshListener);//设置刷新事件，这里是无效的
        spotcheckPtr.setOnPullEventListener(pullEventListener);//设置刷新事件的监听，这里是上拉事件的监听
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.spotcheck_title));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.example/services/v3/ar/checkInfoList";
    }

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        // One handler serves all three bound views. The no-network image retries page 1, the back
        // button closes the screen and the logo goes to the main screen.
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

    //请求数据
    @Override
    protected void loadData() {
        showLoading();
        // Starting over, so later pulls count up again from page 2.
        pageNum = 1;
        // The return value is not needed because the call fills the paramMap field, which the
        // request below reads directly.
        buildParams(companyName, 1, 20);
        // Code 860 marks this as a first-page load for onSuccess and onError. setTag(this) gives
        // the request the same object that onDestroy passes to cancel.
        RequestManager.getRequest(getRequestUrl(), paramMap, SpotCheckBean.class, 860, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> paramMap) {
        // Same endpoint and bean as loadData, but code 861, so the response is handled as an extra
        // page.
        RequestManager.getRequest(getRequestUrl(), paramMap, SpotCheckBean.class, 861, this, false).setTag(this);
    }

    protected Map<String, String> buildParams(String companyName, int pageNum, int pageSize) {
        // Creates the map once and clears it on later calls, so no key from an earlier call
        // survives.
        if (paramMap == null) paramMap = new HashMap<>();
        else paramMap.clear();
        paramMap.put("pageNum", pageNum + "");
        // String concatenation turns a null companyName into the text null instead of failing.
        paramMap.put("name", companyName + "");
        paramMap.put("pageSize", pageSize + "");
        return paramMap;
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        hideLoading();
        switch (requestCode) {
            case 860:
                if (response != null) {
                    if (response.isOk()) {
                        // Hidden state is set before the item check, which may then switch to
                        // stateEmpty.
                        setEmptyState(stateHidden);
                        List<SpotCheckBean.DataBean.ItemsBean> items = ((SpotCheckBean) response).getData().getItems();
                        if (items != null && items.size() != 0) {
                            // The first success builds the adapter with page size 20. A reload
                            // after that hands the new items to the existing adapter with false,
                            // where the page path passes true.
                            if (adapter == null) {
                                adapter = new SpotCheckListAdapter(activityContext, items, spotcheckPtr, 20, graphId);
                                spotcheckPtr.setAdapter(adapter);
                            } else {
                                adapter.updateItems(items, false);
                            }
                        } else {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                        }
                    } else if (response.isWarn()) {
                        // A warning whose message is mustlogin, in any letter case, sends the user
                        // to log in and closes this screen. Any other warning message changes
                        // nothing here.
                        if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            this.finish();
                        }
                    } else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 861:
                LogUtils.log("pageNum执行了");

                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        List<SpotCheckBean.DataBean.ItemsBean> items = ((SpotCheckBean) response).getData().getItems();
                        if (items != null && items.size() != 0) {
                            if (adapter == null) {
                                // A page can arrive before any adapter exists, for instance when
                                // the first load returned no items; it then builds one the same
                                // way code 860 does.
                                adapter = new SpotCheckListAdapter(activityContext, items, spotcheckPtr, 20, graphId);
                                spotcheckPtr.setAdapter(adapter);
                            } else {
                                adapter.updateItems(items, true);
                            }
                            // Ends the pull animation so the list can be pulled again.
                            spotcheckPtr.onRefreshComplete();
                        } else {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // Undoes the increment made before this request without going below 1.
                            // Asking for page 3 and getting nothing leaves pageNum at 2.
                            if (pageNum - 1 >= 1) {
                                pageNum--;
                            } else {
                                pageNum = 1;
                            }
                            spotcheckPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        }
                    } else if (response.isWarn()) {
                        // The warning message is compared with a fixed no-data text; a match shows
                        // the empty state and toasts the message.
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            this.finish();
                        }
                    } else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                // Any response that is not ok, warning or error, steps pageNum back once if it is
                // above 1 and ends the pull. A failed request for page 2 leaves pageNum at 1, so
                // page 2 is asked for again next time.
                if (response != null && !response.isOk()) {
                    if (pageNum > 1) pageNum--;
                    spotcheckPtr.onRefreshComplete();
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // A network failure shows the no-network view for both codes; only code 861 also rolls
        // pageNum back and ends the pull.
        hideLoading();
        switch (requestCode) {
            case 860:
                setEmptyState(stateNoNetwork);
                break;
            case 861:
                setEmptyState(stateNoNetwork);
                if (pageNum > 1) pageNum--;
                // The null check covers the field having been cleared by unbind before the error
                // arrives.
                if (spotcheckPtr != null) spotcheckPtr.onRefreshComplete();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the object each request was tagged with through setTag(this), so this screen's
        // pending requests are cancelled.
        RequestManager.cancel(this);
    }
}

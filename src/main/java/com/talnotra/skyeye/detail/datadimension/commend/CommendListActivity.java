/*
 * Shows a list of commendation records for graphId, loaded from a remote endpoint and shown
 * through CommendListAdapter in a pull-to-refresh list. loadData sends the first-page request
 * under request code 1186. A pull that reaches the refreshing state increments pageNum and sends a
 * further request under code 1187 through applyParams. onSuccess and onError switch on that code
 * to fill or append to the adapter, to set the hidden, empty or no-network state of the base
 * activity, and to finish the screen when the server requires a login. Requests are tagged with
 * the activity and cancelled in onDestroy.
 */
package com.talnotra.skyeye.detail.datadimension.commend;

import android.os.Bundle;
import android.view.View;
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
import com.talnotra.skyeye.bean.HonoraryBean;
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

public class CommendListActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.commend_ptr)
    PullToRefreshListView commendPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    /**
     * Reused parameter map: buildParams clears and refills this one instance for every request.
     */
    private Map<String, String> requestParams;
    private CommendListAdapter adapter;
    /**
     * Page name reported to the analytics agent in onResume and onPause.
     */
    private final String pageName = CommendListActivity.class.getSimpleName();
    /**
     * Current page index. It starts at 1, is incremented before each load-more, and is stepped
     * back by one (never below 1) when a load-more returns nothing.
     */
    private int pageNum = 1;


    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause, so the analytics time for this page
        // covers only the time it is in the foreground.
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
        ButterKnife.bind(this);
    }

    /**
     * @说明 是否沉浸式透明模式
     */
    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    /**
     * @说明 获取布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_commend;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        // Registers the two status images with the base activity for the setEmptyState calls made
        // in onSuccess and onError.
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // Pull gestures start disabled, but the listeners are still attached.
        commendPtr.setMode(PullToRefreshBase.Mode.DISABLED);
        commendPtr.setOnRefreshListener(refreshListener);
        commendPtr.setOnPullEventListener(pullEventListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.commend_title));
    }

    @Override
    protected void initViews() {
        readIntentExtras();
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.example/services/v3/npo/honorary";
    }

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        // Handles the three clicks wired by the binder: retry from the first page, close the
        // screen, or go to the main screen.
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
        // Always asks for page 1 with page size 20, and onSuccess replaces the shown items rather
        // than appending.
        showLoading();
        buildParams(graphId, 1, 20);
        // Code 1186 marks a first-page load. Tagging the request with this activity lets onDestroy
        // cancel it.
        RequestManager.getRequest(getRequestUrl(), requestParams, HonoraryBean.class,
                1186, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Code 1187 marks a load-more, so onSuccess appends the results and ends the refresh
        // animation.
        RequestManager.getRequest(getRequestUrl(), params, HonoraryBean.class,
                1187, this, false).setTag(this);
    }

    /**
     * 给请求设置请求参数，只放入 id
     *
     * @return map集合
     */
    protected Map<String, String> buildParams(long id, int pageNum, int pageSize) {
        // The map is created once and cleared on later calls, so no key from a previous request
        // remains; only the id is put in.
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        // For example, an id of 42 is stored as the string "42".
        requestParams.put("id", "" + id);
        return requestParams;
    }

    @Override
    public void onSuccess(int requestCode, RBResponse rb) {
        // The loader is hidden for both request codes and for every outcome, including a null
        // response.
        hideLoading();
        switch (requestCode) {
            /**第一页数据*/
            case 1186:
                // A null response only hides the loader and leaves the empty state as it was.
                // Empty states used here are stateNoNetwork on failure, stateHidden on data, and
                // stateEmpty on no data.
                if (rb != null) {
                    if (rb.isOk()) {
                        setEmptyState(stateHidden);
                        // The cast relies on the response being the HonoraryBean class passed to
                        // getRequest.
                        List<HonoraryBean.DataBean.ResultListBean> resultListBeen
                                = ((HonoraryBean) rb).getData().getResultList();
                        if (resultListBeen == null || resultListBeen.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                        } else {
                            // The adapter is built once with page size 20. A retry from the
                            // no-network image reuses it and replaces its items (append flag
                            // false).
                            if (adapter == null) {
                                adapter = new CommendListAdapter(context, resultListBeen,
                                        commendPtr, 20, graphId);
                                commendPtr.setAdapter(adapter);
                            } else {
                                adapter.updateItems(resultListBeen, false);
                            }
                        }
                    } else if (rb.isWarn()) {
                        // On the first page only the mustlogin warning is handled; any other
                        // warning leaves the empty state unchanged.
                        if ("mustlogin".equalsIgnoreCase(rb.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            /**非第一页数据*/
            case 1187:
                LogUtils.log("pageNum执行了");
                if (rb != null) {
                    if (rb.isOk()) {
                        setEmptyState(stateHidden);
                        List<HonoraryBean.DataBean.ResultListBean> resultListBeen
                                = ((HonoraryBean) rb).getData().getResultList();
                        if (resultListBeen == null || resultListBeen.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // Undoes the increment made when the pull started, so the next pull
                            // asks for the same page again. For example, pageNum 3 becomes 2,
                            // while 1 stays 1.
                            pageNum = ((pageNum - 1) >= (1)) ? (pageNum - 1) : 1;
                            // Ends the refreshing animation so the list can be pulled again.
                            commendPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        } else {
                            if (adapter == null) {
                                adapter = new CommendListAdapter(context, resultListBeen,
                                        commendPtr, 20, graphId);
                                commendPtr.setAdapter(adapter);
                            } else {
                                // Append flag true adds the new page after the items already
                                // shown.
                                adapter.updateItems(resultListBeen, true);
                            }
                            commendPtr.onRefreshComplete();
                        }
                    } else if (rb.isWarn()) {
                        String message = rb.getMessage();
                        // A warning whose message equals the server's no-data text switches to the
                        // empty state and shows that message.
                        if ("无数据".equalsIgnoreCase(message)) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(rb.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(message)) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // A failure with either code shows the no-network state. Tapping that image calls loadData
        // and starts again from page 1.
        hideLoading();
        switch (requestCode) {
            case 1186:
                setEmptyState(stateNoNetwork);
                break;
            case 1187:
                setEmptyState(stateNoNetwork);
                if (commendPtr != null) {
                    commendPtr.onRefreshComplete();
                }
                break;
        }
    }

    /**
     * @说明 上下滑动刷新监听
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        // Both refresh callbacks are empty; paging is started from the REFRESHING case of
        // pullEventListener instead.
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        }
    };

    /**
     * Sets the label text for each pull stage and, once the state becomes REFRESHING, requests the
     * next page.
     */
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            switch (state) {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(
                            StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(
                            StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(
                            StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);

                    // pageNum is pre-incremented, so the first load-more after page 1 asks for
                    // page 2; onSuccess steps it back if that page is empty.
                    applyParams(buildParams(graphId, ++pageNum, 20));
                    break;
            }
        }
    };


    /**
     * @说明 取消请求
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity in loadData and applyParams.
        RequestManager.cancel(this);
    }
}

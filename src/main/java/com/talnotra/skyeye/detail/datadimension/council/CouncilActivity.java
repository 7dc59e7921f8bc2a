/*
 * Shows a paged list of members for graphId. loadData resets pageNum to 1 and asks for the first
 * page; pulling up at the end of the list drives pullEventListener, which raises pageNum and asks
 * for the next page through applyParams. onSuccess hands rows to the shared CouncilAdapter, which
 * is created on the first page that has rows, and switches between the hidden, empty and
 * no-network views. A later page that is empty or fails steps pageNum back, so the next pull asks
 * for the same page again. Both request paths fill the single queryParams map built by
 * buildParams.
 */
package com.talnotra.skyeye.detail.datadimension.council;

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
import com.talnotra.skyeye.bean.CouncilListBean;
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
 * Shows the member list for graphId. The first page is requested with code 1191 and each further
 * page with code 1192, always 20 rows per page. onSuccess and onError pick their branch from
 * these codes.
 */
public class CouncilActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {

    /**
     * noNetwork and emptyContentIv are the views setNoNetworkAndEmptyViews switches between; a tap
     * on noNetwork reruns loadData from page 1.
     */
    @Bind(R.id.no_network)
    ImageView noNetwork;
    @Bind(R.id.councial_ptr)
    PullToRefreshListView councialPtr;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    private Map<String, String> queryParams;
    private CouncilAdapter adapter;
    /**
     * Used as the analytics page name, paired in onResume and onPause.
     */
    private final String pageName = CouncilActivity.class.getSimpleName();//页面名称
    /**
     * Raised before each load-more request and stepped back, never below 1, when that page brings
     * no rows or fails.
     */
    private int pageNum = 1;//记录请求页码(初始值为1)

    /**
     * 成员监听事件
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        // Both callbacks are left empty; the next page is requested from pullEventListener when
        // the state reaches REFRESHING.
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
            // Each state only changes its label, except REFRESHING, which also sends the request.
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
                    // Pre-increment so the request carries the next page: after the first page
                    // pageNum is 1, and this asks for page 2. buildParams refills queryParams, so
                    // the earlier parameters are overwritten.
                    applyParams(buildParams(graphId, ++pageNum, 20));
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Start and end are paired under the same pageName in onResume and onPause.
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
    protected int getLayoutId() {
        return R.layout.activity_council;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // PULL_FROM_END permits only the pull at the bottom of the list, the gesture that loads
        // more; there is no pull-down refresh.
        councialPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        councialPtr.setOnRefreshListener(refreshListener);
        councialPtr.setOnPullEventListener(pullEventListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.council_title));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.data.example/services/v3/finance/staff";
    }

    @Override
    protected void loadData() {
        showLoading();
        // Resetting to 1 makes a retry from the no-network image start over at the first page
        // instead of continuing from the last pulled page.
        pageNum = 1;
        queryParams = buildParams(graphId, 1, 20);
        // The request is tagged with this activity, the same object onDestroy passes to
        // RequestManager.cancel.
        RequestManager.getRequest(getRequestUrl(), queryParams, CouncilListBean.class, 1191, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Code 1192 sends the result to the load-more branch of onSuccess and onError.
        RequestManager.getRequest(getRequestUrl(), params, CouncilListBean.class, 1192, this, false).setTag(this);
    }

    /**
     * Clears and refills the one queryParams map instead of making a new one, so every call
     * returns the same object and the previous parameters are gone. Example: buildParams(graphId,
     * 3, 20) puts pageNum 3 and pageSize 20, with type fixed at 0 and id as the text of graphId.
     */
    protected Map<String, String> buildParams(Long id, int pageNum, int pageSize) {
        if (queryParams == null) {
            queryParams = new HashMap<>();
        } else {
            queryParams.clear();
        }
        queryParams.put("id", id + "");
        queryParams.put("type", "0");
        queryParams.put("pageNum", pageNum + "");
        queryParams.put("pageSize", pageSize + "");
        return queryParams;
    }

    /**
     * 控件监听方法
     *
     * @param view
     */
    @OnClick({R.id.no_network, R.id.app_title_logo, R.id.app_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network://无网络时点击重新加载
                loadData();
                break;
            case R.id.app_title_back://返回键
                finish();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        // hideLoading runs before any check, so the loading view goes away even for a null
        // response, which otherwise changes nothing.
        hideLoading();
        switch (requestCode) {
            case 1191://首次加载
                if (null != response) {
                    if (response.isOk()) {
                        // Within this class, stateHidden is used when data arrived, stateEmpty
                        // when there is no data, and stateNoNetwork on failure.
                        setEmptyState(stateHidden);
                        CouncilListBean councilListBean = (CouncilListBean) response;
                        // Rows are shown only when data, its resultList and a non-zero size are
                        // all present; otherwise the empty view and the server's message are
                        // shown.
                        if (null != councilListBean.getData() && null != councilListBean.getData().getResultList() && councilListBean.getData().getResultList().size() != 0) {
                            List<CouncilListBean.DataBean.ResultListBean> items = councilListBean.getData().getResultList();
                            // The adapter is made once, on the first page with rows, and then
                            // reused; a repeat first-page load such as a retry passes false to
                            // updateItems, while load-more passes true.
                            if (null == adapter) {
                                adapter = new CouncilAdapter(activityContext, items, councialPtr, 20, graphId);
                                councialPtr.setAdapter(adapter);
                            } else {
                                adapter.updateItems(items, false);
                            }
                        } else {//数据为空
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                        }
                    } else if (response.isWarn()) {
                        String message = response.getMessage();
                        if ("无数据".equalsIgnoreCase(message)) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 1192://加载更多
                LogUtils.log("pageNum执行了");
                // Only a page that brings rows keeps the raised pageNum; each other non-null
                // outcome below steps it back, and every non-null outcome calls onRefreshComplete
                // so the pull indicator stops.
                if (null != response) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        CouncilListBean councilListBean = (CouncilListBean) response;
                        if (null != councilListBean.getData() && null != councilListBean.getData().getResultList() && councilListBean.getData().getResultList().size() != 0) {
                            List<CouncilListBean.DataBean.ResultListBean> items = councilListBean.getData().getResultList();
                            if (null == adapter) {
                                // Reached when the first page had no rows, because the adapter is
                                // only made for a non-empty list.
                                adapter = new CouncilAdapter(activityContext, items, councialPtr, 20, graphId);
                                councialPtr.setAdapter(adapter);
                            } else {
                                adapter.updateItems(items, true);
                            }
                            councialPtr.onRefreshComplete();
                        } else {//数据为空
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // Example: a pull that asked for page 3 and got no rows sets pageNum
                            // back to 2, so the next pull asks for page 3 again; the else keeps
                            // pageNum at 1 at least.
                            if (pageNum - 1 >= 1) {
                                pageNum--;
                            } else {
                                pageNum = 1;
                            }
                            councialPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        }
                    } else if (response.isWarn()) {
                        // Same step-back as the empty case, written with Math.max: pageNum 1 stays
                        // 1.
                        pageNum = Math.max(1, pageNum - 1);
                        councialPtr.onRefreshComplete();
                        String message = response.getMessage();
                        if ("无数据".equalsIgnoreCase(message)) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        pageNum = Math.max(1, pageNum - 1);
                        councialPtr.onRefreshComplete();
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        // Both codes show the no-network view; only load-more also steps pageNum back and ends the
        // pull, matching the failure branch of onSuccess.
        switch (requestCode) {
            case 1191://首次加载
                setEmptyState(stateNoNetwork);
                break;
            case 1192://加载更多
                setEmptyState(stateNoNetwork);
                pageNum = Math.max(1, pageNum - 1);
                councialPtr.onRefreshComplete();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the tag that loadData and applyParams set on each request.
        RequestManager.cancel(this);
    }
}

/*
 * Shows a paged list of supervisors for the current graphId, 20 rows per page, from one fixed
 * endpoint. loadData resets to page 1 and sends request code 1193; pulling up from the list's end
 * increments pageNum in the pull listener and sends code 1194 through applyParams. onSuccess and
 * onError branch on those two codes. The first page creates the adapter or passes it new rows.
 * Later pages pass rows with a different flag. Empty, warning and failed replies set the empty,
 * no-network or login state, and a paging reply steps pageNum back. One params map is shared by
 * every request and refilled by buildParams.
 */
package com.talnotra.skyeye.detail.datadimension.supervisor;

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
import com.talnotra.skyeye.bean.SupervisorlListBean;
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
 * 监事列表界面
 */
public class SupervisorActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {


    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.councial_ptr)
    PullToRefreshListView councialPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    /**
     * Created on the first non-empty reply of either code and reused afterwards, so later replies
     * go through updateItems instead of a new adapter.
     */
    private SupervisorAdapter adapter;
    /**
     * buildParams clears and refills this same instance, so its contents are always those of the
     * last buildParams call.
     */
    private Map<String, String> params;
    /**
     * The same name goes to onPageStart and onPageEnd, so each analytics page start is matched by
     * an end.
     */
    private final String pageTag = SupervisorActivity.class.getSimpleName();

    @Override
    protected void initViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageTag);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageTag);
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
        // Only pulling up from the bottom triggers a load; there is no pull-down refresh.
        councialPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        councialPtr.setOnRefreshListener(refreshListener);
        // The refresh listener's callbacks are empty, so paging starts only when this pull-event
        // listener sees the REFRESHING state.
        councialPtr.setOnPullEventListener(pullEventListener);
    }


    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.supervisor_title));

    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.app-service.example/services/v3/finance/staff";
    }

    @Override
    protected void loadData() {
        // The 1193 code routes the reply to the first-page branches of onSuccess and onError.
        // setTag(this) uses the same object that onDestroy passes to RequestManager.cancel.
        showLoading();
        pageNum = 1;
        // The literal 1 matches the pageNum just reset, so the next pull asks for page 2.
        params = buildParams(graphId, 1, 20);
        RequestManager.getRequest(getRequestUrl(), params, SupervisorlListBean.class, 1193, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Code 1194 sends the reply to the paging branches; the caller builds params with pageNum
        // already incremented.
        RequestManager.getRequest(getRequestUrl(), params, SupervisorlListBean.class, 1194, this, false).setTag(this);
    }

    /**
     * Fills the shared params field and returns it. Example: id 42, page 3, size 20 gives id "42",
     * type "1", pageNum "3", pageSize "20". A null id becomes the text "null" through string
     * concatenation.
     */
    protected Map<String, String> buildParams(Long id, int pageNum, int pageSize) {
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        params.put("id", id + "");
        params.put("type", "1");
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");

        return params;
    }

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
                // Retrying from the no-network image starts again from page 1.
                loadData();
                break;
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        // Runs for every code, including unknown codes and null responses, so the loading view
        // never stays up.
        hideLoading();
        switch (requestCode) {
            case 1193:
                if (response != null) {
                    if (response.isOk()) {
                        // stateHidden is set first; the emptiness check below replaces it with
                        // stateEmpty when no rows arrive.
                        setEmptyState(stateHidden);
                        SupervisorlListBean supervisorListBean = (SupervisorlListBean) response;
                        // An empty first page shows the empty state and the server message, and
                        // leaves any existing adapter untouched.
                        if (supervisorListBean.getData() == null || supervisorListBean.getData().getResultList() == null || supervisorListBean.getData().getResultList().size() == 0) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                            return;
                        }
                        List<SupervisorlListBean.DataBean.ResultListBean> resultList = supervisorListBean.getData().getResultList();
                        if (adapter == null) {
                            adapter = new SupervisorAdapter(context, resultList, councialPtr, 20, graphId);
                            councialPtr.setAdapter(adapter);
                        } else {
                            // Passes false here, while the paging branch passes true for the same
                            // call.
                            adapter.updateItems(resultList, false);
                        }
                    } else if (response.isWarn()) {
                        // The message is compared with equalsIgnoreCase; any other warning text
                        // leaves the screen state as it is.
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            // The screen closes after the login handling, so no further replies
                            // update it.
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        // A reply that is neither ok nor a warning is shown as a network error.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;

            case 1194:
                LogUtils.debug("pageNum执行了");
                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        SupervisorlListBean supervisorListBean = (SupervisorlListBean) response;
                        if (supervisorListBean.getData() == null || supervisorListBean.getData().getResultList() == null || supervisorListBean.getData().getResultList().size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // Steps back so the next pull asks for the same page again: with
                            // pageNum 3, an empty page sets it to 2 and the next pull sends 3. It
                            // never goes below 1.
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            councialPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            return;
                        }
                        List<SupervisorlListBean.DataBean.ResultListBean> resultList = supervisorListBean.getData().getResultList();
                        if (adapter == null) {
                            adapter = new SupervisorAdapter(context, resultList, councialPtr, 20, graphId);
                            councialPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(resultList, true);
                        }
                        // The pull indicator ends only after the new rows reach the adapter; every
                        // other paging branch ends it too.
                        councialPtr.onRefreshComplete();
                    } else if (response.isWarn()) {
                        // A warning means this page was not loaded, so the counter is rolled back
                        // as in the empty case.
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        councialPtr.onRefreshComplete();
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        councialPtr.onRefreshComplete();
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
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
            // A failed request shows stateNoNetwork for both codes. The paging request also ends the
            // pull indicator.
            case 1193://默认获取1页信息
                setEmptyState(stateNoNetwork);
                break;

            case 1194:
                // Same rollback as in onSuccess: with pageNum 2, a failure sets it to 1 and the
                // next pull retries page 2.
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                setEmptyState(stateNoNetwork);
                councialPtr.onRefreshComplete();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity by loadData and applyParams.
        RequestManager.cancel(this);
    }

    /**
     * Both callbacks are empty; loading more is handled by pullEventListener instead.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        }
    };
    /**
     * Current page; it starts at 1 and is reset to 1 on reload, is incremented before each paging
     * request and is stepped back when a page comes back empty or fails.
     */
    private int pageNum = 1;
    /**
     * Updates the pull label for each state. On REFRESHING it sets shouldLoad to false and sends
     * the next page request.
     */
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            switch (state) {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));// 抬起
                    break;
                case REFRESHING:// 刷新中
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // Pre-increment: pageNum is raised before the params are built, so right after
                    // loadData the first pull sends page 2.
                    applyParams(buildParams(graphId, ++pageNum, 20));
                    break;
                default:
                    break;
            }
        }
    };
}

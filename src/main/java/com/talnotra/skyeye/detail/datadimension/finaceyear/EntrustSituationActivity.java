/*
 * Lists the entrust records for a finance year read from the launching intent, fetched page by
 * page and shown through EntrustSituationListAdapter. loadData resets to page 1 and sends the
 * first request. Pulling up from the list's end raises the page counter in the pull listener and
 * requests the next page through applyParams. onSuccess and onError then update the adapter, the
 * empty and no-network views and the page counter, rolling the counter back when a further page
 * brings nothing. Requests are tagged with the activity and cancelled in onDestroy.
 */
package com.talnotra.skyeye.detail.datadimension.finaceyear;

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
import com.talnotra.skyeye.bean.EntrustSituationDetailBean;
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
 * Shows one finance year's entrust list, paged 10 rows per request. The first page uses request
 * code 1201 and every further page uses 1202, so onSuccess and onError can tell the two apart.
 */
public class EntrustSituationActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.entrust_situation_ptr)
    PullToRefreshListView entrustSituationPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;

    /**
     * Page name reported by the analytics start and end calls in onResume and onPause, which must
     * stay paired.
     */
    private final String pageName = EntrustSituationActivity.class.getSimpleName();

    private EntrustSituationListAdapter adapter;

    /**
     * Number of the last page requested. It starts at 1, is raised before each further-page
     * request, and is lowered again when that page fails or comes back empty, never going below 1.
     */
    private int pageNum = 1;

    /**
     * Set from the intent's "year" extra in initViews; without an intent it stays null and is sent
     * as the year parameter anyway.
     */
    private String financeYear;

    /**
     * One map reused by every request: buildRequestParams clears and refills it, so it always
     * holds the parameters of the latest build.
     */
    private Map<String, String> requestParams;

    @Override
    public void onResume() {
        super.onResume();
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
        return R.layout.activity_entrust_situation;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected void initEvents() {
        // Starts the first-page load as soon as the screen has been set up.
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // Only pulling from the list's end is enabled, so the refreshing state in the pull
        // listener always means the next page, never a reload of page 1.
        entrustSituationPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        entrustSituationPtr.setOnRefreshListener(refreshListener);
        entrustSituationPtr.setOnPullEventListener(pullEventListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.largedonation_title));
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            financeYear = intent.getStringExtra("year");
        }
    }

    @Override
    protected String getRequestUrl() {
        return "https://api.data-service.example/services/v3/finance/entrust";
    }

    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        }
    };

    // Loading the next page is triggered from the pull event rather than the refresh listener
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State event, PullToRefreshBase.Mode direction) {
            // Swaps the loading footer's text for each pull state; only REFRESHING starts a
            // request.
            switch (event) {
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
                    // The counter rises before the request, so from page 1 this asks for page 2
                    // with 10 rows; a failed or empty reply later returns it to 1.
                    applyParams(buildRequestParams(graphId, ++pageNum, 10));
                    break;
                case RESET:
                    break;
            }
        }
    };

    @Override
    protected void loadData() {
        showLoading();
        // A fresh load always restarts at page 1 and drops any paging progress, for example when
        // retrying from the no-network image.
        pageNum = 1;
        // The returned map is not used here because it is the requestParams field passed just
        // below.
        buildRequestParams(graphId, 1, 10);
        // setTag(this) marks the request with this activity, so RequestManager.cancel(this) in
        // onDestroy can match it.
        RequestManager.getRequest(getRequestUrl(),
                requestParams,
                EntrustSituationDetailBean.class,
                1201, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Used only for further pages; code 1202 sends the reply to the paging branch, which
        // adjusts pageNum.
        RequestManager.getRequest(getRequestUrl(),
                params,
                EntrustSituationDetailBean.class,
                1202, this, false).setTag(this);
    }

    /**
     * Clears and refills the shared map instead of making a new one. Values are joined to an empty
     * string, so graphId 42 with page 2 and size 10 gives "42", "2" and "10", and a null graphId
     * is sent as the text "null".
     */
    protected Map<String, String> buildRequestParams(Long id, int pageNum, int pageSize) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        requestParams.put("id", "" + id);
        requestParams.put("year", financeYear);
        requestParams.put("pageNum", "" + pageNum);
        requestParams.put("pageSize", "" + pageSize);
        return requestParams;
    }

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
                // Tapping the no-network image retries from page 1.
                loadData();
                break;
            case R.id.app_title_back:
                this.finish();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            default:
        }
    }

    @Override
    public void onSuccess(int requestCode, RBResponse rbResponse) {
        // The loading indicator is hidden first for both request codes, even when the reply is
        // null.
        hideLoading();
        switch (requestCode) {
            case 1201:
                // A null first-page reply changes neither the empty state nor the list.
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        setEmptyState(stateHidden);
                        EntrustSituationDetailBean entrustSituationDetailBean = (EntrustSituationDetailBean) rbResponse;
                        EntrustSituationDetailBean.DataBean data = entrustSituationDetailBean.getData();
                        // A reply with no data object or an empty list counts as empty, not as an
                        // error.
                        if (data != null && data.getResultList() != null && data.getResultList().size() != 0) {
                            List<EntrustSituationDetailBean.DataBean.ResultListBean> resultList = data.getResultList();
                            // The adapter is built once, on the first non-empty reply of either
                            // code. After that, first-page replies pass their list with false and
                            // paging replies pass theirs with true.
                            if (adapter == null) {
                                adapter = new EntrustSituationListAdapter(context, resultList, entrustSituationPtr, 20, graphId);
                                entrustSituationPtr.setAdapter(adapter);
                            } else {
                                adapter.updateItems(resultList, false);
                            }
                        } else {
                            setEmptyState(stateEmpty);
                        }
                    } else if (rbResponse.isWarn()) {
                        // Warnings are matched by message text. The no-data message shows the
                        // empty view, the login message sends the user to log in and closes this
                        // screen, and any other warning changes nothing.
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(rbResponse.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        // Any reply that is neither ok nor a warning is treated as a network
                        // failure.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 1202:
                LogUtils.debug("pageNum执行了");
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        setEmptyState(stateHidden);
                        EntrustSituationDetailBean entrustSituationDetailBean = (EntrustSituationDetailBean) rbResponse;
                        if (entrustSituationDetailBean.getData() != null && entrustSituationDetailBean.getData().getResultList() != null && entrustSituationDetailBean.getData().getResultList().size() != 0) {
                            List<EntrustSituationDetailBean.DataBean.ResultListBean> resultListBeen = entrustSituationDetailBean.getData().getResultList();
                            if (adapter == null) {
                                adapter = new EntrustSituationListAdapter(context, resultListBeen, entrustSituationPtr, 20, graphId);
                                entrustSituationPtr.setAdapter(adapter);
                            } else {
                                adapter.updateItems(resultListBeen, true);
                            }
                            // Each non-null paging reply calls onRefreshComplete so the footer
                            // stops loading. The first-page branch never calls it because page 1
                            // isn't loaded through a pull.
                            entrustSituationPtr.onRefreshComplete();
                        } else {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // An empty further page undoes the increment made before the request:
                            // after asking for page 3 and getting nothing, pageNum goes back to 2,
                            // so the next pull asks for page 3 again.
                            if ((pageNum - 1) >= 1) {
                                pageNum -= 1;
                            } else {
                                pageNum = 1;
                            }
                            entrustSituationPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        }
                    } else if (rbResponse.isWarn()) {
                        // Same rollback as for an empty page, written with Math.max so it never
                        // drops below 1.
                        pageNum = Math.max(1, pageNum - 1);
                        entrustSituationPtr.onRefreshComplete();
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(rbResponse.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        pageNum = Math.max(1, pageNum - 1);
                        entrustSituationPtr.onRefreshComplete();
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
        switch (requestCode) {
            case 1201:
                // A Volley failure on the first page only switches to the no-network view; the
                // list is left as it is.
                setEmptyState(stateNoNetwork);
                break;
            case 1202:
                setEmptyState(stateNoNetwork);
                // A failed further page also rolls the counter back and ends the pull, so the user
                // can pull again.
                pageNum = Math.max(1, pageNum - 1);
                entrustSituationPtr.onRefreshComplete();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity in loadData and applyParams.
        RequestManager.cancel(this);
    }
}

/*
 * Shows a company's establishment records in a pull-to-refresh list, fetched from a remote
 * endpoint keyed by the inherited graphId. loadData sends the first-page request with code 1178,
 * and applyParams sends later pages with code 1179. Both replies reach onSuccess and onError,
 * which pick a branch by that code, switch between the hidden, empty and no-network states, and
 * create or update the single EstablishListAdapter. pageNum is shared between the pull listener,
 * which raises it, and the 1179 success branch, which lowers it again when a page comes back
 * empty. Requests are tagged with the activity and cancelled in onDestroy.
 */
package com.talnotra.skyeye.detail.datadimension.establish;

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
import com.talnotra.skyeye.bean.EstablishInfoBean;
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
 * 成立信息
 */

public class EstablishListActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.establish_ptr)
    PullToRefreshListView establishPtr;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    /**
     * The same name goes to the analytics page start in onResume and the page end in onPause, so
     * the two calls pair up.
     */
    private final String pageName = EstablishListActivity.class.getSimpleName();
    private EstablishListAdapter adapter;
    /**
     * Page most recently requested; it starts at 1 for the first-page load and is raised before
     * each next-page request.
     */
    private int pageNum = 1;
    /**
     * One map is reused by every buildParams call instead of a new one being allocated each time.
     */
    private Map<String, String> queryParams;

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
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_establish;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // DISABLED turns off both pull directions on the list; the two listeners are still
        // attached.
        establishPtr.setMode(PullToRefreshBase.Mode.DISABLED);
        establishPtr.setOnRefreshListener(refreshListener);
        establishPtr.setOnPullEventListener(pullEventListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.establish_title));
    }

    @Override
    protected void initViews() {
        readIntentExtras();
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.corpinfo.example/services/v3/npo/establishInfo";
    }

    /**
     * One handler serves all three clickable views: the no-network image retries the first-page
     * load, back closes the screen, and the logo calls goToMain.
     */
    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
                loadData();
                break;
            case R.id.app_title_back:
                this.finish();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
        }
    }

    /**
     * First-page load. Request code 1178 routes the reply to the first-page branches of
     * onSuccess/onError. The request is tagged with this activity so onDestroy can cancel it.
     */
    @Override
    protected void loadData() {
        showLoading();
        // This local shadows the field but holds the same map object that buildParams returns; the
        // fixed 1 and 10 page arguments do not reach the request, since buildParams writes only
        // the id.
        Map<String, String> queryParams = buildParams(graphId, 1, 10);
        RequestManager.getRequest(getRequestUrl(), queryParams, EstablishInfoBean.class, 1178, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Next-page request: code 1179 sends the reply to the paging branches, and the activity
        // tag lets onDestroy cancel it like the first-page request.
        RequestManager.getRequest(getRequestUrl(), params, EstablishInfoBean.class, 1179, this, false).setTag(this);
    }

    /**
     * Clears and refills the shared map, so a map returned earlier changes too. Only the id key is
     * written; companyId 42, for example, gives {id=42}, and pageNum and pageSize are not used.
     */
    protected Map<String, String> buildParams(long companyId, int pageNum, int pageSize) {
        if (queryParams == null) {
            queryParams = new HashMap<>();
        } else {
            queryParams.clear();
        }
        queryParams.put("id", "" + companyId);
        return queryParams;
    }

    /**
     * 刷新状态监听
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        // Both refresh callbacks are empty; next pages are requested from the pull-event
        // listener's REFRESHING state instead.
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        }
    };

    /**
     * 下拉监听
     */
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {

        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            // Each state sets its own label on the loading layout; the pull state shows the
            // load-more text.
            switch (state) {
                case PULL_TO_REFRESH: // 下拉刷新状态
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH: // 松开刷新状态:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING: // 正在刷新
                    // Clears the inherited shouldLoad flag, then pre-increments pageNum before
                    // building params; pageNum 1, for example, becomes 2 and page 2 is requested.
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    applyParams(buildParams(graphId, ++pageNum, 10));
                    break;
            }
        }
    };

    @Override
    public void onSuccess(int requestCode, RBResponse rbResponse) {
        // The loading indicator is hidden before any branch runs, including for a null response,
        // which otherwise changes nothing.
        hideLoading();
        switch (requestCode) {
            case 1178:
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        // stateHidden is set first and replaced by stateEmpty only when the list
                        // turns out empty.
                        setEmptyState(stateHidden);
                        EstablishInfoBean bean = (EstablishInfoBean) rbResponse;
                        List<EstablishInfoBean.DataBean.EstablishInfoListBean> establishInfoList = bean.getData().getEstablishInfoList();
                        // A missing or empty list leaves any existing adapter untouched and shows
                        // the empty state.
                        if (establishInfoList == null || establishInfoList.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                            return;
                        }
                        // The first successful reply creates and attaches the adapter. Later
                        // first-page replies, such as after a no-network retry, pass false to
                        // updateItems, while next-page replies pass true.
                        if (adapter == null) {
                            adapter = new EstablishListAdapter(context, establishInfoList, establishPtr, 20, graphId);
                            establishPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(establishInfoList, false);
                        }
                    } else if (rbResponse.isWarn()) {
                        // The comparison ignores case; a must-login warning runs onLoginRequired
                        // and then closes this screen.
                        if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            onLoginRequired();
                            finish();
                        } else {
                            setEmptyState(stateEmpty);
                        }
                    } else {
                        // Any reply that is neither OK nor a warning is treated as a network
                        // failure.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 1179:
                LogUtils.debug("pageNum执行了");
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        setEmptyState(stateHidden);
                        EstablishInfoBean bean = (EstablishInfoBean) rbResponse;
                        List<EstablishInfoBean.DataBean.EstablishInfoListBean> establishInfoList = bean.getData().getEstablishInfoList();
                        if (establishInfoList == null || establishInfoList.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // An empty page undoes the increment made before the request but never
                            // goes below 1: pageNum 3 returns to 2, and pageNum 1 stays 1.
                            // onRefreshComplete then ends the list's refreshing state.
                            pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                            establishPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            return;
                        }
                        if (adapter == null) {
                            adapter = new EstablishListAdapter(context, establishInfoList, establishPtr, 20, graphId);
                            establishPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(establishInfoList, true);
                        }
                        // Ends the list's refreshing state once the new items are in the adapter.
                        establishPtr.onRefreshComplete();
                    } else if (rbResponse.isWarn()) {
                        // Warnings are told apart by their message text. The no-data message shows
                        // the empty state and is toasted, and any other non-empty message is only
                        // toasted.
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(rbResponse.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            onLoginRequired();
                            finish();
                        } else {
                            if (!StringUtils.isEmptyOrNull(rbResponse.getMessage()))
                                ToastUtils.showExceptionToast(rbResponse.getMessage());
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
        // Both codes show the no-network state, whose image retries through onClick. The paging
        // code also ends the list's refreshing state when the list field is set.
        hideLoading();
        switch (requestCode) {
            case 1178:
                setEmptyState(stateNoNetwork);
                break;
            case 1179:
                setEmptyState(stateNoNetwork);
                if (
                        establishPtr != null) {
                    establishPtr.onRefreshComplete();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests that loadData and applyParams tagged with this activity, after the
        // superclass teardown.
        RequestManager.cancel(this);
    }
}

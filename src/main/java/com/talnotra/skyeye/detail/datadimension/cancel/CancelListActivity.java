/*
 * Lists cancellation records for graphId in a pull-to-refresh list and switches among loading,
 * empty and no-network states through the base activity. loadData sends the first request under
 * code 1180; a pull that reaches the REFRESHING state raises pageNum, rebuilds the shared params
 * and sends a paged request under code 1181 via applyParams. Both kinds of response come back to
 * onSuccess or onError, where the code decides whether rows build the adapter, refresh it or
 * extend it, and which state view shows. Both requests are tagged with the activity so onDestroy
 * can cancel them, and onResume and onPause report page views to MobclickAgent.
 */
package com.talnotra.skyeye.detail.datadimension.cancel;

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
import com.talnotra.skyeye.bean.CancellationBean;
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
 * 注销信息列表
 */
public class CancelListActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback{
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.cancel_ptr)
    PullToRefreshListView cancelPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    /**
     * Built on the first non-empty response of either code and reused after that.
     */
    private CancelListAdapter adapter;
    /**
     * Shared by both request kinds; buildParams clears and refills it instead of making a new map.
     */
    private Map<String, String> requestParams;
    private final String pageName = CancelListActivity.class.getSimpleName();
    /**
     * Last page asked for, starting at 1: raised before each paged request and lowered again when
     * that page comes back empty.
     */
    private int pageNum = 1;

    @Override
    public void onResume() {
        super.onResume();
        // pageName, the class's simple name, is passed to both start and end so the two page
        // events pair up.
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
        // Fills the @Bind fields and hooks onClick through CancelListActivity$$ViewBinder.
        ButterKnife.bind(this);
    }


    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork,emptyContentIv);
        cancelPtr.setMode(PullToRefreshBase.Mode.DISABLED);
        cancelPtr.setOnRefreshListener(refreshListener);
        cancelPtr.setOnPullEventListener(pullEventListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.cancel_title));
    }

    @Override
    protected void initViews() {
        readIntentExtras();

    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.company-data.example/services/v3/npo/cancellationInfo";
    }

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        // no_network is tapped to retry, so it restarts from the first load rather than from the
        // current page.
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
            default:
                break;
        }
    }
    /**
     * First load. It uses request code 1180, which onSuccess and onError handle separately from
     * paged loads (1181).
     */
    @Override
    protected void loadData() {
        showLoading();
        // Page 1 with size 20 is passed, and code 1180 routes the response to the branch that
        // fills or refreshes the list from scratch.
        buildParams(graphId,1,20);
        RequestManager.getRequest(getRequestUrl(), requestParams, CancellationBean.class,
                1180, this,false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Sends whatever params it gets under code 1181, so onSuccess treats the rows as a further
        // page.
        RequestManager.getRequest(getRequestUrl(), params,CancellationBean.class,
                1181,this,false).setTag(this);
    }

    protected Map<String, String> buildParams(long tycId, int pageNum, int pageSize) {
        // The map is created on first use and cleared afterwards; tycId is stored as text under
        // "id", e.g. 42 becomes "42", and the same map object is returned.
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        requestParams.put("id", tycId + "");
        return requestParams;
    }

    /**
     * The result is cast to CancellationBean because both requests register that class. The same
     * code number picks the branch here and in onError.
     */
    @Override
    public void onSuccess(int what, RBResponse result) {
        // Loading is hidden before the code check, so it goes away for every response, even a null
        // result, which is otherwise ignored.
        hideLoading();
        switch (what) {
            case 1180:
                if (result != null) {
                    if (result.isOk()) {
                        setEmptyState(stateHidden);
                        List<CancellationBean.DataBean.CancellationInfoListBean> cancellationInfoBeanList = ((CancellationBean) result).getData().
                                getCancellationInfoList();
                        if (cancellationInfoBeanList != null && cancellationInfoBeanList.size() != 0) {
                            // The first non-empty result builds the adapter with page size 20; a
                            // later first-load result, such as a retry, goes to updateItems with
                            // false, whereas the paged branch passes true.
                            if (adapter == null) {
                                adapter = new CancelListAdapter(context, cancellationInfoBeanList, cancelPtr, 20, graphId);
                                cancelPtr.setAdapter(adapter);
                            } else {
                                adapter.updateItems(cancellationInfoBeanList, false);
                            }
                        } else {
                            // An empty first page is shown as the empty state with a toast.
                            ToastUtils.showToast(StringUtils.getResString
                                    (R.string.no_data));
                            setEmptyState(stateEmpty);
                        }
                    } else if(result.isWarn()){
                        //重新登录
                        if ("mustlogin".equalsIgnoreCase(result.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        // Any other non-ok result is shown as the no-network state.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast
                                (StringUtils.getResString(R.string.net_error));
                    }
                }
                break;

            case 1181:
                LogUtils.d("pageNum执行了");
                if (result != null) {
                    if (result.isOk()) {
                        setEmptyState(stateHidden);
                        List<CancellationBean.DataBean.CancellationInfoListBean> cancellationInfoBeanList = ((CancellationBean) result).getData().getCancellationInfoList();
                        if (cancellationInfoBeanList != null && cancellationInfoBeanList.size() != 0) {
                            if (adapter == null) {
                                adapter = new CancelListAdapter(context, cancellationInfoBeanList, cancelPtr, 20, graphId);
                                cancelPtr.setAdapter(adapter);
                            } else {
                                adapter.updateItems(cancellationInfoBeanList, true);
                            }
                            // Ending the refresh here returns the pull footer to idle after the
                            // rows are added.
                            cancelPtr.onRefreshComplete();
                        } else {
                            ToastUtils.showToast
                                    (StringUtils.getResString(R.string.no_more_data));
                            // The empty page is rolled back so the next pull asks for the same
                            // number again: pageNum 3 drops to 2 and the next pull raises it to 3;
                            // at 1 it stays 1.
                            pageNum = (pageNum - 1 >= 1) ? pageNum - 1 : 1;
                            cancelPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        }
                    } else if(result.isWarn()) {
                        // On a paged request the "无数据" warning switches to the empty state and
                        // shows the server message as a toast.
                        if ("无数据".equalsIgnoreCase(result.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(result.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(result.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    }else {
                        // Other failures show the no-network state, as on the first load.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast
                                (StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int what, VolleyError error) {
        hideLoading();
        // Both codes fall back to the no-network state; only the paged request also ends the pull
        // refresh, with cancelPtr checked for null first.
        switch (what) {
            case 1180:
                setEmptyState(stateNoNetwork);
                break;
            case 1181:
                setEmptyState(stateNoNetwork);
                if(cancelPtr!=null){
                    cancelPtr.onRefreshComplete();
                }
                break;
        }

    }
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        }
    };
    /**
     * Drives paging: the label text follows the pull state, and reaching REFRESHING sends the next
     * page request.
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
                    // Pre-increment: right after the first load pageNum is 1, so the first pull
                    // passes 2; buildParams refills requestParams and applyParams sends it under
                    // code 1181.
                    applyParams(buildParams(graphId, ++pageNum, 20));

                    break;
                default:
                    break;
            }
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, matching the setTag(this) calls in loadData
        // and applyParams.
        RequestManager.cancel(this);
    }


}

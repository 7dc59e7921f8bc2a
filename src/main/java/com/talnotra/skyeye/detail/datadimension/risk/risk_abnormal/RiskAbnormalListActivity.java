/*
 * Shows a paged list of risk-detail entries for one risk item, along with a row linking to the
 * related company. refresh fetches the first page under result code 1176. Pulling up from the end
 * of the list fires the pull-event listener, which raises pageNum and fetches the next page under
 * code 1177. onSuccess and onError branch on these codes to fill or extend the adapter, switch
 * between the empty, no-network and hidden states, and roll pageNum back when a page fails. Every
 * request is tagged with pageTag so that onDestroy can cancel whatever is still in flight.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_abnormal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.RiskAbnormalListBean;
import com.talnotra.skyeye.detail.datadimension.risk.BaseRiskItemDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 经营异常的全部详情
 */

public class RiskAbnormalListActivity extends BaseRiskItemDetailActivity implements
        RequestManager.RequestCallback {

    /**
     * The same string is the analytics page name and the request tag, so the cancel in onDestroy
     * matches every request this screen sends.
     */
    private final String pageTag = RiskAbnormalListActivity.class.getSimpleName();

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.disk_all_ptr)
    PullToRefreshListView diskAllPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    @Bind(R.id.correlation_company_ll)
    LinearLayout correlationCompanyLl;
    @Bind(R.id.company_name_tv)
    TextView companyNameTv;
    @Bind(R.id.top_view)
    View topView;

    /**
     * Last page requested by load-more. It is incremented before each request and rolled back,
     * never below 1, when a page comes back empty or the request fails.
     */
    private int pageNum = 1;
    private RiskAbnormalListAdapter adapter;
    /**
     * Company name and id are filled only from a first-page response, and are used when the name
     * row is tapped.
     */
    private String companyName;
    private long companyId;
    /**
     * A single map is reused by buildParams, which clears and refills it on each call.
     */
    private Map<String, String> queryParams;

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause under the same pageTag.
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
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_risk_list;
    }

    @Override
    protected void loadData() {
        // Loading always restarts from the first page.
        refresh();
    }

    @Override
    protected void initData() {
        // 设置空view和无网view
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // Only pulling from the end is enabled, so the pull gesture is used solely to load more.
        diskAllPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        diskAllPtr.setOnRefreshListener(refreshListener);
        // The pull-event listener drives paging, not refreshListener: its REFRESHING state sends
        // the next page request.
        diskAllPtr.setOnPullEventListener(pullEventListener);

        topView.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.abnormal_title));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getRequestUrl() {
        return "https://api.example/services/v3/risk/riskDetail";
    }

    @OnClick({R.id.app_title_back, R.id.app_title_logo, R.id.no_network, R.id.company_name_tv})
    public void onClick(View view) {
        // One handler serves the four click targets wired by the view binder. Retry reloads from
        // page 1, back closes the screen, the company name opens its firm detail, and the logo
        // goes to the main screen.
        switch (view.getId()) {
            case R.id.no_network:
                refresh();
                break;
            case R.id.app_title_back:
                finish();
                break;
            case R.id.company_name_tv:
                // The name view is disabled when the response carried no company id, so a tap here
                // uses the values from the last first-page response.
                startFirmDetail(companyName, companyId);
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            default:
                break;
        }

    }

    @Override
    protected void refresh() {
        showLoading();
        // Reset so that the next load-more asks for page 2.
        pageNum = 1;
        // The first page is always page 1 of 20 under result code 1176. Load-more uses 1177, and
        // onSuccess and onError dispatch on these two codes.
        RequestManager.getRequest(getRequestUrl(), buildParams(1, 20), RiskAbnormalListBean.class,
                1176, RiskAbnormalListActivity.this, false).setTag(pageTag);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Sends an already built parameter map as a load-more request, whose answer arrives under
        // code 1177.
        RequestManager.getRequest(getRequestUrl(), params, RiskAbnormalListBean.class,
                1177, RiskAbnormalListActivity.this, false).setTag(
                pageTag);
    }

    /**
     * 上拉刷新
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase
            .OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        }
    };

    /**
     * 更新PullToRefreshListView可见状态的监听器
     */
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView,
                                PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            // PULL_TO_REFRESH and RELEASE_TO_REFRESH only swap the labels to load-more wording.
            // REFRESHING sets its label and also sends the request.
            switch (state) {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(
                            StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH://松开刷新
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(
                            StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING://正在刷新
                    enabled = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(
                            StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // Pre-increment: with pageNum 2, the request asks for page 3, and pageNum
                    // stays 3 until an empty page or a failure rolls it back.
                    applyParams(buildParams(++pageNum, 20));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds the id, pageNum and pageSize values as decimal strings. The same map instance comes
     * back on every call, so a second call overwrites what an earlier caller was handed.
     */
    protected Map<String, String> buildParams(int pageNum, int count) {
        if (queryParams == null) {
            queryParams = new HashMap<>();
        } else {
            queryParams.clear();
        }
        queryParams.put("id", riskListItemId + "");
        queryParams.put("pageNum", pageNum + "");
        queryParams.put("pageSize", count + "");
        return queryParams;
    }

    @Override
    public void onSuccess(int resultCode, RBResponse rbResponse) {
        // Loading is hidden for every result before branching.
        hideLoading();
        switch (resultCode) {
            case 1176:
                if (rbResponse != null) {
                    RiskAbnormalListBean bean = (RiskAbnormalListBean) rbResponse;
                    // Anything short of an ok response with a positive count and a non-empty list
                    // ends the first-page handling in this block.
                    if (!bean.isOk() || bean.getData() == null || bean.getData().getCount() <= 0 ||
                            bean.getData().getDataList() == null || bean.getData().getDataList()
                            .size() <= 0) {
                        // An ok but empty response hides the company row and shows the empty
                        // state. A warn response reacts only to the two messages checked below,
                        // and any other warn message changes nothing. A response that is neither
                        // ok nor warn shows the no-network state with an error toast.
                        if (bean.isOk()) {
                            correlationCompanyLl.setVisibility(View.GONE);
                            setEmptyState(stateEmpty);
                        } else if (rbResponse.isWarn()) {
                            // mustlogin sends the user to login and closes this screen.
                            if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                                goToLogin();
                                RiskAbnormalListActivity.this.finish();
                            } else if ("账号登录异常,请重新登录".equals(rbResponse.getMessage())) {
                                // The re-login dialog is shown only when context is an Activity,
                                // since it needs one for the cast.
                                if (context != null && context instanceof Activity) {
                                    DialogUtils.showReLoginDialog((Activity) context,
                                            rbResponse.getMessage(), false);
                                }
                            }
                        } else {
                            setEmptyState(stateNoNetwork);
                            ToastUtils.showExceptionToast(StringUtils.getResString(R
                                    .string.net_error));
                        }
                        return;
                    }
                    // stateHidden is set when there is data. In this class stateEmpty is used for
                    // empty and stateNoNetwork for network failure.
                    setEmptyState(stateHidden);
                    RiskAbnormalListBean.DataBean data = bean.getData();
                    companyName = data.getCompanyName();
                    companyId = data.getCompanyId();
                    // Company row rules: no name hides the row. A name with id 0 shows the name in
                    // color A13 and disables it, so no firm-detail tap is possible. A name with a
                    // non-zero id shows the row and leaves the name clickable.
                    if (companyId == 0 || StringUtils.isEmptyOrNull(companyName)) {
                        if (StringUtils.isEmptyOrNull(companyName)) {
                            correlationCompanyLl.setVisibility(View.GONE);
                        } else {

                            companyNameTv.setText(companyName);
                            companyNameTv.setTextColor(UiUtils.getColor(R.color.A13));
                            companyNameTv.setEnabled(false);

                        }
                    } else {
                        correlationCompanyLl.setVisibility(View.VISIBLE);
                        companyNameTv.setText(companyName);
                    }
                    List<RiskAbnormalListBean.DataBean.DataListBean> dataList = data.getDataList();
                    // The first response creates the adapter with page size 20. Later first-page
                    // responses call updateData with false, while the load-more path below passes
                    // true.
                    if (adapter == null) {
                        adapter = new RiskAbnormalListAdapter(context, dataList,
                                diskAllPtr, 20, 0);
                        diskAllPtr.setAdapter(adapter);
                    } else {
                        adapter.updateData(dataList, false);
                    }

                }
                break;
            case 1177:
                LogUtils.log("pageNum执行了");
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        setEmptyState(stateHidden);
                        RiskAbnormalListBean.DataBean data = ((RiskAbnormalListBean)
                                rbResponse).getData();
                        // Null data means there are no more pages. The code shows a toast, rolls
                        // pageNum back so the same page is asked for next time, and stops the pull
                        // state. With pageNum 4 the rollback gives 3; with 1 it stays at 1.
                        if (data == null) {
                            ToastUtils.showToast(StringUtils.getResString(R.string
                                    .no_more_data));
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            diskAllPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            return;
                        }
                        int count = 0;
                        if (data.getDataList() != null) {
                            count = data.getDataList().size();
                        }
                        // An empty page list gets the same toast, rollback and stop as null data.
                        if (count == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string
                                    .no_more_data));
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            diskAllPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            return;
                        }
                        // If no adapter exists yet, this page creates it with the same arguments
                        // the first-page path uses.
                        if (adapter == null) {
                            adapter = new RiskAbnormalListAdapter(context,
                                    data.getDataList(), diskAllPtr, 20, 0);
                            diskAllPtr.setAdapter(adapter);
                        } else {
                            adapter.updateData(data.getDataList(), true);
                        }
                        // onRefreshComplete ends the pull state on every path of this branch, so
                        // the list does not stay in its refreshing state.
                        diskAllPtr.onRefreshComplete();
                    } else if (rbResponse.isWarn()) {
                        // On a warn, the page is rolled back first, and the message then decides
                        // between the empty state, a login redirect, or nothing further.
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        diskAllPtr.onRefreshComplete();
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(rbResponse.getMessage());
                            return;
                        }
                        if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            goToLogin();
                            RiskAbnormalListActivity.this.finish();
                        }
                    } else {
                        // A response that is neither ok nor warn rolls back the page and shows the
                        // no-network state with an error toast.
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        diskAllPtr.onRefreshComplete();
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R
                                .string.net_error));
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int resultCode, VolleyError error) {
        hideLoading();
        switch (resultCode) {
            case 1176:
                // A failed first page only shows the no-network state. pageNum is untouched
                // because refresh already set it to 1.
                setEmptyState(stateNoNetwork);
                break;
            case 1177:
                setEmptyState(stateNoNetwork);
                // A failed next page is rolled back, never below 1, so the next pull asks for it
                // again. The null check skips ending the pull state when the list reference is
                // gone.
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                if (diskAllPtr != null) {
                    diskAllPtr.onRefreshComplete();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request still tagged with pageTag once the screen is destroyed.
        RequestManager.cancel(pageTag);
    }

}

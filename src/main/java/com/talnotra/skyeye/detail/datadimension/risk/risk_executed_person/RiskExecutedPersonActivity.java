/*
 * Shows a paged list of executed-person records for the risk item riskListItemId, plus an optional
 * related-company row. refresh asks for page 1 under request ID 1176, and pulling up at the list's
 * end asks for the next page under ID 1177. Both requests go to getRequestUrl with a map that
 * buildParams refills. onSuccess and onError branch on that ID: page 1 sets the company row and
 * the empty state and fills the adapter, while later pages append rows or roll pageNum back. Every
 * request is tagged with pageName, and onDestroy cancels requests by that tag.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_executed_person;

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
import com.talnotra.skyeye.bean.RiskExecutedPersonListBean;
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
 * 被执行人的页面
 */

public class RiskExecutedPersonActivity extends BaseRiskItemDetailActivity implements RequestManager.RequestCallback {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    @Bind(R.id.disk_all_ptr)
    PullToRefreshListView diskAllPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;

    @Bind(R.id.top_view)
    View topView;

    @Bind(R.id.company_name_tv)
    TextView companyNameTv;
    @Bind(R.id.correlation_company_ll)
    LinearLayout correlationCompanyLl;

    /** 相关公司名称 **/
    private String companyName;

    /** 相关公司Id **/
    private long companyId;

    /**
     * Serves both as the analytics page name and as the tag on every request, which lets onDestroy
     * cancel them all together.
     */
    private final String pageName = RiskExecutedPersonActivity.class.getSimpleName();

    /** Page number of the last requested page, starting at 1 **/
    private int pageNum = 1;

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
        // The first load goes through the same path as the retry button, so pageNum is reset to 1
        // there too.
        refresh();
    }


    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here is paired with onPageEnd in onPause, using the same pageName.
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // Only a pull at the end of the list starts a refresh, which is what loads the next page.
        diskAllPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        diskAllPtr.setOnRefreshListener(refreshListener);
        diskAllPtr.setOnPullEventListener(pullEventListener);
        topView.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getString(R.string.executed_person_title));

    }

    /**
     * Both callbacks are empty. The next page is requested from pullEventListener when its state
     * becomes REFRESHING.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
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
            switch (state) {//显示pull状态
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getText(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getText(R.string.release_to_load));
                    break;
                case REFRESHING:
                    enabled = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getText(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // The pre-increment moves pageNum to the page being requested. For example,
                    // pageNum 1 becomes 2 and page 2 of size 20 is requested. If that page fails
                    // or comes back empty, the 1177 handlers step pageNum back to 1.
                    applyParams(buildParams(++pageNum, 20));
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected String getRequestUrl() {
        return "https://api.riskdata.example/services/v3/risk/riskDetail";
    }


    @OnClick({R.id.no_network, R.id.company_name_tv, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_back://返回按钮
                finish();
                break;
            case R.id.app_title_logo://返回首页
                goToMain();
                break;
            case R.id.no_network://没有网络时，请求数据
                // The no-network image works as a retry and starts again from page 1.
                refresh();
                break;
            case R.id.company_name_tv:
                // companyName and companyId come from the last page-1 response. Before one arrives
                // they are null and 0.
                startFirmDetail(companyName,companyId);
                break;
        }
    }

    /**
     * A single map is shared by every request. Each buildParams call clears and refills it, so any
     * map returned earlier changes as well.
     */
    private Map<String,String> params;
    @Override
    protected void refresh() {
        // Always asks for page 1 with request ID 1176, and pageNum is reset to 1. Later pages
        // use ID 1177 through applyParams, and onSuccess tells the two apart by that ID.
        pageNum = 1;
        // hideLoading in onSuccess or onError closes this indicator.
        showLoading();
        RequestManager.getRequest(getRequestUrl(),
                buildParams(1,20), RiskExecutedPersonListBean.class,
                1176, this, false).setTag(pageName);
    }

    @Override
    protected void applyParams(Map<String, String> tmpParams) {
        RequestManager.getRequest(getRequestUrl(), tmpParams, RiskExecutedPersonListBean.class,
                1177, this, false)
                .setTag(pageName);
    }

    /**
     * For example, buildParams(3, 20) yields id = riskListItemId, pageNum = "3" and pageSize =
     * "20". Values are turned into strings by concatenating them with an empty string.
     */
    protected Map<String, String> buildParams(int currentPage, int pageSize) {
        if (params == null) {
            params = new HashMap<String, String>();
        } else {
            params.clear();
        }
        params.put("id", riskListItemId + "");
        params.put("pageNum", currentPage + "");
        params.put("pageSize", pageSize + "");
        return params;
    }


    /**
     * Created on the first response that has rows, with page size 20 and company id 0. After that,
     * responses update it in place.
     */
    private RiskExecutedPersonAdapter adapter;

    @Override
    public void onSuccess(int requestID, RBResponse rbResponse) {
        // Runs for every response, including a null one. A null response then changes nothing
        // else.
        hideLoading();
        switch (requestID) {
            case 1176:
                if (rbResponse != null) {
                    RiskExecutedPersonListBean bean = (RiskExecutedPersonListBean) rbResponse;
                    // Rows are shown only when the response is ok and both the count and the list
                    // are non-empty. An ok response missing either one falls through to
                    // stateEmpty.
                    if (bean.isOk() && bean.getData() != null && bean.getData().getCount() > 0 && bean.getData().getDataList() != null && bean.getData().getDataList().size() > 0) {
                        setEmptyState(stateHidden);
                        RiskExecutedPersonListBean.DataBean data = bean.getData();
                        companyName = data.getCompanyName();
                        companyId = data.getCompanyId();
                        // There are three cases. A non-zero id with a name shows a clickable name.
                        // An empty name hides the whole row. A name with id 0 is shown in color
                        // A13 and disabled, so clicking it does not open the firm detail.
                        if (companyId != 0 && !StringUtils.isEmpty(companyName)) {
                            correlationCompanyLl.setVisibility(View.VISIBLE);
                            companyNameTv.setText(companyName);
                        } else if (StringUtils.isEmpty(companyName)) {
                            correlationCompanyLl.setVisibility(View.GONE);
                        } else {
                            companyNameTv.setText(companyName);
                            companyNameTv.setTextColor(UiUtils.getColor(R.color.A13));
                            companyNameTv.setEnabled(false);
                        }
                        List<RiskExecutedPersonListBean.DataBean.DataListBean> dataList = data.getDataList();
                        if (adapter == null) {
                            adapter = new RiskExecutedPersonAdapter(context, dataList, diskAllPtr, 20, 0L);
                            diskAllPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(dataList, false);
                        }
                    } else if (bean.isOk()) {
                        correlationCompanyLl.setVisibility(View.GONE);
                        setEmptyState(stateEmpty);
                    } else if (rbResponse.isWarn()) {
                        if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            goToLogin();
                            finish();
                        } else if ("账号登录异常,请重新登录".equals(rbResponse.getMessage())) {
                            // The dialog needs an Activity, so it is skipped when context is null
                            // or is some other kind of Context.
                            if (context != null && context instanceof Activity) {
                                DialogUtils.showReLoginDialog((Activity) context, rbResponse.getMessage(), false);
                            }
                        }
                    } else {//其他错误
                        // Any other failed response is shown as no network, together with an error
                        // toast.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getString(R.string.net_error));
                    }
                }

                break;

            case 1177:
                LogUtils.print("pageNum执行了");
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        setEmptyState(stateHidden);
                        RiskExecutedPersonListBean bean = (RiskExecutedPersonListBean) rbResponse;
                        RiskExecutedPersonListBean.DataBean data = bean.getData();
                        if (data == null) {//没有加载到更多数据
                            // The page number goes back by one but never below 1. For example, a
                            // requested page 3 with no data sets pageNum to 2, so the next pull
                            // asks for page 3 again.
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            ToastUtils.showToast(StringUtils.getString(R.string.no_more_data));
                            diskAllPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            // This break leaves the whole switch, which skips the adapter update
                            // below.
                            break;
                        }
                        int size = data.getDataList() != null ? data.getDataList().size() : 0;
                        if (size == 0) {//没有加载到更多数据
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            ToastUtils.showToast(StringUtils.getString(R.string.no_more_data));
                            diskAllPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            break;
                        }
                        // The adapter is still null when page 1 returned no rows, so the first
                        // later page creates it.
                        if (adapter == null) {
                            adapter = new RiskExecutedPersonAdapter(context, data.getDataList(), diskAllPtr, 20,
                                    0L);
                            diskAllPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(data.getDataList(), true);
                        }
                        diskAllPtr.onRefreshComplete();
                    } else if (rbResponse.isWarn()) {
                        // A warning also ends the pull and rolls back the page. Warnings other
                        // than the no-data message and "mustlogin" show nothing.
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        diskAllPtr.onRefreshComplete();
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(rbResponse.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            goToLogin();
                            finish();

                        }

                    } else {//其他错误
                        // Both the page rollback and the end of the pull happen here, so the list
                        // is ready for another pull-up.
                        setEmptyState(stateNoNetwork);
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        diskAllPtr.onRefreshComplete();
                        ToastUtils.showExceptionToast(StringUtils.getString(R.string.net_error));
                    }
                }

                break;
        }


    }

    @Override
    public void onError(int requestID, VolleyError volleyError) {
        hideLoading();
        switch (requestID) {
            case 1176:
                // A network failure on page 1 changes only the empty state, and pageNum stays at
                // 1.
                setEmptyState(stateNoNetwork);
                break;

            case 1177:
                setEmptyState(stateNoNetwork);
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                // This guard protects the call in case the list field has already been cleared
                // when the error arrives.
                if (diskAllPtr != null) {
                    diskAllPtr.onRefreshComplete();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both refresh and applyParams tag their requests with pageName, so this one call cancels
        // page-1 and next-page requests alike.
        RequestManager.cancel(pageName);
    }
}

/*
 * Shows a paged list of illegal-activity risk records for one risk item, together with an optional
 * row naming the related company. refresh fetches page 1 under request code 1176. Pulling up at
 * the bottom of the list moves the pull view into REFRESHING, and pullEventListener then
 * increments pageNum and fetches the next page under code 1177. onSuccess and onError branch on
 * these codes: a first page sets the company row and replaces the list items, while a later page
 * appends to them. pageNum is shared state that is rolled back when a later page comes back empty
 * or fails, and every request is tagged with logTag so onDestroy can cancel them together.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_illlegal;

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
import com.talnotra.skyeye.bean.RiskIllegalListBean;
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
 * Receives its own network results as the RequestCallback, so each response is routed by the
 * request code it was issued with.
 */
public class RiskIllLegalActivity extends BaseRiskItemDetailActivity implements RequestManager.RequestCallback {
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.company_name_tv)
    TextView companyNameTv;
    @Bind(R.id.correlation_company_ll)
    LinearLayout correlationCompanyLl;
    @Bind(R.id.disk_all_ptr)
    PullToRefreshListView diskAllPtr;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    /**
     * One map is reused for every request: buildParams clears it and refills it rather than
     * allocating a new one.
     */
    private Map<String, String> requestParams;
    private RiskIllLegalListAdapter listAdapter;
    private final String logTag = RiskIllLegalActivity.class.getSimpleName();
    /**
     * Page number of the most recent request. refresh resets it to 1, a pull-up pre-increments it,
     * and an empty or failed later page decrements it, never going below 1.
     */
    private int pageNum = 1;

    private String companyName;
    private long companyId;

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking uses logTag as the page name, and onPause closes it with the
        // matching onPageEnd.
        MobclickAgent.onPageStart(logTag);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(logTag);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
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
        // Every data load starts from the first page, so it goes through the same path as the
        // retry button.
        refresh();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);

        // Only pulling from the bottom is enabled, which makes the pull view load more data rather
        // than reload.
        diskAllPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Both callbacks of this listener are empty; the actual page request is sent from
        // pullEventListener when the state reaches REFRESHING.
        diskAllPtr.setOnRefreshListener(refreshListener);
        diskAllPtr.setOnPullEventListener(pullEventListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.illlegal_title));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getRequestUrl() {
        // The first page and later pages use the same endpoint and differ only in the pageNum
        // parameter.
        return "https://api2.service.example/services/v3/risk/riskDetail";
    }

    @OnClick({R.id.no_network, R.id.company_name_tv, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            // The no-network image also acts as a retry button and reloads from page 1.
            case R.id.no_network://重新加载
                refresh();
                break;
            case R.id.app_title_back://返回
                this.finish();
                break;
            case R.id.company_name_tv://关联关系
                // companyName and companyId come from the last successful first-page response;
                // until then they are null and 0.
                startFirmDetail(companyName, companyId);
                break;
            case R.id.app_title_logo://logo跳转首页
                goToMain();
                break;
            default:
                break;
        }
    }

    @Override
    protected void refresh() {
        showLoading();
        // Resetting the counter here means the next pull-up asks for page 2 again, even after
        // earlier paging.
        pageNum = 1;
        // Code 1176 marks a first-page load for onSuccess and onError. The page size of 20 matches
        // the 20 passed to the adapter.
        RequestManager.getRequest(getRequestUrl(),
                buildParams(1, 20),
                RiskIllegalListBean.class,
                1176,
                this, false)
                .setTag(logTag);

    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Code 1177 marks a later-page load; its params come from buildParams(++pageNum, 20) in
        // pullEventListener.
        RequestManager.getRequest(getRequestUrl(),
                params,
                RiskIllegalListBean.class,
                1177,
                this, false)
                .setTag(logTag);
    }


    /**
     * For example, riskListItemId 42 with pageNum 3 and pageSize 20 produces id="42", pageNum="3"
     * and pageSize="20", all sent as strings.
     */
    protected Map<String, String> buildParams(int pageNum, int pageSize) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        requestParams.put("id", riskListItemId + "");
        requestParams.put("pageNum", pageNum + "");
        requestParams.put("pageSize", pageSize + "");
        return requestParams;
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        hideLoading();
        switch (requestCode) {
            case 1176:
                if (null != response) {
                    RiskIllegalListBean bean = (RiskIllegalListBean) response;
                    // The list is shown only when the response is ok, count is positive and the
                    // list is non-empty. An ok response failing any of these hides the company row
                    // and sets stateEmpty.
                    if (bean.isOk() && bean.getData() != null &&
                            bean.getData().getCount() > 0 &&
                            bean.getData().getDataList() != null &&
                            bean.getData().getDataList().size() > 0) {

                        // Clears any empty or no-network overlay before the list is shown.
                        setEmptyState(stateHidden);
                        RiskIllegalListBean.DataBean data = bean.getData();
                        companyName = data.getCompanyName();
                        companyId = data.getCompanyId();

                        //展示设置关联的公司名称
                        if (companyId != 0 && !StringUtils.isEmptyOrNull(companyName)) {
                            correlationCompanyLl.setVisibility(View.VISIBLE);
                            companyNameTv.setText(companyName);
                        } else {
                            if (StringUtils.isEmptyOrNull(companyName)) {
                                //不展示此条
                                correlationCompanyLl.setVisibility(View.GONE);
                            } else {
                                //展示 灰色 不可点击
                                companyNameTv.setText(companyName);
                                companyNameTv.setTextColor(UiUtils.getColor(R.color.A13));
                                companyNameTv.setEnabled(false);
                            }
                        }

                        List<RiskIllegalListBean.DataBean.DataListBean> list = data.getDataList();
                        // The adapter is created on the first successful load. A later refresh
                        // replaces its items (flag false), while the paging branch appends with
                        // flag true.
                        if (null == listAdapter) {
                            listAdapter = new RiskIllLegalListAdapter(
                                    context,
                                    list,
                                    diskAllPtr, 20,
                                    0);
                            diskAllPtr.setAdapter(listAdapter);
                        } else {
                            listAdapter.updateItems(list, false);
                        }
                    } else if (bean.isOk()) {
                        //隐藏关联的公司名称
                        correlationCompanyLl.setVisibility(View.GONE);
                        //网络请求成功，加载结果为空
                        setEmptyState(stateEmpty);
                    } else if (response.isWarn()) {

                        // A mustlogin warning sends the user to login and closes this screen. The
                        // account-error message instead shows a re-login dialog, but only when
                        // context is an Activity.
                        if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            goToLogin();
                            finish();
                        } else if ("账号登录异常,请重新登录".equals(response.getMessage())) {
                            if (context != null && context instanceof Activity) {
                                DialogUtils.showReLoginDialog((Activity) context, response.getMessage(), false);
                            }
                        }
                    } else {
                        // A response that is neither ok nor a warning is treated as a network
                        // failure.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }

                break;
            case 1177:

                LogUtils.log("pageNum执行了");
                if (null != response) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        RiskIllegalListBean.DataBean data = ((RiskIllegalListBean) response).getData();

                        if (data != null) {

                            int size = 0;
                            if (data.getDataList() != null) {
                                size = data.getDataList().size();
                            }

                            // An ok page with no items means the end of the list. For example, a
                            // pull from page 2 requests page 3; if it is empty, pageNum drops back
                            // to 2, so the next pull asks for page 3 again.
                            if (size != 0) {
                                if (null == listAdapter) {
                                    listAdapter = new RiskIllLegalListAdapter(
                                            context,
                                            data.getDataList(),
                                            diskAllPtr, 20,
                                            0);
                                    diskAllPtr.setAdapter(listAdapter);
                                } else {
                                    listAdapter.updateItems(data.getDataList(), true);
                                }
                                // Ending the pull indicator here lets the user pull again; without
                                // it the list would stay in its refreshing state.
                                diskAllPtr.onRefreshComplete();

                            } else {
                                //没有更多数据
                                ToastUtils.showToastRes(R.string.no_more_data);

                                pageNum--;
                                if (pageNum < 1) {
                                    pageNum = 1;
                                }
                                diskAllPtr.onRefreshComplete();
                                LogUtils.e("pageNum请求后：" + pageNum);
                            }
                        } else {
                            //没有更多数据
                            ToastUtils.showToastRes(R.string.no_more_data);

                            // Same rollback as the empty-list case, here because the response
                            // carried no data object at all.
                            pageNum -= 1;
                            if (pageNum < 1) {
                                pageNum = 1;
                            }
                            diskAllPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        }
                    } else if (response.isWarn()) {
                        // The page counter is rolled back for every warning, before the message
                        // decides what else happens.
                        rollbackPage();

                        // A "无数据" warning on a later page switches the whole screen to
                        // stateEmpty, not only the footer.
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {

                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            goToLogin();
                            finish();

                        }
                    } else {
                        // A failed later page undoes its increment so a retry asks for the same
                        // page.
                        rollbackPage();
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;

            default:
                break;
        }
    }


    /**
     * For example, pageNum 1 becomes 0 and is clamped back to 1. The null check keeps this usable
     * even if the view binding is not in place.
     */
    private void rollbackPage() {
        pageNum--;
        if (pageNum < 1) {
            pageNum = 1;
        }
        if (null != diskAllPtr) {
            diskAllPtr.onRefreshComplete();
        }
    }

    /**
     * Both request codes fall back to stateNoNetwork. The paging request also ends the pull
     * indicator so the list can be pulled again.
     */
    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        switch (requestCode) {
            case 1176:
                // A first-page failure leaves pageNum alone, since refresh has already set it to
                // 1.
                setEmptyState(stateNoNetwork);
                break;
            case 1177:
                setEmptyState(stateNoNetwork);
                // The paging request also rolls back its page number and ends the pull indicator
                // so the list can be pulled again.
                rollbackPage();
                break;
            default:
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

    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            // The label stays empty for RESET and OVERSCROLLING, which only break out and never
            // apply it.
            String label = "";
            switch (state) {
                case RESET:
                    // 重置，初始化
                    break;
                case PULL_TO_REFRESH:
                    label = StringUtils.getAppString(R.string.pull_up_load_more);
                    refreshView.getLoadingLayoutProxy().setPullLabel(label);
                    break;
                case RELEASE_TO_REFRESH:
                    label = StringUtils.getAppString(R.string.release_to_load);
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(label);
                    break;
                case REFRESHING:
                    enabled = false;
                    label = StringUtils.getAppString(R.string.loading_data);
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(label);
                    //请求数据
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // Pre-increment sends the next page: pageNum 1 becomes 2 and page 2 is
                    // requested. The stored value is the page now in flight, which the failure
                    // paths roll back.
                    applyParams(buildParams(++pageNum, 20));
                    break;
                case OVERSCROLLING:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with logTag, so no response is delivered to this activity
        // after it is destroyed.
        RequestManager.cancel(logTag);
    }
}

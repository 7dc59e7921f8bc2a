/*
 * Shows the paged equity-pledge records of one risk item in a pull-up list and opens a detail
 * screen for a tapped record. loadData and the no-network image call refresh, which resets pageNum
 * to 1 and sends request code 1176. Pulling up from the list end reaches the REFRESHING pull
 * event, which increments pageNum and sends request code 1177 to the same URL. onSuccess and
 * onError branch on that code: 1176 fills or creates the adapter and the related-company row, and
 * 1177 adds a page or steps pageNum back. Both request kinds carry pageName as their tag, and
 * onDestroy cancels that tag.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_equity_pledge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.talnotra.skyeye.bean.EquityPledgeBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.RiskEquityPledgeListBean;
import com.talnotra.skyeye.detail.datadimension.equitypledge.EquityPledgeDetailActivity;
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

public class RiskEquityPledgeActivity extends BaseRiskItemDetailActivity implements RequestManager.RequestCallback {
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
    /**
     * buildParams clears and refills this single map, so every request receives the same map
     * object.
     */
    private Map<String, String> queryParams;
    /**
     * companyName and companyId come from the latest successful page-1 reply and are used when the
     * company name is tapped.
     */
    private String companyName;
    private long companyId;
    private RiskEquityPledgeListAdapter listAdapter;
    /**
     * Serves both as the request tag for cancelling in onDestroy and as the analytics page name.
     */
    private final String pageName = RiskEquityPledgeActivity.class.getSimpleName();
    /**
     * Page last requested by load-more. It is incremented before each pull-up request and stepped
     * back when that page comes back empty or fails.
     */
    private int pageNum = 1;

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_risk_list;
    }

    @Override
    protected void loadData() {
        refresh();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // Only a pull up at the end of the list is allowed. There is no pull-down refresh; a
        // reload comes only from refresh, for example through the no-network image.
        diskAllPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Both refreshListener methods are empty. The load-more request is sent from
        // pullEventListener at REFRESHING instead.
        diskAllPtr.setOnRefreshListener(refreshListener);
        diskAllPtr.setOnPullEventListener(pullEventListener);
        diskAllPtr.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initViews() {
        appTitleName.setText(StringUtils.getResString(R.string.equitypledge_title));
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected String getRequestUrl() {
        // Refresh and load-more hit this one URL and differ only in pageNum and request code.
        return "https://api.example/services/v3/risk/riskDetail";
    }

    /**
     * company_name_tv reaches this method only while it is enabled. The page-1 reply disables it
     * when companyId is 0.
     */
    @OnClick({R.id.no_network, R.id.company_name_tv, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
                refresh();
                break;
            case R.id.app_title_back:
                finish();
                break;
            case R.id.company_name_tv:
                startFirmDetail(companyName, companyId);
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
        }
    }

    /**
     * 刷新
     */
    @Override
    protected void refresh() {
        // Both onSuccess and onError hide this indicator first.
        this.showLoading();
        // Reset so the next pull-up asks for page 2. For example, after a refresh pageNum is 1,
        // and the first pull makes it 2.
        pageNum = 1;
        // Code 1176 marks a page-1 load in onSuccess and onError. The page size 20 matches
        // load-more and the adapter's pageSize.
        RequestManager.getRequest(getRequestUrl(), buildParams(1, 20), RiskEquityPledgeListBean.class, 1176, this, false).setTag(pageName);
    }


    /**
     * 上拉加载更多
     */
    @Override
    protected void applyParams(Map<String, String> params) {
        // Code 1177 makes the callbacks treat the reply as an added page. The params come from
        // buildParams with the already incremented pageNum.
        RequestManager.getRequest(getRequestUrl(), params, RiskEquityPledgeListBean.class, 1177, this, false).setTag(pageName);
    }

    /**
     * id comes from riskListItemId, and all three values are sent as decimal strings.
     */
    protected Map<String, String> buildParams(int pageno, int pageSize) {
        if (queryParams == null) {
            queryParams = new HashMap<>();
        } else {
            queryParams.clear();
        }
        queryParams.put("id", riskListItemId + "");
        queryParams.put("pageNum", pageno + "");
        queryParams.put("pageSize", pageSize + "");
        return queryParams;
    }

    @Override
    public void onSuccess(int requestCode, final RBResponse responseObj) {
        this.hideLoading();
        switch (requestCode) {
            case 1176:
                // A null reply changes nothing beyond hiding the loading indicator.
                if (responseObj != null) {
                    RiskEquityPledgeListBean latestBean = (RiskEquityPledgeListBean) responseObj;
                    // Rows are shown only for an ok reply with count > 0 and a non-empty list. An
                    // ok reply that fails any of these shows stateEmpty and hides the company row.
                    if (latestBean.isOk() && latestBean.getData() != null && latestBean.getData().getCount() > 0 && latestBean.getData().getDataList() != null && latestBean.getData().getDataList().size() > 0) {
                        setEmptyState(stateHidden);
                        RiskEquityPledgeListBean.DataBean data = latestBean.getData();
                        companyName = data.getCompanyName();
                        companyId = data.getCompanyId();
                        // Three cases. An empty name hides the row. A name with companyId 0 is
                        // shown in color A13 and disabled, so tapping it opens nothing. A name
                        // with a nonzero id makes the row visible and tappable.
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

                        List<RiskEquityPledgeListBean.DataBean.DataListBean> items = data.getDataList();
                        // The first successful page creates the adapter with page size 20 and coid
                        // 0. Later refreshes call updateItems with false, where load-more passes
                        // true.
                        if (listAdapter == null) {
                            listAdapter = new RiskEquityPledgeListAdapter(context, items, diskAllPtr, 20, 0);
                            diskAllPtr.setAdapter(listAdapter);
                        } else {
                            listAdapter.updateItems(items, false);
                        }
                    } else if (latestBean.isOk()) {
                        correlationCompanyLl.setVisibility(View.GONE);
                        //没数据页面
                        setEmptyState(stateEmpty);
                    } else {
                        // A not-ok warn reply whose message matches neither login text leaves the
                        // screen state unchanged. Only a not-ok reply without warn shows the
                        // no-network state and a toast.
                        if (responseObj.isWarn()) {
                            if ("mustlogin".equalsIgnoreCase(responseObj.getMessage())) {
                                goToLogin();
                                finish();
                            } else if ("账号登录异常,请重新登录".equals(responseObj.getMessage())) {
                                // The re-login dialog needs an Activity, so otherwise the reply is
                                // dropped.
                                if (context == null || !(context instanceof Activity)) {
                                    return;
                                }
                                DialogUtils.showReLoginDialog((Activity) context, responseObj.getMessage(), false);
                            }
                        } else {
                            setEmptyState(stateNoNetwork);
                            ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        }
                    }
                }
                break;

            case 1177:
                LogUtils.print("pageNum执行了");
                if (responseObj != null) {
                    if (responseObj.isOk()) {
                        // Set before the data checks, so an ok reply with no rows leaves
                        // stateHidden in place and only shows a toast.
                        setEmptyState(stateHidden);
                        RiskEquityPledgeListBean latestBean = (RiskEquityPledgeListBean) responseObj;
                        RiskEquityPledgeListBean.DataBean data = latestBean.getData();
                        // Each early return below steps pageNum back one, with a floor of 1, and
                        // ends the footer's refreshing state. For example, pageNum 3 with an empty
                        // page becomes 2, so the next pull asks for page 3 again. pageNum 1 stays
                        // 1.
                        if (data == null) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            diskAllPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            return;
                        }
                        List<RiskEquityPledgeListBean.DataBean.DataListBean> list = data.getDataList();
                        int listSize = list != null ? list.size() : 0;
                        if (listSize == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            diskAllPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            return;
                        }
                        // Covers a load-more reply arriving before any page-1 success has created
                        // the adapter. This page then becomes the adapter's list.
                        if (listAdapter == null) {
                            listAdapter = new RiskEquityPledgeListAdapter(context, data.getDataList(), diskAllPtr, 20, 0);
                            diskAllPtr.setAdapter(listAdapter);
                        } else {
                            listAdapter.updateItems(data.getDataList(), true);
                        }
                        // Ends the footer's loading state after the new rows are handed to the
                        // adapter.
                        diskAllPtr.onRefreshComplete();
                    } else {
                        // A not-ok page is rolled back like an empty one before the warn message
                        // is checked.
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        diskAllPtr.onRefreshComplete();
                        if (responseObj.isWarn()) {
                            // "无数据" from load-more shows the empty state even though earlier pages
                            // may be in the list.
                            if ("无数据".equalsIgnoreCase(responseObj.getMessage())) {
                                setEmptyState(stateEmpty);
                                ToastUtils.showExceptionToast(responseObj.getMessage());
                            } else if ("mustlogin".equalsIgnoreCase(responseObj.getMessage())) {
                                goToLogin();
                                finish();
                            }
                        } else {
                            setEmptyState(stateNoNetwork);
                            ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // Hides the indicator for both codes, even though only refresh shows it.
        this.hideLoading();
        switch (requestCode) {
            case 1176:
                setEmptyState(stateNoNetwork);
                break;

            case 1177:
                setEmptyState(stateNoNetwork);
                // Same rollback as in onSuccess: for example, a failed request for page 2 returns
                // pageNum to 1.
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                if (diskAllPtr != null) {
                    diskAllPtr.onRefreshComplete();
                }
                break;
        }
    }


    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        }
    };

    /**
     * Sets the footer labels for each pull state and starts load-more when the pull reaches
     * REFRESHING.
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
                    enabled = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // The pre-increment means the request asks for the page after the last one
                    // requested. With pageNum 1 it asks for page 2, and 2 stays stored until a
                    // failure or empty reply steps it back.
                    applyParams(buildParams(++pageNum, 20));
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Copies the tapped record into the bean type EquityPledgeDetailActivity takes and starts that
     * screen.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            if (listAdapter != null) {
                // pos 1 or more maps to pos - 1, and pos 0 stays 0. For example, pos 3 reads
                // adapter item 2.
                int position = pos >= 1 ? pos - 1 : pos;
                // Eight fields are copied. Fields of ItemsBean that are not set here keep their
                // defaults.
                EquityPledgeBean.DataBean.ItemsBean itemsBean = new EquityPledgeBean.DataBean.ItemsBean();
                RiskEquityPledgeListBean.DataBean.DataListBean clickItem = (RiskEquityPledgeListBean.DataBean.DataListBean) listAdapter.getItem(position);
                if (clickItem != null) {
                    itemsBean.setStateX(clickItem.getStateX());
                    itemsBean.setRegNumber(clickItem.getRegNumber());
                    itemsBean.setRegDate(clickItem.getRegDate());
                    itemsBean.setPledgor(clickItem.getPledgor());
                    itemsBean.setPledgee(clickItem.getPledgee());
                    itemsBean.setEquityAmount(clickItem.getEquityAmount());
                    itemsBean.setCertifNumberR(clickItem.getCertifNumberR());
                    itemsBean.setCertifNumber(clickItem.getCertifNumber());

                    Intent i = new Intent(context, EquityPledgeDetailActivity.class);
                    // The extra key is read from a string resource, so the detail screen must use
                    // the same resource to read it.
                    i.putExtra(StringUtils.getResString(R.string.equitypledge_intent_detail), itemsBean);
                    startActivity(i);
                }
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Page start and resume are paired with page end and pause in onPause, using the same
        // pageName.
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
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged pageName, which covers both refresh and load-more requests.
        RequestManager.cancel(pageName);
    }
}

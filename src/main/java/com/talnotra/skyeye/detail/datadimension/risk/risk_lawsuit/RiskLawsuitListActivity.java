/*
 * Shows the paged list of lawsuits for one risk item and the company it relates to, loading pages
 * of 20 from a remote endpoint. The first page is fetched with request code 1176 by loadData, the
 * retry image or refresh, and it replaces the list. Pulling up from the end fires the pull-event
 * listener, which increments pageNum and requests the next page with code 1177; those results are
 * appended. pageNum is the shared paging cursor: refresh resets it to 1, and it rolls back by one,
 * never below 1, whenever a next-page request returns no items, warns, fails or errors. Requests
 * are tagged with the class's simple name and cancelled by that tag in onDestroy.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_lawsuit;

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
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.RiskLawsuitListBean;
import com.talnotra.skyeye.detail.datadimension.lawsuit.LawsuitDetailActivity;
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

public class RiskLawsuitListActivity extends BaseRiskItemDetailActivity implements RequestManager.RequestCallback{

    /**
     * Serves both as the analytics page name and as the tag on every request sent from here, so
     * onDestroy can cancel them all at once.
     */
    private final String pageTag = RiskLawsuitListActivity.class.getSimpleName();
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.disk_all_ptr)
    PullToRefreshListView diskAllPtr;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    @Bind(R.id.company_name_tv)
    TextView companyNameTv;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.correlation_company_ll)
    LinearLayout correlationCompanyLl;

    /**
     * Created lazily by the first successful page, whether that page came from a refresh or a
     * next-page request.
     */
    private RiskLawsuitListAdapter adapter;
    /**
     * The company name and id come from the last successful first-page load, and they are what a
     * tap on company_name_tv opens.
     */
    private String companyName;
    private long companyId;
    /**
     * Number of the last page requested. It starts at 1 and is changed only by refresh, the pull
     * event and the rollbacks in onSuccess and onError.
     */
    private int pageNum = 1;

    @Override
    public void onResume() {
        super.onResume();
        // Page start/end and resume/pause calls are paired between onResume and onPause, so each
        // visible period of the screen is bracketed.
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
        refresh();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork,emptyContentIv);
        // Pulling is only allowed from the end, so the pull gesture only ever loads a next page.
        // Reloading page one goes through refresh instead.
        diskAllPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        diskAllPtr.setOnRefreshListener(refreshListener);
        // The pull-event listener, not the refresh listener, is what sends next-page requests once
        // the state reaches REFRESHING.
        diskAllPtr.setOnPullEventListener(pullEventListener);
        diskAllPtr.setOnItemClickListener(itemClickListener);

    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.lawsuit_title));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.example/services/v3/risk/riskDetail";
    }

    @OnClick({R.id.no_network, R.id.app_title_logo, R.id.app_title_back, R.id.company_name_tv})
    public void onClick(View view) {
        // These four ids match the ones wired by the view binder. The retry image reloads page
        // one, and the company name opens the company stored by the last first-page load.
        switch (view.getId()) {
            case R.id.no_network:
                refresh();
                break;
            case R.id.app_title_back:
                finish();
                break;
            case R.id.company_name_tv:
                startFirmDetail(companyName,companyId);
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
        }
    }

    @Override
    protected void refresh() {
        // The cursor is reset before page 1 is requested, so a later pull asks for page 2 even if
        // several pages were loaded before.
        pageNum = 1;
        showLoading();
        // Code 1176 marks a first-page load; onSuccess and onError use it to choose replace
        // handling over append handling.
        RequestManager.getRequest(getRequestUrl(), buildParams(1,20), RiskLawsuitListBean.class, 1176, this, false).setTag(pageTag);
    }

    @Override
    protected void applyParams(Map<String, String> map) {
        // Code 1177 marks a next-page request, and onSuccess appends its results.
        RequestManager.getRequest(getRequestUrl(), map, RiskLawsuitListBean.class,1177,this, false).setTag(pageTag);
    }

    private Map<String, String> params;

    /**
     * One map is kept and cleared on each call, so every call returns the same instance holding
     * only id, pageNum and pageSize. The id comes from the inherited riskListItemId, and all
     * values are sent as strings; for example, page 2 of 20 gives pageNum "2" and pageSize "20".
     */
    protected Map<String, String> buildParams(int pageNum, int pageSize) {
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }

        params.put("id",riskListItemId + "");
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        return params;
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        // Loading is hidden before the switch, so it goes away for both request codes and every
        // outcome.
        hideLoading();
        switch (requestCode) {
            case 1176:
                if (response != null) {
                    RiskLawsuitListBean riskLawsuitListBean = (RiskLawsuitListBean) response;
                    // The list is shown only when the reply is ok, carries data with a positive
                    // count, and has a non-empty list. An ok reply that fails any of these checks
                    // hides the company row and shows the empty state.
                    if (riskLawsuitListBean.isOk() && riskLawsuitListBean.getData() != null && riskLawsuitListBean.getData().getCount() > 0
                            && riskLawsuitListBean.getData().getDataList() != null && riskLawsuitListBean.getData().getDataList().size() > 0) {
                        setEmptyState(stateHidden);
                        RiskLawsuitListBean.DataBean riskLawsuitBean = riskLawsuitListBean.getData();
                        companyName = riskLawsuitBean.getCompanyName();
                        companyId = riskLawsuitBean.getCompanyId();
                        // There are three cases for the related company. A non-zero id with a name
                        // makes the row visible with the name set. A missing name hides the row. A
                        // name with id 0 sets the name greyed out and disables that view, so
                        // tapping it does nothing.
                        if(companyId!=0 && !StringUtils.isEmptyOrNull(companyName)) {  //关联公司实体公司且公司名称不为空显示关联公司布局
                            correlationCompanyLl.setVisibility(View.VISIBLE);
                            companyNameTv.setText(companyName);
                        } else if(StringUtils.isEmptyOrNull(companyName)) { //关联公司不存在隐藏关联公司布局
                            correlationCompanyLl.setVisibility(View.GONE);

                        } else { //关联公司不是实体公司显示关联公司布局不可点击
                            companyNameTv.setText(companyName);
                            companyNameTv.setTextColor(UiUtils.getColor(R.color.A13));
                            companyNameTv.setEnabled(false);
                        }
                        List<RiskLawsuitListBean.DataBean.DataListBean> dataList = riskLawsuitBean.getDataList();
                        // A first-page load replaces the current items (the false flag) rather
                        // than appending to them. The adapter is built here with page size 20 and
                        // company id 0.
                        if (adapter == null) {
                            adapter = new RiskLawsuitListAdapter(context, dataList, diskAllPtr, 20, 0);
                            diskAllPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(dataList, false);
                        }
                    } else if (riskLawsuitListBean.isOk()) {
                        correlationCompanyLl.setVisibility(View.GONE);
                        setEmptyState(stateEmpty);
                    } else if (!response.isWarn()) {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    } else {
                        // For warnings, a login-required message sends the user to login and
                        // closes this screen. One specific message literal instead opens the
                        // re-login dialog, which needs an Activity context. Any other warning
                        // changes nothing on screen.
                        if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            goToLogin();
                            finish();
                        }else if ("账号登录异常,请重新登录".equals(response.getMessage())) {
                            if (context == null || !(context instanceof Activity)) {
                                return;
                            }
                            DialogUtils.showReLoginDialog(((Activity)context), response.getMessage(), false);
                        }
                    }
                }
                break;
            case 1177:
                LogUtils.log("pageNum执行了");
                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        RiskLawsuitListBean.DataBean riskLawsuitBean = ((RiskLawsuitListBean)response).getData();
                        // A missing data block and an empty list both mean the page had no items.
                        // In either case the toast is shown and pageNum goes back by one, so the
                        // next pull asks for the same page again. For example, an empty page 3
                        // leaves pageNum at 2, while 1 stays 1.
                        if (riskLawsuitBean == null) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                            diskAllPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            return;
                        }
                        int size = riskLawsuitBean.getDataList() != null ? riskLawsuitBean.getDataList().size() : 0;
                        if (size == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                            diskAllPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            return;
                        }
                        if (adapter == null) {
                            adapter = new RiskLawsuitListAdapter(context, riskLawsuitBean.getDataList(), diskAllPtr, 20,0);
                            diskAllPtr.setAdapter(adapter);
                        } else {
                            // Next-page items are appended (the true flag) to the items already
                            // listed.
                            adapter.updateItems(riskLawsuitBean.getDataList(), true);
                        }
                        diskAllPtr.onRefreshComplete();
                    } else if (response.isWarn()) {
                        // Warnings also roll back the cursor and end the pull indicator. One
                        // message literal switches to the empty state with a toast, and a
                        // login-required message redirects to login.
                        pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                        diskAllPtr.onRefreshComplete();
                        // A warn reply with this message is shown as stateEmpty rather than as an
                        // error.
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            goToLogin();
                            finish();
                        }
                    } else  {
                        pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                        diskAllPtr.onRefreshComplete();
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // Errors on either code show the no-network state. For next-page errors, the cursor is
        // also rolled back and the pull indicator ended, guarded by a null check on the list view.
        hideLoading();
        switch (requestCode) {
            case 1176:
                setEmptyState(stateNoNetwork);
                break;
            case 1177:
                pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                setEmptyState(stateNoNetwork);
                if(diskAllPtr != null) {
                    diskAllPtr.onRefreshComplete();
                }
                break;
        }
    }
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase
            .OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        }
    };

    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase
            .OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase
                .State state, PullToRefreshBase.Mode direction) {
            // Each pull state sets its own label, and only REFRESHING starts a request.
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
                    // pageNum is incremented before buildParams reads it, so from 1 the request
                    // asks for page 2. onSuccess or onError later roll it back if that page brings
                    // no items or fails.
                    applyParams(buildParams(++pageNum,20));
                    break;
            }
        }
    };
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(adapter != null){
                // List positions are shifted by one against adapter indexes, so position 1 opens
                // item 0. Position 0 also maps to item 0 instead of going negative.
                RiskLawsuitListBean.DataBean.DataListBean dataListBean = (RiskLawsuitListBean.DataBean.DataListBean) adapter.getItem(position>=1 ? position - 1 : position);
                if (dataListBean == null) {
                    return;
                }
                String urlStr = dataListBean.getLawsuitUrl();
                // Rows without a lawsuit URL are ignored. Otherwise the URL is passed to the
                // detail screen under an extra key taken from a string resource.
                if(StringUtils.isEmptyOrNull(urlStr)) {
                    return;
                }
                Intent intent = new Intent(context,LawsuitDetailActivity.class);
                intent.putExtra(StringUtils.getResString(R.string.lawsuit_intent_detail),urlStr);
                startActivity(intent);
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests are cancelled by the tag that refresh and applyParams set on each one.
        RequestManager.cancel(pageTag);
    }
}

/*
 * Shows a company's lawsuit records as a paged pull-up list, with an optional cause-of-case filter
 * panel. loadData posts the first page under id 970, and a pull-up REFRESHING event raises pageNum
 * and posts the next page under id 971. Picking a cause in the panel posts page one again with a
 * casereason value under id 972. onSuccess and onError branch on those ids. All three requests
 * share the queryParams map, so the cause and page written last carry over into the next page
 * request. The result adapter is created on the first non-empty response and updated afterward,
 * while the cause adapter is built once, from the first 970 response that carries causes.
 */
package com.talnotra.skyeye.detail.datadimension.lawsuit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.LawsuitBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.MaxListView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业详情-数据维度-法律诉讼-列表
 */

public class LawsuitListActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback{

    @Bind(R.id.lawsuit_ptr)
    PullToRefreshListView lawsuitPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.tv_law_cause)
    TextView tvLawCause;
    @Bind(R.id.rl_cause_type)
    RelativeLayout rlCauseType;
    @Bind(R.id.lv_law_item)
    MaxListView lvLawItem;
    @Bind(R.id.ll_law_case_type)
    LinearLayout lLawCaseType;
    @Bind(R.id.no_network)
    ImageView noNetwork;

    /**
     * Page name reported by the analytics calls in onResume and onPause; it is also the tag on the
     * cause reload request.
     */
    private final String pageTag = LawsuitListActivity.class.getSimpleName();
    /**
     * Current page, counted from 1. It is raised on each pull-up, and stepped back by one (never
     * below 1) when a page request fails or returns nothing.
     */
    private int pageNum = 1;
    /**
     * One map reused by every request; buildQuery and buildQueryWithCause clear and refill it
     * rather than replacing it.
     */
    private Map<String, Object> queryParams;
    private LawsuitListAdapter lawsuitAdapter;
    private LawsuitTypeAdapter causeTypeAdapter;

    /**
     * Tracks whether the cause panel is open. Only setCauseTypeVisible writes it, and a click on
     * the cause header flips it.
     */
    private boolean causeTypeShown = false;
    private int causeTypeIndex = -1;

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
    protected boolean isImmersiveMode(){
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lawsuit_list;
    }

    @Override
    protected void initEvents() {
        // The first request is sent here, and the pull-up handler later reuses the map this call
        // builds.
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);

        // PullToRefreshListView的加载模式
        lawsuitPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        // 设置ListView上拉刷新的监听，和拉动状态监听
        lawsuitPtr.setOnRefreshListener(refreshListener);
        lawsuitPtr.setOnPullEventListener(pullEventListener);

        // 设置ListView的点击监听
        lawsuitPtr.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.lawsuit_title));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void applyParams(Map<String, String> params) {

    }

    @Override
    protected String getRequestUrl() {
        return "https://api.example/services/v3/t/lawsuitscr";
    }

    @OnClick({R.id.app_title_logo, R.id.app_title_back, R.id.rl_cause_type, R.id.ll_law_case_type, R.id.no_network})
    public void onClick(View view) {
        // Each of the five ids bound in the view binder has a case here.
        switch (view.getId()) {
            case R.id.no_network:
                // Tapping the no-network image retries from page one.
                loadData();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            case R.id.app_title_back:
                finish();
                break;

            // 案由绑定点击事件
            case R.id.rl_cause_type:
                if (causeTypeAdapter != null) {
                    // Redraws the cause rows from the adapter's current state before the panel is
                    // toggled open or shut.
                    causeTypeAdapter.notifyDataSetChanged();
                }
                setCauseTypeVisible(!causeTypeShown);

                // 设置案由列表的点击监听
                lvLawItem.setOnItemClickListener(causeTypeClickListener);
                break;

            // 布局的点击事件
            case R.id.ll_law_case_type:
                // Tapping the panel's own layout closes it.
                setCauseTypeVisible(false);
                break;
        }
    }

    @Override
    protected void loadData() {
        showLoading();
        // A fresh load always restarts at page 1, dropping any pages added by pull-up.
        pageNum = 1;

        // 初始化请求参数
        buildQuery(companyName, 1, 20);

        if (causeTypeAdapter != null) {
            String causeValue = causeTypeAdapter.getSelectedValue();
            buildQueryWithCause(companyName, 1, 20, causeValue);
        }

        // 请求接口
        RequestManager.postJsonRequest(getRequestUrl(), queryParams, LawsuitBean.class, 970, this, false).setTag(this);
    }

    // 分页请求网络数据
    protected void requestPage(Map<String, Object> params) {
        RequestManager.postJsonRequest(getRequestUrl(),
                params, LawsuitBean.class, 971,
                this, false).setTag(this);
    }

    /**
     * 组建查询条件
     *
     * @param name 企业名
     * @param pn   页码
     * @param pageSize 每页条数
     */
    protected Map<String, Object> buildQuery(String name, int pn, int pageSize) {
        // The returned map is always the same object as queryParams, so any earlier reference to
        // it sees the new values.
        if (queryParams == null) {
            queryParams = new HashMap<>();
        } else {
            queryParams.clear();
        }
        queryParams.put("keyWords", name);
        queryParams.put("pn", pn);
        queryParams.put("ps", pageSize);
        return queryParams;
    }

    // 案由添加参数
    protected Map<String, Object> buildQueryWithCause(String name, int pn, int pageSize, String cause) {
        if (queryParams == null) {
            queryParams = new HashMap<>();
        } else {
            queryParams.clear();
        }
        queryParams.put("keyWords", name);
        queryParams.put("pn", pn);
        queryParams.put("ps", pageSize);
        // casereason is the only key this adds over buildQuery; a null cause is still stored under
        // that key, since HashMap accepts null values.
        queryParams.put("casereason", cause);
        return queryParams;
    }

    @Override
    public void onSuccess(int requestId, RBResponse rbResponse) {
        // The loading indicator is hidden for every id before branching, including an id that
        // matches no case.
        hideLoading();
        // Request ids: 970 is the first load, 971 the next page, and 972 the reload after a cause
        // pick. onError branches on the same ids.
        switch (requestId) {
            // 加载数据
            case 970:
                // A null response changes nothing else on screen.
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        // Set before the data checks. An empty result below overrides it with
                        // stateEmpty, the state this class passes whenever there is nothing to
                        // show.
                        setEmptyState(stateHidden);
                        LawsuitBean lawsuit = (LawsuitBean) rbResponse;
                        LawsuitBean.DataBean data = lawsuit.getData();
                        // Returning here also skips the cause panel update further down.
                        if (data == null) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                            return;
                        }
                        // A total of 0 counts as empty even if items came back.
                        int total = data.getTotal();
                        List<LawsuitBean.DataBean.ItemsBean> items = data.getItems();

                        // 请求数据为空
                        if (total == 0 || items == null || items.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                        } else {
                            if (lawsuitAdapter == null) {
                                lawsuitAdapter = new LawsuitListAdapter(context, items, lawsuitPtr, 20, graphId);
                                lawsuitPtr.setAdapter(lawsuitAdapter);
                            } else {
                                // On later first-page loads the existing adapter takes the new
                                // items, passing false where the page branch passes true.
                                lawsuitAdapter.updateItems(items, false);
                            }
                        }

                        // 案由折叠面板是否显示
                        boolean ishide = data.getIshide();
                        // 有案由时显示案由面板
                        if (!ishide && data.getCasereason_lmbx() != null && data.getCasereason_lmbx().size() != 0) {
                            rlCauseType.setVisibility(View.VISIBLE);
                            if (causeTypeAdapter == null) {
                                causeTypeAdapter = new LawsuitTypeAdapter(context, data.getCasereason_lmbx());
                                lvLawItem.setAdapter(causeTypeAdapter);
                            }
                        } else {
                            rlCauseType.setVisibility(View.GONE);
                        }
                    } else if (rbResponse.isWarn()) {
                        // The server message is matched ignoring case, and the activity closes
                        // after onLoginRequired.
                        if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            onLoginRequired();
                            finish();
                        } else {
                            // A warning with an empty message changes nothing on screen.
                            if (!StringUtils.isEmptyOrNull(rbResponse.getMessage())) {
                                ToastUtils.showToast(rbResponse.getMessage());
                                setEmptyState(stateEmpty);
                            }
                        }
                    } else {
                        // Any other non-OK status is shown as a network error.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;

            // 分页加载数据
            case 971:
                LogUtils.debug("pageNum执行了");
                // A non-OK page response steps pageNum back first. For example, pageNum 3 becomes
                // 2, and pageNum 1 stays 1 because 0 fails the >= 1 test. The same response then
                // falls into the warn or error branch below.
                if (rbResponse != null && !rbResponse.isOk()) {
                    pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                    lawsuitPtr.onRefreshComplete();
                }
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        setEmptyState(stateHidden);
                        LawsuitBean lawsuitpage = (LawsuitBean) rbResponse;
                        LawsuitBean.DataBean data = lawsuitpage.getData();
                        if (data == null) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // 页面回退一页
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            lawsuitPtr.onRefreshComplete();
                            LogUtils.error("pageNum请求后：" + pageNum);
                        } else {
                            int total = data.getTotal();
                            List<LawsuitBean.DataBean.ItemsBean> items = data.getItems();
                            if (total == 0 || items == null || items.size() == 0) {
                                ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                                // 页面回退一页
                                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                                lawsuitPtr.onRefreshComplete();
                                LogUtils.error("pageNum请求后：" + pageNum);
                            } else {
                                if (lawsuitAdapter == null) {
                                    lawsuitAdapter = new LawsuitListAdapter(context, items, lawsuitPtr, 20, graphId);
                                    lawsuitPtr.setAdapter(lawsuitAdapter);
                                } else {
                                    // Passes true here, unlike the 970 and 972 branches.
                                    lawsuitAdapter.updateItems(items, true);
                                }
                                // Every non-null page response ends the pull-up indicator, either
                                // here, in the empty-data paths, or in the rollback above.
                                lawsuitPtr.onRefreshComplete();
                            }
                        }

                    } else if (rbResponse.isWarn()) {
                        // A warning carrying the fixed no-data text shows the empty state. Any
                        // other warning text besides mustlogin changes nothing further after the
                        // rollback.
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(rbResponse.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;

            // 分案由请求网络数据
            case 972:
                // Handled like 970, except there is no cause panel update and a mustlogin warning
                // opens LoginActivity directly instead of calling onLoginRequired.
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        setEmptyState(stateHidden);
                        LawsuitBean lawsuit = (LawsuitBean) rbResponse;
                        LawsuitBean.DataBean data = lawsuit.getData();
                        if (data == null) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                            return;
                        }
                        int total = data.getTotal();
                        List<LawsuitBean.DataBean.ItemsBean> items = data.getItems();

                        // 请求数据为空
                        if (total == 0 || items == null || items.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                        } else {
                            if (lawsuitAdapter == null) {
                                lawsuitAdapter = new LawsuitListAdapter(context, items, lawsuitPtr, 20, graphId);
                                lawsuitPtr.setAdapter(lawsuitAdapter);
                            } else {
                                lawsuitAdapter.updateItems(items, false);
                            }
                        }
                    } else if (rbResponse.isWarn()) {
                        if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            startActivity(new Intent(this, LoginActivity.class));
                            finish();
                        } else {
                            if (!StringUtils.isEmptyOrNull(rbResponse.getMessage())) {
                                ToastUtils.showToast(rbResponse.getMessage());
                                setEmptyState(stateEmpty);
                            }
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
    public void onError(int requestId, VolleyError error) {
        // Every failure id shows the no-network state. Only the page failure rolls pageNum back,
        // because loadData and reloadWithCause have already set it to 1.
        hideLoading();
        switch (requestId) {
            case 970:// 加载数据
                setEmptyState(stateNoNetwork);
                break;
            case 971:// 分页加载数据
                setEmptyState(stateNoNetwork);
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                if (lawsuitPtr != null) {
                    lawsuitPtr.onRefreshComplete();
                }
                break;
            case 972:// 案由加载数据
                setEmptyState(stateNoNetwork);
                if (lawsuitPtr != null) {
                    lawsuitPtr.onRefreshComplete();
                }
                break;
        }
    }

    /**
     * Both callbacks are empty; page loads are driven by the REFRESHING state in pullEventListener
     * instead.
     */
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
            // Only these three states are handled; each swaps in the matching pull-up label.
            switch (state) {
                // 上拉可以加载状态
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;

                // 释放加载状态
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;

                // 正在加载下一页
                case REFRESHING:
                    LawsuitListActivity.this.shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.error("pageNum请求前：" + pageNum);
                    // The page number is raised and written into the shared map before posting, so
                    // the keyWords and cause from the last full load stay in the query. For
                    // example, after loadData sends pn 1, the first pull sends pn 2.
                    pageNum++;
                    queryParams.put("pn", pageNum);

                    requestPage(queryParams);

                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (lawsuitAdapter != null) {
                // Positions 1 and up are shifted down by one, so list positions 0 and 1 both open
                // item 0, and position 5 opens item 4.
                int index = position >= 1 ? position - 1 : position;
                LawsuitBean.DataBean.ItemsBean item = (LawsuitBean.DataBean.ItemsBean) lawsuitAdapter.getItem(index);
                if (item != null) {
                    String lawsuitUrl = item.getLawsuitUrl();
                    // URL为空时不进入详情
                    if (StringUtils.isEmptyOrNull(lawsuitUrl)) {
                        return;
                    }
                    Intent intent = new Intent(context, LawsuitDetailActivity.class);
                    intent.putExtra(StringUtils.getResString(R.string.lawsuit_intent_detail), lawsuitUrl);
                    startActivity(intent);
                }
            }
        }
    };

    private AdapterView.OnItemClickListener causeTypeClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (causeTypeAdapter != null) {
                // Toggles the tapped cause and reloads right away; reloadWithCause also closes the
                // panel.
                causeTypeAdapter.toggleSelection(position);
                reloadWithCause();
            }
        }
    };

    // 设置案由面板的显示和隐藏
    private void setCauseTypeVisible(boolean isVisible) {
        // Both branches keep the panel's visibility, the header's selected state and
        // causeTypeShown in step.
        if (isVisible) {
            lLawCaseType.setVisibility(View.VISIBLE);
            rlCauseType.setSelected(true);
            causeTypeShown = true;
        } else {
            lLawCaseType.setVisibility(View.GONE);
            rlCauseType.setSelected(false);
            causeTypeShown = false;
        }
    }

    // 请求案由列表数据
    private void reloadWithCause() {

        // Restarts at page 1, so later pull-ups continue from the filtered first page.
        pageNum = 1;
        if (causeTypeAdapter != null) {
            String causeValue = causeTypeAdapter.getSelectedValue();

            // Rebuilds the shared map with the selected cause value, which later pull-ups reuse.
            buildQueryWithCause(companyName, pageNum, 20, causeValue);

            RequestManager.postJsonRequest("https://api.example/services/v3/t/lawsuitscr", queryParams, LawsuitBean.class, 972, this, false).setTag(pageTag);

            // The header shows the selected key, while the request carries the selected value.
            String causeKey = causeTypeAdapter.getSelectedKey();
            tvLawCause.setText(causeKey);
        }

        setCauseTypeVisible(false);
        // Scrolls the result list back to the top for the new filtered results.
        lawsuitPtr.getRefreshableView().setSelection(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, which is the tag used by loadData and
        // requestPage.
        RequestManager.cancel(this);
    }
}

/*
 * Shows a paged list of owed-tax notices for the company in graphId, fetched 20 items per page.
 * loadData resets pageNum and requests page 1 with id 810. Pulling up from the list end drives the
 * pull listener to REFRESHING, which increments pageNum and requests that page through applyParams
 * with id 811. onSuccess and onError branch on these ids. The first page calls updateItems with
 * false and later pages with true, while empty or failed later pages step pageNum back so the next
 * pull asks for the same page again.
 */
package com.talnotra.skyeye.detail.datadimension.owetax;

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
import com.talnotra.skyeye.bean.OweTaxBean;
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
 * 欠税公告列表页面
 * 数据维度中欠税公告列表
 *
 */
public class OweTaxListActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback{

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    /**
     * Used as the page name for the analytics page start and end calls.
     */
    private final String pageTag = OweTaxListActivity.class.getSimpleName();
    private OweTaxAdapter adapter;
    /**
     * One map reused by every buildParams call; it is cleared and refilled each time rather than
     * replaced.
     */
    private Map<String, String> params;
    /**
     * Last page number requested. loadData sets it to 1, each pull adds one before sending, and a
     * failed or empty page takes one back; for example, after two good pulls it is 3, and if the
     * pull for page 4 comes back empty it returns to 3.
     */
    private int pageNum = 1;

    @Bind(R.id.owetax_ptr)
    PullToRefreshListView owetaxPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;

    /**
     * 统计需要
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageTag);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page started in onResume under the same pageTag, so starts and ends stay
        // paired.
        MobclickAgent.onPageEnd(pageTag);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_owe_tax_list;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected void initEvents() {
        // Starts the first-page request.
        loadData();
    }

    @Override
    protected void initData() {
        // Gives the base activity the no-network and empty-content views.
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // 下拉刷新属性
        owetaxPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Both refresh callbacks are empty; the next-page request is sent from the pull-event
        // listener instead.
        owetaxPtr.setOnRefreshListener(refreshListener);
        owetaxPtr.setOnPullEventListener(pullEventListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.owetax_title));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.example/services/v3/ar/companyowntax";
    }

    @Override
    protected void loadData() {
        showLoading();
        // Resetting here makes the first pull after a reload or retry ask for page 2.
        pageNum = 1;
        // This local is the same map object as the params field, because buildParams fills and
        // returns the field.
        Map<String, String> params = buildParams(graphId, 1, 20);
        // Id 810 marks the first-page request and 811 a following page, and onSuccess and onError
        // branch on these ids. The activity is used as the request tag.
        RequestManager.getRequest(getRequestUrl(), params, OweTaxBean.class, 810, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Sends the caller's map under id 811, so onSuccess and onError treat the result as a
        // following page.
        RequestManager.getRequest(getRequestUrl(), params, OweTaxBean.class, 811, this, false).setTag(this);
    }

    /**
     * Clears and refills the shared map, turning each value into a string by concatenation;
     * buildParams(42L, 2, 20) gives id "42", pageNum "2" and pageSize "20", and a null id gives
     * "null".
     */
    protected Map<String, String> buildParams(Long id, int pageNum, int pageSize) {
        if (params == null) {
            params = new HashMap<String, String>();
        } else {
            params.clear();
        }
        params.put("id", "" + id);
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        return params;
    }

    /**
     * 上啦拉动加载刷新监听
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
     * 加载更多触发条件
     */
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {

        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            // Sets the label text for each pull state; only REFRESHING sends a request.
            switch(state){
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.debug("pageNum请求前：" + pageNum);
                    // The pre-increment means pageNum already holds the requested page: from 1 it
                    // sends page 2 and stays 2 unless a failure steps it back. The log line above
                    // shows the value before the increment.
                    applyParams(buildParams(graphId, ++pageNum, 20));
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.app_title_back, R.id.app_title_logo, R.id.no_network})
    public void onClick(View view) {
        // The no-network view retries from the first page through loadData.
        switch (view.getId()){
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            case R.id.no_network:
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int id, RBResponse response) {
        // Loading is hidden before the id check, so it is hidden for both request kinds.
        hideLoading();
        switch (id){
            case 810:
                if(response == null){
                    return;
                }
                if(response.isOk()){
                    setEmptyState(stateHidden);
                    List<OweTaxBean.DataBean.ItemsBean> items = ((OweTaxBean) response).getData().getItems();
                    // The adapter is created once, on the first good response, and later loads
                    // give it new items instead.
                    if(adapter == null){
                        adapter = new OweTaxAdapter(context, items, owetaxPtr, 20, graphId);
                        owetaxPtr.setAdapter(adapter);
                    }else{
                        adapter.updateItems(items, false);
                    }
                }else if(response.isWarn()){
                    // Only these two warning messages change state: 无数据 shows the empty view with
                    // a toast, and mustlogin starts login and closes this page.
                    if ("无数据".equalsIgnoreCase(response.getMessage())) {
                        setEmptyState(stateEmpty);
                        ToastUtils.showExceptionToast(response.getMessage());
                    } else if("mustlogin".equalsIgnoreCase(response.getMessage())){
                        onLoginRequired();
                        finish();
                    }
                }else {
                    // Any response that is neither ok nor a warning shows the no-network view and
                    // a network-error toast.
                    setEmptyState(stateNoNetwork);
                    ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                }
                break;
            case 811:
                LogUtils.info("pageNum执行了");
                if(response == null){
                    return;
                }
                if(response.isOk()){
                    setEmptyState(stateHidden);
                    List<OweTaxBean.DataBean.ItemsBean> moreItems = ((OweTaxBean) response).getData().getItems();
                    // An empty following page undoes the pull's increment: pageNum 3 becomes 2,
                    // and a pageNum of 1 stays 1 because 1 - 1 is below 1.
                    if(moreItems == null || moreItems.size() == 0){
                        ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                        if(pageNum - 1 >= 1){
                            pageNum -= 1;
                        }else{
                            pageNum = 1;
                        }
                        // 停止刷新
                        owetaxPtr.onRefreshComplete();
                        LogUtils.debug("pageNum请求后：" + pageNum);
                        return;
                    }
                    // The adapter can still be null here if the first page never succeeded, so the
                    // following page then becomes the whole list.
                    if(adapter == null){
                        adapter = new OweTaxAdapter(context, moreItems, owetaxPtr, 20, graphId);
                        owetaxPtr.setAdapter(adapter);
                    }else{
                        adapter.updateItems(moreItems, true);
                    }
                    owetaxPtr.onRefreshComplete();
                }else if(response.isWarn()){
                    // A warning undoes the increment, but pageNum never drops below 1.
                    if(pageNum > 1){
                        pageNum -= 1;
                    }
                    owetaxPtr.onRefreshComplete();
                    // Same message handling as for the first page, after the refresh indicator has
                    // been stopped.
                    if ("无数据".equalsIgnoreCase(response.getMessage())) {
                        setEmptyState(stateEmpty);
                        ToastUtils.showExceptionToast(response.getMessage());
                    } else if("mustlogin".equalsIgnoreCase(response.getMessage())){
                        onLoginRequired();
                        finish();
                    }
                }else {
                    // For any other failure this shows the no-network view, steps pageNum back and
                    // stops the indicator.
                    setEmptyState(stateNoNetwork);
                    ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    if(pageNum > 1){
                        pageNum -= 1;
                    }
                    owetaxPtr.onRefreshComplete();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int id, VolleyError error) {
        hideLoading();
        // A first-page error only shows the no-network view, while a following-page error also
        // steps pageNum back and ends the pull indicator.
        switch (id){
            case 810:
                setEmptyState(stateNoNetwork);
                break;
            case 811:
                setEmptyState(stateNoNetwork);
                if(pageNum > 1){
                    pageNum -= 1;
                }
                // The list field is checked because it is cleared by the binder's unbind.
                if(owetaxPtr != null){
                    owetaxPtr.onRefreshComplete();
                }
                break;
            default:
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

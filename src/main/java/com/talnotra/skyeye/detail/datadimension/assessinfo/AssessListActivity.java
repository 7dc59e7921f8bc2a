/*
 * Shows a paged list of evaluations for the inherited graphId, fetched from a fixed endpoint 20
 * records at a time. initEvents and the no-network retry call loadData, which asks for page 1
 * under request code 1184; reaching the REFRESHING pull state advances pageNum and asks for the
 * next page under 1185 through applyParams. Both replies come back to onSuccess and onError, which
 * pick between the base class's hidden, empty and no-network states, build the adapter on the
 * first non-empty page and otherwise pass it new items. Requests are tagged with the activity so
 * onDestroy can cancel any still pending.
 */
package com.talnotra.skyeye.detail.datadimension.assessinfo;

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
import com.talnotra.skyeye.bean.EvaluationBean;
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

public class AssessListActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback{
    //统计页面名
    private final String pageTag = AssessListActivity.class.getSimpleName();
    //开始提交的参数
    private Map<String, String> params;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.assess_ptr)
    PullToRefreshListView assessPtr;
    /*空状态布局*/
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    /**
     * Shown in the no-network state; tapping it reloads page 1.
     */
    @Bind(R.id.no_network)
    ImageView noNetwork;


    /**
     * Created on the first non-empty page, from either request, and reused after that; it stays
     * null while every reply is empty.
     */
    private AssessListAdapter adapter;
    /**
     * Page number of the latest load-more request. Example: after pages 1 to 3 a pull raises it to
     * 4; if page 4 comes back empty or fails it drops back to 3, and it never goes below 1.
     */
    private int pageNum = 1;

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing starts here under the class's simple name and ends under the same
        // name in onPause.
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
        // The required lookups need the layout in place, so it must already be set by the time
        // super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isImmersiveMode(){
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assess;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // Both listeners are attached though pulling starts disabled; only the pull-event listener
        // does any work.
        assessPtr.setMode(PullToRefreshBase.Mode.DISABLED);
        assessPtr.setOnRefreshListener(refreshListener);
        assessPtr.setOnPullEventListener(pullEventListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.assess_title));
    }

    @Override
    protected void initViews() {
        readIntentExtras();
    }

    @Override
    protected String getRequestUrl() {
        return "https://api.example/services/v3/npo/evaluation";
    }

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.no_network:
                loadData();
                break;
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
        }
    }

    //请求码：1184 首次加载，1185 加载更多
    @Override
    protected void loadData() {
        // Shows the loading indicator; onSuccess and onError both hide it before anything else.
        showLoading();
        // Always asks for page 1 with size 20; pageNum is reset to match.
        pageNum = 1;
        params = buildParams(graphId, 1, 20);
        RequestManager.getRequest(getRequestUrl(), params, EvaluationBean.class, 1184, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Sends whatever map it is given under code 1185, so the reply is handled as a load-more
        // page; here the map comes from buildParams.
        RequestManager.getRequest(getRequestUrl(), params, EvaluationBean.class, 1185, this, false).setTag(this);
    }

    /**
     * Reuses a single map, cleared on every call, so a map handed to an earlier request is the
     * same object refilled. Only id, pageNum and pageSize are written.
     */
    protected Map<String, String> buildParams(long graphId, int pageNum, int pageSize){
        if (params == null){
            params = new HashMap<>();
        }else {
            params.clear();
        }

        // Values go in as decimal strings: graphId 42 and page 3 give id 42, pageNum 3, pageSize
        // 20.
        params.put("id", graphId + "");
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");

        return params;
    }

    @Override
    public void onSuccess(int requestCode, RBResponse rbResponse) {
        hideLoading();
        switch (requestCode) {
            case 1184:
                // A null response changes nothing beyond hiding the loading indicator.
                if (rbResponse != null){
                    if (rbResponse.isOk()){
                        // Set before the empty check, so an empty first page ends in stateEmpty and
                        // a filled one stays at stateHidden.
                        setEmptyState(stateHidden);
                        // The cast relies on the reply being parsed into the EvaluationBean class
                        // named in the request.
                        List<EvaluationBean.DataBean.ResultListBean> assessList = ((EvaluationBean) rbResponse).getData().getResultList();
                        if (assessList == null || assessList.size() == 0){
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                            return;
                        }else {
                            // First-page results pass false to updateItems while load-more results
                            // pass true; the adapter is given the same page size 20 that the
                            // requests use.
                            if (adapter == null) {
                                adapter = new AssessListAdapter(activityContext, assessList, assessPtr, 20, graphId);
                                assessPtr.setAdapter(adapter);
                            }else {
                                adapter.updateItems(assessList, false);
                            }
                        }
                    }else if (rbResponse.isWarn()){
                        // Only a mustlogin warning, compared case-insensitively, is acted on: the
                        // login step runs and this screen closes; other warnings leave the state
                        // as it was.
                        if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())){
                            onLoginRequired();
                            finish();
                        }
                    }else {
                        // Any reply that is neither ok nor a warning is treated as a network
                        // failure.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 1185:
                LogUtils.print("pageNum执行了");
                if (rbResponse != null){
                    if (rbResponse.isOk()){
                        // Unlike the first-page branch, an empty result here keeps stateHidden
                        // rather than switching to stateEmpty.
                        setEmptyState(stateHidden);
                        List<EvaluationBean.DataBean.ResultListBean> assessList = ((EvaluationBean) rbResponse).getData().getResultList();
                        if (assessList == null || assessList.size() == 0){
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));

                            // Undo the advance made on REFRESHING, clamped at 1: page 4 empty
                            // gives 3, page 1 gives 1 rather than 0.
                            pageNum -= 1;
                            if (pageNum < 1){
                                pageNum = 1;
                            }

                            // The pull animation is ended in both the empty and the non-empty
                            // branch.
                            assessPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        }else {
                            if (adapter == null) {
                                adapter = new AssessListAdapter(activityContext, assessList, assessPtr, 20, graphId);
                                assessPtr.setAdapter(adapter);
                            }else {
                                adapter.updateItems(assessList, true);
                            }
                            assessPtr.onRefreshComplete();
                        }
                    }else if (rbResponse.isWarn()){
                        // A warning whose message equals that literal shows the empty state and
                        // toasts the message.
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())){
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(rbResponse.getMessage());
                        }else if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())){
                            onLoginRequired();
                            finish();
                        }
                    }else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // A failure of either request sets stateNoNetwork. Only the load-more failure also ends the
        // pull animation and undoes the page advanced on REFRESHING.
        hideLoading();
        switch (requestCode) {
            case 1184:
                setEmptyState(stateNoNetwork);
                break;

            case 1185:
                setEmptyState(stateNoNetwork);
                // Same rollback as an empty page: 4 becomes 3, and 1 stays 1.
                pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                if (assessPtr != null)
                    assessPtr.onRefreshComplete();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending request tagged with this activity, so no callback reaches a
        // destroyed screen.
        RequestManager.cancel(this);
    }

    /**
     * Both refresh callbacks are empty; loading is driven by the REFRESHING case of
     * pullEventListener.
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
     * Swaps the loading-layout label to match each pull state and, on REFRESHING, sends the next
     * page request.
     */
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            switch (state){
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
                    // Advanced before the request is sent; an empty page or a failure rolls it
                    // back.
                    pageNum += 1;
                    applyParams(buildParams(graphId, pageNum, 20));
                    break;
            }
        }
    };
}

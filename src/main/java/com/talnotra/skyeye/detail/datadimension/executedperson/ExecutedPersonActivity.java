/*
 * Shows executed-person records for graphId in a list that pages forward as the user pulls up from
 * its end. loadData asks for page 1, and a pull that reaches REFRESHING raises pageNum and sends
 * the next page through applyParams. Both paths fill the same params map via buildParams.
 * onSuccess and onError create or update the adapter, switch among the empty, no-network and
 * hidden states, and lower pageNum again when a later page is empty or fails, so the next pull
 * asks for the same page. Requests are tagged with the activity, and onDestroy cancels them by
 * that tag.
 */
package com.talnotra.skyeye.detail.datadimension.executedperson;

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
import com.talnotra.skyeye.bean.ExecutedPersonBean;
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
 * Shows the executed-person records for one graphId. The first page is requested with code 850 and
 * every further page with 851. onSuccess and onError tell the two apart by that code.
 */
public class ExecutedPersonActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {
    /**
     * Used as the analytics page name, so the page-start call in onResume and the page-end call in
     * onPause report under the same name.
     */
    private final String logTag = ExecutedPersonActivity.class.getSimpleName();

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.executed_person_ptr)
    PullToRefreshListView executedPersonPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    /**
     * Number of the last page asked for. It starts at 1, is raised before each load-more request
     * and is lowered again when that page comes back empty or fails.
     */
    private int pageNum = 1;
    /**
     * One map shared by every request. Each buildParams call clears and refills it rather than
     * making a new one.
     */
    private Map<String, String> params;
    /**
     * Created on the first successful response that carries items and reused after that, so the
     * list view gets only one adapter.
     */
    private ExecutedPersonAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_executed_person;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected void initEvents() {
        // The first page is requested here, whatever the user does.
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // With pulling allowed only from the end of the list, the only gesture that loads anything
        // is load-more.
        executedPersonPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Both callbacks in refreshListener are empty. Loading is actually started by
        // pullEventListener when the state reaches REFRESHING.
        executedPersonPtr.setOnRefreshListener(refreshListener);
        executedPersonPtr.setOnPullEventListener(pullEventListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.executed_person_title));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.example/services/v3/ar/zhixing";
    }

    @Override
    protected void loadData() {
        showLoading();
        // Resets paging, so a retry from the no-network view starts again from page 1 even after
        // several pages were loaded.
        pageNum = 1;
        // Passes a literal 1 rather than the field and ignores the returned map, because the
        // request below reads the shared params field.
        buildParams(graphId,1,20);
        RequestManager.getRequest(getRequestUrl(),params, ExecutedPersonBean.class,850,this,false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> map) {
        // Code 851 makes onSuccess add the result to the existing rows rather than replace them.
        RequestManager.getRequest(getRequestUrl(),map, ExecutedPersonBean.class,851,this,false).setTag(this);

    }

    /**
     * The pageNum parameter hides the field, so the value written comes from the caller. For
     * example, id 42, page 3 and size 20 are stored as the strings "42", "3" and "20". Because of
     * string concatenation, a null id is stored as "null".
     */
    protected Map<String, String> buildParams(Long id,int pageNum,int pageSize) {
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        params.put("id", "" + id);
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        return params;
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
            switch (state) {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                // 松开刷新
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                // 正在刷新中
                case REFRESHING:
                    // Clears the shouldLoad flag inherited from the base activity before the next
                    // page is requested.
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // The pre-increment raises the field before buildParams reads it. After the
                    // first page, pageNum is 1, so the first pull asks for page 2.
                    applyParams(buildParams(graphId, ++pageNum, 20));
                    break;
            }
        }
    };

    @OnClick({R.id.app_title_back, R.id.no_network, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
                // Retrying reloads from page 1 with code 850, not the page that failed.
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

    @Override
    public void onSuccess(int requestCode, RBResponse rbResponse) {
        // Hides the loading indicator for both request codes before the response is inspected.
        hideLoading();
        switch (requestCode) {
            case 850:
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        setEmptyState(stateHidden);
                        List<ExecutedPersonBean.DataBean.ItemsBean> items = ((ExecutedPersonBean) rbResponse).getData().getItems();
                        if (adapter == null) {
                            adapter = new ExecutedPersonAdapter(context, items,executedPersonPtr ,20,graphId);
                            executedPersonPtr.setAdapter(adapter);
                        } else {
                            // Passes false here, while the load-more branch passes true. That flag
                            // is the only thing that tells the adapter whether this is a fresh
                            // first page or a page to add.
                            adapter.updateItems(items, false);
                        }
                    } else if (rbResponse.isWarn()) {
                        // Only the two known warning messages change the screen. Any other warning
                        // message leaves the state unchanged.
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())){
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(rbResponse.getMessage());
                        }else if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())){
                            onLoginRequired();
                            // Closes this screen after starting the login flow, so it is not left
                            // behind showing no data.
                            finish();
                        }
                    } else {// 异常
                        // Any response that is neither ok nor a warning is shown the same way as a
                        // network failure.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }

                }
                break;
            case 851:
                LogUtils.log("pageNum执行了");
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        setEmptyState(stateHidden);
                        List<ExecutedPersonBean.DataBean.ItemsBean> items = ((ExecutedPersonBean) rbResponse).getData().getItems();
                        // An empty page means there is nothing more to load. pageNum goes back
                        // down, never below 1; for example 3 becomes 2. The early return ends the
                        // refresh without touching the adapter.
                        if (items == null || items.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            if (pageNum-1>=1){
                                pageNum--;
                            }else {
                                pageNum=1;
                            }
                            executedPersonPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            return;
                        }
                        if (adapter == null) {
                            adapter = new ExecutedPersonAdapter(context, items,executedPersonPtr ,20,graphId);
                            executedPersonPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(items, true);
                        }
                        // Each non-null 851 branch calls onRefreshComplete so the footer stops
                        // spinning and another pull is possible.
                        executedPersonPtr.onRefreshComplete();
                    } else if (rbResponse.isWarn()) {
                        // Same rollback, kept at 1 or above, so the next pull asks for the page
                        // that drew the warning again.
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        executedPersonPtr.onRefreshComplete();
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())){
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(rbResponse.getMessage());
                        }else if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())){
                            onLoginRequired();
                            finish();
                        }
                    } else {// 异常
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        executedPersonPtr.onRefreshComplete();
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }

                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        switch (requestCode) {
            case 850:
                // On a first-page failure the no-network view is shown, and a click on it calls
                // loadData again.
                setEmptyState(stateNoNetwork);
                break;
            case 851:
                setEmptyState(stateNoNetwork);
                // Rolls back the page that failed, not going below 1, so the next pull tries the
                // same page again.
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                executedPersonPtr.onRefreshComplete();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests that loadData and applyParams tagged with this activity.
        RequestManager.cancel(this);
    }
}

/*
 * Shows a paged list of competing products for one company: the first page is fetched on start,
 * and each pull from the list's end fetches the next page and appends it. Every request goes
 * through RequestManager with this activity as callback, and the request code tells the results
 * apart: 900 for the first page and 901 for a further page. pageNum and the shared requestParams
 * map carry the paging state between the pull listener, buildParams and the result handlers. Each
 * failed or empty further page steps pageNum back by one.
 */
package com.talnotra.skyeye.detail.datadimension.competing;

import android.content.Intent;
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
import com.talnotra.skyeye.bean.CompetingBean;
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
 * <p>
 * Describe:竞品信息的界面
 */
public class CompetingActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.competing_ptr)
    PullToRefreshListView competingPtr;

    /**
     * Reused for every request: buildParams clears and refills this one map rather than making a
     * new one.
     */
    private Map<String, String> requestParams;
    private CompetingListAdapter listAdapter;
    private final String pageName = CompetingActivity.class.getSimpleName();
    /**
     * Number of the last page asked for; starts at 1, goes up one per pull and back down one when
     * that page brings nothing.
     */
    private int pageNum = 1;

    /**
     * Page start and end, and resume and pause, are reported to the analytics agent in pairs,
     * keyed by the class's simple name.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName); //统计页面
        MobclickAgent.onResume(this);  //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);  //统计时长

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
        return R.layout.activity_competing;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        // Registers the no-network and empty images with the base class before any result can call
        // setEmptyState; only pulling from the end is enabled, so the pull gesture can only load
        // more, never reload the first page.
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        //设置拉动模式
        competingPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        //设置PullToRefresh刷新监听器
        competingPtr.setOnRefreshListener(refreshListener);
        //设置PullToRefresh滚动事件监听器
        competingPtr.setOnPullEventListener(pullEventListener);

    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.competing_title));
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // The extra keys are string resources, so callers must put the extras under the same
        // resource text; a missing graph id falls back to 0.
        companyName = intent.getStringExtra(StringUtils.getResString(R.string.mCompanyName));
        graphId = intent.getLongExtra(StringUtils.getResString(R.string.mGraphid), 0L);

    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.example/services/v3/expanse/findJingpin";
    }

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            // The no-network image acts as a retry: tapping it reloads from the first page.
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

    @Override
    protected void loadData() {
        showLoading();
        // Always restarts paging: pageNum goes back to 1 and the first 20 rows are requested under
        // code 900, tagged with this activity like every request here.
        pageNum = 1;
        requestParams = buildParams(companyName, 1, 20);
        RequestManager.getRequest(this.getRequestUrl(), requestParams, CompetingBean.class, 900, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Used only for further pages; code 901 routes the result to the branch of onSuccess that
        // appends.
        RequestManager.getRequest(this.getRequestUrl(), params, CompetingBean.class, 901, this, false).setTag(this);
    }

    /**
     * Example: name "X", page 3 and size 20 give pageNum=3, name=X, pageSize=20. Every value is
     * sent as a string, so a null name goes out as the text "null". The returned map is the
     * requestParams field itself.
     */
    protected Map<String, String> buildParams(String name, int pageNum, int pageSize) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        requestParams.put("pageNum", "" + pageNum);
        requestParams.put("name", "" + name);
        requestParams.put("pageSize", "" + pageSize);
        return requestParams;
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        // Hidden before any branch, so every result, a warning or an empty page included, ends the
        // loading state.
        hideLoading();
        switch (requestCode) {
            case 900:
                if (response != null) {
                    if (response.isOk()) {

                        // The content state is set before the page checks, and showNoData then
                        // overrides it with stateEmpty.
                        setEmptyState(stateHidden);
                        CompetingBean bean = (CompetingBean) response;
                        CompetingBean.DataBean data = bean.getData();
                        if (data != null) {
                            CompetingBean.DataBean.PageBean page = data.getPage();
                            if (page == null) {
                                showNoData();
                                break;
                            } else {
                                //拿到记录总数
                                int itemTotal = page.getTotal();
                                // A page with total 0 counts as empty even if rows are present,
                                // and break skips the adapter update.
                                if (itemTotal == 0) {
                                    showNoData();
                                    break;
                                }
                            }
                            List<CompetingBean.DataBean.PageBean.RowsBean> rows = page.getRows();
                            // The adapter is made on the first result; later first-page results,
                            // such as a retry, call updateItems with false, while further pages
                            // pass true.
                            if (listAdapter == null) {
                                listAdapter = new CompetingListAdapter(context, rows, competingPtr, 20, graphId);
                                competingPtr.setAdapter(listAdapter);
                            } else {
                                listAdapter.updateItems(rows, false);
                            }
                        } else {
                            showNoData();
                            break;
                        }
                    } else if (response.isWarn()) {
                        String message = response.getMessage();
                        // Only a "mustlogin" warning acts here: it asks for login and closes the
                        // screen; other warnings leave the current views as they are.
                        if ("mustlogin".equalsIgnoreCase(message)) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        // Any other status counts as a network failure and shows the no-network
                        // view, which also serves as the retry button.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }

                }
                break;
            case 901: //pageNum执行了
                LogUtils.log("pageNum执行了");
                if (response != null) {
                    if (response.isOk()) {

                        // Comes before the page checks, so an empty further page still leaves the
                        // list showing, and showNoMoreData only toasts and rolls back the page.
                        setEmptyState(stateHidden);
                        CompetingBean bean = (CompetingBean) response;
                        CompetingBean.DataBean data = bean.getData();
                        if (data != null) {
                            CompetingBean.DataBean.PageBean page = data.getPage();
                            if (page == null) {
                                showNoMoreData();
                                break;
                            }
                            List<CompetingBean.DataBean.PageBean.RowsBean> rows = page.getRows();
                            // An empty or missing rows list means the end was reached; the page
                            // number is stepped back so the next pull asks for the same page
                            // again.
                            if (rows == null || rows.size() == 0) {
                                showNoMoreData();
                                break;
                            } else {
                                if (listAdapter == null) {
                                    listAdapter = new CompetingListAdapter(context, rows, competingPtr, 20, graphId);
                                    competingPtr.setAdapter(listAdapter);
                                } else {
                                    listAdapter.updateItems(rows, true);
                                }
                                // The pull indicator has to be released after each further page,
                                // otherwise the list stays in its refreshing state.
                                competingPtr.onRefreshComplete();
                            }
                        } else {
                            showNoMoreData();
                            break;
                        }
                    } else if (response.isWarn()) {
                        String message = response.getMessage();
                        // Rolls back the page that failed: a failed page 3 leaves pageNum at 2,
                        // while page 1 stays at 1.
                        pageNum = (pageNum - 1) >= 1 ? (pageNum - 1) : 1;
                        competingPtr.onRefreshComplete();
                        // A "无数据" warning shows the empty view with the server's message, and a
                        // "mustlogin" warning goes to login and closes the screen.
                        if ("无数据".equalsIgnoreCase(message)) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                            break;
                        } else if ("mustlogin".equalsIgnoreCase(message)) {
                            onLoginRequired();
                            finish();
                        }

                    } else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        pageNum = (pageNum - 1) >= 1 ? (pageNum - 1) : 1;
                        competingPtr.onRefreshComplete();
                    }

                }
                break;
        }
    }

    /**
     * Used for the first page only: shows the empty view, unlike showNoMoreData, which keeps the
     * list and rolls back the page.
     */
    private void showNoData() {
        ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
        setEmptyState(stateEmpty);
    }

    /**
     * Used for further pages; the list stays as it was, and releasing the pull indicator lets the
     * user pull again.
     */
    private void showNoMoreData() {
        ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
        pageNum = (pageNum - 1) >= 1 ? (pageNum - 1) : 1;
        competingPtr.onRefreshComplete();
        LogUtils.e("pageNum请求后：" + pageNum);
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // A transport error on either request shows the no-network view; for a further page it
        // also rolls back pageNum the same way as a failed response.
        hideLoading();
        switch (requestCode) {
            case 900: //初始化的请求
                setEmptyState(stateNoNetwork);
                break;
            case 901:
                setEmptyState(stateNoNetwork);
                pageNum = (pageNum - 1) >= 1 ? (pageNum - 1) : 1;
                if (competingPtr != null) {
                    competingPtr.onRefreshComplete();
                }
                break;
        }
    }

    //PullToRefresh刷新监听器
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        }
    };

    //PullToRefresh滚动事件监听器
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            // Only the labels of the pulling states change here; reaching REFRESHING is what
            // starts the next-page request.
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
                    // Increments before the request is built, so the request asks for the new
                    // page: after page 1 has shown, this asks for page 2 under code 901.
                    pageNum = pageNum + 1;
                    applyParams(buildParams(companyName, pageNum, 20));
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the same tag every request here was given, so the requests still in flight can be
        // cancelled together once the screen is gone.
        RequestManager.cancel(this);
    }
}

/*
 * Shows one year's large donations for a graph id as a list that loads more rows when pulled up
 * from the bottom. initViews reads the year from the intent, and it must run before loadData
 * builds the request parameters. initData wires the list's listeners. loadData requests page 1
 * with code 1199. Each pull-up that reaches REFRESHING advances pageNum and requests that page
 * with code 1200. onSuccess and onError branch on the code: a first-page result replaces the list
 * and sets the empty or no-network state, while a later page appends rows, or rolls pageNum back
 * when the page is empty or fails.
 */
package com.talnotra.skyeye.detail.datadimension.finaceyear;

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
import com.talnotra.skyeye.bean.LargeDonationDetailBean;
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

public class LargedonationActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.large_donation_ptr)
    PullToRefreshListView largeDonationPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;


    /**
     * Sent as the year request parameter; it stays null when the intent carries no year extra.
     */
    private String year;
    /**
     * Created on the first response that has rows, then reused so that later pages update the same
     * list.
     */
    private LargeDonationAdapter adapter;
    private final String pageName = LargedonationActivity.class.getSimpleName();
    /**
     * 1-based number of the page last requested. loadData resets it to 1, the pull listener
     * advances it, and the response handlers step it back when a page brings nothing.
     */
    private int pageNum = 1;
    /**
     * One map is reused for every request; buildParams clears it and refills it on each call.
     */
    private Map<String, String> requestParams;

    /**
     * 友盟统计
     */
    @Override
    public void onResume() {
        super.onResume();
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_largedonation;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        // Registers the no-network and empty-content views with the base class before any response
        // handler calls setEmptyState.
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // PULL_FROM_END allows only pull-up gestures, so a refresh here always means loading the
        // next page, never reloading the first one.
        LargedonationActivity.this.largeDonationPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        largeDonationPtr.setOnRefreshListener(refreshListener);
        largeDonationPtr.setOnPullEventListener(pullEventListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.largedonation_title));
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            year = intent.getStringExtra("year");
        }
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.app.example/services/v3/finance/largedonation";
    }

    @Override
    protected void loadData() {
        // Every call restarts at page 1, so a retry tap on the no-network image discards any
        // paging progress.
        showLoading();
        pageNum = 1;
        // Fills requestParams for page 1 with ten rows; the request below reads that map rather
        // than the return value.
        buildParams(graphId, 1, 10);
        // Request code 1199 marks a first-page load for onSuccess and onError. Tagging the request
        // with the activity lets onDestroy cancel it.
        RequestManager.getRequest(getRequestUrl(), requestParams,
                LargeDonationDetailBean.class, 1199, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Code 1200 marks a next-page load. params is requestParams as just refilled by
        // buildParams in the pull listener.
        RequestManager.getRequest(getRequestUrl(), params,
                LargeDonationDetailBean.class, 1200, this, false).setTag(this);
    }

    /**
     * Example: graphId 42, page 3 and size 10 give id=42, the stored year, pageNum=3 and
     * pageSize=10, all as strings. A null graphId becomes the text "null".
     */
    protected Map<String, String> buildParams(Long graphId, int pageNum, int pageSize) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        requestParams.put("id", "" + graphId);
        requestParams.put("year", year);
        requestParams.put("pageNum", "" + pageNum);
        requestParams.put("pageSize", "" + pageSize);
        return requestParams;
    }

    @Override
    public void onSuccess(int requestCode, RBResponse rbResponse) {
        // Hiding the loader before branching means it is cleared on every outcome, including a
        // null response.
        hideLoading();
        switch (requestCode) {
            case 1199:
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        // The state is hidden first and switched to empty only if the data turns
                        // out to have no rows.
                        setEmptyState(stateHidden);
                        final LargeDonationDetailBean largeDonationDetailBean = (LargeDonationDetailBean) rbResponse;
                        // A missing data object, a missing list and an empty list are all treated
                        // as no results.
                        if (largeDonationDetailBean.getData() == null || largeDonationDetailBean.getData().getResultList() == null || largeDonationDetailBean.getData().getResultList().size() == 0) {
                            setEmptyState(stateEmpty);
                            return;
                        }
                        List<LargeDonationDetailBean.DataBean.ResultListBean> resultList = largeDonationDetailBean.getData().getResultList();
                        if (adapter == null) {
                            adapter = new LargeDonationAdapter(context, resultList, largeDonationPtr, 20, graphId);
                            largeDonationPtr.setAdapter(adapter);
                        } else {
                            // The first-page branch passes false to updateItems, while the
                            // next-page branch below passes true for the same call.
                            adapter.updateItems(resultList, false);
                        }
                    } else if (rbResponse.isWarn()) {//警告code
                        // Only two warning messages are acted on. The no-data text shows the empty
                        // state with a toast, and mustlogin starts the login flow and closes this
                        // screen. Any other warning leaves the screen unchanged.
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(rbResponse.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        // Any response that is neither ok nor a warning is shown the same way as a
                        // network failure.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 1200:
                LogUtils.log("pageNum执行了");
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        setEmptyState(stateHidden);
                        LargeDonationDetailBean detailBean = (LargeDonationDetailBean) rbResponse;
                        // An empty next page marks the end of the list, so pageNum steps back to
                        // the last page that had data. Example: with pageNum 4 and page 4 empty,
                        // pageNum becomes 3, and the next pull asks for page 4 again.
                        if (detailBean.getData() == null || detailBean.getData().getResultList() == null || detailBean.getData().getResultList().size() == 0) {
                            //没有加载到数据,需要把当前位置的查询页码回退一页
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // The floor keeps pageNum at 1 or above even if it was already at 1.
                            if (pageNum - 1 < 1) {
                                pageNum = 1;
                            } else {
                                pageNum--;
                            }
                            // Ends the pull-up indicator before returning early; the other handled
                            // outcomes of this branch end it as well.
                            largeDonationPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            return;
                        }
                        List<LargeDonationDetailBean.DataBean.ResultListBean> resultList = detailBean.getData().getResultList();
                        if (adapter == null) {
                            adapter = new LargeDonationAdapter(context, resultList, largeDonationPtr, 20, graphId);
                            largeDonationPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(resultList, true);
                        }
                        largeDonationPtr.onRefreshComplete();
                    } else if (rbResponse.isWarn()) {//警告code
                        // A failed next page is rolled back, so the next pull retries the same
                        // page number.
                        if (pageNum > 1) pageNum--;
                        largeDonationPtr.onRefreshComplete();
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(rbResponse.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        if (pageNum > 1) pageNum--;
                        largeDonationPtr.onRefreshComplete();
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError volleyError) {
        hideLoading();
        switch (requestCode) {
            case 1199:
                setEmptyState(stateNoNetwork);
                break;
            case 1200:
                // As in onSuccess, a failed next page is rolled back, and the pull indicator is
                // ended so that the list accepts another pull.
                if (pageNum > 1) pageNum--;
                setEmptyState(stateNoNetwork);
                largeDonationPtr.onRefreshComplete();
                break;
        }

    }

    //刷新监听
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        // Both refresh callbacks are empty; page loads start from pullEventListener when it
        // reaches the REFRESHING state.
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        }

    };

    //添加刷新label
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            // PULL_TO_REFRESH and RELEASE_TO_REFRESH only change the pull-up labels; REFRESHING is
            // the one state that requests data.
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
                    // The pre-increment moves pageNum forward before the params are built, so the
                    // first pull after loadData requests page 2. The response handlers step it
                    // back if that page fails or is empty.
                    applyParams(buildParams(graphId, ++pageNum, 10));
                    break;
            }
        }
    };

    @OnClick({R.id.app_title_back, R.id.app_title_logo, R.id.no_network})
    public void onClick(View view) {
        // These ids match the listeners set by the view binder. Back closes the screen, the logo
        // goes to the main screen, and the no-network image retries from page 1.
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            case R.id.no_network:
                loadData();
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

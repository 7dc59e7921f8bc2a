/*
 * Shows a company's job postings in a list, twenty per page, that loads more when pulled up from
 * the end. loadData fetches page 1 under request id 1050, and that page fills a new adapter or is
 * handed to the existing one. Each pull-up raises pageNum and fetches that page under id 1051, and
 * the result is appended. onSuccess and onError share pageNum, the one params map and the adapter,
 * and they switch the screen between hidden, empty and no-network states. The retry view reruns
 * loadData, and onDestroy cancels the requests tagged with this activity.
 */
package com.talnotra.skyeye.detail.datadimension.jobinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.JobListBean;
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
 * 招聘信息 列表
 */
public class JobListActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.joblist_ptr)
    PullToRefreshListView joblistPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;

    /** 列表适配器 */
    private JobListAdapter adapter;
    /**
     * Name reported to MobclickAgent in both onResume and onPause, so page start and end events
     * pair up.
     */
    private final String pageName = JobListActivity.class.getSimpleName();
    /**
     * Page most recently asked for by pull-up loading. It is raised before each next-page request
     * and lowered again when that page comes back empty or fails. It is never lowered below 1.
     */
    private int pageNum = 1; //默认的加载页面是1
    /**
     * One map is reused for every request; buildParams clears and refills it rather than making a
     * new one.
     */
    private Map<String, String> params;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);          //统计时长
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
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_list;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);

        // Only a pull from the list's end starts loading, so pull-down refresh never fires and
        // page 1 comes back only through loadData.
        joblistPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        joblistPtr.setOnRefreshListener(refreshListener);
        joblistPtr.setOnPullEventListener(pullEventListener);
        joblistPtr.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.job_list_title));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.service.example/services/v3/e/cEmp/getCompanyEmploymentList";
    }

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        // Retry reloads page 1, the logo goes to the main screen, and back closes this activity;
        // any other id does nothing.
        switch (view.getId()) {
            case R.id.no_network:
                this.loadData();
                break;
            case R.id.app_title_logo:
                this.goToMain();
                break;
            case R.id.app_title_back:
                this.finish();
                break;

        }
    }

    @Override
    protected void loadData() {
        showLoading();
        // Resetting to 1 means that after a retry the next pull-up asks for page 2.
        pageNum = 1;
        // The returned map is ignored because buildParams has already filled the params field,
        // which the next line sends.
        buildParams(companyName, 1, 20);
        // Id 1050 marks a first-page request, which onSuccess hands to the adapter with false
        // instead of true.
        RequestManager.getRequest(getRequestUrl(), params, JobListBean.class, 1050, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Id 1051 sends the given map as a next-page request, and its items are appended in
        // onSuccess.
        RequestManager.getRequest(getRequestUrl(), params, JobListBean.class, 1051, this, false).setTag(this);
    }

    /**
     * 利用map组装参数
     */
    protected Map<String, String> buildParams(String companyName, int pageNum, int pageSize) {

        // After a clear, only these three keys remain. Values are built by string concatenation,
        // so a null companyName is sent as the text null.
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        params.put("pageNum", "" + pageNum);
        params.put("companyName", "" + companyName);
        params.put("pageSize", "" + pageSize);
        return params;
    }

    @Override
    public void onSuccess(int requestId, RBResponse result) {
        // Loading is hidden for every request id before the result is checked.
        hideLoading();
        switch (requestId) {
            case 1050:
                if (result != null) {
                    if (result.isOk()) {
                        // The list is shown as soon as the call is ok, and an empty page below
                        // switches to the empty state again.
                        setEmptyState(stateHidden);
                        List<JobListBean.DataBean.CompanyEmploymentListBean> items = ((
                                JobListBean) result).getData().getCompanyEmploymentList();
                        if (null == items || items.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                        } else {
                            // The adapter is created on the first non-empty page; after that, a
                            // reloaded first page goes to updateItems with false.
                            if (adapter == null) {
                                adapter = new JobListAdapter(context, items, joblistPtr, 20, graphId);
                                joblistPtr.setAdapter(adapter);
                            } else {
                                adapter.updateItems(items, false);
                            }
                        }
                    } else if (result.isWarn()) {
                        String message = result.getMessage();
                        // Only the mustlogin warning acts: onLoginRequired runs and the activity
                        // closes. Any other warning leaves the screen as it was.
                        if ("mustlogin".equalsIgnoreCase(message)) {
                            onLoginRequired();
                            this.finish();
                        }
                    } else {
                        // A result that is neither ok nor warn is shown as a network failure.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 1051:
                LogUtils.debug("pageNum执行了");
                if (result != null) {
                    if (result.isOk()) {
                        setEmptyState(stateHidden);
                        List<JobListBean.DataBean.CompanyEmploymentListBean> newPage = ((
                                JobListBean) result).getData().getCompanyEmploymentList();
                        if (newPage == null || newPage.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // The requested page is empty, so pageNum steps back one and the next
                            // pull asks for that page again; for example, 3 goes back to 2, while
                            // 1 stays 1.
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            // The pull animation must end before the early return, because the
                            // shared onRefreshComplete below is skipped.
                            joblistPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            return;
                        } else {
                            if (adapter == null) {
                                adapter = new JobListAdapter(context, newPage, joblistPtr, 20, graphId);
                                joblistPtr.setAdapter(adapter);
                            } else {
                                // Next-page items go to updateItems with true, and the adapter is
                                // created here only if no first page ever filled it.
                                adapter.updateItems(newPage, true);
                            }
                        }
                        joblistPtr.onRefreshComplete();
                    } else if (result.isWarn()) {
                        // Every warning undoes the page step and ends the pull before its message
                        // is checked.
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        joblistPtr.onRefreshComplete();
                        // Only this exact message marks the list as empty. Warnings other than
                        // this and mustlogin change nothing else.
                        if ("无数据".equalsIgnoreCase(result.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(result.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(result.getMessage())) {
                            onLoginRequired();
                            this.finish();
                        }
                    } else {
                        // This undoes pageNum the same way as for an empty page, then shows the
                        // no-network state.
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        joblistPtr.onRefreshComplete();
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int requestId, VolleyError error) {
        // On a Volley failure, 1050 only shows no-network, while 1051 also undoes pageNum and ends
        // the pull, with a null check on the list view.
        hideLoading();
        switch (requestId) {
            case 1050:
                setEmptyState(stateNoNetwork);
                break;
            case 1051:
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                setEmptyState(stateNoNetwork);
                if (null != joblistPtr) {
                    joblistPtr.onRefreshComplete();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 刷新的监听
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
     * Sets the pull labels for each state. Entering REFRESHING is what starts loading: pageNum
     * rises by one and a 1051 request goes out for it. For example, after page 1, the first pull
     * asks for page 2.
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
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    pageNum++;
                    applyParams(buildParams(companyName, pageNum, 20));
                    break;
                default:
                    break;
            }
        }

    };
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (adapter != null) {
                // Positions from 1 up are moved down by one before indexing the adapter, while
                // position 0 stays 0; for example, a tap at position 3 opens item 2.
                int realPos = position;
                if (position >= 1) {
                    realPos = position - 1;
                }
                JobListBean.DataBean.CompanyEmploymentListBean item = (JobListBean.DataBean.CompanyEmploymentListBean) adapter.
                        getItem(realPos);
                if (item != null) {
                    // The tapped item goes to JobsDetailActivity as an extra whose key comes from
                    // a string resource.
                    Intent intent = new Intent(context, JobsDetailActivity.class);
                    intent.putExtra(StringUtils.getResString(R.string.job_list_intent_detail), item);
                    startActivity(intent);
                }

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, which matches the setTag(this) in
        // loadData and applyParams.
        RequestManager.cancel(this);
    }
}

/*
 * Shows a paged list of project records for graphId, fetched with GET requests whose parameters
 * are id, pageNum and a page size of 20. loadData asks for page 1 as request type 1195, and the
 * response either creates the adapter or hands the adapter the new list. Pulling up at the list
 * end reaches the REFRESHING case of the pull-event listener. While totalCount exceeds the
 * adapter's count, that case increments pageNum and sends type 1196 through applyParams. Every
 * failed or empty 1196 response steps pageNum back by one, never below 1, so the next pull asks
 * for the same page again.
 */
package com.talnotra.skyeye.detail.datadimension.projectinfo;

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
import com.talnotra.skyeye.bean.FoundationProjectBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.detail.datadimension.court.CourtNoticeActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ProjectInfoActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {
    private final String pageName = CourtNoticeActivity.class.getSimpleName();
    // 项目总条数
    private int totalCount;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    // 项目信息列表
    @Bind(R.id.project_ptr)
    PullToRefreshListView projectPtr;
    // 项目信息适配器
    private ProjectAdapter adapter;
    // 空状态
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    // 无网络状态界面
    @Bind(R.id.no_network)
    ImageView noNetwork;
    // 分页查询：页码
    private int pageNum = 1;
    /**
     * Both callbacks are empty. Loading more is driven by the REFRESHING state in
     * pullEventListener instead.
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
     * Updates the loading labels for each pull state. Only REFRESHING starts a request.
     */
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            // 上拉加载更多时回调
            switch (state) {
                case PULL_TO_REFRESH:
                    // 上拉中
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getText(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    // 松开即可加载
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getText(R.string.release_to_load));
                    break;
                case REFRESHING:
                    // 正在加载
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getText(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // Example: totalCount 45 with 40 items shown moves pageNum from 2 to 3 and
                    // requests page 3. If the adapter is still null or every item is already
                    // shown, no request is sent, so onRefreshComplete must be called here to end
                    // the refreshing state.
                    if (adapter != null && totalCount > adapter.getCount()) {
                        pageNum++;
                        // buildParams overwrites the shared params map, and that same map is what
                        // applyParams sends.
                        applyParams(buildParams(graphId + "", pageNum, 20));
                    } else {
                        ToastUtils.showHint(StringUtils.getString(R.string.no_more_data));
                        projectPtr.onRefreshComplete();
                    }
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (adapter != null) {
                // 根据页面展示位置，从总列表中取出数据
                if (position >= 1) {
                    position -= 1;
                }
                FoundationProjectBean.DataBean.ResultListBean listBean = (FoundationProjectBean.DataBean.ResultListBean) adapter.getItem(position);
                if (listBean != null) {
                    Intent intent = new Intent(ProjectInfoActivity.this, ProjectDetailActivity.class);
                    // The selected bean travels to the detail screen under the extra key "data".
                    intent.putExtra("data", listBean);
                    startActivity(intent);
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is reported under pageName here and ended under the same name in onPause,
        // so the two calls stay paired.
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
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_info;
    }

    @Override
    protected void initEvents() {
        // The first page load starts from the initEvents hook of the base class.
        loadData();
    }

    @Override
    protected void initData() {
        // Registers the no-network and empty views that setEmptyState shows and hides.
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // Only pulling up from the end is enabled, so there is no pull-down reload. A fresh page-1
        // load comes only from loadData, for example through a tap on the no-network image.
        projectPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        projectPtr.setOnRefreshListener(refreshListener);
        projectPtr.setOnPullEventListener(pullEventListener);
        projectPtr.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getString(R.string.project_title));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        return "https://api.service.example/services/v3/finance/project";
    }

    /**
     * One map is shared by the first-page and load-more requests and is refilled by each
     * buildParams call.
     */
    private Map<String, String> params;

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
                // Reloads from page 1, because loadData resets pageNum itself.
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
        // Always asks for page 1 with size 20; pageNum is reset to match.
        pageNum = 1;
        params = buildParams(graphId + "", 1, 20);
        // Type 1195 marks the first-page request in onSuccess and onError. Tagging with this lets
        // onDestroy cancel it.
        RequestManager.getRequest(getRequestUrl(), params, FoundationProjectBean.class, 1195, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Load-more requests use type 1196 and do not call showLoading; the pull indicator shows
        // progress instead.
        RequestManager.getRequest(getRequestUrl(), params, FoundationProjectBean.class, 1196, this, false).setTag(this);
    }

    /**
     * Clears and refills the single params field instead of creating a new map. Example:
     * buildParams("7", 3, 20) leaves exactly id=7, pageNum=3 and pageSize=20.
     */
    protected Map<String, String> buildParams(String id, int pageNum, int pageSize) {
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        params.put("id", id);
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", pageSize + "");
        return params;
    }

    @Override
    public void onSuccess(int requestType, RBResponse response) {
        // The loading indicator is hidden before the request type is examined, so it clears for
        // both request types.
        hideLoading();
        switch (requestType) {
            case 1195:
                if (response != null) {
                    if (response.isOk()) {
                        // Set before the emptiness check; an empty result overrides it with
                        // stateEmpty just below.
                        setEmptyState(stateHidden);
                        FoundationProjectBean bean = (FoundationProjectBean) response;
                        // A missing data object, a null list or an empty list all count as no data
                        // and leave the adapter untouched.
                        if (bean.getData() == null || bean.getData().getResultList() == null || bean.getData().getResultList().size() == 0) {
                            ToastUtils.showHint(StringUtils.getString(R.string.no_data));
                            setEmptyState(stateEmpty);
                            break;
                        }
                        totalCount = bean.getData().getCount();
                        if (adapter == null) {
                            adapter = new ProjectAdapter(context, bean.getData().getResultList(), projectPtr, 20, graphId);
                            projectPtr.setAdapter(adapter);
                        } else {
                            // The first page passes false to updateData, while load-more passes
                            // true.
                            adapter.updateData(bean.getData().getResultList(), false);
                        }
                    } else if (response.isWarn()) {
                        // On the first page, only the "mustlogin" warning is acted on: it asks for
                        // login and closes the screen. Other warnings change nothing.
                        if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        // A response that is neither ok nor a warning is treated like a network
                        // failure.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showToast(StringUtils.getString(R.string.net_error));
                    }
                }
                break;
            case 1196:
                LogUtils.print("pageNum执行了");
                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        FoundationProjectBean bean = (FoundationProjectBean) response;
                        if (bean.getData() == null || bean.getData().getResultList() == null || bean.getData().getResultList().size() == 0) {
                            ToastUtils.showHint(StringUtils.getString(R.string.no_more_data));
                            // Steps back the page that was just requested. Example: an empty page
                            // 3 sets pageNum to 2, and an empty page 1 keeps it at 1.
                            pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                            projectPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        } else {
                            if (adapter == null) {
                                adapter = new ProjectAdapter(context, bean.getData().getResultList(), projectPtr, 20, graphId);
                                projectPtr.setAdapter(adapter);
                            } else {
                                // New items go to the existing adapter. The adapter is created
                                // here only if the first page never created one.
                                adapter.updateData(bean.getData().getResultList(), true);
                            }
                            projectPtr.onRefreshComplete();
                        }
                    } else if (response.isWarn()) {
                        pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                        projectPtr.onRefreshComplete();
                        // A warning whose message matches "无数据" switches the whole screen to the
                        // empty state, even if earlier pages are already listed.
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {     // 无数据的情况
                            setEmptyState(stateEmpty);
                            ToastUtils.showToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showToast(StringUtils.getString(R.string.net_error));
                        // pageNum is rolled back and the refresh indicator ended the same way as
                        // in the other failed load-more paths.
                        pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                        projectPtr.onRefreshComplete();
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestType, VolleyError error) {
        hideLoading();
        switch (requestType) {
            case 1195:
                // No pageNum change is needed, because loadData already set it to 1.
                setEmptyState(stateNoNetwork);
                break;
            case 1196:
                setEmptyState(stateNoNetwork);
                // A failed load-more returns pageNum to the last page that was requested
                // successfully. The list view is null-checked before its refresh state is ended.
                pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                if (projectPtr != null) {
                    projectPtr.onRefreshComplete();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the tag that both request methods set, so no callbacks run for this activity
        // after it is destroyed.
        RequestManager.cancel(this);
    }
}

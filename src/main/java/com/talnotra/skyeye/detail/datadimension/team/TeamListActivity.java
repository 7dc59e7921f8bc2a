/*
 * Lists team members page by page from a remote service and opens the detail screen for a tapped
 * row. loadData fetches page 1 under request code 930, then builds the adapter or refills it. A
 * pull at the end of the list raises pageNum and fetches the next page under code 931, and those
 * rows are appended. onSuccess and onError tell the two apart by request code. Empty and failed
 * page loads both step pageNum back, so the next pull asks for the same page again.
 */
package com.talnotra.skyeye.detail.datadimension.team;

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
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.TeamBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamListActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.team_ptr)
    PullToRefreshListView teamPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    private final String tag = TeamListActivity.class.getSimpleName();
    /**
     * One map is reused for every request. buildParams clears and refills it, so a map returned
     * earlier changes on the next call.
     */
    private Map<String, String> requestParams;
    /**
     * Number of the last page requested. The pull event increments it before each request, and
     * showNoMoreData or a failed page load steps it back.
     */
    private int pageNum = 1;
    /**
     * Created on the first successful load that has rows, then kept for later reloads and pages.
     */
    private TeamListAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(tag);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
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
        return R.layout.activity_team_list;
    }

    @Override
    protected void initEvents() {
        // Starts the first-page load from the event-setup hook.
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // Only pulling from the end of the list is allowed, so the list loads more pages but never
        // refreshes from the top.
        teamPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Both refresh callbacks are empty. The next page is requested from the pull-event
        // listener once the state reaches REFRESHING.
        teamPtr.setOnRefreshListener(refreshListener);
        teamPtr.setOnPullEventListener(pullEventListener);
        teamPtr.setOnItemClickListener(itemClickListener);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (adapter != null) {
                // Positions from 1 up are stepped back by one before the adapter is read, and
                // position 0 is used as is. For example, a tap at position 3 opens item 2.
                if (position >= 1) {
                    position = position - 1;
                }
                TeamBean.DataBean.PageBean.RowsBean team = (TeamBean.DataBean.PageBean.RowsBean) adapter.getItem(position);
                if (team != null) {
                    Intent intent = new Intent(context, TeamDetailActivity.class);
                    intent.putExtra(StringUtils.getResString(R.string.team_intent_detail), team);
                    startActivity(intent);
                }
            }
        }
    };


    /**
     * 上下拉刷新自定义类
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
            switch (state) {
                case PULL_TO_REFRESH:
                    // A label is swapped in for each pull state, so the footer says it loads more
                    // rather than refreshes.
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:
                    // Reaching REFRESHING fires the next-page request. pageNum is raised before
                    // use, so from page 1 the request asks for pageNum "2" with 20 rows. Code 931
                    // routes the reply to the append branch.
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    applyParams(buildParams(companyName, ++pageNum, 20));
                    break;
            }
        }
    };

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.team_title));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.example/services/v3/expanse/findTeamMember";
    }

    /**
     * The no-network image restarts from page 1, the logo goes to the main screen and back closes
     * this screen.
     */
    @OnClick({R.id.app_title_back, R.id.app_title_logo, R.id.no_network})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
                loadData();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            case R.id.app_title_back:
                finish();
                break;
        }
    }

    /**
     * Restarts paging: pageNum goes back to 1 and the shared map is filled with page 1 and size
     * 20. The request is sent with code 930 and tagged with this activity, the same tag onDestroy
     * cancels by.
     */
    @Override
    protected void loadData() {
        showLoading();
        pageNum = 1;
        buildParams(companyName, 1, 20);
        RequestManager.getRequest(getRequestUrl(), requestParams, TeamBean.class, 930, this, false).setTag(this);
    }

    /**
     * Sends the next-page request with code 931, using the map it is given.
     */
    @Override
    protected void applyParams(Map<String, String> params) {
        RequestManager.getRequest(getRequestUrl(), params, TeamBean.class, 931, this, false).setTag(this);
    }

    /**
     * Each value becomes a string by concatenation, so a null name is sent as the text "null".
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
        // The loading indicator is hidden first, even when the response is null.
        hideLoading();
        switch (requestCode) {
            case 930:
                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        TeamBean team = (TeamBean) response;
                        TeamBean.DataBean data = team.getData();
                        if (data != null) {
                            TeamBean.DataBean.PageBean page = data.getPage();
                            if (page != null) {
                                int total = page.getTotal();
                                // A total of 0 shows the empty state and leaves the switch at
                                // once, so the adapter is not touched.
                                if (total == 0) {
                                    showNoData();
                                    break;
                                }
                                List<TeamBean.DataBean.PageBean.RowsBean> rows = page.getRows();
                                // The first load builds the adapter with page size 20. A later
                                // reload hands its rows to the existing adapter with false, while
                                // page loads below pass true.
                                if (adapter == null) {
                                    adapter = new TeamListAdapter(context, rows, teamPtr, 20, graphId);
                                    teamPtr.setAdapter(adapter);
                                } else {
                                    adapter.updateItems(rows, false);
                                }
                            } else {
                                showNoData();
                            }
                        } else {
                            showNoData();
                        }

                    } else {
                        // A warning whose message is "mustlogin", in any letter case, sends the
                        // user to log in and closes the list. Other warnings show the empty state.
                        // A failure that is not a warning shows the no-network state and an error
                        // toast.
                        if (response.isWarn()) {
                            if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                                onLoginRequired();
                                finish();
                            } else {
                                setEmptyState(stateEmpty);
                            }
                        } else {
                            setEmptyState(stateNoNetwork);
                            ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        }
                    }
                }
                break;
            case 931:                //网络请求成功，上拉加载更多
                LogUtils.debug("pageNum执行了");
                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        TeamBean team = (TeamBean) response;
                        TeamBean.DataBean data = team.getData();
                        if (data != null) {
                            TeamBean.DataBean.PageBean page = data.getPage();
                            if (page != null) {
                                List<TeamBean.DataBean.PageBean.RowsBean> rows = page.getRows();
                                // Only a non-empty page is appended; an empty or missing page is
                                // treated as the end of the data.
                                if (rows != null && rows.size() != 0) {
                                    if (adapter == null) {
                                        adapter = new TeamListAdapter(context, rows, teamPtr, 20, graphId);
                                        teamPtr.setAdapter(adapter);
                                    } else {
                                        adapter.updateItems(rows, true);
                                    }
                                    teamPtr.onRefreshComplete();
                                } else {
                                    showNoMoreData();
                                }
                            } else {
                                showNoMoreData();
                            }
                        } else {
                            showNoMoreData();
                        }
                    } else {
                        if (response.isWarn()) {
                            // The message is compared with a fixed literal. A match shows the
                            // empty state and toasts the message. Any other warning except
                            // "mustlogin" only steps the page back.
                            if ("无数据".equalsIgnoreCase(response.getMessage())) {
                                setEmptyState(stateEmpty);
                                ToastUtils.showExceptionToast(response.getMessage());
                            } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                                onLoginRequired();
                                finish();
                            }
                        } else {
                            setEmptyState(stateNoNetwork);
                            ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        }
                        // The failed page is given back so the next pull retries it, never going
                        // below 1. pageNum 3 becomes 2, and pageNum 1 stays 1.
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        teamPtr.onRefreshComplete();
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * 空数据判断，设置UI
     */
    private void showNoData() {
        // Used when the first page has no members. It shows a toast and the empty state but leaves
        // pageNum unchanged.
        ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
        setEmptyState(stateEmpty);
    }

    /**
     * 上拉到底后，没有更多数据的提示
     */
    private void showNoMoreData() {
        // Steps pageNum back to the last page that had rows, clamped at 1, and ends the footer's
        // loading state. After an empty page 4, pageNum returns to 3, so the next pull asks for
        // page 4 again.
        ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
        teamPtr.onRefreshComplete();
        LogUtils.e("pageNum请求后：" + pageNum);
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        switch (requestCode) {
            case 930:
                // A transport failure on the first page only switches to the no-network state.
                setEmptyState(stateNoNetwork);
                break;
            case 931:
                setEmptyState(stateNoNetwork);
                // A failed page load steps pageNum back the same way as an empty one. The footer
                // is closed only while the list view field is still set.
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                if (teamPtr != null) {
                    teamPtr.onRefreshComplete();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the tag that loadData and applyParams gave each request.
        RequestManager.cancel(this);
    }
}

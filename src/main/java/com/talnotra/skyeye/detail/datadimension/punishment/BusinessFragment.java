/*
 * Shows one tab of paged punishment records, searched by company name, inside a host activity that
 * implements PunishmentTabView. requestData sends page 1 as type 1110. That response reports tab 0
 * as loaded, sets the tab's count through the host, and then creates the adapter or passes it the
 * items. Pulling up at the list end sends type 1111 for the next pageNum, and every failed or
 * empty 1111 response steps pageNum back, never below 1. Requests are tagged with the class's
 * simple name and cancelled in onDestroyView.
 */
package com.talnotra.skyeye.detail.datadimension.punishment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.BaseFragment;
import com.talnotra.skyeye.bean.PunishmentBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessFragment extends BaseFragment implements RequestManager.RequestCallback {
    /**
     * Used both to tag every request and to cancel them in onDestroyView.
     */
    private final String tag = BusinessFragment.class.getSimpleName();
    // 控件显示状态标识
    protected final byte stateError = 0;    // 网络错误状态
    /**
     * showState has no case for stateLoading, so passing it changes no view.
     */
    protected final byte stateLoading = 1;  // 加载中状态
    protected final byte stateContent = 2;  // 加载成功状态（有内容状态）
    protected final byte stateEmpty = 3;    // 加载成功状态（无内容状态）
    // 分页查询：页码
    private int pageNum = 1;
    // 当前展示数据标识
    private long targetId;
    // 根据名称查询数据标识
    private String searchName;
    // 宿主Activity回调
    private PunishmentTabView parentCallback;
    // 外部设置页面空状态显示view
    protected View emptyView;
    // 外部设置无网络状态显示view
    protected View noNetworkView;
    @Bind(R.id.punishment_ptr)
    PullToRefreshListView punishmentPtr;
    // 空状态
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;

    private PunishmentAdapter adapter;
    // 无网络状态界面
    @Bind(R.id.no_network)
    ImageView noNetwork;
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

    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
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
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getText(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // Unlike a count check, the increment here is unconditional. Example: pageNum
                    // 2 becomes 3 for the request, and an empty or failed response sets it back to
                    // 2.
                    pageNum++;
                    loadMore(buildParams(searchName, pageNum, 20));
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
                PunishmentBean.DataBean.ItemsBean itemsBean = (PunishmentBean.DataBean.ItemsBean) adapter.getItem(position);
                if (itemsBean != null) {
                    Intent intent = new Intent(context, PunishmentDetailActivity.class);
                    // The extra key is the text of a string resource, not a literal.
                    intent.putExtra(StringUtils.getString(R.string.court_notice_intent_detail), itemsBean);
                    startActivity(intent);
                }
            }
        }
    };

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so layout parameters on its root element are
        // not applied from a container.
        return inflater.inflate(R.layout.fragment_punish_business, null);
    }

    @Override
    protected void initViews(View view) {
        // The host's id and name are read once, before any request is built. requestData later
        // uses searchName as it stands.
        if (getActivity() != null && getActivity() instanceof PunishmentTabView) {
            parentCallback = (PunishmentTabView) getActivity();
            targetId = parentCallback.getCompanyId();
            searchName = parentCallback.getCompanyName();
        }
        // showState does nothing until both views are registered here. The no-network view is the
        // first argument.
        setStateViews(noNetwork, emptyContentIv);
        // Only pulling up from the end is enabled, so there is no pull-down reload of page 1.
        punishmentPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        punishmentPtr.setOnRefreshListener(refreshListener);
        punishmentPtr.setOnPullEventListener(pullEventListener);
        punishmentPtr.setOnItemClickListener(itemClickListener);
    }


    @Override
    protected void initEvents() {

    }

    @Override
    protected void loadData() {
        // This path does not reset pageNum; only the no-network retry does.
        requestData();
    }

    @Override
    protected boolean isLoadingCancelable() {
        return false;
    }

    protected void setStateViews(View noNetworkView, View emptyView) {
        this.noNetworkView = noNetworkView;
        this.emptyView = emptyView;
    }

    // 外部指定显示的view
    protected void showState(byte state) {
        if (emptyView != null && noNetworkView != null) {
            switch (state) {
                case stateContent:
                    emptyView.setVisibility(View.GONE);
                    noNetworkView.setVisibility(View.GONE);
                    break;
                case stateError:
                    emptyView.setVisibility(View.GONE);
                    noNetworkView.setVisibility(View.VISIBLE);
                    break;
                case stateEmpty:
                    emptyView.setVisibility(View.VISIBLE);
                    noNetworkView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 请求第一页数据
     */
    protected void requestData() {
        showLoading();
        // The return value is not needed, because buildParams fills the same params field that the
        // request below sends.
        buildParams(searchName, 1, 20);
        // Type 1110 identifies the first-page response in onSuccess and onError.
        RequestManager.getRequest(getUrl(), params, PunishmentBean.class, 1110, this, false).setTag(tag);
    }

    /**
     * 加载更多
     */
    protected void loadMore(Map<String, String> params) {
        // Type 1111 marks a load-more request. No loading dialog is shown; the pull indicator
        // covers it.
        RequestManager.getRequest(getUrl(), params, PunishmentBean.class, 1111, this, false).setTag(tag);
    }

    private Map<String, String> params;

    /**
     * 拼接请求数据
     */
    protected Map<String, String> buildParams(String searchName, int pageNum, int pageSize) {
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        params.put("name", searchName + "");
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", pageSize + "");
        return params;
    }

    /**
     * 获取url地址
     */
    protected String getUrl() {
        return "https://api.service.example/services/v3/ar/punishment";
    }

    @Override
    public void onSuccess(int requestType, RBResponse response) {
        hideLoading();
        switch (requestType) {
            case 1110:
                if (parentCallback != null) {
                    // Tab 0 is reported as loaded for every first-page response, before the
                    // response is inspected; onError does the same.
                    parentCallback.onTabLoaded(0);
                }
                if (response != null) {
                    if (response.isOk()) {
                        showState(stateContent);
                        PunishmentBean punishmentBean = (PunishmentBean) response;
                        PunishmentBean.DataBean dataBean = punishmentBean.getData();
                        // A missing data object counts as empty, and the tab count is set to "0".
                        if (dataBean == null) {
                            showState(stateEmpty);
                            if (parentCallback != null) {
                                parentCallback.setTabCount(0, "0");
                            }
                            break;
                        }
                        int count = dataBean.getCount();
                        List<PunishmentBean.DataBean.ItemsBean> items = dataBean.getItems();
                        // A zero count, a null item list or an empty item list each show the empty
                        // state with a tab count of "0".
                        if (count == 0 || items == null || items.size() == 0) {
                            showState(stateEmpty);
                            if (parentCallback != null) {
                                parentCallback.setTabCount(0, "0");
                            }
                            break;
                        }
                        if (parentCallback != null) {
                            // The tab shows the server's total count, not the number of items on
                            // this page.
                            parentCallback.setTabCount(0, count + "");
                        }
                        if (adapter == null) {
                            adapter = new PunishmentAdapter(context, items, punishmentPtr, 20, targetId);
                            punishmentPtr.setAdapter(adapter);
                        } else {
                            // The first page passes false to updateData, while load-more passes
                            // true.
                            adapter.updateData(items, false);
                        }
                    } else if (response.isWarn()) {    // 警告
                        // Every first-page warning zeroes the tab count. The message then decides
                        // whether login is requested or a re-login dialog is shown; any other
                        // warning does nothing more.
                        if (parentCallback != null) {
                            parentCallback.setTabCount(0, "0");
                        }
                        if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            if (parentCallback != null) {
                                parentCallback.onLoginRequired();
                            }
                        } else if ("账号登录异常,请重新登录".equals(response.getMessage())) {
                            DialogUtils.showReLoginDialog(getActivity(), response.getMessage(), true);
                        }
                    } else {    // 数据异常
                        // A response that is neither ok nor a warning is treated as a network
                        // error, and the tab count is zeroed.
                        showState(stateError);
                        ToastUtils.showToast(StringUtils.getString(R.string.net_error));
                        if (parentCallback != null) {
                            parentCallback.setTabCount(0, "0");
                        }
                    }
                }
                break;
            case 1111:
                LogUtils.print("pageNum执行了");
                if (response != null) {
                    if (response.isOk()) {
                        showState(stateContent);
                        PunishmentBean punishmentBean = (PunishmentBean) response;
                        PunishmentBean.DataBean dataBean = punishmentBean.getData();
                        if (dataBean == null) {
                            ToastUtils.showHint(StringUtils.getString(R.string.no_more_data));
                            // Steps back the page that was just requested. Example: an empty page
                            // 3 sets pageNum to 2, and page 1 stays 1.
                            pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                            punishmentPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            break;
                        }
                        List<PunishmentBean.DataBean.ItemsBean> items = dataBean.getItems();
                        if (items == null || items.size() == 0) {
                            ToastUtils.showHint(StringUtils.getString(R.string.no_more_data));
                            pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                            punishmentPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        } else {
                            if (adapter == null) {
                                adapter = new PunishmentAdapter(context, items, punishmentPtr, 20, targetId);
                                punishmentPtr.setAdapter(adapter);
                            } else {
                                // New items go to the existing adapter. The adapter is created
                                // here only if the first page never created one.
                                adapter.updateData(items, true);
                            }
                            punishmentPtr.onRefreshComplete();
                        }
                    } else if (response.isWarn()) {    // 警告
                        // A "无数据" warning on load-more switches the whole tab to the empty state,
                        // even with earlier pages listed.
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            showState(stateEmpty);
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            if (parentCallback != null) {
                                parentCallback.onLoginRequired();
                            }
                        } else if ("账号登录异常,请重新登录".equals(response.getMessage())) {
                            DialogUtils.showReLoginDialog(getActivity(), response.getMessage(), true);
                        }
                        // Runs for every load-more warning, whatever the message, so a retried
                        // pull asks for the same page.
                        pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                        punishmentPtr.onRefreshComplete();

                    } else {    // 数据异常
                        showState(stateError);
                        ToastUtils.showToast(StringUtils.getString(R.string.net_error));
                        // pageNum is rolled back and the refresh indicator ended the same way as
                        // in the other failed load-more paths.
                        pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                        punishmentPtr.onRefreshComplete();
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestType, VolleyError error) {
        hideLoading();
        switch (requestType) {
            case 1110:
                if (parentCallback != null) {
                    parentCallback.onTabLoaded(0);
                    // A failed first page still marks the tab as loaded, with a count of "0".
                    // pageNum is left unchanged.
                    parentCallback.setTabCount(0, "0");
                }
                showState(stateError);
                break;
            case 1111:
                showState(stateError);
                // A failed load-more returns pageNum to the last page requested. The list view is
                // null-checked before its refresh state is ended.
                pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                if (punishmentPtr != null) {
                    punishmentPtr.onRefreshComplete();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancellation is tied to the view's lifetime, so pending callbacks for this tag stop when
        // the views go away, even if the fragment instance remains.
        RequestManager.cancel(tag);
    }

    @OnClick(R.id.no_network)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
                // Retries from page 1 and resets pageNum.
                pageNum = 1;
                requestData();
                break;
        }
    }
}

/*
 * Shows the user's paged list of monitored firms in a pull-to-refresh list, with a swipe action to
 * stop monitoring one firm. List and cancel requests go through RequestManager under this class's
 * tag. Their replies come back through onSuccess or onError, told apart by request code 55 for a
 * list page and 54 for a cancel. pageNum holds the last requested page and is stepped back when a
 * page fails or comes back empty. isLoadingMore and removePosition carry state from a request to
 * its reply. A single overlay, driven by showState, switches between loading, empty, error and
 * hidden.
 */
package com.talnotra.skyeye.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.monitoring.AllMonitoringInfoActivity;
import com.talnotra.skyeye.adapters.MonitoringPtrLvAdapter;
import com.talnotra.skyeye.base.BaseFragment;
import com.talnotra.skyeye.bean.CancelFollowBean;
import com.talnotra.skyeye.bean.MyFollowListBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.FrescoImageUtils;
import com.talnotra.skyeye.utils.IosAlertDialog;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.PullToRefreshSwipeMenuListView;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.bean.SwipeMenu;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.interfaces.OnMenuItemClickListener;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.interfaces.SwipeMenuCreator;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.pulltorefresh.listener.PullRefreshListener;
import com.umeng.analytics.MobclickAgent;

public class FragmentMonitoring extends BaseFragment implements AdapterView.OnItemClickListener, RequestManager.RequestCallback, PullRefreshListener {
    @Bind(R.id.monitoring_ptrlv)
    PullToRefreshSwipeMenuListView monitoringPtrlv;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.empty_view)
    ImageView emptyView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;

    /**
     * These four overlay views stay null until setStateViews runs, and showState does nothing
     * while any of them is null.
     */
    protected View nonetStateView;
    protected View emptyStateView;
    protected View loadingStateView;
    protected View stateContainerView;
    /**
     * These serve as case labels in showState, which is allowed because they are final with
     * constant initializers.
     */
    protected final byte STATE_ERROR = 0;
    protected final byte STATE_EMPTY = 1;
    protected final byte STATE_LOADING = 2;
    protected final byte STATE_CONTENT = 3;

    private final String TAG = FragmentMonitoring.class.getSimpleName();

    private MonitoringPtrLvAdapter adapter;

    /**
     * Starts at 1 and is reset to 1 on refresh and on resume.
     */
    private int pageNum = 1;
    /**
     * Holds only the index from the latest cancel; a second cancel sent before the first reply
     * arrives overwrites it.
     */
    private int removePosition;

    /**
     * Set by onLoadMore, passed to the adapter with the next list reply, replaced by the adapter's
     * return value, and cleared when a list request fails.
     */
    private boolean isLoadingMore = false;
    private static final String PAGE_NAME="Com_Monitor_Page";



    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_monitoring, null);
    }

    @Override
    protected boolean isLoadingCancelable() {
        return false;
    }

    @Override
    protected void initViews(View mainContentView) {

    }

    @Override
    protected void initEvents() {
        // showState has no effect until this runs, because it requires all four views to be set.
        setStateViews(nonetView, emptyView, loadingView, loadingLayout);
        FrescoImageUtils.showResourceImageAutoPlay(loadingView, R.drawable.loading_more);
        monitoringPtrlv.setPullLoadEnable(true);
        monitoringPtrlv.setPullRefreshEnable(true);
        // Pulling down calls onRefresh and pulling up calls onLoadMore on this fragment.
        monitoringPtrlv.setXListViewListener(this);
        monitoringPtrlv.setOnItemClickListener(this);
        initSwipeMenu();
    }

    @Override
    protected void loadData() {
        showState(STATE_LOADING);
        requestMonitorList(buildListUrl(1));
    }

    /**
     * 初始化侧滑菜单
     */
    private void initSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // Each row gets a single menu item, so index 0 in the click listener below is that
                // item.
                addSwipeMenuItem(menu, "取消监控");

            }
        };
        // set creator
        monitoringPtrlv.setMenuCreator(creator);

        monitoringPtrlv.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(final int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:

                        // Nothing is sent from here; the cancel request goes out only from the
                        // dialog's positive button.
                        showCancelDialog(position);
                        break;
                }
            }
        });
    }

    /**
     * 构建企业列表接口参数
     *
     * @param curPage 当前页
     * @return 接口参数
     */
    private String buildListUrl(int curPage) {
        // The page size of 20 matches the size given to the adapter in onSuccess. For example,
        // curPage 3 sends pageNum=3.
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.monitor-app.example/services/v3/user/followList2");
        sb.append("?flag=2");
        sb.append("&pageSize=20");
        sb.append("&pageNum=" + curPage);
        sb.append("&day=30");
        sb.append("&platform=app");
        return sb.toString();

    }

    private void requestMonitorList(String url) {
        // Request code 55 routes the reply to the list branch of onSuccess and onError, and the
        // tag lets onDestroyView cancel it.
        RequestManager.getRequest(url, null, MyFollowListBean.class, 55, this, false)
                .setTag(TAG);
    }

    private void showCancelDialog(final int position) {
        new IosAlertDialog(context)
                .build().setTitle("取消监控")
                .setMessage("取消监控后，你将不会收到该企业的任何推送消息")
                .setNegativeTextColor(getResources().getColor(R.color.C1))
                .setPositiveTextColor(getResources()
                        .getColor(R.color.C1))
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        cancelMonitor(position);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    /**
     * 取消监控
     *
     * @param position 所在列表中的位置
     */
    private void cancelMonitor(final int position) {
        // The analytics event is recorded even when the guard below skips the request.
        MobclickAgent.onEvent(App.getInstance(), "MyMonitor_Remove");
        removePosition = position;
        // The request is sent only when position indexes an existing item. With 5 items, position
        // 5 sends nothing and leaves the overlay unchanged.
        if (adapter != null && adapter.getItems() != null && adapter.getItems().size() != 0
                && adapter.getItems().size() > position) {
            // The loading overlay stays up until onSuccess or onError hides it.
            showState(STATE_LOADING);
            RequestManager.getRequest(buildCancelUrl(position), null, CancelFollowBean.class,
                    54, this, false).setTag(TAG);
        }
    }

    /**
     * 构建取消监控接口参数
     *
     * @param position 所在列表中的位置
     * @return 接口参数
     */
    @NonNull
    private String buildCancelUrl(int position) {
        String url = "";
        // If reading the item's id throws, the stack trace is printed and the initial value is
        // returned, so cancelMonitor still sends a request.
        try {
            url = "https://api.monitor-app.example/services/v3/user/cancelFollow?id="
                    + adapter.getItems().get(position).getId() + "&tags=2";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }


    @Override
    public void onRefresh() {

        // A refresh restarts at page 1 but leaves isLoadingMore as it is, so the adapter receives
        // its current value with the reply.
        pageNum = 1;
        requestMonitorList(buildListUrl(pageNum));
    }

    @Override
    public void onLoadMore() {
        isLoadingMore = true;

        // The page number is advanced before the reply arrives. The reply handlers step it back if
        // that page fails or comes back empty.
        pageNum++;
        requestMonitorList(buildListUrl(pageNum));
    }

    private void stopRefreshing() {
        LogUtils.d(TAG + "****stopLoad***");
        // The field is null after ButterKnife.unbind, so a late reply after onDestroyView does not
        // touch the list.
        if (monitoringPtrlv != null) {
            monitoringPtrlv.stopRefresh();
            monitoringPtrlv.stopLoadMore();

        }

    }

    @Override
    public void onDestroyView() {
        LogUtils.i(TAG + ":onDestroyView");

        super.onDestroyView();
        // Pending tagged requests are cancelled before unbinding, so no reply is handled against
        // views that are about to be nulled.
        RequestManager.cancel(TAG);
        ButterKnife.unbind(this);

    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        switch (requestCode) {
            case 54:
                showState(STATE_CONTENT);
                CancelFollowBean cancelBean = (CancelFollowBean) response;
                if (cancelBean.isOk()) {
                    // A row is removed only when the reply is ok and its data is true. The index
                    // removed is the one cancelMonitor stored.
                    if (cancelBean.getData()) {
                        adapter.removeItem(removePosition);
                        if (adapter.getCount() == 0) {
                            showState(STATE_EMPTY);
                        }
                    }
                } else if (cancelBean.isError()) {
                    ToastUtils.showToast("网络错误");
                } else if (cancelBean.isWarn()) {
                    ToastUtils.showToast("网络错误.");

                }
                // The server message is shown for every outcome, after any toast from the branches
                // above.
                if (!StringUtils.isEmptyOrNull(cancelBean.getMessage())) {
                    ToastUtils.showToast(cancelBean.getMessage());

                }

                break;
            case 55:
                showState(STATE_CONTENT);

                MyFollowListBean listBean = (MyFollowListBean) response;
                if (listBean != null) {
                    if (listBean.isOk()) {
                        // For example, if a pull-up for page 3 gets an empty reply, pageNum drops
                        // back to 2, so the next pull-up asks for page 3 again.
                        if (listBean.getData() == null || listBean.getData().getCount() == 0) {

                            pageNum--;
                            stopRefreshing();
                        } else {
                            stopRefreshing();
                        }

                        // The first successful reply creates the adapter with a page size of 20.
                        // Later replies go through appendOrReplace instead. A reply without data
                        // leaves the list as it is.
                        if (listBean.getData() == null) {
                            LogUtils.d(TAG + "****no list data***");
                        } else if (adapter == null) {

                            adapter = new MonitoringPtrLvAdapter(context, listBean.getData().getList(),
                                    monitoringPtrlv, 20);
                            monitoringPtrlv.setAdapter(adapter);
                        } else {

                            // The adapter decides how the new page joins the list and returns the
                            // new value for isLoadingMore.
                            isLoadingMore = adapter.appendOrReplace(listBean.getData().getList(), isLoadingMore);

                            adapter.notifyDataSetChanged();

                        }
                    } else if (listBean.isWarn()) {
                        stopRefreshing();
                        // A "mustlogin" warning opens the login screen, and the break leaves the
                        // switch. That skips the pageNum step-back, the message toast and the
                        // empty-state check. If starting the activity throws, handling continues
                        // as for any other warning.
                        if ("mustlogin".equalsIgnoreCase(listBean.getMessage())) {
                            try {
                                // 没有登录或登录信息失效,跳转登录页
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                break;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        pageNum--;
                        if (adapter != null) {

                            adapter.notifyDataSetChanged();
                        }
                    } else if (listBean.isError()) {
                        stopRefreshing();
                        pageNum--;
                        if (!StringUtils.isEmptyOrNull(listBean.getMessage())) {
                            ToastUtils.showExceptionToast(listBean.getMessage());
                        }

                    }
                    if (!StringUtils.isEmptyOrNull(listBean.getMessage())) {
                        ToastUtils.showToast(listBean.getMessage());

                    }

                } else {
                    // A null reply counts as a failed page.
                    pageNum--;
                }
                // The empty overlay shows whenever no adapter exists yet or the adapter has no
                // rows, including after a failed page.
                if (adapter != null) {
                    if (adapter.getCount() == 0) {
                        showState(STATE_EMPTY);

                    }
                } else {
                    showState(STATE_EMPTY);

                }
                break;

        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // A network failure hides the overlay. A failed list request also ends the pull, steps
        // pageNum back, never below 1, and clears the load-more flag.
        showState(STATE_CONTENT);
        if (requestCode == 55) {
            stopRefreshing();
            // For example, pageNum 3 becomes 2, while pageNum 1 stays at 1.
            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
            isLoadingMore = false;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        Intent intent = new Intent(context, AllMonitoringInfoActivity.class);
        // The clicked row position is one more than the adapter index, so row 1 opens item 0.
        intent.putExtra("firm_id", adapter.getItems().get(position - 1).getId());
        intent.putExtra("firm_name", adapter.getItems().get(position - 1).getName());
        startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 and resets pageNum, so coming back from the detail or login
        // screen re-requests the first page. When an adapter already exists, that reply goes
        // through appendOrReplace.
        showState(STATE_LOADING);
        pageNum = 1;
        requestMonitorList(buildListUrl(1));
        // Page timing started here is ended by onPageEnd in onPause.
        MobclickAgent.onPageStart(PAGE_NAME);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
    }

    /**
     * Parameters run error, empty, loading, container; initEvents passes nonetView, emptyView,
     * loadingView and loadingLayout in that order.
     */
    protected void setStateViews(View networkError, View dataEmpty, View dataLoading, View containerView) {
        this.nonetStateView = networkError;
        this.emptyStateView = dataEmpty;
        this.loadingStateView = dataLoading;
        this.stateContainerView = containerView;
    }

    protected void showState(byte status) {
        // An unknown status leaves every view's visibility as it was.
        if (emptyStateView != null && nonetStateView != null && stateContainerView != null && loadingStateView != null) {
            switch (status) {
                case STATE_ERROR:
                    stateContainerView.setVisibility(View.VISIBLE);
                    emptyStateView.setVisibility(View.GONE);
                    nonetStateView.setVisibility(View.VISIBLE);
                    loadingStateView.setVisibility(View.GONE);
                    break;
                case STATE_EMPTY:
                    stateContainerView.setVisibility(View.VISIBLE);
                    emptyStateView.setVisibility(View.VISIBLE);
                    nonetStateView.setVisibility(View.GONE);
                    loadingStateView.setVisibility(View.GONE);
                    break;
                case STATE_LOADING:
                    stateContainerView.setVisibility(View.VISIBLE);
                    emptyStateView.setVisibility(View.GONE);
                    nonetStateView.setVisibility(View.GONE);
                    loadingStateView.setVisibility(View.VISIBLE);
                    break;
                case STATE_CONTENT:
                    // The content state hides the container and all three child views.
                    stateContainerView.setVisibility(View.GONE);
                    emptyStateView.setVisibility(View.GONE);
                    nonetStateView.setVisibility(View.GONE);
                    loadingStateView.setVisibility(View.GONE);
                    break;
            }
        }
    }
}

/*
 * Shows a paged list of monitoring updates fetched from the server, with pull to refresh and pull
 * to load more. Every page request uses request code 59 and lands in onSuccess, which creates the
 * adapter on the first data and otherwise merges new items through appendOrReplace. pageNum and
 * loadingMore are shared between the gesture handlers and the callbacks; pageNum is stepped back
 * whenever a page fails, comes back empty, or brings a warning or error, so the next load-more
 * asks for the same page again. Tapping a row opens the company detail screen and then sends a
 * mark-read request that flags that row as read. Every request carries the same tag so that
 * onDestroyView can cancel it.
 */
package com.talnotra.skyeye.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.monitoring.AllMonitoringInfoActivity;
import com.talnotra.skyeye.adapters.ConditionPtrLvAdapter;
import com.talnotra.skyeye.base.BaseFragment;
import com.talnotra.skyeye.bean.MonitorDynamicListBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.RefreshRedPointBean;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.FrescoImageUtils;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.PullToRefreshSwipeMenuListView;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.bean.SwipeMenu;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.interfaces.OnMenuItemClickListener;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.interfaces.SwipeMenuCreator;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.pulltorefresh.listener.PullRefreshListener;
import com.umeng.analytics.MobclickAgent;

/**
 * 监控动态
 */

public class FragmentCondition extends BaseFragment implements AdapterView.OnItemClickListener, RequestManager.RequestCallback, PullRefreshListener {

    /**
     * Used both as the log prefix and as the request tag, so RequestManager.cancel(tag) drops
     * pending page and mark-read requests alike.
     */
    private final String tag = FragmentCondition.class.getSimpleName();
    private ConditionPtrLvAdapter conditionAdapter;
    @Bind(R.id.conditino_ptrlv)
    PullToRefreshSwipeMenuListView conditinoPtrlv;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.empty_view)
    ImageView emptyView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    /**
     * Number of the page last requested, counted from 1. Example: at page 2, load-more raises it
     * to 3 and requests page 3; if that fails, onError sets it back to 2, so the next load-more
     * requests page 3 again.
     */
    private int pageNum = 1;
    /**
     * Set to true on load-more and passed to the adapter's appendOrReplace, whose return value
     * replaces it; onError resets it to false.
     */
    private boolean loadingMore = false;

    /**
     * A final byte field with a constant initializer is a constant variable, which lets these four
     * codes serve as case labels in showState.
     */
    protected final byte stateError = 0;
    protected final byte stateEmpty = 1;
    protected final byte stateLoading = 2;
    protected final byte stateContent = 3;
    /**
     * Filled in by bindStateViews; showState does nothing until all four are non-null.
     */
    protected View errorLayout;
    protected View emptyLayout;
    protected View progressLayout;
    protected View contentLayout;
    private static final String PAGE_NAME = "Com_Condition_Page";

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {    //实现父类的方法，框架
        return inflater.inflate(R.layout.fragment_condition, null);
    }

    @Override
    protected boolean isLoadingCancelable() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields stay null until this call, so nothing may touch conditinoPtrlv or the
        // state views before it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews(View view) {
        // nonetView takes the error slot, emptyView the empty slot, loadingView the progress slot
        // and loadingLayout the content slot. In showState, loadingLayout is visible in every
        // state except content, so it acts as the cover that holds the other three over the list.
        bindStateViews(nonetView, emptyView, loadingView, loadingLayout);
        FrescoImageUtils.showResourceImageAutoPlay(loadingView, R.drawable.loading_more);

        conditinoPtrlv.setPullLoadEnable(true);
        conditinoPtrlv.setPullRefreshEnable(true);
        // Routes the pull gestures to onRefresh and onLoadMore.
        conditinoPtrlv.setXListViewListener(this);
        conditinoPtrlv.setOnItemClickListener(this);
    }

    @Override
    protected void initEvents() {

    }

    /**
     * 滑动删除
     */
    private void initSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                addSwipeMenuItem(menu, "移除动态");
            }
        };
        conditinoPtrlv.setMenuCreator(creator);
        //侧滑监听
        conditinoPtrlv.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        //显示页面状态
        showState(stateLoading);
        //网络请求
        requestPage(buildPageUrl(1));
    }

    private String buildPageUrl(int pageNum) {
        // The page size is fixed at 20, the same number passed to the adapter. Example: page 3
        // gives ...dyen?pageNum=3&pageSize=20.
        return "https://api2.service.example/services/v3/user/dyen?pageNum=" + pageNum + "&pageSize=20";
    }

    private void requestPage(String url) {
        // Request code 59 is the only code onSuccess handles; the tag lets onDestroyView cancel
        // the request.
        RequestManager.getRequest(url, null, MonitorDynamicListBean.class, 59, this, false).setTag(tag);
    }

    @Override
    public void onRefresh() {
        requestPage(buildPageUrl(1));
        // The URL was already built for page 1, so resetting pageNum after the call does not
        // change the request. loadingMore is left as it is.
        pageNum = 1;
    }

    @Override
    public void onLoadMore() {
        loadingMore = true;
        // The pre-increment makes pageNum name the page in flight, so the error and empty paths
        // can step it back by one.
        requestPage(buildPageUrl(++pageNum));
    }

    /**
     * 下拉，上拉刷新结束后
     */
    private void stopRefresh() {
        LogUtils.d(tag + "****stopLoad***");
        // Both loading indicators are stopped because the callbacks do not record which gesture
        // started the request. The null check covers the case where the views are already unbound.
        if (null != conditinoPtrlv) {
            conditinoPtrlv.stopRefresh();
            conditinoPtrlv.stopLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled before the views are unbound, so no page or mark-read
        // callback reaches the cleared fields.
        RequestManager.cancel(tag);
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 友盟
        MobclickAgent.onPageStart(PAGE_NAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 友盟
        MobclickAgent.onPageEnd(PAGE_NAME);
    }

    @Override
    public void onError(int requestCode, VolleyError volleyError) {
        stopRefresh();
        // Steps back one page but never below 1. Example: 3 becomes 2, and 1 stays 1.
        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
        loadingMore = false;
        // The error view appears only when nothing is listed, so a failed load-more keeps the rows
        // already shown.
        if (conditionAdapter == null || conditionAdapter.getCount() == 0) {
            showState(stateError);
        }
    }

    @Override
    public void onSuccess(int requestCode, RBResponse result) {
        switch (requestCode) {
            case 59:
                // The content state is shown for any response. The check at the end switches to
                // the empty state if no rows exist.
                showState(stateContent);
                MonitorDynamicListBean dynamicListBean = (MonitorDynamicListBean) result;
                if (null != dynamicListBean) {
                    if (dynamicListBean.isOk()) {
                        // A missing data block or a viewtotal of "0" counts as an empty page, so
                        // pageNum is stepped back and the same page is asked for again next time.
                        if (null != dynamicListBean.getData() && !"0".equals(dynamicListBean.getData().getViewtotal())) {
                            stopRefresh();
                        } else {
                            pageNum--;
                            stopRefresh();
                        }

                        // A missing data block leaves the adapter, and so the list, unchanged.
                        if (null == dynamicListBean.getData()) {
                            // 无数据，列表保持不变
                        } else if (conditionAdapter == null) {
                            // The adapter is created from the first response that carries data,
                            // together with the list view and page size 20. Later responses go
                            // through appendOrReplace instead.
                            conditionAdapter = new ConditionPtrLvAdapter(context, dynamicListBean.getData().getItems(), conditinoPtrlv, 20);
                            conditinoPtrlv.setAdapter(conditionAdapter);
                        } else {
                            loadingMore = conditionAdapter.appendOrReplace(dynamicListBean.getData().getItems(), loadingMore);
                            conditionAdapter.notifyDataSetChanged();
                        }
                    } else if (dynamicListBean.isWarn()) {
                        stopRefresh();
                        //跳转页面
                        if ("mustlogin".equalsIgnoreCase(dynamicListBean.getMessage())) {
                            try {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        pageNum--;
                        if (conditionAdapter != null) {
                            conditionAdapter.notifyDataSetChanged();
                        }
                    } else if (dynamicListBean.isError()) {
                        stopRefresh();
                        pageNum--;
                        // The server message is toasted only if it is non-empty.
                        if (!StringUtils.isEmptyOrNull(dynamicListBean.getMessage()))
                            ToastUtils.showExceptionToast(dynamicListBean.getMessage());
                    }
                } else {
                    // A null response is treated as a failed page and rolled back.
                    pageNum--;
                }
                // The empty state is shown when no adapter exists or it has zero rows; otherwise
                // the content state set above stays.
                if (conditionAdapter == null) {
                    showState(stateEmpty);
                } else {
                    if (conditionAdapter.getCount() == 0)
                        showState(stateEmpty);
                    break;
                }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (conditionAdapter != null) {
            // The code treats the click position as one ahead of the item index, so the first item
            // is at position 1.
            MonitorDynamicListBean.DataBean.ItemsBean itembean = conditionAdapter.getItems().get(position - 1);
            String pid = itembean.getPid();
            //跳转到对应详情
            Intent intent = new Intent(context, AllMonitoringInfoActivity.class);
            // An empty or null gid is sent as firm id 0. A gid that is not numeric makes
            // Long.valueOf throw NumberFormatException.
            intent.putExtra("firm_id", Long.valueOf(StringUtils.isEmptyOrNull(itembean.getGid()) ? "0" : itembean.getGid()));
            intent.putExtra("firm_name", itembean.getCname());
            intent.putExtra("type", itembean.getType());
            startActivity(intent);
            //标记为已读
            markRead(pid, position);
        }
    }

    /**
     * 标记为已读
     */
    private void markRead(String pid, final int position) {
        String url = "https://api2.service.example/services/v3/user/markRead/" + pid;
        // Request code 58 with its own callback, so the response does not go through the
        // fragment's onSuccess. The shared tag still lets onDestroyView cancel it.
        RequestManager.getRequest(url, null, RefreshRedPointBean.class, 58, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(int requestCode, RBResponse result) {
                RefreshRedPointBean refreshRedPointBean = (RefreshRedPointBean) result;
                if (null != refreshRedPointBean && refreshRedPointBean.isOk()) {
                    // Only a true data flag marks the row: its isread becomes "1" and the list
                    // redraws. The row is skipped if getItemAt returns null.
                    if (refreshRedPointBean.getData()) {
                        if (null != conditionAdapter && conditionAdapter.getItemAt(position - 1) != null) {
                            conditionAdapter.getItemAt(position - 1).setIsread("1");
                            conditionAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onError(int requestCode, VolleyError volleyError) {
            }
        }, false).setTag(tag);
    }

    protected void bindStateViews(View errorView, View emptyView, View progressView, View contentView) {
        errorLayout = errorView;
        emptyLayout = emptyView;
        progressLayout = progressView;
        contentLayout = contentView;
    }

    protected void showState(byte state) {
        // Does nothing while any of the four views is unset, for example before initViews has run.
        if (null != emptyLayout && null != errorLayout && null != contentLayout && null != progressLayout) {
            switch (state) {
                case stateError:
                    contentLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    break;
                case stateEmpty:
                    contentLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    break;
                case stateLoading:
                    contentLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);
                    break;
                case stateContent:
                    // Only the content state hides the cover layout as well, so the list
                    // underneath shows; every other state keeps the cover visible with exactly one
                    // of the error, empty and progress views.
                    contentLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

}

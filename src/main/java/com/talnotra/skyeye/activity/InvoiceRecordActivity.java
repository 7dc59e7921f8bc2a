/*
 * Shows a paged list of invoice records, fetched 20 rows per page, with a pull-to-refresh list and
 * an overlay for the loading, empty and error states. The first load and every pull-down ask for
 * page 1 with action code 106, and that reply replaces the list. Pull-up raises pageNum and asks
 * with code 107, and that reply is appended. All requests share the requestParams map, which
 * buildParams rebuilds before each send. Replies return to onSuccess and onError, which switch on
 * the code and drive the overlay through setAllState. When a 107 request fails, pageNum is rolled
 * back.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.InvoiceRecordAdapter;
import com.talnotra.skyeye.bean.InvoiceRecordBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.DateUtils;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *   发票记录查询
 */
public class InvoiceRecordActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {
    private static final String PAGE_NAME = "Invoice_Record";
    @Bind(R.id.invoice_record_iv_back)
    ImageView invoiceRecordIvBack;
    @Bind(R.id.list_invoice_record)
    PullToRefreshListView listInvoiceRecord;
    /**
     * Rows currently in the adapter. After a 106 reply it refers to that response's own item list,
     * and 107 replies append to it.
     */
    private List<InvoiceRecordBean.DataBean.ItemBean> dataList = new ArrayList<>();
    private InvoiceRecordAdapter adapter;
    private Map<String, String> requestParams;
    /**
     * Page number of the most recent request. It is raised before a pull-up and lowered again by
     * rollbackPageNum when that request fails.
     */
    private int pageNum = 1;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.empty_view)
    ImageView emptyView;
    /**
     * Codes passed to setAllState. Each one picks which overlay views are visible.
     */
    private final byte STATE_ERROR = 0x0;
    private final byte STATE_LOADING = 0x1;
    private final byte STATE_CONTENT = 0x2;
    private final byte STATE_EMPTY = 0x3;

    @Override
    protected boolean isImmersiveMode() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_record;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        // The first fetch starts here, with the loading overlay shown.
        loadData();
    }

    @Override
    protected void initData() {
        // Pulling is disabled until a first page arrives. onSuccess then enables it according to
        // how many rows came back.
        listInvoiceRecord.setMode(PullToRefreshBase.Mode.DISABLED);
        listInvoiceRecord.setOnRefreshListener(refreshListener);
        listInvoiceRecord.setOnPullEventListener(pullEventListener);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.example/services/v3/reportV2/invoiceRecord";
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Sends with action code 107, the load-more code, so the reply is appended. Only
        // onPullUpToRefresh calls this.
        RequestManager.getRequest(getRequestUrl(), params, InvoiceRecordBean.class, 107, this, false).setTag(this);
    }

    @Override
    protected void loadData() {
        // Only this entry point shows the loading overlay; a pull-down refresh sends its 106
        // request without it.
        setAllState(STATE_LOADING);
        // The returned map is ignored because the next line reads the requestParams field
        // directly.
        buildParams(1);
        // Action code 106 marks this as a first-page load whose reply replaces the list.
        RequestManager.getRequest(getRequestUrl(), requestParams, InvoiceRecordBean.class, 106, this, false).setTag(this);
    }

    private Map<String, String> buildParams(int pageNum) {
        // The map is created once and reused. Clearing it means each request carries only these
        // two keys, for example pageNum "3" and pageSize "20" for buildParams(3).
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        requestParams.put("pageNum", pageNum + "");
        requestParams.put("pageSize", "20");
        return requestParams;
    }

    @OnClick({R.id.nonet_view, R.id.invoice_record_iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nonet_view:
                // Tapping the no-network image retries the first-page load.
                loadData();
                break;
            case R.id.invoice_record_iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(int whatAction, RBResponse response) {
        switch (whatAction) {
            case 106:
                if (response != null) {
                    // Ends any pull-down spinner before the result is handled.
                    listInvoiceRecord.onRefreshComplete();
                    // Content state is set before the data is checked. The empty and error
                    // branches below override it, but the login and other warn branches leave it
                    // in place.
                    setAllState(STATE_CONTENT);
                    InvoiceRecordBean invoiceRecordBean = (InvoiceRecordBean) response;
                    // A page counts as data only if the response is ok and has at least one item;
                    // for example, ok with zero items falls through to the empty state.
                    if (invoiceRecordBean.isOk() && invoiceRecordBean.data.items != null && invoiceRecordBean.data.items.size() != 0) {
                        List<InvoiceRecordBean.DataBean.ItemBean> itemList = invoiceRecordBean.data.items;
                        dataList.clear();
                        // dataList now points at the response's item list; clearing the old list
                        // first empties the rows the adapter held before.
                        dataList = itemList;
                        // Pull-up load-more is enabled only when a full page of 20 rows came back;
                        // with fewer only pull-down refresh is allowed.
                        if (itemList.size() < 20) {
                            listInvoiceRecord.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            listInvoiceRecord.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        // The adapter is created on the first page that has data. Later loads pass
                        // the new rows through setItems.
                        if (adapter == null) {
                            adapter = new InvoiceRecordAdapter(this, itemList);
                            listInvoiceRecord.setAdapter(adapter);
                        } else {
                            adapter.setItems(dataList);
                        }
                    } else {
                        if (invoiceRecordBean.isOk()) {
                            // An ok reply with no items means the user has no invoice records.
                            setAllState(STATE_EMPTY);
                        } else if (invoiceRecordBean.isWarn()) {
                            // Warn replies are told apart only by their message text: a no-data
                            // message shows empty, "mustlogin" calls onLoginRequired and closes
                            // the screen, the re-login message opens a dialog, and anything else
                            // is toasted.
                            if ("无数据".equalsIgnoreCase(response.getMessage())) {
                                setAllState(STATE_EMPTY);
                            } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                                onLoginRequired();
                                finish();
                            } else if ("账号登录异常,请重新登录".equals(response.getMessage())) {
                                DialogUtils.showReLoginDialog(this, response.getMessage(), true);
                            } else {
                                if (!StringUtils.isEmptyOrNull(invoiceRecordBean.getMessage())) {
                                    ToastUtils.showToast(invoiceRecordBean.getMessage());
                                }
                            }
                        } else {
                            // A reply that is neither ok nor warn is treated as a network error,
                            // and the retry image is shown.
                            setAllState(STATE_ERROR);
                            ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                        }
                    }
                } else {
                    // A null response shows the retry overlay as well.
                    setAllState(STATE_ERROR);
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                }
                break;
            case 107:
                if (response != null) {
                    // Load-more replies do not touch the overlay; only the list and the toasts
                    // change.
                    listInvoiceRecord.onRefreshComplete();
                    InvoiceRecordBean invoiceRecordBean = (InvoiceRecordBean) response;
                    if (invoiceRecordBean.isOk() && invoiceRecordBean.data.items != null && invoiceRecordBean.data.items.size() != 0) {
                        List<InvoiceRecordBean.DataBean.ItemBean> itemList = invoiceRecordBean.data.items;
                        // New rows are appended. For example, a first page of 20 plus a second
                        // page of 20 gives 40 rows.
                        dataList.addAll(itemList);
                        if (adapter == null) {
                            adapter = new InvoiceRecordAdapter(this, itemList);
                            listInvoiceRecord.setAdapter(adapter);
                        } else {
                            adapter.setItems(dataList);
                        }
                    } else {
                        if (invoiceRecordBean.isOk()) {
                            // The server returned no rows for this page. pageNum is not rolled
                            // back here.
                            ToastUtils.showToast("没有更多数据");
                        } else if (response.isWarn()) {
                            if ("无数据".equalsIgnoreCase(response.getMessage())) {
                                ToastUtils.showToast("没有更多数据");
                            } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                                onLoginRequired();
                                finish();
                            } else if ("账号登录异常,请重新登录".equals(response.getMessage())) {
                                DialogUtils.showReLoginDialog(this, response.getMessage(), true);
                            } else {
                                if (!StringUtils.isEmptyOrNull(invoiceRecordBean.getMessage())) {
                                    ToastUtils.showToast(invoiceRecordBean.getMessage());
                                }
                            }
                            // Every warn reply lowers pageNum so the next pull-up asks for the
                            // same page again.
                            rollbackPageNum();
                        } else {
                            rollbackPageNum();
                            ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        }
                    }
                } else {
                    rollbackPageNum();
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                }
                break;
        }
    }

    @Override
    public void onError(int whatAction, VolleyError error) {
        switch (whatAction) {
            case 106:
                // A failed first-page load shows the retry image. The list null check covers a
                // callback that arrives after unbind.
                setAllState(STATE_ERROR);
                if (listInvoiceRecord != null) {
                    listInvoiceRecord.onRefreshComplete();
                }
                break;
            case 107:
                // Lowers pageNum so the page that failed is requested again on the next pull-up.
                rollbackPageNum();
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                if (listInvoiceRecord != null) {
                    listInvoiceRecord.onRefreshComplete();
                }
                break;
        }
    }

    /**
     * 回退页码
     */
    private void rollbackPageNum() {
        // Steps back one page but never below 1. For example, 3 becomes 2, and 1 stays 1.
        if (pageNum - 1 >= 1) {
            pageNum--;
        } else {
            pageNum = 1;
        }
    }

    /**
     * 按照给定的状态设定statelayout的显示状态。
     */
    @Override
    protected void setAllState(byte state) {
        // Does nothing until the views are bound.
        if (emptyView == null || nonetView == null || loadingLayout == null || loadingView == null) {
            return;
        }
        // loadingLayout is the overlay that holds the other three views. Content hides everything,
        // while error, loading and empty each show the overlay plus one child: the retry image,
        // the animation, or the empty image.
        switch (state) {
            case STATE_ERROR:
                loadingLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                nonetView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                break;
            case STATE_LOADING:
                loadingLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                nonetView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                break;
            case STATE_CONTENT:
                loadingLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                nonetView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                break;
            case STATE_EMPTY:
                loadingLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.VISIBLE);
                nonetView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                break;
        }
    }

    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            LogUtils.log("pulltorefresh：下拉刷新");
            // A pull-down always restarts at page 1, whatever page was loaded last.
            pageNum = 1;
            // Shows the time of this refresh in the pull header.
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("上次刷新：" + DateUtils.formatTime(System.currentTimeMillis()));
            buildParams(pageNum);
            // Sends a 106 request directly rather than through loadData, so the list keeps its
            // rows and no loading overlay covers it.
            RequestManager.getRequest(getRequestUrl(), requestParams, InvoiceRecordBean.class, 106, InvoiceRecordActivity.this, false).setTag(InvoiceRecordActivity.this);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            LogUtils.log("pulltorefresh：上拉加载");
            // pageNum is raised before sending; for example, after the first page it becomes 2,
            // and a failure brings it back to 1.
            pageNum++;
            applyParams(buildParams(pageNum));
        }
    };
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            switch (state) {
                case REFRESHING:
                    //正在刷新
                    shouldLoad = false;
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Starts Umeng page timing under PAGE_NAME; onPause ends it with the same name.
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }
}

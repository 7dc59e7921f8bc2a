/*
 * Shows a paged list of stock allotment records for the current graphId. loadData requests page 1
 * under code 1170 while the base class's state views show loading. Pulling up at the list's end
 * drives pullEventListener, which raises pageNum and requests the next page under code 1171, but
 * only while fewer rows are shown than the server's reported total. onSuccess and onError branch
 * on those two codes: first-page results create or feed the adapter and pick the state view, while
 * next-page results feed the adapter or roll pageNum back. Tapping a row opens
 * StockAllotmentDetailActivity with that record, and every request carries logTag so onDestroy can
 * cancel what is pending.
 */
package com.talnotra.skyeye.detail.datadimension.stock.allotment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.StockAllotmentBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockAllotmentActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.ptr_list)
    PullToRefreshListView ptrList;
    // 无数据
    @Bind(R.id.empty_view)
    ImageView emptyView;
    // 加载中
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    // 无网络
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    // 加载
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;

    /**
     * Serves as both the analytics page name and the request tag, so the cancel in onDestroy
     * matches the requests sent here.
     */
    private final String logTag = StockAllotmentActivity.class.getSimpleName();
    private StockAllotmentAdapter adapter;
    /**
     * One map is reused by every buildRequestParams call and cleared first, so a map returned
     * earlier changes when the next request is built.
     */
    private Map<String, String> requestParams;
    /**
     * The last page requested. loadData resets it to 1, it is raised just before each next-page
     * request, and it is lowered again (never below 1) when that request fails or returns nothing.
     */
    private int pageNum;
    // 总数据量
    private int totalCount;

    /**
     * Only the REFRESHING state loads data; the other states just relabel the pull header.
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
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    // More pages exist only while the shown rows fall short of the server total.
                    // With totalCount 45 and 40 rows a request goes out; with 45 rows the
                    // no-more-data toast shows and the header is released at once. A null adapter
                    // means page 1 has not loaded, so nothing is requested.
                    if (adapter == null || totalCount <= adapter.getCount()) {
                        ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                        refreshView.onRefreshComplete();
                        return;
                    }
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // pageNum is raised before the request, so after pages 1 and 2 this asks for
                    // page 3 with size 20; the 1171 handlers undo the raise when nothing new
                    // arrives.
                    pageNum += 1;
                    applyParams(buildRequestParams(graphId, pageNum, 20));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Both callbacks are empty; next-page loading starts from pullEventListener's REFRESHING state
     * instead.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
            // 不响应
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
            // 不响应
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (adapter == null) {
                return;
            }
            // The list position is shifted down by one to an adapter index, so position 3 reads
            // item 2, while position 0 stays at item 0.
            int index = position;
            if (position >= 1) {
                index -= 1;
            }
            StockAllotmentBean.DataBean.DataListBean bean = (StockAllotmentBean.DataBean.DataListBean) adapter.getItem(index);
            if (bean == null) {
                return;
            }
            Intent intent = new Intent(context, StockAllotmentDetailActivity.class);
            // The record is sent under a key read from string resources, so the detail screen must
            // read it with the same resource string.
            intent.putExtra(StringUtils.getResString(R.string.stock_allotment_detail_intent), bean);
            startActivity(intent);
        }
    };

    /**
     * Values are turned into strings by concatenation, so a null argument is sent as the text
     * "null".
     */
    private Map<String, String> buildRequestParams(Object graphId, Object pageNum, Object pageSize) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        requestParams.put("graphId", graphId + "");
        requestParams.put("pageNum", pageNum + "");
        requestParams.put("pageSize", pageSize + "");
        return requestParams;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and resume here pair with the page end and pause in onPause under the same
        // logTag name.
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
    protected int getLayoutId() {
        return R.layout.activity_stock_allotment;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        setAllViews(nonetView, emptyView, loadingView, loadingLayout);
        // PULL_FROM_END lets only an upward pull at the bottom of the list start a refresh, which
        // is how further pages are requested; there is no pull-down reload.
        ptrList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        ptrList.setOnItemClickListener(itemClickListener);
        ptrList.setOnPullEventListener(pullEventListener);
        ptrList.setOnRefreshListener(refreshListener);
    }

    @OnClick({R.id.app_title_back, R.id.nonet_view, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.nonet_view:
                // Tapping the no-network view retries from page 1, not from the page that failed.
                loadData();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.stock_allotment_title));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.company-data.example/services/v3/stock/allotment";
    }

    /**
     * 上拉刷新请求
     */
    @Override
    protected void applyParams(Map<String, String> params) {
        // Code 1171 marks a next-page request for onSuccess and onError. The tag lets onDestroy
        // cancel it.
        RequestManager.getRequest(getRequestUrl(), params, StockAllotmentBean.class, 1171, this, false).setTag(logTag);
    }

    /**
     * 首次请求数据
     */
    @Override
    protected void loadData() {
        pageNum = 1;
        setAllState(stateLoading);
        Map<String, String> params = buildRequestParams(graphId, pageNum, 20);
        // Code 1170 tells onSuccess and onError that this is a first-page request.
        RequestManager.getRequest(getRequestUrl(), params, StockAllotmentBean.class, 1170, this, false).setTag(logTag);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        switch (requestCode) {
            case 1170:
                // The cast relies on the request having been made with StockAllotmentBean, as
                // loadData does. Rows are shown only when the response is ok, has a data block and
                // a non-empty list, and reports a non-zero total; otherwise control falls to the
                // checks below.
                StockAllotmentBean stockAllotmentBean = (StockAllotmentBean) response;
                // 数据不为空
                if (stockAllotmentBean.isOk() && stockAllotmentBean.getData() != null
                        && stockAllotmentBean.getData().getDataList() != null
                        && stockAllotmentBean.getData().getDataList().size() != 0
                        && stockAllotmentBean.getData().getTotal() != 0) {
                    setAllState(stateHidden);
                    StockAllotmentBean.DataBean data = stockAllotmentBean.getData();
                    // The server total is kept so pullEventListener can tell whether more pages
                    // remain.
                    totalCount = data.getTotal();
                    List<StockAllotmentBean.DataBean.DataListBean> dataList = data.getDataList();

                    // The first successful load creates and attaches the adapter; a later page-1
                    // load, such as a retry, hands the rows to the existing adapter with false as
                    // the second argument.
                    if (adapter == null) {
                        adapter = new StockAllotmentAdapter(context, dataList, ptrList,
                                20, graphId);
                        ptrList.setAdapter(adapter);
                    } else {
                        adapter.updateItems(dataList, false);
                    }
                    return;
                }
                // 无数据空布局
                if (stockAllotmentBean.isOk()) {
                    // An ok response that failed the checks above has no rows, so the empty view
                    // is shown.
                    setAllState(stateEmpty);
                    return;
                }
                // 重新登录
                if (stockAllotmentBean.isWarn() && "mustlogin".equals(stockAllotmentBean.getMessage())) {
                    // After the login prompt the no-network view is shown, so a tap on it reloads
                    // page 1.
                    onLoginRequired();
                    setAllState(stateNoNetwork);
                    return;
                }
                // 正常提示
                if (stockAllotmentBean.isWarn() && !StringUtils.isEmptyOrNull(stockAllotmentBean.getMessage())) {
                    setAllState(stateNoNetwork);
                    ToastUtils.showToast(stockAllotmentBean.getMessage());
                    return;
                }
                // Any other outcome, including a failed response with no message, ends in the
                // generic network error toast.
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                setAllState(stateNoNetwork);
                break;
            case 1171:
                // Next-page results pass the same checks as page 1, but failures leave the shown
                // rows and state views alone and only move pageNum back.
                StockAllotmentBean reloadBean = (StockAllotmentBean) response;
                // 数据不为空
                if (reloadBean.isOk() && reloadBean.getData() != null
                        && reloadBean.getData().getDataList() != null
                        && reloadBean.getData().getDataList().size() != 0
                        && reloadBean.getData().getTotal() != 0) {
                    setAllState(stateHidden);
                    StockAllotmentBean.DataBean data = reloadBean.getData();
                    totalCount = data.getTotal();
                    List<StockAllotmentBean.DataBean.DataListBean> dataList = data.getDataList();
                    if (adapter == null) {
                        adapter = new StockAllotmentAdapter(context, dataList, ptrList,
                                20, graphId);
                    } else {
                        // New rows go to the existing adapter with true as the second argument,
                        // where page 1 passes false.
                        adapter.updateItems(dataList, true);
                    }
                    // 之前pageNum已经加了，所以这里回退一页，最小为1
                } else if (reloadBean.isOk()) {
                    // Rollback example: if the request for page 3 brings nothing, pageNum goes
                    // back to 2, so the next pull asks for page 3 again; at page 1 it stays 1.
                    pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                    // 提示没有更多数据
                    ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                } else if (reloadBean.isWarn() && "mustlogin".equals(reloadBean.getMessage())) {
                    // 重新登录
                    onLoginRequired();
                    pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                } else if (reloadBean.isWarn() && !StringUtils.isEmptyOrNull(reloadBean.getMessage())) {
                    // 正常提示
                    pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                    ToastUtils.showToast(reloadBean.getMessage());
                } else {
                    // 提示网络错误
                    pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                }
                // Every 1171 outcome ends by releasing the pull header, so it leaves its loading
                // label whatever the result.
                ptrList.onRefreshComplete();
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        switch (requestCode) {
            case 1170:
                // 设置状态为无网络
                setAllState(stateNoNetwork);
                // A first-page failure also releases any pull header still in progress.
                ptrList.onRefreshComplete();
                break;
            case 1171:
                // 上拉加载失败
                pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                ptrList.onRefreshComplete();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests sent under logTag, both first-page and next-page.
        RequestManager.cancel(logTag);
    }
}

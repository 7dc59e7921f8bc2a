/*
 * Shows a paged list of stock listing announcements for the current graphId and opens an
 * announcement's PDF when a row is tapped. Every network call goes through RequestManager with
 * this activity as the callback, and the request code picks the branch in onSuccess and onError.
 * Code 97 loads page one for the initial load, a retry or a pull-down, 98 appends the next page on
 * pull-up, and 108 fetches a PDF url. queryParams and pageNum are shared by these paths: pageNum
 * is advanced before a 98 request and rolled back when that page brings nothing. Umeng page
 * tracking is started in onResume and ended in onPause.
 */
package com.talnotra.skyeye.detail.datadimension.stock.listing;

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
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.report.PDFWebViewActivity;
import com.talnotra.skyeye.bean.GetAnnouncementPdfBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.StockListingBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.DateUtils;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  上市公告
 */

public class StockListingActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {

    @Bind(R.id.app_title_back)
    ImageView appTitleBack;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.stock_listing_ptr)
    PullToRefreshListView stockListingPtr;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.empty_view)
    ImageView emptyView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.stock_listing_content_rl)
    RelativeLayout stockListingContentRl;
    /**
     * Page last requested for appending; it is incremented on each pull-up and decremented by
     * rollBackPage when that page fails or comes back empty.
     */
    private int pageNum = 1;
    /**
     * Created on the first successful page and kept afterwards, so later pages go through
     * updateItems instead of building a new adapter.
     */
    private StockListingAdapter adapter;
    /**
     * Rows looked up by item clicks; replaced by the list of each page-one response and extended
     * by each further page.
     */
    private List<StockListingBean.DataBeanList.DataBean> listItems = new ArrayList<>();
    /**
     * Single map reused by buildParams; each list request is handed this same instance.
     */
    private Map<String, String> queryParams;
    /**
     * Page name reported to Umeng; onResume and onPause use the same value so page start and end
     * pair up.
     */
    private static final String pageName = "Stock_Listing";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_listing;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        setAllViews(nonetView, emptyView, loadingView, loadingLayout);
        stockListingPtr.setMode(PullToRefreshBase.Mode.BOTH);
        //set ptr refresh and pull listeners
        stockListingPtr.setOnRefreshListener(refreshListener);
        stockListingPtr.setOnPullEventListener(pullEventListener);
        stockListingPtr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // PullToRefreshListView adds a header row to its inner list, so positions are
                // shifted by one: the first announcement arrives as position 1 and reads
                // listItems.get(0).
                requestPdf(listItems.get(position-1).id);
            }
        });
        initLoadingLabels();
    }

    /**
     * Fetches the PDF url for one announcement id with request code 108; the loading overlay it
     * shows is hidden again by a non-null response or by an error.
     */
    private void requestPdf(String id) {
        // In this class stateLoading is set before a request, stateHidden once a response
        // arrives, stateEmpty when there is no data and stateNoNetwork when the first page fails.
        setAllState(stateLoading);
        Map<String, String> querys = new HashMap<>();
        querys.put("id", id);
        RequestManager.getRequest("https://api.example/services/v3/stock/getAnnouncementPdf", querys, GetAnnouncementPdfBean.class, 108, this, false).setTag(this);
    }

    /**
     * Called only from the 108 success branch, after the url has been checked for null.
     */
    public void openPdf(String url) {
        Intent intent = new Intent(this, PDFWebViewActivity.class);
        intent.putExtra("pdf_url", url);
        intent.putExtra("pdf_from",2);
        startActivity(intent);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText("上市公告");
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        return "https://api.example/services/v3/stock/announcement";
    }

    /**
     * Sends a next-page request with code 98; it is reached from pullEventListener with the map
     * buildParams just filled, so params and queryParams are the same object.
     */
    @Override
    protected void applyParams(Map<String, String> params) {
        RequestManager.getRequest(getRequestUrl(), params, StockListingBean.class, 98, this, false).setTag(this);
    }

    /**
     * Loads page one with code 97 behind the loading overlay; it runs from initEvents and again
     * when the no-network image is tapped.
     */
    @Override
    protected void loadData() {
        setAllState(stateLoading);
        buildParams(graphId,1);
        RequestManager.getRequest(getRequestUrl(), queryParams, StockListingBean.class, 97, this, false)
                .setTag(this);
    }

    /**
     * Fills queryParams with graphId, the page and a fixed page size of 20, the same size passed
     * to the adapter. The pageNum parameter shadows the field, so this never moves the page
     * counter; callers do that. Example: buildParams(graphId, 3) clears the map and leaves
     * graphId, pageNum "3" and pageSize "20".
     */
    private Map<String, String> buildParams(Object graphId, int pageNum) {
        if (queryParams == null) {
            queryParams = new HashMap<>();
        } else {
            queryParams.clear();
        }
        queryParams.put("graphId", graphId + "");
        queryParams.put("pageNum", pageNum + "");
        queryParams.put("pageSize", "20");
        return queryParams;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        switch (requestCode) {
            // first page
            case 97:
                // Completing the refresh first retracts the pull header for every outcome below,
                // including a null response.
                stockListingPtr.onRefreshComplete();
                if (response != null) {
                    // The loading overlay is hidden before the branches, so the empty and
                    // no-network states set below replace that hidden state.
                    setAllState(stateHidden);
                    StockListingBean stockListingBean = (StockListingBean) response;
                    if (stockListingBean.isOk() && stockListingBean.data.dataList != null && stockListingBean.data.dataList.size() > 0) {
                        List<StockListingBean.DataBeanList.DataBean> dataList = stockListingBean.data.dataList;
                        // listItems now refers to this page's list only, and the next-page branch
                        // appends to that same list; the adapter gets false here and true on the
                        // next-page path.
                        listItems.clear();
                        listItems = dataList;
                        if (adapter == null) {
                            // The adapter is built once with this activity as context and reused
                            // on every later refresh.
                            adapter = new StockListingAdapter(this, dataList, stockListingPtr, 20, graphId);
                            stockListingPtr.setAdapter(adapter);
                        }else {
                            adapter.updateItems(dataList,false);
                        }
                    } else if (stockListingBean.isOk()) {
                        setAllState(stateEmpty);
                        ToastUtils.show("无数据");
                    } else if (stockListingBean.isWarn()) {
                        // Warn responses are told apart by their message text: the no-data text
                        // gives the empty state, mustlogin starts login and closes this screen,
                        // and any other non-empty message is toasted.
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            setAllState(stateEmpty);
                            ToastUtils.show(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            finish();
                        }else {
                            if (!StringUtils.isEmpty(stockListingBean.getMessage())) {
                                ToastUtils.show(stockListingBean.getMessage());
                            }
                        }
                    } else {
                        // Any other status is treated like a failed connection and shows the
                        // no-network image, which retries loadData when tapped.
                        setAllState(stateNoNetwork);
                        ToastUtils.show(StringUtils.getString(R.string.net_error));
                    }
                } else {
                    setAllState(stateNoNetwork);
                    ToastUtils.show(StringUtils.getString(R.string.net_error));
                }
                break;
            // next page
            case 98:
                // Next-page responses leave the overlay state unchanged, and each branch ends the
                // footer refresh itself.
                if (response != null) {
                    StockListingBean stockListingBean = (StockListingBean) response;
                    if (stockListingBean.isOk() && stockListingBean.data.dataList != null && stockListingBean.data.dataList.size() > 0) {
                        List<StockListingBean.DataBeanList.DataBean> dataList = stockListingBean.data.dataList;
                        // New rows are appended so that a click on any loaded row still finds its
                        // item; the adapter receives the same rows with true.
                        listItems.addAll(dataList);
                        if (adapter == null) {
                            adapter = new StockListingAdapter(context, dataList, stockListingPtr, 20, graphId);
                            stockListingPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(dataList, true);
                        }
                        stockListingPtr.onRefreshComplete();
                    } else if (stockListingBean.isOk()) {
                        // An empty page means the end was reached. Rolling back keeps pageNum on
                        // the last page that had data, so another pull-up asks for the same next
                        // page again. Example: pageNum 2 becomes 3 on pull-up, page 3 is empty,
                        // and pageNum returns to 2.
                        ToastUtils.show(StringUtils.getString(R.string.no_more_data));
                        rollBackPage();
                        stockListingPtr.onRefreshComplete();
                    } else if (response.isWarn()) {
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            ToastUtils.showMessage(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            finish();
                        } else {
                            if (!StringUtils.isEmpty(stockListingBean.getMessage())) {
                                ToastUtils.show(stockListingBean.getMessage());
                            }
                        }
                        // Each failing branch of this case rolls back the same way before
                        // retracting the footer.
                        rollBackPage();
                        stockListingPtr.onRefreshComplete();
                    } else {
                        rollBackPage();
                        stockListingPtr.onRefreshComplete();
                        ToastUtils.showMessage(StringUtils.getString(R.string.net_error));
                    }
                } else {
                    rollBackPage();
                    stockListingPtr.onRefreshComplete();
                    ToastUtils.show(StringUtils.getString(R.string.net_error));
                }
                break;
            // announcement pdf
            case 108:
                if (response != null) {
                    setAllState(stateHidden);
                    GetAnnouncementPdfBean bean = (GetAnnouncementPdfBean) response;
                    // A PDF opens only when the status is OK and the url is non-null; an OK
                    // response without a url just shows the no-data toast.
                    if (bean.isOk() && bean.data.url != null) {
                        openPdf(bean.data.url);
                    } else if (bean.isOk()) {
                        ToastUtils.show("无数据");
                    } else if (bean.isWarn()) {
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            ToastUtils.show(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            finish();
                        }else {
                            if (!StringUtils.isEmpty(bean.getMessage())) {
                                ToastUtils.show(bean.getMessage());
                            }
                        }
                    } else {
                        ToastUtils.show(StringUtils.getString(R.string.net_error));
                    }
                } else {
                    ToastUtils.show(StringUtils.getString(R.string.net_error));
                }
                break;
        }
    }

    /**
     * Undoes the increment made before a next-page request and never goes below page 1: pageNum 4
     * becomes 3, and pageNum 1 stays 1.
     */
    private void rollBackPage() {
        if (pageNum - 1 >= 1) {
            pageNum = pageNum - 1;
        } else {
            pageNum = 1;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // Transport errors mirror the failure branches of onSuccess for each request code.
        switch (requestCode) {
            // stateNoNetwork shows nonetView. Tapping it calls loadData again.
            case 97:
                setAllState(stateNoNetwork);
                // The null check skips the refresh call once unbind has cleared the bound field.
                if(stockListingPtr != null)
                    stockListingPtr.onRefreshComplete();
                break;
            case 98:
                rollBackPage();
                ToastUtils.show(StringUtils.getString(R.string.net_error));
                if(stockListingPtr != null)
                    stockListingPtr.onRefreshComplete();
                break;
            case 108:
                // A failed PDF lookup only removes the loading overlay and shows a toast; the list
                // stays as it was.
                setAllState(stateHidden);
                ToastUtils.show(StringUtils.getString(R.string.net_error));
                break;
        }
    }

    /**
     * getLoadingLayoutProxy(true, false) addresses only the header used by pull-down, and (false,
     * true) only the footer used by pull-up.
     */
    private void initLoadingLabels() {
        //init pull-to-refresh load text
        ILoadingLayout startLabels = stockListingPtr.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新");// 刚下拉时，正常状态显示的文字
        startLabels.setRefreshingLabel("正在刷新中...");// 开始刷新时显示的文字
        startLabels.setReleaseLabel("松开开始刷新");//可以松手刷新时

        //set the last refresh.
        startLabels.setLastUpdatedLabel("上次刷新");
        ILoadingLayout endLabels = stockListingPtr.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多");// 刚上拉时，正常状态显示的文字
        endLabels.setRefreshingLabel("拼命加载中...");// 开始加载时显示的文字
        endLabels.setReleaseLabel("释放即可加载更多");//可以松手加载时
    }

    /**
     * 上拉加载下拉刷新事件
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        // Pull-down resets pageNum to 1, stamps the header with the current time and reloads page
        // one with code 97, so a later pull-up continues from page 2.
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            LogUtils.log("pulltorefresh：下拉刷新");
            pageNum = 1;
            // 显示最后更新的时间
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("上次刷新：" + DateUtils.formatDateTime(System.currentTimeMillis()));
            buildParams(graphId,pageNum);
            RequestManager.getRequest(getRequestUrl(), queryParams, StockListingBean.class, 97, StockListingActivity.this, false).setTag(StockListingActivity.this);
        }

        // Pull-up sends nothing here; the next-page request is fired from pullEventListener
        // instead.
        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            LogUtils.log("pulltorefresh：上拉加载");
        }

    };

    /**
     * When either end enters REFRESHING, shouldLoad is cleared, but only a pull from the end
     * advances pageNum and requests that page. Example: after page one, pageNum 1 becomes 2 before
     * buildParams runs, so the request carries pageNum "2".
     */
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            switch (state) {
                case REFRESHING:
                    shouldLoad = false;
                    if (direction == PullToRefreshBase.Mode.PULL_FROM_END) {
                        applyParams(buildParams(graphId,++pageNum));
                    }
                    break;
            }
        }
    };

    /**
     * These ids match the click listeners set in the generated ViewBinder; the no-network image
     * doubles as a retry button.
     */
    @OnClick({R.id.app_title_back, R.id.nonet_view, R.id.app_title_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.nonet_view:
                loadData();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause under the same pageName, and onResume
        // pairs with onPause for the session timing of this activity.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }
}

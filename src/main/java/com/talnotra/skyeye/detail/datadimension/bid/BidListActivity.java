/*
 * Shows a paged list of bids for one entity id. It loads the first page on start and further pages
 * of 20 when the user pulls up from the list's end. loadData and the pull listener both fill one
 * shared parameter map through buildParams and send a request whose key tells onSuccess and
 * onError which branch to run: 1070 for the first page, 1071 for later pages. pageNum holds the
 * last requested page; it is raised before a next-page request and lowered again after an empty or
 * failed one. The total reported with the first page decides when paging stops, and tapping a row
 * opens its bid detail screen.
 */
package com.talnotra.skyeye.detail.datadimension.bid;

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
import com.talnotra.skyeye.activity.BidDetailActivity;
import com.talnotra.skyeye.bean.ComBidBean;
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
 * 招投标列表Activity
 */
public class BidListActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {


    /**
     * Used as the analytics page name, so the start event in onResume and the end event in onPause
     * carry the same name.
     */
    private final String pageName = BidListActivity.class.getSimpleName();
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.bid_ptr)
    PullToRefreshListView bidPtr;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    /**
     * One map reused by every request; buildParams clears it, so it holds only the latest page's
     * values.
     */
    private Map<String, String> params;

    private BidListAdapter adapter;
    /**
     * Total item count from the first-page response, kept as text; the pull listener compares it
     * with the adapter's row count to decide whether another page exists.
     */
    private String viewTotal;

    /**
     * Number of the last page requested; loadData sets it back to 1.
     */
    private int pageNum = 1;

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
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bid_list;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // Only pulling up from the list's end triggers a refresh, which this screen uses to load
        // the next page.
        bidPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        bidPtr.setOnRefreshListener(refreshListener);
        // This listener, not the refresh listener, sends the next-page request when the list
        // enters its refreshing state.
        bidPtr.setOnPullEventListener(pullEventListener);
        bidPtr.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.bid_list_title));
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.example/services/v3/expanse/bid";
    }

    /**
     * The no-network image works as a retry that reloads from the first page; the logo goes to the
     * main screen and back closes this one.
     */
    @OnClick({R.id.no_network, R.id.app_title_logo, R.id.app_title_back})
    public void onClick(View v) {
        switch (v.getId()) {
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

    @Override
    protected void loadData() {
        showLoading();
        // Resetting pageNum lets a retry after an error restart paging from page 1.
        pageNum = 1;
        // buildParams fills the params field that the next line sends, so it must run first; page
        // 1 of 20 items matches the page size the adapter is built with.
        buildParams(graphId, 1, 20);
        // Key 1070 marks this as the first-page request in the callbacks; the tag is this
        // activity, the same object onDestroy passes to RequestManager.cancel.
        RequestManager.getRequest(getRequestUrl(), params, ComBidBean.class,
                1070, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Sends the map built by the pull listener under key 1071, which onSuccess and onError
        // treat as a next-page result.
        RequestManager.getRequest(getRequestUrl(), params, ComBidBean.class,
                1071, this, false).setTag(this);
    }

    /**
     * Returns the shared field rather than a new map, so a later call overwrites values an earlier
     * caller still holds; numbers are sent as decimal strings, e.g. page 3 becomes "3".
     */
    protected Map<String, String> buildParams(long comId, int pageNum, int pageSize) {
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        params.put("id", comId + "");
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        return params;
    }

    @Override
    public void onSuccess(int key, RBResponse result) {
        // Loading is hidden before any branch, so this also runs when result is null, in which
        // case nothing else happens.
        hideLoading();
        switch (key) {
            case 1070:
                if (result != null) {
                    if (result.isOk()) {
                        setEmptyState(stateHidden);
                        ComBidBean bean = (ComBidBean) result;
                        ComBidBean.DataBean data = bean.getData();
                        if (data != null) {
                            // The total is saved only on a successful first page; later pages
                            // never change it.
                            viewTotal = data.getViewtotal();
                            List<ComBidBean.DataBean.ItemsBean> items = data.getItems();
                            if (items == null || items.size() == 0) {
                                ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                                setEmptyState(stateEmpty);
                            } else {
                                // The adapter is created with the first filled page and reused
                                // afterwards; a first page passes false to updateItems, while next
                                // pages pass true.
                                if (adapter == null) {
                                    adapter = new BidListAdapter(context, items, bidPtr, 20, graphId);
                                    bidPtr.setAdapter(adapter);
                                } else {
                                    adapter.updateItems(items, false);
                                }
                            }
                        } else {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                        }
                    } else if (result.isWarn()) {
                        ComBidBean responseData = (ComBidBean) result;
                        ComBidBean.DataBean warnData = responseData.getData();
                        // An empty-data message or missing data ends in the empty state unless login
                        // is required. Any other warn message except mustlogin leaves the screen as it is.
                        if (("无数据".equalsIgnoreCase(result.getMessage()) || warnData == null)
                                && !"mustlogin".equalsIgnoreCase(result.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(result.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(result.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        // Any result that is neither ok nor warn is shown as a network error with
                        // the retry image.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 1071:
                LogUtils.d("pageNum执行了");
                if (result != null) {
                    if (result.isOk()) {
                        setEmptyState(stateHidden);
                        ComBidBean bean = (ComBidBean) result;
                        ComBidBean.DataBean data = bean.getData();
                        if (data != null) {
                            List<ComBidBean.DataBean.ItemsBean> items = data.getItems();
                            if (items != null && items.size() != 0) {
                                if (adapter == null) {
                                    adapter = new BidListAdapter(context, items, bidPtr, 20, graphId);
                                    bidPtr.setAdapter(adapter);
                                } else {
                                    adapter.updateItems(items, true);
                                }
                                // Ending the pull returns the list from its refreshing state so it
                                // can be pulled again.
                                bidPtr.onRefreshComplete();
                            } else {
                                // An empty next page reverts pageNum so the same page is asked for
                                // on the next pull, e.g. an empty page 3 sets pageNum back to 2,
                                // and the next pull raises it to 3 again.
                                ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                                // 如果加载失败,pageNum 減 1
                                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                                bidPtr.onRefreshComplete();
                                LogUtils.e("pageNum请求后：" + pageNum);
                            }
                        } else {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            bidPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        }
                    } else if (result.isWarn()) {
                        // In a next-page warning, the same no-data message the first page checks
                        // means the end was reached: pageNum is reverted and the pull ended.
                        if("无数据".equalsIgnoreCase(result.getMessage())){
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            bidPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            ToastUtils.showExceptionToast(result.getMessage());
                        }else if("mustlogin".equalsIgnoreCase(result.getMessage())){
                            onLoginRequired();
                            finish();
                        }else{
                            // Any other warning reverts pageNum and ends the pull without a
                            // message.
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            bidPtr.onRefreshComplete();
                        }
                    } else {
                        // Results that are neither ok nor warn also revert pageNum and are
                        // reported as no more data.
                        ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                        //如果加载失败,pageNum 減 1
                        pageNum = (pageNum - 1) >= 1 ? pageNum - 1 : 1;
                        bidPtr.onRefreshComplete();
                        LogUtils.e("pageNum请求后：" + pageNum);
                        ToastUtils.showExceptionToast(result.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int key, VolleyError error) {
        hideLoading();
        switch (key) {
            case 1070:
                // A failed first page shows the no-network image, whose click reloads page 1.
                setEmptyState(stateNoNetwork);
                break;
            case 1071:
                setEmptyState(stateNoNetwork);
                // A failed next page reverts pageNum and ends the pull; the lower bound keeps it
                // at least 1, so 1 stays 1.
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                if (bidPtr != null) {
                    bidPtr.onRefreshComplete();
                }
                break;
        }
    }


    /**
     * Both callbacks do nothing; loading the next page happens in the pull-event listener's
     * REFRESHING case.
     */
    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        }
    };

    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            int viewtotal = 0;
            switch (state) {
                case RESET:
                    break;
                case PULL_TO_REFRESH:
                    // The loader's label follows the pull's state: pulling, ready to release, then
                    // loading.
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // Without a known total, paging goes on until a page comes back empty.
                    if (StringUtils.isEmptyOrNull(viewTotal)) {
                        applyParams(buildParams(graphId, ++pageNum, 20));
                    } else {
                        try {
                            // A non-numeric total leaves viewtotal at 0, so once an adapter exists
                            // no more pages are requested.
                            viewtotal = Integer.valueOf(BidListActivity.this.viewTotal);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // E.g. a total of 45 with 40 rows loaded requests the next page; with 45
                        // rows it shows no more data and ends the pull at once.
                        if (adapter == null || adapter.getCount() < viewtotal) {
                            // ++pageNum raises the counter before the map is built, so the request
                            // asks for the page after the last one, e.g. page 2 after page 1.
                            applyParams(buildParams(graphId, ++pageNum, 20));
                        } else {
                            ToastUtils.showToastRes(R.string.no_more_data);
                            bidPtr.onRefreshComplete();
                        }
                    }
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (adapter != null) {
                // The click position is lowered by one before indexing the adapter, except at 0,
                // e.g. a click reported at 3 opens item 2.
                position = position >= 1 ? position - 1 : position;
                ComBidBean.DataBean.ItemsBean item = (ComBidBean.DataBean.ItemsBean) adapter.getItem(position);
                if (item != null) {
                    String bidUrl = item.getBidUrl();
                    // The detail screen gets the row's bid URL and a fixed title as extras.
                    Intent intentBid = new Intent(context, BidDetailActivity.class);
                    intentBid.putExtra("bidUrl", bidUrl);
                    intentBid.putExtra("title", "招投标");
                    startActivity(intentBid);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests were tagged with this activity when they were sent, the same object passed
        // here.
        RequestManager.cancel(this);
    }
}

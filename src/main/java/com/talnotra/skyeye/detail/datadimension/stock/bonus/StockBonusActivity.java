/*
 * Shows a paged list of dividend records for graphId, fetched from a remote endpoint 20 rows at a
 * time, and opens a detail screen for a tapped row. loadData resets to page 1 and sends request
 * code 1160. Pulling up from the list end reaches the REFRESHING state in pullEventListener, which
 * increments pageNum and sends the next page through applyParams with code 1161. onSuccess and
 * onError branch on that code: a first-page failure switches the whole-screen state (empty or no
 * network), while a next-page failure shows a toast and rolls pageNum back. totalCount from the
 * last good response, compared with the adapter's count, decides whether another page is
 * requested.
 */
package com.talnotra.skyeye.detail.datadimension.stock.bonus;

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
import com.talnotra.skyeye.bean.StockBonusBean;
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
 * 分红列表
 */
public class StockBonusActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {

    /**
     * These fields are filled by the generated ViewBinder, which assigns them directly, so they
     * must stay non-private.
     */
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.ptr_list)
    PullToRefreshListView ptrList;
    @Bind(R.id.empty_view)
    ImageView emptyView;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    /**
     * Null until the first successful response with rows; after that it is reused and updated
     * instead of recreated.
     */
    private StockBonusListAdapter adapter;
    private static final String TAG = StockBonusActivity.class.getSimpleName();
    /**
     * Page number of the most recent request, starting at 1; raised before a next-page request and
     * lowered again, never below 1, when that request yields no rows.
     */
    private int pageNum;
    /**
     * Total number of rows reported by the server; pullEventListener compares it with
     * adapter.getCount() to decide whether more pages exist.
     */
    private int totalCount;//总条数
    /**
     * A single map reused by every buildRequestParams call, so a map returned earlier changes when
     * the next request is built.
     */
    private Map<String, String> requestParams;

    /**
     * Clears and refills the shared map, turning each argument into a string by concatenation; for
     * example (graphId, 2, 20) yields pageNum "2" and pageSize "20", and a null argument becomes
     * "null".
     */
    private Map<String, String> buildRequestParams(Object graphId, Object pageNum, Object pageSize) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        requestParams.put("graphId", "" + graphId);
        requestParams.put("pageNum", "" + pageNum);
        requestParams.put("pageSize", "" + pageSize);
        return requestParams;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 友盟统计
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 友盟统计
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_bouns;
    }

    @Override
    protected void initEvents() {
        // The first page is requested as part of the base activity's startup sequence.
        loadData();
    }

    @Override
    protected void initData() {
        setAllViews(nonetView, emptyView, loadingView, loadingLayout);
        // Only pulling up from the bottom is enabled, and that pull is what triggers next-page
        // loading.
        ptrList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        ptrList.setOnItemClickListener(itemClickListener);
        ptrList.setOnPullEventListener(pullEventListener);
        // Both refresh callbacks are empty; paging is driven from the REFRESHING state in
        // pullEventListener instead.
        ptrList.setOnRefreshListener(refreshListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.stock_bonus_title));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.data-service.example/services/v3/stock/bonusInfo";
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Uses request code 1161, so its response is handled by the 1161 (next page) branch of
        // onSuccess and onError.
        RequestManager.getRequest(getRequestUrl(),
                params,
                StockBonusBean.class,
                1161,
                this,
                false).setTag(TAG);

    }

    @Override
    protected void loadData() {
        // Resetting to 1 makes later next-page requests count up from the first page again, for
        // example after a retry from the no-network image.
        pageNum = 1;
        setAllState(stateLoading);
        // Page 1 with a page size of 20, tagged with TAG so onDestroy can cancel it; code 1160
        // routes the reply to the first-page branches.
        RequestManager.getRequest(getRequestUrl(),
                buildRequestParams(graphId, 1, 20),
                StockBonusBean.class,
                1160,
                this,
                false).setTag(TAG);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @OnClick({R.id.app_title_back, R.id.app_title_logo, R.id.nonet_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            // A tap on the no-network image retries from the first page.
            case R.id.nonet_view:
                loadData();
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        switch (requestCode) {
            case 1160: {
                StockBonusBean bonusBean = (StockBonusBean) response;
                // Rows are shown only when the status is ok, data and its list are present, the
                // list is non-empty and total is non-zero; any other reply goes to the else
                // branch.
                if (bonusBean.isOk() && bonusBean.getData() != null && bonusBean.getData().getDataList() != null && bonusBean.getData().getDataList().size() != 0 && bonusBean.getData().getTotal() != 0) {
                    setAllState(stateHidden);
                    StockBonusBean.DataBean data = bonusBean.getData();
                    totalCount = data.getTotal();
                    List<StockBonusBean.DataBean.DataListBean> dataList = data.getDataList();
                    // The adapter is built once with a page size of 20; a later first-page reload
                    // goes through updateItems with false, where the 1161 branch passes true.
                    if (adapter == null) {
                        adapter = new StockBonusListAdapter(activityContext, dataList, ptrList, 20, graphId);
                        ptrList.setAdapter(adapter);
                    } else {
                        adapter.updateItems(dataList, false);
                    }
                } else {
                    // An ok reply with no rows means there is nothing to list, so the empty state
                    // is shown instead of the no-network one.
                    if (bonusBean.isOk()) {
                        setAllState(stateEmpty);
                    } else if (bonusBean.isWarn() && "mustlogin".equals(bonusBean.getMessage())) {
                        onLoginRequired();
                        setAllState(stateNoNetwork);
                    } else if (bonusBean.isWarn() && !StringUtils.isEmptyOrNull(bonusBean.getMessage())) {
                        setAllState(stateNoNetwork);
                        ToastUtils.showToast(bonusBean.getMessage());
                    } else if (bonusBean.isWarn()) {
                        setAllState(stateNoNetwork);
                    } else if (bonusBean.isError()) {
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                        setAllState(stateNoNetwork);
                    }
                }
                // Reached on every first-page outcome, so the pull-to-refresh indicator is always
                // stopped.
                ptrList.onRefreshComplete();
            }
            break;
            case 1161: {
                StockBonusBean bonusBean = (StockBonusBean) response;
                // Same acceptance test as the first-page branch; a passing next page keeps the
                // list visible and passes true to updateItems.
                if (bonusBean.isOk() && bonusBean.getData() != null && bonusBean.getData().getDataList() != null && bonusBean.getData().getDataList().size() != 0 && bonusBean.getData().getTotal() != 0) {
                    setAllState(stateHidden);
                    StockBonusBean.DataBean data = bonusBean.getData();
                    totalCount = data.getTotal();
                    List<StockBonusBean.DataBean.DataListBean> dataList = data.getDataList();
                    if (adapter == null) {
                        adapter = new StockBonusListAdapter(activityContext, dataList, ptrList, 20, graphId);
                        ptrList.setAdapter(adapter);
                    } else {
                        adapter.updateItems(dataList, true);
                    }
                } else {
                    if (bonusBean.isOk()) {
                        // Undoes the increment made before this request, so the next pull asks for
                        // the same page again; for example pageNum 3 becomes 2, while 1 stays 1.
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                    } else if (bonusBean.isWarn() && "mustlogin".equals(bonusBean.getMessage())) {
                        onLoginRequired();
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                    } else if (bonusBean.isWarn() && !StringUtils.isEmptyOrNull(bonusBean.getMessage())) {
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        ToastUtils.showToast(bonusBean.getMessage());
                    } else {
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                ptrList.onRefreshComplete();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // Transport failures follow the same split: a failed first page shows the no-network
        // state, a failed next page only toasts.
        switch (requestCode) {
            case 1160:
                setAllState(stateNoNetwork);
                ptrList.onRefreshComplete();
                break;
            case 1161:
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                ptrList.onRefreshComplete();
                // Same rollback as in onSuccess, so a failed page 3 leaves pageNum at 2 and the
                // next pull retries page 3.
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                break;
            default:
                break;
        }
    }

    /**
     * Sets the indicator's labels for each pull state and, in the REFRESHING state, starts or
     * refuses the next-page request.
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
                    // More rows exist only while the server total exceeds the rows loaded; with
                    // totalCount 45 and 40 rows loaded, pageNum goes from 2 to 3 and page 3 is
                    // requested, while at 45 rows a toast appears and the indicator is stopped at
                    // once.
                    if (adapter != null && totalCount > adapter.getCount()) {
                        LogUtils.e("pageNum请求前：" + pageNum);
                        pageNum++;
                        applyParams(buildRequestParams(graphId, pageNum, 20));
                    } else {
                        ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                        refreshView.onRefreshComplete();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Opens the detail screen for the tapped row, passing the row itself in the intent.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (adapter != null) {
                int clickPosition = position;
                // List positions from 1 up are moved down by one to get the adapter index, so
                // position 3 reads item 2, and positions 0 and 1 both read item 0.
                if (clickPosition >= 1) {
                    clickPosition--;
                }
                StockBonusBean.DataBean.DataListBean itemData = (StockBonusBean.DataBean.DataListBean) adapter.getItem(clickPosition);
                if (itemData != null) {
                    Intent intent = new Intent(activityContext, StockBonusDetailActivity.class);
                    // The extra key comes from a string resource that StockBonusDetailActivity
                    // reads with getSerializableExtra, so both screens must use the same resource
                    // and the row must be Serializable.
                    intent.putExtra(StringUtils.getResString(R.string.stock_bonus_detail_intent), itemData);
                    startActivity(intent);
                }
            }
        }
    };
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests carrying TAG, the tag set on both the first-page and next-page
        // requests.
        RequestManager.cancel(TAG);
    }
}

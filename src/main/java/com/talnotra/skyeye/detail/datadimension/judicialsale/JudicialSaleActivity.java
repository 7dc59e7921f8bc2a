/*
 * Shows a paged list of judicial-sale records for the graphId inherited from the base activity,
 * and opens a detail page when a record is tapped. loadData fetches page 1 with request code 1070.
 * Each pull from the end of the list fetches the next page through applyParams with code 1071.
 * onSuccess and onError branch on these two codes: the first page creates the adapter or sets the
 * empty, no-network or login state, while later pages append rows and step pageNum back when
 * nothing arrives. The pull listener and the callbacks share pageNum, totalCount and the
 * queryParams map.
 */
package com.talnotra.skyeye.detail.datadimension.judicialsale;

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
import com.talnotra.skyeye.activity.SaleDetailActivity;
import com.talnotra.skyeye.bean.ComJudicialSaleBean;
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
 * 司法拍卖
 *
 */
public class JudicialSaleActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.judicial_sale_ptr)
    PullToRefreshListView JudicialSalePtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    private JudicialSaleListAdapter adapter;
    /**
     * Single map instance that buildParams clears and refills for every request, instead of
     * building a new map each time.
     */
    private Map<String, String> queryParams;

    /**
     * Page most recently requested. It is incremented before each load-more request and
     * decremented when that page brings no rows or fails, never going below 1, so it follows the
     * last page actually shown.
     */
    private int pageNum = 1;
    /**
     * Total record count from the latest successful first-page response, kept as text. While it is
     * null or empty, load-more requests the next page without checking for the end.
     */
    private String totalCount;
    private final String pageTag = JudicialSaleActivity.class.getSimpleName();

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under the same pageTag in onResume and onPause, so each
        // visible period forms one pair.
        MobclickAgent.onPageStart(pageTag);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageTag);
        MobclickAgent.onPause(this);
    }

    /**
     * Both callbacks are empty; paging is driven by the REFRESHING state in pullEventListener.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {

        }
    };

    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            switch (state) {
                case REFRESHING:
                    // Clears the base-class shouldLoad flag before another page is requested.
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy()
                            .setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.error("pageNum请求前：" + pageNum);
                    // With no known total, the next page is always requested.
                    if (StringUtils.isEmptyOrNull(totalCount)) {
                        applyParams(buildParams(graphId, ++pageNum, 20));
                    } else {
                        int totalCountTemp = 0;
                        try {
                            // If totalCount is not numeric, the value stays 0, so the check below
                            // treats any existing adapter as complete. Example: with totalCount
                            // "45" and 40 rows loaded, page 3 is requested; with 45 rows loaded,
                            // no request is sent.
                            totalCountTemp = Integer.valueOf(totalCount);
                        } catch (NumberFormatException ex) {
                            ex.printStackTrace();
                        }
                        if (adapter != null && adapter.getCount() >= totalCountTemp) {
                            ToastUtils.showToastRes(R.string.no_more_data);
                            // Ends the refresh animation without sending a request, so pageNum is
                            // left unchanged.
                            JudicialSalePtr.onRefreshComplete();
                        } else {
                            applyParams(buildParams(graphId, ++pageNum, 20));
                        }
                    }
                    break;

                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy()
                            .setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;

                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy()
                            .setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (adapter != null) {
                // The click position is shifted down by one, so row 1 maps to item 0, while
                // position 0 stays 0.
                int newPost = position >= 1 ? position - 1 : position;
                ComJudicialSaleBean.DataBean.ResultListBean item = (ComJudicialSaleBean.DataBean.ResultListBean) adapter.getItem(newPost);
                if (item != null) {
                    String url = item.getUrl();
                    // The detail screen receives the record's url under the key bidUrl and a fixed
                    // title.
                    Intent intent = new Intent(activityContext, SaleDetailActivity.class);
                    intent.putExtra("bidUrl", url);
                    intent.putExtra("title", "拍卖详情");
                    startActivity(intent);
                }
            }
        }
    };

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_judicial_sale_list;
    }

    @Override
    protected void initEvents() {
        // The first page is requested from initEvents rather than from onCreate.
        loadData();
    }

    @Override
    protected void initData() {
        // Registers the no-network and empty-content images with the base class before any
        // setEmptyState call.
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // PULL_FROM_END lets only an upward pull at the bottom of the list start a refresh, so
        // refreshing here always means loading more.
        JudicialSalePtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        JudicialSalePtr.setOnRefreshListener(refreshListener);
        JudicialSalePtr.setOnPullEventListener(pullEventListener);
        JudicialSalePtr.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.judicial_sale_title));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        return "https://api.datasearch.example/services/v3/expanse/judicialSale";
    }

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_network:
                // A retry from the no-network image starts again from page 1.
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
        // Resetting pageNum and rebuilding the parameters makes a reload after paging start over.
        // The tag lets onDestroy cancel the request.
        pageNum = 1;
        queryParams = buildParams(graphId, 1, 20);
        RequestManager.getRequest(getRequestUrl(), queryParams, ComJudicialSaleBean.class, 1070, this, false).setTag(this);
    }

    /**
     * 刷新数据（上拉加载）
     *
     * @param queryParams 参数
     */
    @Override
    protected void applyParams(Map<String, String> queryParams) {
        // Code 1071 sends the response to the load-more branch of onSuccess and onError.
        RequestManager.getRequest(getRequestUrl(), queryParams, ComJudicialSaleBean.class, 1071, this, false).setTag(this);
    }

    /**
     * Every value is stored as a string. Example: graphId 12, page 2 and size 20 give id "12",
     * pageNum "2", pageSize "20". The size 20 matches the adapter's page size.
     */
    protected Map<String, String> buildParams(long graphId, int pageNum, int pageSize) {
        if (queryParams == null) {
            queryParams = new HashMap<>();
        } else {
            queryParams.clear();
        }

        queryParams.put("id", "" + graphId);
        queryParams.put("pageNum", "" + pageNum);
        queryParams.put("pageSize", "" + pageSize);

        return queryParams;
    }

    @Override
    public void onSuccess(int requestCode, RBResponse result) {
        // The loading view is hidden for either request code, whether or not the result is usable.
        hideLoading();
        switch (requestCode) {
            case 1070:
                //司法拍卖
                if (result != null) {
                    if (result.isOk()) {
                        setEmptyState(stateHidden);
                        ComJudicialSaleBean judicialSaleBean = (ComJudicialSaleBean) result;
                        ComJudicialSaleBean.DataBean judicialSaleBeanData = judicialSaleBean.getData();
                        if (judicialSaleBeanData == null) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                            return;
                        }
                        // The total is stored before the row list is checked, so a first page with
                        // no rows still records it.
                        this.totalCount = judicialSaleBeanData.getCount() + "";

                        List<ComJudicialSaleBean.DataBean.ResultListBean> judicialSaleBeanItems = judicialSaleBeanData.getResultList();

                        if (judicialSaleBeanItems == null || judicialSaleBeanItems.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                            return;
                        }

                        if (adapter == null) {
                            // The adapter is created once. A later first-page load, such as a
                            // retry, passes false to updateItems, whereas load-more passes true.
                            adapter = new JudicialSaleListAdapter(activityContext, judicialSaleBeanItems, JudicialSalePtr, 20, graphId);
                            JudicialSalePtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(judicialSaleBeanItems, false);
                        }
                    } else if (result.isWarn()) {
                        ComJudicialSaleBean judicialSaleBean = (ComJudicialSaleBean) result;
                        ComJudicialSaleBean.DataBean judicialSaleBeanData = judicialSaleBean.getData();
                        // A warning whose message is 无数据, or one without data that is not
                        // mustlogin, is shown as the empty state.
                        if ("无数据".equalsIgnoreCase(result.getMessage()) || (judicialSaleBeanData == null
                                && !"mustlogin".equalsIgnoreCase(result.getMessage()))) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(result.getMessage());
                            return;
                        }

                        // A warning with data whose message is neither 无数据 nor mustlogin leaves
                        // the screen as it is.
                        if ("mustlogin".equalsIgnoreCase(result.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        // Any result that is neither ok nor a warning is shown as the no-network
                        // state. A null result only hides the loading view.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 1071:
                // 司法拍卖（上拉加载）
                LogUtils.debug("pageNum执行了");
                if (result != null) {
                    if (result.isOk()) {
                        setEmptyState(stateHidden);
                        ComJudicialSaleBean judicialSaleBean = (ComJudicialSaleBean) result;
                        ComJudicialSaleBean.DataBean judicialSaleBeanData = judicialSaleBean.getData();
                        // The page step is undone so the next pull asks for the same page again.
                        // Example: pageNum 3 becomes 2, and pageNum 1 stays 1.
                        if (judicialSaleBeanData == null) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            JudicialSalePtr.onRefreshComplete();
                            LogUtils.error("pageNum请求后：" + pageNum);
                            return;
                        }

                        List<ComJudicialSaleBean.DataBean.ResultListBean> judicialSaleBeanItems = judicialSaleBeanData.getResultList();

                        if (judicialSaleBeanItems == null || judicialSaleBeanItems.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            JudicialSalePtr.onRefreshComplete();
                            LogUtils.error("pageNum请求后：" + pageNum);
                            return;
                        }

                        // The adapter is null here only if no first page ever produced rows.
                        if (adapter == null) {
                            adapter = new JudicialSaleListAdapter(activityContext, judicialSaleBeanItems, JudicialSalePtr, 20, graphId);
                            JudicialSalePtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(judicialSaleBeanItems, true);
                        }
                        // The refresh is ended only after the new rows are handed to the adapter.
                        JudicialSalePtr.onRefreshComplete();
                    } else if (result.isWarn()) {
                        if ("无数据".equalsIgnoreCase(result.getMessage())) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            JudicialSalePtr.onRefreshComplete();
                            LogUtils.error("pageNum请求后：" + pageNum);
                            ToastUtils.showExceptionToast(result.getMessage());
                            return;
                        }

                        if ("mustlogin".equalsIgnoreCase(result.getMessage())) {
                            onLoginRequired();
                            finish();
                        } else {
                            // Warnings other than 无数据 and mustlogin also undo the page step and
                            // end the refresh.
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            JudicialSalePtr.onRefreshComplete();
                        }
                    } else {
                        // A result that is neither ok nor a warning undoes the page step and shows
                        // both the no-more-data toast and the result's message.
                        ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        JudicialSalePtr.onRefreshComplete();
                        LogUtils.error("pageNum请求后：" + pageNum);
                        ToastUtils.showExceptionToast(result.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        switch (requestCode) {
            case 1070:
                // A failed first page shows the no-network state with pageNum unchanged.
                setEmptyState(stateNoNetwork);
                break;
            case 1071:
                // A failed next page undoes the page step. It also switches to the no-network
                // state even when earlier rows are already listed.
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                setEmptyState(stateNoNetwork);
                if (JudicialSalePtr != null) {
                    JudicialSalePtr.onRefreshComplete();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity in loadData and applyParams.
        RequestManager.cancel(this);
    }
}

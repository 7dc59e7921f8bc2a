/*
 * Shows a paged list of product information for graphId. loadData fetches page 1 under request id
 * 920, and each pull-up from the list end fetches the next page under id 921. onSuccess and
 * onError branch on those ids: they fill or extend ProductInfoListAdapter, switch between the
 * hidden, empty and no-network states, and step pageNum back when a page brings nothing. Every
 * request is built from the one shared requestParams map, is tagged with the activity, and is
 * cancelled in onDestroy. onResume and onPause report the page to Umeng analytics.
 */
package com.talnotra.skyeye.detail.datadimension.productinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ProductInfoBean;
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
 * 产品信息详情
 */

public class ProductInfoActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {

    /**
     * Used as the Umeng page key; onPageStart and onPageEnd must get the same string for the visit
     * to pair up.
     */
    private final String pageName = ProductInfoActivity.class.getSimpleName();

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.productinfo_ptr)
    PullToRefreshListView productinfoPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;

    private ProductInfoListAdapter adapter;

    /**
     * A single map reused for every request; buildParams clears and refills it rather than making
     * a new one.
     */
    private Map<String, String> requestParams;
    /**
     * The last page requested. It starts at 1, is incremented before each next-page request, and
     * is stepped back (never below 1) when a page fails or comes back empty.
     */
    private int pageNum = 1;
    /**
     * Both callbacks do nothing; next-page loading is driven by the REFRESHING state in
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
        public void onPullEvent(PullToRefreshBase<ListView> pullToRefreshBase, PullToRefreshBase.State state, PullToRefreshBase.Mode mode) {
            // The pull and release labels are swapped for "load more" wording, because this list
            // only pulls from the end.
            switch (state) {

                case PULL_TO_REFRESH:
                    pullToRefreshBase.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    pullToRefreshBase.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:
                    // Clears the inherited shouldLoad flag before the next page is requested.
                    shouldLoad = false;
                    pullToRefreshBase.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // The pre-increment means the request asks for the new page: with pageNum 1
                    // the call sends pageNum=2 and pageSize=20 under id 921.
                    applyParams(buildParams(graphId, ++pageNum, 20));
                    break;
                default:
                    break;

            }

        }

    };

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
    protected int getLayoutId() {
        return R.layout.activity_product_info;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    /**
     * Starting screen loads with the first page.
     */
    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        // Hands the no-network and empty images to the base class, so setEmptyState can show
        // either one.
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // Only pulling up from the bottom is enabled, so the only gesture on the list is loading
        // the next page.
        productinfoPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        productinfoPtr.setOnRefreshListener(refreshListener);
        productinfoPtr.setOnPullEventListener(pullEventListener);
    }

    @Override
    protected void initListeners() {
        // Sets the screen title from a string resource.
        appTitleName.setText(StringUtils.getResString(R.string.productinfo_title));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.example/services/v3/ar/appbkinfo";
    }

    /**
     * Also the retry path from the no-network image, so it resets pageNum to 1 and loads from the
     * start again.
     */
    @Override
    protected void loadData() {
        showLoading();
        pageNum = 1;
        // The return value is not needed here, because buildParams fills the requestParams field
        // that the next call sends.
        buildParams(graphId, 1, 20);
        // Request id 920 routes the reply to the first-page branch of onSuccess and onError.
        // Tagging with this activity lets onDestroy cancel it.
        RequestManager.getRequest(getRequestUrl(), requestParams, ProductInfoBean.class, 920, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Id 921 sends the reply to the next-page branch of onSuccess and onError.
        RequestManager.getRequest(getRequestUrl(), params, ProductInfoBean.class, 921, this, false).setTag(this);
    }

    /**
     * 构造参数
     */
    protected Map<String, String> buildParams(long graphId, int pageNum, int pageSize) {
        // The map is created on first use and cleared afterwards, so it always holds exactly these
        // three keys.
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        // Numbers are sent as decimal strings; for example, graphId 42 becomes "42".
        requestParams.put("id", graphId + "");
        requestParams.put("pageNum", pageNum + "");
        requestParams.put("pageSize", pageSize + "");
        return requestParams;
    }


    /**
     * Also reached through the listeners set in the view binder. The retry image reloads page 1,
     * the back button closes the screen, and the logo goes to the main screen.
     */
    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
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

    /**
     * Hides the loading indicator, then handles the reply by request id. A null response only
     * hides the indicator.
     */
    @Override
    public void onSuccess(int whichApi, RBResponse response) {
        hideLoading();
        switch (whichApi) {
            // A first-page success hides the state image. It creates and attaches the adapter on
            // first use; otherwise it replaces the rows, since the false flag means no append.
            case 920:
                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        List<ProductInfoBean.DataBean.ItemsBean> items = ((ProductInfoBean) response).getData().getItems();
                        if (adapter == null) {
                            adapter = new ProductInfoListAdapter(context, items, productinfoPtr, 20, graphId);
                            productinfoPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(items, false);
                        }
                    } else if (response.isWarn()) {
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
                }
                break;

            // 上拉加载下一页
            case 921:
                // The next page's reply; every branch below calls onRefreshComplete so the pull
                // footer stops spinning.
                LogUtils.debug("pageNum执行了");
                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        List<ProductInfoBean.DataBean.ItemsBean> items = ((ProductInfoBean) response).getData().getItems();
                        // An empty page means the end of the list. pageNum goes back, for example
                        // from 3 to 2, so the next pull asks for page 3 again. At 1 it stays 1.
                        if (items == null || items.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // 没有更多数据时页码回退
                            if (pageNum - 1 >= 1) {
                                --pageNum;
                            } else {
                                pageNum = 1;
                            }
                            productinfoPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        } else {
                            if (adapter == null) {
                                adapter = new ProductInfoListAdapter(context, items, productinfoPtr, 20, graphId);
                                productinfoPtr.setAdapter(adapter);
                            } else {
                                // The true flag appends the page to the rows already shown.
                                adapter.updateItems(items, true);
                            }
                            productinfoPtr.onRefreshComplete();
                        }
                    } else if (response.isWarn()) {
                        // Same step-back as the empty page, so a failed page can be asked for
                        // again on the next pull.
                        pageNum = Math.max(1, pageNum - 1);
                        productinfoPtr.onRefreshComplete();
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        // Non-ok, non-warning replies step pageNum back and show the network-error
                        // state.
                        pageNum = Math.max(1, pageNum - 1);
                        productinfoPtr.onRefreshComplete();
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;

        }
    }

    /**
     * A first-page failure only shows the no-network image. A next-page failure also steps pageNum
     * back, with the same floor of 1, and ends the pull.
     */
    @Override
    public void onError(int whichHttp, VolleyError error) {
        hideLoading();
        switch (whichHttp) {
            case 920:
                setEmptyState(stateNoNetwork);
                break;
            case 921:
                setEmptyState(stateNoNetwork);
                pageNum = Math.max(1, pageNum - 1);
                if (productinfoPtr != null) {
                    productinfoPtr.onRefreshComplete();
                }
                break;
        }
    }

    /**
     * Cancels the requests tagged with this activity in loadData and applyParams, so no callback
     * arrives after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.cancel(this);
    }
}

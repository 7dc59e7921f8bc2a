/*
 * Loads a company's stock executives page by page and opens a detail screen for the tapped row.
 * loadData sends the first page with request code 93, and that page replaces the list. Pulling up
 * at the list's end raises the page number and sends the next page with code 94, which appends.
 * onSuccess and onError branch on those codes: for the first page they switch the shared loading,
 * empty and no-network views, and for later pages they end the pull indicator. pageNum rises
 * before each load-more request, and rollbackPage lowers it again when that page fails or brings
 * nothing.
 */
package com.talnotra.skyeye.detail.datadimension.stock.executiveinfo;

import android.content.ComponentName;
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
import com.talnotra.skyeye.adapters.StockExecutiveInfoAdapter;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.StockExecutiveInfoBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 高管信息
 */
public class StockExecutiveInfoActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback{


    @Bind(R.id.app_title_back)
    ImageView appTitleBack;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.list_stock_executive_info)
    PullToRefreshListView listStockExecutiveInfo;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.empty_view)
    ImageView emptyView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;

    /**
     * Reused for every request: buildParams clears and refills this one map rather than making a
     * new one.
     */
    private Map<String,String> requestParams;
    /**
     * Item clicks index into this list, so it has to hold every row the adapter shows, in the same
     * order.
     */
    private List<StockExecutiveInfoBean.DataBean> dataList = new ArrayList<>();
    private StockExecutiveInfoAdapter adapter;
    /**
     * Page last requested; loadData sets it to 1, and each pull-up raises it by one.
     */
    private int pageNum = 1;
    private static final String PAGE_NAME = "Stock_Executive_Info";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_executive_info;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        setAllViews(nonetView,emptyView, loadingView, loadingLayout);
        // PULL_FROM_END allows pulling only at the bottom of the list, which drives load-more;
        // there is no pull-down refresh.
        listStockExecutiveInfo.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Both callbacks of this listener are empty; the next page is requested from the
        // pull-event listener's REFRESHING case instead.
        listStockExecutiveInfo.setOnRefreshListener(refreshListener);
        listStockExecutiveInfo.setOnPullEventListener(pullEventListener);
        listStockExecutiveInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // List positions run one ahead of dataList indices, so position 1 opens
                // dataList.get(0). The row is sent as a Serializable under "detail", the key
                // StockExecutiveDetailActivity reads.
                intent.putExtra("detail", (Serializable) dataList.get(position-1));
                intent.setComponent(new ComponentName(StockExecutiveInfoActivity.this, StockExecutiveDetailActivity.class));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.stock_executive_info_title));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getRequestUrl() {
        return "https://api.example/services/v3/stock/seniorExecutive";
    }

    /**
     * The pull-event listener calls this with the map that buildParams has just filled.
     */
    @Override
    protected void applyParams(Map<String, String> requestParams) {
        // Load-more uses request code 94 and the first load uses 93. onSuccess and onError
        // dispatch on these codes.
        RequestManager.getRequest(getRequestUrl(), requestParams, StockExecutiveInfoBean.class, 94, this,false).setTag(this);
    }

    @Override
    protected void loadData() {
        // The loading state stays up until onSuccess or onError replaces it.
        setAllState(stateLoading);// 加载中
        // Resetting to 1 makes the next pull-up ask for page 2, even after earlier load-more pages
        // or a retry from nonet_view.
        pageNum = 1;
        // The return value is not kept; buildParams fills the requestParams field, which the
        // request below sends.
        buildParams(graphId,1);
        RequestManager.getRequest(getRequestUrl(), requestParams, StockExecutiveInfoBean.class,93, this,false).setTag(this);
    }

    /**
     * 构建参数集对象
     *
     * @return 参数集
     */
    private Map<String, String> buildParams(Object graphId,int pageNum) {
        // The map is created on the first call; later calls clear it so no key from an earlier
        // page survives.
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }else{
            requestParams.clear();
        }
        // Concatenating with "" turns the inherited graphId into text; a null graphId would be
        // sent as "null".
        requestParams.put("graphId", graphId + "");
        requestParams.put("pageNum", pageNum + "");
        // Fixed at 20 rows, the same 20 passed to the adapter constructor.
        requestParams.put("pageSize", "20");
        return requestParams;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onSuccess(int requestCode, final RBResponse rbResponse) {
        StockExecutiveInfoBean bean;
        // Code 93 is the first page from loadData and 94 is a load-more page; other codes are
        // ignored.
        switch (requestCode){
            case 93:
                if (rbResponse != null) {
                    // The state is hidden as soon as a response arrives, before isOk is checked;
                    // only the empty and failure branches below set another state.
                    setAllState(stateHidden);// 加载成功
                    bean = (StockExecutiveInfoBean) rbResponse;
                    if (bean.isOk()) {
                        if (bean.data.dataList != null && bean.data.dataList.size() > 0) {
                            List<StockExecutiveInfoBean.DataBean> dataList = bean.data.dataList;
                            // The response list replaces dataList, dropping rows from earlier
                            // pages, so clicks map onto the new first page.
                            this.dataList = dataList;
                            if (adapter == null) {
                                // The adapter is built on the first load that brings rows; later
                                // first-page loads hand the rows to updateData with false.
                                adapter = new StockExecutiveInfoAdapter(this, dataList,listStockExecutiveInfo, 20, graphId);
                                listStockExecutiveInfo.setAdapter(adapter);
                            } else {//不是第一次，更新数据
                                adapter.updateData(dataList,false);
                            }
                        } else {// 无数据
                            setAllState(stateEmpty);
                            ToastUtils.showToast("无数据");
                        }
                    } else if (bean.isWarn()) {
                        // A warning carrying the no-data message counts as an empty result.
                        // "mustlogin" runs onLoginRequired and closes the screen, and any other
                        // non-empty message is only toasted.
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())) {
                            setAllState(stateEmpty);
                            ToastUtils.showToast(rbResponse.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            onLoginRequired();
                            finish();
                        } else {
                            if (!StringUtils.isEmptyOrNull(rbResponse.getMessage())){
                                ToastUtils.showToast(rbResponse.getMessage());
                            }
                        }
                    } else {
                        // A response that is neither ok nor a warning is treated as a network
                        // failure, the same as a null response below, so tapping nonet_view can
                        // retry.
                        setAllState(stateNoNetwork);// 加载失败
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    }
                } else {
                    setAllState(stateNoNetwork);
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                }
                break;
            case 94:
                if (rbResponse != null) {
                    bean = (StockExecutiveInfoBean) rbResponse;
                    if (bean.isOk()) {
                        if (bean.data.dataList != null && bean.data.dataList.size()>0) {
                            List<StockExecutiveInfoBean.DataBean> pageItems = bean.data.dataList;
                            dataList.addAll(pageItems);
                            if (adapter==null){
                                // The adapter can still be missing here if the first page returned
                                // nothing; it then starts with just this page.
                                adapter = new StockExecutiveInfoAdapter(context, pageItems, listStockExecutiveInfo, 20,graphId);
                                listStockExecutiveInfo.setAdapter(adapter);
                            }else{
                                adapter.updateData(pageItems, true);
                            }
                            // Each branch of case 94 ends the pull with onRefreshComplete;
                            // otherwise the list would stay in its refreshing state.
                            listStockExecutiveInfo.onRefreshComplete();
                        } else {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // Undoes the ++pageNum from the pull. For example, if page 2 comes
                            // back empty, pageNum returns to 1 and the next pull asks for page 2
                            // again.
                            rollbackPage();
                            listStockExecutiveInfo.onRefreshComplete();
                        }
                    } else if (rbResponse.isWarn()) {
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())) {// 无数据
                            // For load-more, the no-data warning only shows a toast and leaves the
                            // list and state views as they were.
                            ToastUtils.showExceptionToast(rbResponse.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            onLoginRequired();
                            finish();
                        } else {
                            if (!StringUtils.isEmptyOrNull(rbResponse.getMessage())){
                                ToastUtils.showToast(rbResponse.getMessage());
                            }
                        }
                        // Every warning outcome rolls the page back, including after finish in the
                        // mustlogin case.
                        rollbackPage();
                        listStockExecutiveInfo.onRefreshComplete();
                    } else {// 请求异常
                        rollbackPage();
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        listStockExecutiveInfo.onRefreshComplete();
                    }
                } else {
                    rollbackPage();
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    listStockExecutiveInfo.onRefreshComplete();
                }
                break;
        }
    }

    /**
     * Lowers pageNum by one but never below 1: 3 becomes 2, and 1 stays 1.
     */
    private void rollbackPage() {
        if (pageNum - 1 >= 1) {
            pageNum--;
        } else {
            pageNum = 1;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        switch (requestCode){
            case 93:
                // A failed first page shows the no-network view, whose click calls loadData again.
                setAllState(stateNoNetwork);
                break;
            case 94:
                // A failed load-more page also switches to the no-network state, then restores
                // pageNum and ends the pull.
                setAllState(stateNoNetwork);
                rollbackPage();
                if (listStockExecutiveInfo != null) {
                    listStockExecutiveInfo.onRefreshComplete();
                }
                break;
        }
    }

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
                // PULL_TO_REFRESH and RELEASE_TO_REFRESH only change the label texts; no request
                // goes out until REFRESHING.
                case PULL_TO_REFRESH:// 上拉
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:// 释放
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:// 加载中
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    // The pre-increment raises pageNum before the params are built: after the
                    // first load pageNum is 1, so the first pull requests page 2 and leaves
                    // pageNum at 2.
                    applyParams(buildParams(graphId,++pageNum));
                    break;
            }
        }
    };

    @OnClick({R.id.app_title_back,R.id.nonet_view,R.id.app_title_logo})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.app_title_back:
                finish();
                break;
            case R.id.nonet_view:
                // Reloads from page 1 and resets pageNum, since loadData starts over.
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
        // The page is started here and ended in onPause under the same PAGE_NAME so Umeng can pair
        // the two calls.
        MobclickAgent.onPageStart(PAGE_NAME); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }
}

/*
 * Shows a company's mortgage records in a pull-up-to-load list, 20 records per page, from one
 * fixed endpoint. loadData resets pageNum to 1 and asks for the first page. Pulling up from the
 * bottom increments pageNum and asks for the next page through applyParams. Both requests share
 * the one requestParams map that buildParams refills. onSuccess and onError either fill the
 * adapter or step pageNum back when a next page fails or is empty. Tapping a row opens
 * MortgageDetailActivity with the chosen record as an Intent extra.
 */
package com.talnotra.skyeye.detail.datadimension.mortgage;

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
import com.talnotra.skyeye.bean.MortgageBean;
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
 * Lists a company's mortgage records page by page. Request code 870 loads the first page and 871
 * loads each further page; both replies come back through onSuccess and onError.
 */
public class MortgageActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback{
    /**
     * Page name given to the analytics page start and end calls in onResume and onPause.
     */
    private final String pageTag = MortgageActivity.class.getSimpleName();

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.mortgage_ptr)
    PullToRefreshListView mortgagePtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;


    /**
     * One map reused for every request; buildParams clears and refills it, so each new request
     * overwrites the previous page's values.
     */
    private Map<String ,String > requestParams;
    /**
     * Null until a reply with items arrives; created once, then updated in place through
     * updateData.
     */
    private MortgageListAdapter adapter;
    /**
     * Current 1-based page. It is incremented before a next-page request and decremented again if
     * that request fails, so it names the last page that loaded. For example, at 2 a pull sends
     * pageNum=3, and an empty reply brings it back to 2.
     */
    private int pageNum = 1;

    //当页面恢复时
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageTag);
        MobclickAgent.onResume(this);
    }

    //当页面暂停时
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageTag);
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
        return R.layout.activity_mortgage;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        //设置无网络和无数据时显示的视图
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        //绑定下下拉上下拉的模式
        mortgagePtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        //下下拉刷新监听事件
        mortgagePtr.setOnRefreshListener(refreshListener);
        // Next-page loads are started by the pull event listener's REFRESHING state, not by
        // refreshListener, whose callbacks are empty.
        mortgagePtr.setOnPullEventListener(pullEventListener);
        mortgagePtr.setOnItemClickListener(itemClickListener);

    }

    @Override
    protected void initListeners() {
        //设置title
        appTitleName.setText(StringUtils.getResString(R.string.mortgage_title));

    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();

    }

    @Override
    protected String getRequestUrl() {
        // Both the first-page and next-page requests go to this endpoint.
        return "https://api.example/services/v3/ar/companyMortgageV2";
    }


    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            //空白⻚页⾯面
            case R.id.no_network:
                // Retrying from the no-network view reloads from page 1 through loadData.
                loadData();
                break;
            //返回键
            case R.id.app_title_back:
                finish();
                break;
            //主页
            case R.id.app_title_logo:
                goToMain();
                break;
        }
    }

    /**
     * 第一页数据的加载
     */

    @Override
    protected void loadData() {
        showLoading();
        // Reset so a reload after paging starts from page 1 again; later pulls count up from here.
        pageNum = 1;
        // Fills the shared requestParams field with page 1 and size 20; the request below reads
        // that same field.
        buildParams(companyName,1,20);
        // Tagged with this activity so onDestroy can cancel it while still in flight.
        RequestManager.getRequest(getRequestUrl(), requestParams, MortgageBean.class, 870, this, false).setTag(this);
    }

    /**
     * 加载更多
     */

    @Override
    protected void applyParams(Map<String, String> params) {
        // Same endpoint as loadData but with code 871, which routes the reply to the next-page
        // branch of onSuccess.
        RequestManager.getRequest(getRequestUrl(), params, MortgageBean.class, 871, this, false).setTag(this);

    }

    /**
     * 参数构建器
     */

    protected Map<String, String> buildParams(String companyName, int pageNum, int pageSize) {
        // Creates the shared map on first use and clears it afterwards so no stale key survives.
        // The same object is returned each time, so anyone holding an earlier result sees it
        // change.
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        requestParams.put("pageNum", pageNum + "");
        // Concatenating with an empty string turns a null companyName into the text "null" instead
        // of throwing.
        requestParams.put("name", companyName + "");
        requestParams.put("pageSize", pageSize + "");
        return requestParams;
    }

    //下下拉刷新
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
            // Only pulling from the end is enabled, so these labels describe loading more; each
            // state sets its own label.
            switch (state) {
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case REFRESHING:
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前："+pageNum);
                    // Pre-increment makes pageNum the next page before buildParams runs. For
                    // example, 1 becomes 2 and the request asks for pageNum=2, pageSize=20.
                    applyParams(buildParams(companyName , ++pageNum , 20));
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id){
            //在加个头尾的情况下的更正标准
            if (adapter != null) {
                // Positions 1 and above are shifted down by one to account for a leading header
                // row. For example, tapping position 3 reads item 2, while position 0 stays item
                // 0.
                int itemPosition = position;
                if (position >=1){
                    itemPosition = position -1;
                }
                MortgageBean.DataBean.ItemsBean item = (MortgageBean.DataBean.ItemsBean) adapter.getItem(itemPosition);
                if (item != null) {
                    // The record travels under the mortgage_detail string key, which
                    // MortgageDetailActivity reads back in initViews.
                    Intent intent = new Intent(context, MortgageDetailActivity.class);
                    //传递的参数 
                    intent.putExtra(StringUtils.getResString(R.string.mortgage_detail),  item);
                    startActivity(intent);
                }
            }
        }
    };


    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        // Loading is hidden first for every request code, including unknown ones.
        hideLoading();
        switch (requestCode) {
            //第一页请求
            case 870:
                if (response!=null){
                    if (response.isOk()){
                        // A successful reply sets stateHidden, an empty result sets stateEmpty, and
                        // a failure sets stateNoNetwork.
                        setEmptyState(stateHidden);
                        // The request was made with MortgageBean.class, so the reply can be cast
                        // to it here.
                        List<MortgageBean.DataBean.ItemsBean> items = ((MortgageBean) response).getData().getItems();
                        if (items == null || items.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                            // Leaves the switch; the adapter keeps whatever rows it last showed.
                            break;
                        } else {
                            if (adapter == null){
                                adapter = new MortgageListAdapter(context,items,mortgagePtr,20,graphId);
                                mortgagePtr.setAdapter(adapter);
                            }else {
                                // A later first-page load reuses the adapter with
                                // updateData(items, false), while the next-page branch passes
                                // true.
                                adapter.updateData(items,false);
                            }
                        }
                    }else if (response.isWarn()){
                        String message = response.getMessage();
                        // Only a warning whose message is mustlogin, compared ignoring case, sends
                        // the user to log in and closes this page; other warnings change nothing
                        // on screen.
                        if ("mustlogin".equalsIgnoreCase(message)){
                            onLoginRequired();
                            finish();
                        }
                    }else {
                        // Any reply that is neither OK nor a warning is shown as a network
                        // failure.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 871:  //加载更多
                LogUtils.log("pageNum执行了");
                if (response!=null){
                    if (response.isOk()){
                        setEmptyState(stateHidden);
                        List<MortgageBean.DataBean.ItemsBean> items = ((MortgageBean) response).getData().getItems();
                        if (items == null || items.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // Steps pageNum back to the last page that loaded, never below 1: 3
                            // becomes 2, and 1 stays 1. The --pageNum both changes the field and
                            // yields the value that is assigned.
                            pageNum = pageNum - 1 >= 1 ? --pageNum : 1;
                            // The OK, warning and error branches of this case each call
                            // onRefreshComplete so the pull-up footer stops showing loading.
                            mortgagePtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后："+pageNum);
                            break;
                        } else {
                            // The adapter can still be null here if the first page was empty or
                            // failed, so it is built from this page's items.
                            if (adapter == null){
                                adapter = new MortgageListAdapter(context,items,mortgagePtr,20,graphId);
                                mortgagePtr.setAdapter(adapter);
                            }else {
                                adapter.updateData(items,true);
                            }
                            mortgagePtr.onRefreshComplete();
                        }
                    }else if (response.isWarn()){
                        // A warning also rolls the page back, so the next pull asks for the same
                        // page again.
                        pageNum = pageNum - 1 >= 1 ? --pageNum : 1;
                        mortgagePtr.onRefreshComplete();
                        String message = response.getMessage();
                        // A warning carrying the no-data message shows the empty view and that
                        // message, then leaves before the login check.
                        if ("无数据".equalsIgnoreCase(message)) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                            break;
                        }
                        if ("mustlogin".equalsIgnoreCase(message)){
                            onLoginRequired();
                            finish();
                        }
                    }else {
                        pageNum = pageNum - 1 >= 1 ? --pageNum : 1;
                        mortgagePtr.onRefreshComplete();
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // Both codes show the no-network view; a failed next page also rolls pageNum back and ends
        // the pull-up refresh.
        hideLoading();
        switch (requestCode){
            case 870:
                setEmptyState(stateNoNetwork);
                break;
            case 871:
                setEmptyState(stateNoNetwork);
                pageNum = pageNum - 1 >= 1 ? --pageNum : 1;
                // Checked because the binder's unbind sets this field to null.
                if (mortgagePtr != null) {
                    mortgagePtr.onRefreshComplete();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests that loadData and applyParams tagged with this activity.
        RequestManager.cancel(this);
    }
}

/*
 * Shows a paged list of a company's shareholders fetched over the network, adding 20 rows each
 * time the user pulls past the end. loadData requests page 1 under tag 940, and the pull listener
 * requests later pages under tag 941. onSuccess and onError branch on that tag to build or feed
 * the HolderInfoAdapter, switch between the hidden, empty and no-network states, and roll pageNum
 * back when a later page fails or comes back empty. Both paths share the requestParams map and the
 * pageNum counter, and every request carries logTag so onDestroy can cancel it.
 */
package com.talnotra.skyeye.detail.datadimension.holderinfo;

import android.content.Intent;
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
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.HolderInfoBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.detail.datadimension.stock_structure.CompanyStockStructureActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 股东信息
 * intentCompanyName：公司名字
 */
public class HolderInfoActivity extends BaseDataDetailActivity implements DetailJumpListener,RequestManager.RequestCallback{
    /**
     * Used both as the analytics page name and as the tag on every request, so cancel in onDestroy
     * finds all of them by this value.
     */
    private final String logTag = HolderInfoActivity.class.getSimpleName();
    @Bind(R.id.app_title_name)
    TextView appTitleName;// 标题
    @Bind(R.id.holderinfo_ptr)
    PullToRefreshListView holderinfoPtr;// 列表
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;//无数据和无网状态
    @Bind(R.id.no_network)
    ImageView noNetwork;
    /**
     * One map reused for every request; buildRequestParams clears and refills it, so it always
     * holds the parameters of the latest request.
     */
    private Map<String, String> requestParams;

    /**
     * Number of the last page requested: loadData resets it to 1, each pull raises it before
     * requesting, and failed or empty pages lower it again.
     */
    private int pageNum = 1;
    private HolderInfoAdapter adapter;

    private String intentCompanyName;//公司名字；

    /**
     * Kept across the login screen so onActivityResult can open the person chosen in goDetail.
     */
    private long holderId;
    private long companyId;

    @Override
    public void onResume() {
        super.onResume();
        // 页面统计
        MobclickAgent.onPageStart(logTag);
        // 统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page and session timing started in onResume; the two calls must stay paired.
        MobclickAgent.onPageEnd(logTag);
        MobclickAgent.onPause(this);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_holder_info;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // 设置上拉加载更多
        holderinfoPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The refresh listener itself does nothing; later pages are requested from
        // pullEventListener when the state reaches REFRESHING.
        holderinfoPtr.setOnRefreshListener(refreshListener);
        holderinfoPtr.setOnPullEventListener(pullEventListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.holder_title));
    }

    @Override
    protected void initViews() {
        Intent intent=getIntent();
        if(intent!=null){
            // The extra key is the text of a string resource, so the sender must use the same
            // resource; without the extra, intentCompanyName stays null and is passed on to the
            // adapter as such.
            intentCompanyName=intent.getStringExtra(StringUtils.getResString(R.string.mCompanyName));
        }
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.example/services/v3/expanse/holder";
    }

    @Override
    protected void loadData() {
        showLoading();
        // Paging restarts here, so a retry from the no-network image starts again at the first
        // page; tag 940 routes the reply to the first-page branches.
        pageNum = 1;
        buildRequestParams(graphId, 1, 20);
        RequestManager.getRequest(getRequestUrl(), requestParams, HolderInfoBean.class, 940, this,false)
                .setTag(logTag);
    }



    @Override
    protected void applyParams(Map<String, String> requestParams) {
        // Sends the caller's params under tag 941 so the reply takes the later-page branches in
        // onSuccess and onError.
        RequestManager.getRequest(getRequestUrl(), requestParams, HolderInfoBean.class, 941, this,false)
                .setTag(logTag);
    }

    /**
     * Fills the shared map with the id, page number and page size as decimal strings; for example
     * (42, 3, 20) gives id=42, pageNum=3, pageSize=20. The return value and the requestParams
     * field are the same map, so callers may use either.
     */
    protected Map<String, String> buildRequestParams(long graph_id, int pageNum, int pageSize) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }else{
            requestParams.clear();
        }
        requestParams.put("id", graph_id + "");
        requestParams.put("pageNum", pageNum + "");
        requestParams.put("pageSize", pageSize + "");
        return requestParams;
    }

    @OnClick({R.id.no_network, R.id.app_title_back,R.id.app_title_go_structure})
    public void onClick(View view) {
        // The no-network image reloads from page 1, back closes the screen, and the structure
        // button records a tracking event before opening the stock structure screen.
        switch (view.getId()) {
            case R.id.no_network:
                loadData();
                break;
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_go_structure:
                PingTracker.track("company.category.shareholder.stockstructure");
                goStockStructure();
                break;
        }
    }

    /**
     * 股权结构
     */
    protected void goStockStructure(){
        // A logged-out user is sent to the login screen with no result expected, so after logging
        // in the button must be tapped again; otherwise the company name and graph id are passed
        // to the structure screen.
        if(!AppPreferences.getInstance().isLoggedIn()){
            startActivity(new Intent(activityContext, LoginActivity.class));
        }else{
            Intent intent=new Intent();
            intent.setClass(this,CompanyStockStructureActivity.class);
            intent.putExtra(StringUtils.getResString(R.string.mCompanyName),companyName);
            intent.putExtra(StringUtils.getResString(R.string.mGraphid),graphId);
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(int tag, RBResponse response) {
        hideLoading();
        switch (tag){
            case 940:
                // A null response does nothing beyond hiding the loading view.
                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        HolderInfoBean bean = (HolderInfoBean)response;
                        List<HolderInfoBean.DataBean.ResultBean> list = bean.getData().getResult();
                        // The first successful page creates the adapter with page size 20,
                        // matching the request; a later reload hands the new list to the existing
                        // adapter with false rather than building a new one.
                        if (adapter == null) {
                            adapter = new HolderInfoAdapter(HolderInfoActivity.this, list, holderinfoPtr,20,graphId,intentCompanyName,this);
                            holderinfoPtr.setAdapter(adapter);
                        }else{
                            adapter.updateData(list,false);
                        }
                    } else if (response.isWarn()) {
                        // The escaped message text switches to the empty state with a toast, and
                        // mustlogin runs the login handling and closes the screen; any other
                        // warning changes nothing else.
                        if ("\u65e0\u6570\u636e".equalsIgnoreCase(response.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        // A response that is neither ok nor a warning is shown as a network
                        // failure.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 941:
                LogUtils.log( "pageNum执行了");
                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        HolderInfoBean bean = (HolderInfoBean)response;
                        List<HolderInfoBean.DataBean.ResultBean> list = bean.getData().getResult();
                        // A non-empty later page goes to the adapter with true, or creates the
                        // adapter if the first page never succeeded.
                        if (list != null && list.size() != 0) {
                            if (adapter == null) {
                                adapter = new HolderInfoAdapter(HolderInfoActivity.this, list, holderinfoPtr,20,graphId,intentCompanyName,this);
                                holderinfoPtr.setAdapter(adapter);
                            } else {
                                adapter.updateData(list,true);
                            }
                            holderinfoPtr.onRefreshComplete();
                        }else{
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // An empty page means the end was reached, so pageNum goes back to the
                            // last page that had data: a pull from 3 to 4 that returns nothing
                            // sets it to 3, and the next pull asks for page 4 again. It never
                            // drops below 1.
                            if(pageNum-1>=1){
                                pageNum=pageNum-1;
                            }else{
                                pageNum=1;
                            }
                            holderinfoPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后："+pageNum);
                        }
                    } else if (response.isWarn()) {
                        if ("\u65e0\u6570\u636e".equalsIgnoreCase(response.getMessage())) {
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
                    // Any not-ok later page also undoes the increment (never below 1) and closes
                    // the pull footer, so the next pull requests the same page again.
                    if (!response.isOk()) {
                        if(pageNum>1){
                            pageNum=pageNum-1;
                        }
                        holderinfoPtr.onRefreshComplete();
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int tag, VolleyError error) {
        hideLoading();
        switch (tag) {
            case 940:
                // A failed first page only shows the no-network image, whose click calls loadData
                // again.
                setEmptyState(stateNoNetwork);
                break;
            case 941:
                // A failed later page shows the no-network image, undoes the page increment so the
                // next pull retries that page, and closes the pull footer.
                setEmptyState(stateNoNetwork);
                if(pageNum>1){
                    pageNum=pageNum-1;
                }
                if (holderinfoPtr != null) {
                    holderinfoPtr.onRefreshComplete();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending request tagged with logTag so that none of their callbacks run
        // against the closed screen.
        RequestManager.cancel(logTag);
    }

    @Override
    public void goDetail(byte type, long id, String name, long cid, boolean flag) {
        // Type 1 opens a person detail, passing through login first when logged out; type 2 opens
        // a firm detail using the id as its graph id; other types are ignored, as are name and
        // flag.
        switch (type){
            case 1:
                // Saved before login so that onActivityResult can finish the jump afterwards.
                this.holderId=id;
                this.companyId=cid;
                if(!AppPreferences.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, 1001);
                }else{
                    openPersonDetail(id, cid);
                }
                break;
            case 2:
                Intent intent = new Intent(activityContext, FirmDetailActivity.class);
                intent.putExtra(StringUtils.getResString(R.string.mGraphid),id);
                activityContext.startActivity(intent);
                break;
        }
    }

    private void openPersonDetail(long hid, long cid) {
        Intent goIntent = new Intent(this,PersonDetailActivity.class);
        goIntent.putExtra("hid",hid);
        goIntent.putExtra("cid",cid);
        startActivity(goIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==1001){
            // Only result code 5 from request 1001 continues to the person detail; any other
            // result drops the jump.
            if(resultCode==5){
                openPersonDetail(holderId,companyId);
            }
        }
    }

    // 刷新监听（空实现，加载由拉动事件触发）
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        }
    };
    /**
     * 带有监听器的加载更多
     */
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            // Only REFRESHING does more than change labels; the other states are ignored.
            switch (state) {
                case PULL_TO_REFRESH:
                    // 滑动到底部时，文案的改变
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    // 松开加载时，文案的改变
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前："+pageNum);
                    // pageNum is raised before the params are built, so the first pull after
                    // loadData asks for page 2; onSuccess and onError lower it again if that page
                    // fails or comes back empty.
                    buildRequestParams(graphId, ++pageNum, 20);
                    applyParams(requestParams);
                    break;
                case OVERSCROLLING:
                    break;
                case RESET:
                    break;
                case MANUAL_REFRESHING:
                    break;
            }
        }
    };

}

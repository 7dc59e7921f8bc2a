/*
 * Shows a paged list of court announcements for the inherited graphId and opens a detail screen
 * for the tapped item. loadData requests page 1 with request tag 1410, and applyParams sends later
 * pages with tag 1411; both come back through onSuccess or onError, which dispatch on that tag.
 * Page 1 replaces the adapter's rows, later pages are appended, and pageNum tracks the last page
 * asked for. Pulling down reloads from page 1, pulling up fetches the next page, and tapping the
 * no-network image retries page 1.
 */
package com.talnotra.skyeye.detail.datadimension.announcement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.AnnNoticeBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 法院公告列表
 */
public class AnnNoticeActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback{

    @Bind(R.id.app_title_back)
    ImageView appTitleBack;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.app_title)
    RelativeLayout appTitle;
    @Bind(R.id.ann_notice_ptr)
    PullToRefreshListView annNoticePtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    @Bind(R.id.ann_notice_content_rl)
    RelativeLayout annNoticeContentRl;
    /**
     * Used as the page name in the analytics start and end calls.
     */
    private final String TAG = AnnNoticeActivity.class.getSimpleName();
    private AnnNoticeAdapter adapter;
    /**
     * Pull-up raises this before it sends a request. It is stepped back when that page comes back
     * empty or fails, never below 1, and loadData sets it back to 1.
     */
    private int pageNum = 1;
    /**
     * One map is reused for every request: buildParams clears and refills it, so a caller must not
     * hold on to an earlier result.
     */
    private Map<String, String> requestParams;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both loadData and applyParams tag their requests with this activity, and cancel is
        // called with that same object once the screen is destroyed.
        RequestManager.cancel(this);
    }


    private PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2(){

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            loadData();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            LogUtils.e("pageNum请求前："+pageNum);
            // pageNum is raised before the request, so from page 1 this asks for page 2 with 10
            // items; the response handlers step it back if that page is empty or fails.
            applyParams(buildParams(graphId, ++pageNum, 10));
        }
    };

    private PullToRefreshBase.OnPullEventListener<ListView> onPullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            // The same labels are set whichever end of the list is being pulled.
            switch (state) {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;

                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;

                case REFRESHING:
                    // Clears the inherited shouldLoad flag once a refresh starts.
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // If no adapter exists yet, the detail screen is still started, with a null item under
            // the anoticebean key.
            AnnNoticeBean.DataBean.ResultListBean noticeItem = null;
            if (adapter != null) {
                noticeItem = (AnnNoticeBean.DataBean.ResultListBean) adapter.getItem(position);
            }
            Intent intent = new Intent(AnnNoticeActivity.this, AnnNoticeDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("anoticebean", noticeItem);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_announcement_notice;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        // Gives the base class the two images that stand for the no-network and empty states.
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // BOTH enables pull-down reload and pull-up paging on the same list.
        annNoticePtr.setMode(PullToRefreshBase.Mode.BOTH);
        annNoticePtr.setOnRefreshListener(onRefreshListener);
        annNoticePtr.setOnPullEventListener(onPullEventListener);
        annNoticePtr.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.search_court_notice));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.service.example/services/v3/expanse/announcement";
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Sent with tag 1411, so onSuccess treats the result as a further page to append.
        RequestManager.getRequest(getRequestUrl(), params, AnnNoticeBean.class, 1411, AnnNoticeActivity.this, false).setTag(this);
    }

    /**
     * Turns all three values into strings, so graphId 42, page 2 and size 10 become "42", "2" and
     * "10".
     */
    protected Map<String, String> buildParams(long graphId, int pageNum, int pageSize) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }else {
            requestParams.clear();
        }
        requestParams.put("id", ""+graphId);
        requestParams.put("pageNum", ""+pageNum);
        requestParams.put("pageSize", ""+pageSize);
        return requestParams;
    }

    @Override
    protected void loadData() {
        showLoading();
        // Resetting pageNum here means the next pull-up asks for page 2 again, whatever was loaded
        // before.
        pageNum = 1;
        // The returned map is the requestParams field, which the next line passes on directly.
        buildParams(graphId, 1, 10);
        RequestManager.getRequest(getRequestUrl(), requestParams, AnnNoticeBean.class, 1410, this, false).setTag(this);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onSuccess(int tag, RBResponse data) {
        // The loading view is hidden before any check, so a null response only hides it and
        // changes nothing else.
        hideLoading();
        switch (tag){
            case 1410:
                if (data != null) {
                    if (data.isOk()) {
                        // The empty and no-network views are hidden as soon as the server reports
                        // success, and the empty view is brought back below if the page has no
                        // rows.
                        setEmptyState(stateHidden);
                        AnnNoticeBean annNoticeBean = (AnnNoticeBean) data;
                        AnnNoticeBean.DataBean beans = annNoticeBean.getData();
                        if (beans == null || beans.getResultList() == null || beans.getResultList().size() == 0){
                            ToastUtils.showToast("无数据");
                            setEmptyState(stateEmpty);
                            annNoticePtr.onRefreshComplete();
                        }else {
                            // The first non-empty page creates the adapter; later reloads replace
                            // its rows in place instead of making a new adapter.
                            if (adapter == null) {
                                adapter = new AnnNoticeAdapter(this,beans.getResultList());
                                annNoticePtr.setAdapter(adapter);
                                annNoticePtr.onRefreshComplete();
                            }else {
                                adapter.replaceData(beans.getResultList());
                                annNoticePtr.onRefreshComplete();
                            }
                        }
                    }else if (data.isWarn()){
                        annNoticePtr.onRefreshComplete();
                        // A warning whose message is mustlogin calls onLoginRequired and then
                        // finishes this screen; any other warning on page 1 only ends the refresh
                        // animation.
                        if ("mustlogin".equalsIgnoreCase(data.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    }else {
                        // A response that is neither ok nor a warning is shown as a network error.
                        annNoticePtr.onRefreshComplete();
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 1411:
                if (data != null) {
                    if (data.isOk()) {
                        setEmptyState(stateHidden);
                        AnnNoticeBean annNoticeBean = (AnnNoticeBean) data;
                        AnnNoticeBean.DataBean beans = annNoticeBean.getData();
                        if (beans == null || beans.getResultList() == null || beans.getResultList().size() == 0){
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            // An empty page undoes the pull-up increment, so the same page number
                            // is asked for next time; for example pageNum 3 falls back to 2, and
                            // it is held at 1 at the lowest.
                            if (--pageNum < 1){
                                pageNum = 1;
                            }
                            annNoticePtr.onRefreshComplete();
                        }else {
                            // The adapter can still be missing if page 1 had no rows, in which
                            // case this page becomes its first data.
                            if (adapter == null) {
                                adapter = new AnnNoticeAdapter(this,beans.getResultList());
                                annNoticePtr.setAdapter(adapter);
                            }else {
                                adapter.appendData(beans.getResultList());
                            }
                            annNoticePtr.onRefreshComplete();
                        }
                    }else if (data.isWarn()){
                        if (--pageNum < 1){
                            pageNum = 1;
                        }
                        annNoticePtr.onRefreshComplete();
                        // A warning carrying the server's no-data message shows the empty view and
                        // returns here, skipping the login check.
                        if ("无数据".equalsIgnoreCase(data.getMessage())){
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(data.getMessage());
                            return;
                        }
                        if ("mustlogin".equalsIgnoreCase(data.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    }else {
                        if (--pageNum < 1){
                            pageNum = 1;
                        }
                        annNoticePtr.onRefreshComplete();
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int tag, VolleyError error) {
        hideLoading();
        switch (tag) {
            case 1410:
                // A transport failure on page 1 shows the no-network view, and tapping that view
                // retries through loadData.
                annNoticePtr.onRefreshComplete();
                setEmptyState(stateNoNetwork);
                ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                // Calls cancel with this activity, the same tag that all of this screen's requests
                // carry.
                RequestManager.cancel(this);
                break;
            case 1411:
                // As with an empty page, the failed page number is given back so the next pull-up
                // asks for it again.
                if (--pageNum < 1){
                    pageNum = 1;
                }
                annNoticePtr.onRefreshComplete();
                setEmptyState(stateNoNetwork);
                ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                RequestManager.cancel(this);
                break;
        }
    }

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onViewClicked(View view) {
        // The generated binder attaches this to the no-network image, the back arrow and the title
        // logo; the logo calls goToMain.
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
}

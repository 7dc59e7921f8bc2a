/*
 * Lists annual inspection records for the inherited graphId in a pull-up-to-load-more list,
 * fetched page by page from a remote endpoint. loadData fetches page 1 with request code 1182, and
 * the pull listener fetches each next page with code 1183; onSuccess and onError tell the two
 * apart by that code. pageNum is shared: the pull listener raises it before a load-more request,
 * and the callbacks roll it back when that page yields nothing. Both requests build their query
 * through buildParams into one reused map.
 */
package com.talnotra.skyeye.detail.datadimension.annualinspection;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.AnnualCheckBean;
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

public class AnnualInspectionActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {

    @Bind(R.id.app_title_name)
    TextView             appTitleName;
    @Bind(R.id.annual_inspection_ptr)
    PullToRefreshListView annualInspectionPtr;
    @Bind(R.id.empty_content_iv)
    ImageView             emptyContentIv;
    @Bind(R.id.no_network)
    ImageView             noNetwork;
    /**
     * Page name reported to the Umeng analytics page start and end calls in onResume and onPause.
     */
    private final         String               pageName      = AnnualInspectionActivity.class.getSimpleName();
    /**
     * Last page requested. It is incremented before each load-more request and rolled back when
     * that page comes back empty or its request fails, and set back to 1 by loadData.
     */
    private int                          pageNum     = 1;                                                       // 当前页数
    /**
     * Created by the first response that has rows and reused afterwards; both request codes go
     * through the same null check.
     */
    private AnnualInspectionListAdapter  listAdapter;
    private Map<String, String>          requestParams;

    /**
     * 统计
     */
    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause, so the page's visible time is recorded
        // for each resume.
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
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_annual_inspection;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // listview设置
        annualInspectionPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);// 设置是否可以上下拉刷新
        annualInspectionPtr.setOnRefreshListener(refreshListener);
        annualInspectionPtr.setOnPullEventListener(pullEventListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.annual_inspection_title));
    }

    @Override
    protected void initViews() {
        readIntentExtras();
    }

    @Override
    protected String getRequestUrl() {
        return "https://api.example/services/v3/npo/annualCheck";
    }

    /**
     * Both callbacks are empty. Load-more requests are sent from pullEventListener when the state
     * reaches REFRESHING, not from onPullUpToRefresh.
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
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            // The first two states only change the label shown while pulling; the request is made
            // once the list enters REFRESHING.
            switch (state) {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // pageNum is raised before the request, so after page 1 the first pull asks
                    // for page 2 with 20 rows. If that page is empty or fails, the 1183 handlers
                    // set pageNum back to 1.
                    applyParams(buildParams(graphId, ++pageNum, 20));
                    break;
            }
        }
    };


    /**
     * 点击事件的处理
     *
     * @param v v
     */
    @OnClick({R.id.app_title_back,R.id.app_title_logo, R.id.no_network})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_network:        // 点击请求网络数据
                loadData();
                break;
            case R.id.app_title_back:        // 点击返回
                finish();
                break;
            case R.id.app_title_logo:        // 点击logo跳转到首页
                goToMain();
                break;
        }
    }

    @Override
    protected void loadData() {
        showLoading();
        // Resets paging so that a later pull asks for page 2 again.
        pageNum = 1;
        // The returned map is ignored; the call fills the requestParams field, which is then
        // passed to the request.
        buildParams(graphId, 1, 20);
        // Code 1182 marks the first-page request. It is tagged with this activity, the same object
        // that onDestroy passes to RequestManager.cancel.
        RequestManager.getRequest(getRequestUrl(), requestParams, AnnualCheckBean.class, 1182, this, false).setTag(this);
    }

    @Override
    protected void applyParams (Map<String, String> params) {
        // Code 1183 routes the response to the load-more branches of onSuccess and onError.
        RequestManager.getRequest(getRequestUrl(), params, AnnualCheckBean.class, 1183, this, false).setTag(this);
    }

    /**
     * One map is reused: every call clears and refills it, so a map returned earlier changes too.
     * pageNum is 1-based.
     */
    protected Map<String, String> buildParams(long graphId, int pageNum, int pageSize) {
        if (requestParams == null) {
            requestParams = new HashMap<String, String>();
        } else {
            requestParams.clear();
        }
        requestParams.put("pageNum", pageNum + "");
        requestParams.put("id", graphId + "");
        requestParams.put("pageSize", pageSize + "");
        return requestParams;
    }

    @Override
    public void onSuccess(int requestCode, RBResponse responses) {
        // Loading is hidden before the code is checked, so it goes away for every response,
        // including a null one that falls through both cases.
        hideLoading();
        switch (requestCode) {
            case 1182:        // 年检信息
                if (responses != null) {
                    if (responses.isOk()) {
                        // States as used here: stateHidden after a good response, stateEmpty when
                        // there is no data, stateNoNetwork on network failure.
                        setEmptyState(stateHidden);
                        // The cast relies on the request having been made with
                        // AnnualCheckBean.class. getData is used without a null check, so an ok
                        // response must carry data.
                        AnnualCheckBean annualCheckBean = (AnnualCheckBean) responses;
                        AnnualCheckBean.DataBean data = annualCheckBean.getData();
                        List<AnnualCheckBean.DataBean.ResultListBean> resultLists = data.getResultList();
                        if (resultLists == null || resultLists.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                        } else {
                            // The adapter gets the list view and page size 20, the same size the
                            // requests use. updateData is passed false here and true in the
                            // load-more branch.
                            if (listAdapter == null) {
                                listAdapter = new AnnualInspectionListAdapter(context, resultLists, annualInspectionPtr, 20, graphId);
                                annualInspectionPtr.setAdapter(listAdapter);
                            } else {
                                listAdapter.updateData(resultLists, false);
                            }
                        }
                    } else if (responses.isWarn()) {
                        // Other warn messages on the first page change nothing beyond the hidden
                        // loading indicator.
                        if ("mustlogin".equalsIgnoreCase(responses.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 1183:        // 加载更多
                LogUtils.debug("pageNum执行了");
                if (responses != null) {
                    if (responses.isOk()) {        // 获取数据成功后执行下面的内容
                        setEmptyState(stateHidden);
                        AnnualCheckBean annualCheckBean = (AnnualCheckBean) responses;
                        AnnualCheckBean.DataBean dataBean = annualCheckBean.getData();
                        List<AnnualCheckBean.DataBean.ResultListBean> resultLists = dataBean.getResultList();
                        if (resultLists == null || resultLists.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // Gives back the page raised by the pull, never going below 1. For
                            // example, an empty page 3 returns pageNum to 2, and from 1 it stays
                            // 1.
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            // onRefreshComplete ends the pull's refreshing state; each 1183 branch
                            // calls it so the footer does not stay in loading.
                            annualInspectionPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        } else {
                            if (listAdapter == null) {
                                listAdapter = new AnnualInspectionListAdapter(context, resultLists, annualInspectionPtr, 20, graphId);
                                annualInspectionPtr.setAdapter(listAdapter);
                            } else {
                                listAdapter.updateData(resultLists, true);
                            }
                            annualInspectionPtr.onRefreshComplete();
                        }
                    } else if (responses.isWarn()) {
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        annualInspectionPtr.onRefreshComplete();
                        // 无数据
                        if ("无数据".equalsIgnoreCase(responses.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(responses.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(responses.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        annualInspectionPtr.onRefreshComplete();
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        switch (requestCode) {
            case 1182:
                // A failed first-page request leaves pageNum alone, since loadData already set it
                // to 1.
                setEmptyState(stateNoNetwork);
                break;
            case 1183:        // 加载更多
                setEmptyState(stateNoNetwork);
                // Same rollback as in onSuccess: the page raised for this request is given back.
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                if (annualInspectionPtr != null) {
                    annualInspectionPtr.onRefreshComplete();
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

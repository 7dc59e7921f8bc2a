/*
 * Shows a company's bond list as a list that loads more rows when the user pulls up at the end.
 * loadData asks for page 1 with 20 rows. Each pull that reaches REFRESHING raises pageNum and asks
 * for the next page through applyParams. onSuccess and onError then replace or append rows in
 * BondListAdapter, or step pageNum back so the same page is requested again on the next pull. One
 * shared requestParams map is cleared and refilled by buildParams for every request, and every
 * request is tagged with this activity so onDestroy can cancel it.
 */
package com.talnotra.skyeye.detail.datadimension.bond;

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
import com.talnotra.skyeye.activity.BondDetailActivity;
import com.talnotra.skyeye.bean.ComBondListBean;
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
 * @Description: 债券信息模块 list
 */
public class BondListActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.bond_ptr)
    PullToRefreshListView bondPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;

    /**
     * Holds the only parameter map; buildParams reuses it, so a map it returned earlier changes
     * when the next request is built.
     */
    private Map<String, String> requestParams;


    private final String pageName = BondListActivity.class.getSimpleName();
    private BondListAdapter adapter;

    /**
     * The last page requested. It starts at 1 and loadData resets it to 1. It goes up by one
     * before each load-more request and back down by one, never below 1, when that page brings no
     * rows or fails. For example, a failed page 3 sets it to 2, and the next pull asks for page 3
     * again.
     */
    private int pageNum = 1;

    /**
     * Both callbacks are empty; load-more requests start from pullEventListener when the state
     * reaches REFRESHING.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener
            = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        }
    };


    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener
            = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            // The labels use load-more wording because initData lets the list pull only from the
            // end.
            switch (state) {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel
                            (StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel
                            (StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:
                    shouldLoad=false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel
                            (StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // pageNum is raised before the params are built, so the request asks for the
                    // next page. After page 1, for example, it sends pageNum=2 and pageSize=20.
                    pageNum++;
                    applyParams(buildParams(companyName, pageNum, 20));
                    break;
                default:
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            // Positions from 1 upward are shifted down by one, so list position 1 reads adapter
            // item 0. Position 0 is passed on unchanged.
            if (adapter != null) {
                if (position >= 1) {
                    position = position - 1;
                }
                ComBondListBean.DataBean.BondListBean item = (ComBondListBean.DataBean.BondListBean) adapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(activityContext, BondDetailActivity.class);
                    // The whole row bean goes into the intent under a key taken from resources.
                    // putExtra accepts it only because the bean type fits a Serializable or
                    // Parcelable overload.
                    intent.putExtra(StringUtils.getResString(R.string.bond_list_intent_detail), item);
                    startActivity(intent);
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same pageName, so the page is counted
        // as one.
        MobclickAgent.onPageStart(pageName);  //统计页面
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
        return R.layout.activity_bond_list;
    }

    @Override
    protected void initEvents() {
        // The first page is fetched as soon as the base activity sets up its events.
        loadData();
    }

    @Override
    protected void initData() {
        // Passes the no-network and empty images to the base activity; onSuccess and onError then
        // switch between them with setEmptyState.
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // PULL_FROM_END allows only the pull-up gesture, so every pull event on this list is a
        // load-more request.
        bondPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        bondPtr.setOnRefreshListener(refreshListener);
        bondPtr.setOnPullEventListener(pullEventListener);
        bondPtr.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.bond_list_title));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        return "https://api.example/services/v3/e/bond/getBondList";
    }

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        // Tapping the no-network image retries by calling loadData, which starts again from page
        // 1.
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            case R.id.no_network:
                loadData();
                break;
        }
    }

    @Override
    protected void loadData() {
        // showLoading is matched by hideLoading at the top of onSuccess and onError, whichever
        // runs.
        showLoading();
        // Resetting pageNum here keeps the paging counter in line with a fresh first page.
        pageNum = 1;
        requestParams = buildParams(companyName, 1, 20);
        // Code 1060 marks the first-page request and 1061 marks the later pages. onSuccess and
        // onError branch on these codes. Tagging with this lets onDestroy cancel both.
        RequestManager.getRequest(getRequestUrl(), requestParams, ComBondListBean.class, 1060, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> requestParams) {
        // The caller passes the map that buildParams has just filled, and the load-more code
        // routes the reply to the second branch of onSuccess and onError.
        RequestManager.getRequest(getRequestUrl(), requestParams, ComBondListBean.class, 1061, this, false).setTag(this);
    }


    /**
     * Numbers and the company name are turned into strings by concatenating them with an empty
     * string before they go into the query map.
     */
    protected Map<String, String> buildParams(String companyName, int pageNum, int pageSize) {
        if (null == requestParams) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        requestParams.put("pageNum", pageNum + "");
        requestParams.put("companyName", companyName + "");
        requestParams.put("pageSize", pageSize + "");
        return requestParams;
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        // A null response only hides the loading view; no branch below handles it.
        hideLoading();
        List<ComBondListBean.DataBean.BondListBean> bondList;
        switch (requestCode) {
            case 1060:
                if (response != null) {
                    if (response.isOk()) {
                        // stateHidden is set before the list is checked and is replaced by
                        // stateEmpty when the list is empty.
                        setEmptyState(stateHidden);
                        bondList = ((ComBondListBean) response).getData().getBondList();
                        if (bondList == null || bondList.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                        } else {
                            // The adapter is created on the first page that has rows. After that,
                            // first-page results call updateItems with false and load-more results
                            // call it with true.
                            if (adapter == null) {
                                adapter = new BondListAdapter(activityContext, bondList, bondPtr, 20, graphId);
                                bondPtr.setAdapter(adapter);
                            } else {
                                adapter.updateItems(bondList, false);
                            }
                        }
                    } else if (response.isWarn()) {
                        // A mustlogin warning sends the user to log in and closes this screen; any
                        // other warning on the first page changes nothing.
                        if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;

            case 1061:
                LogUtils.d("pageNum执行了");
                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        bondList = ((ComBondListBean) response).getData().getBondList();
                        if (bondList == null || bondList.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // Page 3 with no rows sets pageNum back to 2; at page 1 it stays 1.
                            pageNum = (pageNum-1) < 1 ? 1 : pageNum-1;
                            // Every load-more outcome calls onRefreshComplete, so the pull-up
                            // indicator stops whether rows arrived or not.
                            bondPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        } else {
                            if (adapter == null) {
                                adapter = new BondListAdapter(activityContext, bondList, bondPtr, 20, graphId);
                                bondPtr.setAdapter(adapter);
                            } else {
                                adapter.updateItems(bondList, true);
                            }
                            bondPtr.onRefreshComplete();
                        }

                    } else if (response.isWarn()) {
                        // A warning means the page did not load, so pageNum is stepped back the
                        // same way as for an empty page.
                        pageNum = (pageNum-1) < 1 ? 1 : pageNum-1;
                        bondPtr.onRefreshComplete();
                        // The message is compared with the server's literal text; a match shows
                        // stateEmpty when no rows are loaded.
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            // Rows already on screen are kept; the empty image appears only when
                            // nothing has loaded yet.
                            if (adapter == null) {
                                setEmptyState(stateEmpty);
                            }
                            ToastUtils.showExceptionToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        pageNum = (pageNum-1) < 1 ? 1 : pageNum-1;
                        bondPtr.onRefreshComplete();
                        // Any other failed load-more reply shows the no-network image after
                        // stopping the refresh.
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
            case 1060:
                // A failed first page shows the no-network image; tapping it calls loadData again.
                setEmptyState(stateNoNetwork);
                break;
            case 1061:
                // A failed load-more steps pageNum back so the next pull asks for the same page.
                // bondPtr is null-checked before the refresh is stopped.
                pageNum = (pageNum-1) < 1 ? 1 : pageNum-1;
                setEmptyState(stateNoNetwork);
                if (bondPtr != null) {
                    bondPtr.onRefreshComplete();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no reply reaches onSuccess or
        // onError after the screen is gone.
        RequestManager.cancel(this);
    }
}

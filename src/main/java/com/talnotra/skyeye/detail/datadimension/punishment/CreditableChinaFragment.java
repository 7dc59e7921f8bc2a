/*
 * Lists a company's punishment records in pages of 20 and opens a tapped record's page in
 * CreditChinaDetailActivity. loadData sends request code 1112 for page 1. Pulling up past the end
 * reaches REFRESHING, which raises pageNum and sends code 1113. onSuccess and onError branch on
 * that code: the first page builds the adapter or passes it new items and reports the total to the
 * hosting PunishmentTabView, while a later page goes to the adapter or rolls pageNum back when it
 * is empty or fails. showState switches the empty and no-network images, and tapping the
 * no-network image reloads page 1.
 */
package com.talnotra.skyeye.detail.datadimension.punishment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.BaseFragment;
import com.talnotra.skyeye.bean.CreditChianBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 信用中国tab视图
 */
public class CreditableChinaFragment extends BaseFragment implements RequestManager.RequestCallback {

    /**
     * Used as the tag on every request and to cancel them all in onDestroyView.
     */
    private final static String LOG_TAG = CreditableChinaFragment.class.getSimpleName();
    @Bind(R.id.punishment_ptr)
    PullToRefreshListView chinaPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    private CreditChinaAdapter adapter;
    /**
     * The hosting activity when it implements PunishmentTabView, otherwise null; every call on it
     * is null-checked.
     */
    private PunishmentTabView listener;
    /**
     * Stays 0 when the host does not implement PunishmentTabView, and requests are still sent with
     * id 0.
     */
    private long companyId;
    private String companyName;
    private Map<String, String> requestParams;
    protected View noNetworkView;
    protected View emptyView;

    /**
     * Byte codes accepted by showState; STATE_LOADING has no case there, so passing it changes
     * nothing.
     */
    protected final byte STATE_NO_NETWORK = 0;
    protected final byte STATE_LOADING = 1;
    protected final byte STATE_HIDDEN = 2;
    protected final byte STATE_EMPTY = 3;
    /**
     * The page last requested, starting at 1. It is raised before each load-more request and
     * lowered again on failure or an empty page, but never below 1.
     */
    private int pageNum = 1;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_punish_china, null);
    }

    @Override
    protected boolean isLoadingCancelable() {
        return false;
    }

    @Override
    protected void initViews(View view) {
        if (getActivity() != null) {
            // The company id and name are read only here, so requests carry the right id only if
            // initViews runs before loadData.
            if (getActivity() instanceof PunishmentTabView) {
                listener = (PunishmentTabView) getActivity();
                companyId = listener.getCompanyId();
                companyName = listener.getCompanyName();
            }
        }
        // STATE_NO_NETWORK shows the retry image, STATE_HIDDEN hides both images, and STATE_EMPTY
        // shows only the empty image.
        setStateViews(noNetwork, emptyContentIv);

        // PULL_FROM_END allows only a pull up at the bottom, which is the load-more gesture; there
        // is no pull-down refresh.
        chinaPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        chinaPtr.setOnRefreshListener(refreshListener);
        // Paging is driven by the REFRESHING state in the pull event listener, not by
        // refreshListener, whose callbacks are empty.
        chinaPtr.setOnPullEventListener(pullEventListener);
        chinaPtr.setOnItemClickListener(itemClickListener);
    }



    @Override
    protected void initEvents() {

    }

    @Override
    protected void loadData() {
        loadFirstPage();
    }

    protected void setStateViews(View noNetworkView, View emptyView) {
        this.noNetworkView = noNetworkView;
        this.emptyView = emptyView;
    }

    protected void showState(byte state) {
        // Until setStateViews has run, both views are null and every state is ignored.
        if (emptyView == null || noNetworkView == null)
            return;

        switch (state) {
            case STATE_NO_NETWORK:
                emptyView.setVisibility(View.GONE);
                noNetworkView.setVisibility(View.VISIBLE);
                break;
            case STATE_HIDDEN:
                emptyView.setVisibility(View.GONE);
                noNetworkView.setVisibility(View.GONE);
                break;
            case STATE_EMPTY:
                emptyView.setVisibility(View.VISIBLE);
                noNetworkView.setVisibility(View.GONE);
                break;
        }
    }

    protected void loadFirstPage() {
        showLoading();
        // pageNum goes back to 1 so the next load-more asks for page 2; the literal 1 and 20 below
        // must match pageNum and the adapter's page size of 20.
        pageNum = 1;
        buildParams("" + companyId, 1, 20);
        RequestManager.getRequest(getApiUrl(), requestParams, CreditChianBean.class, 1112, this, false)
                .setTag(LOG_TAG);
    }

    protected void requestPage(Map<String, String> params) {
        // Code 1113 routes the response to the load-more branch of onSuccess and onError.
        RequestManager.getRequest(getApiUrl(), params, CreditChianBean.class, 1113,
                this, false).setTag(LOG_TAG);
    }

    protected Map<String, String> buildParams(String companyId, int pageNum, int pageSize) {
        // One map is reused for every request and cleared first, so the map returned is the same
        // object that loadFirstPage reads from requestParams.
        if (requestParams == null)
            requestParams = new HashMap<>();
        else
            requestParams.clear();

        // Example: companyId 42, page 3 and size 20 give id=42, pageNum=3 and pageSize=20, all as
        // strings.
        requestParams.put("id", companyId);
        requestParams.put("pageNum", pageNum + "");
        requestParams.put("pageSize", pageSize + "");
        return requestParams;
    }

    protected String getApiUrl() {
        return "https://api2.example/services/v3/expanse/creditChina";
    }


    @Override
    public void onSuccess(int requestCode, RBResponse responseData) {
        // 信用中国详情bean
        CreditChianBean.DataBean data;

        // Loading is hidden before branching, so it goes away even when responseData is null and
        // nothing else happens.
        hideLoading();
        switch (requestCode) {

            // 首次加载
            case 1112:
                if (listener != null) {
                    // Tab 1 is reported as loaded as soon as the first page answers, whatever the
                    // result.
                    listener.onTabLoaded(1);
                }

                if (responseData != null) {
                    if (responseData.isOk()) {

                        showState(STATE_HIDDEN);
                        data = ((CreditChianBean) responseData).getData();
                        if (data != null) {

                            // 获取总数量
                            int totalCount = data.getCount();
                            // 获取结果集
                            List<CreditChianBean.DataBean.ResultListBean> resultListBeanList = data.getResultList();

                            // The first page counts as empty when the total is 0 or the list is
                            // null or empty; the empty image then shows and the tab count becomes
                            // 0.
                            if (totalCount != 0 && (resultListBeanList != null) && (resultListBeanList.size() != 0)) {
                                if (listener != null) {
                                    listener.setTabCount(1, totalCount + "");
                                }
                                // The adapter is created once; a later reload hands the new list
                                // to updateItems with false, where load-more passes true.
                                if (adapter == null) {

                                    adapter = new CreditChinaAdapter(context, resultListBeanList, chinaPtr, 20, companyId);
                                    chinaPtr.setAdapter(adapter);
                                } else {
                                    adapter.updateItems(resultListBeanList,false);
                                }
                            } else {
                                showState(STATE_EMPTY);
                                if (listener != null) {
                                    listener.setTabCount(1, "0");
                                }
                            }
                        } else {
                            showState(STATE_EMPTY);
                            if (listener != null) {
                                listener.setTabCount(1, "0");
                            }
                        }
                    } else if (responseData.isWarn()) {
                        if (listener != null) {
                            listener.setTabCount(1, "0");
                        }
                        if ("mustlogin".equalsIgnoreCase(responseData.getMessage())) {
                            if (listener != null) {
                                listener.onLoginRequired();
                            }
                        } else if ("账号登录异常,请重新登录".equals(responseData.getMessage())) {
                            DialogUtils.showReLoginDialog(getActivity(), responseData.getMessage(), true);
                        }
                    } else {
                        showState(STATE_NO_NETWORK);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        if (listener != null) {
                            listener.setTabCount(1, "0");
                        }
                    }
                }
                break;

            // 加载更多
            case 1113:
                LogUtils.log("pageNum执行了");
                if (responseData != null) {
                    if (responseData.isOk()) {
                        showState(STATE_HIDDEN);
                        data = ((CreditChianBean) responseData).getData();
                        if (data != null) {

                            // 获取结果集
                            List<CreditChianBean.DataBean.ResultListBean> resultListBeanList = data.getResultList();
                            // An empty page means the list has ended, so pageNum is stepped back
                            // and the next pull asks for the same page again. Example: page 3
                            // returns nothing, pageNum goes from 3 to 2, and the next pull
                            // requests page 3.
                            if ((resultListBeanList != null) && (resultListBeanList.size() != 0)) {
                                if (adapter == null) {
                                    adapter = new CreditChinaAdapter(context, resultListBeanList, chinaPtr, 20, companyId);
                                    chinaPtr.setAdapter(adapter);
                                } else {
                                    adapter.updateItems(resultListBeanList, true);
                                }
                                // onRefreshComplete is called on each branch with a response, so
                                // the footer leaves its refreshing state.
                                chinaPtr.onRefreshComplete();
                            } else {
                                ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));

                                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                                chinaPtr.onRefreshComplete();
                                LogUtils.e("pageNum请求后："+pageNum);
                            }
                        } else {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            chinaPtr.onRefreshComplete();

                            LogUtils.e("pageNum请求后："+pageNum);
                        }
                    } else if (responseData.isWarn()) {
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        chinaPtr.onRefreshComplete();
                        // A no-data warning shows the empty image even though the earlier pages
                        // stay loaded.
                        if ("无数据".equalsIgnoreCase(responseData.getMessage())) {
                            showState(STATE_EMPTY);
                        } else if ("mustlogin".equalsIgnoreCase(responseData.getMessage())) {
                            if (listener != null) {
                                listener.onLoginRequired();
                            }
                        } else if ("账号登录异常,请重新登录".equals(responseData.getMessage())) {
                            DialogUtils.showReLoginDialog(getActivity(), responseData.getMessage(), true);
                        }
                    } else {
                        showState(STATE_NO_NETWORK);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        chinaPtr.onRefreshComplete();
                    }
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
            // Each pull stage sets its own footer label; REFRESHING also starts the request for
            // the next page.
            switch (state) {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils
                            .getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils
                            .getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils
                            .getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前："+pageNum);
                    // pageNum is raised before the request is sent, so a failure handler that
                    // lowers it restores the page that was current. Example: pageNum 1 becomes 2,
                    // page 2 is requested, and an error sets it back to 1.
                    requestPage(buildParams("" + companyId, ++pageNum, 20));
                    break;
                case RESET:
                    break;
                default:
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (adapter == null) {
                return;
            }

            // 减去列表头部占用的位置
            int pos;
            // Positions 0 and 1 both map to index 0; a tap at position 5 reads item 4.
            if (position >= 1) {
                pos = position - 1;
            } else {
                pos = position;
            }

            final CreditChianBean.DataBean.ResultListBean bean = (CreditChianBean.DataBean.ResultListBean) adapter.getItem(pos);
            if (bean != null) {
                Intent intent = new Intent(context, CreditChinaDetailActivity.class);
                // The punishment name and url travel as extras under resource-string keys, and
                // CreditChinaDetailActivity reads them back with the same keys.
                intent.putExtra(StringUtils.getResString(R.string.credit_china_title), bean.getPunishmentName());
                intent.putExtra(StringUtils.getResString(R.string.credit_china_url), bean.getUrl());
                startActivity(intent);
            }
        }
    };

    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        switch (requestCode) {
            // A failed first load sets the tab count to 0 and shows the retry image; a failed
            // load-more also lowers pageNum, but never below 1.
            case 1112:
                if (listener != null) {
                    listener.onTabLoaded(1);
                    listener.setTabCount(1, "0");
                }
                showState(STATE_NO_NETWORK);
                break;
            case 1113:
                showState(STATE_NO_NETWORK);
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                if (chinaPtr != null) {
                    chinaPtr.onRefreshComplete();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the first-page and load-more requests this fragment tagged.
        RequestManager.cancel(LOG_TAG);
    }

    @OnClick(R.id.no_network)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
                // Retry starts again from page 1, not from the failed load-more page.
                loadFirstPage();
                break;
        }
    }


}

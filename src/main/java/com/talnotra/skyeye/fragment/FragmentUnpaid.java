/*
 * Shows the user's unpaid orders in a pull-to-refresh list that pages through results. loadData,
 * reload and onRefresh restart at page 1 with request code 1180, and onLoadMore asks for the next
 * page with code 1181. Both kinds of reply come back through onSuccess or onError and are told
 * apart by that code. A first-page reply rebuilds the adapter, switches the empty and no-network
 * overlays and reports the count to the host activity; a load-more reply appends rows, or steps
 * pageNum back by one when nothing new arrives. Every request carries the same tag, so
 * onDestroyView can cancel pending ones before the views are unbound.
 */
package com.talnotra.skyeye.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.order.MyOrderActivity;
import com.talnotra.skyeye.activity.order.OrderCallback;
import com.talnotra.skyeye.activity.order.OrderMarker;
import com.talnotra.skyeye.adapters.OrderUnpaidPtrLvAdapter;
import com.talnotra.skyeye.base.BaseFragment;
import com.talnotra.skyeye.bean.MyOrderUnpaidBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.DialogUtils;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.PullToRefreshSwipeMenuListView;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.pulltorefresh.listener.PullRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待支付订法报告查询
 */
public class FragmentUnpaid extends BaseFragment implements OrderMarker, RequestManager.RequestCallback, PullRefreshListener {
    /**
     * Passed to both onPageStart in onResume and onPageEnd in onPause, so the two calls pair up
     * for one analytics page.
     */
    private static final String PAGE_NAME = "Order_Unpaid_Page";
    /**
     * Doubles as the log prefix and as the request tag that onDestroyView cancels by.
     */
    private final String tag = FragmentUnpaid.class.getSimpleName();

    @Bind(R.id.unpaid_ptrlv)
    PullToRefreshSwipeMenuListView unpaidPtrlv;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.empty_view)
    ImageView emptyView;
    /**
     * One map is reused: buildParams clears and refills it, so a map returned earlier changes on
     * the next call.
     */
    private Map<String, String> queryParams;
    private OrderUnpaidPtrLvAdapter orderAdapter;

    /**
     * One-based page number. onLoadMore raises it before sending, and a failed or empty load-more
     * reply lowers it again.
     */
    private int pageNum = 1;
    /**
     * Stays 0 until loadData sets it to 20, so a request built before loadData sends pageSize "0".
     */
    private int pageSize ;//每页个数

    /**
     * Set in initViews only when the host activity implements OrderCallback; otherwise it stays
     * null, hence the null checks before each use.
     */
    private OrderCallback orderListener;//列表fragment与activity通信



    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unpaid, null);
    }

    @Override
    protected boolean isLoadingCancelable() {
        return false;
    }

    @Override
    protected void initViews(View viewContainer) {
        if (getActivity() != null && getActivity() instanceof OrderCallback){
            orderListener = (OrderCallback) getActivity();
        }
    }

    @Override
    protected void initEvents() {
        // Both gestures are enabled, and this fragment receives them as onRefresh and onLoadMore.
        unpaidPtrlv.setPullLoadEnable(true);
        unpaidPtrlv.setPullRefreshEnable(true);
        unpaidPtrlv.setXListViewListener(this);
    }

    /**
     * Lets the host restart the list from page 1 with the current page size.
     */
    public void reload(){
        requestFirstPage();
    }
    @Override
    protected void loadData() {
        pageSize = 20;
        requestFirstPage();//第一次请求
    }
    //请求首页
    private void requestFirstPage() {
        // Reset here so that the next load-more asks for page 2.
        pageNum = 1;
        Map<String, String> params = buildParams(pageNum, pageSize, "-1,0,2,3");
        // Code 1180 sends the reply to the first-page branch of onSuccess and onError; the tag
        // makes the request cancellable in onDestroyView.
        RequestManager.postRequest("https://api.example/services/v3/reportV2/orlist", params, MyOrderUnpaidBean.class, 1180, this, false).setTag(tag);
    }

    private void requestOrders(Map<String, String> params) {
        // Code 1181 sends the reply to the load-more branch.
        RequestManager.postRequest("https://api.example/services/v3/reportV2/orlist", params, MyOrderUnpaidBean.class, 1181, this, false).setTag(tag);
    }

    //参数
    private Map<String, String> buildParams(Object curPage, Object limit, Object status) {
        if (queryParams == null) queryParams = new HashMap<>();
        else queryParams.clear();
        // Values are turned into strings by concatenation; for example, page 3 and limit 20 become
        // "3" and "20".
        queryParams.put("pageNum", "" + curPage);
        queryParams.put("pageSize", "" + limit);
        queryParams.put("status", "" + status);
        return queryParams;
    }


    //与XListView相关
    @Override
    public void onRefresh() {
        pageNum = 1;
        requestFirstPage();
    }

    @Override
    public void onLoadMore() {
        // Pre-increment: with pageNum 1, page 2 is requested and pageNum stays 2 unless the reply
        // rolls it back.
        requestOrders(buildParams(++pageNum, pageSize, "-1,0,2,3"));
    }

    //stop load or refresh
    private void stopLoading() {
        LogUtils.d(tag + "****stopLoad***");
        // Both indicators are stopped because the same method handles replies to either gesture.
        unpaidPtrlv.stopRefresh();
        unpaidPtrlv.stopLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling by tag before unbinding keeps Volley from delivering this fragment's pending
        // replies after the view fields are cleared.
        RequestManager.cancel(tag);
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        switch (requestCode){
            case 1180:
                // A first-page response notifies the host on both success and error (see
                // onError).
                if (orderListener != null)orderListener.onListLoaded(1);
                // The indicators stop before the reply is inspected, so they end whatever the
                // outcome.
                stopLoading();
                MyOrderUnpaidBean unpaidBean = (MyOrderUnpaidBean) response;
                String message = unpaidBean.getMessage();
                if (unpaidBean != null){
                    // An OK reply with no data, or with total 0, shows the empty overlay and
                    // reports 0 unpaid orders to the host.
                    if (unpaidBean.isOk() && (unpaidBean.getData() == null || unpaidBean.getData().getTotal() == 0)){
                        showState(stateEmpty);
                        ((MyOrderActivity)activity).updateUnpaidCount(0);
                    }else if (unpaidBean.isOk() && (unpaidBean.getData() != null) && (unpaidBean.getData().getTotal() != 0)){
                        // A non-zero total hides both overlays and installs a new adapter built on
                        // the first page's items, which drops any rows appended earlier.
                        showState(stateData);
                        MyOrderUnpaidBean.DataBean data = unpaidBean.getData();
                        final int total = data.getTotal();
                        ((MyOrderActivity)activity).updateUnpaidCount(total);
                        List list = data.getItems();
                        orderAdapter = new OrderUnpaidPtrLvAdapter<>(context,list,unpaidPtrlv,20);
                        unpaidPtrlv.setAdapter(orderAdapter);
                    }else if (unpaidBean.isWarn() && !StringUtils.isEmptyOrNull(message)) {
                        // Warnings that carry a message are told apart by its text: "mustlogin"
                        // opens the login screen and finishes the host activity.
                        if ("mustlogin".equals(message)){//未登录
                            redirectToLogin();
                            showState(stateData);
                        } else if ("无数据".equals(message)){
                            showState(stateEmpty);
                        }else if ("账号登录异常,请重新登录".equals(response.getMessage()) && ((MyOrderActivity)getActivity()).getCurrentTab() == 1){
                            showState(stateEmpty);
                            DialogUtils.showReLoginDialog(getActivity(), response.getMessage(), true);
                        } else {
                            ToastUtils.showToast(message);
                            showState(stateEmpty);
                        }
                    }else if (unpaidBean.isWarn()) {
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                        showState(stateNoNet);
                    } else {
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                        showState(stateNoNet);
                    }
                }else {
                    pageNum -= 1;
                }
                break;
            // Load-more replies only touch the rows and pageNum, never the overlays.
            case 1181:
                MyOrderUnpaidBean loadMoreBean = (MyOrderUnpaidBean) response;
                String loadMoreMessage = loadMoreBean.getMessage();
                stopLoading();
                if (loadMoreBean != null){
                    if (loadMoreBean.isOk() && (loadMoreBean.getData() == null || loadMoreBean.getData().getTotal() == 0)){
                      // Steps back one page with a floor of 1: pageNum 3 becomes 2, and 2 or 1
                      // becomes 1. The same rule follows each unsuccessful outcome below.
                      pageNum = pageNum -1 > 1 ? pageNum -1 : 1;
                    }else if (loadMoreBean.isOk() && (loadMoreBean.getData() != null) && (loadMoreBean.getData().getTotal() != 0)){
                        MyOrderUnpaidBean.DataBean data = loadMoreBean.getData();
                        data.getTotal();
                        List list = data.getItems();
                        // With no adapter yet, for example when the first page came back empty,
                        // the page becomes a new adapter; otherwise the items are passed to
                        // appendOrReplace.
                        if (orderAdapter == null){
                            orderAdapter = new OrderUnpaidPtrLvAdapter<>(context,list,unpaidPtrlv,20);
                            unpaidPtrlv.setAdapter(orderAdapter);
                        }else
                            orderAdapter.appendOrReplace(list,true);
                    }else if (loadMoreBean.isWarn() && !StringUtils.isEmptyOrNull(loadMoreMessage)) {
                        if ("mustlogin".equals(loadMoreMessage)){//未登录
                            redirectToLogin();
                            pageNum = pageNum -1 > 1 ? pageNum -1 : 1;
                        } else if ("无数据".equals(loadMoreMessage)){
                            pageNum = pageNum -1 > 1 ? pageNum -1 : 1;
                        }else if ("账号登录异常,请重新登录".equals(response.getMessage()) && ((MyOrderActivity)getActivity()).getCurrentTab() == 1){
                            pageNum = pageNum -1 > 1 ? pageNum -1 : 1;
                            DialogUtils.showReLoginDialog(getActivity(), response.getMessage(), true);
                        } else {
                            ToastUtils.showToast(loadMoreMessage);
                            pageNum = pageNum -1 > 1 ? pageNum -1 : 1;
                        }
                    }else if (loadMoreBean.isWarn()) {
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                        pageNum = pageNum -1 > 1 ? pageNum -1 : 1;
                    } else {
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                        pageNum = pageNum -1 > 1 ? pageNum -1 : 1;
                    }
                }else {
                    pageNum = pageNum -1 > 1 ? pageNum -1 : 1;
                }
            // Case 1181 has no break and runs into this empty default.
            default:;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // Both progress displays end for either request code.
        hideLoading();
        stopLoading();
        switch (requestCode){
            case 1180:
                if (orderListener != null)orderListener.onListLoaded(1);
                break;
            case 1181:
                // Rolling back means the next pull asks for the same page again.
                pageNum = pageNum -1 > 1 ? pageNum -1 : 1;
                break;
            default:;
        }
    }

    //重新登录
    private void redirectToLogin() {
        // Finishes the host activity after starting login, so the user does not come back to this
        // list.
        startActivity(new Intent(context, LoginActivity.class));
        getActivity().finish();
    }


    /**
     * Only the two overlay images are switched; the list itself is never hidden. stateData, or any
     * other value, hides both overlays.
     */
    private void showState(int state) {
        switch (state) {
            case stateNoNet://展示网络异常-nonet
                nonetView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                break;
            case stateEmpty://展示空视图-空空如也
                nonetView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                break;
            default:
                nonetView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * These are final ints with constant initializers, which makes them constant variables and so
     * usable as case labels in showState.
     */
    private final int stateNoNet = 0;
    private final int stateEmpty = 1;
    private final int stateData = 2;
}

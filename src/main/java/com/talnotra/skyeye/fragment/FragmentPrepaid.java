/*
 * Shows the user's paid orders in a pull-to-refresh list, fetched page by page from a remote
 * order-list endpoint. loadData, reload and pull-down all post a first-page request (code 1190),
 * and pull-up posts the next page (code 1191). Both kinds of reply come back through onSuccess or
 * onError, which switch on that code. pageNum is shared state: it is raised before a next-page
 * request and stepped back when that reply brings no items or fails, so the next pull-up asks for
 * the same page again. Requests carry the class tag, so onDestroyView can cancel any still pending
 * before the views are unbound.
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
import com.talnotra.skyeye.adapters.OrderPaidPtrLvAdapter;
import com.talnotra.skyeye.base.BaseFragment;
import com.talnotra.skyeye.bean.MyOrderPaidBean;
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
 * Description: 已支付订单
 */
public class FragmentPrepaid extends BaseFragment implements RequestManager.RequestCallback,
        PullRefreshListener {
    /**
     * Serves as both the request tag and the log prefix; onDestroyView cancels by this same value.
     */
    private final String tag = FragmentPrepaid.class.getSimpleName();
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.empty_view)
    ImageView emptyView;
    @Bind(R.id.paid_ptrlv)
    PullToRefreshSwipeMenuListView paidPtrlv;
    private OrderPaidPtrLvAdapter adapter;

    /**
     * One-based page index. First-page loads reset it to 1, onLoadMore raises it before sending,
     * and failed or empty next-page replies lower it again.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * A single map reused for every request. buildParams clears and refills it, so each call
     * returns this same instance with new values.
     */
    private Map<String, String> requestParams;

    /**
     * Values for showViewState: 0 shows the no-network image, 1 shows the empty image, and any
     * other value hides both.
     */
    private final int STATE_NONE = 2;
    private final int STATE_EMPTY = 1;
    private final int STATE_NO_NET = 0;
    /**
     * Stays null unless the hosting activity implements OrderCallback, so every use checks for
     * null first.
     */
    private OrderCallback orderCallback;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_paid, null);
    }

    @Override
    protected boolean isLoadingCancelable() {
        return false;
    }

    @Override
    protected void initViews(View rootView) {
		// Keeps the host as a callback only when it implements OrderCallback, so the fragment
		// still works inside other activities.
		if (getActivity() != null && getActivity() instanceof OrderCallback) {
			orderCallback = (OrderCallback) getActivity();
		}
        // Turns on both pull directions and routes them to this fragment's onRefresh and
        // onLoadMore.
        paidPtrlv.setPullLoadEnable(true);
        paidPtrlv.setPullRefreshEnable(true);
        paidPtrlv.setXListViewListener(this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void loadData() {
        requestFirstPage();
    }

    /**
     * Public entry point that lets the host refresh the list from page 1.
     */
    public  void reload(){
    	requestFirstPage();
    }
    
    // 首次加载
    private void requestFirstPage() {
        // Resetting first means a later onLoadMore asks for page 2.
        pageNum = 1;
        // Code 1190 marks the reply as a first-page result in onSuccess and onError; status "1" is
        // sent here and on every next-page request.
        RequestManager.postRequest("https://api.example/services/v3/reportV2/orlist",
                buildParams(pageNum, pageSize, "1"),
                MyOrderPaidBean.class, 1190, this,
                false).setTag(tag);
    }

    /**
     * 请求下一页
     */
    private void requestPage(Map<String, String> params) {
        // Code 1191 sends the reply to the append branch, not the branch that rebuilds the list.
        RequestManager.postRequest("https://api.example/services/v3/reportV2/orlist", params,
                MyOrderPaidBean.class, 1191, this, false)
                .setTag(tag);
    }

    /**
     * Values are turned into strings by concatenation, so an int page 3 is sent as "3".
     */
    private Map<String, String> buildParams(Object pageNum, Object pageSize, Object status) {
        if (requestParams == null) {
            requestParams = new HashMap<String, String>();
        } else {
            requestParams.clear();
        }
        requestParams.put("pageNum", pageNum + "");
        requestParams.put("pageSize", pageSize + "");
        requestParams.put("status", status + "");
        return requestParams;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests tagged with this class name, then clears the bound view fields.
        RequestManager.cancel(tag);
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        requestFirstPage();
    }

    @Override
    public void onLoadMore() {
        // Pre-increments before building the params. With pageNum 1, page 2 is requested and
        // pageNum stays 2 unless the reply steps it back.
        requestPage(buildParams(++pageNum, pageSize, "1"));
    }

    /**
     * Stops both indicators, so whichever pull was running ends no matter which request finished.
     */
    private void stopLoading() {
        LogUtils.d(tag + "****stopLoad***");
        paidPtrlv.stopRefresh();
        paidPtrlv.stopLoadMore();
    }

    @Override
    public void onSuccess(int requestCode, RBResponse bean) {
        hideLoading();
        switch (requestCode) {
            // 首次加载
            case 1190:
                // Tells the host with 0 every time a first-page reply arrives, whether or not it
                // held items.
                if (orderCallback != null) {
					orderCallback.onListLoaded(0);
				}
                stopLoading();
                MyOrderPaidBean paidBean = (MyOrderPaidBean) bean;
                String message = paidBean.getMessage();
                if (paidBean != null) {
                    // A page counts as non-empty only if the status is ok, data is present and
                    // total is non-zero.
                    if (paidBean.isOk() && paidBean.getData() != null && paidBean.getData().getTotal() != 0) {
                        showViewState(STATE_NONE);
                        MyOrderPaidBean.DataBean data = paidBean.getData();
                        int total = data.getTotal();
                        ((MyOrderActivity) activity).updatePrepaidCount(total);
                        List<MyOrderPaidBean.DataBean.ItemsBean> itemBeans = data.getItems();
                        // Builds a fresh adapter on every first-page load, so a refresh drops any
                        // pages appended earlier.
                        adapter = new OrderPaidPtrLvAdapter(getActivity(), itemBeans,
                                paidPtrlv, 20);
                        paidPtrlv.setAdapter(adapter);
                    } else if (paidBean.isOk()) {
                        showViewState(STATE_EMPTY);
                        ((MyOrderActivity) activity).updatePrepaidCount(0);
                    } else if (paidBean.isWarn() && !StringUtils.isEmptyOrNull(message)) {
                        // "mustlogin" opens the login screen and finishes the hosting activity.
                        if ("mustlogin".equals(message)) {
                            gotoLogin();
                            showViewState(STATE_NONE);
                        } else if ("\u65e0\u6570\u636e".equals(message)) {
                            showViewState(STATE_EMPTY);
                        } else if ("\u8d26\u53f7\u767b\u5f55\u5f02\u5e38,\u8bf7\u91cd\u65b0\u767b\u5f55".equals(bean.getMessage())
                                && ((MyOrderActivity) getActivity()).getCurrentTab() == 0) {
							showViewState(STATE_EMPTY);
							DialogUtils.showReLoginDialog(getActivity(), bean.getMessage(), true);
                        } else {
                            ToastUtils.showToast(message);
                            showViewState(STATE_EMPTY);
                        }
                    } else if (paidBean.isWarn()) {
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                        showViewState(STATE_NO_NET);
                    } else {
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                        showViewState(STATE_NO_NET);
                    }
                } else {
                    pageNum--;
                }
                break;
            // 加载更多
            case 1191:
                MyOrderPaidBean paidLoadMoreBean = (MyOrderPaidBean) bean;
                String loadMoreMessage = bean.getMessage();
                stopLoading();
                if (paidLoadMoreBean != null) {
                    // Same non-empty test as the first-page branch.
                    if (paidLoadMoreBean.isOk() && paidLoadMoreBean.getData() != null && paidLoadMoreBean.getData().getTotal() != 0) {
                        MyOrderPaidBean.DataBean data = paidLoadMoreBean.getData();
                        data.getTotal();
                        List<MyOrderPaidBean.DataBean.ItemsBean> itemBeans = data.getItems();
                        // The adapter can still be null if the first page never produced items, so
                        // the first next page that has items creates it.
                        if (adapter == null) {
                            adapter = new OrderPaidPtrLvAdapter(getContext(), itemBeans,
                                    paidPtrlv, 20);
                            paidPtrlv.setAdapter(adapter);
                        } else {
                            adapter.appendOrReplace(itemBeans, true);
                        }
                    } else if (paidLoadMoreBean.isOk()) {
                        // Steps back one page but never below 1. For example, 3 becomes 2, while 2
                        // and 1 both become 1. The next pull-up then requests the same page again.
                        pageNum = pageNum - 1 > 1 ? pageNum - 1 : 1;
                    } else if (paidLoadMoreBean.isWarn() && !StringUtils.isEmptyOrNull(loadMoreMessage)) {
                        if ("mustlogin".equals(loadMoreMessage)) {
                            gotoLogin();
                            pageNum = pageNum - 1 > 1 ? pageNum - 1 : 1;
                        } else if ("\u65e0\u6570\u636e".equals(loadMoreMessage)) {
                            pageNum = pageNum - 1 > 1 ? pageNum - 1 : 1;
                        } else if ("\u8d26\u53f7\u767b\u5f55\u5f02\u5e38,\u8bf7\u91cd\u65b0\u767b\u5f55".equals(bean.getMessage())
                                && ((MyOrderActivity) getActivity()).getCurrentTab() == 0) {
							pageNum = pageNum - 1 > 1 ? pageNum - 1 : 1;
							DialogUtils.showReLoginDialog(getActivity(), bean.getMessage(), true);
                        } else {
                            ToastUtils.showToast(loadMoreMessage);
                            pageNum = pageNum - 1 > 1 ? pageNum - 1 : 1;
                        }
                    } else if (paidLoadMoreBean.isWarn()) {
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                        pageNum = pageNum - 1 > 1 ? pageNum - 1 : 1;
                    } else {
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                        pageNum = pageNum - 1 > 1 ? pageNum - 1 : 1;
                    }
                } else {
                    pageNum = pageNum - 1 > 1 ? pageNum - 1 : 1;
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // Both indicators stop on any failure, before the code is checked.
        hideLoading();
        stopLoading();
        switch (requestCode) {
            case 1190:
                if (orderCallback != null) {
					orderCallback.onListLoaded(0);
				}
                break;
            case 1191:
                // A failed next page is stepped back, floored at 1, so it can be retried.
                pageNum = pageNum - 1 > 1 ? pageNum - 1 : 1;
                break;
        }
    }

    private void gotoLogin() {
        // Opens the login screen and then finishes the hosting activity, so going back does not
        // return to the order list.
        startActivity(new Intent(context, LoginActivity.class));
        getActivity().finish();
    }

    /**
     * Only the two placeholder images are toggled; the list itself stays visible in every state.
     */
    private void showViewState(int state) {
        switch (state) {
            case STATE_NO_NET: // 无网
                nonetView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                break;
            case STATE_EMPTY: // 无数据
                nonetView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                break;
            default: // 其他情况，全部隐藏
                nonetView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause under the same page name; the two calls must
        // stay paired.
        MobclickAgent.onPageStart("Order_Paid_Page"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Order_Paid_Page");
    }
}

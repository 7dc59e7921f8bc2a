/*
 * Lists a company's investment events page by page from an API, twenty rows per page, in a
 * pull-to-refresh list that loads more only when pulled up at its end. loadData resets pageNum and
 * requests page 1 under code 880. Each pull that reaches the refreshing state increments pageNum
 * and requests that page under code 881 through applyParams. onSuccess and onError split on these
 * codes. The first page builds or refreshes the adapter and reports the total to the host.
 * Load-more passes the new rows to the adapter; on empty, failed or error replies it steps pageNum
 * back, so the next pull asks for the same page again. Both kinds of request share the params map
 * and are tagged with this fragment, so onDestroy can cancel them.
 */
package com.talnotra.skyeye.detail.datadimension.investevent;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.InvestEventBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.detail.datadimension.BaseDataFragment;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentInvestEvent extends BaseDataFragment implements RequestManager.RequestCallback {

    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.investevent_ptr)
    PullToRefreshListView investeventPtr;
    @Bind(R.id.no_network)
    ImageView noNetwork;

    /**
     * pageNum holds the last page requested by load-more. The first load always asks for page 1
     * and resets it.
     */
    private int pageNum = 1;
    private InvestEventListAdapter adapter;
    private String comName;
    private Map<String, String> params;
    private long graphId;

    @Override
    protected void initViews(View view) {
        bindStateViews(noNetwork, emptyContentIv);
        // PULL_FROM_END allows only the upward pull at the list's end, which is the gesture that
        // loads the next page.
        investeventPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        investeventPtr.setOnRefreshListener(refreshListener);
        investeventPtr.setOnPullEventListener(pullEventListener);
    }

    @Override
    protected void initData() {
        //读取activity传递过来的参数
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The keys are resource strings shared with the caller. With no arguments, comName
            // stays null and graphId stays 0.
            comName = arguments.getString(StringUtils.getResString(R.string.investevent_comName));
            graphId = arguments.getLong(StringUtils.getResString(R.string.mGraphid));
        }
    }

    @Override
    protected void initListeners() {
        loadData();
    }

    @Override
    protected String getUrl() {
        return "https://api.example/services/v3/expanse/findTzanli";
    }

    @Override
    protected void loadData() {
        showLoadingDialog();
        // Resetting here makes a retry from the no-network image start again at page 1, even after
        // several load-more pages.
        pageNum = 1;
        buildParams(comName, 1, 20);
        // Code 880 marks the first page, and code 881 in applyParams marks load-more. Both must
        // match the case labels in onSuccess and onError.
        RequestManager.getRequest(getUrl(), params, InvestEventBean.class, 880,
                this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // The params argument is the shared field returned by buildParams, already holding the
        // next page number.
        RequestManager.getRequest(getUrl(), params, InvestEventBean.class, 881,
                this, false).setTag(this);
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invest_event;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.no_network)
    public void onClick() {
        loadData();
    }

    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {

        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

            switch (state) {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:
                    // firstLoad is inherited from the base class and is cleared once the user has
                    // started loading more.
                    firstLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // The pre-increment writes the new page before the request: pageNum 1 becomes
                    // 2, and page 2 is requested. Each failure path steps it back.
                    applyParams(buildParams(comName, ++pageNum, 20));
                    break;
            }
        }
    };

    /**
     * Both refresh callbacks are empty. The load-more request is sent from pullEventListener's
     * REFRESHING case instead.
     */
    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        }
    };

    /*
       * 请求参数
       */
    protected Map<String, String> buildParams(String comName, int pageNum, int pageSize) {
        // Clears and refills a single map, so first-page and load-more requests share it and only
        // the latest call's values remain. For page 3 it holds pageNum=3, pageSize=20 and the
        // name; a null comName becomes the text null.
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        params.put("pageNum", "" + pageNum);
        params.put("name", "" + comName);
        params.put("pageSize", "" + pageSize);

        return params;
    }

    @Override
    public void onSuccess(int code, RBResponse rb) {
        // Hidden for every code, including 881, for which no loading dialog was shown.
        hideLoadingDialog();
        switch (code) {
            case 880:
                if (rb != null) {
                    if (rb.isOk()) {
                        switchState(STATE_NONE);
                        InvestEventBean bean = (InvestEventBean) rb;
                        InvestEventBean.DataBean data = bean.getData();
                        if (null != data) {
                            InvestEventBean.DataBean.PageBean page = data.getPage();

                            if (null != page) {
                                int total = page.getTotal();
                                // The total goes to the host only when it implements
                                // TabCountListener. Any other host gets no count.
                                if (context instanceof TabCountListener) {
                                    ((TabCountListener) context).updateTabCount(total, 0);
                                }
                                // A total of 0 ends here before the rows are read, so the adapter
                                // is left untouched while the state switches to empty.
                                if (total == 0) {
                                    showNoData();
                                    return;
                                }

                                List<InvestEventBean.DataBean.PageBean.RowsBean> rowsBeanList = page.getRows();
                                // The adapter is created and attached once. Later first-page loads
                                // pass their rows to it with false, while load-more below passes
                                // true. The adapter is given the same page size, 20, as the
                                // request.
                                if (adapter == null) {
                                    adapter = new InvestEventListAdapter(context, rowsBeanList, investeventPtr, 20, graphId);
                                    investeventPtr.setAdapter(adapter);
                                } else {
                                    adapter.updateItems(rowsBeanList, false);
                                }
                            } else {
                                showNoData();
                                return;
                            }
                        } else {
                            showNoData();
                            return;
                        }
                    } else {
                        // A warn reply other than mustlogin leaves the screen unchanged apart from
                        // the hidden dialog.
                        if (rb.isWarn()) {
                            // Assumes the host activity is a BaseDataDetailActivity; with any
                            // other host the cast throws.
                            if ("mustlogin".equalsIgnoreCase(rb.getMessage())) {
                                ((BaseDataDetailActivity) getActivity()).onLoginRequired();
                                getActivity().finish();
                            }
                        } else {
                            switchState(STATE_NO_NETWORK);
                            ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        }
                    }
                }
                break;
            case 881:
                //加载更多
                LogUtils.d("pageNum执行了");
                if (null != rb) {
                    if (rb.isOk()) {
                        switchState(STATE_NONE);
                        InvestEventBean bean = (InvestEventBean) rb;
                        InvestEventBean.DataBean data = bean.getData();

                        if (null != data) {
                            InvestEventBean.DataBean.PageBean page = data.getPage();

                            if (null != page) {
                                List<InvestEventBean.DataBean.PageBean.RowsBean> rows = page.getRows();
                                // An empty or missing list of rows means the list is exhausted.
                                // showNoMoreData then undoes the increment for the page that came
                                // back empty.
                                if (rows == null || rows.size() == 0) {
                                    showNoMoreData();
                                    return;
                                }
                                if (adapter == null) {
                                    adapter = new InvestEventListAdapter(context, rows, investeventPtr, 20, graphId);
                                    investeventPtr.setAdapter(adapter);
                                } else {
                                    adapter.updateItems(rows, true);
                                }
                            } else {
                                showNoMoreData();
                                return;
                            }
                        } else {
                            showNoMoreData();
                            return;
                        }
                        // The footer stops here on success; the no-more and error paths stop it in
                        // showNoMoreData and onError.
                        investeventPtr.onRefreshComplete();
                    } else {
                        if (rb.isWarn()) {
                            // Steps back one page but never below 1: pageNum 3 becomes 2 and
                            // pageNum 1 stays 1, so the next pull asks for the failed page again.
                            pageNum = pageNum - 1<1 ?1: pageNum - 1;
                            investeventPtr.onRefreshComplete();
                            // Only this message and mustlogin get their own handling. Any other
                            // warn message just stops the footer and keeps the rolled-back page.
                            if ("无数据".equalsIgnoreCase(rb.getMessage())) {
                                switchState(STATE_EMPTY);
                                ToastUtils.showExceptionToast(rb.getMessage());
                            } else if ("mustlogin".equalsIgnoreCase(rb.getMessage())) {
                                ((BaseDataDetailActivity) getActivity()).onLoginRequired();
                                getActivity().finish();
                            }

                        } else {
                            pageNum = pageNum - 1<1 ?1: pageNum - 1;
                            investeventPtr.onRefreshComplete();
                            switchState(STATE_NO_NETWORK);
                            ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Used only by the first-page path. It leaves pageNum alone because loadData has already set
     * it to 1.
     */
    private void showNoData() {
        ToastUtils.showToast("无数据");
        switchState(STATE_EMPTY);
    }

    /**
     * Undoes the increment from the pull and stops the footer, so the next pull at the end asks
     * for the same page and can show this toast again.
     */
    private void showNoMoreData() {
        ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
        pageNum = pageNum - 1<1 ?1: pageNum - 1;
        investeventPtr.onRefreshComplete();
        LogUtils.e("pageNum请求后：" + pageNum);
    }

    @Override
    public void onError(int code, VolleyError error) {
        hideLoadingDialog();
        switch (code) {
            case 880:
                // A failed first page has no footer to stop and no page to roll back, since
                // pageNum is already 1.
                switchState(STATE_NO_NETWORK);
                break;
            case 881:
                //加载更多失败
                switchState(STATE_NO_NETWORK);
                // The same rollback as the warn paths in onSuccess. The footer is stopped here so
                // that the list leaves its refreshing state.
                pageNum = pageNum - 1<1 ?1: pageNum - 1;
                investeventPtr.onRefreshComplete();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged in loadData and applyParams, so their replies are dropped
        // once this fragment is destroyed.
        RequestManager.cancel(this);
    }
}

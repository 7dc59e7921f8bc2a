package com.talnotra.skyeye.detail.datadimension.copyreg;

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
import com.talnotra.skyeye.activity.CopyrightDetailActivity;
import com.talnotra.skyeye.base.BaseFragment;
import com.talnotra.skyeye.bean.CopyRegBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.WorksCopyRegBean;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作品著作权
 */
public class FragmentCopyright extends BaseFragment implements RequestManager.RequestCallback{
    @Bind(R.id.copyreg_ptr)
    PullToRefreshListView copyregPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    /**
     * Set only when the activity implements DetailHost, and every call on it is null-checked;
     * without a host, companyId stays 0.
     */
    private DetailHost host;
    private long companyId;
    /**
     * Every request here carries this tag, so onDestroyView can cancel them all together.
     */
    private final String requestTag = FragmentCopyright.class.getSimpleName();
    /**
     * A single map that buildParams clears and refills for each request.
     */
    private Map<String, String> params;
    /**
     * The page last requested: 1 after requestFirstPage, raised by the pull listener, rolled back
     * on failure.
     */
    private int pageNum = 1;
    /**
     * Created from the first non-empty result, then reused for every later result.
     */
    private WorksCopyRightListAdapter listAdapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_software, null);
    }

    @Override
    protected boolean isLoadingCancelable() {
        return false;
    }

    @Override
    protected void initViews(View parentView) {
        if (getActivity() != null && getActivity() instanceof DetailHost) {
            host = (DetailHost) getActivity();
            companyId = host.getCompanyId();
        }
        // Registers the no-network and empty images as the two views setViewState toggles; until
        // this runs, setViewState does nothing.
        setStateViews(noNetwork, emptyContentIv);
        // Only pulls from the list's end are enabled, so a pull always means load more, never
        // reload.
        copyregPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        copyregPtr.setOnRefreshListener(refreshListener);
        // Paging is driven by this listener's REFRESHING state.
        copyregPtr.setOnPullEventListener(pullEventListener);
        copyregPtr.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void loadData() {
        // First load and retry both go through requestFirstPage.
        requestFirstPage();
    }

    /**
     * 设置页面显示状态
     * @param errorView
     * @param emptyView
     */
    protected void setStateViews(View errorView, View emptyView) {
        this.errorView = errorView;
        this.emptyView = emptyView;
    }

    /**
     * 加载维度数据url
     */
    protected String getRequestUrl() {
        return "https://api.example/services/v3/expanse/copyrightWorks";
    }

    @OnClick({R.id.no_network})
    public void onClick(View view) {
        // Tapping the error image restarts from page 1 and discards the current page count.
        switch (view.getId()) {
            case R.id.no_network:
                requestFirstPage();
                break;
        }
    }

    protected void requestFirstPage() {
        // Shows the loading indicator that both callbacks hide, resets pageNum, and requests 20
        // rows of page 1 under code 1100.
        showLoading();
        pageNum = 1;
        Map<String, String> params = buildParams(companyId, 1, 20);
        RequestManager.getRequest(getRequestUrl(), params, WorksCopyRegBean.class, 1100, this, false).setTag(requestTag);
    }

    protected void requestPage(Map<String, String> params) {
        // Code 1101 makes the callbacks treat the response as a further page; the caller supplies
        // params built with the already raised pageNum.
        RequestManager.getRequest(getRequestUrl(), params, WorksCopyRegBean.class, 1101, this, false).setTag(requestTag);
    }

    protected Map<String, String> buildParams(long companyId, int pageNum, int pageSize) {
        // Every call returns the same map object, cleared and refilled; for companyId 42, page 3
        // and size 20 it holds id=42, pageNum=3 and pageSize=20, all as strings.
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        params.put("id", companyId + "");
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        return params;
    }

    @Override
    public void onSuccess(int requestCode, RBResponse rbResponse) {
        // With a null response, nothing past this line happens for either request code.
        hideLoading();
        switch (requestCode) {
            case 1100:
//                设置加载状态
                if (host != null) {
                    // The tab is marked loaded before the response is checked, so this happens
                    // even for a null response.
                    host.onTabLoaded(1);
                }
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        // The content state is set first and is overridden to empty below when no
                        // rows arrive.
                        setViewState(STATE_CONTENT);
                        WorksCopyRegBean bean = (WorksCopyRegBean) rbResponse;
                        WorksCopyRegBean.DataBean result = bean.getData();
                        // With no data object there is no count either, so the badge shows 0 and
                        // the break skips the rest of this case.
                        if (result == null) {
                            setViewState(STATE_EMPTY);
//                            设置Tab角标数字
                            if(host != null) {
                                host.setTabCount(1, "0");
                            }
                            break;
                        }
                        List<WorksCopyRegBean.DataBean.ResultListBean> data = result.getResultList();
                        if (data == null || data.size() == 0) {
                            setViewState(STATE_EMPTY);
                        } else {
                            // The first rows build the adapter with page size 20 and companyId; a
                            // later page-1 load, such as a retry, passes false to updateData,
                            // while further pages pass true.
                            if (listAdapter == null) {
                                listAdapter = new WorksCopyRightListAdapter(context, data, copyregPtr, 20, companyId);
                                copyregPtr.setAdapter(listAdapter);
                            } else {
                                listAdapter.updateData(data, false);
                            }
                        }
//                        设置Tab角标数字
                        if (host != null) {
                            // The badge shows the response's count field, not data.size().
                            host.setTabCount(1, result.getCount() + "");
                        }
                    } else if (rbResponse.isWarn()) {
                        WorksCopyRegBean bean = (WorksCopyRegBean) rbResponse;
                        WorksCopyRegBean.DataBean result = bean.getData();
                        if(host != null) {
                            host.setTabCount(1, "0");
                        }
                        // Shows the empty state when the message is the no-data literal or no data
                        // came back, unless the message is mustlogin; mustlogin and the re-login
                        // message instead go to the host or a dialog and leave the view state as
                        // it was.
                        if (("无数据".equalsIgnoreCase(rbResponse.getMessage()) || result == null)
                                && !"mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            setViewState(STATE_EMPTY);
                            ToastUtils.showExceptionToast(rbResponse.getMessage());
                        } else {
                            if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                                if (host != null){
                                    host.onLoginRequired();
                                }
                            } else if ("账号登录异常,请重新登录".equals(rbResponse.getMessage())) {
                                DialogUtils.showReLoginDialog(getActivity(), rbResponse.getMessage(), true);
                            }
                        }
                    } else {
                        // Any other status is treated as a network error: error image, toast and a
                        // zero badge.
                        setViewState(STATE_ERROR);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
//                        设置Tab角标数字
                        if(host != null) {
                            host.setTabCount(1, "0");
                        }
                    }
                }
                break;
            case 1101:
                // Further pages never touch the tab badge, and every non-null outcome other than
                // fresh rows steps pageNum back and stops the pull indicator.
                LogUtils.log("pageNum执行了");
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        setViewState(STATE_CONTENT);
                        WorksCopyRegBean bean = (WorksCopyRegBean) rbResponse;
                        WorksCopyRegBean.DataBean result = bean.getData();
                        if (result == null) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // Undoes the pull listener's increment, clamped at 1: if the request
                            // for page 4 fails, pageNum returns to 3, so the next pull asks for
                            // page 4 again.
                            pageNum = pageNum - 1 >= 1 ? (pageNum - 1) : 1;
                            copyregPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            break;
                        }
                        List<WorksCopyRegBean.DataBean.ResultListBean> data = result.getResultList();
                        if (data == null || data.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            pageNum = pageNum - 1 >= 1 ? (pageNum - 1) : 1;
                            copyregPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        } else {
                            if (listAdapter == null) {
                                listAdapter = new WorksCopyRightListAdapter(context, data, copyregPtr, 20, companyId);
                                copyregPtr.setAdapter(listAdapter);
                            } else {
                                // true marks these rows as a later page, unlike the false passed
                                // for page 1.
                                listAdapter.updateData(data, true);
                            }
                            copyregPtr.onRefreshComplete();
                        }
                    } else if (rbResponse.isWarn()) {
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            pageNum = pageNum - 1 >= 1 ? (pageNum - 1) : 1;
                            copyregPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            ToastUtils.showExceptionToast(rbResponse.getMessage());
                        } else {
                            pageNum = pageNum - 1 >= 1 ? (pageNum - 1) : 1;
                            copyregPtr.onRefreshComplete();
                            if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                                if (host != null){
                                    host.onLoginRequired();
                                }
                            } else if ("账号登录异常,请重新登录".equals(rbResponse.getMessage())) {
                                DialogUtils.showReLoginDialog(getActivity(), rbResponse.getMessage(), true);
                            }
                        }
                    } else if(rbResponse.isError()){
                        ToastUtils.showExceptionToastRes(R.string.no_more_data);
                        pageNum = pageNum - 1 >= 1 ? (pageNum - 1) : 1;
                        copyregPtr.onRefreshComplete();
                        LogUtils.e("pageNum请求后：" + pageNum);
                    } else {
                        // Any remaining status is handled as a network error, as on page 1, and
                        // the page is rolled back.
                        setViewState(STATE_ERROR);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        pageNum = pageNum - 1 >= 1 ? (pageNum - 1) : 1;
                        copyregPtr.onRefreshComplete();
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // Volley failures follow the success paths: for page 1 the tab is marked loaded, the badge
        // reads 0 and the error image shows.
        hideLoading();
        switch (requestCode) {
            case 1100:
                //    设置加载状态
                if (host != null) {
                    host.onTabLoaded(1);
                    host.setTabCount(1, "0");
                }
                setViewState(STATE_ERROR);
                break;
            case 1101:
                setViewState(STATE_ERROR);
                pageNum = pageNum - 1 >= 1 ? (pageNum - 1) : 1;
                // 停止刷新
                if (copyregPtr != null){
                    copyregPtr.onRefreshComplete();
                }
                break;
        }
    }

    /**
     * 刷新监听
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        }
    };

    /**
     * 设置刷新事件监听
     */
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state,
                                PullToRefreshBase.Mode direction) {
            // Each state changes the pull label text, and only REFRESHING sends a request.
            switch (state) {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // pageNum is raised before the params are built, so a pull from page 1 asks
                    // for page 2; the callbacks undo this on failure.
                    pageNum += 1;
                    requestPage(buildParams(companyId, pageNum, 20));
                    break;
            }
        }
    };

    /**
     * item被点击
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (listAdapter != null) {
                // The list reports positions one ahead of the adapter's items, so position 3 reads
                // item 2, while position 0 is used unchanged.
                int real_pos = 0;
                if (position >= 1) {
                    real_pos = position - 1;
                } else {
                    real_pos = position;
                }
                WorksCopyRegBean.DataBean.ResultListBean result = (WorksCopyRegBean.DataBean.ResultListBean) listAdapter.getItem(real_pos);
                if (result != null) {
                    // The row is copied into a CopyRegBean item because that is the type put into
                    // the intent for CopyrightDetailActivity. Time fields become strings through
                    // concatenation.
                    CopyRegBean.DataBean.ItemsBean item = new CopyRegBean.DataBean.ItemsBean();
                    item.setCreateTime(result.getCreateTime() + "");
                    item.setRegtime(result.getRegtime() + "");
                    item.setAuthorNationality(result.getAuthorNationality());
                    item.setPublishtime(result.getPublishtime() + "");
                    item.setRegnum(result.getRegnum());
                    item.setFullname(result.getFullname());
                    item.setType(result.getType());
                    item.setFinishTime(result.getFinishTime() + "");
                    Intent intent = new Intent(context, CopyrightDetailActivity.class);
                    intent.putExtra(StringUtils.getResString(R.string.copyreg_intent_detail), item);
                    startActivity(intent);
                }
            }
        }
    };

    protected void setViewState(byte state) {
        // Nothing changes until setStateViews has supplied both views.
        if (emptyView == null || errorView == null) {
            return;
        }
        // Any other value, including STATE_LOADING, leaves both views as they are.
        switch (state) {
            case STATE_ERROR:
                emptyView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                break;
            case STATE_CONTENT:
                emptyView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                break;
            case STATE_EMPTY:
                emptyView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 视图状态
     */
    protected final byte STATE_ERROR = 0x00;
    protected final byte STATE_LOADING = 0x01;
    protected final byte STATE_CONTENT = 0x02;
    protected final byte STATE_EMPTY = 0x03;
    /**
     * 标记无网络布局
     */
    protected View errorView;
    /**
     * 标记空布局
     */
    protected View emptyView;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every request sent under requestTag when the view is torn down.
        RequestManager.cancel(requestTag);
    }
}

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
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives its own request answers through RequestCallback; the request code tells first-page
 * answers from later pages.
 */
public class FragmentSoftware extends BaseFragment
        implements RequestManager.RequestCallback {
    /**
     * Shared tag for every request this fragment starts, so onDestroyView can cancel them all in
     * one call.
     */
    private final String TAG = FragmentSoftware.class.getSimpleName();

    /**
     * Stays null until some page returns at least one item; item clicks are ignored until then.
     */
    private CopyRegListAdapter adapter;

    /**
     * Last page number asked for. A pull raises it before the request, and any failed or empty
     * later page lowers it again but never below 1, so the next pull asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Stays 0 when the activity is not a DetailHost, and 0 is then sent as the id.
     */
    private long companyId;

    /**
     * Null when the activity is not a DetailHost; each call on it below is guarded.
     */
    private DetailHost host;
    @Bind(R.id.copyreg_ptr)
    PullToRefreshListView copyregPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;

    /**
     * Both are set by setStateViews, and setState does nothing while either one is still null.
     */
    protected View noNetworkView;
    protected View emptyView;
    /**
     * setState handles only stateNoNetwork, stateHidden and stateEmpty.
     */
    protected final byte stateNoNetwork = 0;
    protected final byte stateLoading = 1;
    protected final byte stateHidden = 2;
    protected final byte stateEmpty = 3;

    /**
     * One map is reused by buildParams: it is cleared and refilled on each call, and that same
     * instance is handed to each request.
     */
    private Map<String, String> params;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_software, null);
    }

    @Override
    protected boolean isLoadingCancelable() {
        return false;
    }

    @Override
    protected void initViews(View view) {
        // Only a DetailHost activity can supply the company id and receive tab callbacks.
        if (getActivity() != null && getActivity() instanceof DetailHost) {
            host = (DetailHost) getActivity();
            this.companyId = host.getCompanyId();
        }

        // stateNoNetwork shows the retry image, not the list.
        setStateViews(noNetwork, emptyContentIv);
        // Pulling only from the end means the gesture exists only to load more pages; there is no
        // pull-down refresh.
        copyregPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Neither method of this listener does anything; the next page is requested from the
        // REFRESHING case of pullEventListener.
        copyregPtr.setOnRefreshListener(refreshListener);
        copyregPtr.setOnPullEventListener(pullEventListener);
        copyregPtr.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void loadData() {
        // Every load that goes through this method starts again from page 1.
        loadFirstPage();
    }

    /**
     * setState shows and hides these two views; it is a no-op until both have been passed in.
     */
    protected void setStateViews(View noNetworkView, View emptyView) {
        this.noNetworkView = noNetworkView;
        this.emptyView = emptyView;
    }

    protected String getRequestUrl() {
        return "https://api2.talnotra.com/services/v3/expanse/copyReg";
    }

    @OnClick({R.id.no_network})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
                // Retrying starts from page 1 again instead of repeating whichever page failed.
                loadFirstPage();
                break;
        }
    }

    /**
     * Always asks for page 1 with size 20 under code 1102, and sets pageNum back to 1.
     */
    protected void loadFirstPage() {
        // onSuccess and onError both call hideLoading, so the indicator goes away whether the
        // request succeeds or fails.
        showLoading();
        // Resetting here keeps the next pull at page 2 after a reload, whatever page had been
        // reached before.
        pageNum = 1;
        // Code 1102 makes onSuccess replace the list; the page size of 20 is the same one used for
        // later pages and by the adapter.
        RequestManager.getRequest(getRequestUrl(), buildParams(companyId, 1, 20), CopyRegBean.class,
                1102, this, false)
                .setTag(TAG);
    }

    /**
     * Sent under code 1103 so the answer is appended. The caller must already have moved pageNum
     * forward and built params for it. This method shows no loading indicator.
     */
    protected void requestPage(Map<String, String> params) {
        RequestManager.getRequest(getRequestUrl(), params, CopyRegBean.class,
                1103, this, false)
                .setTag(TAG);
    }

    /**
     * Every value is sent as a decimal string: companyId 42, page 2 and size 20 give id "42",
     * pageNum "2" and pageSize "20". The returned map is the shared params field.
     */
    protected Map<String, String> buildParams(long companyId, int pageNum, int pageSize) {
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        params.put("id", companyId + "");
        params.put("pageNum",pageNum+"");
        params.put("pageSize",pageSize+"");

        return params;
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
            // Each state sets its label; only REFRESHING also starts a request.
            switch (state) {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前："+pageNum);
                    // Raised before the request. After the first page pageNum is 1, so the first
                    // pull asks for page 2. The 1103 handlers lower it again if that page brings
                    // nothing.
                    pageNum+=1;
                    requestPage(buildParams(companyId,pageNum,20));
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
            // skip the pull-to-refresh header row
            if (position >= 1) {
                position = position - 1;
            }
            CopyRegBean.DataBean.ItemsBean item = (CopyRegBean.DataBean.ItemsBean) adapter.getItem(position);
            if (item == null)
                return;
            // The extra key comes from a string resource, so the detail screen must read it with
            // the same resource.
            Intent intent = new Intent(context, CopyrightDetailActivity.class);
            intent.putExtra(StringUtils.getResString(R.string.copyreg_intent_detail), item);
            startActivity(intent);
        }
    };

    @Override
    public void onSuccess(int requestCode, RBResponse result) {
        hideLoading();

        switch (requestCode) {
            case 1102:
                // Reported for every first-page answer, before the result is checked, so even a
                // null result counts as loaded.
                if (host != null)
                    host.onTabLoaded(0);
                if (result != null) {
                    if (result.isOk()) {
                        // Set before the data checks below, which may switch it to the empty
                        // image.
                        setState(stateHidden);
                        CopyRegBean resultBean = (CopyRegBean) result;
                        CopyRegBean.DataBean data = resultBean.getData();
                        if (data == null) {
                            setState(stateEmpty);
                            if (host != null)
                                host.setTabCount(0, "0");
                        } else {
                            List<CopyRegBean.DataBean.ItemsBean> items = data.getItems();
                            // With no items the empty image is shown, but the tab count still
                            // comes from the server's view total.
                            if (items == null || items.size() == 0) {
                                setState(stateEmpty);
                            } else {
                                if (adapter == null) {
                                    // Created on the first non-empty page with page size 20; after
                                    // that, first-page items are passed with false and later pages
                                    // with true.
                                    adapter = new CopyRegListAdapter(context, items, copyregPtr, 20, companyId);
                                    copyregPtr.setAdapter(adapter);
                                } else {
                                    adapter.updateItems(items, false);
                                }
                            }
                            if (host != null)
                                host.setTabCount(0, data.getViewtotal());
                        }
                    } else if (result.isWarn()) {
                        CopyRegBean resultBean = (CopyRegBean) result;
                        CopyRegBean.DataBean data = resultBean.getData();
                        // A warning always sets the tab count to "0", whichever message it
                        // carries.
                        if (host != null)
                            host.setTabCount(0, "0");
                        // Login handling runs when login is required, or when the message is not
                        // the compared text and data is present. Otherwise the empty image and a
                        // toast of the message are shown.
                        if ((!"无数据".equalsIgnoreCase(result.getMessage()) && data != null)
                                || "mustlogin".equalsIgnoreCase(result.getMessage())) {
                            // A message other than these two, with data present, changes no view
                            // and shows no toast.
                            if ("mustlogin".equalsIgnoreCase(result.getMessage())) {
                                if (host != null) {
                                    host.onLoginRequired();
                                }
                            } else if ("账号登录异常,请重新登录".equals(result.getMessage())) {
                                DialogUtils.showReLoginDialog(getActivity(), result.getMessage(), true);
                            }
                        } else {
                            setState(stateEmpty);
                            ToastUtils.showExceptionToast(result.getMessage());
                        }
                    } else {
                        // Anything that is neither ok nor a warning is treated as a network
                        // failure: the retry image, an error toast and a count of 0.
                        setState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));

                        if (host != null)
                            host.setTabCount(0, "0");
                    }
                }
                break;
            // A later page: success appends to the list, and every other outcome lowers pageNum
            // and ends the refresh.
            case 1103:
                LogUtils.print("pageNum执行了");
                if (result != null) {
                    if (result.isOk()) {
                        setState(stateHidden);
                        CopyRegBean resultBean = (CopyRegBean) result;
                        CopyRegBean.DataBean data = resultBean.getData();
                        if (data == null) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // A page 3 that comes back without data brings pageNum back to 2; at 1
                            // it stays at 1.
                            pageNum = (pageNum - 1) >= 1 ? (pageNum - 1) : 1;
                            // The pull-up footer keeps its refreshing state until
                            // onRefreshComplete is called, so each path of this case calls it.
                            copyregPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后："+pageNum);
                        } else {
                            List<CopyRegBean.DataBean.ItemsBean> items = data.getItems();
                            if (items == null || items.size() == 0) {
                                ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                                pageNum = (pageNum - 1) >= 1 ? (pageNum - 1) : 1;
                                copyregPtr.onRefreshComplete();
                                LogUtils.e("pageNum请求后："+pageNum);
                            } else {
                                if (adapter == null) {
                                    adapter = new CopyRegListAdapter(context, items, copyregPtr, 20, companyId);
                                    copyregPtr.setAdapter(adapter);
                                } else {
                                    // true appends these items to the rows already shown.
                                    adapter.updateItems(items, true);
                                }
                                copyregPtr.onRefreshComplete();
                            }
                        }
                    } else if (result.isWarn()) {
                        // Moved back for every warning message, before the message itself is
                        // checked.
                        pageNum = (pageNum - 1) >= 1 ? (pageNum - 1) : 1;
                        copyregPtr.onRefreshComplete();
                        // For this message the no-more-data toast is followed by a toast of the
                        // server's message.
                        if ("无数据".equalsIgnoreCase(result.getMessage())) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            LogUtils.e("pageNum请求后："+pageNum);
                            ToastUtils.showExceptionToast(result.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(result.getMessage())) {
                            if (host != null) {
                                host.onLoginRequired();
                            }
                        } else if ("账号登录异常,请重新登录".equals(result.getMessage())) {
                            DialogUtils.showReLoginDialog(getActivity(), result.getMessage(), true);
                        }
                    } else if (result.isError()) {
                        // An error answer on a later page is reported as no more data.
                        ToastUtils.showExceptionToastRes(R.string.no_more_data);
                        pageNum = (pageNum - 1) >= 1 ? (pageNum - 1) : 1;
                        copyregPtr.onRefreshComplete();
                        LogUtils.e("pageNum请求后："+pageNum);
                    } else {
                        // Shows the retry image, which reloads from page 1 when tapped.
                        setState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        pageNum = (pageNum - 1) >= 1 ? (pageNum - 1) : 1;
                        copyregPtr.onRefreshComplete();
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // Called for a request that failed at the Volley level, with no RBResponse.
        hideLoading();

        switch (requestCode) {
            case 1102:
                // A failed first page is reported to the host the same way as an empty one:
                // loaded, with a count of 0.
                if (host != null) {
                    host.onTabLoaded(0);
                    host.setTabCount(0, "0");
                }
                setState(stateNoNetwork);
                break;
            case 1103:
                setState(stateNoNetwork);
                // Same roll-back as a failed page in onSuccess; the refresh is ended only when the
                // list field is not null.
                pageNum = (pageNum - 1) >= 1 ? (pageNum - 1) : 1;
                if (copyregPtr != null) {
                    copyregPtr.onRefreshComplete();
                }
                break;
        }
    }

    /**
     * Exactly one state view at most is visible after a call: stateEmpty shows the empty image and
     * hides the retry image. Values without a case change nothing.
     */
    protected void setState(byte state) {
        if (emptyView == null || noNetworkView == null) return;
        switch (state) {
            case stateNoNetwork:
                emptyView.setVisibility(View.GONE);
                noNetworkView.setVisibility(View.VISIBLE);
                break;
            case stateHidden:
                emptyView.setVisibility(View.GONE);
                noNetworkView.setVisibility(View.GONE);
                break;
            case stateEmpty:
                emptyView.setVisibility(View.VISIBLE);
                noNetworkView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both first-page and later-page requests carry TAG, so this one call cancels all of them.
        RequestManager.cancel(TAG);
    }
}

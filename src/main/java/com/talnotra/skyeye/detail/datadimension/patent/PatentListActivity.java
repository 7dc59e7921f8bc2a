/*
 * Shows a paged list of patents for one graphId: the first page is fetched when events are set up,
 * and later pages are fetched when the user pulls up from the end of the list. Both fetches go
 * through RequestManager with this activity as the callback; request code 1090 marks the first
 * load and 1091 a next-page load, and onSuccess and onError switch on that code. pageNum is shared
 * state: the pull listener raises it before each next-page request, and empty or failed next-page
 * results step it back so the next pull asks for the same page again. Loaded rows feed a
 * PatentListAdapter, and tapping a row opens PatentDetailActivity with that item.
 */
package com.talnotra.skyeye.detail.datadimension.patent;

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
import com.talnotra.skyeye.activity.PatentDetailActivity;
import com.talnotra.skyeye.bean.PatentBean;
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

public class PatentListActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.patent_ptr)
    PullToRefreshListView patentPtr;

    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;

    /**
     * Page name reported to the analytics agent; onResume sends its start and onPause its end, as
     * a pair.
     */
    private final String pageTag = PatentListActivity.class.getSimpleName();

    /**
     * Created on the first non-empty result and reused after that; it stays null until then, which
     * the item click listener checks.
     */
    private PatentListAdapter adapter;

    /**
     * One map is reused for every request; buildParams clears and refills it, so each request is
     * handed this same instance.
     */
    private Map<String, String> requestParams;

    /**
     * Last page number requested: 1 after a first load, raised by one per pull, and never lowered
     * below 1.
     */
    private int pageNum = 1;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageTag);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageTag);
        MobclickAgent.onPause(this);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patent_list;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        // The first-load and next-page requests both use this one endpoint; only the query
        // parameters differ.
        return "https://api.service.example/services/v3/expanse/patent";
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // Only pulling from the end of the list triggers a refresh, so the list can load further
        // pages but never refreshes from the top.
        patentPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        patentPtr.setOnRefreshListener(refreshListener);
        // The refresh callbacks do nothing; paging starts from pullEventListener when the pull
        // state reaches REFRESHING.
        patentPtr.setOnPullEventListener(pullEventListener);
        patentPtr.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.patent_list_title));
    }

    @OnClick({R.id.app_title_back, R.id.app_title_logo, R.id.no_network})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            case R.id.no_network:
                // Retrying from the no-network image restarts at page 1 rather than at the page
                // that failed.
                loadData();
                break;
            default:
                break;
        }
    }


    @Override
    protected void loadData() {
        showLoading();
        // The first load always asks for page 1 with size 20 and resets pageNum to match.
        pageNum = 1;
        // The return value is ignored; the request below reads the same map through the
        // requestParams field.
        buildParams(graphId, 1, 20);
        RequestManager.getRequest(getRequestUrl(), this.requestParams, PatentBean.class, 1090, this, false)
                .setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> givenParams) {
        // Tagged with this activity, the same object that onDestroy passes to
        // RequestManager.cancel; code 1091 routes the reply to the next-page branches.
        RequestManager.getRequest(getRequestUrl(), givenParams, PatentBean.class, 1091, this, false)
                .setTag(this);
    }

    /**
     * Clears and refills the shared map with id, pageNum and pageSize as strings; for example,
     * graphId 42, page 3 and size 20 give id=42, pageNum=3, pageSize=20.
     */
    protected Map<String, String> buildParams(final long graphId, final int currentPage, final int pageSize) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        requestParams.put("id", graphId + "");
        requestParams.put("pageNum", currentPage + "");
        requestParams.put("pageSize", pageSize + "");
        return requestParams;
    }

    @Override
    public void onSuccess(int what, RBResponse result) {
        // Loading is hidden for every reply, including a null result, before the request code is
        // checked.
        hideLoading();
        switch (what) {
            case 1090:
                // 第一次加载
                if (result != null) {
                    if (result.isOk()) {
                        // The hidden state is set first, so a good reply removes any empty or
                        // no-network view left by an earlier failure; it switches back to empty
                        // below if no items arrive.
                        setEmptyState(stateHidden);
                        PatentBean.DataBean data = ((PatentBean) result).getData();
                        if (data != null) {
                            List<PatentBean.DataBean.ItemsBean> items = data.getItems();
                            if (items != null && items.size() != 0) {
                                // The adapter is built from the first non-empty page with page
                                // size 20 and this graphId; later first loads pass false to
                                // updateItems, while next-page loads pass true.
                                if (null == adapter) {
                                    adapter = new PatentListAdapter(context, items, patentPtr, 20, graphId);
                                    patentPtr.setAdapter(adapter);
                                } else {
                                    adapter.updateItems(items, false);
                                }
                            } else {
                                ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                                setEmptyState(stateEmpty);
                            }
                        } else {
                            // 没有数据的情况
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                        }
                    } else if (result.isWarn()) {
                        PatentBean.DataBean data = ((PatentBean) result).getData();
                        // A warning other than mustlogin counts as empty when its message equals
                        // the no-data text (ignoring case) or when data is null. mustlogin asks for
                        // login; other warnings with data only hide the loading view.
                        if (!"mustlogin".equalsIgnoreCase(result.getMessage())
                                && ("无数据".equalsIgnoreCase(result.getMessage()) || data == null)) {
                            // 没有数据的情况
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(result.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(result.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        // A reply that is neither ok nor a warning is shown as a network failure,
                        // and the no-network image lets the user retry.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 1091:
                // 加载下一页
                LogUtils.debug("pageNum执行了");
                if (result != null) {
                    if (result.isOk()) {
                        setEmptyState(stateHidden);
                        PatentBean.DataBean data = ((PatentBean) result).getData();
                        if (data != null) {
                            List<PatentBean.DataBean.ItemsBean> items = data.getItems();
                            if (items != null && items.size() != 0) {
                                // A next page can also create the adapter if none exists yet.
                                if (null == adapter) {
                                    adapter = new PatentListAdapter(context, items, patentPtr, 20, graphId);
                                    patentPtr.setAdapter(adapter);
                                } else {
                                    adapter.updateItems(items, true);
                                }
                                // onRefreshComplete runs on every non-null next-page result except
                                // mustlogin, so the pull-up footer doesn't stay in its loading
                                // state.
                                patentPtr.onRefreshComplete();
                            } else {
                                ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                                // Rolls back the increment made by the pull, so the next pull asks
                                // for the same page again; for example, pageNum 4 falls back to 3,
                                // while pageNum 1 stays 1 because of the floor.
                                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                                patentPtr.onRefreshComplete();
                                LogUtils.e("pageNum请求后：" + pageNum);
                            }
                        } else {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            patentPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        }
                    } else if (result.isWarn()) {
                        // Here a warning with the no-data message means the list has ended; unlike
                        // the first load, the list stays visible instead of switching to the empty
                        // state.
                        if ("无数据".equalsIgnoreCase(result.getMessage())) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            patentPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        } else if ("mustlogin".equalsIgnoreCase(result.getMessage())) {
                            onLoginRequired();
                            finish();
                        } else {
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            patentPtr.onRefreshComplete();
                        }
                    } else if (result.isError()) {
                        ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        patentPtr.onRefreshComplete();
                        LogUtils.e("pageNum请求后：" + pageNum);
                    } else {
                        // Any other result also rolls back the page, and it also brings up the
                        // no-network view.
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        patentPtr.onRefreshComplete();
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int what, VolleyError error) {
        // A network failure puts either load into the no-network state; only the next-page case
        // also undoes the page increment and ends the pull animation.
        hideLoading();
        switch (what) {
            case 1090:
                setEmptyState(stateNoNetwork);
                break;
            case 1091:
                setEmptyState(stateNoNetwork);
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                // Guarded because the binder's unbind sets this field to null.
                if (patentPtr != null) {
                    patentPtr.onRefreshComplete();
                }
                break;
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parnet, View view, int pos, long id) {
            if (adapter != null) {
                // Positions from 1 upward are shifted down by one before the adapter is indexed:
                // position 3 opens item 2, while positions 0 and 1 both open item 0.
                int index = pos;
                if (pos >= 1) {
                    index = pos - 1;
                }
                PatentBean.DataBean.ItemsBean item = (PatentBean.DataBean.ItemsBean) adapter.getItem(index);
                if (item != null) {
                    Intent intent = new Intent(context, PatentDetailActivity.class);
                    // The item travels as an intent extra under a key taken from string resources,
                    // so the detail screen has to read it with the same resource string.
                    intent.putExtra(StringUtils.getResString(R.string.patent_intent_detail), item);
                    startActivity(intent);
                }
            }
        }
    };
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(final PullToRefreshBase refreshView) {

        }

        @Override
        public void onPullUpToRefresh(final PullToRefreshBase refreshView) {

        }
    };

    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener =
            new PullToRefreshBase.OnPullEventListener<ListView>() {
                @Override
                public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state,
                                        PullToRefreshBase.Mode direction) {
                    switch (state) {
                        case PULL_TO_REFRESH:
                            // The pull-up footer gets its own label for each pull state.
                            refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                            break;
                        case RELEASE_TO_REFRESH:
                            refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                            break;
                        case REFRESHING:
                            shouldLoad = false;
                            refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                            LogUtils.e("pageNum请求前：" + pageNum);
                            // Pre-increment: with pageNum 1 this requests page 2 and leaves
                            // pageNum at 2; the failure paths in onSuccess and onError subtract it
                            // back.
                            applyParams(buildParams(graphId, ++pageNum, 20));
                            break;
                    }
                }
            };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both requests were tagged with this activity, which is the object passed to cancel here
        // after the base teardown.
        RequestManager.cancel(this);
    }
}

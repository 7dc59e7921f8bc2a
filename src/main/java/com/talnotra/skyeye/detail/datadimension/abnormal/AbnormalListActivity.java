/*
 * Shows a paged list of abnormal records for graphId, fetched from one endpoint, in a
 * pull-to-refresh list that only pulls from the bottom. loadData fetches page 1 under request id
 * 980 and builds or refills the adapter. Pulling up drives the pull-event listener, which raises
 * pageNum and calls applyParams for the next page under id 981. onSuccess and onError branch on
 * that id, so both flows share the reply code but treat the page counter and list differently.
 * Every request is tagged with the activity, and onDestroy cancels by that tag.
 */
package com.talnotra.skyeye.detail.datadimension.abnormal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.AbnormalBean;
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
 * 经营异常
 */

public class AbnormalListActivity extends BaseDataDetailActivity  implements RequestManager.RequestCallback {

    /**
     * Filled by this class's ViewBinder and set back to null by its unbind, so they hold nothing
     * before binding.
     */
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.abnormal_ptr)
    PullToRefreshListView abnormalPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;

    /**
     * The same string goes to onPageStart and onPageEnd, so the two analytics calls pair up for
     * this page.
     */
    private final String pageName = AbnormalListActivity.class.getSimpleName();
    /**
     * buildParams clears and refills this one map on each call rather than making a new one.
     */
    private Map<String, String> paramMap;
    /**
     * Created by the first successful reply from either flow; later replies feed updateItems
     * instead.
     */
    private AbnormalListAdapter adapter;

    /**
     * The page last asked for by load-more. It is raised before each load-more request, stepped
     * back when a page comes back empty or fails, never below 1, and reset to 1 by loadData.
     */
    private int pageNum = 1;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName); //统计页面
        MobclickAgent.onResume(this);//统计时长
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
    protected int getLayoutId() {
        return R.layout.activity_abnormal_list;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }


    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);

        // PULL_FROM_END allows only the pull-up gesture, so page 1 is fetched through loadData and
        // never by pulling down.
        abnormalPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        abnormalPtr.setOnRefreshListener(refreshListener);
        // The load-more request is fired from this pull-event listener when the state reaches
        // REFRESHING, not from the refresh listener, whose callbacks are empty.
        abnormalPtr.setOnPullEventListener(pullEventListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.abnormal_title));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        return "https://api.example/services/v3/expanse/abnormal";
    }

    @Override
    protected void loadData() {
        showLoading();
        // Always asks for page 1 with 20 rows. Id 980 sends the reply to the refresh branch of
        // onSuccess and onError.
        pageNum = 1;
        // buildParams also stores its map in paramMap, so the assignment gives the same object
        // back to the field.
        paramMap = buildParams(graphId, 1, 20);
        RequestManager.getRequest(getRequestUrl(), paramMap, AbnormalBean.class, 980, this, false).setTag(this);
    }

    /**
     * 加载更多数据
     *
     * @param paramMaps 请求参数
     */
    @Override
    protected void applyParams(Map<String, String> paramMaps) {
        // Id 981 routes the reply to the load-more branches of onSuccess and onError, and the tag
        // lets onDestroy cancel it.
        RequestManager.getRequest(getRequestUrl(), paramMaps, AbnormalBean.class, 981, this, false).setTag(this);
    }

    /**
     * Example: buildParams(42, 3, 20) leaves the map as id "42", pageNum "3", pageSize "20". The
     * pageNum parameter hides the field of the same name.
     */
    protected Map<String, String> buildParams(long id, int pageNum, int pageSize) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        } else {
            paramMap.clear();
        }
        paramMap.put("id", id + "");
        paramMap.put("pageNum", pageNum + "");
        paramMap.put("pageSize", pageSize + "");
        return paramMap;
    }

    /**
     * no_network retries page 1 through loadData, back closes the screen and logo calls goToMain;
     * any other id does nothing.
     */
    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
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

    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        }
    };

    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            // States other than these three fall through without action.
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
                    // The pre-increment raises the field before buildParams reads it. From 1, the
                    // first pull asks for page 2, and pageNum then holds the page just requested.
                    applyParams(buildParams(graphId, ++pageNum, 20));
                    break;
            }
        }
    };

    /**
     * hideLoading runs for every id and result. A null result runs nothing else.
     */
    @Override
    public void onSuccess(int id, RBResponse result) {
        hideLoading();
        switch (id) {
            case 980://刷新
                if (result != null) {
                    if (result.isOk()) {
                        setEmptyState(stateHidden);
                        // The cast holds because the request was made with AbnormalBean.class.
                        List<AbnormalBean.DataBean.ResultBean> informationList = ((AbnormalBean) result).getData().getResult();

                        // Both adapter branches pass page size 20 and graphId. Here updateItems
                        // gets false, while load-more passes true.
                        if (adapter == null) {
                            adapter = new AbnormalListAdapter(context, informationList, abnormalPtr, 20, graphId);
                            abnormalPtr.setAdapter(adapter);

                        } else {
                            adapter.updateItems(informationList, false);
                        }
                    } else if (result.isWarn()) {
                        // A warning with the 无数据 message shows the empty state and a toast.
                        // mustlogin hands off to onLoginRequired and closes the screen. Any other
                        // warning message changes nothing further.
                        if ("无数据".equalsIgnoreCase(result.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(result.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(result.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        // A reply that is neither ok nor a warning is treated as a network error.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));

                    }
                }
                break;
            case 981://加载更多
                LogUtils.log("pageNum执行了");
                if (result != null) {
                    if (result.isOk()) {
                        setEmptyState(stateHidden);
                        List<AbnormalBean.DataBean.ResultBean> informationList = ((AbnormalBean) result).getData().getResult();
                        // A null or empty page counts as the end of the data.
                        if (informationList == null || informationList.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            //请求没拿到数据时把pageNum减1,最小为1
                            if (pageNum - 1 >= 1) {
                                // Example: a failed page 3 sets pageNum to 2, so the next pull
                                // asks for page 3 again.
                                pageNum = pageNum - 1;
                            } else {
                                pageNum = 1;
                            }
                            // Each load-more branch calls onRefreshComplete to end the pull
                            // indicator, which otherwise stays shown.
                            abnormalPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        } else {
                            if (adapter == null) {
                                adapter = new AbnormalListAdapter(context, informationList, abnormalPtr, 20, graphId);
                                abnormalPtr.setAdapter(adapter);
                            } else {
                                adapter.updateItems(informationList, true);
                            }
                            abnormalPtr.onRefreshComplete();
                        }
                    } else if (result.isWarn()) {
                        // A warning steps the counter back the same way an empty page does, so the
                        // failed page is retried on the next pull.
                        pageNum = Math.max(1, pageNum - 1);
                        abnormalPtr.onRefreshComplete();
                        if ("无数据".equalsIgnoreCase(result.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(result.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(result.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        // Example: pageNum 2 becomes 1, and 1 stays 1 because of Math.max.
                        pageNum = Math.max(1, pageNum - 1);
                        abnormalPtr.onRefreshComplete();
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }

                break;
        }
    }

    /**
     * On a transport error, 980 only shows the no-network state. 981 also steps pageNum back and
     * ends the pull indicator.
     */
    @Override
    public void onError(int id, VolleyError error) {
        hideLoading();
        switch (id) {
            case 980:
                setEmptyState(stateNoNetwork);
                break;
            case 981:
                pageNum = Math.max(1, pageNum - 1);
                // Only this callback checks abnormalPtr for null before use.
                if (abnormalPtr != null) {
                    abnormalPtr.onRefreshComplete();
                }
                setEmptyState(stateNoNetwork);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the same object used as the request tag in loadData and applyParams.
        RequestManager.cancel(this);
    }
}

/*
 * Shows a paged list of court announcements for companyName, fetched through RequestManager.
 * loadData asks for page 1 under request code 960 and builds or refreshes the adapter. Pulling up
 * at the list end increments pageNum and asks for the next page under code 961, whose rows go to
 * adapter.updateItems with true. The pageNum counter and the params map are shared by both paths.
 * An empty, warning or failed next-page response steps pageNum back so the next pull asks for the
 * same page again. Every request is tagged with the activity so onDestroy can cancel it.
 */
package com.talnotra.skyeye.detail.datadimension.court;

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
import com.talnotra.skyeye.bean.CourtNoticeBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 法庭公告
 */
public class CourtNoticeActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {


    /**
     * Key for the analytics page start and end calls, which must stay paired across onResume and
     * onPause.
     */
    private final String pageName = CourtNoticeActivity.class.getSimpleName();
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.court_ptr)
    PullToRefreshListView courtPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;


    /**
     * Reused by buildParams, which clears and refills this one map rather than creating a new one
     * per request.
     */
    private Map<String, String> params;
    /**
     * Created on the first non-empty response from either request code, then reused for later
     * pages.
     */
    private CourtNoticeAdapter adapter;

    /**
     * 当前页面  默认从第一页开始
     */
    private int pageNum = 1;


    @Override
    public void onResume() {
        super.onResume();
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
    }


    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_court_notice;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // Only pulling up from the end of the list starts a refresh, so the REFRESHING state in
        // pullEventListener is what loads the next page.
        courtPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        // Both callbacks are empty; the paging work is done in pullEventListener instead.
        courtPtr.setOnRefreshListener(refreshListener);

        //上拉加载更多
        courtPtr.setOnPullEventListener(pullEventListener);

        //item 的点击事件
        courtPtr.setOnItemClickListener(itemClickListener);

    }


    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.court_notice_title));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        // The company name is URL-encoded into the last path segment; companyName comes from the
        // base class.
        return "https://api2.example/services/v3/t/court/" + URLEncoder.encode(companyName);
    }

    /**
     * Tapping the no-network image reruns the first-page load; back finishes the activity and the
     * logo goes to the main screen.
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


    /**
     * 首次进入加载数据
     */
    @Override
    protected void loadData() {
        showLoading();
        // Resets paging so the next pull-up asks for page 2.
        pageNum = 1;
        //请求参数
        params = buildParams(1, 20);
        // Code 960 marks the first-page response in onSuccess and onError; tagging with this lets
        // onDestroy cancel it.
        RequestManager.getRequest(getRequestUrl(), params, CourtNoticeBean.class,
                960, this, false).setTag(this);
    }

    /**
     * 上拉加载更多时 的网络请求
     */
    @Override
    protected void applyParams(Map<String, String> params) {
        // Code 961 marks a next-page response; the params passed in come from buildParams with the
        // already incremented page.
        RequestManager.getRequest(getRequestUrl(), params, CourtNoticeBean.class, 961, this, false).setTag(this);
    }

    /**
     * Puts both values as strings, for example buildParams(3, 20) gives pageNum "3" and pageSize
     * "20".
     */
    protected Map<String, String> buildParams(int pageNum, int pageSize) {
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        params.put("pageNum", pageNum + "");

        params.put("pageSize", pageSize + "");
        return params;
    }

    @Override
    public void onSuccess(int requestCode, RBResponse rbResponse) {
        // The loading indicator is hidden before the switch, whichever request code arrived.
        hideLoading();
        switch (requestCode) {
            case 960:
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {

                        // The empty state is set first and is replaced by stateEmpty below when
                        // the result holds no rows.
                        setEmptyState(stateHidden);
                        // The cast relies on the request having been made with
                        // CourtNoticeBean.class.
                        CourtNoticeBean courtNoticeBean = (CourtNoticeBean) rbResponse;

                        //法庭公告的总个数
                        int total = courtNoticeBean.getTotal();

                        //法庭公告 集合
                        List<CourtNoticeBean.CourtAnnouncementsBean> courtNotice = courtNoticeBean.getCourtAnnouncements();

                        //如果所有集合的数据为空时
                        if (total == 0 || courtNotice == null || courtNotice.size() == 0) {
                            // On the first page a total of 0 counts as empty even if the list has
                            // rows.
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                        }
                        //否则集合的数据不为空时
                        else {
                            //如果adapter为空的话
                            if (adapter == null) {
                                // The page size 20 matches the value buildParams sends.
                                adapter = new CourtNoticeAdapter(activityContext, courtNotice, courtPtr, 20, graphId);
                                courtPtr.setAdapter(adapter);
                            }
                            //如果adapter不为空的时候 adapter更新数据
                            else {
                                // Passes false here and true for pages loaded by pulling up.
                                adapter.updateItems(courtNotice, false);
                            }
                        }
                    } else if (rbResponse.isWarn()) {
                        // A "mustlogin" warning hands off to onLoginRequired and closes this
                        // screen; any other warning on the first page leaves the views as they
                        // are.
                        if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        // Shows the no-network image, and tapping it reruns loadData through
                        // onClick.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;

            case 961:
                LogUtils.debug("pageNum执行了");
                // Every branch below ends the pull-up refresh so the list leaves its refreshing
                // state.
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        setEmptyState(stateHidden);
                        CourtNoticeBean courtNoticeBean = (CourtNoticeBean) rbResponse;
                        //法庭公告的总个数
                        int total = courtNoticeBean.getTotal();
                        //法庭公告
                        List<CourtNoticeBean.CourtAnnouncementsBean> courtNotice = courtNoticeBean.getCourtAnnouncements();
                        //如果所有集合的数据为空时
                        if (courtNotice == null || courtNotice.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            //没有更多数据时页码回退，最小为 1
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            // Example: a pull from page 2 that asks for page 3 and gets no rows
                            // steps pageNum back to 2, so the next pull asks for page 3 again.
                            courtPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        }
                        //否则集合的数据不为空时
                        else {
                            //如果adapter为空的话
                            if (adapter == null) {
                                adapter = new CourtNoticeAdapter(activityContext, courtNotice, courtPtr, 20, graphId);
                                courtPtr.setAdapter(adapter);
                            } else {
                                adapter.updateItems(courtNotice, true);
                            }
                            courtPtr.onRefreshComplete();
                        }
                    } else if (rbResponse.isWarn()) {
                        // A warning rolls the page back before checking the message, so the page
                        // is retried whatever the message is.
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        courtPtr.onRefreshComplete();
                        // Only this exact message switches to the empty state; "mustlogin" is
                        // handled as on the first page, and other warnings just end the refresh.
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(rbResponse.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        // Any other failed next-page response shows the no-network state and rolls
                        // the page back.
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        courtPtr.onRefreshComplete();
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
        }
    }

    /**
     * 刷新监听，回调为空实现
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
     * 上拉加载更多
     */
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            // Only the labels change in the pull states; a request is sent only on REFRESHING.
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
                    // The pre-increment sends the next page, for example 1 to 2; the rollback in
                    // onSuccess or onError undoes it if that page brings nothing.
                    LogUtils.e("pageNum请求前：" + pageNum);
                    //上拉加载更多数据
                    applyParams(buildParams(++pageNum, 20));
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onError(int requestCode, VolleyError error) {
        // The loading indicator is hidden for either request code, as in onSuccess.
        hideLoading();
        switch (requestCode) {
            case 960:
                setEmptyState(stateNoNetwork);
                break;
            // A failed next-page request also rolls pageNum back and ends the pull, while a failed
            // first load only shows the no-network state.
            case 961:
                setEmptyState(stateNoNetwork);
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                if (courtPtr != null) {
                    courtPtr.onRefreshComplete();
                }
                break;
        }
    }

    /**
     * item监听点击事件
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
            // Subtracts one for a header row from every position of 1 or more, so position 5 reads
            // item 4, and positions 0 and 1 both read item 0.
            if (adapter != null) {
                //去掉列表头部占用的位置
                int decor = 0;
                if (pos >= 1) decor = 1;
                int currentPos = pos - decor;
                CourtNoticeBean.CourtAnnouncementsBean courtAnnouncementBean = (CourtNoticeBean.CourtAnnouncementsBean) adapter.getItem(currentPos);
                if (courtAnnouncementBean != null) {
                    Intent intent = new Intent(activityContext, CourtNoticeDetailActivity.class);
                    // The key is a string resource, so CourtNoticeDetailActivity has to read the
                    // bean with the same resource.
                    intent.putExtra(StringUtils.getResString(R.string.court_notice_intent_detail), courtAnnouncementBean);
                    startActivity(intent);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Both the 960 and 961 requests carry this tag, so either one still pending is cancelled.
        super.onDestroy();
        // 取消以本页面为 tag 的请求
        RequestManager.cancel(this);

    }


}

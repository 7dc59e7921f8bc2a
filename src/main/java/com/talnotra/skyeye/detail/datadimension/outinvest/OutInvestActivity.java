/*
 * Shows a paged list of the outward investments of the company identified by graphId. loadData
 * fetches page one as request 950, and each pull-up at the list end fetches the next page as
 * request 951. Both requests come back through onSuccess or onError, which share the pageNum
 * counter and the single params map. A tap on a row reaches goDetail. For a company it opens the
 * firm detail at once; for a person it first sends the user through login and resumes through
 * request code 1001. Every request is tagged with the activity, and onDestroy cancels them by that
 * tag.
 */
package com.talnotra.skyeye.detail.datadimension.outinvest;

import android.content.Intent;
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
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.OutInvestBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.detail.datadimension.stock_structure.CompanyStockStructureActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OutInvestActivity extends BaseDataDetailActivity implements DetailJumpListener, RequestManager.RequestCallback {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.outinvest_ptr)
    PullToRefreshListView outinvestPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;

    /**
     * Used as the page key for analytics, started in onResume and ended in onPause so each visit
     * is counted as a pair.
     */
    private  final String pageName = OutInvestActivity.class.getSimpleName();

    private OutInvestListAdapter adapter;
    /**
     * A single map shared by every request: buildParams clears and refills it, so it always holds
     * the arguments of the most recent build.
     */
    private Map<String, String> params;
    /**
     * Page number of the last load-more request. It starts at 1 to match the first page that
     * loadData fetches. It is rolled back when a requested page comes back empty or fails.
     */
    private int pageNum = 1;
    /**
     * pendingHid and pendingCid keep the person a row asked for while the login screen is open, so
     * onActivityResult can continue to that person afterwards.
     */
    private long pendingHid;
    private long pendingCid;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart( pageName ); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd( pageName );
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_invest;
    }


    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected void initEvents() {
        // The first page is requested only from here and from the no-network retry tap.
        loadData();
    }

    @Override
    protected void initData() {

        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // Only pulling up from the bottom is enabled, so every refresh gesture on this list means
        // "load the next page".
        outinvestPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        outinvestPtr.setOnRefreshListener(refreshListener);
        // Paging is driven by the REFRESHING state in pullEventListener; refreshListener's
        // callbacks are empty.
        outinvestPtr.setOnPullEventListener(pullEventListener);

    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.outinvest_title));
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
    }

    @Override
    protected String getRequestUrl() {
        return "https://api.example/services/v3/expanse/inverst";
    }

    @Override
    protected void loadData() {
        // A fresh load always resets paging to page 1, so a retry after a failure starts the list
        // over.
        showLoading();
        pageNum = 1;
        // The page size of 20 must match the 20 passed to the adapter and to the later page
        // requests.
        buildParams(graphId, 1, 20);
        RequestManager.getRequest(getRequestUrl(), params, OutInvestBean.class, 950, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Request code 951 marks the response as a later page, which onSuccess appends instead of
        // replacing the list.
        RequestManager.getRequest(getRequestUrl(), params, OutInvestBean.class, 951, this, false).setTag(this);
    }

    /**
     * 构建请求参数集合
     */
    protected Map<String, String> buildParams(long graphId, int pageNum, int pageSize) {
        // The map is created lazily on the first call and emptied on later calls, so no key from a
        // previous page survives.
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        // Values are sent as decimal strings, e.g. graphId 12345, page 2, size 20 become "12345",
        // "2", "20".
        params.put("id", graphId + "");
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        return params;
    }



    /**
     * One handler serves the three ids wired by the view binder; any other id does nothing.
     */
    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_go_structure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
                loadData();
                break;
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_go_structure:
                // The tracking event is sent before the login check in goStockStructure, so it is
                // counted even when the user is not logged in.
                PingTracker.track("company.category.investment1.stockstructure");
                goStockStructure();
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        hideLoading();
        switch (requestCode) {
            case 950:
                // A null response only hides the loading indicator and leaves the empty state
                // unchanged.
                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        List<OutInvestBean.DataBean.ResultBean> result = ((OutInvestBean) response).getData().getResult();

                        // The adapter is built on the first successful load. A reload, such as a
                        // retry, passes the new rows with false, while the page path below passes
                        // true when it adds rows.
                        if (adapter == null) {
                            adapter = new OutInvestListAdapter(context, result, outinvestPtr, 20, graphId, this);
                            outinvestPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(result, false);
                        }
                    } else if (response.isWarn()) {
                        // Only two exact server messages are handled. Any other warning hides the
                        // loading indicator and changes nothing else.
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                        }
                        else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            // A login-required warning starts the base class's login handling and
                            // closes this screen.
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 951:
                LogUtils.log("pageNum执行了");
                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        List<OutInvestBean.DataBean.ResultBean> result = ((OutInvestBean) response).getData().getResult();
                        // A null or empty page means the list has no more rows. pageNum was
                        // already raised before the request, so it is moved back: if page 3 comes
                        // back empty it returns to 2, and the next pull asks for page 3 again.
                        if (result != null && result.size() != 0) {
                            if (adapter == null) {
                                adapter = new OutInvestListAdapter(context, result, outinvestPtr, 20, graphId, this);
                                outinvestPtr.setAdapter(adapter);
                            } else {
                                adapter.updateItems(result, true);
                            }
                            outinvestPtr.onRefreshComplete();
                        } else {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // Moves back one page but never below 1: pageNum 2 becomes 1, and
                            // pageNum 1 stays 1.
                            if ((pageNum - 1) >= 1) {
                                pageNum--;
                            } else {
                                pageNum = 1;
                            }
                            // onRefreshComplete runs on every outcome of a page request so the
                            // footer stops spinning and a new pull can start.
                            outinvestPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        }

                    } else if (response.isWarn()) {
                        // As with an empty page, a warning undoes the earlier raise so the same
                        // page is asked for on the next pull.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        outinvestPtr.onRefreshComplete();
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                        }
                        else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        setEmptyState(stateNoNetwork);
                        // A server error undoes the raise of pageNum as well as showing the
                        // no-network state.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        outinvestPtr.onRefreshComplete();
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        // A failed first page only switches to the no-network state. A failed later page also
        // moves pageNum back and ends the pull.
        switch (requestCode) {
            case 950:
                setEmptyState(stateNoNetwork);
                break;
            case 951:
                setEmptyState(stateNoNetwork);
                if (pageNum > 1) {
                    pageNum--;
                }
                // The list is checked for null here, unlike the success path, before the pull is
                // ended.
                if (outinvestPtr != null) {
                    outinvestPtr.onRefreshComplete();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both request kinds are tagged with this activity, so this single call cancels any
        // first-page or later-page request still pending.
        RequestManager.cancel(this);
    }

    protected void goStockStructure() {
        // Without login the user is sent to the login screen and nothing is remembered, so the
        // structure screen has to be opened again after logging in.
        if (!AppPreferences.getInstance().isLoggedIn()) {
            startActivity(new Intent(context, LoginActivity.class));

            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, CompanyStockStructureActivity.class);
        // Extras are keyed by resource strings, so the receiving screen has to read them with the
        // same resource keys.
        intent.putExtra(StringUtils.getResString(R.string.mCompanyName), companyName);
        intent.putExtra(StringUtils.getResString(R.string.mGraphid), graphId);
        startActivity(intent);
    }



    /**
     * 跳转详情
     *
     * @param type 1=人,2=公司
     */
    @Override
    public void goDetail(byte type, long id, final String name, long cid, boolean flag) {
        // The type numbers here follow this method's own scheme (1 person, 2 company). The adapter
        // translates its row types into this scheme before calling.
        switch (type) {
            case 1://intent个人
                // The target is stored before the login check so that it is still known if the
                // login screen returns.
                pendingHid = id;
                pendingCid = cid;
                if (!AppPreferences.getInstance().isLoggedIn()) {
                    // Request code 1001 is the one onActivityResult waits for to resume the person
                    // jump.
                    startActivityForResult(new Intent(this, LoginActivity.class), 1001);

                } else {
                    goPersonDetail(id, cid);
                }
                break;
            case 2://intent企业
                // A company jump needs no login and starts through the context field rather than
                // this activity.
                Intent intent = new Intent(context, FirmDetailActivity.class);
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                context.startActivity(intent);
                break;
        }
    }

    private void goPersonDetail(long hid, long cid) {
        Intent intent = new Intent(this, PersonDetailActivity.class);
        intent.putExtra("hid", hid);
        intent.putExtra("cid", cid);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 5 for request 1001 continues to the stored person. Any other result
        // drops the jump, so it will not open later by surprise.
        if (requestCode == 1001 && resultCode == 5) {
            goPersonDetail(pendingHid, pendingCid);
        }
    }

    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            //下拉刷新
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            //上拉加载
        }

    };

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
                    // shouldLoad is cleared as soon as a page load starts.
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // pageNum is raised before the request is sent, e.g. 1 becomes 2 for the first
                    // pull. That is why every failure and empty path above moves it back.
                    applyParams(buildParams(graphId, ++pageNum, 20));
                    break;
            }
        }
    };
}

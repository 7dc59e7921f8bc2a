/*
 * Shows a paged list of customers for the identifier passed as the "lawUuid" extra, fetching pages
 * of 20 from a JSON endpoint whose path embeds that identifier. loadData sends page 1 with tag
 * 830, and that reply creates the adapter or refills it. Pulling up from the list end raises
 * pageNum and sends the next page with tag 831, whose reply adds rows; an empty page, a warning or
 * a failure moves pageNum back. customerCount, taken from the first page, decides whether another
 * page is requested at all. Row taps open the case list, and the adapter's name taps come back
 * through goDetail.
 */
package com.talnotra.skyeye.detail.datadimension.myagent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.MyAgentBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.detail.datadimension.legalcase.LegalCaseListActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.AppPreferences;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAgentListActivity extends BaseDataDetailActivity implements DetailJumpListener, RequestManager.RequestCallback {

    /**
     * Same key for onPageStart and onPageEnd so the analytics tool pairs the start and end of each
     * visit.
     */
    private final String pageName = MyAgentListActivity.class.getSimpleName();

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.my_agent_ptr)
    PullToRefreshListView myAgentPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    /**
     * One map shared by loadData and the paging path; buildPageParams clears and refills it
     * instead of making a new one.
     */
    private Map<String, String> requestParams;
    /**
     * 1-based number of the last page requested; the REFRESHING pull raises it before sending, and
     * failed or empty replies move it back, never below 1.
     */
    private int pageNum = 1;
    /**
     * With cid, records the person picked in goDetail when the login screen is shown instead of
     * the detail.
     */
    private long hid;
    private long cid;
    private String lawUuid = "";
    private MyAgentListAdapter adapter;
    /**
     * Total reported by the first page, 0 if that page had no data body; compared with the
     * adapter's row count to decide if more pages exist.
     */
    private int customerCount;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName); //统计页面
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
        // Fills the @Bind fields through the generated binder; code that touches those fields must
        // run after this.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_agent;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // Only a pull up from the bottom is allowed, which is used to load more; there is no
        // pull-down refresh.
        myAgentPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Both callbacks of this listener are empty; the next page is actually requested from
        // pullEventListener's REFRESHING state.
        myAgentPtr.setOnRefreshListener(refreshListener);
        myAgentPtr.setOnPullEventListener(pullEventListener);
        myAgentPtr.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.my_agent_title));
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // Sets the identifier that getRequestUrl places in the URL path; the base class then
            // reads its own extras.
            lawUuid = intent.getStringExtra("lawUuid");
        }
        readIntentExtras();
    }

    @Override
    protected String getRequestUrl() {
        // Only the identifier goes into the path; page number and size travel as request
        // parameters.
        return String.format("https://api2.talnotra.com/services/v3/en/customerV2/%s.json", lawUuid);
    }

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
                // Retrying from the no-network view starts again from page 1.
                loadData();
                break;
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        showLoading();
        // Resets paging so a retry after a failure does not carry on from a later page.
        pageNum = 1;
        requestParams = buildPageParams(1, 20);
        // Tag 830 sends the reply to the first-page branch of onSuccess and onError. setTag(this)
        // lets onDestroy cancel the request.
        RequestManager.getRequest(getRequestUrl(), requestParams, MyAgentBean.class, 830, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> p) {
        // Tag 831 routes the reply to the later-page branches of onSuccess and onError.
        RequestManager.getRequest(getRequestUrl(), p, MyAgentBean.class, 831, this, false).setTag(this);
    }

    /**
     * Clears and refills the shared map; for example page 3, size 20 gives pageNum "3" and
     * pageSize "20" and drops any earlier keys.
     */
    protected Map<String, String> buildPageParams(int page, int pageSize) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        requestParams.put("pageNum", "" + page);
        requestParams.put("pageSize", "" + pageSize);
        return requestParams;
    }

    @Override
    public void onSuccess(int tag, RBResponse data) {
        // Hidden before the tag switch, so it runs for both tags, including a null reply.
        hideLoading();
        switch (tag) {
            case 830:
                if (data != null) {
                    if (data.isOk()) {
                        // The empty state is cleared before the content check; an empty list sets
                        // it again below.
                        setEmptyState(stateHidden);
                        MyAgentBean listBean = (MyAgentBean) data;
                        MyAgentBean.DataBean dataBean = listBean.getData();
                        // A missing data body gives 0, so a later pull with an adapter present
                        // finds no more rows to load.
                        customerCount = dataBean != null ? dataBean.getCustomerCount() : 0;
                        if (dataBean == null || listBean.getData().getCustomerList() == null || listBean.getData().getCustomerList().size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                        } else {
                            List<MyAgentBean.DataBean.CustomerListBean> users = listBean.getData().getCustomerList();
                            // The adapter is created once with page size 20; a repeat first-page
                            // load passes false to updateItems, where the later-page branch passes
                            // true.
                            if (adapter == null) {
                                adapter = new MyAgentListAdapter(activityContext, users, myAgentPtr, 20, graphId, this);
                                myAgentPtr.setAdapter(adapter);
                            } else {
                                adapter.updateItems(users, false);
                            }
                        }
                    } else if (data.isWarn()) {
                        String message = data.getMessage();
                        // Any other warning message on page 1 does nothing here, and the loading
                        // view is already hidden.
                        if ("mustlogin".equalsIgnoreCase(message)) {// 跳转到登陆界面
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        // Neither ok nor a warning: shows the no-network view, whose click calls
                        // loadData again.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 831:
                LogUtils.debug("pageNum执行了");
                if (data != null) {
                    if (data.isOk()) {
                        setEmptyState(stateHidden);
                        MyAgentBean listBean = (MyAgentBean) data;
                        MyAgentBean.DataBean dataBean = listBean.getData();
                        // An empty later page undoes the increment made on the pull, so the next
                        // pull asks for the same page again; for example pageNum 3 becomes 2.
                        if (dataBean == null || dataBean.getCustomerList() == null || dataBean.getCustomerList().size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            --pageNum;
                            if (pageNum < 1) {
                                pageNum = 1;
                            }
                            // Ends the pull indicator; every 831 outcome does this except a null
                            // reply and mustlogin, which closes the screen.
                            myAgentPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        } else {
                            List<MyAgentBean.DataBean.CustomerListBean> users = dataBean.getCustomerList();
                            if (adapter == null) {
                                adapter = new MyAgentListAdapter(activityContext, users, myAgentPtr, 20, graphId, this);
                                myAgentPtr.setAdapter(adapter);
                            } else {
                                // New rows go to the existing adapter with true, the counterpart
                                // of the false used for page 1.
                                adapter.updateItems(users, true);
                            }
                            myAgentPtr.onRefreshComplete();
                        }
                    } else if (data.isWarn()) {
                        String message = data.getMessage();
                        // This literal warning is treated exactly like an empty page.
                        if ("无数据".equalsIgnoreCase(message)) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            --pageNum;
                            if (pageNum < 1) {
                                pageNum = 1;
                            }
                            myAgentPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        } else if ("mustlogin".equalsIgnoreCase(message)) {// 跳转到登陆界面
                            onLoginRequired();
                            finish();
                        } else {
                            // Any other warning rolls the page back quietly, with no message
                            // shown.
                            pageNum = Math.max(1, pageNum - 1);
                            myAgentPtr.onRefreshComplete();
                        }
                    } else {
                        // On an unknown reply status the no-network view is shown even when
                        // earlier pages are already listed.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        pageNum = Math.max(1, pageNum - 1);
                        myAgentPtr.onRefreshComplete();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int tag, VolleyError exception) {
        hideLoading();
        switch (tag) {
            case 830:
                setEmptyState(stateNoNetwork);
                break;
            case 831:
                setEmptyState(stateNoNetwork);
                pageNum = Math.max(1, pageNum - 1);
                if (myAgentPtr != null) {
                    myAgentPtr.onRefreshComplete();
                }
                break;
            default:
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

    /**
     * Sets the pull, release and loading labels for each state. On REFRESHING it decides whether
     * to fetch the next page.
     */
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {

        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode mode) {
            switch (state) {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));

                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));

                    break;
                case REFRESHING:
                    // Clears the base class's shouldLoad flag as soon as loading starts.
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));


                    LogUtils.e("pageNum请求前：" + pageNum);
                    // A missing adapter always sends a request; otherwise, for example,
                    // customerCount 45 with 40 rows moves pageNum from 2 to 3 and requests page 3,
                    // while 45 of 45 shows "no more data" and stops the indicator.
                    if (adapter == null || customerCount > adapter.getCount()) {
                        ++pageNum;
                        applyParams(buildPageParams(pageNum, 20));
                    } else {
                        ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                        myAgentPtr.onRefreshComplete();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Opens the case list for the tapped customer, passing its name, the base class's companyName
     * and a fixed title.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (adapter != null) {
                int _pos = position;
                // List positions include one leading row, so position 3 maps to item 2; position 0
                // stays 0.
                if (position >= 1) {
                    _pos = position - 1;
                }
                MyAgentBean.DataBean.CustomerListBean customer = (MyAgentBean.DataBean.CustomerListBean) adapter.getItem(_pos);
                if (customer != null) {
                    Intent intent = new Intent(activityContext, LegalCaseListActivity.class);
                    intent.putExtra("customer", customer.getName());
                    intent.putExtra("lawFirmName", companyName);
                    intent.putExtra("title", "案件列表");
                    startActivity(intent);
                }
            }
        }
    };


    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Cancels the requests tagged with this activity in loadData and applyParams.
        RequestManager.cancel(this);
    }

    @Override
    public void goDetail(byte type, long id, String name, long cid, boolean flag) {
        switch (type) {
            case 1:
                hid = id;
                this.cid = cid;
                AppPreferences userPreferences = AppPreferences.getInstance();
                // 未登录
                if (!userPreferences.isLoggedIn()) {
                    startActivityForResult(new Intent(this, LoginActivity.class), 1001);
                    return;
                }
                openPersonDetail(id, cid);
                break;
            case 2:
                Intent ints = new Intent(activityContext, FirmDetailActivity.class);
                ints.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                activityContext.startActivity(ints);
                break;
        }
    }
    /**
     * Passes the person id and company id as the "hid" and "cid" extras.
     */
    private void openPersonDetail(long hid, long cid) {
        Intent intent = new Intent(this, PersonDetailActivity.class);
        intent.putExtra("hid", hid);
        intent.putExtra("cid", cid);
        startActivity(intent);
    }
}

/*
 * Shows a paged list of branches for the entity in graphId, 20 rows per page. loadData requests
 * page 1 with request code 1130. Pulling up from the end of the list raises pageNum and requests
 * the next page with code 1131 through applyParams. onSuccess and onError branch on that code:
 * they either fill or create the adapter, or set an empty or no-network state, and they step
 * pageNum back when a load-more brings nothing. Tapping a row calls goDetail. Person details need
 * a login, so the chosen ids are kept in fields until onActivityResult reports success.
 */
package com.talnotra.skyeye.detail.datadimension.branch;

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
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.BranchBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BranchListActivity extends BaseDataDetailActivity implements DetailJumpListener, RequestManager.RequestCallback {

    private BranchListAdapter adapter;
    /**
     * Page label passed to MobclickAgent in both onResume and onPause, so the start and end events
     * match.
     */
    private final String pageName = BranchListActivity.class.getSimpleName();

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.branch_ptr)
    PullToRefreshListView branchPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;

    // 分页
    private int pageNum = 1;
    /**
     * One map instance shared by every request; buildParams clears and refills it instead of
     * making a new one.
     */
    private Map<String, String> params;

    // 等待登录后打开的人员详情
    private long pendingId;
    /**
     * Set by goDetail before the login screen opens, then read by onActivityResult to open the
     * chosen person.
     */
    private long pendingCid;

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
    protected int getLayoutId() {
        return R.layout.activity_branch_list;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected void initEvents() {

        // The first page is requested as soon as events are set up; later reloads come only from
        // the no_network click.
        loadData();
    }

    @Override
    protected void initData() {

        // 空视图逻辑
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // 上拉刷新
        branchPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        branchPtr.setOnRefreshListener(refreshListener);
        // The pull-event listener, not refreshListener, starts each load-more request when the
        // state reaches REFRESHING.
        branchPtr.setOnPullEventListener(pullEventListener);
        branchPtr.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.branch_title));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getRequestUrl() {

        // The first-page and load-more requests both go to this endpoint and differ only in their
        // parameters and request code.
        return "https://api2.example/services/v3/expanse/branch";
    }

    @Override
    protected void loadData() {
        showLoading();
        // pageNum goes back to 1 so that later load-mores count up from the first page again.
        pageNum = 1;
        params = buildParams(graphId, 1, 20);
        // Code 1130 sends the reply to the first-page branch of onSuccess and onError; the tag is
        // the same object onDestroy passes to RequestManager.cancel.
        RequestManager.getRequest(getRequestUrl(), params, BranchBean.class, 1130, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Code 1131 sends the reply to the load-more branch, which can step pageNum back.
        RequestManager.getRequest(getRequestUrl(), params, BranchBean.class, 1131, this, false).setTag(this);

    }

    /**
     * Numbers become strings by concatenation, so id 42, page 3 and size 20 give id=42, pageNum=3,
     * pageSize=20. It returns the shared field itself, so callers that assign the result to params
     * keep the same instance.
     */
    protected Map<String, String> buildParams(long id, int pageNum, int pageSize) {
        if (params == null) {
            params = new HashMap<>();
        }else {
            params.clear();
        }

        params.put("id", id + "");
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        return params;
    }

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
                // A no-network tap retries from page 1 and does not continue from the current
                // page.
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

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        // Loading is hidden for every request code; a null response ends the call here with
        // nothing else changed.
        hideLoading();
        switch (requestCode) {
            case 1130:
                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        List<BranchBean.DataBean.ResultBean> branchBeanResult = ((BranchBean) response).getData().getResult();

                        // The first good reply creates the adapter with the same page size of 20
                        // used in the requests. A later first-page reload, such as a retry, reuses
                        // the adapter and passes false where the load-more path passes true.
                        if (adapter == null) {
                            adapter = new BranchListAdapter(context, branchBeanResult, branchPtr, 20, graphId);
                            branchPtr.setAdapter(adapter);
                        } else {

                            adapter.updateItems(branchBeanResult, false);
                        }

                    } else if (response.isWarn()) {
                        // Only two warning messages are handled, no data and mustlogin. Any other
                        // warning changes nothing except hiding the loader.
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {//未登录
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        // A reply that is neither ok nor a warning is shown as a network failure.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }


                break;

            // 上拉加载
            case 1131:
                LogUtils.debug("pageNum执行了");
                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        List<BranchBean.DataBean.ResultBean> branchBeanResult = ((BranchBean) response).getData().getResult();

                        // A null or empty page means there are no more rows. pageNum goes back so
                        // the next pull asks for the same page again: if page 3 comes back empty,
                        // pageNum drops from 3 to 2 and the next pull requests 3 again.
                        if (branchBeanResult != null && branchBeanResult.size() != 0) {

                            if (adapter == null) {
                                adapter = new BranchListAdapter(context, branchBeanResult, branchPtr, 20, graphId);
                                branchPtr.setAdapter(adapter);
                            } else {
                                adapter.updateItems(branchBeanResult, true);
                            }
                            // 刷新完成
                            branchPtr.onRefreshComplete();


                        } else {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            if (pageNum - 1 >= 1) {
                                pageNum--;
                            } else {
                                pageNum = 1;
                            }

                            branchPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);

                        }
                    } else if (response.isWarn()) {
                        // Same step back as the empty-page case, with a floor of 1, so a failed
                        // page is asked for again on the next pull.
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        branchPtr.onRefreshComplete();
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {//未登录
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        branchPtr.onRefreshComplete();
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }

                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        switch (requestCode) {
            case 1130:
                setEmptyState(stateNoNetwork);
                break;

            case 1131:
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                setEmptyState(stateNoNetwork);
                if (branchPtr != null){
                    branchPtr.onRefreshComplete();
                }
                break;

        }
    }

    @Override
    public void goDetail(byte type, long id, final String name, final long cid, boolean flag) {
        switch (type) {
            // 人详情
            case 1:
                pendingId = id;
                pendingCid = cid;

                // 查看未登录,跳转登陆
                if (!AppPreferences.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    // Request code 1001 is the code onActivityResult checks to resume opening the
                    // person.
                    startActivityForResult(intent, 1001);
                } else {
                    goPersonDetail(id, cid);
                }
                break;

            case 2:
                // 企业详情
                Intent intent = new Intent(context, FirmDetailActivity.class);
                // The company id goes under a key read from a string resource, and the activity is
                // started through the base class's context.
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                context.startActivity(intent);
                break;
        }
    }

    private void goPersonDetail(long hid, long cid) {
        Intent intent = new Intent(this, PersonDetailActivity.class);
        // The person screen receives the person id as hid and the graph id from the list as cid.
        intent.putExtra("hid", hid);
        intent.putExtra("cid", cid);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 5 from the login request opens the saved person; any other result
        // leaves the list as it is.
        if (requestCode == 1001 && resultCode == 5) {
            goPersonDetail(pendingId, pendingCid);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity in loadData and applyParams.
        RequestManager.cancel(this);
    }

    /**
     * Moves the clicked position down by one before reading the adapter, with 0 left as 0, so
     * position 3 reads item 2. Row types are swapped into goDetail's codes: a row of type 1
     * (company) becomes goDetail type 2, and a row of type 2 (person) becomes goDetail type 1 with
     * graphId as cid. Other row types are ignored.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (adapter != null) {
                if (position >= 1) {
                    position = position - 1;
                }
                BranchBean.DataBean.ResultBean dataBean = (BranchBean.DataBean.ResultBean) adapter.getItem(position);
                if (dataBean != null) {
                    int type = dataBean.getType();
                    long gid = dataBean.getId();
                    String name = dataBean.getName();
                    switch (type) {
                        // 公司
                        case 1:
                            goDetail((byte) 2, gid, null, 0, false);
                            break;
                        // 自然人
                        case 2:
                            goDetail((byte) 1, gid, name, graphId, false);
                            break;
                    }
                }
            }
        }
    };

    // 刷新监听
    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        // Left empty because loading is driven by pullEventListener instead.
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        }
    };

    // 上拉刷新
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            switch (state) {
                case PULL_TO_REFRESH:
                    // 上拉加载更多时的label
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    // 释放立即加载的label
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                // Entering REFRESHING raises pageNum before the request is built. After the first
                // page, pageNum is 1, so the first pull asks for page 2.
                case REFRESHING:
                    shouldLoad = false;
                    // 刷新的label
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));

                    LogUtils.e("pageNum请求前：" + pageNum);
                    params = buildParams(graphId, ++pageNum, 20);
                    applyParams(params);
                    break;
            }
        }
    };
}

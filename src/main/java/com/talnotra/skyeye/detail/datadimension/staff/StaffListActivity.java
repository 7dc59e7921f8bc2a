/*
 * Shows a paged list of staff for one company graph id and opens a company or person detail screen
 * when a row is picked. initEvents loads page 1 with request code 1120, and pulling at the list
 * end builds parameters for the next page and sends them with code 1121. RequestManager answers
 * through onSuccess or onError, which branch on that code to create or extend the adapter, set the
 * empty or no-network state and correct pageNum. Every request reuses the one mParams map that
 * buildParams clears and refills. Requests are tagged with the activity so that onDestroy can
 * cancel any still pending.
 */
package com.talnotra.skyeye.detail.datadimension.staff;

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
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.StaffBean;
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

public class StaffListActivity extends BaseDataDetailActivity implements DetailJumpListener, RequestManager.RequestCallback {
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.staff_ptr)
    PullToRefreshListView staffPtr;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    /**
     * Used as the key for both onPageStart and onPageEnd so the two analytics calls pair up.
     */
    private final String pageName = StaffListActivity.class.getSimpleName();
    private StaffListAdapter adapter;

    /**
     * One map object for every request: buildParams clears and refills it in place and returns it.
     */
    private Map<String, String> mParams;
    /**
     * Read from the launching intent and handed to the adapter; it stays null when there is no
     * intent.
     */
    private String companyName;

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
        return R.layout.activity_staff_list;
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
        // Only a pull at the bottom of the list triggers loading. The next page is requested from
        // pullEventListener's REFRESHING state, and refreshListener's callbacks do nothing.
        staffPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        staffPtr.setOnRefreshListener(refreshListener);
        staffPtr.setOnPullEventListener(pullEventListener);
        staffPtr.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.staff_title));
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // With no intent, companyName keeps its default of null.
        if (intent != null) {
            companyName = intent.getStringExtra(StringUtils.getResString(R.string.mCompanyName));
        }
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.company-data.example/services/v3/expanse/staff";
    }

    @Override
    protected void loadData() {
        showLoading();
        // Reset so that a retry from the no-network image also restarts paging at page 1.
        pageNum = 1;
        mParams = buildParams(graphId, 1, 20);
        // Code 1120 marks a first-page reply in onSuccess and onError. The tag lets onDestroy
        // cancel the request.
        RequestManager.getRequest(getRequestUrl(), mParams, StaffBean.class, 1120, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Code 1121 marks a load-more reply, which either extends the list or undoes the page
        // increment.
        RequestManager.getRequest(getRequestUrl(), params, StaffBean.class, 1121, this, false).setTag(this);
    }

    /**
     * Last page requested. It is incremented before each load-more request and stepped back by
     * one, never below 1, when that page comes back empty or fails.
     */
    private int pageNum = 1;

    //请求参数
    protected Map<String, String> buildParams(long graphId, int pageNum, int pageSize) {
        // The map is created once and cleared afterwards, so no key survives from an earlier call.
        // For example, graphId 42, page 3 and size 20 give id=42, pageNum=3 and pageSize=20.
        if (mParams == null) {
            mParams = new HashMap<>();
        } else {
            mParams.clear();
        }
        mParams.put("id", "" + graphId);
        mParams.put("pageNum", pageNum + "");
        mParams.put("pageSize", pageSize + "");
        return mParams;
    }

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
                // Retrying from the no-network image reloads page 1.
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
    public void onSuccess(int requestCode, RBResponse rbResponse) {
        // The loading indicator is hidden for every reply, including null replies and unknown
        // codes.
        hideLoading();
        StaffBean staffBean;
        List<StaffBean.DataBean.ResultBean> results;
        switch (requestCode) {
            case 1120:
                // A null reply changes nothing on screen.
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        setEmptyState(stateHidden);
                        staffBean = (StaffBean) rbResponse;
                        results = staffBean.getData().getResult();
                        // The first successful load creates the adapter with a page size of 20 and
                        // passes this activity as its DetailJumpListener. A later first-page load,
                        // such as a retry, calls updateItems with false, where the load-more path
                        // passes true.
                        if (adapter == null) {
                            adapter = new StaffListAdapter(this, results, staffPtr, 20, graphId, this);
                            adapter.setCompanyName(companyName);
                            staffPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(results, false);
                        }
                    } else if (rbResponse.isWarn()) {
                        // Of the warnings, only the no-data message and the must-login message are
                        // handled. Any other warning leaves the screen as it is.
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(rbResponse.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            // The user is sent to log in and this screen closes.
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
            case 1121:
                LogUtils.log("pageNum执行了");
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        setEmptyState(stateHidden);
                        staffBean = (StaffBean) rbResponse;
                        results = staffBean.getData().getResult();
                        // An empty page undoes the increment, so the next pull asks for the same
                        // page again. For example, a pull from page 2 requests page 3; if page 3
                        // is empty, pageNum goes back to 2 and the next pull requests page 3
                        // again.
                        if (results == null || results.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            if (pageNum - 1 >= 1) {
                                pageNum = pageNum - 1;
                            } else {
                                pageNum = 1;
                            }
                            // The refresh has to be completed before the early return, or the
                            // footer spinner keeps running.
                            staffPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            return;
                        }
                        if (adapter == null) {
                            adapter = new StaffListAdapter(this, results, staffPtr, 20, graphId, this);
                            adapter.setCompanyName(companyName);
                            staffPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(results, true);
                        }
                        staffPtr.onRefreshComplete();
                    } else if (rbResponse.isWarn()) {
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(rbResponse.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                    // This runs after the warning or error branch above, so a failed load-more
                    // both sets the screen state and stops the spinner. It also undoes the page
                    // increment, for example from 4 back to 3.
                    if (!rbResponse.isOk()) {
                        staffPtr.onRefreshComplete();
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        switch (requestCode) {
            case 1120:
                // A failed first-page load shows the no-network image, and tapping it calls
                // loadData again.
                setEmptyState(stateNoNetwork);
                break;
            case 1121:
                setEmptyState(stateNoNetwork);
                if (staffPtr != null) {
                    staffPtr.onRefreshComplete();
                }
                // As with an error reply, the failed page is given back so the next pull asks for
                // it again.
                if (pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                break;
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (adapter != null) {
                // The list position is lowered by one before the adapter is indexed. Positions 0
                // and 1 both map to item 0, and position 3 maps to item 2.
                if (position >= 1) {
                    position = position - 1;
                }
                StaffBean.DataBean.ResultBean item =
                        (StaffBean.DataBean.ResultBean) adapter.getItem(position);
                if (item != null) {
                    int type = item.getType();
                    long itemId = item.getId();
                    String name = item.getName();
                    // An item of type 1 opens a company detail and an item of type 2 opens a
                    // person detail, with graphId as the company. Any other type does nothing.
                    switch (type) {
                        case 1:
                            goDetail((byte) 2, itemId, null, 0, false);
                            break;
                        case 2:
                            goDetail((byte) 1, itemId, name, graphId, false);
                            break;
                    }
                }
            }
        }
    };

    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {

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
            switch (state) {
                case PULL_TO_REFRESH:
                    // The pull and release labels are set again on each state change, so the
                    // footer text always reads as load-more wording.
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils
                            .getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils
                            .getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // The pre-increment happens before the parameters are built, so from page 1
                    // the first pull requests page 2.
                    applyParams(buildParams(graphId, ++pageNum, 20));
                    break;
            }
        }
    };
    /**
     * These hold the pending person and company so onActivityResult can open the person detail
     * once login finishes.
     */
    private long personId;
    private long companyId;

    @Override
    public void goDetail(byte type, long targetId, String name, long sourceId, boolean flag) {
        switch (type) {
            case 1:
                personId = targetId;
                this.companyId = sourceId;
                // A person detail needs a login, while a company detail does not.
                if (!AppPreferences.getInstance().isLoggedIn()) {
                    // Request code 1001 is the one onActivityResult checks to resume the pending
                    // detail.
                    startActivityForResult(new Intent(this, LoginActivity.class), 1001);
                } else {
                    openPersonDetail(targetId, this.companyId);
                }
                break;
            case 2:
                // Only targetId is passed, under the graph-id extra. name, sourceId and flag are
                // not used on this path.
                Intent intent = new Intent(activityContext, FirmDetailActivity.class);
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), targetId);
                activityContext.startActivity(intent);
                break;
        }
    }

    private void openPersonDetail(long personId, long companyId) {
        Intent intent = new Intent(this, PersonDetailActivity.class);
        intent.putExtra("hid", personId);
        intent.putExtra("cid", companyId);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The pending person detail opens only when the login screen returns result code 5. Any
        // other result leaves the user on the list.
        if (requestCode == 1001 && resultCode == 5) {
            openPersonDetail(personId, this.companyId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels every request tagged with this activity, so no callback arrives after the
        // screen is gone.
        RequestManager.cancel(this);
    }
}

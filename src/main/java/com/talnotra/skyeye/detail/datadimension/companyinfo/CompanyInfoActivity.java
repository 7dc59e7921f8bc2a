/*
 * Shows a company's registration details in an expandable list. The base class hooks split the
 * setup: initViews reads curType from the intent, initData wires the list listeners, and
 * initEvents calls loadData. loadData sends a GET for a CompanyInfoBean under request code 1000.
 * onSuccess builds or refreshes a CompanyInfoAdapter and opens only the first group. Failures
 * switch to a no-network state whose view retries the load. Clicking staff or branch rows, or
 * expanding group 4, opens other screens, and person details wait for login through
 * onActivityResult.
 */
package com.talnotra.skyeye.detail.datadimension.companyinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.CompanyInfoBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.detail.datadimension.changeinfo.ChangeInfoListActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公司资料
 *
 */
public class CompanyInfoActivity extends BaseDataDetailActivity
        implements  DetailJumpListener,RequestManager.RequestCallback {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.companyinfo_detail_elv)
    ExpandableListView companyinfoDetailElv;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;

    /**
     * Used as the analytics page name, so each onPageStart in onResume is paired with an onPageEnd
     * under the same name in onPause.
     */
    private final String pageName = CompanyInfoActivity.class.getSimpleName();

    /**
     * Set from the "curType" intent extra. It is passed to the adapter and forwarded to
     * ChangeInfoListActivity, and in loadData each value from 1 to 6 sends the same request.
     */
    private int curType;
    /**
     * One map is reused for every load; buildParams refills it before each request.
     */
    private Map<String, String> requestParams;
    private int pageIndex = 1;

    private CompanyInfoAdapter adapter;
    /**
     * personHid and personCid hold the tapped person while the login screen is open, so
     * onActivityResult can open that person after login succeeds.
     */
    private long personHid;
    private long personCid;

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
        return R.layout.activity_company_info;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        companyinfoDetailElv.setGroupIndicator(null);
        companyinfoDetailElv.setOnChildClickListener(childClickListener);
        companyinfoDetailElv.setOnGroupExpandListener(groupExpandListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.companyinfo_title));
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 1, one of the cases loadData handles.
        curType = getIntent().getIntExtra("curType", 1);
    }

    @Override
    protected String getRequestUrl() {
        // graphId comes from the base class and is appended as the last path segment, so each
        // company gets its own URL.
        return "https://api2.corpdata.example/services/v3/t/details/appComIcV2/" + graphId;
    }

    /**
     * Tapping no_network runs loadData again as a retry, back closes the screen, and the logo goes
     * to the main screen.
     */
    @OnClick({R.id.no_network, R.id.app_title_logo, R.id.app_title_back})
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

    @Override
    protected void loadData() {
        // The loading indicator is hidden again at the start of onSuccess and onError.
        showLoading();
        switch (curType) {
            case 1:
                // buildParams(6) leaves requestParams holding one entry, pageSize "6", which is
                // passed to the request.
                buildParams(6);
                // Request code 1000 is the code that onSuccess and onError handle. Tagging the
                // request with this activity lets onDestroy cancel it.
                RequestManager.getRequest(getRequestUrl(), requestParams, CompanyInfoBean.class, 1000, this, false).setTag(this);
                break;
            case 2:
                buildParams(6);
                RequestManager.getRequest(getRequestUrl(), requestParams, CompanyInfoBean.class, 1000, this, false).setTag(this);
                break;
            case 3:
                buildParams(6);
                RequestManager.getRequest(getRequestUrl(), requestParams, CompanyInfoBean.class, 1000, this, false).setTag(this);
                break;
            case 4:
                buildParams(6);
                RequestManager.getRequest(getRequestUrl(), requestParams, CompanyInfoBean.class, 1000, this, false).setTag(this);
                break;
            case 5:
                buildParams(6);
                RequestManager.getRequest(getRequestUrl(), requestParams, CompanyInfoBean.class, 1000, this, false).setTag(this);
                break;
            case 6:
                buildParams(6);
                RequestManager.getRequest(getRequestUrl(), requestParams, CompanyInfoBean.class, 1000, this, false).setTag(this);
                break;
        }
    }



    @Override
    protected void applyParams(Map<String, String> params) {

    }

    /**
     * Creates the map on first use and clears it on later calls, so keys from an earlier load are
     * not sent again. It returns the same map it stores in requestParams.
     */
    protected Map<String, String> buildParams(int pageSize) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }else{
            requestParams.clear();
        }

        requestParams.put("pageSize", pageSize+"");
        return requestParams;
    }


    @Override
    public void onSuccess(int code, RBResponse response) {
        // Hiding the loader before the switch clears it for every response code, including codes
        // this method ignores.
        hideLoading();
        switch (code) {
            case 1000:

                if (response != null) {
                    if (response.isOk()) {
                        // Any empty or no-network overlay from an earlier attempt is hidden before
                        // the data is shown; a null data body then switches to the empty state.
                        setEmptyState(stateHidden);
                        // The cast relies on the request having been sent with
                        // CompanyInfoBean.class as its response type.
                        CompanyInfoBean.DataBean dataBean = ((CompanyInfoBean) response).getData();
                        if (dataBean == null) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                            return;
                        }

                        CompanyInfoBean.DataBean.BaseInfoBean baseInfoBean = dataBean.getBaseInfo();
                        List<CompanyInfoBean.DataBean.BranchListBean> branchListBeans = dataBean.getBranchList();
                        List<CompanyInfoBean.DataBean.ComChanInfoListBean> comChanInfoListBeans = dataBean.getComChanInfoList();
                        List<CompanyInfoBean.DataBean.InvestorListBean> investorListBeans = dataBean.getInvestorList();
                        List<CompanyInfoBean.DataBean.StaffListBean> staffListBeen = dataBean.getStaffList();

                        // The adapter is created once. Later loads, such as a retry from the
                        // no_network view, pass new data through updateData on the same adapter.
                        if (adapter == null) {
                            this.adapter = new CompanyInfoAdapter(context,
                                    baseInfoBean, branchListBeans,
                                    comChanInfoListBeans, investorListBeans,
                                    staffListBeen, graphId, companyName, this, curType);
                            companyinfoDetailElv.setAdapter(adapter);

                        } else {
                            adapter.updateData(baseInfoBean, branchListBeans, comChanInfoListBeans, investorListBeans,
                                    staffListBeen, graphId);
                        }
                        // Each load resets expansion: with five groups, group 0 is opened and
                        // groups 1 to 4 are collapsed, even after a refresh.
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            if (i == 0) {
                                companyinfoDetailElv.expandGroup(i);
                            } else {
                                companyinfoDetailElv.collapseGroup(i);
                            }
                        }
                    } else if (response.isWarn()) {
                        // The "mustlogin" message is matched ignoring case. It starts the login
                        // flow and closes this screen.
                        if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            finish();
                        }else if (!StringUtils.isEmptyOrNull(response.getMessage())){
                            ToastUtils.showToast(response.getMessage());
                            setEmptyState(stateEmpty);

                        }
                    }
                    else {
                        // A response that is neither ok nor a warning is treated like a network
                        // failure, so the no_network view offers a retry.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onError(int code, VolleyError error) {
        hideLoading();
        switch (code) {
            // Codes 5001, 5002 and 5003 and the request's own code 1000 all lead to the same
            // no-network state.
            case 5001:
                setEmptyState(stateNoNetwork);
                break;
            case 5002:
                setEmptyState(stateNoNetwork);
                break;
            case 5003:
                setEmptyState(stateNoNetwork);
                break;
            case 1000:
                setEmptyState(stateNoNetwork);
                break;
        }

    }

    @Override
    public void goDetail(byte type, long id, String name,long cid,boolean flag) {
        switch (type) {
            case 1:
                personHid = id;
                personCid = cid;
                if (!AppPreferences.getInstance().isLoggedIn()){
                    startActivityForResult(new Intent(this, LoginActivity.class),1001);
                }else {
                    openPersonDetail(id,cid);
                }
                break;
            case 2:
                Intent intent = new Intent(context, FirmDetailActivity.class);
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Puts the person's hid and cid in the extras read by PersonDetailActivity.
     */
    private void openPersonDetail(long hid,long cid) {
        Intent data = new Intent(this, PersonDetailActivity.class);
        data.putExtra("hid",hid);
        data.putExtra("cid",cid);
        startActivity(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 5 for request 1001 opens the stored person; any other result drops the
        // navigation.
        if (requestCode==1001&&resultCode==5){
            openPersonDetail(personHid,personCid);
        }
    }

    /** ExpandableListView 内嵌套的第一层item点击事件 */
    private ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {

        // normalizeGroup turns the list position into a section number: 2 is staff and 3 is
        // branches. A child of type 1 opens a company, for example goDetail(2, id, null, 0,
        // false). A child of type 2 opens a person with graphId as the cid. Returning false leaves
        // the click unconsumed.
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                    int childPosition, long id) {
            if (adapter != null) {
                switch (adapter.normalizeGroup(groupPosition)) {
                    case 2:
                        PingTracker.track("company.category.basicinformation.staff");
                        Object staffChild = adapter.getChild(groupPosition, childPosition);
                        // The instanceof test also rejects a null child, so other row objects in
                        // these groups fall through without navigating.
                        if (staffChild != null && staffChild instanceof CompanyInfoBean.DataBean.StaffListBean) {
                            CompanyInfoBean.DataBean.StaffListBean staffListBean = (CompanyInfoBean.DataBean.StaffListBean) staffChild;
                            int mtype = staffListBean.getType();
                            long hId = staffListBean.getId();
                            String humanName = staffListBean.getName();
                            switch (mtype) {
                                case 1:
                                    goDetail((byte) 2, hId, null,0L,false);
                                    break;
                                case 2:
                                    goDetail((byte) 1, hId, humanName,
                                            graphId,false);
                                    break;
                            }
                        }
                        break;
                    case 3:
                        Object branchChild = adapter.getChild(groupPosition, childPosition);
                        if (branchChild != null && branchChild instanceof CompanyInfoBean.DataBean.BranchListBean) {
                            CompanyInfoBean.DataBean.BranchListBean branchListBean = (CompanyInfoBean.DataBean.BranchListBean) branchChild;
                            int mtype = branchListBean.getType();
                            long hId = branchListBean.getId();
                            String humanName = branchListBean.getName();
                            switch (mtype) {
                                case 1:
                                    goDetail((byte) 2, hId, null,0L,false);
                                    break;
                                case 2:
                                    goDetail((byte) 1, hId, humanName, graphId,false);
                                    break;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            return false;
        }
    };

    /** 展开变更信息分组时跳转到变更信息列表 */
    private ExpandableListView.OnGroupExpandListener groupExpandListener = new ExpandableListView.OnGroupExpandListener() {

        @Override
        public void onGroupExpand(int groupPosition) {
            // Uses the raw group position 4, not normalizeGroup. When the adapter reports change
            // items, expanding that group opens ChangeInfoListActivity instead of showing the rows
            // inline.
            if (adapter != null && (groupPosition == 4) && adapter.hasChangeItems()) {
                PingTracker.track("company.category.alteration");
                AnalyticsEvents.trackEvent("firm_detail_changeinfo");
                Intent nextIntent = new Intent(CompanyInfoActivity.this,
                        ChangeInfoListActivity.class);
                nextIntent.putExtra(StringUtils.getResString(R.string.mCompanyName), companyName);
                nextIntent.putExtra(StringUtils.getResString(R.string.mGraphid), graphId);
                nextIntent.putExtra("curType", curType);
                startActivity(nextIntent);
                // Collapsing group 4 straight away keeps it closed when the user returns, so
                // expanding it again opens the list again. Collapsing does not trigger this expand
                // listener.
                try {
                    if (companyinfoDetailElv != null) {
                        companyinfoDetailElv.collapseGroup(4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels requests tagged with this activity in loadData, so a late response does not
        // reach onSuccess or onError after the screen is gone.
        RequestManager.cancel(this);}
}

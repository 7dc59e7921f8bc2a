/*
 * Shows a company's import and export credit details in an expandable list, fetched with one GET
 * request keyed by the inherited graphId. initEvents triggers loadData, which fills the shared
 * params map and sends the request tagged with this activity; the reply comes back to onSuccess or
 * onError under code 1510. onSuccess casts the reply to ImportBean, passes the base info, credit
 * ratings and sanctions to an ImportAdapter, and leaves only the first group open. Failures switch
 * the base class's empty state to empty or no-network. The tag lets onError and onDestroy cancel
 * pending requests, and a tap on the no-network image runs loadData again.
 */
package com.talnotra.skyeye.detail.datadimension.importandexport;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ImportBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  进出口信用信息
 */
public class ImportAndExportActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {

    @Bind(R.id.app_title_back)
    ImageView appTitleBack;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.app_title)
    RelativeLayout appTitle;
    @Bind(R.id.import_detail_elv)
    ExpandableListView importDetailElv;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    @Bind(R.id.import_content_rl)
    RelativeLayout importContentRl;
    /**
     * The same name goes to onPageStart and onPageEnd, so the analytics count the two calls as one
     * page view.
     */
    private final String pageTag = ImportAndExportActivity.class.getSimpleName();
    private Map<String, String> params;
    private ImportAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        // The page is started here and ended in onPause, which keeps the start and end calls
        // balanced across each resume and pause.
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
    protected int getLayoutId() {
        return R.layout.activity_import_and_export;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.search_import_export));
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The no-network and empty images go to the base class, which setEmptyState uses to toggle
        // what is shown.
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        //去除默认的分组指示箭头
        importDetailElv.setGroupIndicator(null);
        //子项item点击事件
        importDetailElv.setOnChildClickListener(childClickListener);
    }

    @Override
    protected String getRequestUrl() {
        return "https://api.example/services/v3/expanse/importAndExport";
    }

    /**
     * Reuses one map: the first call creates it and later calls clear it, so it only ever holds
     * the id from the latest call. For graphId 42 it holds id="42". loadData reads the field
     * rather than this return value.
     */
    protected Map<String, String> buildParams(long graphId) {
        if(params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        params.put("id", "" + graphId);
        return params;
    }

    @Override
    protected void applyParams(Map<String, String> params) {

    }

    @Override
    protected void loadData() {
        showLoading();
        buildParams(graphId);
        // Code 1510 comes back in onSuccess and onError and must match their case labels. The tag
        // lets RequestManager.cancel(this) drop the request.
        RequestManager.getRequest(getRequestUrl(), params, ImportBean.class, 1510,
                this, false).setTag(this);
    }

    @Override
    public void onSuccess(int code, RBResponse rb) {
        // Loading is hidden first so that it goes away on every path. That includes a null reply,
        // which otherwise leaves the screen unchanged.
        hideLoading();
        switch (code) {
            case 1510:
                if (rb != null) {
                    if (rb.isOk()) {
                        // The state is set to stateHidden before the data check; a null data
                        // block then moves it on to stateEmpty.
                        setEmptyState(stateHidden);
                        // The cast holds because loadData asked for ImportBean.class under this
                        // code.
                        ImportBean importBean = (ImportBean) rb;
                        ImportBean.DataBean importBeanData = importBean.getData();
                        if (null == importBeanData) {
                            ToastUtils.showToast("无数据");
                            setEmptyState(stateEmpty);
                            return;
                        }
                        //进出口信用基本信息
                        ImportBean.DataBean.BaseInfoBean baseInfo = importBeanData.getBaseInfo();
                        //进出口信用评级信息
                        List<ImportBean.DataBean.CreditRatingBean> creditRatings = importBeanData.getCreditRating();
                        //进出口信用行政处罚信息
                        List<ImportBean.DataBean.SanctionBean> sanctions = importBeanData.getSanction();
                        // The adapter is created only when none exists yet. When one exists, it is
                        // set on the list again as it is.
                        if (adapter == null) {
                            adapter = new ImportAdapter(this,baseInfo,creditRatings,sanctions);
                        }
                        importDetailElv.setAdapter(adapter);
                        //设置默认分组展开
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            if(i==0){
                                importDetailElv.expandGroup(i);
                            }else {
                                importDetailElv.collapseGroup(i);
                            }
                        }
                    } else {
                        if (rb.isWarn()) {
                            // The message mustlogin, in any letter case, sends the user to login
                            // through the base class and closes this screen.
                            if ("mustlogin".equalsIgnoreCase(rb.getMessage())) {
                                onLoginRequired();
                                finish();
                            } else {
                                // A warn with an empty or null message changes nothing on screen
                                // beyond hiding the loading indicator.
                                if (!StringUtils.isEmptyOrNull(rb.getMessage())) {
                                    ToastUtils.showToast(rb.getMessage());
                                    setEmptyState(stateEmpty);
                                }
                            }
                        } else {
                            // A reply that is neither ok nor warn is handled like a network
                            // failure and shows the tappable no-network image.
                            setEmptyState(stateNoNetwork);
                            ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int code, VolleyError error) {
        hideLoading();
        switch (code) {
            case 1510:
                // Volley errors go straight to the no-network state. cancel(this) then drops any
                // other request still tagged with this activity.
                setEmptyState(stateNoNetwork);
                RequestManager.cancel(this);
                break;
        }
    }

    /**
     * Reached through the binder's listeners. The switch tells the three clickable views apart by
     * their id.
     */
    @OnClick({R.id.app_title_back, R.id.app_title_logo, R.id.no_network})
    public void onViewClicked(View view) {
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
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by tag, so queued requests tagged with this activity are dropped once it is
        // destroyed.
        RequestManager.cancel(this);
    }

    // 孩子item点击事件
    private ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            // Returning false leaves the child click unhandled, so the list applies its default
            // behaviour.
            return false;
        }
    };
}

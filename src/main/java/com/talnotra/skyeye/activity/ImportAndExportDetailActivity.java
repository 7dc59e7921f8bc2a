/*
 * Loads the import/export detail for one graphId and shows it in an expandable list. The base
 * class provides the layout and lifecycle hooks; initData sets up the list, and initEvents starts
 * loadData. loadData shows loading, fills the shared params map with the id, and sends a request
 * with code 1510 tagged with this activity. onSuccess hides loading, then builds the adapter and
 * opens only the first group, or shows an empty, login or error state. onError and onDestroy
 * cancel requests for this activity.
 */
package com.talnotra.skyeye.activity;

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
import com.talnotra.skyeye.detail.datadimension.importandexport.ImportAdapter;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImportAndExportDetailActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {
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
     * Used as the analytics page name in onResume and onPause.
     */
    private final String className = ImportAndExportDetailActivity.class.getSimpleName();

    /**
     * Reused map that buildParams clears and refills for each load.
     */
    private Map<String, String> params;
    private ImportAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(className);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(className);
        MobclickAgent.onPause(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_import_and_export;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    /**
     * The first request starts from this hook, and later reloads come from the no-network tap.
     */
    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        // Registers the two views that setEmptyState switches between. Code 0 is used for network
        // errors, 2 for shown data and 3 for no data.
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // A null indicator removes the default expand arrow from each group.
        importDetailElv.setGroupIndicator(null);
        importDetailElv.setOnChildClickListener(childClickListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.search_import_export));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.company-data.example/services/v3/expanse/importAndExportDetail";
    }

    /**
     * Puts only the id as text. For example, graphId 42 gives id="42".
     */
    protected Map<String, String> buildParams(long graphId) {
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }

        params.put("id", graphId + "");

        return params;
    }

    @Override
    protected void applyParams(Map<String, String> params) {

    }

    @Override
    protected void loadData() {
        showLoading();
        // The return value is not needed, because the params field is filled in place and passed
        // on the next line.
        buildParams(graphId);
        RequestManager.getRequest(getRequestUrl(), params, ImportBean.class,
                1510,
                ImportAndExportDetailActivity.this, false).setTag(ImportAndExportDetailActivity.this);
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        hideLoading();
        switch (requestCode) {
            case 1510:
                if (response != null && response.isOk()) {
                    // State 2 is set before the data check; a null data block then changes it to
                    // 3.
                    setEmptyState((byte) 2);
                    ImportBean.DataBean importData = ((ImportBean) response).getData();
                    if (importData != null) {
                        ImportBean.DataBean.BaseInfoBean baseInfo = importData.getBaseInfo();
                        List<ImportBean.DataBean.CreditRatingBean> creditRating = importData.getCreditRating();
                        List<ImportBean.DataBean.SanctionBean> sanction = importData.getSanction();

                        // The adapter is built from the first successful reply only; later replies
                        // set the same instance again.
                        if (adapter == null) {
                            adapter = new ImportAdapter(this, baseInfo, creditRating, sanction);
                        }
                        importDetailElv.setAdapter(adapter);
                        // Opens group 0 and closes every other group. With 3 groups, group 0 is
                        // open and groups 1 and 2 are closed.
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            if (i == 0) {
                                importDetailElv.expandGroup(i);
                            } else {
                                importDetailElv.collapseGroup(i);
                            }
                        }
                    } else {
                        ToastUtils.showToast("无数据");
                        setEmptyState((byte) 3);
                    }
                    return;
                }
                // A warning of mustlogin, in any case, opens login and closes the screen. A
                // warning with other text shows it with state 3, and a warning with empty text
                // changes no state. A null or other reply shows state 0 with an error toast.
                if (response != null && response.isWarn()) {
                    if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                        onLoginRequired();
                        finish();
                    } else if (!StringUtils.isEmptyOrNull(response.getMessage())) {
                        ToastUtils.showToast(response.getMessage());
                        setEmptyState((byte) 3);
                    }
                } else {
                    setEmptyState((byte) 0);
                    ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        switch (requestCode) {
            case 1510:
                setEmptyState((byte) 0);
                // After a transport error, any other request still tagged with this activity is
                // cancelled too.
                RequestManager.cancel(this);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.app_title_back, R.id.no_network, R.id.app_title_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.no_network:
                loadData();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
        }
    }

    private ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

            // Returning false marks the child click as not consumed, so the list keeps its default
            // handling.
            return false;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity so no reply reaches it after it is destroyed.
        RequestManager.cancel(this);
    }
}

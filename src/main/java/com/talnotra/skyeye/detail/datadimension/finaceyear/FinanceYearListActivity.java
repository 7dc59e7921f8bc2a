/*
 * Shows the list of financial years for the entity given by graphId and opens a year's detail
 * screen when a row is tapped. Of the base activity's setup hooks, initEvents starts loadData.
 * loadData fills the shared params map and sends one request with code 1197. onSuccess and onError
 * receive that code, hide the loading view, and either fill the list adapter or set one of the
 * empty states. Tapping the no-network image runs loadData again, and onDestroy cancels pending
 * requests by the tag set on the request.
 */
package com.talnotra.skyeye.detail.datadimension.finaceyear;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.FinanceYearListBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinanceYearListActivity extends BaseDataDetailActivity implements DetailJumpListener, RequestManager.RequestCallback {

    /**
     * Screen name reported to MobclickAgent. The page start in onResume and the page end in
     * onPause must use the same string.
     */
    private final String pageName = FinanceYearListActivity.class.getSimpleName();

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.yearreport_ptr)
    PullToRefreshListView yearreportPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;

    @Bind(R.id.no_network)
    ImageView noNetwork;

    /**
     * Stays null until the first successful response that has a non-empty year list, and is reused
     * after that. Taps before then do nothing.
     */
    private FinanceYearListAdapter adapter;

    /**
     * Created on first use and cleared by each buildParams call instead of being replaced.
     */
    private Map<String, String> params;

    private int curType;

    /**
     * Opens FinanceYearDetailActivity for the tapped year and passes the year string and graphId.
     * Rows whose year is null or empty open nothing.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (adapter != null) {
                // map the clicked row back to the adapter position
                if (position >= 1) {
                    position -= 1;
                }
                // Example: a tap at position 3 reads adapter item 2. Position 0 stays 0, so it
                // reads the same item as position 1.
                String year = (String) adapter.getItem(position);
                if (!StringUtils.isEmptyOrNull(year)) {
                    Intent intent = new Intent(activityContext, FinanceYearDetailActivity.class);
                    intent.putExtra("year", year);
                    // The key for the graphId extra comes from a string resource, so the detail
                    // screen must read it with the same resource.
                    intent.putExtra(StringUtils.getResString(R.string.mGraphid), graphId);
                    startActivity(intent);
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, both keyed by pageName.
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
        return R.layout.activity_finance_year_list;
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
        // Pull gestures are off. The list loads through initEvents and reloads only when the
        // no-network image is tapped.
        yearreportPtr.setMode(PullToRefreshBase.Mode.DISABLED);
        yearreportPtr.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText("财务年度");
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            curType = getIntent().getIntExtra("curType", 1);
        }
    }

    @Override
    protected String getRequestUrl() {
        return "https://api.company-info.example/services/v3/finance/foundationFinanceList";
    }

    @Override
    protected void applyParams(Map<String, String> params) {

    }

    @Override
    protected void loadData() {
        // Balanced by hideLoading at the start of both onSuccess and onError.
        showLoading();
        buildParams(graphId, 1, 20);
        // Request code 1197 must match the cases in onSuccess and onError. The tag lets
        // RequestManager.cancel(this) in onDestroy drop the request.
        RequestManager.getRequest(getRequestUrl(), params, FinanceYearListBean.class, 1197, this, false).setTag(this);
    }

    /**
     * Returns the shared map with one entry, id, holding graphId as text. For example, graphId 42
     * gives {id=42}, and a null graphId becomes the string "null".
     */
    protected Map<String, String> buildParams(Long graphId, int currentPage, int pageSize) {
        if (params == null) {
            params = new HashMap<String, String>();
        } else {
            params.clear();
        }
        params.put("id", graphId + "");
        return params;
    }


    /**
     * One handler for three views, chosen by id. The no-network image reloads, back closes this
     * screen, and the logo calls goToMain from the base activity.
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
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        hideLoading();
        // Only code 1197 is handled. Any other code just hides the loading view.
        switch (requestCode) {
            case 1197:
                // A null response only hides the loading view and leaves the empty state
                // unchanged.
                if (response != null) {
                    if (response.isOk()) {
                        // stateHidden is set first and replaced by stateNoNetwork when the data or
                        // its year list is null or empty.
                        setEmptyState(stateHidden);
                        FinanceYearListBean financeYearListBean = (FinanceYearListBean) response;
                        if (financeYearListBean.getData() != null &&
                                financeYearListBean.getData().getYearList() != null &&
                                financeYearListBean.getData().getYearList().size() != 0) {
                            List<String> yearList = financeYearListBean.getData().getYearList();
                            // The adapter is built once, with size 20. Later loads swap its data
                            // through updateData(..., false).
                            if (adapter == null) {
                                adapter = new FinanceYearListAdapter(activityContext,
                                        yearList, yearreportPtr, 20, graphId);
                                yearreportPtr.setAdapter(adapter);
                            } else {
                                adapter.updateData(yearList, false);
                            }
                        } else {
                            setEmptyState(stateNoNetwork);
                            ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        }
                    } else if (response.isWarn()) {
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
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
            case 1197:
                // A network error sets stateNoNetwork and shows no toast.
                setEmptyState(stateNoNetwork);
                break;
        }
    }

    @Override
    public void goDetail(byte type, long id, String name, long cid, boolean flag) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.cancel(this);
    }
}

/*
 * Shows the list of year reports for graphId, loaded once through RequestManager and shown by a
 * YearReportListAdapter inside a pull-to-refresh list with pulling turned off. initEvents starts
 * loadData. Its response arrives at onSuccess or onError under request code 810 and switches the
 * screen between the list, an empty picture and a no-network picture. Tapping the no-network
 * picture calls loadData again. Tapping a row opens InstitutionYearReportActivity or
 * YearReportDetailActivity, depending on the row's type. MobclickAgent tracks the page in onResume
 * and onPause, and onDestroy cancels requests tagged with this activity.
 */
package com.talnotra.skyeye.detail.datadimension.yearreport;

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
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.YearReportListBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 年报列表页
 */

public class YearReportListActivity extends BaseDataDetailActivity implements DetailJumpListener, RequestManager.RequestCallback {
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.yearreport_ptr)
    PullToRefreshListView yearreportPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    /**
     * Read from the "curType" intent extra, defaulting to 1 when the extra is absent.
     */
    private int reportType;
    private YearReportListAdapter adapter;
    /**
     * One map is reused for every request and rebuilt by buildParams.
     */
    private Map<String, String> params;
    private final String pageName = YearReportListActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd use the same pageName, so analytics pairs the start and end of
        // this screen.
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
    protected int getLayoutId() {
        return R.layout.activity_year_report_list;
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
        // Pull gestures are disabled, so no refresh or next-page load starts from the list; new
        // data comes only from loadData.
        yearreportPtr.setMode(PullToRefreshBase.Mode.DISABLED);
        yearreportPtr.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.year_report_title));
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // reportType stays 0 when there is no intent, because the default of 1 applies only
            // inside getIntExtra.
            reportType = intent.getIntExtra("curType", 1);
        }
    }

    @Override
    protected String getRequestUrl() {
        return "https://api.example/services/v3/expanse/annu";
    }

    @Override
    protected void applyParams(Map<String, String> params) {

    }

    @Override
    protected void loadData() {
        showLoading();
        // Fills the shared params field with page 1 and page size 20; the request below reads the
        // field directly.
        buildParams(graphId, 1, 20);
        // Request code 810 is the value onSuccess and onError switch on. The tag is this
        // activity, the same object passed to RequestManager.cancel in onDestroy.
        RequestManager.getRequest(getRequestUrl(), params, YearReportListBean.class, 810, this, false)
                .setTag(this);
    }

    protected Map<String, String> buildParams(Long id, int pageNum, int pageSize) {
        // The existing map is cleared rather than replaced, so only the three keys below remain.
        // For example, id 42 gives id "42", pageNum "1" and pageSize "20".
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        params.put("id", "" + id);
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        return params;
    }

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        // All three ids are wired by the view binder to this one method.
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

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (adapter != null) {
                // The list's position is shifted down by one before the adapter lookup, so tapping
                // position 3 reads adapter item 2; position 0 also reads item 0.
                if (position >= 1) {
                    position = position - 1;
                }
                YearReportListBean.DataBean item = (YearReportListBean.DataBean) adapter.getItem(position);
                if (item != null) {
                    // Type "1" opens the institution report screen with only the id and report
                    // year. Any other type sends the whole item to the detail screen.
                    if ("1".equals(item.getType())) {
                        // 机构年报
                        Intent intent = new Intent(context, InstitutionYearReportActivity.class);
                        intent.putExtra(StringUtils.getResString(R.string.year_report_intent_id), item.getId());
                        intent.putExtra(StringUtils.getResString(R.string.year_report_intent_year), item.getReportYear());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, YearReportDetailActivity.class);
                        intent.putExtra(StringUtils.getResString(R.string.year_report_intent_detail), item);
                        startActivity(intent);
                    }
                }
            }
        }
    };

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        // Loading is hidden first, so it ends even when the response is null or a warning is
        // ignored.
        hideLoading();
        switch (requestCode) {
            case 810:
                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        YearReportListBean bean = (YearReportListBean) response;
                        List<YearReportListBean.DataBean> data = bean.getData();
                        // The first success creates the adapter with the same page size of 20 used
                        // in loadData; later successes, such as a retry from the no-network
                        // picture, replace its data through updateData.
                        if (adapter == null) {
                            adapter = new YearReportListAdapter(context, data, yearreportPtr, 20, graphId);
                            yearreportPtr.setAdapter(adapter);
                        } else {
                            adapter.updateData(data, false);
                        }
                    } else if (response.isWarn()) {
                        // A "无数据" warning shows the empty picture and a toast. A "mustlogin"
                        // warning hands off to onLoginRequired and closes this screen. Any other
                        // warning leaves the screen state unchanged.
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        // This uses the same state, stateNoNetwork, that onError sets on request
                        // errors.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            default:
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        switch (requestCode) {
            case 810:
                // Any request error shows the no-network picture, which can be tapped to call
                // loadData again.
                setEmptyState(stateNoNetwork);
                break;
            default:
        }
    }

    @Override
    public void goDetail(byte type, long id, String name, long secondId, boolean flag) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests were tagged with this activity in loadData, so this cancels any still pending
        // and their callbacks do not reach a finished screen.
        RequestManager.cancel(this);
    }
}

/*
 * Shows one company annual report fetched by its id. The id and year come from the launching
 * intent, and the year sets the title. loadData sends a GET request tagged with the class name,
 * and its result is handed to a YearReportDetailAdapter on the report list. The loading, hidden
 * and no-network states switch the views registered with setLoadingViews. A tap on the no-network
 * image retries, and onDestroy cancels any request still pending.
 */
package com.talnotra.skyeye.detail.datadimension.yearreport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.YearReportDetailBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 企业年报界面
 */

public class InstitutionYearReportActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {
    /**
     * Tag put on the request and used in onDestroy to cancel it.
     */
    private static final String TAG = InstitutionYearReportActivity.class.getSimpleName();

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.lv_year_report)
    ListView lvYearReport;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;

    // params
    private long reportId;
    /**
     * Report year from the intent; a null or empty value falls back to the generic title.
     */
    private String year;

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
        return R.layout.activity_institution_year_report;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        // Registers the three views that setLoadingState switches between.
        setLoadingViews(nonetView, loadingView, loadingLayout);
        initListeners();
    }

    @Override
    protected void initListeners() {
        // Reads year, so the title shows the year only if initViews has already read the intent.
        if (StringUtils.isEmptyOrNull(year)) {
            appTitleName.setText("企业年报");
        } else {
            appTitleName.setText(year + "年度");
        }
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            // A missing id extra defaults to 0, which loadData treats as invalid.
            reportId = getIntent().getLongExtra(StringUtils.getResString(R.string.year_report_intent_id), 0);
            year = getIntent().getStringExtra(StringUtils.getResString(R.string.year_report_intent_year));
        }
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.company-data.example/services/v3/gov/reportDetail";
    }

    @Override
    protected void applyParams(Map<String, String> map) {

    }

    @Override
    protected void loadData() {
        // With no valid id this only shows a toast; no loading state is set and no request is
        // sent.
        if (reportId == 0) {
            ToastUtils.showToast("系统异常,请退出后重新尝试");
            return;
        }
        // stateLoading is set before the request, stateHidden in onSuccess and stateNoNetwork in
        // onError.
        setLoadingState(stateLoading);

        Map<String, String> params = new HashMap<>();
        // The long id is sent as its decimal string.
        params.put("id", reportId + "");
        // 1190 comes back as the requestCode argument of onSuccess and must match the case there.
        RequestManager.getRequest(getRequestUrl(), params, YearReportDetailBean.class, 1190, this, false).setTag(TAG);
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        // 隐藏加载中界面
        setLoadingState(stateHidden);
        // Only request code 1190 is handled; any other code leaves the screen with the loading
        // views hidden and nothing shown.
        switch (requestCode) {
            case 1190:
                if (response != null) {
                    YearReportDetailBean mDetailBean = (YearReportDetailBean) response;
                    // A response not marked ok, or one without data, shows the network-error toast
                    // and leaves the list without an adapter.
                    if (!mDetailBean.isOk() || mDetailBean.getData() == null) {
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                        return;
                    }
                    YearReportDetailBean.DataBean dataBean = mDetailBean.getData();
                    // A new adapter replaces any earlier one, so a retry after a success redraws
                    // the list.
                    lvYearReport.setAdapter(new YearReportDetailAdapter(dataBean, this));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // Any request failure shows the no-network image, which retries when tapped.
        setLoadingState(stateNoNetwork);
    }

    @OnClick({R.id.app_title_back, R.id.nonet_view, R.id.app_title_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.nonet_view:
                loadData();
                break;
            case R.id.app_title_logo:
                // 首页
                startActivity(new Intent(InstitutionYearReportActivity.this, MainActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by TAG stops Volley from delivering a late response to onSuccess or onError
        // after the activity is gone.
        RequestManager.cancel(TAG);
    }
}

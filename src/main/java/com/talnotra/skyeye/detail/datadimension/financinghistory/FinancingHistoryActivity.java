/*
 * Shows a company's financing history as a list loaded by company name. initEvents calls loadData,
 * which shows loading, refills the shared queryParams map and sends a request tagged with the
 * activity under callback code 1140. onSuccess and onError hide loading and switch between hidden,
 * empty and no-network states; the first rows create the adapter and later rows update it. Tapping
 * the no-network image repeats loadData, and onDestroy cancels by the same tag. Pull-to-refresh is
 * disabled, so only these loads fill the list.
 */
package com.talnotra.skyeye.detail.datadimension.financinghistory;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.FinancingHistoryBean;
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
 * 融资历程
 */
public class FinancingHistoryActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.financing_history_ptr)
    PullToRefreshListView financingHistoryPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;

    /**
     * Also used as the page name reported to analytics in onResume and onPause.
     */
    private final String TAG = FinancingHistoryActivity.class.getSimpleName();

    private FinancingHistoryAdapter adapter;
    /**
     * Reused across loads: buildParams clears and refills this one map instead of replacing it,
     * and loadData passes it to the request.
     */
    private Map<String, String> queryParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_financing_history;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // 禁用刷新功能
        financingHistoryPtr.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    protected void initListeners() {
        // The title is set here in initListeners; initViews is empty.
        appTitleName.setText(StringUtils.getResString(R.string.financing_history_title));
    }

    @Override
    protected String getRequestUrl() {
        return "https://api.data-service.example/services/v3/expanse/findHistoryRongzi";
    }

    @Override
    protected void loadData() {
        showLoading();
        // companyName comes from the base class; the map this fills is sent as the query
        // parameters below.
        buildParams(companyName);
        // Code 1140 is the only code onSuccess and onError act on. The activity is the tag,
        // matching RequestManager.cancel(this) in onDestroy.
        RequestManager.getRequest(getRequestUrl(), queryParams, FinancingHistoryBean.class, 1140, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> map) {
        // Sends the caller's map under code 1141. onSuccess and onError fall through to default
        // for that code, so its response only hides the loading state.
        RequestManager.getRequest(getRequestUrl(), map, FinancingHistoryBean.class, 1141, this, false).setTag(this);
    }

    protected Map<String, String> buildParams(String name) {
        if (queryParams == null) {
            queryParams = new HashMap<String, String>();
        } else {
            queryParams.clear();
        }
        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        queryParams.put("name", "" + name);
        return queryParams;
    }

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
                // 重新加载数据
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
    public void onSuccess(int callBackCode, RBResponse response) {
        // Loading is hidden before the switch, so it is cleared for every callback code, including
        // a null response.
        hideLoading();
        switch (callBackCode) {
            case 1140:
                if (response == null) {
                    return;
                }
                if (response.isOk()) {
                    // Clears any earlier empty or no-network state first; the data check below may
                    // set it back to empty.
                    setEmptyState(stateHidden);
                    FinancingHistoryBean.DataBean data = ((FinancingHistoryBean) response).getData();
                    // Any missing level, a total of 0, or an empty row list counts as no data. For
                    // example, a total of 5 with zero rows still shows the empty state.
                    if (data == null || data.getPage() == null || data.getPage().getTotal() == 0 || data.getPage().getRows() == null || data.getPage().getRows().size() == 0) {
                        setEmptyState(stateEmpty);// 没有数据
                        ToastUtils.showExceptionToast(response.getMessage());
                        return;
                    }
                    List<FinancingHistoryBean.DataBean.PageBean.RowsBean> rows = data.getPage().getRows();
                    // The adapter is made once, with page size 20 and graphId from the base class.
                    // Later successful loads, such as a retry, pass their rows to updateItems with
                    // false.
                    if (adapter == null) {
                        adapter = new FinancingHistoryAdapter(context, rows, financingHistoryPtr, 20, graphId);
                        financingHistoryPtr.setAdapter(adapter);
                    } else {
                        adapter.updateItems(rows, false);
                    }
                } else if (response.isWarn()) {
                    // A warning is split by its message, ignoring case. The no-data text shows the
                    // empty state. "mustlogin" starts the login flow and closes this screen. Any
                    // other message is handled like a network failure.
                    if ("无数据".equalsIgnoreCase(response.getMessage())) {
                        setEmptyState(stateEmpty);// 没有数据
                        ToastUtils.showExceptionToast(response.getMessage());
                    } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                        onLoginRequired();
                        finish();
                    } else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                } else {
                    setEmptyState(stateNoNetwork);
                    ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int callBackCode, VolleyError error) {
        hideLoading();
        switch (callBackCode) {
            case 1140:
                // Only code 1140 errors show the retry image; other codes only hide loading.
                setEmptyState(stateNoNetwork);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests by the tag that loadData and applyParams set.
        RequestManager.cancel(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // TAG is the page name given to Umeng analytics; onPause ends the same page name.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}

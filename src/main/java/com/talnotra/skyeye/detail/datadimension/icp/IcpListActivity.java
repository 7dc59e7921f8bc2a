/*
 * Shows a list of website filing records with pull-to-refresh turned off. loadData shows a loading
 * state and sends a GET to the URL from getRequestUrl, built from graphId, with this activity as
 * the callback. onSuccess and onError hide the loading state and set the empty state from the
 * result. The first non-empty result creates IcpListAdapter, and later results update that same
 * adapter, including retries from the no-network view. Page analytics start in onResume and end in
 * onPause, and onDestroy cancels any request still tagged with this activity.
 */
package com.talnotra.skyeye.detail.datadimension.icp;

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
import com.talnotra.skyeye.bean.FirmDetailWebrecordsData;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.WebRecordsInfo;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

/**
 * 文件名：IcpListActivity
 * 功能：网站备案列表页面
 */
public class IcpListActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.icp_list_ptr)
    PullToRefreshListView icpListPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;

    private IcpListAdapter adapter;
    /**
     * The same name is passed to onPageStart and onPageEnd, so both calls refer to the same page.
     */
    private final String pageName = IcpListActivity.class.getSimpleName();

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);           // 统计时长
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
        return R.layout.activity_icp_list;
    }

    @Override
    protected void initViews() {

    }

    /**
     * The first request is sent here. Retries from the no-network view call the same loadData.
     */
    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        // The no-network and empty image views are passed to the base class. Pull gestures are
        // turned off, so the only reloads come from taps on the no-network view.
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        icpListPtr.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.icp_list_title));
    }

    @Override
    protected String getRequestUrl() {
        // graphId is declared in the base class and is appended as the last path segment.
        return "https://api2.example/services/v3/ar/icp/" + graphId;
    }

    /**
     * The binder sends all three views here through debouncing listeners.
     */
    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
                loadData();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            case R.id.app_title_back:
                finish();
                break;
        }
    }

    @Override
    protected void loadData() {
        showLoading();
        // Request code 14 must match the cases in onSuccess and onError. Tagging the request with
        // this activity lets onDestroy cancel it.
        RequestManager.getRequest(getRequestUrl(), null, FirmDetailWebrecordsData.class, 14, this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        hideLoading();
        switch (requestCode) {
            case 14:
                // A null response only hides the loading state and changes nothing else.
                if (null != response) {
                    if (response.isOk()) {
                        // stateHidden is set first and then replaced by stateEmpty when the list
                        // is null or empty.
                        setEmptyState(stateHidden);
                        List<WebRecordsInfo> webRecordsInfoList = ((FirmDetailWebrecordsData) response).data;
                        if (null == webRecordsInfoList || webRecordsInfoList.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                            return;
                        }

                        // The adapter is created and attached only on the first non-empty result.
                        // Later results replace its items through updateItems.
                        if (adapter == null) {
                            adapter = new IcpListAdapter(activityContext, webRecordsInfoList, icpListPtr, 20, graphId);
                            icpListPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(webRecordsInfoList, false);
                        }
                    } else if (response.isWarn()) {
                        List<WebRecordsInfo> webRecordsInfoList = ((FirmDetailWebrecordsData) response).data;
                        // "mustlogin" asks for login and closes the page. Any other warning that
                        // carries data and a message other than "无数据" does nothing. Null data
                        // or "无数据" shows stateEmpty with the message.
                        if ((!"无数据".equalsIgnoreCase(response.getMessage()) && null != webRecordsInfoList)
                                || "mustlogin".equalsIgnoreCase(response.getMessage())) {
                            if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                                onLoginRequired();
                                // finish comes right after onLoginRequired, so the page closes
                                // once login has been requested.
                                finish();
                            }
                        } else {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                        }
                    } else {
                        // Any other response shows stateNoNetwork, the same as a request error in
                        // onError.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // Any request error switches to stateNoNetwork without a toast. Tapping that view retries
        // through onClick.
        hideLoading();
        switch (requestCode) {
            case 14:
                setEmptyState(stateNoNetwork);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests that loadData tagged with this activity, so no callback reaches a
        // destroyed page.
        RequestManager.cancel(this);
    }

}

/*
 * Loads equity-structure rows for graphId, one time entry at a time, with buttons to step through
 * the available times and a popup to pick one. The first request sends an empty time, and a full
 * response supplies timeList. selectedIndex marks the shown entry and drives the button states and
 * the popup's marked item. Later requests reuse the single map from buildParams and go through
 * applyParams. Every response arrives in onSuccess or onError under request code 95, and all
 * requests carry this class's tag so they can be cancelled together.
 */
package com.talnotra.skyeye.detail.datadimension.stock.equitystructure;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.StockEquityStructureBean;
import com.talnotra.skyeye.data.MyTimeData;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.detail.datadimension.stock.OnTimeSelectListener;
import com.talnotra.skyeye.detail.datadimension.stock.TimeSelectPopup;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.FrescoImageUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *描述: 股本结构
 */

public class StockEquityStructureActivity extends BaseDataDetailActivity implements OnTimeSelectListener, RequestManager.RequestCallback {

    /**
     * Sent to MobclickAgent in both onResume and onPause, so each page start has an end with the
     * same name.
     */
    private static final String pageName = "Stock_Equity_Structure";

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.per_tv)
    TextView perTv;
    @Bind(R.id.chose_tv)
    TextView choseTv;
    @Bind(R.id.next_tv)
    TextView nextTv;
    @Bind(R.id.ptr_list)
    PullToRefreshListView ptrList;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.empty_view)
    ImageView emptyView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.change_bar)
    RelativeLayout changeBar;

    /**
     * Set on every request so onDestroy and applyParams can cancel them as a group.
     */
    private final String tag = StockEquityStructureActivity.class.getSimpleName();
    /**
     * Times from the last full response. It is null until one arrives, and index 0 is the end
     * where nextTv is disabled.
     */
    private List<String> timeList;
    /**
     * Index into timeList of the shown time. The click handlers move it before the request is
     * sent, so onSuccess already sees the new value.
     */
    private int selectedIndex;
    private List<MyTimeData> timeDataList;
    private StockEquityStructureAdapter adapter;
    private TimeSelectPopup timeSelector;
    /**
     * One map shared by every call to buildParams.
     */
    private Map<String, String> requestParams;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.cancel(tag);
    }

    /**
     * Clears and refills the shared map, so the same instance comes back each call holding only
     * the latest values. Both arguments become strings by concatenation, e.g. a graphId of 42
     * becomes "42" and an empty time stays empty.
     */
    private Map<String, String> buildParams(Object graphId, Object time) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }else {
            requestParams.clear();
        }
        requestParams.put("graphId", graphId + "");
        requestParams.put("time", time + "");
        return requestParams;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_equity_structure;
    }

    @Override
    protected void initEvents() {
        // Starts from the first time entry; loadData sends an empty time value for this first
        // request.
        selectedIndex = 0;
        loadData();
    }

    @Override
    protected void initData() {
        // Registers the four state views with the base class, whose setAllState is later called
        // with the loading, empty, no-network and hidden states.
        setAllViews(nonetView, emptyView, loadingView, loadingLayout);
        FrescoImageUtils.showResourceImageAutoPlay(loadingView, R.drawable.loading_more);
        // Pull gestures are off; the list changes only when a response installs a new adapter.
        ptrList.setMode(PullToRefreshBase.Mode.DISABLED);
        // Must exist before any successful response, since onSuccess passes the new time list to
        // it.
        timeSelector = new TimeSelectPopup(this, null);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.stock_equity_structure_title));
    }

    @Override
    protected void initViews() {

    }


    @Override
    protected String getRequestUrl() {
        return "https://api2.example/services/v3/stock/shareStructure";
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Cancels whatever is still pending under this tag before issuing the replacement request
        // under the same tag.
        RequestManager.cancel(tag);
        setAllState(stateLoading);
        // Request code 95 must match the case in onSuccess and onError, or the response is
        // ignored.
        RequestManager.getRequest(getRequestUrl(), params, StockEquityStructureBean.class, 95, this, false).setTag(tag);
    }

    @Override
    protected void loadData() {
        setAllState(stateLoading);
        // Unlike applyParams, nothing pending is cancelled here. The time parameter is empty for
        // the initial load.
        RequestManager.getRequest(getRequestUrl(), buildParams(graphId, ""), StockEquityStructureBean.class, 95, this, false).setTag(tag);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @OnClick({R.id.app_title_back, R.id.nonet_view, R.id.app_title_logo, R.id.per_tv, R.id.chose_tv, R.id.next_tv})
    public void onClick(View view) {
        switch (view.getId()) {
           case R.id.app_title_back:
                finish();
                break;
            case R.id.nonet_view:
                // Retry repeats the current time, or the empty first-load value when no time list
                // has arrived yet.
                applyParams(buildParams(graphId, timeList == null || timeList.size() == 0 ? "" : timeList.get(selectedIndex)));
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            case R.id.per_tv:
                if (timeList != null && timeList.size() != 0) {
                    // Moves one step toward the end of timeList. At the last index it re-requests
                    // that entry without changing selectedIndex. With 3 times and selectedIndex 1,
                    // it becomes 2 and timeList.get(2) is requested.
                    applyParams(buildParams(graphId, timeList.get(selectedIndex + 1 <= timeList.size() - 1 ? ++selectedIndex : timeList.size() - 1)));
                }
                break;
            case R.id.chose_tv:
                if (timeDataList != null && timeDataList.size() != 0) {
                    choseTv.setSelected(true);
                    // Opens only once a time list exists; choseTv stays selected until
                    // onPopupDismissed clears it.
                    timeSelector.showAtLocation(changeBar, 0, 0);
                }
                break;
            case R.id.next_tv:
                if (timeList != null && timeList.size() != 0) {
                    // Mirror of per_tv toward index 0. From 1 it moves to 0 and requests that
                    // entry; at 0 it requests entry 0 again.
                    applyParams(buildParams(graphId, timeList.get(selectedIndex - 1 >= 0 ? --selectedIndex : 0)));
                }
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        switch (requestCode) {
            case 95:
                StockEquityStructureBean bean = (StockEquityStructureBean) response;
                // Only a response with both a non-empty time list and a non-empty data list is
                // shown. An ok response missing either one falls to the empty state.
                if (bean.isOk() && bean.getData() != null && bean.getData().getTimeList() != null && bean.getData().getTimeList().size() != 0 && bean.getData().getDataList() != null && bean.getData().getDataList().size() != 0) {
                    setAllState(stateHidden);
                    StockEquityStructureBean.DataBean data = bean.getData();
                    timeList = data.getTimeList();
                    // Rebuilt on every success so that exactly the entry at selectedIndex is
                    // marked in the popup.
                    timeDataList = new ArrayList<>();
                    for (int i = 0; i < timeList.size(); i++) {
                        timeDataList.add(new MyTimeData(timeList.get(i), i == selectedIndex));
                    }
                    timeSelector.setTimes(timeDataList);
                    choseTv.setText(timeList.get(selectedIndex));
                    choseTv.setEnabled(true);
                    // nextTv steps toward index 0 and perTv toward the end, so each is disabled at
                    // its own end. With 3 times and selectedIndex 2, nextTv is enabled and perTv
                    // disabled.
                    if (selectedIndex == 0){
                        nextTv.setEnabled(false);
                    }else {
                        nextTv.setEnabled(true);
                    }
                    if (timeList.size()==selectedIndex+1){
                        perTv.setEnabled(false);
                    }else {
                        perTv.setEnabled(true);
                    }
                    List<StockEquityStructureBean.DataBean.DataListBean> dataList = data.getDataList();
                    // Each response replaces the adapter with a new one, passing page size 20 and
                    // the current graphId to the base adapter.
                    adapter = new StockEquityStructureAdapter(context, dataList, ptrList, 20, graphId);
                    ptrList.setAdapter(adapter);
                } else if (bean.isOk()) {
                    setAllState(stateEmpty);
                } else if (bean.isWarn() && "mustlogin".equals(bean.getMessage())) {
                    onLoginRequired();
                    setAllState(stateNoNetwork);
                } else if (bean.isWarn() && !StringUtils.isEmptyOrNull(bean.getMessage())) {
                    setAllState(stateNoNetwork);
                    ToastUtils.showToast(bean.getMessage());
                } else {
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    setAllState(stateNoNetwork);
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        switch (requestCode) {
            case 95:
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                setAllState(stateNoNetwork);
                break;
        }
    }

    @Override
    public void onTimeSelected(String time) {
        // indexOf returns the first matching entry; picking the time already shown sends no
        // request.
        if (selectedIndex != timeList.indexOf(time)) {
            selectedIndex = timeList.indexOf(time);
            applyParams(buildParams(graphId, time));
        }
    }

    @Override
    public void onPopupDismissed() {
        choseTv.setSelected(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

}

/*
 * Shows the top shareholders of one stock (graphId) for a chosen reporting period and lets the
 * user page between periods. loadData asks for the default period with an empty time. onSuccess
 * checks the response and stores its period list in timeList. It then builds a TimeSelectPopup
 * entry for each period, enables or disables the paging buttons around timeIndex, and shows or
 * hides a summary header above the list. The previous/next buttons, the period popup and the retry
 * image all set timeIndex and send a new request through applyParams, which first cancels any
 * request still pending under tagName. The loading overlay moves between the failed, loading and
 * hidden states set in setLoadingState.
 */
package com.talnotra.skyeye.detail.datadimension.stock.holder;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.talnotra.skyeye.bean.StockHolderBean;
import com.talnotra.skyeye.data.MyTimeData;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.detail.datadimension.stock.OnTimeSelectListener;
import com.talnotra.skyeye.detail.datadimension.stock.TimeSelectPopup;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.detail.human.PersonListActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.FrescoImageUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 股票-股东信息
 */

public class StockHolderActivity extends BaseDataDetailActivity implements DetailJumpListener, OnTimeSelectListener, RequestManager.RequestCallback {

    /**
     * onSuccess only acts on responses that carry this code; every request in this class sends it.
     */
    private static final int holderRequestCode = 92;
    /**
     * The simple class name is used both as the analytics page name and as the request tag that
     * applyParams and onDestroy cancel by.
     */
    private final String tagName = StockHolderActivity.class.getSimpleName();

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
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.change_bar)
    RelativeLayout changeBar;

    /**
     * Period strings from the last successful response. timeIndex indexes into this list, and the
     * paging buttons only act when it is non-empty.
     */
    private List<String> timeList;
    /**
     * Holds the same periods as timeList, in the same order, each flagged as selected when its
     * index equals timeIndex; it is rebuilt on every successful response.
     */
    private List<MyTimeData> timeDataList;
    private StockHolderAdapter adapter;

    //请求参数集合
    private Map<String, String> requestParams;

    /**
     * Inflated once in initData and reused, so onSuccess can attach or detach the same instance
     * without inflating it again.
     */
    private View holderHeaderView;
    private TextView tenTotalTv, tenPercentTv, compareChangeTv, tenTotalTitleTv, tenPercentTitleTv;

    private TimeSelectPopup timeSelector;
    /**
     * Index of the shown period in timeList. per_tv moves it up, next_tv moves it down, and
     * onTimeSelected sets it directly.
     */
    private int timeIndex;
    private long holderId;
    private long companyId;

    /**
     * Reuses a single map: each call clears it and writes the three keys again, so a map returned
     * earlier shows only the latest values. Values are built by string concatenation, so
     * buildParams(graphId, 1, "") gives type "1" and an empty time, and a null argument would
     * become the text "null".
     */
    private Map<String, String> buildParams(Object graphId, Object type, Object time) {
        if (null == requestParams) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        requestParams.put("graphId", "" + graphId);
        requestParams.put("type", "" + type);
        requestParams.put("time", "" + time);
        return requestParams;
    }

    /**
     * 友盟页面统计
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(tagName); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tagName);
        MobclickAgent.onPause(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_holder;
    }

    @Override
    protected void initEvents() {
        timeIndex = 0;
        loadData();
    }

    @Override
    protected void initData() {
        // Gives the loading and no-network views to the base class. Pull-to-refresh is disabled,
        // so new data only arrives after a click or a period choice.
        setLoadingViews(nonetView, loadingView, loadingLayout);
        FrescoImageUtils.showResourceImageAutoPlay(loadingView, R.drawable.loading_more);
        ptrList.setMode(PullToRefreshBase.Mode.DISABLED);
        holderHeaderView = LayoutInflater.from(activityContext).inflate(R.layout.stock_holder_header, null);
        tenTotalTv = (TextView) holderHeaderView.findViewById(R.id.stock_holder_ten_total_tv);
        tenTotalTitleTv = (TextView) holderHeaderView.findViewById(R.id.stock_holder_ten_total_title_tv);
        tenPercentTitleTv = (TextView)holderHeaderView.findViewById(R.id.stock_holder_ten_percent_title_tv);
        tenPercentTv = (TextView)holderHeaderView.findViewById(R.id.stock_holder_ten_percent_tv);
        compareChangeTv = (TextView)holderHeaderView.findViewById(R.id.stock_holder_compare_change_tv);

        timeSelector = new TimeSelectPopup(this, null);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.stock_holder_title));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getRequestUrl() {
        return "https://api.example/services/v3/stock/shareholder";
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Cancelling by tag first means a slow reply for an earlier period can no longer overwrite
        // the one just asked for.
        RequestManager.cancel(tagName); //请求之前，连着之前的一起取消了
        setLoadingState((byte) 1);
        RequestManager.getRequest(getRequestUrl(), params, StockHolderBean.class, holderRequestCode, this, false)
                .setTag(tagName);
    }

    /**
     * Unlike applyParams, this does not cancel earlier requests, and it always sends an empty
     * time, leaving the server to choose the period.
     */
    @Override
    protected void loadData() {
        setLoadingState((byte) 1);
        RequestManager.getRequest(
                getRequestUrl(), buildParams(graphId, 1, ""), StockHolderBean.class,
                holderRequestCode, this, false
        ).setTag(tagName);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @OnClick({R.id.app_title_back, R.id.nonet_view, R.id.app_title_logo, R.id.per_tv, R.id.chose_tv, R.id.next_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            // Retries with the current period, or with an empty time if no response has filled
            // timeList yet.
            case R.id.nonet_view:
                applyParams(buildParams(graphId, 1,
                        null != timeList && 0 != timeList.size() ? timeList.get(timeIndex) : ""));
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            // Moves one step up in timeList, capped at the last index. With 3 periods and
            // timeIndex 2, the index stays 2 and period 2 is requested again, though onSuccess
            // normally disables this button at that point.
            case R.id.per_tv:
                if (null != timeList && 0 != timeList.size()) {
                    applyParams(
                            buildParams(graphId, 1,
                                    timeList.get((timeIndex + 1) <= (timeList.size() - 1) ? ++timeIndex : timeList.size() - 1))
                    );
                }
                break;
            // The popup only opens once periods are known. The selected look set here is cleared
            // in onPopupDismissed.
            case R.id.chose_tv:
                if (null != timeDataList && 0 != timeDataList.size()) {
                    choseTv.setSelected(true);
                    timeSelector.showAtLocation(changeBar, 0, 0);
                }
                break;
            // Moves one step down in timeList, floored at 0. At index 0, period 0 is requested
            // again without changing timeIndex.
            case R.id.next_tv:
                if (null != timeList && 0 != timeList.size()) {
                    applyParams(buildParams(graphId, 1,
                            timeList.get((timeIndex - 1) >= 0 ? --timeIndex : 0)));
                }
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        // Only the holder request code is handled, so a response with any other code is ignored.
        switch (requestCode) {
            case holderRequestCode:
                StockHolderBean holderBean = (StockHolderBean) response;
                // A response missing its data, its periods or its holders, or with either list
                // empty, shows the failed state and leaves timeList and the list as they were.
                if (!(holderBean.isOk() && null != holderBean.getData() && null != holderBean.getData().getTimeList()
                        && 0 != holderBean.getData().getTimeList().size() && null != holderBean.getData().getHolderList()
                        && 0 != holderBean.getData().getHolderList().size())) {
                    setLoadingState((byte) 0);
                    return;
                }
                setLoadingState((byte) 2);
                StockHolderBean.DataBean dataBean = holderBean.getData();
                timeList = dataBean.getTimeList();
                timeDataList = new ArrayList<>();
                for (int i = 0; i < timeList.size(); i++) {
                    timeDataList.add(new MyTimeData(timeList.get(i), i == timeIndex));
                }
                timeSelector.setTimes(timeDataList);
                choseTv.setText(timeList.get(timeIndex));
                choseTv.setEnabled(true);
                // The paging buttons follow the ends of the list. With 4 periods, index 0 disables
                // next_tv and leaves per_tv on, and index 3 disables per_tv.
                if (0 == timeIndex) {
                    nextTv.setEnabled(false);
                } else {
                    nextTv.setEnabled(true);
                }
                if (timeList.size() == timeIndex + 1) {
                    perTv.setEnabled(false);
                } else {
                    perTv.setEnabled(true);
                }
                List<StockHolderBean.DataBean.HolderListBean> holders = dataBean.getHolderList();
                // A new adapter is built for each response; 20 is the page limit passed to the
                // base adapter.
                adapter = new StockHolderAdapter(activityContext, holders, ptrList, 20, graphId, this);

                // The summary figures come only from the first holder. If its ten-total text is
                // empty the header is removed, otherwise it is attached and filled.
                if (!StringUtils.isEmptyOrNull(holders.get(0).getTenTotal())) {
                    ListView stockHolderListView = ptrList.getRefreshableView();
                    // One header is already counted before holderHeaderView is added, so a count
                    // of exactly 1 means holderHeaderView is not attached yet. This keeps it from
                    // being added twice.
                    if (stockHolderListView.getHeaderViewsCount() == 1) {
                        try {
                            stockHolderListView.addHeaderView(holderHeaderView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    ptrList.setAdapter(adapter);
                    tenTotalTv.setText(holders.get(0).getTenTotal());
                    tenPercentTv.setText(holders.get(0).getTenPercent());
                    tenTotalTitleTv.setText(holders.get(0).getMtenTotal());
                    tenPercentTitleTv.setText(holders.get(0).getMtenPercent());
                    // A change value containing a minus sign gets the down marker and color F1.
                    // Any other value, including an empty one, gets the up marker and color D7.
                    if (!StringUtils.isEmptyOrNull(holders.get(0).getCompareChange()) && holders.get(0).getCompareChange().contains("-")) {
                        compareChangeTv.setText(holders.get(0).getCompareChange());
                        Drawable downMarkDrawable = getResources().getDrawable(R.drawable.stock_down_default);
                        // setCompoundDrawables needs explicit bounds. The box starts 3 px below
                        // the top and ends at the minimum height, so the marker sits lower and is
                        // 3 px shorter than its minimum size.
                        downMarkDrawable.setBounds(0, 3, downMarkDrawable.getMinimumWidth(), downMarkDrawable.getMinimumHeight());
                        compareChangeTv.setCompoundDrawables(null, null, downMarkDrawable, null);
                        compareChangeTv.setTextColor(UiUtils.getColor(R.color.F1));
                    } else {
                        compareChangeTv.setTextColor(UiUtils.getColor(R.color.D7));
                        compareChangeTv.setText(holders.get(0).getCompareChange());
                        Drawable upMarkDrawable = getResources().getDrawable(R.drawable.stock_up_default);
                        upMarkDrawable.setBounds(0, 3, upMarkDrawable.getMinimumWidth(), upMarkDrawable.getMinimumHeight());
                        compareChangeTv.setCompoundDrawables(null, null, upMarkDrawable, null);
                    }
                } else {
                    // Without ten-total data, any header count above 1 means holderHeaderView is
                    // attached, so it is taken off again here.
                    ptrList.setAdapter(adapter);
                    ListView stockHolderListView = ptrList.getRefreshableView();
                    if (stockHolderListView.getHeaderViewsCount() > 1) {
                        try {
                            stockHolderListView.removeHeaderView(holderHeaderView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        setLoadingState((byte) 0);
    }

    //0:加载失败 1:加载中 2:隐藏
    @Override
    protected void setLoadingState(byte state) {
        // Returns early if any overlay view is null, as it is after unbind. Byte values other than
        // 0, 1 or 2 leave the views unchanged.
        if (null == loadingLayout || null == nonetView || null == loadingView) return;
        switch (state) {
            case 0:
                loadingLayout.setVisibility(View.VISIBLE);
                nonetView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                break;
            case 1:
                loadingLayout.setVisibility(View.VISIBLE);
                nonetView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                break;
            case 2:
                loadingLayout.setVisibility(View.GONE);
                nonetView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onTimeSelected(String time) {
        // Sends a request only when the chosen period differs from the current one, so picking the
        // shown period again does nothing.
        if (timeIndex != timeList.indexOf(time)) {
            timeIndex = timeList.indexOf(time);
            applyParams(buildParams(graphId, 1, time));
        }
    }

    @Override
    public void onPopupDismissed() {
        choseTv.setSelected(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any request still pending under this page's tag, which is the same tag loadData
        // and applyParams use.
        RequestManager.cancel(tagName);
    }

    @Override
    public void goDetail(byte type, long id, String name, long sourceId, boolean flag) {
        switch (type) {
            case 2:
                Intent intent = new Intent(activityContext, FirmDetailActivity.class);
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                activityContext.startActivity(intent);
                break;
            case 1:
                //跳转到人列表
                Intent intent1 = new Intent(activityContext, PersonListActivity.class);
                intent1.putExtra("type", 0);
                intent1.putExtra("personId", id);
                //跳转人员列表
                startActivity(intent1);
                break;
            default:
                break;

        }
    }

    /**
     * Sends the person and company ids to the person detail page as the extras "hid" and "cid".
     */
    private void openPersonDetail(long personId, long cid) {
        Intent intent = new Intent(this, PersonDetailActivity.class);
        intent.putExtra("hid", personId);
        intent.putExtra("cid", cid);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The person detail page opens only for request code 1001 together with result code 5;
        // every other result is ignored.
        if (requestCode == 1001 && resultCode == 5) {
            //打开人员详情
            openPersonDetail(holderId, companyId);
        }

    }
}

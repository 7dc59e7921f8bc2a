/*
 * Shows a company's circulating shareholders for one reporting period and lets the user step
 * between periods. initEvents sets the index to 0, and loadData requests the shareholder endpoint
 * with type 2 and an empty time. onSuccess stores the server's time list, rebuilds the period
 * picker, enables the paging buttons from currentIndex, attaches a new adapter, and then either
 * fills or removes the top-ten summary header. Previous, next, the picker and the retry view all
 * re-request through buildParams and applyParams, so every request and every response reads
 * currentIndex and timeList.
 */
package com.talnotra.skyeye.detail.datadimension.stock.flowholder;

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
import com.talnotra.skyeye.bean.StockFlowHolderBean;
import com.talnotra.skyeye.data.MyTimeData;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.detail.datadimension.stock.OnTimeSelectListener;
import com.talnotra.skyeye.detail.datadimension.stock.TimeSelectPopup;
import com.talnotra.skyeye.detail.datadimension.stock.holder.StockHolderActivity;
import com.talnotra.skyeye.detail.human.PersonListActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 流通股东 页面
 */
public class StockFlowholderActivity extends BaseDataDetailActivity implements DetailJumpListener, OnTimeSelectListener, RequestManager.RequestCallback {

    /**
     * Used both as the analytics page name and as the tag on each request, which lets applyParams
     * cancel earlier ones.
     */
    private final String pageTag = StockHolderActivity.class.getSimpleName();

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.per_tv)
    TextView perTv;
    @Bind(R.id.next_tv)
    TextView nextTv;
    @Bind(R.id.chose_tv)
    TextView choseTv;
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
     * A single map that buildParams reuses. Each call clears and refills it, so a map returned
     * earlier changes under any caller that kept it.
     */
    private Map<String, String> paramsMap;

    // 选择时间弹框
    private TimeSelectPopup timeSelectPopup;

    // 流通股东的适配器
    private StockFlowHolderAdapter adapter;
    // 列表的头部
    private View holderHeaderView;

    // 时间列表，以日期的形式保存
    private List<String> timeList;

    // 弹出框选择的时间列表  以boolean的形式保存 (item的时间，是否选中)
    private List<MyTimeData> timeDataList;

    // 时间列表 当前时间的索引值
    private int currentIndex;

    // 十大股东总计Tv
    private TextView tenTotalTv;
    // 十大股东总计title
    private TextView tenTotalTitleTv;
    // 十大股东占比Tv
    private TextView tenPercentTv;

    // 十大股占比的title
    private TextView tenPercentTitleTv;
    // 比对变化
    private TextView compareChangeTv;

    /**
     * 封装请求的网络参数
     */
    private Map<String, String> buildParams(Object graphId, Object type, Object time) {
        // Values are joined with "" so any object becomes text, and a null argument would be sent
        // as the string null. Example: graphId 123, type 2, time "" gives graphId=123, type=2,
        // time empty.
        if (paramsMap == null) {
            paramsMap = new HashMap<>();
        } else {
            paramsMap.clear();
        }
        paramsMap.put("graphId", graphId + "");
        paramsMap.put("type", type + "");
        paramsMap.put("time", time + "");

        return paramsMap;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under the same pageTag, so onResume and onPause have to
        // stay paired.
        MobclickAgent.onPageStart(pageTag);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageTag);
        MobclickAgent.onPause(this);
    }

    /**
     * 获取布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_holder;
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initEvents() {
        // Index 0 is the first entry of the server's time list, and onSuccess disables nextTv
        // there.
        currentIndex = 0;
        loadData();
    }

    @Override
    protected void initData() {
        // onSuccess uses timeSelectPopup and the header views built here, so this setup has to run
        // before the first response arrives. Pull-to-refresh is turned off, which leaves the
        // buttons and the retry view as the only ways to reload.
        setLoadingViews(nonetView, loadingView, loadingLayout);
        ptrList.setMode(PullToRefreshBase.Mode.DISABLED);
        // The header is inflated once and reused; onSuccess adds it to the list or removes it.
        holderHeaderView = LayoutInflater.from(activityContext).inflate(R.layout.stock_holder_header, null);
        tenTotalTv = (TextView) holderHeaderView.findViewById(R.id.stock_holder_ten_total_tv);
        tenPercentTv = (TextView) holderHeaderView.findViewById(R.id.stock_holder_ten_percent_tv);
        tenTotalTitleTv = (TextView) holderHeaderView.findViewById(R.id.stock_holder_ten_total_title_tv);
        tenPercentTitleTv = (TextView) holderHeaderView.findViewById(R.id.stock_holder_ten_percent_title_tv);
        compareChangeTv = (TextView) holderHeaderView.findViewById(R.id.stock_holder_compare_change_tv);

        timeSelectPopup = new TimeSelectPopup(this, null);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.stock_flow_holder_title));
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
        // Asks RequestManager to cancel earlier requests tagged pageTag before sending this one
        // with the same tag, so an older period's reply is not left pending alongside the new one.
        RequestManager.cancel(pageTag);
        setLoadingState(stateLoading);
        // Code 92 comes back as requestCode in onSuccess, which handles only 92, and the reply is
        // parsed as StockFlowHolderBean.
        RequestManager.getRequest(getRequestUrl(), params, StockFlowHolderBean.class, 92, this, false).setTag(pageTag);
    }

    @Override
    protected void loadData() {
        setLoadingState(stateLoading);
        // First load: the time is empty, leaving the period choice to the server. Unlike
        // applyParams, this does not cancel earlier requests.
        RequestManager.getRequest(getRequestUrl(), buildParams(graphId, 2, ""), StockFlowHolderBean.class, 92, this, false).setTag(pageTag);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    /**
     * 设置监听
     */
    @OnClick({R.id.app_title_back, R.id.nonet_view, R.id.per_tv, R.id.chose_tv, R.id.next_tv, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.nonet_view:
                // Retry re-requests the period at currentIndex, or sends an empty time if no time
                // list has loaded yet.
                applyParams(buildParams(graphId, 2, (timeList == null || timeList.size() == 0) ? "" : timeList.get(currentIndex))); // 用这个数据请求当前页面
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            case R.id.per_tv: // 上一页
                if (timeList == null || timeList.size() == 0) {
                    return;
                }
                // Increments currentIndex unless it is already at the last entry, in which case
                // the last time is requested again. Example with size 3: index 1 moves to 2 and
                // requests timeList[2]; index 2 stays at 2 and reloads that time.
                applyParams(buildParams(graphId, 2, timeList.get(currentIndex + 1 <= timeList.size() - 1 ? ++currentIndex : (timeList.size() - 1))));
                break;
            case R.id.chose_tv: // 选择时间
                // The picker opens only after a response has built timeDataList. choseTv stays
                // selected until onPopupDismissed.
                if (timeDataList == null || timeDataList.size() == 0) {
                    return;
                }
                choseTv.setSelected(true);
                timeSelectPopup.showAtLocation(changeBar, 0, 0);
                break;
            case R.id.next_tv: // 下一页
                if (timeList == null || timeList.size() == 0) {
                    return;
                }
                // Decrements currentIndex and stops at 0. Example: index 2 moves to 1 and requests
                // timeList[1]; index 0 stays at 0 and reloads it.
                applyParams(buildParams(graphId, 2, timeList.get(currentIndex - 1 >= 0 ? --currentIndex : 0)));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        switch (requestCode) {
            case 92:
                // 流通股东
                StockFlowHolderBean bean = (StockFlowHolderBean) response;
                // Anything short of an ok reply with non-empty time and holder lists shows the
                // no-network state, including a valid reply whose lists are empty.
                if (bean.isOk() && bean.getData() != null && bean.getData().getTimeList() != null && bean.getData().getTimeList().size() != 0 && bean.getData().getHolderList() != null && bean.getData().getHolderList().size() != 0) {
                    setLoadingState(stateHidden);

                    StockFlowHolderBean.DataBean dataBean = bean.getData();

                    // 获取时间列表
                    timeList = dataBean.getTimeList();
                    // 生成弹出框的数据源  timeList与当前的索引会影响timeDataList

                    timeDataList = new ArrayList<>();
                    // Only the entry at currentIndex is marked selected. currentIndex was set
                    // before the request went out, so the picker marks the period that was just
                    // asked for.
                    for (int i = 0; i < timeList.size(); i++) {
                        timeDataList.add(new MyTimeData(timeList.get(i), i == currentIndex));
                    }
                    timeSelectPopup.setTimes(timeDataList);

                    // Precondition: currentIndex must still fall inside the newly received list.
                    choseTv.setText(timeList.get(currentIndex));
                    choseTv.setEnabled(true);

                    // Index 0 disables next, and the last index disables previous. Example with
                    // size 4: index 3 disables perTv and enables nextTv.
                    if (currentIndex == 0) {
                        nextTv.setEnabled(false);
                    } else {
                        nextTv.setEnabled(true);
                    }

                    if (timeList.size() == currentIndex + 1) {
                        perTv.setEnabled(false);
                    } else {
                        perTv.setEnabled(true);
                    }

                    // 获取股东列表
                    List<StockFlowHolderBean.DataBean.HolderListBean> holderList = dataBean.getHolderList();

                    // A new adapter is built for every response, with page size 20. The header
                    // summary below is read from the first holder row only.
                    adapter = new StockFlowHolderAdapter(activityContext, holderList, ptrList, 20, graphId, this);

                    // The summary header appears only when the first row has a tenTotal value.
                    if (!StringUtils.isEmptyOrNull(holderList.get(0).getTenTotal())) {
                        ListView refreshableView = ptrList.getRefreshableView();
                        // 添加头，防止headView重复添加
                        if (refreshableView.getHeaderViewsCount() == 1) {
                            // The header is added before setAdapter below. ListView on older
                            // Android versions throws if a header is added after an adapter is
                            // set, and this catch would swallow that.
                            try {
                                refreshableView.addHeaderView(holderHeaderView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        ptrList.setAdapter(adapter);

                        tenTotalTv.setText(holderList.get(0).getTenTotal());
                        tenPercentTv.setText(holderList.get(0).getTenPercent());
                        tenTotalTitleTv.setText(holderList.get(0).getMtenTotal());
                        tenPercentTitleTv.setText(holderList.get(0).getMtenPercent());
                        // 下降时添加向下的箭头
                        if (!StringUtils.isEmptyOrNull(holderList.get(0).getCompareChange()) && holderList.get(0).getCompareChange().contains("-")) {
                            compareChangeTv.setText(holderList.get(0).getCompareChange());
                            compareChangeTv.setTextColor(UiUtils.getColor(R.color.F1));

                            Drawable downArrow = getResources().getDrawable(R.drawable.stock_down_default);
                            // setCompoundDrawables needs explicit bounds. The top is set at 3 and
                            // the bottom at the minimum height, so the arrow starts 3 pixels down
                            // and is drawn 3 pixels shorter than its natural size.
                            downArrow.setBounds(0, 3, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());

                            compareChangeTv.setCompoundDrawables(null, null, downArrow, null);
                        } else {
                            compareChangeTv.setTextColor(UiUtils.getColor(R.color.D7));
                            compareChangeTv.setText(holderList.get(0).getCompareChange());

                            // 默认添加正的箭头
                            Drawable upArrow = getResources().getDrawable(R.drawable.stock_up_default);
                            upArrow.setBounds(0, 3, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());

                            compareChangeTv.setCompoundDrawables(null, null, upArrow, null);
                        }
                    } else {
                        // Without a tenTotal, the adapter is set first and then the summary header
                        // is taken off if it is present.
                        ptrList.setAdapter(adapter);

                        ListView refreshableView = ptrList.getRefreshableView();
                        // Counterpart of the exactly-one check above. holderHeaderView is removed
                        // only when more than one header is present.
                        if (refreshableView.getHeaderViewsCount() > 1) {
                            try {
                                refreshableView.removeHeaderView(holderHeaderView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    setLoadingState(stateNoNetwork);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError volleyError) {
        // Any request error, whatever its code, shows the no-network state, and from there
        // nonet_view retries the current period.
        setLoadingState(stateNoNetwork);
    }

    /**
     * 选择时间
     */
    @Override
    public void onTimeSelected(String realTime) {
        // 点击的时间如果与当前的索引一致，就不请求
        if (currentIndex != timeList.indexOf(realTime)) {
            // currentIndex is updated before the request, so onSuccess marks the picked period and
            // sets the paging buttons for it.
            currentIndex = timeList.indexOf(realTime);
            applyParams(buildParams(graphId, 2, realTime)); // 用这个时间去请求新的页面
        }
    }

    /**
     * 弹框弹出框消失
     */
    @Override
    public void onPopupDismissed() {
        // Clears the selected state that chose_tv set when the popup opened.
        choseTv.setSelected(false);
    }

    /**
     * 页面跳转
     */
    @Override
    public void goDetail(byte type, long graphId, String name, long sourceGraphId, boolean flag) {
        // Type 1 opens PersonListActivity with the id as personId and type 0. Type 2 opens
        // FirmDetailActivity with the id keyed by the mGraphid string resource. Other types do
        // nothing. The adapter maps its cType 1 to type 2 and its cType 2 to type 1.
        switch (type) {
            case 1:
                // 人员详情
                Intent intent2 = new Intent(activityContext, PersonListActivity.class);
                intent2.putExtra("type", 0);
                intent2.putExtra("personId", graphId);
                startActivity(intent2);
                break;
            case 2:
                // 公司详情
                Intent intent1 = new Intent(activityContext, FirmDetailActivity.class);
                intent1.putExtra(StringUtils.getResString(R.string.mGraphid), graphId);
                activityContext.startActivity(intent1);
                break;
            default:
                break;
        }
    }
}

/*
 * Shows one firm's monitoring timeline as a list of grouped entries. onCreate reads the firm name,
 * id and monitoring type from the Intent, sets the title and the list's empty view, and calls
 * loadData, which sends one GET with request code 52 and tag TAG. onSuccess receives that response
 * through RequestManager.RequestCallback, passes the items to groupItems and hands the groups to
 * MonitoringInfoAdapter, which it creates on the first usable response. The header's detail button
 * opens FirmDetailActivity through goDetail, and onDestroy cancels requests by the same tag.
 */
package com.talnotra.skyeye.activity.monitoring;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.MonitoringInfoAdapter;
import com.talnotra.skyeye.bean.AllMonitoringInfoBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.DateUtils;
import com.talnotra.skyeye.utils.FrescoImageUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.pulltorefresh.listener.PullRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 某企业的全部监控动态
 */
public class AllMonitoringInfoActivity extends BaseActivity implements DetailJumpListener, RequestManager.RequestCallback, PullRefreshListener {


    /**
     * loadData tags its request with this value and onDestroy passes it to RequestManager.cancel,
     * so both calls have to use this same field.
     */
    private final String TAG = AllMonitoringInfoActivity.class.getSimpleName();
    @Bind(R.id.monitoring_info_iv_back)
    ImageView monitoringInfoIvBack;
    @Bind(R.id.monitoring_info_tv_title)
    TextView monitoringInfoTvTitle;
    @Bind(R.id.monitoring_info_iv_detail)
    TextView monitoringInfoIvDetail;
    @Bind(R.id.monitoring_rl_header)
    RelativeLayout monitoringRlHeader;
    @Bind(R.id.monitoring_info_ptrlv)
    ListView monitoringInfoPtrlv;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;

    /**
     * These are the Intent extra keys a caller uses to start this screen; EXTRA_FIRM_ID has to be
     * put as a long, because it is read with getLongExtra.
     */
    public final static String EXTRA_FIRM_NAME = "firm_name";
    public final static String EXTRA_FIRM_ID = "firm_id";
    public final static String EXTRA_TYPE = "type";
    private String firmName;
    /**
     * Stays -1 when the Intent carries no EXTRA_FIRM_ID, and onClick checks for -1 before opening
     * the firm detail.
     */
    private long firmId;
    private AllMonitoringInfoBean monitoringInfo;
    private MonitoringInfoAdapter adapter;
    private int pageNum = 1;
    private boolean hasMoreData = false;
    /**
     * onCreate overwrites this with getStringExtra, which gives null when the extra is absent;
     * buildUrl then sends "-1" as the type.
     */
    private String monitorType = "-1";

    /**
     * The overlay and its animated view are always toggled together, and GONE takes both out of
     * the layout.
     */
    private void showLoadingView() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoadingView() {
        loadingLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and the extras must be read before
        // initViews and loadData, because those use firmName, firmId and monitorType.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_monitoring_info);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        firmName = intent.getStringExtra(EXTRA_FIRM_NAME);
        firmId = intent.getLongExtra(EXTRA_FIRM_ID, -1);
        monitorType = intent.getStringExtra(EXTRA_TYPE);

        initViews();
        loadData();
    }

    private void initViews() {
        //加载中动画
        FrescoImageUtils.showResourceImageAutoPlay(loadingView, R.drawable.loading_more);
        //绑定数据
        monitoringInfoTvTitle.setText(firmName);
        UiUtils.showEmptyView(this, R.drawable.no_monitor_bg, monitoringInfoPtrlv);
    }

    private void loadData() {

        showLoadingView();

        // Always asks for page 1. The code 52 is the one onSuccess switches on, and setTag is what
        // lets onDestroy cancel this request.
        RequestManager.getRequest(buildUrl(1), null,
                AllMonitoringInfoBean.class, 52, this, false)
                .setTag(TAG);
    }

    /**
     * Builds the timeline query from firmId, monitorType and the given page, with a fixed page
     * size of 500. For firmId 42, a null monitorType and page 1, the query ends in
     * id=42&type=-1&platform=app&pageNum=1&pageSize=500.
     */
    private String buildUrl(int pageNum) {
        StringBuilder sb = new StringBuilder();

        sb.append("https://api2.app.example/services/v3/user/timeline?id=" + firmId);
        sb.append("&type=" + (StringUtils.isEmptyOrNull(monitorType) ? "-1" : monitorType));
        sb.append("&platform=app");
        sb.append("&pageNum=" + pageNum);
        sb.append("&pageSize=500");
        return sb.toString();
    }

    @OnClick({R.id.monitoring_info_iv_back, R.id.monitoring_info_iv_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.monitoring_info_iv_back:
                finish();
                break;
            case R.id.monitoring_info_iv_detail:
                if (firmId != -1) {
                    goFirmDetail(firmId);
                }
                break;
        }
    }

    private void goFirmDetail(long firmId) {
        // Catches a NullPointerException thrown anywhere inside goDetail, including while starting
        // the activity, so a failure here only prints a stack trace.
        try {
            // goDetail only handles row type 2, and it ignores the null name, zero cid and false
            // flag.
            goDetail((byte) 2, firmId, null, 0, false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void goDetail(byte type, long id, String name, long cid, boolean flag) {
        switch (type) {
            case 2: // 企业详情
                Intent intent = new Intent(this, FirmDetailActivity.class);
                // The firm id goes in under the key held in string resource mGraphid, so the
                // receiving screen has to read it by that same key.
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onSuccess(int requestCode, RBResponse result) {

        // Runs before the request code is checked, so every successful response removes the
        // overlay, even one that carries no items.
        hideLoadingView();

        switch (requestCode) {
            case 52:
                if (result != null) {
                    monitoringInfo = (AllMonitoringInfoBean) result;
                    // Only an ok response with a non-empty item list gets grouped; for any other
                    // outcome the list keeps whatever it already shows.
                    if (monitoringInfo.isOk()) {
                        if (monitoringInfo.getData() != null
                                && monitoringInfo.getData().getItems() != null
                                && monitoringInfo.getData().getItems().size() != 0) {
                            List<List> newData = groupItems(monitoringInfo);
                            if (newData != null) {
                                // The adapter is created and attached on the first usable
                                // response. Only that call passes hasMoreData and stores the
                                // result; later calls pass false, and a null from groupItems
                                // leaves the adapter untouched.
                                if (adapter == null) {
                                    adapter = new MonitoringInfoAdapter(this);
                                    monitoringInfoPtrlv.setAdapter(adapter);
                                    hasMoreData = adapter.updateGroups(newData, hasMoreData);
                                } else {
                                    adapter.updateGroups(newData, false);
                                }
                            }
                        }
                        break;
                    } else if (!monitoringInfo.isWarn() && monitoringInfo.isError()) {

                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onError(int requestCode, VolleyError error) {
    }

    /**
     * 按时间和类型把条目分组，出错时返回 null
     */
    @Nullable
    private List<List> groupItems(AllMonitoringInfoBean info) {
        // Splits the items into consecutive runs that share both alarmtime and type, keeping list
        // order. An item with a new alarmtime starts a run and is marked first of its date, and
        // also first of its year when its year differs from the previous date run's. A repeated
        // alarmtime with a new type starts a run with no marks. For (t1,"1"), (t1,"1"), (t1,"2"),
        // (t2,"1") the result is [[a,b],[c],[d]], with a and d marked. Any exception, such as a
        // non-numeric alarmtime in Long.valueOf, makes the result null.
        try {
            List<List> _listItem = new ArrayList<>();
            List<AllMonitoringInfoBean.DataBean.ItemsBean> items = info.getData().getItems();
            List<AllMonitoringInfoBean.DataBean.ItemsBean> subItem = null;
            // With these start values, the first kept item takes the new-date branch unless its
            // alarmtime is literally "-1".
            String lastAlarmTime = "-1";
            String lastTimeInter = "-1";
            String lastType = "-1";
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    AllMonitoringInfoBean.DataBean.ItemsBean itemsBean = items.get(i);
                    String type = itemsBean.getType();

                    // Items whose type is not "1" to "5" are skipped without touching the
                    // last-seen values, so the runs on either side of a skipped item can merge.
                    // Because continue bypasses the flush at the end of the loop, the open run is
                    // flushed here when the skipped item is the last one.
                    if (!"1".equals(type) && !"2".equals(type)
                            && !"3".equals(type) && !"4".equals(type)
                            && !"5".equals(type)) {
                        if (i == items.size() - 1 && subItem != null && subItem.size() != 0) {
                            _listItem.add(subItem);
                        }
                        continue;
                    }


                    if (!StringUtils.isEmptyOrNull(lastAlarmTime)
                            && lastAlarmTime.equals(itemsBean.getAlarmtime())) {
                        if (!lastType.equals(itemsBean.getType())) {
                            if (subItem != null && subItem.size() != 0) {
                                _listItem.add(subItem);
                            }
                            subItem = new ArrayList<>();
                            subItem.add(itemsBean);
                        } else {
                            // subItem is non-null here, because a matching lastAlarmTime means an
                            // earlier kept item already opened a run.
                            subItem.add(itemsBean);
                        }
                    } else {

                        if (subItem != null && subItem.size() != 0) {
                            _listItem.add(subItem);
                        }

                        // A missing or empty alarmtime counts as 0 for the year. Comparing with
                        // the year of the previous date run gives isFirstYear to the first run of
                        // each year.
                        if (!lastTimeInter.equals(String.valueOf
                                (DateUtils.getYear(Long.valueOf(StringUtils.isEmptyOrNull(itemsBean
                                        .getAlarmtime()) ? "0" : itemsBean.getAlarmtime()))))) {
                            itemsBean.setIsFirstYear(true);
                        }

                        itemsBean.setIsFirstDate(true);

                        lastTimeInter = String.valueOf(DateUtils.getYear(Long.valueOf
                                (StringUtils.isEmptyOrNull(itemsBean.getAlarmtime())
                                        ? "0"
                                        : itemsBean.getAlarmtime())));
                        subItem = new ArrayList<>();
                        subItem.add(itemsBean);
                    }

                    lastAlarmTime = itemsBean.getAlarmtime();
                    lastType = itemsBean.getType();

                    // Flushes the open run after the final item, since no later item is left to
                    // add it.
                    if (i == items.size() - 1 && subItem != null && subItem.size() != 0) {
                        _listItem.add(subItem);
                    }
                }
                return _listItem;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end, and session resume and pause, are paired across onResume and onPause
        // under PAGE_NAME.
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(AllMonitoringInfoActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(AllMonitoringInfoActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.cancel(TAG);
    }

    private static final String PAGE_NAME = "Monitor_TimeLine_Page";
}

/*
 * Shows a paged list of administrative punishment records for one risk item, and opens a detail
 * screen for a tapped row. loadData calls refresh, which requests page 1 with request code 1176. A
 * pull-up at the list end reaches the REFRESHING state of pullEventListener, which raises pageNum
 * and requests the next page with code 1177. Both requests report back to onSuccess or onError on
 * this object. Those handlers fill or extend the adapter, update the linked-company bar and set
 * the hidden, empty or no-network state. pageNum is the shared page counter, and requestParams is
 * one parameter map reused by every request.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_punishment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.PunishmentBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.RiskPunishmentListBean;
import com.talnotra.skyeye.detail.datadimension.punishment.PunishmentDetailActivity;
import com.talnotra.skyeye.detail.datadimension.risk.BaseRiskItemDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 风险版本行政处罚列表
 */
public class RiskPunishmentActivity extends BaseRiskItemDetailActivity implements RequestManager.RequestCallback {


    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.disk_all_ptr)
    PullToRefreshListView diskAllPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    @Bind(R.id.correlation_company_ll)
    LinearLayout correlationCompanyLl;
    @Bind(R.id.company_name_tv)
    TextView companyNameTv;
    /**
     * Serves both as the analytics page name and as the request tag, so onDestroy can cancel every
     * request sent from here.
     */
    private final String tag = RiskPunishmentActivity.class.getSimpleName();
    private RiskPunishmentAdapter adapter;
    /**
     * Page index for load-more. It is increased before each load-more request and stepped back by
     * one, never below 1, when that page comes back empty or fails.
     */
    private int pageNum = 1;
    /**
     * Filled from the first-page response and used by the company name click to open the firm
     * detail.
     */
    private String companyName;
    private long companyId;
    /**
     * A single map that buildParams clears and refills on each call, so a map it returned earlier
     * changes along with it.
     */
    private Map<String, String> requestParams;// 请求参数

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same tag, so the page is counted once per
        // visible period.
        MobclickAgent.onPageStart(tag); //统计页面
        MobclickAgent.onResume(this);       //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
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
        return R.layout.activity_all_risk_list;
    }

    @Override
    protected void loadData() {
        refresh();
    }

    @Override
    protected void initData() {
        // 空的容器
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // Only pulling from the list end is enabled, so the pull gesture serves purely as
        // load-more.
        diskAllPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // refreshListener does nothing, and the actual loading is started from pullEventListener.
        diskAllPtr.setOnRefreshListener(refreshListener);
        diskAllPtr.setOnPullEventListener(pullEventListener);
        diskAllPtr.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initListeners() {
        // 行政处罚标题
        appTitleName.setText(StringUtils.getResString(R.string.punishment_list_title));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.company-data.example/services/v3/risk/riskDetail";
    }

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.company_name_tv, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
                refresh();
                break;
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                // 跳回主页
                goToMain();
                break;
            // When the response had a name but company id 0, this view is disabled and this case
            // is not reached.
            case R.id.company_name_tv:
                startFirmDetail(companyName,companyId);
                break;
            default:
                break;
        }
    }

    /**
     * 刷新
     */
    @Override
    protected void refresh() {
        // Resets pageNum so the next pull-up requests page 2. Code 1176 routes the reply to the
        // first-page branch of onSuccess. Page size 20 matches the adapter's page size.
        showLoading();
        pageNum = 1;
        // 发出请求
        RequestManager.getRequest(getRequestUrl(), buildParams(1, 20), RiskPunishmentListBean.class
                , 1176, this, false).setTag(tag);
    }

    /**
     * 加载更多
     */
    @Override
    protected void applyParams(Map<String, String> params) {
        // Code 1177 routes the reply to the load-more branch of onSuccess and onError.
        RequestManager.getRequest(getRequestUrl(), params, RiskPunishmentListBean.class, 1177
                , this, false).setTag(tag);
    }

    /**
     * 构建参数
     *
     * @param pageNum  页数
     * @param pageSize 每页的大小
     * @return 请求参数
     */
    protected Map<String, String> buildParams(int pageNum, int pageSize) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        // riskListItemId is inherited from the base activity and identifies which risk item's
        // punishments are listed.
        requestParams.put("id", riskListItemId + "");
        requestParams.put("pageNum", pageNum + "");
        requestParams.put("pageSize", pageSize + "");
        return requestParams;
    }


    /**
     * 上拉加载更多刷新的接口回调
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        }
    };
    /**
     * OnPullEventListener接口的实现，设置上拉刷新时，中间显示的文字。
     */
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            // 这里的状态由上拉刷新和松开刷新
            final ILoadingLayout loadingLayout = refreshView.getLoadingLayoutProxy();
            switch (state) {
                case PULL_TO_REFRESH:
                    // 上拉刷新
                    loadingLayout.setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    // 松开刷新
                    loadingLayout.setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:
                    // 刷新
                    enabled = false;
                    loadingLayout.setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.error("pageNum请求前：" + pageNum);
                    // Pre-increment: after a refresh pageNum is 1, so this requests page 2 and
                    // leaves pageNum at 2. The response handlers step it back if that page brings
                    // nothing or fails.
                    applyParams(buildParams(++pageNum, 20));
                    break;
                default:
                    break;
            }
        }
    };
    // 条目的点击事件
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 点击事件
            if (adapter != null) {
                // List positions are one ahead of adapter indices. Position 3 reads adapter item
                // 2, and position 0 falls back to item 0.
                int itemPosition = 0;
                if (position >= 1) {// 表示获取到真实数据
                    itemPosition = position - 1;
                }
                // Copies each field of the list row into a PunishmentBean item, the type
                // PunishmentDetailActivity receives as its extra.
                PunishmentBean.DataBean.ItemsBean itemsBean = new PunishmentBean.DataBean.ItemsBean();
                RiskPunishmentListBean.DataBean.DataListBean dataListBean = (RiskPunishmentListBean.DataBean.DataListBean) adapter.getItem(itemPosition);
                if (dataListBean != null) {
                    itemsBean.setType(dataListBean.getType());
                    itemsBean.setRegNum(dataListBean.getRegNum());
                    itemsBean.setPunishNumber(dataListBean.getPunishNumber());
                    itemsBean.setPublishDate(dataListBean.getPublishDate());
                    itemsBean.setName(dataListBean.getName());
                    itemsBean.setLegalPersonName(dataListBean.getLegalPersonName());
                    itemsBean.setDepartmentName(dataListBean.getDepartmentName());
                    itemsBean.setDecisionDate(dataListBean.getDecisionDate());
                    itemsBean.setContent(dataListBean.getContent());
                    itemsBean.setBase(dataListBean.getBase());

                    // 跳转行政处罚详情
                    Intent punishmentDetailIntent = new Intent(context, PunishmentDetailActivity.class);
                    punishmentDetailIntent.putExtra(StringUtils.getResString(R.string.court_notice_intent_detail), itemsBean);
                    startActivity(punishmentDetailIntent);
                }
            }
        }
    };


    /**
     * 成功是调用
     *
     * @param requestCode 请求码值
     * @param response    请求结果
     */
    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        // Runs first for every request code, so the loading indicator is dismissed even on
        // warnings.
        hideLoading();
        switch (requestCode) {
            case 1176:// 行政处罚列表
                if (response != null) {
                    RiskPunishmentListBean riskPunishmentListBean = (RiskPunishmentListBean) response;
                    // Rows are shown only when the response is ok, has data, has a count above 0
                    // and has a non-empty list. Anything else falls to the else branch.
                    if (riskPunishmentListBean.isOk() && riskPunishmentListBean.getData() != null && riskPunishmentListBean.getData().getCount() > 0
                            && riskPunishmentListBean.getData().getDataList() != null && riskPunishmentListBean.getData().getDataList().size() > 0) {
                        // 隐藏空的容器
                        setEmptyState(stateHidden);
                        RiskPunishmentListBean.DataBean punishmentData = riskPunishmentListBean.getData();
                        // 显示关联公司的布局
                        companyName = punishmentData.getCompanyName();
                        companyId = punishmentData.getCompanyId();
                        // 有公司id  有公司名称的情况
                        if (companyId != 0 && !StringUtils.isEmptyOrNull(companyName)) {
                            correlationCompanyLl.setVisibility(View.VISIBLE);
                            companyNameTv.setText(companyName);
                        } else {
                            if (StringUtils.isEmptyOrNull(companyName)) {
                                correlationCompanyLl.setVisibility(View.GONE);
                            } else {// 有companyName 但是没有公司id
                                companyNameTv.setText(companyName);
                                // 点击没有反应
                                companyNameTv.setTextColor(UiUtils.getColor(R.color.A13));
                                // 设置不可以点击
                                companyNameTv.setEnabled(false);
                            }
                        }
                        List<RiskPunishmentListBean.DataBean.DataListBean> punishmentList = punishmentData.getDataList();
                        // The first result creates the adapter with page size 20 and company id
                        // 0. Later reloads replace the rows (false) instead of appending.
                        if (adapter == null) {
                            adapter = new RiskPunishmentAdapter(context, punishmentList, diskAllPtr, 20, 0);
                            diskAllPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(punishmentList, false);
                        }
                    } else {
                        // An ok response with no rows gives stateEmpty. Warnings are handled by
                        // their message text, and anything else gives the network-error
                        // stateNoNetwork.
                        if (riskPunishmentListBean.isOk()) {
                            // 显示为空
                            correlationCompanyLl.setVisibility(View.GONE);
                            setEmptyState(stateEmpty);
                        } else if (response.isWarn()) {// 返回警告
                            // A "mustlogin" warning sends the user to login and closes this
                            // screen. The re-login message opens a dialog only when context is an
                            // Activity. Any other warning changes nothing beyond hiding the
                            // loading indicator.
                            if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                                goToLogin();// 跳转登录页
                                finish();
                            }else if("账号登录异常,请重新登录".equals(response.getMessage())&&context instanceof Activity) {
                                DialogUtils.showReLoginDialog((Activity) context, response.getMessage(), false);
                            }
                        } else {// 根本请求不到数据导致的
                            // 显示网络异常
                            setEmptyState(stateNoNetwork);
                            ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        }
                    }
                }
                break;
            case 1177:// 加载更多
                LogUtils.debug("pageNum执行了");
                if (response != null) {
                    if (response.isOk()) {
                        // 隐藏为空的容器
                        setEmptyState(stateHidden);
                        RiskPunishmentListBean punishmentListBean = (RiskPunishmentListBean) response;
                        RiskPunishmentListBean.DataBean riskData = punishmentListBean.getData();
                        // An empty page steps pageNum back, never below 1, and ends the pull
                        // animation. For example, pageNum 3 becomes 2, so the next pull asks for
                        // page 3 again.
                        if (riskData == null) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // 如果没有数据，滑动过程中所做的滑动事件，能及时的回滑回去
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            diskAllPtr.onRefreshComplete();
                            LogUtils.error("pageNum请求后：" + pageNum);
                        } else {
                            int listDataSize = riskData.getDataList() != null ? riskData.getDataList().size() : 0;
                            if (listDataSize == 0) {
                                ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                                // 如果没有数据，滑动过程中所做的滑动事件，能及时的回滑回去
                                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                                diskAllPtr.onRefreshComplete();
                                LogUtils.error("pageNum请求后：" + pageNum);
                            } else {
                                // The adapter is still null here when the first load produced no
                                // rows, so this page becomes the initial list.
                                if (adapter == null) {
                                    adapter = new RiskPunishmentAdapter(context, riskData.getDataList(), diskAllPtr, 20, 0);
                                    diskAllPtr.setAdapter(adapter);
                                } else {
                                    // Passing true appends this page to the rows already shown.
                                    adapter.updateItems(riskData.getDataList(), true);
                                }
                                diskAllPtr.onRefreshComplete();
                            }
                        }
                    } else {
                        // A non-ok reply also steps pageNum back, so the failed page is requested
                        // again on the next pull.
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        diskAllPtr.onRefreshComplete();
                        if (response.isWarn()) {// 如果返回的状态码不是state码，就是警告
                            // A "无数据" warning shows stateEmpty together with the message.
                            if ("无数据".equalsIgnoreCase(response.getMessage())) {
                                setEmptyState(stateEmpty);
                                ToastUtils.showExceptionToast(response.getMessage());
                            } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                                goToLogin();// 跳转登录页
                                finish();
                            }
                        } else {// 根本请求不到数据导致的
                            // 显示网络异常
                            setEmptyState(stateNoNetwork);
                            ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));

                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 失败时调用
     *
     * @param requestCode 请求码值
     * @param error       请求错误
     */
    @Override
    public void onError(int requestCode, VolleyError error) {
        // Always hides the loading indicator before choosing the error state by request code.
        hideLoading();
        switch (requestCode) {
            case 1176:// 行政处罚列表
                // A failed first load shows the network-error stateNoNetwork.
                setEmptyState(stateNoNetwork);
                break;
            case 1177:// 加载更多
                setEmptyState(stateNoNetwork);
                // Steps back the pageNum raised by the pull, never below 1, so the same page is
                // retried.
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                if (diskAllPtr != null) {
                    diskAllPtr.onRefreshComplete();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels in-flight requests under this tag so their callbacks do not touch this destroyed
        // screen.
        RequestManager.cancel(tag);
    }
}

/*
 * Shows a paged list of Dishonest records for one risk item, fetched from a server endpoint with
 * id, pageNum and pageSize parameters. refresh sends request code 1176 for page 1 with 20 rows.
 * Pulling up from the bottom sends code 1177 for the next page, and those rows reach the adapter
 * through updateItems with true, while a later first page uses false. Replies come back through
 * onSuccess or onError, which switch between the hidden, empty and no-network states and keep
 * pageNum matched to the last page that actually loaded. Tapping a row copies its fields into a
 * DishonestBean item and opens DishonestDetailActivity.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_dishonest;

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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.DishonestBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.RiskDishonestListBean;
import com.talnotra.skyeye.detail.datadimension.dishonest.DishonestDetailActivity;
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

public class RiskDishonestListActivity extends BaseRiskItemDetailActivity implements RequestManager.RequestCallback {
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.disk_all_ptr)
    PullToRefreshListView diskAllPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    //标识
    private final String tag = RiskDishonestListActivity.class.getSimpleName();
    //列表
    private RiskDishonestListAdapter adapter;
    /**
     * Holds the number of the last page requested. refresh resets it to 1, each load-more raises
     * it before sending, and each failed or empty load-more lowers it again, never below 1.
     */
    private int pageNum = 1;
    /**
     * One map is reused by buildParams, and each call clears and refills it.
     */
    private Map<String, String> requestParams;

    /**
     * companyId and companyName are set from each non-empty first-page reply. onClick passes them
     * to startFirmDetail, and a companyId of 0 makes the 1176 handler disable the company name.
     */
    private long companyId;
    private String companyName;
    @Bind(R.id.company_name_tv)
    TextView companyNameTv;
    @Bind(R.id.correlation_company_ll)
    LinearLayout correlationCompanyLl;

    /**
     * The Umeng page start and resume calls here are paired with the end and pause calls in
     * onPause. Both use tag, the class's simple name, as the page name.
     */
    @Override
    public void onResume() {
        super.onResume();
        //页面
        MobclickAgent.onPageStart(tag);
        MobclickAgent.onResume(this);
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

    /**
     * The first load is simply refresh, so it goes through request code 1176.
     */
    @Override
    protected void loadData() {
        refresh();
    }

    @Override
    protected void initListeners() {
        // Hands the two state images to the base activity so the later setEmptyState calls can
        // choose which one shows. PULL_FROM_END means only pulling up at the bottom starts a load,
        // and that load is sent from pullEventListener's REFRESHING state.
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        //***** 设置监听 + 初始化
        //设置为只能从底部下拉
        diskAllPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        //刷新监听
        diskAllPtr.setOnRefreshListener(refreshListener);
        //PTR 事件监听
        diskAllPtr.setOnPullEventListener(pullEventListener);
        //列表项点击监听
        diskAllPtr.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initViews() {
        //***** 设置标题
        appTitleName.setText(StringUtils.getResString(R.string.dishonest_title));
    }

    @Override
    protected void initData() {

    }

    /**
     * Both callbacks are empty, so paging depends entirely on pullEventListener.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        }
    };

    @Override
    protected String getRequestUrl() {
        return "https://api.example/services/v3/risk/riskDetail";
    }

    /**
     * Receives taps from the four ids wired up in the ViewBinder. The company name case uses the
     * companyName and companyId stored by the last non-empty 1176 reply.
     */
    @OnClick({R.id.no_network, R.id.app_title_back, R.id.company_name_tv, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
                //重新加载
                refresh();
                break;
            case R.id.app_title_back:
                //返回
                finish();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            case R.id.company_name_tv:
                startFirmDetail(companyName, companyId);
                break;
        }
    }

    @Override
    protected void refresh() {
        //***** 网络请求
        showLoading();
        // Resetting to 1 before the request means the next pull asks for page 2. The literal 1 and
        // 20 in the call match this reset and the page size used for load-more.
        pageNum = 1;
        //联网,第一页,20条
        RequestManager.getRequest(getRequestUrl(), buildParams(1, 20), RiskDishonestListBean.class, 1176, this, false).setTag(tag);
    }

    /**
     * Sends the load-more request under code 1177 so onSuccess and onError can tell it apart from
     * the first page.
     */
    @Override
    protected void applyParams(Map<String, String> map) {
        RequestManager.getRequest(getRequestUrl(), map, RiskDishonestListBean.class, 1177, this, false).setTag(tag);
    }

    /**
     * 构造公共请求参数
     */
    protected Map<String, String> buildParams(int pageNum, int pageSize) {
        // The map is created once and then cleared, so keys from an earlier call never remain.
        // riskListItemId is inherited from the base activity and selects the risk item whose
        // records are listed.
        if (requestParams == null) {
            requestParams = new HashMap<String, String>();
        } else {
            requestParams.clear();
        }
        requestParams.put("id", "" + riskListItemId);
        requestParams.put("pageNum", "" + pageNum);
        requestParams.put("pageSize", "" + pageSize);
        return requestParams;
    }

    /**
     * Only the REFRESHING state sends a request; the other handled states just set the labels
     * shown while the user pulls.
     */
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            switch (state) {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RESET:
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:
                    enabled = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    //联网,pageNum++,20
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // ++pageNum raises the page before it is put into the params, so with pageNum
                    // at 1 this asks for page 2. The 1177 handlers undo the raise if that page
                    // fails or comes back empty.
                    applyParams(buildParams(++pageNum, 20));
                    break;
                case MANUAL_REFRESHING:
                    break;
                case OVERSCROLLING:
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Taps do nothing until a reply has created the adapter.
            if (adapter != null) {
                int realPosition;
                // Positions from 1 upward are shifted down by one before the adapter is read, so a
                // tap at position 3 reads item 2, while position 0 is read as is.
                if (position >= 1) {
                    realPosition = position - 1;
                } else {
                    realPosition = position;
                }
                //转换
                DishonestBean.DataBean.ItemsBean itemsBean = new DishonestBean.DataBean.ItemsBean();
                // The row is copied field by field into the DishonestBean item type that
                // DishonestDetailActivity receives through the intent. A null item opens nothing.
                RiskDishonestListBean.DataBean.DataListBean item = (RiskDishonestListBean.DataBean.DataListBean) adapter.getItem(realPosition);
                if (item != null) {
                    itemsBean.setAreaname(item.getAreaname());
                    itemsBean.setBusinessentity(item.getBusinessentity());
                    itemsBean.setCardnum(item.getCardnum());
                    itemsBean.setCasecode(item.getCasecode());
                    itemsBean.setCourtname(item.getCourtname());
                    itemsBean.setDisrupttypename(item.getDisrupttypename());
                    // An empty or null type becomes 0. Any other text is parsed by
                    // Integer.valueOf, which throws NumberFormatException on non-numeric text.
                    itemsBean.setType(StringUtils.isEmptyOrNull(item.getType()) ? 0 : Integer.valueOf(item.getType()));
                    itemsBean.setRegdate(item.getRegdate());
                    itemsBean.setPublishdate(item.getPublishdate());
                    itemsBean.setPerformance(item.getPerformance());
                    itemsBean.setIname(item.getIname());
                    itemsBean.setId(item.getId());
                    itemsBean.setGistunit(item.getGistunit());
                    itemsBean.setGistid(item.getGistid());
                    itemsBean.setDuty(item.getDuty());
                    //进入详情页
                    Intent intent = new Intent(context, DishonestDetailActivity.class);
                    // The extra key is a string resource, so the detail screen must read the bean
                    // back under that same key.
                    intent.putExtra(StringUtils.getResString(R.string.dishonest_intent_detail), itemsBean);
                    startActivity(intent);
                }
            }
        }
    };

    /**
     * hideLoading runs first for every reply, before the request code separates the first page
     * (1176) from a further page (1177). A null rb changes nothing else.
     */
    @Override
    public void onSuccess(int requestCode, RBResponse rb) {
        hideLoading();
        switch (requestCode) {
            case 1176:
                if (rb != null) {
                    RiskDishonestListBean responseBean = (RiskDishonestListBean) rb;
                    // All five checks must pass before rows are shown. For example, an ok reply
                    // with a count of 0 goes to the else branch even if dataList has entries.
                    if (responseBean.isOk()
                            && responseBean.getData() != null
                            && responseBean.getData().getCount() > 0
                            && responseBean.getData().getDataList() != null
                            && responseBean.getData().getDataList().size() > 0) {
                        //***** 更新ui
                        setEmptyState(stateHidden);
                        RiskDishonestListBean.DataBean dataBean = responseBean.getData();
                        companyName = dataBean.getCompanyName();
                        companyId = dataBean.getCompanyId();

                        // There are three cases. An id with a name shows the company row. No name
                        // hides the row. A name with id 0 shows the name in color A13 and disables
                        // the text, so it cannot start onClick's firm-detail case.
                        if (companyId != 0 && !StringUtils.isEmptyOrNull(companyName)) {
                            //有关联公司
                            correlationCompanyLl.setVisibility(View.VISIBLE);
                            companyNameTv.setText(companyName);
                        } else if (StringUtils.isEmptyOrNull(companyName)) {
                            //没有公司信息
                            correlationCompanyLl.setVisibility(View.GONE);
                        } else {
                            //公司名存在，但id=0
                            companyNameTv.setText(companyName);
                            companyNameTv.setTextColor(UiUtils.getColor(R.color.A13));
                            companyNameTv.setEnabled(false);
                        }

                        //***** 更新listView
                        List<RiskDishonestListBean.DataBean.DataListBean> items = dataBean.getDataList();
                        // The first reply creates the adapter with limit 20 and itemId 0. A later
                        // refresh reuses that adapter and passes the new rows with false.
                        if (adapter == null) {
                            //设置给listView
                            adapter = new RiskDishonestListAdapter(context, items, diskAllPtr, 20, 0);
                            diskAllPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(items, false);
                        }
                    } else {
                        // An ok reply with no rows hides the company row and shows stateEmpty.
                        if (responseBean.isOk()) {
                            correlationCompanyLl.setVisibility(View.GONE);
                            //***** 更新ui
                            setEmptyState(stateEmpty);
                        } else if (rb.isWarn()) {
                            //屏蔽mustLogin
                            if ("mustlogin".equalsIgnoreCase(rb.getMessage())) {
                                //弹出登录页面
                                goToLogin();
                                // finish follows goToLogin so this list closes once login opens.
                                // Besides this one, only the exact re-login text below, which
                                // needs an Activity context for its dialog, gets a response; other
                                // warnings leave the screen unchanged.
                                finish();
                            } else if (("账号登录异常,请重新登录").equals(rb.getMessage()) && context != null && context instanceof Activity) {
                                //弹出重新登录提示
                                DialogUtils.showReLoginDialog((Activity) context, rb.getMessage(), false);
                            }
                        } else {
                            //***** 更新ui
                            setEmptyState(stateNoNetwork);
                            ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        }
                    }
                }
                break;
            // Each handled reply below calls onRefreshComplete so the pull-up indicator stops; a
            // null rb skips it.
            case 1177:
                LogUtils.debug("pageNum执行了");
                if (rb != null) {
                    if (rb.isOk()) {
                        //***** 更新ui
                        setEmptyState(stateHidden);
                        RiskDishonestListBean responseBean = (RiskDishonestListBean) rb;
                        RiskDishonestListBean.DataBean data = responseBean.getData();
                        if (data == null) {
                            //没有更多的数据
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // Undoes the raise made in REFRESHING: a pageNum of 3 becomes 2 and 1
                            // stays 1, so the next pull asks for the same page again.
                            pageNum = (pageNum - 1) >= 1 ? (pageNum - 1) : 1;
                            diskAllPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        } else {
                            // A null dataList counts as size 0 and takes the same no-more-data
                            // path as a null data object.
                            int dataSize = data.getDataList() != null ? data.getDataList().size() : 0;
                            //当前加载的数据为空
                            if (dataSize == 0) {
                                //没有更多的数据
                                ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                                pageNum = (pageNum - 1) >= 1 ? (pageNum - 1) : 1;
                                diskAllPtr.onRefreshComplete();
                                LogUtils.e("pageNum请求后：" + pageNum);
                            } else {
                                //***** 更新listView
                                if (adapter == null) {
                                    // The adapter can still be null here if the first page never
                                    // filled the list, so a load-more page may create it instead.
                                    adapter = new RiskDishonestListAdapter(context, data.getDataList(), diskAllPtr, 20, 0);
                                    diskAllPtr.setAdapter(adapter);
                                } else {
                                    adapter.updateItems(data.getDataList(), true);
                                }
                                diskAllPtr.onRefreshComplete();
                            }
                        }
                    } else if (rb.isWarn()) {
                        // Every warning lowers pageNum and stops the indicator before its message
                        // is checked. Messages other than the two below end here.
                        pageNum = (pageNum - 1) >= 1 ? (pageNum - 1) : 1;
                        diskAllPtr.onRefreshComplete();
                        // The exact "无数据" warning shows stateEmpty and displays the server
                        // message.
                        if ("无数据".equalsIgnoreCase(rb.getMessage())) {
                            //***** 更新ui
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(rb.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(rb.getMessage())) {
                            //弹出登录页面
                            goToLogin();
                            finish();
                        }
                    } else {
                        // A reply that is neither ok nor a warning is handled as a network
                        // failure: pageNum is lowered and the no-network state is shown.
                        pageNum = (pageNum - 1) >= 1 ? (pageNum - 1) : 1;
                        diskAllPtr.onRefreshComplete();
                        //***** 更新ui
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
        }
    }

    /**
     * Both codes show stateNoNetwork. A load-more failure also stops the pull spinner.
     */
    @Override
    public void onError(int requestCode, VolleyError volleyError) {
        hideLoading();
        switch (requestCode) {
            case 1176:
                //***** 更新ui
                setEmptyState(stateNoNetwork);
                break;
            case 1177:
                //***** 更新ui
                setEmptyState(stateNoNetwork);
                // Only the load-more error lowers pageNum, because a failed refresh already left
                // it at 1. The null check lets the spinner stop only when the list view is still
                // bound.
                pageNum = (pageNum - 1) >= 1 ? (pageNum - 1) : 1;
                if (diskAllPtr != null) {
                    diskAllPtr.onRefreshComplete();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests sent under tag, the tag that both getRequest calls set.
        RequestManager.cancel(tag);
    }
}

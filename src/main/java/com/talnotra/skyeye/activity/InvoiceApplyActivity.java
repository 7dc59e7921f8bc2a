/*
 * Shows the user's paid orders that can still be invoiced, lets them tick orders one by one or all
 * at once, and starts the invoice request for the ticked ones. Pages come from a POST to the
 * order-list URL: request code 102 loads or reloads page 1 and resets the selection, and 103
 * appends the next page on pull-up. Ticking keeps each row's chosen flag, selectedIds,
 * selectedCount and selectedTotal in step, and the submit view is enabled only while selectedCount
 * is above zero. Submitting joins the ids into a query, fetches backfill data with code 104, and
 * opens the invoice detail screen, after a postage dialog when postage is positive.
 */
package com.talnotra.skyeye.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.InvoiceApplyAdapter;
import com.talnotra.skyeye.bean.InvoiceBackFillBean;
import com.talnotra.skyeye.bean.MyOrderPaidBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.DateUtils;
import com.talnotra.skyeye.utils.IosAlertDialog;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请开票界面
 */
public class InvoiceApplyActivity extends BaseDataDetailActivity implements InvoiceApplyAdapter.OnItemChildClickListener, RequestManager.RequestCallback {
    /**
     * Views below are filled by the generated ViewBinder's bind and set back to null by its
     * unbind; each R.id must exist in the layout.
     */
    @Bind(R.id.list_invoice_apply)
    PullToRefreshListView listInvoiceApply;
    @Bind(R.id.ll_all_choose)
    LinearLayout llAllChoose;
    @Bind(R.id.iv_all_choose)
    ImageView ivAllChoose;
    @Bind(R.id.invoice_apply_iv_back)
    ImageView invoiceApplyIvBack;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @Bind(R.id.become_vip_tv_invoice_record)
    TextView becomeVipTvInvoiceRecord;
    @Bind(R.id.check_order_tv_bottom_gopay)
    TextView checkOrderTvBottomGopay;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.empty_view)
    ImageView emptyView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;

    /**
     * Page name passed to the analytics page start and end calls in onResume and onPause.
     */
    private static final String PAGE_NAME = "Invoice_Apply";
    private InvoiceApplyAdapter adapter;
    /**
     * Rows currently shown; replaced by a 102 response, extended by a 103 response, and indexed by
     * the click handlers.
     */
    private List<MyOrderPaidBean.DataBean.ItemsBean> items = new ArrayList<>();
    /**
     * Ids of ticked rows in tick order; joined into the backfill query at submit and stored in
     * savedState on pause.
     */
    private ArrayList<Long> selectedIds = new ArrayList<>();
    /**
     * Page last requested; raised before a pull-up request and stepped back by rollbackPageNum
     * when that page fails.
     */
    private int pageNum = 1;
    /**
     * Mirrors the select-all icon; flipped by the select-all click and cleared when a row is
     * unticked or a new page arrives.
     */
    private boolean allSelected = false;
    /**
     * One map reused by buildPageParams, so each call overwrites the parameters of the previous
     * one.
     */
    private Map<String, String> requestParams;
    /**
     * Sum of getActualAmount over ticked rows, formatted with MiscUtils.formatMoney for the bottom
     * bar.
     */
    private long selectedTotal = 0;
    private int selectedCount = 0;
    /**
     * Comma-joined ids built at submit time; kept as a field because the 104 response handler
     * passes it on as the ids extra.
     */
    private StringBuilder selectedIdsText = new StringBuilder();
    /**
     * Values accepted by setAllState to choose which overlay views are visible.
     */
    protected final byte STATE_ERROR = 0;
    protected final byte STATE_LOADING = 1;
    protected final byte STATE_CONTENT = 2;
    protected final byte STATE_EMPTY = 3;
    /**
     * Static, so it outlives this instance and is shared by every instance of the activity.
     */
    private static Bundle savedState;//在暂停与恢复之间保存选中的订单ID

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_apply;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Starts the first page load as soon as events are initialised.
     */
    @Override
    protected void initEvents() {
        loadData();
    }

    /**
     * Registers the screen in ActivityStack under the same key the back handlers later finish,
     * then starts in pull-down-only mode; a full first page switches this later.
     */
    @Override
    protected void initData() {
        ActivityStack.getInstance().addActivity("申请开票", this);
        listInvoiceApply.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listInvoiceApply.setOnRefreshListener(refreshListener);
        listInvoiceApply.setOnPullEventListener(pullEventListener);
        listInvoiceApply.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions here are one ahead of items, so every lookup uses position - 1. The
                // total, id list and count change before the row's flag is flipped. Example with 3
                // rows: ticking the second and third gives selectedCount 2, then ticking the first
                // makes it 3, equal to items.size(), so the select-all icon turns on.
                boolean isChecked = items.get(position - 1).isChooes();
                if (isChecked) { //已经勾选过的，则取消选择
                    selectedTotal -= items.get(position - 1).getActualAmount();
                    selectedIds.remove(items.get(position - 1).getId());
                    selectedCount -= 1;
                    // Any untick leaves fewer than all rows ticked, so the select-all icon and
                    // flag are cleared.
                    if (selectedCount < items.size()) {
                        ivAllChoose.setBackgroundResource(R.drawable.btn_rb_attention_checked_f);
                        allSelected = false;
                    }
                } else {//没有选择过的则选择
                    selectedTotal += items.get(position - 1).getActualAmount();
                    selectedIds.add(items.get(position - 1).getId());
                    selectedCount += 1;
                    if (selectedCount == items.size()) {
                        ivAllChoose.setBackgroundResource(R.drawable.btn_rb_attention_checked_t);
                        allSelected = true;
                    }
                }
                // The flag is flipped only after the counters because isChecked was read before
                // any change and drives both branches.
                items.get(position - 1).setChooes(!isChecked);
                //改变状态后
                adapter.notifyDataSetChanged();
                tvBottomPrice.setText(MiscUtils.formatMoney(selectedTotal));
                tvOrderNum.setText(String.valueOf(selectedCount));
                updateSubmitButton();
            }
        });
        initLoadingLabels();
    }

    /**
     * 根据勾选数量，更新【提交】按钮的可用状态
     */
    private void updateSubmitButton() {
        if (selectedCount == 0) {
            checkOrderTvBottomGopay.setEnabled(false);
        } else {
            checkOrderTvBottomGopay.setEnabled(true);
        }
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Page requests use this URL; the backfill request at submit builds its own.
     */
    @Override
    protected String getRequestUrl() {
        return "https://api.example/services/v3/reportV2/orlist";
    }

    /**
     * Sends the given page with request code 103, so onSuccess appends the answer instead of
     * replacing the list.
     */
    @Override
    protected void applyParams(Map<String, String> params) {
        RequestManager.postRequest(getRequestUrl(), params, MyOrderPaidBean.class, 103, this, false).setTag(this);
    }

    @Override
    protected void loadData() {
        // Shows the loading overlay and requests page 1 with code 102; buildPageParams fills the
        // shared requestParams field, which is why its return value is not used here.
        setAllState(STATE_LOADING);
        buildPageParams(1);
        RequestManager.postRequest(getRequestUrl(), requestParams, MyOrderPaidBean.class, 102, this, false).setTag(this);
    }

    /**
     * Clears and refills requestParams with the page number, a fixed page size of 20 and the
     * isBill and status filters. Example: page 3 gives pageNum=3, pageSize=20, isBill=0, status=1.
     */
    private Map<String, String> buildPageParams(int pageNum) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        requestParams.put("pageNum", pageNum + "");
        requestParams.put("pageSize", "20");//每次只要20条数据
        requestParams.put("isBill", "0");
        requestParams.put("status", "1");
        return requestParams;
    }

    /**
     * Pull-down restarts at page 1 with code 102, which replaces the list and resets the
     * selection; pull-up raises pageNum and goes through applyParams with code 103.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            LogUtils.log("pulltorefresh：下拉刷新");
            pageNum = 1;
            //Update the last refresh time for current load layout.
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("上次刷新：" + DateUtils.formatDate(System.currentTimeMillis()));
            Map<String, String> paramsOfPage = buildPageParams(pageNum);
            RequestManager.postRequest(getRequestUrl(), paramsOfPage, MyOrderPaidBean.class, 102, InvoiceApplyActivity.this, false).setTag(InvoiceApplyActivity.this);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            LogUtils.log("pulltorefresh：上拉加载");
            // pageNum is raised before the request; a failed page is undone by rollbackPageNum in
            // onSuccess or onError.
            Map<String, String> paramsOfPage = buildPageParams(++pageNum);
            applyParams(paramsOfPage);
        }
    };

    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            // Only the REFRESHING state acts, clearing the inherited shouldLoad flag; every other
            // state is ignored.
            switch (state) {
                case RESET:
                    break;
                case PULL_TO_REFRESH:
                    break;
                case RELEASE_TO_REFRESH:
                    break;
                case REFRESHING:
                    shouldLoad = false;
                    break;
                case MANUAL_REFRESHING:
                    break;
                case OVERSCROLLING:
                    break;
            }
        }
    };

    /**
     * Handles the five views wired in the ViewBinder; each case is chosen by the clicked view's
     * id.
     */
    @OnClick({R.id.check_order_tv_bottom_gopay, R.id.become_vip_tv_invoice_record, R.id.ll_all_choose, R.id.invoice_apply_iv_back,R.id.nonet_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_order_tv_bottom_gopay://加载开票记录回填单据的信息

                // Checks selectedCount again even though updateSubmitButton disables the submit
                // view at zero.
                if (selectedCount <= 0) {
                    ToastUtils.showToast("请选择要申请的发票");
                } else {
                    // Resets the builder so an earlier submit leaves nothing behind. Ids [5, 9,
                    // 12] give the text 5,9,12, with no trailing comma because the last id is
                    // appended alone.
                    selectedIdsText.setLength(0);
                    for (int i = 0; i < selectedIds.size(); i++) {
                        if (i == selectedIds.size() - 1) {
                            selectedIdsText.append(selectedIds.get(i));
                        } else {
                            selectedIdsText.append(selectedIds.get(i)).append(",");
                        }
                    }
                    String myStatusRequestUrl = "https://api.example/services/v3/reportV2/backfill?ids=" + selectedIdsText;
                    // Shows the loading overlay; case 104 of onSuccess or onError switches back to
                    // content.
                    setAllState(STATE_LOADING);
                    RequestManager.getRequest(myStatusRequestUrl, null, InvoiceBackFillBean.class, 104, this, false).setTag(this);
                }
                break;
            case R.id.nonet_view://重新加载界面
                loadData();
                break;
            case R.id.invoice_apply_iv_back://返回上一界面
                ActivityStack.getInstance().finishActivity("申请开票");
                finish();
                break;
            case R.id.become_vip_tv_invoice_record://显示开票说明
                buildInvoiceNoticeDialog(this).show();
                break;
            case R.id.ll_all_choose://全选
                // Deselecting clears totals and every row's flag; selecting recomputes the total
                // from zero over all loaded rows and rebuilds the id list, so a row ticked earlier
                // is not counted twice.
                if (allSelected) {//已全选
                    selectedTotal = 0;
                    selectedCount = 0;
                    selectedIds.clear();
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setChooes(false);
                    }
                    ivAllChoose.setBackgroundResource(R.drawable.btn_rb_attention_checked_f);
                } else {
                    selectedTotal = 0;
                    selectedIds.clear();
                    selectedCount = items.size();
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setChooes(true);
                        selectedTotal += items.get(i).getActualAmount();
                        selectedIds.add(items.get(i).getId());
                    }
                    ivAllChoose.setBackgroundResource(R.drawable.btn_rb_attention_checked_t);
                }
                tvOrderNum.setText(String.valueOf(selectedCount));
                tvBottomPrice.setText(MiscUtils.formatMoney(selectedTotal));
                // adapter stays null until the first non-empty page arrives, so the list refresh
                // is skipped before then.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Toggled after both branches so the flag matches the icon just set.
                allSelected = !allSelected;
                updateSubmitButton();
                break;
        }
    }

    /**
     * 打开该订单的报告内容
     */
    @Override
    public void onItemChildClick(View view, int position) {
        // Unlike the row click, position is used directly as the index into items; the row's
        // report list and type name go to the report screen.
        Intent intent = new Intent(this, ReportContentActivity.class);
        intent.putExtra("executives", (Serializable) items.get(position).getReportList());
        intent.putExtra("title", items.get(position).getTypeName());
        startActivity(intent);
    }

    /**
     * 发票的邮费提示，确认后打开传入的Intent
     */
    private IosAlertDialog buildPostageDialog(Context context, final Intent intent) {
        // Both buttons use colour C1; the negative handler is empty, and only the positive one
        // starts the intent prepared by the 104 response.
        return new IosAlertDialog(context).build()
                .setTitle("发票邮费特别说明")
                .setMessage("你当前的开票金额不足500元，需自行\n支付发票的寄送费用")
                .setNegativeTextColor(ContextCompat.getColor(this, R.color.C1))
                .setPositiveTextColor(ContextCompat.getColor(this, R.color.C1))
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(intent);
                    }
                });
    }

    /**
     * 开票说明
     */
    private IosAlertDialog buildInvoiceNoticeDialog(Context context) {
        // Message is left-aligned and the single positive button has an empty handler.
        return new IosAlertDialog(context).build()
                .setTitle("开票说明")
                .setMessageWithGravity("1.订单实付金额累计满500元开票可包\n邮，暂不支持港澳台地区邮寄。\n2.已开票订单、已申请开票订单不允许\n再次申请开票。\n3.发票内容统一为技术/咨询/信息服务\n费，仅包含开票订单总额，不包含订\n单明细。", Gravity.LEFT)
                .setNegativeTextColor(ContextCompat.getColor(this, R.color.C1))
                .setPositiveTextColor(ContextCompat.getColor(this, R.color.C1))
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
    }

    /**
     * The start proxy (true, false) labels the pull-down header and the end proxy (false, true)
     * the pull-up footer, so each direction shows its own texts.
     */
    private void initLoadingLabels() {
        ILoadingLayout startLabels = listInvoiceApply.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在刷新中...");// 刷新时
        startLabels.setReleaseLabel("松开开始刷新");// 下来达到一定距离时，显示的提示
        startLabels.setLastUpdatedLabel("上次刷新");
        ILoadingLayout endLabels = listInvoiceApply.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("拼命加载中...");// 加载时
        endLabels.setReleaseLabel("释放即可加载更多");// 上拉达到一定距离时，显示的提示
    }

    /**
     * Dispatches on the request code given to RequestManager: 102 for page one, 103 for later
     * pages, 104 for the backfill data.
     */
    @Override
    public void onSuccess(int what, RBResponse response) {
        switch (what) {
            case 102://初始加载与下拉刷新
                if (response != null) {
                    // Any non-null 102 response stops the refresh spinner and clears the whole
                    // selection before the body is checked, since the list is about to be
                    // replaced.
                    listInvoiceApply.onRefreshComplete();//刷新完成
                    ivAllChoose.setBackgroundResource(R.drawable.btn_rb_attention_checked_f);
                    allSelected = false;
                    selectedTotal = 0;
                    selectedCount = 0;
                    selectedIds.clear();
                    tvOrderNum.setText(selectedCount + "");
                    tvBottomPrice.setText(selectedTotal + "");
                    setAllState(STATE_CONTENT);
                    MyOrderPaidBean models = (MyOrderPaidBean) response;
                    // An OK response with rows replaces items; OK with no rows shows the empty
                    // overlay; a warning is handled by its message text; anything else shows the
                    // error overlay.
                    if (models.isOk() && models.getData().getItems() != null && models.getData().getItems().size() != 0) {
                        List<MyOrderPaidBean.DataBean.ItemsBean> newItems = models.getData().getItems();
                        items.clear();
                        items = newItems;
                        // A full first page of 20 rows enables pull-up as well; fewer keeps
                        // pull-down only.
                        if (newItems.size() < 20) {
                            listInvoiceApply.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            listInvoiceApply.setMode(PullToRefreshBase.Mode.BOTH);
                        }

                        // The adapter is created once, and later loads reuse it through setItems.
                        if (adapter == null) {
                            adapter = new InvoiceApplyAdapter(InvoiceApplyActivity.this, newItems, InvoiceApplyActivity.this);
                            listInvoiceApply.setAdapter(adapter);
                        } else {
                            adapter.setItems(items);
                        }

                    } else if (models.isOk()) {
                        setAllState(STATE_EMPTY);
                    } else if (models.isWarn()) {
                        // The message mustlogin calls onLoginRequired and closes the screen, the
                        // re-login message opens a dialog, and any other non-empty message is
                        // shown as a toast.
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            setAllState(STATE_EMPTY);
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            finish();
                        } else if ("账号登录异常,请重新登录".equals(response.getMessage())) {
                            DialogUtils.showReLoginDialog(InvoiceApplyActivity.this, response.getMessage(), true);
                        } else if (!StringUtils.isEmptyOrNull(models.getMessage())) {
                            ToastUtils.showToast(models.getMessage());
                        }
                    } else {
                        setAllState(STATE_ERROR);
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    }
                    // Runs for every non-null 102 response, so after the reset above the submit
                    // view ends up disabled.
                    updateSubmitButton();
                } else {
                    setAllState(STATE_ERROR);
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                }
                break;
            case 103://上拉加载更多
                if (response != null) {
                    listInvoiceApply.onRefreshComplete();//刷新完成
                    MyOrderPaidBean myOrderPaidBean = (MyOrderPaidBean) response;
                    // New rows are appended to items; the select-all state is cleared because the
                    // new rows are not part of selectedCount.
                    if (myOrderPaidBean.isOk() && myOrderPaidBean.getData().getItems() != null && myOrderPaidBean.getData().getItems().size() != 0) {
                        ivAllChoose.setBackgroundResource(R.drawable.btn_rb_attention_checked_f);
                        allSelected = false;
                        List<MyOrderPaidBean.DataBean.ItemsBean> newItems = myOrderPaidBean.getData().getItems();
                        items.addAll(newItems);

                        if (adapter == null) {
                            adapter = new InvoiceApplyAdapter(InvoiceApplyActivity.this, newItems, InvoiceApplyActivity.this);
                            listInvoiceApply.setAdapter(adapter);
                        } else {
                            adapter.setItems(items);
                        }

                    } else if (myOrderPaidBean.isOk()) {
                        ToastUtils.showToast("没有更多数据");
                    } else if (response.isWarn()) {
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            ToastUtils.showExceptionToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            finish();
                        } else if ("账号登录异常,请重新登录".equals(response.getMessage())) {
                            DialogUtils.showReLoginDialog(InvoiceApplyActivity.this, response.getMessage(), true);
                        } else if (!StringUtils.isEmptyOrNull(myOrderPaidBean.getMessage())) {
                            ToastUtils.showToast(myOrderPaidBean.getMessage());
                        }
                        // Each warning and failure path steps pageNum back so the next pull-up
                        // asks for the same page again; an OK but empty page keeps the raised
                        // number.
                        rollbackPageNum();
                    } else {
                        rollbackPageNum();
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                } else {
                    rollbackPageNum();
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                }
                break;
            case 104:
                if (response != null) {
                    setAllState(STATE_CONTENT);
                    final InvoiceBackFillBean checkInvoiceBackBean = (InvoiceBackFillBean) response;
                    // data may be null even when isOk is true; that case only shows a toast.
                    InvoiceBackFillBean.DataBean dataBean = checkInvoiceBackBean.data;
                    if (checkInvoiceBackBean.isOk()) {
                        if (dataBean == null) {//接口返回的数据为null
                            ToastUtils.showToast("无数据");
                        } else {
                            Intent intent = new Intent(this, InvoiceDetailActivity.class);
                            intent.putExtra("InvoiceSubmt", dataBean);
                            intent.putExtra("ids", selectedIdsText.toString());
                            // Positive postage goes through the postage dialog, which starts the
                            // same intent on confirm; otherwise the detail screen opens at once.
                            if (dataBean.postage > 0) {
                                buildPostageDialog(this, intent).show();
                            } else {//跳转到发票详情界面
                                startActivity(intent);
                            }
                        }
                    } else {
                        if (checkInvoiceBackBean.isWarn()) {
                            if ("无数据".equalsIgnoreCase(response.getMessage())) {
                                ToastUtils.showToast(response.getMessage());
                            } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                                onLoginRequired();
                                finish();
                            } else if ("账号登录异常,请重新登录".equals(response.getMessage())) {
                                DialogUtils.showReLoginDialog(InvoiceApplyActivity.this, response.getMessage(), false);
                            } else if (!StringUtils.isEmptyOrNull(checkInvoiceBackBean.getMessage())) {
                                ToastUtils.showToast(checkInvoiceBackBean.getMessage());
                            }
                        } else {
                            ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                        }
                    }
                } else {
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                }
            default:
                break;
        }
    }

    /**
     * Steps pageNum back one but never below 1: 3 becomes 2, and 1 stays 1.
     */
    private void rollbackPageNum() {
        if (pageNum - 1 >= 1) {
            pageNum--;
        } else {
            pageNum = 1;
        }
    }

    /**
     * 102 shows the error overlay, whose no-network image reloads on click; 103 undoes the page
     * increment; 104 only restores the content view.
     */
    @Override
    public void onError(int what, VolleyError error) {
        switch (what) {
            case 102:
                setAllState(STATE_ERROR);
                // The null check covers the case where the bound views have already been set to
                // null.
                if (listInvoiceApply != null) {
                    listInvoiceApply.onRefreshComplete();
                }
                break;
            case 103:
                rollbackPageNum();
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                if (listInvoiceApply != null) {
                    listInvoiceApply.onRefreshComplete();
                }
                break;
            case 104:
                setAllState(STATE_CONTENT);
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
            default:
                break;
        }
    }

    /**
     * The back key is consumed and closes the screen the same way as the back icon, removing the
     * ActivityStack entry first; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityStack.getInstance().finishActivity("申请开票");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Restores selectedIds from the static bundle when a pause stored one, otherwise starts with
     * an empty list; only the id list is touched, not the counters or row flags.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);
        if (savedState != null) {
            selectedIds = (ArrayList<Long>) savedState.getSerializable("idList");
        } else {
            selectedIds = new ArrayList<>();
        }
    }

    /**
     * Replaces the static bundle with a fresh one holding the current selectedIds under idList,
     * the key onResume reads back.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
        if (savedState != null) {
            savedState.clear();
            savedState = null;
        }
        savedState = new Bundle();
        savedState.putSerializable("idList", selectedIds);
    }

    /**
     * Does nothing if any overlay view is null. ERROR shows the layout with the no-network image,
     * LOADING with the loading animation, EMPTY with the empty image, and CONTENT hides the whole
     * layout so the list shows.
     */
    @Override
    protected void setAllState(byte state) {
        if (emptyView == null || nonetView == null || loadingLayout == null || loadingView == null) {
            return;
        }
        switch (state) {
            case STATE_ERROR:
                loadingLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                nonetView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                break;
            case STATE_LOADING:
                loadingLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                nonetView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                break;
            case STATE_CONTENT:
                loadingLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                nonetView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                break;
            case STATE_EMPTY:
                loadingLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.VISIBLE);
                nonetView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                break;
        }
    }
}

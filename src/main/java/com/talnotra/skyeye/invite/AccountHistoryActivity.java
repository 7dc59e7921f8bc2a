/*
 * Shows the user's account transaction history: the earnings and balance totals above a paged list
 * of entries. onCreate binds the views, sets the list up for pull-up loading and requests page 1.
 * Replies come back through onSuccess and onError, which tell the first load (id 1174) apart from
 * later pages (id 1175) by request id. pageNum is the shared page cursor: a pull-up raises it
 * before requesting, and a failed or empty later page lowers it by one, never below 1, so the next
 * pull asks for the same page again. The first reply also supplies the invite link that the share
 * button needs.
 */
package com.talnotra.skyeye.invite;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.SharePage;
import com.talnotra.skyeye.bean.AccHistoryBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账户明细页面
 */
public class AccountHistoryActivity extends BaseActivity implements RequestManager.RequestCallback {
    /**
     * Used as the request tag, the ActivityStack key and the cancel key in onDestroy, so all three
     * always match.
     */
    private final String logTag = AccountHistoryActivity.class.getSimpleName();
    @Bind(R.id.app_title_name)
    TextView appTitleName;// 头部标题
    @Bind(R.id.history_list)
    PullToRefreshListView historyList;// 历史记录
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.empty_content_rl)
    RelativeLayout emptyContentRl;// 无内容布局
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;// 加载中
    @Bind(R.id.nonet_view)
    ImageView nonetView;// 无网络
    @Bind(R.id.loading_layout)
    RelativeLayout layoutLoading;
    @Bind(R.id.amount)
    TextView amount; // 转账收益
    @Bind(R.id.balance)
    TextView balance; // 账户余额

    /**
     * Null until a page with entries arrives; if the first page was empty, the later-page branch
     * creates it.
     */
    private AccountHistoryAdapter historyAdapter;// 历史记录适配器
    /**
     * A single map reused by every request; buildParams clears and refills it.
     */
    private Map<String, String> requestParams;
    /**
     * Set only by a successful first-page reply; until then the share button does nothing.
     */
    private String inviteUrl;
    /**
     * Page number of the latest request, starting at 1.
     */
    private int pageNum = 1;// 请求的当前页面

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_history);
        ButterKnife.bind(this);
        // Registered under logTag so the back paths and the re-login path can finish it by that
        // key.
        ActivityStack.getInstance().addActivity(logTag, this);
        initExtras();
        initTitle();
        initListView();
        initData();
    }

    /**
     * 请求加载数据
     */
    private void initData() {
        loadFirstPage();
    }

    /**
     * 加载第一页明细
     */
    private void loadFirstPage() {
        // Loading states used in this class: stateLoading while loading, stateHidden once loaded,
        // stateNoNetwork (the no-network view) after a failure.
        setLoadingState(stateLoading);// 加载中
        // Resets paging so that a retry from the no-network view starts over at page 1.
        pageNum = 1;
        // Fills requestParams with pageNum=1 and pageSize=20; that map is sent in the request
        // below.
        buildParams(pageNum, 20);
        // Id 1174 routes the reply to the first-page branch of onSuccess and onError, and 1175
        // routes it to the later-page branch. Page size 20 matches the size given to the adapter.
        RequestManager.getRequest("https://api.example/services/v3/account/accountDetail", requestParams, AccHistoryBean
                        .class, 1174,
                this, false).setTag(logTag);
    }

    /**
     * 请求历史记录
     */
    protected void requestHistory(Map<String, String> params) {
        RequestManager.getRequest("https://api.example/services/v3/account/accountDetail", params, AccHistoryBean
                        .class, 1175,
                this, false).setTag(logTag);
    }

    /**
     * Returns the requestParams field itself, so every caller gets the same map instance that the
     * next call clears.
     */
    protected Map<String, String> buildParams(int pageNum, int pageSize) {
        if (requestParams == null)
            requestParams = new HashMap<String, String>();
        else
            requestParams.clear();
        requestParams.put("pageNum", pageNum + "");
        requestParams.put("pageSize", pageSize + "");
        return requestParams;
    }

    private void initListView() {
        setLoadingViews(nonetView, loadingView, layoutLoading);
        // PULL_FROM_END allows only a pull up at the bottom of the list, and that is the only way
        // later pages load.
        historyList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // refreshListener only logs; the request itself is sent from pullEventListener.
        historyList.setOnRefreshListener(refreshListener);
        historyList.setOnPullEventListener(pullEventListener);// 网络请求
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight under logTag, so Volley delivers no reply to
        // onSuccess or onError after the screen is gone.
        RequestManager.cancel(logTag);
    }

    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            LogUtils.log("pulltorefresh：下拉刷新");
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            LogUtils.log("pulltorefresh：上拉加载");
        }
    };

    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase
            .OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            // Only the REFRESHING state starts a load; other pull states are ignored.
            switch (state) {
                case REFRESHING:
                    // Example: after page 1 has loaded, the first pull-up sends a request for page
                    // 2 with id 1175.
                    pageNum++;
                    requestHistory(buildParams(pageNum, 20));
                    break;
            }
        }
    };

    private void initTitle() {
        appTitleName.setText("交易记录");
    }

    private void initExtras() {

    }

    @OnClick({R.id.app_title_back, R.id.btn_share_friends, R.id.nonet_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_back://返回
                ActivityStack.getInstance().finishActivity(logTag);
                finish();
                break;
            case R.id.btn_share_friends:// 立即邀请好友
                // The share page opens only once inviteUrl has arrived; before that the click is
                // ignored.
                if (!StringUtils.isEmptyOrNull(inviteUrl)) {
                    // 分享
                    Intent intent = new Intent(this, SharePage.class).putExtra("fromActivity", "InviteAwardActivity");
                    intent.putExtra("Invite_Award_Title", "领取15元示例应用VIP现金券");
                    intent.putExtra("Invite_Award_Content", "点击领取邀请现金，同享“荐”面礼！示例应用VIP全面了解企业信息，一起公平看清世界\n");
                    intent.putExtra("Invite_Award_url", inviteUrl);
                    startActivity(intent);
                    // Zero animation ids turn off the transition between the two screens.
                    overridePendingTransition(0, 0);
                }
                break;
            case R.id.nonet_view:
                // Retry reloads from page 1 and shows the loading state again.
                loadFirstPage();
                break;
            default:
                break;
        }
    }

    /**
     * 请求成功
     *
     * @param requestId    请求标记
     * @param baseResponse 响应结果
     */
    @Override
    public void onSuccess(int requestId, RBResponse baseResponse) {
        // Shared by the later-page branches to lower pageNum by one.
        int repeatPage;// 重复的页码
        switch (requestId) {
            case 1174:// 加载数据
                AccHistoryBean accHistoryBean = (AccHistoryBean) baseResponse;
                // Success needs an ok status and a data block; the totals are set and the loader
                // is hidden even when the list is empty.
                if (accHistoryBean != null && accHistoryBean.isOk() && accHistoryBean.getData() != null) {
                    amount.setText(MiscUtils.formatMoneyFixed(accHistoryBean.getData().getAmount()));//转账收益
                    balance.setText(MiscUtils.formatMoneyFixed(accHistoryBean.getData().getBalance()));//账户余额
                    setLoadingState(stateHidden);// 加载成功
                    if (accHistoryBean.getData().getAccountLog() != null && accHistoryBean.getData().getAccountLog().size() > 0) {
                        List<AccHistoryBean.DataBean.AccountLogBean> accountLogBeanList = accHistoryBean.getData().getAccountLog();
                        // A fresh adapter replaces any earlier one, so a retry starts the list
                        // over.
                        historyAdapter = new AccountHistoryAdapter(this, accountLogBeanList, historyList, 20, 0);
                        historyList.setAdapter(historyAdapter);
                    } else {
                        // An empty first page shows the empty layout, and historyAdapter stays
                        // null until a later page brings entries.
                        emptyContentRl.setVisibility(View.VISIBLE);
                    }
                    inviteUrl = accHistoryBean.getData().getInviteUrl();
                } else if (accHistoryBean != null && accHistoryBean.isWarn() && !StringUtils.isEmptyOrNull(accHistoryBean.getMessage())) {
                    if (!StringUtils.isEmptyOrNull(accHistoryBean.getMessage())) {
                        // On mustlogin the stored login is cleared, the login screen opens, and
                        // this screen and the invite screen are finished.
                        if ("mustlogin".equals(accHistoryBean.getMessage())) {// 需要重新登录
                            AppPreferences.getInstance().logout();
                            startActivity(new Intent(this, LoginActivity.class));
                            closeInviteActivities();
                        } else {
                            ToastUtils.showToast(accHistoryBean.getMessage());
                            setLoadingState(stateHidden);// 加载成功
                        }
                    }
                } else {
                    // A null reply, or one that is neither ok nor a warn with a message, shows the
                    // no-network view, which offers a retry.
                    setLoadingState(stateNoNetwork);// 加载失败
                }
                break;
            case 1175:// 上拉加载数据
                // Ends the pull-up indicator before the reply is examined, so it stops whatever
                // the outcome.
                historyList.onRefreshComplete();
                AccHistoryBean accSearchBean = (AccHistoryBean) baseResponse;
                if (accSearchBean != null && accSearchBean.isOk() && accSearchBean.getData() != null) {
                    if (accSearchBean.getData().getAccountLog() != null && accSearchBean.getData().getAccountLog().size() > 0) {
                        List<AccHistoryBean.DataBean.AccountLogBean> accountLogBeanList = accSearchBean.getData().getAccountLog();
                        if (historyAdapter == null) {
                            historyAdapter = new AccountHistoryAdapter(this, accountLogBeanList, historyList,
                                    20, 0);
                            historyList.setAdapter(historyAdapter);
                        } else {
                            // Entries from later pages go to the existing adapter through
                            // updateItems.
                            historyAdapter.updateItems(accountLogBeanList, true);
                        }
                    } else {
                        // An ok reply with no entries means the list has ended; pageNum goes back
                        // by one so the next pull asks for the same page.
                        showNoMoreData();
                    }
                } else {
                    if (accSearchBean != null && accSearchBean.isWarn()) {
                        // A warn without a message is also treated as the end of the list.
                        if (StringUtils.isEmptyOrNull(accSearchBean.getMessage())) {
                            showNoMoreData();
                        } else {
                            if (("mustlogin").equals(accSearchBean.getMessage())) {// 重新登录
                                AppPreferences.getInstance().logout();
                                startActivity(new Intent(this, LoginActivity.class));
                                closeInviteActivities();
                            } else {
                                ToastUtils.showToast(accSearchBean.getMessage());
                                showNoMoreData();
                            }
                        }
                    } else if (accSearchBean.isError()) {
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                        // Example: a failed request for page 3 leaves pageNum at 2, so the next
                        // pull asks for page 3 again; from page 1 it stays at 1.
                        repeatPage = pageNum;
                        if ((--repeatPage) >= 1) {
                            pageNum = repeatPage;
                        } else {
                            pageNum = 1;
                        }
                    } else {//如果请求没有数据
                        // A reply that is neither ok, warn nor error lowers pageNum the same way
                        // but shows no toast.
                        repeatPage = pageNum;
                        if ((--repeatPage) >= 1) {
                            pageNum = repeatPage;
                        } else {
                            pageNum = 1;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 废弃邀请页面
     */
    private void closeInviteActivities() {
        // Uses the same ActivityStack keys these screens registered under.
        ActivityStack.getInstance().finishActivity(logTag);
        ActivityStack.getInstance().finishActivity(InviteAwardActivity.class.getSimpleName());
    }

    /**
     * 显示无更多数据页面
     */
    private void showNoMoreData() {
        int repeatPage;
        // Shared by the empty-page and warn paths of the later-page branch.
        ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
        //恢复上次成功的页面
        repeatPage = pageNum;
        // Example: an empty reply to page 4 leaves pageNum at 3; at page 1 the floor keeps it at
        // 1.
        if ((--repeatPage) >= 1) {
            pageNum = repeatPage;
        } else {
            pageNum = 1;
        }
        LogUtils.e("pageNum请求后：" + pageNum);
    }

    @Override
    public void onError(int requestId, VolleyError error) {
        int repeatPageNum;// 重复的页码
        switch (requestId) {
            case 1174:// 加载数据
                // A transport failure on the first load shows the no-network view so the user can
                // retry.
                setLoadingState(stateNoNetwork);// 加载失败
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                break;
            case 1175:// 上拉加载
                if (historyList != null)
                    historyList.onRefreshComplete();
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                // Lowers pageNum by one, as onSuccess does, so a failed pull-up asks for the same
                // page again.
                repeatPageNum = pageNum;
                if ((--repeatPageNum) >= 1) {
                    pageNum = repeatPageNum;
                } else {
                    pageNum = 1;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key removes this screen from ActivityStack; super still handles the key as
        // usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityStack.getInstance().finishActivity(logTag);
        }
        return super.onKeyDown(keyCode, event);
    }
}

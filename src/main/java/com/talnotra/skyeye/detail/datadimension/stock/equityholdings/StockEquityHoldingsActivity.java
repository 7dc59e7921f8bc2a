/*
 * Shows a paged list of holdings for the entity in graphId. loadData asks for page 1 under request
 * code 87, and each pull up from the list's end asks for the next page under code 88 through
 * applyParams. Both requests carry this activity as their tag, and onDestroy passes that tag to
 * RequestManager.cancel. onSuccess and onError route by request code: first-page results drive the
 * loading, empty and no-network states, while later-page results go to the adapter, end the pull
 * animation and step pageNum back whenever no items arrived. Row taps return through goDetail,
 * which opens a person or company screen and sends people through login first.
 */
package com.talnotra.skyeye.detail.datadimension.stock.equityholdings;

import android.content.Intent;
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
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.StockEquityHoldingsAdapter;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.StockEquityHoldingsBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockEquityHoldingsActivity extends BaseDataDetailActivity implements DetailJumpListener, RequestManager.RequestCallback {

    /**
     * The last page requested. It is raised before each next-page request and lowered by
     * rollbackPageNum when that request fails or comes back empty, so the next pull asks for the
     * same page again.
     */
    private int pageNum = 1;

    /**
     * Created by whichever success branch first receives a non-empty list; until then, results are
     * not shown anywhere.
     */
    private StockEquityHoldingsAdapter adapter;

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_back)
    ImageView appTitleBack;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.list_stock_equity_holdings)
    PullToRefreshListView listStockEquityHoldings;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.empty_view)
    ImageView emptyView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_equity_holdings;
    }

    @Override
    protected void initEvents() {
        loadData();

    }

    @Override
    protected void initData() {

        setAllViews(nonetView, emptyView, loadingView, loadingLayout);

        // PULL_FROM_END allows only a pull up at the bottom, which is the only gesture that loads
        // another page; there is no pull-down reload of page 1.
        listStockEquityHoldings.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listStockEquityHoldings.setOnRefreshListener(refreshListener);
        listStockEquityHoldings.setOnPullEventListener(pullEventListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.stock_equity_holdings_title));
    }

    @Override
    protected void initViews() {

    }


    /**
     * Both callbacks are empty; the next-page request is sent from the REFRESHING case of
     * pullEventListener instead.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        }
    };

    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            switch (state) {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data)
                    );
                    // Example: after loadData, pageNum is 1; a pull up that reaches REFRESHING
                    // makes it 2 and sends graphId, pageNum "2" and pageSize "20" under code 88.
                    applyParams(buildParams(graphId, ++pageNum));
                    break;
                case MANUAL_REFRESHING:
                    break;
                case RESET:
                    break;
            }
        }
    };

    @Override
    protected String getRequestUrl() {
        return "https://api2.example/services/v3/stock/holdingCompany";
    }

    /**
     * Code 88 routes the result to the next-page branches of onSuccess and onError.
     */
    @Override
    protected void applyParams(Map<String, String> params) {
        RequestManager.getRequest(getRequestUrl(), params, StockEquityHoldingsBean.class, 88, this, false).setTag(this);
    }

    @Override
    protected void loadData() {
        // The loading state stays up until the result or error for code 87 replaces it with the
        // hidden, empty or no-network state.
        setAllState(stateLoading);
        // Always asks for page 1 and keeps the map in params. pageNum goes back to 1 as well.
        pageNum = 1;
        params = buildParams(graphId, 1);
        RequestManager.getRequest(getRequestUrl(), params, StockEquityHoldingsBean.class, 87,
                this, false).setTag(this);


    }

    /**
     * One map reused by every buildParams call, so building parameters for a new request
     * overwrites the previous values in place.
     */
    private Map<String, String> params;

    /**
     * Example: buildParams(42, 3) leaves params holding graphId "42", pageNum "3" and pageSize
     * "20"; a null id becomes the text "null".
     */
    private Map<String, String> buildParams(Object id, int pageNum) {
        if (params == null)
            params = new HashMap<String, String>();
        else
            params.clear();
        params.put("graphId", "" + id);
        params.put("pageNum", "" + pageNum);
        // Matches the 20 passed to the adapter's constructor.
        params.put("pageSize", "20");
        return params;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        switch (requestCode) {
            case 87:
                if (response != null) {
                    // The state is hidden before the body is checked, so a warning with any other
                    // message leaves the list visible and only shows a toast.
                    setAllState(stateHidden);
                    StockEquityHoldingsBean stockEquityHoldingsBean = (StockEquityHoldingsBean) response;
                    if (stockEquityHoldingsBean.isOk() && stockEquityHoldingsBean.data.dataList != null && stockEquityHoldingsBean.data.dataList.size() > 0) {
                        List<StockEquityHoldingsBean.DataBean> shareholderInfoList = stockEquityHoldingsBean.data.dataList;

                        // If the adapter already exists, for example after a retry from the
                        // no-network view, the new first page is passed with false instead.
                        if (adapter == null) {
                            adapter = new StockEquityHoldingsAdapter(StockEquityHoldingsActivity.this, shareholderInfoList, listStockEquityHoldings, 20, graphId, this);
                            listStockEquityHoldings.setAdapter(adapter);
                        } else {
                            adapter.updateItems(shareholderInfoList, false);
                        }

                    } else if (stockEquityHoldingsBean.isOk()) {
                        setAllState(stateEmpty);
                        ToastUtils.showToast("无数据");
                    } else if (stockEquityHoldingsBean.isWarn()) {
                        // This is the same literal the empty-list branch shows, so both cases end
                        // in the empty state.
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            setAllState(stateEmpty);
                            ToastUtils.showToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            // A login-required reply closes this screen after onLoginRequired
                            // runs.
                            onLoginRequired();
                            finish();
                        } else {
                            if (!StringUtils.isEmptyOrNull(stockEquityHoldingsBean.getMessage()))
                                ToastUtils.showToast(stockEquityHoldingsBean.getMessage());
                        }
                    } else {
                        setAllState(stateNoNetwork);
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    }


                } else {
                    setAllState(stateNoNetwork);
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                }
                break;
            case 88:

                if (response != null) {
                    StockEquityHoldingsBean stockEquityHoldingsBean = (StockEquityHoldingsBean) response;
                    if (stockEquityHoldingsBean.isOk() && stockEquityHoldingsBean.data.dataList != null && stockEquityHoldingsBean.data.dataList.size() > 0) {
                        List<StockEquityHoldingsBean.DataBean> shareholderInfoList = stockEquityHoldingsBean.data.dataList;
                        if (adapter == null) {
                            adapter = new StockEquityHoldingsAdapter(context, shareholderInfoList, listStockEquityHoldings, 20, graphId, this);
                            listStockEquityHoldings.setAdapter(adapter);
                        } else {
                            // Passes true here, where the first-page path passes false.
                            adapter.updateItems(shareholderInfoList, true);
                        }
                        // Every branch of case 88 ends with onRefreshComplete; without it, the
                        // list would stay in its refreshing state.
                        listStockEquityHoldings.onRefreshComplete();
                    } else if (stockEquityHoldingsBean.isOk()) {
                        ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                        // An OK reply with no items means there are no more pages, so pageNum goes
                        // back to the last page that had data.
                        rollbackPageNum();
                        listStockEquityHoldings.onRefreshComplete();
                    } else if (response.isWarn()) {
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            ToastUtils.showExceptionToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                            onLoginRequired();
                            finish();
                        } else {
                            if (!StringUtils.isEmptyOrNull(stockEquityHoldingsBean.getMessage()))
                                ToastUtils.showToast(stockEquityHoldingsBean.getMessage());
                        }
                        // Runs after every message branch, including the login-required one that
                        // has already called finish.
                        rollbackPageNum();
                        listStockEquityHoldings.onRefreshComplete();
                    } else {
                        rollbackPageNum();
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        listStockEquityHoldings.onRefreshComplete();
                    }
                } else {
                    rollbackPageNum();
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    listStockEquityHoldings.onRefreshComplete();
                }
                break;
        }

    }

    /**
     * Example: pageNum 3 becomes 2, while pageNum 1 stays at 1 because 0 fails the test.
     */
    private void rollbackPageNum() {
        if ((pageNum - 1) >= 1)
            pageNum--;
        else
            pageNum = 1;
    }

    @Override
    public void onError(int requestCode, VolleyError volleyError) {
        switch (requestCode) {
            case 87:
                // Tapping the no-network view calls loadData, which retries page 1.
                setAllState(stateNoNetwork);
                break;
            case 88:
                rollbackPageNum();
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                // Null-checked because an error can arrive after the activity's views are gone.
                if (listStockEquityHoldings != null)
                    listStockEquityHoldings.onRefreshComplete();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the same object that both request paths used as their tag.
        RequestManager.cancel(this);
    }

    @OnClick({R.id.app_title_logo, R.id.app_title_back, R.id.nonet_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;

            case R.id.nonet_view:
                loadData();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            default:
        }
    }

    /**
     * Shared by onResume and onPause, so each page-start event is matched by a page-end event with
     * the same name.
     */
    private static final String pageName = "Stock_Equity_Holdings";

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

    @Override
    public void goDetail(byte type, long id, String name, long cid, boolean flag) {
        Intent intent;
        switch (type) {
            case 1://人
                // The ids are saved before the login check so onActivityResult can open this same
                // person after login returns.
                personId = id;
                companyId = cid;
                if (!AppPreferences.getInstance().isLoggedIn()) {
                    intent = new Intent(this, LoginActivity.class);
                    // 1001 is the request code that onActivityResult checks.
                    startActivityForResult(intent, 1001);
                    return;
                }
                startPersonDetail(id, companyId);
                break;
            case 2://公司
                intent = new Intent(this, FirmDetailActivity.class);
                // The company id is sent as a long under a key read from a string resource.
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                startActivity(intent);
                break;
        }
    }

    private void startPersonDetail(long hid, long cid) {
        Intent intent = new Intent(this, PersonDetailActivity.class);
        intent.putExtra("hid", hid);
        intent.putExtra("cid", cid);
        startActivity(intent);
    }

    /**
     * Set only by goDetail for a person tap and read by onActivityResult.
     */
    private long personId, companyId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 5 is the result code sent back by LoginActivity after a successful login
        if (requestCode == 1001 && resultCode == 5) {
            // For any other result, nothing opens, and the saved ids stay until the next person
            // tap.
            startPersonDetail(personId, companyId);
        }
    }
}

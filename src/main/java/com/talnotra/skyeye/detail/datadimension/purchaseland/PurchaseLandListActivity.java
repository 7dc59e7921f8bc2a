/*
 * Lists a company's land purchases one page of 20 at a time and opens PurchaseLandDetailActivity
 * for a tapped row. loadData resets to page 1 and sends request code 820. Pulling up from the end
 * of the list sends request code 821 for the next page, through applyParams. Both requests share
 * the requestParams map built by buildParams, and onSuccess and onError split on the code. Code
 * 820 creates or refills the adapter. Code 821 appends, and on an empty page, a warning or an
 * error it moves pageNum back by one. Requests are tagged with the activity and cancelled in
 * onDestroy.
 */
package com.talnotra.skyeye.detail.datadimension.purchaseland;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.PurchaseLandBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseLandListActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.purchaseland_ptr)
    PullToRefreshListView purchaselandPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;

    /**
     * Created by the first successful response of either code and reused after that.
     */
    private PurchaseLandListAdapter adapter;
    /**
     * One map is reused for every request. buildParams clears and refills it, so it only ever
     * holds the latest page's parameters.
     */
    private Map<String, String> requestParams;
    private final String pageName = PurchaseLandListActivity.class.getSimpleName();
    /**
     * Number of the last page requested. It is raised before each load-more request and lowered
     * again when that page comes back empty or fails, and set back to 1 by loadData.
     */
    private int pageNum = 1;

    /**
     * Page start is reported after super.onResume and page end after super.onPause, both using
     * pageName.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    /**
     * 下拉上拉刷新监听
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        // Both refresh callbacks are empty. Loading starts from the pull event listener when it
        // reaches the REFRESHING state instead.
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

            // initData enables only pull-from-end mode, so these states all come from pulling up
            // at the end of the list.
            switch (state) {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:
                    //属于加载更多
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // The increment happens before the request goes out. Example: pageNum 3, pull
                    // up, page 4 is requested; if page 4 is empty or fails, pageNum goes back to
                    // 3.
                    applyParams(buildParams(companyName, ++pageNum, 20));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 点击条目监听
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (null != adapter) {
                int trulyPosition = position;

                // Positions 0 and 1 both map to adapter item 0, and from 1 up each position is
                // shifted down by one. For example, tapping position 3 opens item 2.
                if (position >= 1) {
                    trulyPosition = position - 1;
                }

                // The cast assumes the adapter holds CompanyPurchaseLandListBean items, as the
                // lists passed to it in onSuccess do.
                PurchaseLandBean.DataBean.CompanyPurchaseLandListBean bean = (PurchaseLandBean.DataBean.CompanyPurchaseLandListBean) adapter.getItem(trulyPosition);

                if (bean != null) {
                    Intent intent;

                    intent = new Intent(activityContext, PurchaseLandDetailActivity.class);
                    // The record goes in as an extra under the same resource-text key that
                    // PurchaseLandDetailActivity reads back in its initViews.
                    intent.putExtra(StringUtils.getResString(R.string.purchaseland_intent_detail), bean);
                    startActivity(intent);
                }
            }
        }
    };

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_land_list;
    }

    @Override
    protected void initEvents() {
        // The first page is requested once events are set up. loadData also resets pageNum.
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // PULL_FROM_END allows only pull-up, so there is no pull-down refresh. Page 1 is reloaded
        // only through loadData, for example after tapping the no-network image.
        purchaselandPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        purchaselandPtr.setOnRefreshListener(refreshListener);
        purchaselandPtr.setOnPullEventListener(pullEventListener);
        purchaselandPtr.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.purchaseland_title));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getRequestUrl() {
        // Both request codes use this same address; they differ only in their parameters and code.
        return "https://api2.data-service.example/services/v3/e/comPurchaseLand/purchaseLand";
    }

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_network:
                // Tapping the no-network image retries from page 1.
                loadData();
                break;
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        showLoading();
        // Reset together with the page-1 parameters, so the next pull-up asks for page 2.
        pageNum = 1;
        // The returned map is not used here. buildParams fills the requestParams field, which the
        // next line passes on.
        buildParams(companyName, 1, 20);
        // Code 820 marks a first-page load in onSuccess and onError. Tagging the request with the
        // activity is what onDestroy's cancel call refers to.
        RequestManager.getRequest(getRequestUrl(), requestParams, PurchaseLandBean.class, 820, this, false)
                .setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> requestParams) {
        // Sent with code 821, so the reply is handled as a load-more page. The map passed in is
        // the shared requestParams field.
        RequestManager.getRequest(getRequestUrl(), requestParams, PurchaseLandBean.class,
                821, this, false)
                .setTag(this);
    }

    protected Map<String, String> buildParams(String companyName, int pageNum, int
            pageSize) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        // Values go out as text through string concatenation. pageNum 3 becomes "3", and a null
        // companyName becomes the string "null".
        requestParams.put("pageNum", "" + pageNum);
        requestParams.put("name", "" + companyName);
        requestParams.put("pageSize", "" + pageSize);


        return requestParams;
    }

    @Override
    public void onSuccess(int requestCode, RBResponse rbResponse) {
        // The loading indicator is hidden for every code, including codes the switch ignores.
        hideLoading();
        switch (requestCode) {
            case 820:
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        setEmptyState(stateHidden);
                        // The cast relies on the request having been made with
                        // PurchaseLandBean.class as its response type.
                        PurchaseLandBean bean = (PurchaseLandBean) rbResponse;
                        List<PurchaseLandBean.DataBean.CompanyPurchaseLandListBean> list = bean.getData().getCompanyPurchaseLandList();
                        // An empty first page shows the no-data toast and the empty state, and
                        // leaves any existing adapter untouched.
                        if (list == null || list.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                            return;
                        }

                        if (adapter == null) {
                            adapter = new PurchaseLandListAdapter(activityContext, list,
                                    purchaselandPtr, 20, graphId);
                            purchaselandPtr.setAdapter(adapter);
                        } else {
                            // The second argument is false here and true for code 821 below. That
                            // flag is the only difference between the two update paths.
                            adapter.updateItems(list, false);
                        }

                    } else if (rbResponse.isWarn()) {
                        // Only the mustlogin message is acted on here; other warnings leave the
                        // screen as it is.
                        if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 821:
                LogUtils.print("pageNum执行了");
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        setEmptyState(stateHidden);
                        PurchaseLandBean bean = (PurchaseLandBean) rbResponse;
                        List<PurchaseLandBean.DataBean.CompanyPurchaseLandListBean> list = bean.getData().getCompanyPurchaseLandList();
                        if (list == null || list.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // Worked example: page 4 was requested and came back empty, so pageNum
                            // returns to 3 and the next pull-up asks for page 4 again. The clamp
                            // keeps pageNum at 1 or above.
                            pageNum--;
                            if (pageNum < 1) {
                                pageNum = 1;
                            }
                            // Ends the pull-up refreshing state before returning. Every 821 branch
                            // that reaches a result calls onRefreshComplete.
                            purchaselandPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            return;
                        }

                        if (adapter == null) {
                            adapter = new PurchaseLandListAdapter(activityContext, list,
                                    purchaselandPtr, 20, graphId);
                            purchaselandPtr.setAdapter(adapter);

                        } else {
                            adapter.updateItems(list, true);
                        }

                        purchaselandPtr.onRefreshComplete();
                    } else if (rbResponse.isWarn()) {
                        // The same rollback as the empty-page case, written as one conditional:
                        // pageNum 1 stays 1, and pageNum 5 becomes 4.
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        purchaselandPtr.onRefreshComplete();
                        // A warning whose message equals this literal shows the empty state and a
                        // toast, and mustlogin closes the screen. Any other warning message only
                        // rolls back the page.
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(rbResponse.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        // A response that is neither ok nor a warning rolls back the page the same
                        // way. Retrying the pull-up therefore asks for the same page again.
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        purchaselandPtr.onRefreshComplete();
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        switch (requestCode) {
            // A transport error on the first page only switches to the no-network view. pageNum is
            // already 1 from loadData.
            case 820:
                setEmptyState(stateNoNetwork);
                break;
            case 821:
                setEmptyState(stateNoNetwork);
                // Rolls back the page that was raised before the request, for example 3 back to 2,
                // so the failed page is requested again next time.
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                if (purchaselandPtr != null) {
                    purchaselandPtr.onRefreshComplete();
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the same object that loadData and applyParams used as the tag on every request.
        RequestManager.cancel(this);
    }
}

/*
 * Shows a paged list of deduction coupons from a remote service and returns the user's choice to
 * the calling screen. onCreate binds views, reads the selected coupon id and open mode from the
 * intent, sets up the title and list, then requests page 1. The reply arrives in onSuccess under
 * request code 1200 and either shows a no-data, login or error state, or builds or updates the
 * adapter. Picking a coupon finishes with result 210 and its id; the unused row finishes with 211.
 * Pulling up raises pageNum and rebuilds the shared params map, then passes it to applyParams.
 */
package com.talnotra.skyeye.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.DeductionAdapter;
import com.talnotra.skyeye.bean.DeductionBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeductionActivity extends BaseActivity implements RequestManager.RequestCallback{

    /**
     * Page name sent to the analytics agent, used in both onResume and onPause so page start and
     * end match.
     */
    private static final String PAGE_NAME = "Deduction";
    /**
     * Used as the tag of the coupon request.
     */
    private final String className = DeductionActivity.class.getSimpleName();

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.list_deduction)
    PullToRefreshListView listDeduction;
    @Bind(R.id.unused_rl)
    RelativeLayout unusedRl;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.empty_view)
    ImageView emptyView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;

    /**
     * 1-based page index; requestDeductionList resets it to 1 and pull-up raises it by one.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * 0 means nothing is selected, which hides the unused row; any other value shows it and stops
     * that coupon from being picked again.
     */
    private int saleCardId = 0;//选中的优惠券id
    /**
     * Server-side item count, compared with adapter.getCount() to decide whether another page
     * exists.
     */
    private int totalCount;//总数
    private List<DeductionBean.DataBean.CoupanListBean> coupanList = new ArrayList<>();

    private DeductionAdapter adapter;
    /**
     * One map reused for every request; buildParams clears and refills it instead of allocating a
     * new one.
     */
    private Map<String, String> params;

    /**
     * Set from the intent; a value of 1 makes item clicks do nothing.
     */
    private int openType = 0;

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views must be bound before the init steps, and the intent must be read before
        // initListView, which sets the unused row from saleCardId.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deduction);
        ButterKnife.bind(this);
        initIntentData();
        initTitle();
        initListView();
        initData();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            saleCardId = intent.getIntExtra("saleCardId", 0);
            openType = intent.getIntExtra("deductionOpenType", 0);
        }
    }

    private void initTitle() {
        appTitleLogo.setVisibility(View.GONE);
        appTitleName.setText("抵扣券");
    }

    private void initListView() {
        // Only pulling up from the end is allowed, so onPullDownToRefresh is not reached in this
        // mode.
        listDeduction.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listDeduction.setOnRefreshListener(onRefreshListener);
        listDeduction.setOnItemClickListener(onItemClickListener);

        if (saleCardId == 0) {
            unusedRl.setVisibility(View.GONE);
        } else {
            unusedRl.setVisibility(View.VISIBLE);
        }
        // Hands the no-network, empty and loading views to the base class. The setAllState codes
        // below use them: 0 for network or login problems, 2 when the list shows, 3 for no data.
        setAllViews(nonetView, emptyView, loadingView, loadingLayout);
        initLoadingLabels();
    }

    private void initData() {
        requestDeductionList();
    }

    private void requestDeductionList() {
        // Resetting here means a retry from nonet_view always starts again from the first page.
        pageNum = 1;
        // Request code 1200 must match the case in onSuccess and onError, or the reply is
        // ignored.
        RequestManager.getRequest("https://api2.company-data.example/services/v3/reportV2/getCoupan", buildParams(pageNum, pageSize), DeductionBean.class
                , 1200, this, false).setTag(className);
    }

    private void applyParams(Map<String, String> params){

    }

    /**
     * The arguments are Object so that "" + turns any value into text. For example, 2 and 10 give
     * pageNum="2" and pageSize="10". The returned map is the shared field, so an earlier result
     * changes when this is called again.
     */
    private Map<String, String> buildParams(Object pageNum, Object pageSize) {
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }

        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);

        return params;
    }

    private void initLoadingLabels() {
        // The (true, false) proxy sets the start labels and the (false, true) proxy sets the end
        // labels.
        ILoadingLayout starLabels = listDeduction.getLoadingLayoutProxy(true, false);
        starLabels.setPullLabel("下拉刷新");
        starLabels.setRefreshingLabel("正在刷新中...");
        starLabels.setReleaseLabel("松开开始刷新");
        starLabels.setLastUpdatedLabel("上次刷新");

        ILoadingLayout endLabels = listDeduction.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多");
        endLabels.setRefreshingLabel("拼命加载中...");
        endLabels.setReleaseLabel("释放即可加载更多");
    }

    private PullToRefreshBase.OnRefreshListener2<ListView> onRefreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>(){
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            LogUtils.log("pulltorefresh："+"上拉加载");
            // There is more to load when no adapter exists yet or fewer items are shown than the
            // total. For example, 10 shown of 25 moves pageNum from 1 to 2.
            if (adapter == null || adapter.getCount() < totalCount) {
                pageNum++;
                applyParams(buildParams(pageNum, pageSize));
            } else {
                // No request runs in this branch, so the refresh is completed here to hide the
                // footer's loading view.
                listDeduction.onRefreshComplete();
                ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
            }
        }
    };

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        switch (requestCode) {
            case 1200:
                DeductionBean deductionBean = (DeductionBean) response;
                // Any of these conditions means there is no list to show. The branches below pick
                // a state by status and message, and an OK reply always lands in the empty state
                // first.
                if (!deductionBean.isOk() || deductionBean.getData() == null ||
                        deductionBean.getData().getCount() == 0 ||
                        deductionBean.getData().getCoupanList() == null ||
                        deductionBean.getData().getCoupanList().size() == 0) {
                    if (deductionBean.isOk()) {
                        setAllState((byte)3);
                    } else if (deductionBean.isWarn() && "mustlogin".equals(deductionBean.getMessage())){
                        startLoginActivity();
                        setAllState((byte) 0);
                    } else if (deductionBean.isWarn() && "无数据".equals(deductionBean.getMessage())) {
                        setAllState((byte) 3);
                    } else if ("账号登录异常,请重新登录".equals(response.getMessage())){
                        setAllState((byte)3);
                        DialogUtils.showReLoginDialog(this, response.getMessage(), true);
                    } else if (deductionBean.isWarn() && !StringUtils.isEmptyOrNull(deductionBean.getMessage())) {
                        setAllState((byte) 0);
                        ToastUtils.showToast(deductionBean.getMessage());
                    } else {
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                        setAllState((byte) 0);
                    }
                    return;
                }
                // State 2 shows the list, and the rest of this case fills it.
                setAllState((byte) 2);
                DeductionBean.DataBean data = deductionBean.getData();
                totalCount = data.getCount();
                List<DeductionBean.DataBean.CoupanListBean> list = data.getCoupanList();


                // The first successful reply creates the adapter with the selected coupon id.
                // Later replies call updateData(list, false).
                if (adapter == null) {
                    adapter = new DeductionAdapter(this, list, listDeduction, 10, 0L, saleCardId);
                    listDeduction.setAdapter(adapter);
                } else {
                    adapter.updateData(list, false);
                }
                if (saleCardId != 0) {
                    unusedRl.setVisibility(View.VISIBLE);
                } else {
                    unusedRl.setVisibility(View.GONE);
                }

                // Once every item is shown, for example 8 of 8, pulling is turned off. Nothing
                // here sets the mode back afterwards.
                if (adapter.getCount() >= totalCount) {
                    listDeduction.setMode(PullToRefreshBase.Mode.DISABLED);
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        switch (requestCode) {
            case 1200:
                // Any transport failure for the coupon request shows state 0, where nonet_view can
                // be tapped to retry.
                setAllState((byte)0);
                break;
        }
    }

    @OnClick({R.id.app_title_back, R.id.unused_rl, R.id.nonet_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.unused_rl:
                // Result 211 carries no intent and tells the caller the unused option was chosen.
                setResult(211);
                finish();
                break;
            case R.id.nonet_view:
                initData();
                break;
        }
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Open type 1 makes the list display-only.
            if (openType != 1) {
                DeductionBean.DataBean.CoupanListBean coupanListBean =
                        (DeductionBean.DataBean.CoupanListBean) adapter.getItem(position);
                // Clicking the coupon that is already selected does nothing. Any other coupon
                // finishes with result 210, and its id is stored under a key taken from a string
                // resource that the caller must read back with.
                if (coupanListBean != null && saleCardId != coupanListBean.getId() ) {
                    Intent intent = new Intent();
                    intent.putExtra(
                            StringUtils.getResString(R.string.check_report_coupanId_intent),
                            coupanListBean == null ? -1 : coupanListBean.getId());

                    setResult(210, intent);
                    finish();
                }
            }
        }
    };

    private void startLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here is paired with onPageEnd in onPause under the same PAGE_NAME.
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }
}

/*
 * Shows a grid of twelve stock data sections for one company, each with a count, and opens the
 * matching detail screen when a section is tapped. initViews reads the stock code from the
 * launching intent and initListeners shows it as the title. initData installs an empty adapter and
 * the click listener, and initEvents sends one counts request keyed by graphId. onSuccess turns
 * the reply into twelve ComCountBean rows whose order must match ACTIVITY_CLASSES and
 * StockCountAdapter's icons and names, because a grid position indexes all of them.
 */
package com.talnotra.skyeye.detail.datadimension.stock;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ComCountBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.StockCountBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.detail.datadimension.stock.allotment.StockAllotmentActivity;
import com.talnotra.skyeye.detail.datadimension.stock.bonus.StockBonusActivity;
import com.talnotra.skyeye.detail.datadimension.stock.cominfo.StockComInfoActivity;
import com.talnotra.skyeye.detail.datadimension.stock.equitychange.StockEquityChangeActivity;
import com.talnotra.skyeye.detail.datadimension.stock.equityholdings.StockEquityHoldingsActivity;
import com.talnotra.skyeye.detail.datadimension.stock.equitystructure.StockEquityStructureActivity;
import com.talnotra.skyeye.detail.datadimension.stock.executiveinfo.StockExecutiveInfoActivity;
import com.talnotra.skyeye.detail.datadimension.stock.flowholder.StockFlowholderActivity;
import com.talnotra.skyeye.detail.datadimension.stock.holder.StockHolderActivity;
import com.talnotra.skyeye.detail.datadimension.stock.listing.StockListingActivity;
import com.talnotra.skyeye.detail.datadimension.stock.publish.StockPublishActivity;
import com.talnotra.skyeye.detail.datadimension.stock.quotation.StockQuotationActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.ui.MyGridView;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreStockInfoActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {
    private final String TAG = MoreStockInfoActivity.class.getSimpleName();
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.more_stock_gv)
    MyGridView moreStockGv;
    /**
     * Reused across calls: buildParams clears it each time, so a returned map is only valid until
     * the next call.
     */
    private Map<String, String> requestParams;


    /**
     * 构建请求参数
     *
     * @param gId gid
     * @return 请求参数
     */
    private Map<String, String> buildParams(Object gId) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        // Concatenating with an empty string turns any gId into text; a null gId becomes the text
        // null.
        requestParams.put("graphId", "" + gId);
        return requestParams;
    }

    private StockCountAdapter adapter;
    /**
     * Reads the adapter field at click time, so it sees the adapter that onSuccess installs rather
     * than the empty one from initData.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ComCountBean item = (ComCountBean) adapter.getItem(position);
            // Only rows whose count is not "0" open a screen. For example, a senior executive
            // number of 0 becomes "0" in onSuccess, and a tap on that row is ignored. position
            // indexes ACTIVITY_CLASSES directly, so it must stay below twelve.
            if (item != null && !"0".equals(item.getCount()) && item.getCount() != null) {  //判断数量是不是0
                Intent intent = new Intent(activityContext, ACTIVITY_CLASSES[position]);
                // The detail screen receives the inherited companyName and graphId, under keys
                // taken from string resources.
                intent.putExtra(StringUtils.getResString(R.string.mCompanyName), companyName);
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), graphId);
                startActivity(intent);

            }
        }
    };
    /**
     * 和StockCountAdapter中用于展示的数据项顺序一一对应
     */
    private static final Class<?>[] ACTIVITY_CLASSES = {
            StockQuotationActivity.class,           //股票行情
            StockComInfoActivity.class,             //企业简介
            StockExecutiveInfoActivity.class,       //高管信息
            StockEquityHoldingsActivity.class,      //参股、控股
            StockListingActivity.class,             //上市公告
            StockHolderActivity.class,              //十大股东
            StockFlowholderActivity.class,          //流通股东
            StockPublishActivity.class,             //发行相关
            StockEquityStructureActivity.class,     //股本结构
            StockEquityChangeActivity.class,        //股本变动
            StockBonusActivity.class,               //分红情况
            StockAllotmentActivity.class            //配股情况
    };
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.empty_view)
    ImageView emptyView;
    /**
     * Stays null if the launching intent lacks the extra; it is used only as the title text.
     */
    private String stockCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_stock_info;
    }

    @Override
    protected void initEvents() {
        // Request code 96 is matched in onSuccess and onError, so change all three together. The
        // TAG lets onDestroy cancel this request.
        setAllState(stateLoading);
        //获取股票数量信息
        RequestManager.getRequest("https://api.example/services/v3/stock/count", buildParams(graphId), StockCountBean.class, 96, this, false)
                .setTag(TAG);
    }

    @Override
    protected void initData() {
        // INVISIBLE hides the logo but keeps its space in the title bar layout.
        appTitleLogo.setVisibility(View.INVISIBLE);
        setAllViews(nonetView, emptyView, loadingView, loadingLayout);
        moreStockGv.setOnItemClickListener(itemClickListener);
        // Starts with a null list. onSuccess builds a new adapter instead of updating this one, so
        // the field and the grid's adapter are swapped together there.
        adapter = new StockCountAdapter(this, null);
        moreStockGv.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        // Depends on initViews having already read stockCode; otherwise the title is set from
        // null.
        appTitleName.setText(stockCode);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra key comes from a string resource and must match the key the launching
            // screen used.
            stockCode = intent.getStringExtra(StringUtils.getResString(R.string.stock_code_intent));
        }
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void applyParams(Map<String, String> params) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    /**
     * Reached through the view binder's debounced listeners for both ids.
     */
    @OnClick({R.id.app_title_back, R.id.nonet_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.nonet_view:
                loadData();
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, RBResponse rbResponse) {
        // Only request code 96 is handled; replies to any other code are ignored.
        switch (requestCode) {
            case 96:
                StockCountBean bean = (StockCountBean) rbResponse;
                // Branch order matters. An ok reply with data fills the grid, and an ok reply
                // without data just hides the state views. A mustlogin warning asks for login and
                // closes the screen, any other warning with a message shows that message, and
                // everything else shows the generic network error.
                if (bean.isOk() && bean.getData() != null) {
                    setAllState(stateHidden);
                    StockCountBean.DataBean data = bean.getData();
                    List<ComCountBean> list = new ArrayList<>();
                    // 股票行情、企业简介固定以数量"1"展示
                    list.add(new ComCountBean("\u80a1\u7968\u884c\u60c5", "1", 0, false));
                    list.add(new ComCountBean("\u4f01\u4e1a\u7b80\u4ecb", "1", 0, false));
                    // The remaining ten counts come from the reply as strings, so a zero count
                    // becomes "0" and that row will not respond to taps.
                    list.add(new ComCountBean("\u9ad8\u7ba1\u4fe1\u606f", "" + data.getSeniorExecutiveNum()));
                    list.add(new ComCountBean("\u53c2\u80a1\u63a7\u80a1", "" + data.getHoldingCompanyNum()));
                    list.add(new ComCountBean("\u4e0a\u5e02\u516c\u544a", "" + data.getAnnouncementNum()));
                    list.add(new ComCountBean("\u5341\u5927\u80a1\u4e1c", "" + data.getTopTenNum(), 0, false));
                    list.add(new ComCountBean("\u6d41\u901a\u80a1\u4e1c", "" + data.getTenTradableNum(), 0, false));
                    list.add(new ComCountBean("\u53d1\u884c\u76f8\u5173", "" + data.getIssueRelatedNum(), 0, false));
                    list.add(new ComCountBean("\u80a1\u672c\u7ed3\u6784", "" + data.getShareStructureNum(), 0, false));
                    list.add(new ComCountBean("\u80a1\u672c\u53d8\u52a8", "" + data.getEquityChangeNum()));
                    list.add(new ComCountBean("\u5206\u7ea2\u60c5\u51b5", "" + data.getBonusInfoNum()));
                    list.add(new ComCountBean("\u914d\u80a1\u60c5\u51b5", "" + data.getAllotmentNum()));
                    // The rows must keep the same order as createNames and ACTIVITY_CLASSES; this
                    // new adapter replaces the one from initData.
                    adapter = new StockCountAdapter(this, list);
                    moreStockGv.setAdapter(adapter);
                } else if (bean.isOk()) {
                    setAllState(stateHidden);
                } else if (bean.isWarn() && "mustlogin".equals(bean.getMessage())) {
                    onLoginRequired();
                    setAllState(stateHidden);
                    finish();
                } else if (bean.isWarn() && !StringUtils.isEmptyOrNull(bean.getMessage())) {
                    setAllState(stateNoNetwork);
                    ToastUtils.showToast(bean.getMessage());
                } else {
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    setAllState(stateNoNetwork);
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        switch (requestCode) {
            case 96:
                // Any transport failure for the counts request switches to the no-network view.
                setAllState(stateNoNetwork);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.cancel(TAG);
    }
}

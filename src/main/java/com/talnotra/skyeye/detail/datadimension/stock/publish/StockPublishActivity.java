/*
 * Shows the share issue and listing details for the company identified by the inherited graphId.
 * loadData sets the loading state, puts graphId into a reused parameter map and sends a request
 * under code 91 with the activity's tag; onSuccess and onError then move the page to a filled,
 * empty or no-network state. The underwriter and sponsor rows become links: openDetailByType maps
 * their cType to goDetail, which opens a company page at once or, for a person, waits for login
 * through startActivityForResult and resumes in onActivityResult using personId and companyId.
 * onDestroy cancels requests carrying the same tag.
 */
package com.talnotra.skyeye.detail.datadimension.stock.publish;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.StockPublishBean;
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
import java.util.Map;

public class StockPublishActivity extends BaseDataDetailActivity implements DetailJumpListener, RequestManager.RequestCallback {

    /**
     * The same tag names the page for MobclickAgent analytics and labels the network request, so
     * onDestroy cancels exactly the requests sent by loadData.
     */
    private final String tag = StockPublishActivity.class.getSimpleName();
    /**
     * Created on first use and then cleared and refilled by buildParams, so every request shares
     * one map instance.
     */
    private Map<String, String> params;

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.stock_publish_issue_date_tv)
    TextView stockPublishIssueDateTv;
    @Bind(R.id.stock_publish_listing_date_tv)
    TextView stockPublishListingDateTv;
    @Bind(R.id.stock_publish_expected_to_raise_tv)
    TextView stockPublishExpectedToRaiseTv;
    @Bind(R.id.stock_publish_actual_raised_tv)
    TextView stockPublishActualRaisedTv;
    @Bind(R.id.stock_publish_issue_number_tv)
    TextView stockPublishIssueNumberTv;
    @Bind(R.id.stock_publish_issue_price_tv)
    TextView stockPublishIssuePriceTv;
    @Bind(R.id.stock_publish_ipo_ratio_tv)
    TextView stockPublishIpoRatioTv;
    @Bind(R.id.stock_publish_rate_tv)
    TextView stockPublishRateTv;
    @Bind(R.id.stock_publish_opening_price_tv)
    TextView stockPublishOpeningPriceTv;
    @Bind(R.id.stock_publish_main_underwriter_tv)
    TextView stockPublishMainUnderwriterTv;
    @Bind(R.id.stock_publish_listing_sponsor_tv)
    TextView stockPublishListingSponsorTv;
    @Bind(R.id.stock_publish_history_tv)
    TextView stockPublishHistoryTv;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.empty_view)
    ImageView imptyView;

    /**
     * The result lands in the params field; loadData ignores the return value and passes the
     * field, so buildParams must run before the request. The id becomes text by string
     * concatenation, e.g. graphId 123 gives {graphId="123"}, and a null object gives the text
     * "null".
     */
    private Map<String, String> buildParams(Object graphId) {
        if (params == null)
            params = new HashMap<>();
        else
            params.clear();
        params.put("graphId", "" + graphId);
        return params;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and session resume here are matched by page end and session pause in onPause,
        // under the same tag.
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
    protected int getLayoutId() {
        return R.layout.activity_stock_publish;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        // Every pass through initEvents fires a fresh request, the same entry point the nonet_view
        // retry uses.
        loadData();
    }

    @Override
    protected void initData() {
        // The argument order is no-network image, empty image, loading image, loading container,
        // as setAllViews receives them.
        setAllViews(nonetView, imptyView, loadingView, loadingLayout);
    }

    @Override
    protected void initListeners() {
        // The title text comes from string resources through StringUtils rather than from the
        // layout.
        appTitleName.setText(StringUtils.getResString(R.string.stock_publish_title));
    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.service.example/services/v3/stock/issueRelated";
    }

    /**
     * Left empty: the request parameters come from buildParams, not from this hook.
     */
    @Override
    protected void applyParams(Map<String, String> params) {

    }

    @Override
    protected void loadData() {
        // Switches to stateLoading before the request. Every callback path for code 91 moves the
        // page out of stateLoading again.
        setAllState(stateLoading);
        buildParams(graphId);
        // Code 91 is the only code the two callbacks handle, so a reply under any other code would
        // be ignored; setTag applies the class tag that onDestroy passes to cancel.
        RequestManager.getRequest(getRequestUrl(), params, StockPublishBean.class,
                91, this, false).setTag(tag);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    /**
     * Shared by the three views wired in the binder; ids outside the three cases do nothing.
     * Tapping nonet_view retries by calling loadData again, which resets the loading state and
     * rebuilds params.
     */
    @OnClick({R.id.app_title_back, R.id.nonet_view, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_back: {
                finish();
                break;
            }
            case R.id.nonet_view: {
                loadData();
                break;
            }
            case R.id.app_title_logo: {
                goToMain();
                break;
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        switch (requestCode) {
            case 91: {
                // stateHidden is set before the data checks. The empty branch replaces it with
                // stateEmpty and the failure branches with stateNoNetwork.
                setAllState(stateHidden);
                // The cast assumes the response for code 91 is the StockPublishBean type named in
                // loadData; any other type throws ClassCastException here.
                StockPublishBean bean = (StockPublishBean) response;
                // Three outcomes: ok with data fills the fields, ok without data shows the empty
                // state, and not ok is split by warning or error below.
                if (bean.isOk() && bean.getData() != null) {
                    StockPublishBean.DataBean dataBean = bean.getData();
                    stockPublishIssueDateTv.setText(StringUtils.orDash(dataBean.getIssueDate()));//发行日期
                    stockPublishListingDateTv.setText(StringUtils.orDash(dataBean.getListingDate()));//上市日期
                    stockPublishExpectedToRaiseTv.setText(StringUtils.orDash(dataBean.getExpectedToRaise()));//拟募集资金
                    stockPublishActualRaisedTv.setText(StringUtils.orDash(dataBean.getActualRaised()));//实际募集资金
                    stockPublishIssueNumberTv.setText(StringUtils.orDash(dataBean.getIssueNumber()));//发行数量
                    stockPublishIssuePriceTv.setText(StringUtils.orDash(dataBean.getIssuePrice()));//发行价格
                    stockPublishIpoRatioTv.setText(StringUtils.orDash(dataBean.getIpoRatio()));//IPO市盈率
                    stockPublishRateTv.setText(StringUtils.orDash(dataBean.getRate()));//网下配售比例
                    stockPublishOpeningPriceTv.setText(StringUtils.orDash(dataBean.getOpeningPrice()));//开盘价
                    stockPublishHistoryTv.setText(StringUtils.orDash(dataBean.getHistory()));//发行上市历史
                    StockPublishBean.DataBean.MainUnderwriterBean mainUnderwriterBean = dataBean.getMainUnderwriter();//主承销商
                    final StockPublishBean.DataBean.ListingSponsorBean listingSponsorBean = dataBean.getListingSponsor();//上市保荐人
                    // A missing underwriter object shows the no_data_info resource text, while a
                    // present one with a missing name goes through orDash like the other fields.
                    if (mainUnderwriterBean == null) {
                        stockPublishMainUnderwriterTv.setText(StringUtils.getResString(R.string.no_data_info));
                    } else {
                        // Final locals let the anonymous listener capture this response's values.
                        final int cType = mainUnderwriterBean.getCType();
                        final String id = mainUnderwriterBean.getId();
                        final String name = mainUnderwriterBean.getName();
                        stockPublishMainUnderwriterTv.setText(StringUtils.orDash(name));
                        // A disabled TextView does not deliver clicks, so the listener set below
                        // fires only when the row is enabled; cType 0 disables the row whatever
                        // the id, while a usable id with cType 3 stays enabled but
                        // openDetailByType then does nothing.
                        if (StringUtils.isEmptyOrZero(id) || cType == 0) {
                            stockPublishMainUnderwriterTv.setEnabled(false);
                        } else {
                            stockPublishMainUnderwriterTv.setEnabled(true);
                        }
                        stockPublishMainUnderwriterTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openDetailByType(cType, id, name);
                            }
                        });
                    }
                    // Same rules as the underwriter row: no object shows no_data_info, and an
                    // unusable id or cType 0 disables the link.
                    if (listingSponsorBean == null) {
                        stockPublishListingSponsorTv.setText(StringUtils.getResString(R.string.no_data_info));
                    } else {
                        final int cType = listingSponsorBean.getCType();
                        final String id = listingSponsorBean.getId();
                        final String name = listingSponsorBean.getName();
                        stockPublishListingSponsorTv.setText(StringUtils.orDash(name));
                        if (StringUtils.isEmptyOrZero(id) || cType == 0) {
                            stockPublishListingSponsorTv.setEnabled(false);
                        } else {
                            stockPublishListingSponsorTv.setEnabled(true);
                        }
                        stockPublishListingSponsorTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openDetailByType(cType, id, name);
                            }
                        });
                    }
                } else if (bean.isOk()) {
                    // A successful reply with null data gets the empty state; the text views keep
                    // whatever they held before.
                    setAllState(stateEmpty);
                } else {
                    // The "mustlogin" warning resets to stateNoNetwork and hands off to
                    // onLoginRequired instead of showing the message.
                    if (bean.isWarn() && "mustlogin".equals(bean.getMessage())) {
                        setAllState(stateNoNetwork);
                        onLoginRequired();
                    } else if (bean.isWarn()) {
                        if (!StringUtils.isEmptyOrNull(bean.getMessage())) {
                            ToastUtils.showToast(bean.getMessage());
                        }
                        setAllState(stateNoNetwork);
                    } else if (bean.isError()) {
                        setAllState(stateNoNetwork);
                        // Error replies ignore the server message and show the generic net_error
                        // text.
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    } else {
                        // When the response is neither ok, warn nor error, the page stays in
                        // stateHidden with no fields filled.
                        setAllState(stateHidden);
                    }
                }
                break;
            }
        }
    }

    /**
     * The cType codes are the reverse of goDetail's type codes: cType 1 opens a company, cType 2 a
     * person, and any other value does nothing. A null or empty id becomes 0 before parsing, and a
     * non-numeric id makes Long.valueOf throw NumberFormatException. Example: cType 2, id "42",
     * name "A" calls goDetail(1, 42, "A", graphId, false), passing this page's graphId as the
     * person's company.
     */
    private void openDetailByType(int cType, String id, String name) {
        switch (cType) {
            case 1:
                goDetail((byte) 2, Long.valueOf(StringUtils.isEmptyOrNull(id) ? "0" :
                        id), null, 0, false);
                break;
            case 2:
                goDetail((byte) 1, Long.valueOf(StringUtils.isEmptyOrNull(id) ? "0" :
                        id), name, graphId, false);
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        switch (requestCode) {
            case 91: {
                // A network failure uses the same stateNoNetwork as the warning and error responses.
                setAllState(stateNoNetwork);
                break;
            }
        }
    }

    /**
     * These hold the person target across the login screen, since onActivityResult gets no ids
     * back and reads these fields instead.
     */
    private long personId;
    private long companyId;

    /**
     * 跳转到详情
     *
     * @param type    1:人名, 2:公司名
     * @param graphId 为 1 时，对应的公司ID
     */
    @Override
    public void goDetail(byte type, long id, String name, long graphId, boolean flag) {
        // Type 1 requires login first. Type 2 opens the company page at once, passing id under
        // the mGraphid key. Name and graphId are not used for type 2.
        switch (type) {
            case 1:
                // Stored before the login check so the values are there when the 1001 result
                // arrives.
                personId = id;
                companyId = graphId;
                if (!AppPreferences.getInstance().isLoggedIn()) {//未登录,弹出登录页面,完成登录与读取信息,跳入详情
                    startActivityForResult(new Intent(this, LoginActivity.class), 1001);
                } else {//已登录，直接跳入详情
                    openPersonDetail(id, graphId);
                }
                break;
            case 2:
                // Uses the inherited context field instead of this to start the company page; no
                // result is expected back.
                Intent intent = new Intent(context, FirmDetailActivity.class);
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Person pages take the person id under "hid" and the company id under "cid", both as long
     * extras.
     */
    private void openPersonDetail(long hid, long graphId) {
        Intent intent = new Intent(this, PersonDetailActivity.class);
        intent.putExtra("hid", hid);
        intent.putExtra("cid", graphId);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 5 for request 1001 continues to the person page; any other result, such
        // as backing out of login, leaves the user here.
        if (requestCode == 1001 && resultCode == 5) {
            openPersonDetail(personId, companyId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests carrying the tag set in loadData.
        RequestManager.cancel(tag);
    }
}

/*
 * Shows one year of finance figures for the entity identified by the inherited graphId. The year
 * comes from the "year" intent extra and is sent with graphId in a request tagged 1198. A
 * successful response fills five sections (overview, balance sheet, business income and cost,
 * large donation, entrusted management), each one driven by its entry in countList. A section
 * without data shows placeholders or an empty label, and its "more" link is hidden. Any visible
 * "more" link opens a detail screen, passing the year and graphId, a URL built from them, or the
 * overview bean. A failed or unusable response shows a toast and the no-network view, and tapping
 * that view sends the request again. Requests tagged TAG are cancelled when the activity is
 * destroyed.
 */
package com.talnotra.skyeye.detail.datadimension.finaceyear;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.FinanceYearDetailBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 年度财务情况
 */

public class FinanceYearDetailActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {

    /**
     * These fields are filled by the generated ViewBinder. Each id must exist in
     * activity_finance_year_detail, otherwise binding throws.
     */
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.financial_situation_net_assets_tv)
    TextView financialSituationNetAssetsTv;
    @Bind(R.id.financial_situation_annual_income_tv)
    TextView financialSituationAnnualIncomeTv;
    @Bind(R.id.financial_situation_annual_expenditure_tv)
    TextView financialSituationAnnualExpenditureTv;
    @Bind(R.id.item_overview_group_more_tv)
    TextView itemOverviewGroupMoreTv;
    @Bind(R.id.balance_sheet_total_current_assets_tv)
    TextView balanceSheetTotalCurrentAssetsTv;
    @Bind(R.id.balance_sheet_long_term_total_investment_tv)
    TextView balanceSheetLongTermTotalInvestmentTv;
    @Bind(R.id.balance_sheet_total_fixed_assets_tv)
    TextView balanceSheetTotalFixedAssetsTv;
    @Bind(R.id.balance_sheet_total_current_liabilities_tv)
    TextView balanceSheetTotalCurrentLiabilitiesTv;
    @Bind(R.id.balance_sheet_total_long_term_liabilities_tv)
    TextView balanceSheetTotalLongTermLiabilitiesTv;
    @Bind(R.id.balance_sheet_total_iabilities_tv)
    TextView balanceSheetTotalIabilitiesTv;
    @Bind(R.id.balance_sheet_total_net_assets_tv)
    TextView balanceSheetTotalNetAssetsTv;
    @Bind(R.id.balance_sheet_total_liabilities_and_net_assets_tv)
    TextView balanceSheetTotalLiabilitiesAndNetAssetsTv;
    @Bind(R.id.item_balance_sheet_group_more_tv)
    TextView itemBalanceSheetGroupMoreTv;
    @Bind(R.id.buniness_income_total_tv)
    TextView buninessIncomeTotalTv;
    @Bind(R.id.buniness_cost_total_tv)
    TextView buninessCostTotalTv;
    @Bind(R.id.item_buniness_group_more_tv)
    TextView itemBuninessGroupMoreTv;
    @Bind(R.id.largedonation_donor_tv)
    TextView largedonationDonorTv;
    @Bind(R.id.largedonation_donation_amount_tv)
    TextView largedonationDonationAmountTv;
    @Bind(R.id.largedonation_donation_use_tv)
    TextView largedonationDonationUseTv;
    @Bind(R.id.item_largedonation_group_more_tv)
    TextView itemLargedonationGroupMoreTv;
    @Bind(R.id.entrust_organization_tv)
    TextView entrustOrganizationTv;
    @Bind(R.id.entrust_amount_tv)
    TextView entrustAmountTv;
    @Bind(R.id.entrust_deadline_tv)
    TextView entrustDeadlineTv;
    @Bind(R.id.entrust_earnings_amount_tv)
    TextView entrustEarningsAmountTv;
    @Bind(R.id.entrust_recycle_amount_tv)
    TextView entrustRecycleAmountTv;
    @Bind(R.id.item_entrust_group_more_tv)
    TextView itemEntrustGroupMoreTv;
    @Bind(R.id.item_entrust_empty)
    TextView itemEntrustEmpty;
    @Bind(R.id.item_largedonation_empty)
    TextView itemLargedonationEmpty;
    @Bind(R.id.ll_largedonation)
    LinearLayout llLargedonation;
    @Bind(R.id.ll_entrust)
    LinearLayout llEntrust;

    /**
     * Every request from this screen carries this tag so that onDestroy can cancel them together.
     */
    private static final String TAG = FinanceYearDetailActivity.class.getSimpleName();
    /**
     * year is read from the "year" extra in initViews. It is then sent as a request parameter,
     * shown in the title and forwarded to the "more" screens.
     */
    private String year;
    /**
     * These section beans are stored in onSuccess only when their section's count is non-zero, so
     * they stay null otherwise. The overview bean is later handed to openOverviewDetail.
     */
    private FinanceYearDetailBean.DataBean.ResultListBeanX overview;
    private FinanceYearDetailBean.DataBean.LargedonationBean largeDonation;
    private FinanceYearDetailBean.DataBean.BuninessBeanX business;
    private FinanceYearDetailBean.DataBean.DebtBean debt;
    private FinanceYearDetailBean.DataBean.EntrustBean entrust;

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
        return R.layout.activity_finance_year_detail;
    }

    /**
     * loadData sends year, so this must run after initViews has read the extra, otherwise year is
     * still null.
     */
    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        // Passes the no-network, loading and container views to setLoadingViews. The
        // setLoadingState calls in onSuccess and onError work with these views.
        setLoadingViews(nonetView, loadingView, loadingLayout);
    }

    @Override
    protected void initListeners() {
        // The title is the year followed by 年度, so year "2016" gives "2016年度".
        appTitleName.setText(year + "年度");
    }

    @Override
    protected void initViews() {
        // If there is no intent, year stays null and later requests and titles use that null.
        Intent intent = getIntent();
        if (intent != null) {
            year = intent.getStringExtra("year");
        }
    }

    @Override
    protected String getRequestUrl() {
        // This is the endpoint for the yearly detail. loadData sends its parameters through
        // buildParams, not applyParams.
        return "https://api2.bizinfo.example/services/v3/finance/foundationFinance";
    }

    /**
     * This override is empty because loadData builds its own parameter map with buildParams.
     */
    @Override
    protected void applyParams(Map<String, String> params) {
    }

    @Override
    protected void loadData() {
        // Tag 1198 is the value onSuccess switches on to recognise this response. setTag(TAG) lets
        // onDestroy cancel the request if it is still pending.
        RequestManager.getRequest(getRequestUrl(), buildParams(year, graphId)
                , FinanceYearDetailBean.class, 1198, this, false).setTag(TAG);
    }

    /**
     * id is turned into a decimal string by concatenation. For example, id 42 and year "2016" give
     * the map {"id": "42", "year": "2016"}.
     */
    private Map<String, String> buildParams(String year, long id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id + "");
        params.put("year", year);
        return params;
    }

    @Override
    public void onSuccess(int tag, RBResponse response) {
        // Only tag 1198 is handled, and a response with any other tag is ignored.
        switch (tag) {
            case 1198:
                FinanceYearDetailBean yearDetailBean = (FinanceYearDetailBean) response;
                // A response that is not ok or has null data is handled like a failed request in
                // onError: a toast plus loading state stateNoNetwork, after which tapping nonet_view
                // calls loadData again.
                if (yearDetailBean.isOk() && yearDetailBean.getData() != null) {
                    // The loading state is hidden once the response is usable and before any
                    // section is filled.
                    setLoadingState(stateHidden);
                    FinanceYearDetailBean.DataBean data = yearDetailBean.getData();
                    List<FinanceYearDetailBean.DataBean.CountListBean> countList = data.getCountList();
                    // If countList is missing or empty, all five sections are shown as empty, and
                    // each one hides its "more" link.
                    if (countList == null || countList.size() == 0) {
                        showOverview(null);
                        showDebt(null);
                        showBusiness(null);
                        showLargeDonation(null);
                        showEntrust(null);
                        return;
                    }
                    // Each entry names a section in de together with its row count. Entries with
                    // an empty de or an unknown name are skipped, and sections with no entry are
                    // left as laid out. If two entries name the same section, the later one is
                    // drawn last. For example, [{de:"finance",count:3},{de:"debt",count:0}] fills
                    // the overview, empties the balance sheet and leaves the other three sections
                    // untouched.
                    for (FinanceYearDetailBean.DataBean.CountListBean counts : countList) {
                        String de = counts.getDe();
                        if (!StringUtils.isEmptyOrNull(de)) {
                            int count = counts.getCount();
                            switch (de) {
                                // The "finance" entry controls the overview section, whose bean
                                // comes from getResultList.
                                case "finance":
                                    if (count == 0) {
                                        showOverview(null);
                                    } else {
                                        overview = data.getResultList();
                                        showOverview(overview);
                                    }
                                    break;
                                case "debt":
                                    if (count == 0) {
                                        showDebt(null);
                                    } else {
                                        debt = data.getDebt();
                                        showDebt(debt);
                                    }
                                    break;
                                // The key is matched with the spelling "buniness", the same
                                // spelling the data bean uses.
                                case "buniness":
                                    if (count == 0) {
                                        showBusiness(null);
                                    } else {
                                        business = data.getBuniness();
                                        showBusiness(business);
                                    }
                                    break;

                                // showLargeDonation checks its own count and list as well, so a
                                // non-zero count here with an empty result list still shows the
                                // empty label.
                                case "largedonation":
                                    if (count == 0) {
                                        showLargeDonation(null);
                                    } else {
                                        largeDonation = data.getLargedonation();
                                        showLargeDonation(largeDonation);
                                    }
                                    break;

                                case "entrust":
                                    if (count == 0) {
                                        showEntrust(null);
                                    } else {
                                        entrust = data.getEntrust();
                                        showEntrust(entrust);
                                    }
                                    break;
                            }
                        }
                    }
                } else {
                    // 数据为空
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    setLoadingState(stateNoNetwork);
                }
                break;
        }
    }

    /**
     * Only the first entrusted-management row is displayed. A null bean, a zero count, a missing
     * or empty list, or a null first row each hides the "more" link and the row container and
     * shows the empty label.
     */
    private void showEntrust(FinanceYearDetailBean.DataBean.EntrustBean entrust) {
        if (entrust == null || entrust.getCount() == 0
                || entrust.getResultList() == null || entrust.getResultList().size() == 0
                || entrust.getResultList().get(0) == null) {
            itemEntrustGroupMoreTv.setVisibility(View.GONE);
            llEntrust.setVisibility(View.GONE);
            itemEntrustEmpty.setVisibility(View.VISIBLE);
            return;
        }
        FinanceYearDetailBean.DataBean.EntrustBean.ResultListBean resultListBean = entrust.getResultList().get(0);
        // Each value goes through StringUtils.orPlaceholderNoData, the same call the empty
        // branches of the other sections make with an empty string.
        entrustOrganizationTv.setText(StringUtils.orPlaceholderNoData(resultListBean.getEntrustAgency()));
        entrustAmountTv.setText(StringUtils.orPlaceholderNoData(resultListBean.getEntrustedAmount()));
        entrustDeadlineTv.setText(StringUtils.orPlaceholderNoData(resultListBean.getEntrustedTerm()));
        entrustEarningsAmountTv.setText(StringUtils.orPlaceholderNoData(resultListBean.getActualIncomeAmount()));
        entrustRecycleAmountTv.setText(StringUtils.orPlaceholderNoData(resultListBean.getActualRecoveredAmount()));
    }

    /**
     * This follows the same rules as showEntrust: only the first row is shown, and any missing or
     * zero piece switches the section to its empty label.
     */
    private void showLargeDonation(FinanceYearDetailBean.DataBean.LargedonationBean largeDonation) {
        if (largeDonation == null || largeDonation.getResultList() == null
                || largeDonation.getResultList().size() == 0
                || largeDonation.getCount() == 0
                || largeDonation.getResultList().get(0) == null) {
            itemLargedonationGroupMoreTv.setVisibility(View.GONE);
            llLargedonation.setVisibility(View.GONE);
            itemLargedonationEmpty.setVisibility(View.VISIBLE);
            return;
        }
        FinanceYearDetailBean.DataBean.LargedonationBean.ResultListBeanXX largeDonationBean =
                largeDonation.getResultList().get(0);
        largedonationDonorTv.setText(StringUtils.orPlaceholderNoData(largeDonationBean.getDonor()));
        largedonationDonationAmountTv.setText(StringUtils.orPlaceholderNoData(largeDonationBean.getDonationAmount()));
        largedonationDonationUseTv.setText(StringUtils.orPlaceholderNoData(largeDonationBean.getDonationUse()));
    }

    /**
     * For type 1 the person is opened with cId as the company id. For type 2 the company is opened
     * with 0. Any other type does nothing.
     */
    private void openDetailIfValid(int type, String id, long cId) {
        switch (type) {
            case 1:// 个人
                // An empty or null id becomes 0. A non-numeric id makes Long.valueOf throw a
                // NumberFormatException.
                openDetailPage((byte) 1, Long.valueOf(StringUtils.isEmptyOrNull(id) ? "0" : id), "", cId, false);
                break;
            case 2:// 企业
                openDetailPage((byte) 2, Long.valueOf(StringUtils.isEmptyOrNull(id) ? "0" : id), null, 0, false);
                break;
        }
    }

    /**
     * Only null counts as empty here, and the bean's own count is not checked. In the empty case
     * the link is hidden and both totals are filled through orPlaceholderNoData with an empty
     * string.
     */
    private void showBusiness(FinanceYearDetailBean.DataBean.BuninessBeanX business) {
        if (business != null) {
            buninessIncomeTotalTv.setText(StringUtils.orPlaceholderNoData(business.getTotal1()));
            buninessCostTotalTv.setText(StringUtils.orPlaceholderNoData(business.getTotal2()));
        } else {
            itemBuninessGroupMoreTv.setVisibility(View.GONE);
            buninessIncomeTotalTv.setText(StringUtils.orPlaceholderNoData(""));
            buninessCostTotalTv.setText(StringUtils.orPlaceholderNoData(""));
        }
    }

    /**
     * A non-null bean fills all eight balance sheet values. In the null case the link is hidden
     * and each value is filled through orPlaceholderNoData with an empty string.
     */
    private void showDebt(FinanceYearDetailBean.DataBean.DebtBean debt) {
        if (debt != null) {
            balanceSheetTotalCurrentAssetsTv.setText(StringUtils.orPlaceholderNoData(debt.getTotalCurrentAssets()));
            balanceSheetLongTermTotalInvestmentTv.setText(StringUtils.orPlaceholderNoData(debt.getLongTermTotalInvestment()));
            balanceSheetTotalFixedAssetsTv.setText(StringUtils.orPlaceholderNoData(debt.getTotalFixedAssets()));
            balanceSheetTotalCurrentLiabilitiesTv.setText(StringUtils.orPlaceholderNoData(debt.getTotalCurrentLiabilities()));
            balanceSheetTotalLongTermLiabilitiesTv.setText(StringUtils.orPlaceholderNoData(debt.getTotalLongTermLiabilities()));
            balanceSheetTotalIabilitiesTv.setText(StringUtils.orPlaceholderNoData(debt.getTotalLiabilities()));
            balanceSheetTotalNetAssetsTv.setText(StringUtils.orPlaceholderNoData(debt.getTotalNetAssets()));
            balanceSheetTotalLiabilitiesAndNetAssetsTv.setText(StringUtils.orPlaceholderNoData(debt.getTotalLiabilitiesAndNetAssets()));
        } else {// 数据为空
            itemBalanceSheetGroupMoreTv.setVisibility(View.GONE);
            balanceSheetTotalCurrentAssetsTv.setText(StringUtils.orPlaceholderNoData(""));
            balanceSheetLongTermTotalInvestmentTv.setText(StringUtils.orPlaceholderNoData(""));
            balanceSheetTotalFixedAssetsTv.setText(StringUtils.orPlaceholderNoData(""));
            balanceSheetTotalCurrentLiabilitiesTv.setText(StringUtils.orPlaceholderNoData(""));
            balanceSheetTotalLongTermLiabilitiesTv.setText(StringUtils.orPlaceholderNoData(""));
            balanceSheetTotalIabilitiesTv.setText(StringUtils.orPlaceholderNoData(""));
            balanceSheetTotalNetAssetsTv.setText(StringUtils.orPlaceholderNoData(""));
            balanceSheetTotalLiabilitiesAndNetAssetsTv.setText(StringUtils.orPlaceholderNoData(""));
        }
    }

    /**
     * A null bean hides the overview link. That matches openOverviewDetail, which does nothing
     * while the stored overview is null.
     */
    private void showOverview(FinanceYearDetailBean.DataBean.ResultListBeanX overView) {
        if (overView != null) {
            financialSituationNetAssetsTv.setText(StringUtils.orPlaceholderNoData(overView.getNetAssets()));
            financialSituationAnnualIncomeTv.setText(StringUtils.orPlaceholderNoData(overView.getAnnualIncome()));
            financialSituationAnnualExpenditureTv.setText(StringUtils.orPlaceholderNoData(overView.getAnnualExpenditure()));
        } else {// 数据为空
            itemOverviewGroupMoreTv.setVisibility(View.GONE);
            financialSituationNetAssetsTv.setText(StringUtils.orPlaceholderNoData(""));
            financialSituationAnnualIncomeTv.setText(StringUtils.orPlaceholderNoData(""));
            financialSituationAnnualExpenditureTv.setText(StringUtils.orPlaceholderNoData(""));
        }
    }

    /**
     * Any request failure gives the same result as an unusable response in onSuccess: a toast and
     * the no-network state, from which a tap on nonet_view requests the data again.
     */
    @Override
    public void onError(int tag, VolleyError volleyError) {
        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
        setLoadingState(stateNoNetwork);
    }

    @OnClick({R.id.app_title_back, R.id.nonet_view, R.id.item_overview_group_more_tv
            , R.id.item_balance_sheet_group_more_tv, R.id.item_buniness_group_more_tv
            , R.id.item_largedonation_group_more_tv, R.id.item_entrust_group_more_tv
            , R.id.app_title_logo})
    public void onViewClicked(View view) {
        // All bound clicks arrive here and are told apart by view id. An id not listed is ignored.
        switch (view.getId()) {
            case R.id.nonet_view:
                // This retries the same request with the current year and graphId.
                loadData();
                break;
            case R.id.item_overview_group_more_tv:// 跳转到概况界面
                // The overview screen receives the stored bean itself, while the other "more"
                // screens receive the year and graphId or a URL built from them.
                openOverviewDetail(overview);
                break;
            case R.id.item_balance_sheet_group_more_tv:// 跳转到资产负债界面
                openDebt();
                break;
            case R.id.item_buniness_group_more_tv:// 跳转到业务收支界面
                openBusiness();
                break;
            case R.id.item_largedonation_group_more_tv:// 跳转到大额捐赠界面
                openLargeDonation();
                break;
            case R.id.item_entrust_group_more_tv:// 跳转到受托管理界面
                openEntrust();
                break;
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                // The main screen is started without extra flags, so this activity stays on the
                // back stack beneath it.
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

    // 展开受托管理
    private void openEntrust() {
        Intent intent = new Intent(this, EntrustSituationActivity.class);
        intent.putExtra("year", year);
        // The graphId extra is keyed by the mGraphid string resource, and openLargeDonation uses
        // the same key.
        intent.putExtra(StringUtils.getResString(R.string.mGraphid), graphId);
        startActivity(intent);
    }

    // 展开大额捐赠
    public void openLargeDonation() {
        Intent intent = new Intent(this, LargedonationActivity.class);
        intent.putExtra("year", year);
        intent.putExtra(StringUtils.getResString(R.string.mGraphid), graphId);
        startActivity(intent);
    }

    // 展开业务收支
    private void openBusiness() {
        Intent intent = new Intent(this, FoundationBuninessActivity.class);
        // The target URL carries graphId and year as query values, so graphId 42 and year "2016"
        // give id=42&year=2016.
        String businessUrl = "https://www.bizinfo.example/app/finance/buniness?id=" + graphId + "&year=" + year;
        intent.putExtra("targetUrl", businessUrl);
        startActivity(intent);
    }

    // 展开资产负债
    private void openDebt() {
        Intent intent = new Intent(this, FoundationBalanceActivity.class);
        // This is built the same way as the business URL, but on the debt path and opened in
        // FoundationBalanceActivity.
        String balanceUrl = "https://www.bizinfo.example/app/finance/debt?id=" + graphId + "&year=" + year;
        intent.putExtra("targetUrl", balanceUrl);
        startActivity(intent);
    }

    // 展开概况界面
    public void openOverviewDetail(FinanceYearDetailBean.DataBean.ResultListBeanX overview) {
        if (overview != null) {
            Intent intent = new Intent(this, FinancialSituationActivity.class);
            // The bean can be put in the intent as an extra, which requires it to be Serializable
            // or Parcelable. The key is the financial_situation_detail string resource.
            intent.putExtra(StringUtils.getResString(R.string.financial_situation_detail), overview);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels the request tagged TAG in loadData, if it is still pending, once the
        // activity is destroyed.
        RequestManager.cancel(TAG);
    }

    /**
     * Type 1 opens the person screen with hId and mCompanyGid, but only when the user is logged
     * in. Otherwise the login screen is started for a result with request code 1001. Type 2 opens
     * the company screen, and any other type does nothing.
     */
    public void openDetailPage(byte type, long hId, String mName, long mCompanyGid, boolean search) {
        switch (type) {
            case 1:
                if (AppPreferences.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(this, PersonDetailActivity.class);
                    intent.putExtra("hid", hId);
                    intent.putExtra("cid", mCompanyGid);
                    startActivity(intent);
                } else {
                    startActivityForResult(new Intent(this, LoginActivity.class), 1001);
                }
                break;
            case 2:
                // This branch starts the company screen through the inherited context field rather
                // than this activity, and passes hId under the mGraphid key.
                Intent secondIntent = new Intent(context, FirmDetailActivity.class);
                secondIntent.putExtra(StringUtils.getResString(R.string.mGraphid), hId);
                context.startActivity(secondIntent);
                break;
        }
    }
}

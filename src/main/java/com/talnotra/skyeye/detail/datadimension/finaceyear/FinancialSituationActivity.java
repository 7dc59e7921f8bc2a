/*
 * Displays twelve income and expenditure figures for one financial year, taken from a serializable
 * detail object in the starting intent. onCreate sets the layout and binds the views, then reads
 * the intent, sets the title and fills the text views, so readIntent must run before bindData.
 * Each figure passes through StringUtils.orPlaceholderNoData. Without a detail object, every view
 * gets that method's result for an empty string. The back view closes the screen and the logo view
 * starts MainActivity.
 */
package com.talnotra.skyeye.detail.datadimension.finaceyear;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.FinanceYearDetailBean;
import com.talnotra.skyeye.utils.StringUtils;

public class FinancialSituationActivity extends BaseActivity {

    @Bind(R.id.app_title_name)
    TextView appTitleName;

    @Bind(R.id.financial_situation_net_assets_tv)
    TextView financialSituationNetAssetsTv;
    @Bind(R.id.financial_situation_annual_income_tv)
    TextView financialSituationAnnualIncomeTv;
    @Bind(R.id.financial_situation_invest_income_tv)
    TextView financialSituationInvestIncomeTv;
    @Bind(R.id.financial_situation_service_income_tv)
    TextView financialSituationServiceIncomeTv;
    @Bind(R.id.financial_situation_government_grants_income_tv)
    TextView financialSituationGovernmentGrantsIncomeTv;
    @Bind(R.id.financial_situation_other_income_tv)
    TextView financialSituationOtherIncomeTv;
    @Bind(R.id.financial_situation_donation_income_tv)
    TextView financialSituationDonationIncomeTv;
    @Bind(R.id.financial_situation_annual_expenditure_tv)
    TextView financialSituationAnnualExpenditureTv;
    @Bind(R.id.financial_situation_public_welfare_expenditure_tv)
    TextView financialSituationPublicWelfareExpenditureTv;
    @Bind(R.id.financial_situation_wages_expenditure_tv)
    TextView financialSituationWagesExpenditureTv;
    @Bind(R.id.financial_situation_administration_expenditure_tv)
    TextView financialSituationAdministrationExpenditureTv;
    @Bind(R.id.financial_situation_other_expenditure_tv)
    TextView financialSituationOtherExpenditureTv;

    /**
     * Null when the intent is missing or has no extra under the key. In that case bindData fills
     * every view with placeholders.
     */
    private FinanceYearDetailBean.DataBean.ResultListBeanX detail;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_situation);
        // Binding must come after setContentView, because the views are looked up in the content
        // just set. It must also come before initTitle and bindData, which write to the bound
        // fields.
        ButterKnife.bind(this);

        readIntent();
        initTitle();
        initEvents();

        bindData();
    }

    /**
     * Copies each getter of detail into its text view, one to one. Adding a figure needs a new
     * view id, a field, a line in the binder and a setText call in both branches here.
     */
    private void bindData() {
        if (detail != null) {
            financialSituationNetAssetsTv.setText(StringUtils.orPlaceholderNoData(detail.getNetAssets()));
            financialSituationAnnualIncomeTv.setText(StringUtils.orPlaceholderNoData(detail.getAnnualIncome()));
            financialSituationInvestIncomeTv.setText(StringUtils.orPlaceholderNoData(detail.getInvestIncome()));
            financialSituationServiceIncomeTv.setText(StringUtils.orPlaceholderNoData(detail.getServiceIncome()));
            financialSituationGovernmentGrantsIncomeTv.setText(StringUtils.orPlaceholderNoData(detail.getGovernmentGrantsIncome()));
            financialSituationOtherIncomeTv.setText(StringUtils.orPlaceholderNoData(detail.getOtherIncome()));
            financialSituationDonationIncomeTv.setText(StringUtils.orPlaceholderNoData(detail.getDonationIncome()));
            financialSituationAnnualExpenditureTv.setText(StringUtils.orPlaceholderNoData(detail.getAnnualExpenditure()));
            financialSituationPublicWelfareExpenditureTv.setText(StringUtils.orPlaceholderNoData(detail.getPublicWelfareExpenditure()));
            financialSituationWagesExpenditureTv.setText(StringUtils.orPlaceholderNoData(detail.getWagesExpenditure()));
            financialSituationAdministrationExpenditureTv.setText(StringUtils.orPlaceholderNoData(detail.getAdministrationExpenditure()));
            financialSituationOtherExpenditureTv.setText(StringUtils.orPlaceholderNoData(detail.getOtherExpenditure()));
        } else {
            financialSituationNetAssetsTv.setText(StringUtils.orPlaceholderNoData(""));
            financialSituationAnnualIncomeTv.setText(StringUtils.orPlaceholderNoData(""));
            financialSituationInvestIncomeTv.setText(StringUtils.orPlaceholderNoData(""));
            financialSituationServiceIncomeTv.setText(StringUtils.orPlaceholderNoData(""));
            financialSituationGovernmentGrantsIncomeTv.setText(StringUtils.orPlaceholderNoData(""));
            financialSituationOtherIncomeTv.setText(StringUtils.orPlaceholderNoData(""));
            financialSituationDonationIncomeTv.setText(StringUtils.orPlaceholderNoData(""));
            financialSituationAnnualExpenditureTv.setText(StringUtils.orPlaceholderNoData(""));
            financialSituationPublicWelfareExpenditureTv.setText(StringUtils.orPlaceholderNoData(""));
            financialSituationWagesExpenditureTv.setText(StringUtils.orPlaceholderNoData(""));
            financialSituationAdministrationExpenditureTv.setText(StringUtils.orPlaceholderNoData(""));
            financialSituationOtherExpenditureTv.setText(StringUtils.orPlaceholderNoData(""));
        }
    }

    private void initEvents() {

    }

    private void initTitle() {
        appTitleName.setText(StringUtils.getResString(R.string.financial_situation_title));
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra's key comes from a string resource, so the sending screen must use the
            // same resource. If a different Serializable type is stored under that key, the cast
            // throws ClassCastException. A missing extra leaves detail null.
            detail = (FinanceYearDetailBean.DataBean.ResultListBeanX) intent.getSerializableExtra(StringUtils.getResString(R.string.financial_situation_detail));
        }
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    /**
     * Back finishes this screen. The logo starts MainActivity but does not finish this screen, and
     * any other id does nothing.
     */
    @OnClick({R.id.app_title_back, R.id.app_title_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }
}

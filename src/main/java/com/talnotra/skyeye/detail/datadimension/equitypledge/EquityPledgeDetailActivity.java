/*
 * Shows one equity pledge record passed in from the list screen, and lists its related companies;
 * tapping a company opens the firm detail screen. initViews reads the Serializable extra into
 * pledgeItem, and initEvents renders it. If the extra is missing, pledgeItem is null and no text
 * view is filled. The screen makes no network request: getRequestUrl returns null, and loadData
 * and applyParams do nothing.
 */
package com.talnotra.skyeye.detail.datadimension.equitypledge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.EquityPledgeBean;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

/**
 * Function:股权出质详情
 */
public class EquityPledgeDetailActivity extends BaseDataDetailActivity {
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.equitypledge_detail_reg_number_tv)
    TextView equitypledgeDetailRegNumberTv;
    @Bind(R.id.equitypledge_detail_state_tv)
    TextView equitypledgeDetailStateTv;
    @Bind(R.id.equitypledge_detail_pledgor_tv)
    TextView equitypledgeDetailPledgorTv;
    @Bind(R.id.equitypledge_detail_certif_number_tv)
    TextView equitypledgeDetailCertifNumberTv;
    @Bind(R.id.equitypledge_detail_equity_amount_tv)
    TextView equitypledgeDetailEquityAmountTv;
    @Bind(R.id.equitypledge_detail_pledgee_tv)
    TextView equitypledgeDetailPledgeeTv;
    @Bind(R.id.equitypledge_detail_certif_number_r_tv)
    TextView equitypledgeDetailCertifNumberRTv;
    @Bind(R.id.equitypledge_detail_reg_date_tv)
    TextView equitypledgeDetailRegDateTv;
    @Bind(R.id.ll_relevance_company)
    LinearLayout llRelevanceCompany;

    @Bind(R.id.ll_quity_relevance)
    LinearLayout llQuityRelevance;
    /**
     * Set from the intent in initViews; it is null when the extra is absent.
     */
    private EquityPledgeBean.DataBean.ItemsBean pledgeItem;
    private final String pageName = EquityPledgeDetailActivity.class.getSimpleName();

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

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equity_pledge_detail;
    }

    @Override
    protected void initEvents() {
        if (pledgeItem != null) {
            // Each value goes through orPlaceholder before display. The registration date is
            // formatted first, and the placeholder is applied to the formatted result.
            equitypledgeDetailRegNumberTv.setText(StringUtils.orPlaceholder(pledgeItem.getRegNumber()));
            equitypledgeDetailRegDateTv.setText(StringUtils.orPlaceholder(StringUtils.formatDate(pledgeItem.getRegDate())));
            equitypledgeDetailPledgorTv.setText(StringUtils.orPlaceholder(pledgeItem.getPledgor()));
            equitypledgeDetailCertifNumberTv.setText(StringUtils.orPlaceholder(pledgeItem.getCertifNumber()));
            equitypledgeDetailEquityAmountTv.setText(StringUtils.orPlaceholder(pledgeItem.getEquityAmount()));
            equitypledgeDetailPledgeeTv.setText(StringUtils.orPlaceholder(pledgeItem.getPledgee()));
            equitypledgeDetailCertifNumberRTv.setText(StringUtils.orPlaceholder(pledgeItem.getCertifNumberR()));
            equitypledgeDetailStateTv.setText(StringUtils.orPlaceholder(pledgeItem.getStateX()));
            // With a null or empty company list, the section keeps the visibility set in its
            // layout.
            if (pledgeItem.getCompanyList() != null && pledgeItem.getCompanyList().size() != 0) {
                llQuityRelevance.setVisibility(View.VISIBLE);
                List<EquityPledgeBean.DataBean.ItemsBean.CompanyBean> companyBeanList = pledgeItem.getCompanyList();
                for (int i = 0; i < companyBeanList.size(); i++) {
                    EquityPledgeBean.DataBean.ItemsBean.CompanyBean companyBean = companyBeanList.get(i);
                    // Companies are added in list order. Each one may add a clickable row, a plain
                    // row or nothing.
                    addRelevanceItem(companyBean.getName(), companyBean.getId(), llRelevanceCompany);
                }
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.equitypledge_detail_title));
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // The key is the same resource string the list screen uses when it puts the record in.
        pledgeItem = (EquityPledgeBean.DataBean.ItemsBean) intent.getSerializableExtra(StringUtils.getResString(R.string.equitypledge_intent_detail));
    }

    @Override
    protected String getRequestUrl() {
        // Returning null matches the empty loadData and applyParams; this screen only shows data
        // passed in.
        return null;
    }

    @Override
    protected void applyParams(Map<String, String> params) {

    }

    @Override
    protected void loadData() {

    }


    @OnClick({R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;

            case R.id.app_title_logo:
                goToMain();
                break;
        }
    }

    /**
     * Adds one row to the container. A non-empty id other than "0" plus a non-empty name gives a
     * clickable row in colour H6. A non-empty name alone gives a plain row in colour A1. For
     * example, ("X", "0") gives a plain row. An empty name adds nothing.
     */
    private void addRelevanceItem(final String strName, final String id, LinearLayout linearLayout) {
        TextView textView = new TextView(this);
        if (!StringUtils.isEmptyOrNull(id) && !"0".equals(id) && !StringUtils.isEmptyOrNull(strName)) {
            textView.setText(strName);
            textView.setTextColor(getResources().getColor(R.color.H6));
            textView.setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.base8dp));
            linearLayout.addView(textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is parsed only when the row is tapped. Only empty and "0" are
                    // filtered out above, so text that is not a number makes parseLong throw
                    // NumberFormatException.
                    long mGraphid = Long.parseLong(id);
                    Intent intent = new Intent(EquityPledgeDetailActivity.this, FirmDetailActivity.class);
                    // The firm detail screen receives the id as a long under the mGraphid resource
                    // key.
                    intent.putExtra(StringUtils.getResString(R.string.mGraphid), mGraphid);
                    startActivity(intent);
                }
            });
        } else if (!StringUtils.isEmptyOrNull(strName)) {
            textView.setText(strName);
            textView.setTextColor(getResources().getColor(R.color.A1));
            textView.setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.base8dp));
            linearLayout.addView(textView);
        }
    }
}

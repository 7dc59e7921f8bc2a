/*
 * Shows one land purchase record that arrives in the launching intent. initViews pulls the
 * serialized record into detailBean, and initEvents copies its fields into fifteen text views,
 * each passed through StringUtils.orPlaceholder. Date fields also go through
 * StringUtils.formatDate first. initListeners sets the title text. Nothing is fetched from the
 * network, so the request hooks are empty and getRequestUrl returns null. The back view closes the
 * screen, the logo view calls goToMain, and page start and end are reported to the analytics agent
 * around onResume and onPause.
 */
package com.talnotra.skyeye.detail.datadimension.purchaseland;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.PurchaseLandBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class PurchaseLandDetailActivity extends BaseDataDetailActivity {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.purchaseland_detail_elec_supervisorNo_tv)
    TextView purchaselandDetailElecSupervisorNoTv;
    @Bind(R.id.purchaseland_detail_signed_date_tv)
    TextView purchaselandDetailSignedDateTv;
    @Bind(R.id.purchaseland_detail_admin_region_tv)
    TextView purchaselandDetailAdminRegionTv;
    @Bind(R.id.purchaseland_total_area_tv)
    TextView purchaselandTotalAreaTv;
    @Bind(R.id.purchaseland_deal_price_tv)
    TextView purchaselandDealPriceTv;
    @Bind(R.id.purchaseland_assignee_tv)
    TextView purchaselandAssigneeTv;
    @Bind(R.id.purchaseland_detail_location_tv)
    TextView purchaselandDetailLocationTv;
    @Bind(R.id.purchaseland_assignee2_tv)
    TextView purchaselandAssignee2Tv;
    @Bind(R.id.purchaseland_parent_company_tv)
    TextView purchaselandParentCompanyTv;
    @Bind(R.id.purchaseland_purpose_tv)
    TextView purchaselandPurposeTv;
    @Bind(R.id.purchaseland_supply_way_tv)
    TextView purchaselandSupplyWayTv;
    @Bind(R.id.purchaseland_min_volume_tv)
    TextView purchaselandMinVolumeTv;
    @Bind(R.id.purchaseland_max_volume_tv)
    TextView purchaselandMaxVolumeTv;
    @Bind(R.id.purchaseland_start_time_tv)
    TextView purchaselandStartTimeTv;
    @Bind(R.id.purchaseland_end_time_tv)
    TextView purchaselandEndTimeTv;

    /**
     * Stays null when the intent has no extra under the key. In that case initEvents leaves every
     * view as the layout defines it.
     */
    private PurchaseLandBean.DataBean.CompanyPurchaseLandListBean detailBean;
    /**
     * Name reported to the analytics agent for this page. The same string goes to onPageStart and
     * onPageEnd so the two calls pair up.
     */
    private final String pageName = PurchaseLandDetailActivity.class.getSimpleName();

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
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call, which comes after super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_land_detail;
    }

    @Override
    protected void initEvents() {
        // detailBean is assigned only in initViews. The views are therefore filled only if
        // initViews ran before this method and found the extra.
        if (detailBean != null) {
            purchaselandDetailElecSupervisorNoTv.setText(StringUtils.orPlaceholder(detailBean.getElecSupervisorNo()));
            // formatDate runs first and orPlaceholder checks its output. The placeholder rule
            // therefore applies to the formatted text, not to the raw date.
            purchaselandDetailSignedDateTv.setText(StringUtils.orPlaceholder(StringUtils.formatDate(detailBean.getSignedDate())));
            purchaselandDetailAdminRegionTv.setText(StringUtils.orPlaceholder(detailBean.getAdminRegion()));
            purchaselandTotalAreaTv.setText(StringUtils.orPlaceholder(detailBean.getTotalArea()));
            purchaselandDealPriceTv.setText(StringUtils.orPlaceholder(detailBean.getDealPrice()));
            purchaselandAssigneeTv.setText(StringUtils.orPlaceholder(detailBean.getAssignee()));
            purchaselandDetailLocationTv.setText(StringUtils.orPlaceholder(detailBean.getLocation()));
            purchaselandAssignee2Tv.setText(StringUtils.orPlaceholder(detailBean.getAssignee()));
            purchaselandParentCompanyTv.setText(StringUtils.orPlaceholder(detailBean.getParentCompany()));
            purchaselandPurposeTv.setText(StringUtils.orPlaceholder(detailBean.getPurpose()));
            purchaselandSupplyWayTv.setText(StringUtils.orPlaceholder(detailBean.getSupplyWay()));
            purchaselandMinVolumeTv.setText(StringUtils.orPlaceholder(detailBean.getMinVolume()));
            purchaselandMaxVolumeTv.setText(StringUtils.orPlaceholder(detailBean.getMaxVolume()));
            purchaselandStartTimeTv.setText(StringUtils.orPlaceholder(StringUtils.formatDate(detailBean.getStartTime())));
            purchaselandEndTimeTv.setText(StringUtils.orPlaceholder(StringUtils.formatDate(detailBean.getEndTime())));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.purchaseland_detail_title));
    }

    @Override
    protected void initViews() {
        // The extra's key is the text of a string resource. It matches only because the list
        // screen puts the record under the same resource's text. A record of another class makes
        // this cast throw.
        detailBean = (PurchaseLandBean.DataBean.CompanyPurchaseLandListBean) getIntent().getSerializableExtra(StringUtils.getResString(R.string.purchaseland_intent_detail));
    }

    @Override
    protected String getRequestUrl() {
        return null;
    }

    @OnClick({R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View v) {
        // Ids other than the two title views fall through to default and do nothing.
        switch (v.getId()) {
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

    }

    @Override
    protected void applyParams(Map<String, String> requestParams) {

    }
}

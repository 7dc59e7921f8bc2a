/*
 * Shows one stock allotment record that arrives as a Serializable intent extra, with one text view
 * for each field of the record. initViews pulls the record into dataBean, and initEvents later
 * copies its seventeen values into the matching views through StringUtils.orDash. When no record
 * came in, all seventeen of those views get the data_unpublished string instead. The title text is
 * set in initListeners, and the back and logo buttons are routed through onClick. onResume and
 * onPause report page start and end to Umeng analytics under a single page name.
 */
package com.talnotra.skyeye.detail.datadimension.stock.allotment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.StockAllotmentBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class StockAllotmentDetailActivity extends BaseDataDetailActivity {

    /**
     * The page key is the simple class name, computed once so that onPageStart and onPageEnd carry
     * the identical string.
     */
    private final String pageName = StockAllotmentDetailActivity.class.getSimpleName();
    /**
     * Title bar text, set from a string resource in initListeners.
     */
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    /**
     * The seventeen views below map one-to-one to getters of the record in initEvents. Each id
     * must exist in activity_stock_allotment_detail, or binding throws before any of them is used.
     */
    @Bind(R.id.stock_allotment_detail_year_tv)
    TextView stockAllotmentDetailYearTv;
    @Bind(R.id.stock_allotment_detail_name_tv)
    TextView stockAllotmentDetailNameTv;
    @Bind(R.id.stock_allotment_detail_code_tv)
    TextView stockAllotmentDetailCodeTv;
    @Bind(R.id.stock_allotment_detail_progress_tv)
    TextView stockAllotmentDetailProgressTv;
    @Bind(R.id.stock_allotment_detail_issue_date_tv)
    TextView stockAllotmentDetailIssueDateTv;
    @Bind(R.id.stock_allotment_detail_pub_date_tv)
    TextView stockAllotmentDetailPubDateTv;
    @Bind(R.id.stock_allotment_detail_price_tv)
    TextView stockAllotmentDetailPriceTv;
    @Bind(R.id.stock_allotment_detail_s_date_tv)
    TextView stockAllotmentDetailSDateTv;
    @Bind(R.id.stock_allotment_detail_announce_date_tv)
    TextView stockAllotmentDetailAnnounceDateTv;
    @Bind(R.id.stock_allotment_detail_actual_raise_tv)
    TextView stockAllotmentDetailActualRaiseTv;
    @Bind(R.id.stock_allotment_detail_proportion_tv)
    TextView stockAllotmentDetailProportionTv;
    @Bind(R.id.stock_allotment_detail_proportional_limit_tv)
    TextView stockAllotmentDetailProportionalLimitTv;
    @Bind(R.id.stock_allotment_detail_ex_date_tv)
    TextView stockAllotmentDetailExDateTv;
    @Bind(R.id.stock_allotment_detail_sa_date_tv)
    TextView stockAllotmentDetailSaDateTv;
    @Bind(R.id.stock_allotment_detail_raise_ceiling_tv)
    TextView stockAllotmentDetailRaiseCeilingTv;
    @Bind(R.id.stock_allotment_detail_register_date_tv)
    TextView stockAllotmentDetailRegisterDateTv;
    @Bind(R.id.stock_allotment_detail_d_date_tv)
    TextView stockAllotmentDetailDDateTv;
    /**
     * Stays null until initViews finds the extra, and stays null if the intent lacks it;
     * initEvents branches on that.
     */
    private StockAllotmentBean.DataBean.DataListBean dataBean;

    @Override
    public void onResume() {
        super.onResume();
        // The page-level calls take the name and the session-level calls take the activity itself;
        // onPause makes the matching pair of calls.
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
     * The returned layout must contain every id bound on the fields above, plus app_title_back and
     * app_title_logo, or binding fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_allotment_detail;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected void initViews() {
        // getSerializableExtra returns null when the key is missing, which leaves dataBean null;
        // an extra of another type would fail the cast. The key is the text of a string resource,
        // so the sending screen must put the record under that same text.
        Intent intent = getIntent();
        if (intent != null) {
            dataBean = (StockAllotmentBean.DataBean.DataListBean) intent.getSerializableExtra(StringUtils
                    .getResString(R.string.stock_allotment_detail_intent));
        }
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.stock_allotment_detail_title));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        // dataBean is assigned only in initViews, so this branch sees the record only if initViews
        // has already run. Each value goes through StringUtils.orDash before display, so how a
        // record field without a value appears is left to that helper.
        if (dataBean != null) {
            stockAllotmentDetailYearTv.setText(StringUtils.orDash(dataBean.getYear()));
            stockAllotmentDetailNameTv.setText(StringUtils.orDash(dataBean.getName()));
            stockAllotmentDetailCodeTv.setText(StringUtils.orDash(dataBean.getIssueCode()));
            stockAllotmentDetailProgressTv.setText(StringUtils.orDash(dataBean.getProgress()));
            stockAllotmentDetailIssueDateTv.setText(StringUtils.orDash(dataBean.getIssueDate()));
            stockAllotmentDetailPubDateTv.setText(StringUtils.orDash(dataBean.getPubDate()));
            stockAllotmentDetailPriceTv.setText(StringUtils.orDash(dataBean.getPrice()));
            stockAllotmentDetailSDateTv.setText(StringUtils.orDash(dataBean.getSDate()));
            stockAllotmentDetailAnnounceDateTv.setText(StringUtils.orDash(dataBean.getAnnounceDate()));
            stockAllotmentDetailActualRaiseTv.setText(StringUtils.orDash(dataBean.getActualRaise()));
            stockAllotmentDetailProportionTv.setText(StringUtils.orDash(dataBean.getProportion()));
            stockAllotmentDetailProportionalLimitTv.setText(StringUtils.orDash(dataBean.getProportionalLimit()));
            stockAllotmentDetailExDateTv.setText(StringUtils.orDash(dataBean.getExDate()));
            stockAllotmentDetailSaDateTv.setText(StringUtils.orDash(dataBean.getSaDate()));
            stockAllotmentDetailRaiseCeilingTv.setText(StringUtils.orDash(dataBean.getRaiseCeiling()));
            stockAllotmentDetailRegisterDateTv.setText(StringUtils.orDash(dataBean.getRegisterDate()));
            stockAllotmentDetailDDateTv.setText(StringUtils.orDash(dataBean.getDDate()));
        } else {
            // Without a record, all seventeen views show the same data_unpublished text, so no
            // view is left with its layout default.
            stockAllotmentDetailYearTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockAllotmentDetailNameTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockAllotmentDetailCodeTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockAllotmentDetailProgressTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockAllotmentDetailIssueDateTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockAllotmentDetailPubDateTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockAllotmentDetailPriceTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockAllotmentDetailSDateTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockAllotmentDetailAnnounceDateTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockAllotmentDetailActualRaiseTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockAllotmentDetailProportionTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockAllotmentDetailProportionalLimitTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockAllotmentDetailExDateTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockAllotmentDetailSaDateTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockAllotmentDetailRaiseCeilingTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockAllotmentDetailRegisterDateTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockAllotmentDetailDDateTv.setText(StringUtils.getResString(R.string.data_unpublished));
        }
    }

    @Override
    protected void applyParams(Map<String, String> map) {

    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @OnClick({R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        // The binder wires only back and logo to this method. Back closes just this screen, logo
        // leaves through goToMain from the base class, and any other id falls through to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.app_title_back:
                this.finish();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows a single dividend record that the list screen passes in the launching intent as a
 * Serializable extra. initViews reads the record into bonusItem, and initEvents copies its values
 * into ten text views, each passed through StringUtils.orDash. When no record was received, every
 * view shows the data-unpublished string. The screen makes no network request: getRequestUrl
 * returns null, and applyParams and loadData do nothing.
 */
package com.talnotra.skyeye.detail.datadimension.stock.bonus;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.StockBonusBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class StockBonusDetailActivity extends BaseDataDetailActivity {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.stock_bonu_detail_board_date_tv)
    TextView stockBonuDetailBoardDateTv;
    @Bind(R.id.stock_bonu_detail_shareholder_date_tv)
    TextView stockBonuDetailShareholderDateTv;
    @Bind(R.id.stock_bonu_detail_implementation_date_tv)
    TextView stockBonuDetailImplementationDateTv;
    @Bind(R.id.stock_bonu_detail_introduction_tv)
    TextView stockBonuDetailIntroductionTv;
    @Bind(R.id.stock_bonu_detail_ashares_date_tv)
    TextView stockBonuDetailAsharesDateTv;
    @Bind(R.id.stock_bonu_detail_acuxi_date_tv)
    TextView stockBonuDetailAcuxiDateTv;
    @Bind(R.id.stock_bonu_detail_adividend_date_tv)
    TextView stockBonuDetailAdividendDateTv;
    @Bind(R.id.stock_bonu_detail_progress_tv)
    TextView stockBonuDetailProgressTv;
    @Bind(R.id.stock_bonu_detail_payment_tv)
    TextView stockBonuDetailPaymentTv;
    @Bind(R.id.stock_bonu_detail_dividend_rate_tv)
    TextView stockBonuDetailDividendRateTv;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;

    /**
     * Used as the page name reported to the analytics agent in onResume and onPause.
     */
    private final String TAG = StockBonusDetailActivity.class.getSimpleName();
    /**
     * Stays null when there is no intent or the extra is absent, which sends initEvents to the
     * unpublished branch.
     */
    private StockBonusBean.DataBean.DataListBean bonusItem;

    @Override
    public void onResume() {
        super.onResume();
        // 友盟统计
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 友盟统计
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_bonus_detail;
    }

    @Override
    protected void initEvents() {
        // initEvents relies on initViews having stored the record already; if it has not, the null
        // check sends every view to the placeholder text.
        if (bonusItem != null) {
            stockBonuDetailBoardDateTv.setText(StringUtils.orDash(bonusItem.getBoardDate()));
            stockBonuDetailShareholderDateTv.setText(StringUtils.orDash(bonusItem.getShareholderDate()));
            stockBonuDetailImplementationDateTv.setText(StringUtils.orDash(bonusItem.getImplementationDate()));
            stockBonuDetailIntroductionTv.setText(StringUtils.orDash(bonusItem.getIntroduction()));
            stockBonuDetailAsharesDateTv.setText(StringUtils.orDash(bonusItem.getAsharesDate()));
            stockBonuDetailAcuxiDateTv.setText(StringUtils.orDash(bonusItem.getAcuxiDate()));
            stockBonuDetailAdividendDateTv.setText(StringUtils.orDash(bonusItem.getAdividendDate()));
            stockBonuDetailProgressTv.setText(StringUtils.orDash(bonusItem.getProgress()));
            stockBonuDetailPaymentTv.setText(StringUtils.orDash(bonusItem.getPayment()));
            stockBonuDetailDividendRateTv.setText(StringUtils.orDash(bonusItem.getDividendRate()));
        } else {
            stockBonuDetailBoardDateTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockBonuDetailShareholderDateTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockBonuDetailImplementationDateTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockBonuDetailIntroductionTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockBonuDetailAsharesDateTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockBonuDetailAcuxiDateTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockBonuDetailAdividendDateTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockBonuDetailProgressTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockBonuDetailPaymentTv.setText(StringUtils.getResString(R.string.data_unpublished));
            stockBonuDetailDividendRateTv.setText(StringUtils.getResString(R.string.data_unpublished));
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.stock_bonus_detail_title));
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // The key is the same string resource StockBonusActivity uses for putExtra, and the
            // cast requires the extra to be a DataListBean.
            bonusItem = (StockBonusBean.DataBean.DataListBean) intent.getSerializableExtra(StringUtils.getResString
                    (R.string.stock_bonus_detail_intent));
        }
    }

    @Override
    protected String getRequestUrl() {
        // This screen only displays the record from the intent, so it has no endpoint to request.
        return null;
    }

    @Override
    protected void applyParams(Map<String, String> params) {
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.app_title_back, R.id.app_title_logo, R.id.nonet_view})
    public void onClick(View view) {
        // Back closes this screen; the logo calls the base class's goToMain.
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
        }
    }
}

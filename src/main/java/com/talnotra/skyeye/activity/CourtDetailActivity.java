/*
 * Court announcement detail page: onCreate binds the views, and bindItemFields fills six of them
 * from string extras of the launching intent. Each value is prefixed with a label whose span gets
 * a fixed color, and a missing or empty extra shows a fixed placeholder instead. The back and logo
 * buttons share onClick, and onResume and onPause report the page to MobclickAgent.
 */
package com.talnotra.skyeye.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * @description 法院公告详情页
 */
public class CourtDetailActivity extends BaseActivity {
    /**
     * Shared by onResume and onPause so each page start is closed by a matching end.
     */
    private static final String PAGE_NAME = "Hub_Court_Detail_Page";

    @Bind(R.id.tv_court_item_tm)
    TextView tvCourtItemTm;
    @Bind(R.id.tv_court_item_ap)
    TextView tvCourtItemAp;
    @Bind(R.id.tv_court_item_deap)
    TextView tvCourtItemDeap;
    @Bind(R.id.tv_court_item_st)
    TextView tvCourtItemSt;
    @Bind(R.id.tv_court_item_court)
    TextView tvCourtItemCourt;
    @Bind(R.id.tv_court_item_content)
    TextView tvCourtItemContent;
    @Bind(R.id.court_detail_iv_back)
    ImageView courtDetailIvBack;
    @Bind(R.id.court_detail_tv_title)
    TextView courtDetailTvTitle;
    @Bind(R.id.court_detail_rl_header)
    RelativeLayout courtDetailRlHeader;
    @Bind(R.id.detail_title_iv_logo)
    ImageView detailTitleIvLogo;
    @Override
    protected boolean isImmersiveMode() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_court_detail);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, which fills the fields this call writes to.
        bindItemFields();
    }

    private void bindItemFields() {
        // Extra keys must match what the launcher puts in; an absent key gives null, which
        // valueOrUnpublished replaces.
        tvCourtItemTm.setText(buildLabeledText("发布日期：", valueOrUnpublished(getIntent().getStringExtra("publishdate"))));
        tvCourtItemAp.setText(buildLabeledText("上诉方：", valueOrUnpublished(getIntent().getStringExtra("party1"))));
        tvCourtItemDeap.setText(buildLabeledText("当事人：", valueOrUnpublished(getIntent().getStringExtra("party2"))));
        tvCourtItemSt.setText(buildLabeledText("公告类型：", valueOrUnpublished(getIntent().getStringExtra("bltntypename"))));
        tvCourtItemCourt.setText(buildLabeledText("法院：", valueOrUnpublished(getIntent().getStringExtra("courtcode"))));
        tvCourtItemContent.setText(buildLabeledText("公告内容：", valueOrUnpublished(getIntent().getStringExtra("content"))));
    }

    /**
     * Colors only the label: for a 3-character label and a 5-character value, the string has 8
     * characters and the span covers indexes 0 to 2.
     */
    private SpannableString buildLabeledText(String label, String value) {
        int labelLength = label.length();
        SpannableString spannable = new SpannableString(label + value);
        // The span flag only matters for later edits to the text; this string is shown as built.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#19232e")), 0, labelLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannable;
    }

    private String valueOrUnpublished(String value) {
        // Treats null and empty alike, so both show the placeholder text.
        return StringUtils.isEmptyOrNull(value) ? "未公开" : value;
    }

    @OnClick({R.id.court_detail_iv_back, R.id.detail_title_iv_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_title_iv_logo:
                MobclickAgent.onEvent(this, "Firm_Detail_Logo");
                Intent intent1 = new Intent(CourtDetailActivity.this, MainActivity.class);
                startActivity(intent1);
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.court_detail_iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }
}

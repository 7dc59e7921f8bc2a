/*
 * Shows one court announcement passed in through the launching Intent. initViews reads the
 * serialized announcement, initEvents fills the text views from it and adds one line per related
 * company, and initListeners sets the title. The announcement field is the state these steps
 * share, so initEvents depends on initViews having stored it first. This class supplies no request
 * URL and leaves applyParams, loadData and initData empty. Page start and end are reported to
 * MobclickAgent on resume and pause.
 */
package com.talnotra.skyeye.detail.datadimension.court;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.CourtNoticeBean;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

public class CourtNoticeDetailActivity extends BaseDataDetailActivity {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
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
    @Bind(R.id.ll_relevance_company)
    LinearLayout llRelevanceCompany;
    @Bind(R.id.ll_relevance)
    LinearLayout llRelevance;

    /**
     * Set once in initViews from the Intent extra; initEvents dereferences it directly, so the
     * sender must always include the extra.
     */
    private CourtNoticeBean.CourtAnnouncementsBean announcement;
    /**
     * Used by both onResume and onPause, so the page start and end reports carry the same name.
     */
    private static final String PAGE_NAME = "Hub_Court_Detail_Page";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_court_notice_detail;
    }

    @Override
    protected void initViews() {
        // 接收传递参数
        Intent intent = getIntent();
        // The extra key is a string resource, so the sending screen must use the same resource
        // string as its key.
        announcement = (CourtNoticeBean.CourtAnnouncementsBean) intent.getSerializableExtra(StringUtils.getResString(R.string.court_notice_intent_detail));
    }

    @Override
    protected void initEvents() {
        // Each field falls back to the unpublished placeholder when the value is null or empty.
        tvCourtItemTm.setText(valueOrUnpublished(announcement.getPublishdate()));
        tvCourtItemAp.setText(valueOrUnpublished(announcement.getParty1()));
        // Label and value become one string with only the label recoloured, e.g. a 5-character
        // label and a 3-character value give 8 characters with the colour on indices 0 to 4.
        tvCourtItemDeap.setText(buildColoredText("当事人：\n", valueOrUnpublished(announcement.getParty2())));
        tvCourtItemSt.setText(valueOrUnpublished(announcement.getBltntypename()));
        tvCourtItemCourt.setText(valueOrUnpublished(announcement.getCourtcode()));
        tvCourtItemContent.setText(buildColoredText("公告内容\n", valueOrUnpublished(announcement.getContent())));

        // 关联企业
        if (announcement.getCompanyList() != null && announcement.getCompanyList().size() != 0) {
            llRelevance.setVisibility(View.VISIBLE);
            List<CourtNoticeBean.CourtAnnouncementsBean.ComBean> comBeen = announcement.getCompanyList();
            if (comBeen != null && comBeen.size() != 0) {
                for (int i = 0; i < comBeen.size(); i++) {
                    CourtNoticeBean.CourtAnnouncementsBean.ComBean comBean = comBeen.get(i);
                    // Each company is handed to addCompanyLink in list order, which may add one
                    // TextView to llRelevanceCompany.
                    addCompanyLink(comBean.getName(), comBean.getId(), llRelevanceCompany);
                }
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.court_notice_detail_title));
    }

    /**
     * Reached through the binder's debounced listeners: back closes this screen, while the logo
     * calls the inherited goToMain.
     */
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
     * A null URL with the empty applyParams and loadData means every value on this screen comes
     * from the Intent.
     */
    @Override
    protected String getRequestUrl() {
        return null;
    }

    @Override
    protected void applyParams(Map<String, String> paramMap) {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Build Spannable text: colored label + content
     */
    private SpannableString buildColoredText(String label, String value) {
        // The span runs from 0 to labelLen, end exclusive, e.g. the label "公告内容\n" has 5
        // characters, so indices 0 to 4 get the colour and the content keeps the view's own
        // colour.
        int labelLen = label.length();
        SpannableString ss = new SpannableString(label + value);
        // SPAN_EXCLUSIVE_INCLUSIVE only matters for text inserted later at the span edges; nothing
        // here edits the string after building it.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#202020")),
                0, labelLen, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return ss;
    }

    /**
     * Return "未公开" if value is null or empty
     */
    private String valueOrUnpublished(String value) {
        return StringUtils.isEmptyOrNull(value) ? "未公开" : value;
    }

    /**
     * 添加企业链接
     */
    private void addCompanyLink(final String companyName, final String companyId, LinearLayout layout) {
        // A TextView is created on every call but is only added when the name is non-empty, so
        // entries without a name show nothing.
        TextView tv = new TextView(this);
        // An id that is null, empty or "0" gives plain A1-coloured text with no click handler; any
        // other id gives H6-coloured text that opens the company.
        if (StringUtils.isEmptyOrNull(companyId) || "0".equals(companyId)) {
            if (!StringUtils.isEmptyOrNull(companyName)) {
                tv.setText(companyName);
                tv.setTextColor(getResources().getColor(R.color.A1));
                tv.setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.base8dp));
                layout.addView(tv);
            }
        } else {
            if (!StringUtils.isEmptyOrNull(companyName)) {
                tv.setText(companyName);
                tv.setTextColor(getResources().getColor(R.color.H6));
                tv.setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.base8dp));
                layout.addView(tv);

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is parsed only when tapped, so a non-numeric id throws
                        // NumberFormatException at that moment rather than while the list is
                        // built.
                        long companyId2 = Long.parseLong(companyId);
                        Intent companyDetailIntent = new Intent(CourtNoticeDetailActivity.this, FirmDetailActivity.class);
                        // Passes the id as a long under the mGraphid resource key, the same way
                        // DishonestDetailActivity.goDetail does.
                        companyDetailIntent.putExtra(StringUtils.getResString(R.string.mGraphid), companyId2);
                        startActivity(companyDetailIntent);
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause, both using PAGE_NAME.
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

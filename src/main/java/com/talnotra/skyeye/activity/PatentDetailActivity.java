/*
 * Shows the details of a single patent passed in the launching intent and links from its applicant
 * to the company detail screen. initViews reads the serialized patent item, and initEvents, called
 * from onCreate after the base setup, writes its fields into labelled text rows. The data-loading
 * and parameter hooks of the base class are left empty, so nothing is fetched. goDetail routes
 * type 2 to the company screen and type 1 to the person screen; for type 1 it first sends a
 * logged-out user to LoginActivity and resumes through onActivityResult with the ids kept in hid
 * and cid. The back icon closes the screen and the logo returns to MainActivity.
 */
package com.talnotra.skyeye.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.PatentBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class PatentDetailActivity extends BaseDataDetailActivity implements DetailJumpListener {

    @Bind(R.id.tv_item_detail_title)
    TextView mTvItemDetailTitle;
    @Bind(R.id.tv_item_detail_1)
    TextView mTvItemDetail1;
    @Bind(R.id.tv_item_detail_2)
    TextView mTvItemDetail2;
    @Bind(R.id.tv_item_detail_3)
    TextView mTvItemDetail3;
    @Bind(R.id.tv_item_detail_4)
    TextView mTvItemDetail4;
    @Bind(R.id.tv_item_detail_5)
    TextView mTvItemDetail5;
    @Bind(R.id.tv_item_detail_6)
    TextView mTvItemDetail6;
    @Bind(R.id.tv_item_detail_7)
    TextView mTvItemDetail7;

    @Bind(R.id.tv_item_detail_8)
    TextView mTvItemDetail8;

    @Bind(R.id.tv_item_detail_m)
    TextView mTvItemDetailm;
    @Bind(R.id.tv_item_detail_n)
    TextView mTvItemDetailn;

    @Bind(R.id.court_detail_iv_back)
    ImageView courtDetailIvBack;
    @Bind(R.id.detail_title_iv_logo)
    ImageView detailTitleIvLogo;

    private static final String PAGE_NAME = "Hub_Patent_Detail_Page";
    private Intent intent;
    /**
     * Set only in initViews. initEvents reads it without a null check, so it must be set before
     * initEvents runs.
     */
    private PatentBean.DataBean.ItemsBean item;

    /**
     * hid and cid hold the person ids across the login round trip, since the ids are not sent to
     * LoginActivity and must still be known when its result comes back.
     */
    private long hid;
    private long cid;

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initEvents dereferences item and the bound text views, so super.onCreate must already
        // have run initViews and bound the layout; a launching intent without the patent extra
        // fails here.
        initEvents();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patent_detail;
    }

    /**
     * All content comes from the intent item, so these hooks do nothing.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        // The extra key comes from a string resource and must match the key the launching screen
        // used; a missing extra leaves item null.
        item = (PatentBean.DataBean.ItemsBean) getIntent().getSerializableExtra(StringUtils.getResString(R.string.patent_intent_detail));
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
    protected void initEvents() {
        // Both colors are read once and passed to the row builders; color_blue is used only for
        // the clickable applicant name.
        int color_yellow = App.getInstance().getResources().getColor(R.color.B1);
        int color_blue = App.getInstance().getResources().getColor(R.color.C2);
        intent = getIntent();

        mTvItemDetailTitle.setText(StringUtils.joinWithPlaceholder("", item.getPatentName()));
        mTvItemDetail1.setText(StringUtils.buildColoredText("申请公布日：", item.getApplicationPublishTime(), color_yellow));
        mTvItemDetail2.setText(StringUtils.buildColoredText("发明人：", item.getInventor(), color_yellow));
        // 申请人
        if (!StringUtils.isEmptyOrNull(item.getmComId())) {
            mTvItemDetail3.setText(StringUtils.buildTwoColorText("申请人：", item.getApplicantName(), color_yellow, color_blue));
            mTvItemDetail3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackEvent("Search_Patent_CDetail");
                    // The id string is parsed with Long.valueOf, so it must be numeric; an empty
                    // value maps to 0. Type 2 selects the company branch of goDetail, which reads
                    // only id.
                    goDetail((byte) 2, Long.valueOf(StringUtils.isEmptyOrNull(item.getmComId()) ? "0" : item.getmComId()), null, 0, false);
                }
            });
        } else {
            mTvItemDetail3.setText(StringUtils.buildColoredText("申请人：", item.getApplicantName(), color_yellow));// 申请人
        }
        mTvItemDetail4.setText(StringUtils.buildColoredText("代理机构：", item.getAgency(), color_yellow));
        mTvItemDetail5.setText(StringUtils.buildColoredText("地址：", item.getAddress(), color_yellow));
        mTvItemDetail6.setText(StringUtils.buildColoredText("代理人：", item.getAgent(), color_yellow));
        // Row 7 is hidden and row 8 is shown explicitly, so the abstract's visibility does not
        // depend on the layout's default.
        mTvItemDetail7.setVisibility(View.GONE);
        mTvItemDetail8.setVisibility(View.VISIBLE);
        mTvItemDetail8.setText(StringUtils.buildColoredText("摘要：", item.getAbstracts(), color_yellow));
        mTvItemDetailm.setText(StringUtils.joinWithPlaceholder("", item.getApplicationPublishNum()));// 申请公布号
        mTvItemDetailn.setText(StringUtils.joinWithPlaceholder("", item.getApplicationTime()));// 申请日期
    }

    @OnClick({R.id.court_detail_iv_back, R.id.detail_title_iv_logo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.court_detail_iv_back: // 返回
                finish();
                break;
            case R.id.detail_title_iv_logo: // 返回首页
                MobclickAgent.onEvent(this, "Firm_Detail_Logo");// 企业详情-logo
                startActivity(new Intent(this, MainActivity.class));
                finish();
                // Passing zero for both animations switches off the transition when moving to
                // MainActivity.
                overridePendingTransition(0, 0);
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

    /**
     * 跳转详情
     */
    @Override
    public void goDetail(byte type, long id, String name, long cid, boolean flag) {
        // Example: goDetail(1, 42, null, 7, false) while logged out stores hid 42 and cid 7 and
        // opens login with request 1001. A result of 5 then opens the person screen with 42 and 7.
        // Any type other than 1 or 2 does nothing.
        switch (type) {
            case 2:
                Intent intentFirm = new Intent(this, FirmDetailActivity.class);
                intentFirm.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                startActivity(intentFirm);
                break;
            case 1:
                this.hid = id;
                this.cid = cid;
                // 判断是否登录
                if (!AppPreferences.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    // Request code 1001 is the one onActivityResult checks for, and the return
                    // skips the direct open below.
                    startActivityForResult(intent, 1001);
                    return;
                }
                openPersonDetail(id, cid);
                break;

            default:
                break;
        }
    }

    private void openPersonDetail(long hid, long cid) {
        Intent intent = new Intent(this, PersonDetailActivity.class);
        intent.putExtra("hid", hid);
        intent.putExtra("cid", cid);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1001 with result code 5 continues to the person screen. Any other result,
        // including a cancelled login, leaves the user on this screen.
        if (requestCode == 1001 && resultCode == 5) {
            openPersonDetail(hid, cid);
        }
    }
}

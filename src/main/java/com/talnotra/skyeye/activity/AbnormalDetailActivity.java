/*
 * Shows one business-abnormality record made of six string extras: the dates, reasons and deciding
 * authorities for putting the firm on the list and for taking it off. onCreate sets the layout and
 * binds the views through ButterKnife, then initData formats the two dates and hands each value,
 * with its TextView and row, to showInfoItem. A row whose value is empty is hidden. The back view
 * closes the screen and the logo opens MainActivity. onResume and onPause report the page name and
 * the activity to MobclickAgent in matching pairs.
 */
package com.talnotra.skyeye.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.DateUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

/**
 *公司详情-经营异常
 */
public class AbnormalDetailActivity extends BaseActivity {
    /**
     * The same name is passed to onPageStart and onPageEnd so the two calls pair up.
     */
    private static final String PAGE_NAME = "Hub_Abnormal_Detail_Page";
    @Bind(R.id.tv_abno_info_item1)
    TextView tvAbnoInfoItem1;
    @Bind(R.id.ll_abno_info1)
    LinearLayout llAbnoInfo1;
    @Bind(R.id.tv_abno_info_item2)
    TextView tvAbnoInfoItem2;
    @Bind(R.id.ll_abno_info2)
    LinearLayout llAbnoInfo2;
    @Bind(R.id.tv_abno_info_item3)
    TextView tvAbnoInfoItem3;
    @Bind(R.id.ll_abno_info3)
    LinearLayout llAbnoInfo3;
    @Bind(R.id.tv_abno_info_item4)
    TextView tvAbnoInfoItem4;
    @Bind(R.id.ll_abno_info4)
    LinearLayout llAbnoInfo4;
    @Bind(R.id.tv_abno_info_item5)
    TextView tvAbnoInfoItem5;
    @Bind(R.id.ll_abno_info5)
    LinearLayout llAbnoInfo5;
    @Bind(R.id.tv_abno_info_item6)
    TextView tvAbnoInfoItem6;
    @Bind(R.id.ll_abno_info6)
    LinearLayout llAbnoInfo6;
    @Bind(R.id.copyright_detail_iv_back)
    ImageView copyrightDetailIvBack;
    @Bind(R.id.copyright_detail_tv_title)
    TextView copyrightDetailTvTitle;
    @Bind(R.id.detail_title_iv_logo)
    ImageView detailTitleIvLogo;
    private Intent intent;

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormal_detail);
        // Has to follow setContentView, because binding looks up views in the inflated layout and
        // fails on any that is missing.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The date extras are parsed with Long.valueOf and formatted by DateUtils. A missing,
        // empty or "0" value gives "", which hides the row. A non-numeric value throws
        // NumberFormatException from Long.valueOf.
        intent = getIntent();
        //列入异常日期
        String putDate = (StringUtils.isEmptyOrNull(intent.getStringExtra("putDate")) || "0".equals(intent
                .getStringExtra("putDate"))) ? "" : DateUtils.formatDate(Long
                .valueOf(intent.getStringExtra("putDate")));
        // Example: a putDate of "0" becomes "", so showInfoItem sets llAbnoInfo1 to GONE.
        showInfoItem(tvAbnoInfoItem1, putDate, llAbnoInfo1);
        //列入异常原因
        showInfoItem(tvAbnoInfoItem2, intent.getStringExtra("putReason"), llAbnoInfo2);
        //列入异常决定机关
        showInfoItem(tvAbnoInfoItem3, intent.getStringExtra("putDepartment"), llAbnoInfo3);
        //移除异常日期
        String removeDate = (StringUtils.isEmptyOrNull(intent.getStringExtra("removeDate")) || "0".equals(intent
                .getStringExtra("removeDate"))) ? "" : DateUtils.formatDate(Long
                .valueOf(intent.getStringExtra("removeDate")));
        // The removal date follows the same rule: a missing or "0" value hides llAbnoInfo4.
        showInfoItem(tvAbnoInfoItem4, removeDate, llAbnoInfo4);
        //移除异常原因
        showInfoItem(tvAbnoInfoItem5, intent.getStringExtra("removeReason"), llAbnoInfo5);
        //移除异常决定机关
        showInfoItem(tvAbnoInfoItem6, intent.getStringExtra("removeDepartment"), llAbnoInfo6);

    }

    /**
     * Back only finishes. The logo records the Firm_Detail_Logo event, opens MainActivity and then
     * finishes this screen.
     */
    @OnClick({R.id.copyright_detail_iv_back, R.id.detail_title_iv_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.copyright_detail_iv_back:
                finish();
                break;
            case R.id.detail_title_iv_logo:
                MobclickAgent.onEvent(this, "Firm_Detail_Logo");
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                // Passing zero for both animations right after finish removes the transition
                // animation.
                overridePendingTransition(0, 0);
                break;
        }
    }

    /**
     * A null tvContent skips everything and leaves the row as the layout declares it. An empty or
     * null string sets the row to GONE, so it takes no space. Any other string makes the row
     * visible and sets the text.
     */
    public void showInfoItem(TextView tvContent, String strContent,
                             LinearLayout llContent) {
        if (tvContent != null) {
            if (StringUtils.isEmptyOrNull(strContent)) {
                llContent.setVisibility(View.GONE);
            } else {
                llContent.setVisibility(View.VISIBLE);
                tvContent.setText(strContent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause mark each period in which the page is visible.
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

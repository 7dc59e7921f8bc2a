/*
 * Shows one administrative punishment record. The item arrives as a Serializable intent extra that
 * initViews reads. initEvents then copies its number, decision date, department, type and content
 * into the text views through StringUtils.orPlaceholderNoData. initEvents needs initViews to have
 * run first, because it reads punishmentItem without a null check. The header title is set in
 * initListeners, and the back and logo views either finish the screen or go to the main screen.
 */
package com.talnotra.skyeye.detail.datadimension.punishment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.PunishmentBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 行政处罚详情
 */
public class PunishmentDetailActivity extends BaseDataDetailActivity {
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.punishment_detail_publish_number_tv)
    TextView punishmentDetailPublishNumberTv;
    @Bind(R.id.punishment_detail_decision_data_tv)
    TextView punishmentDetailDecisionDataTv;
    @Bind(R.id.punishment_detail_department_name_tv)
    TextView punishmentDetailDepartmentNameTv;
    @Bind(R.id.punishment_detail_type_tv)
    TextView punishmentDetailTypeTv;
    @Bind(R.id.punishment_detail_content_tv)
    TextView punishmentDetailContentTv;

    /**
     * Assigned only in initViews, from the intent extra.
     */
    private PunishmentBean.DataBean.ItemsBean punishmentItem;
    /**
     * Used as the MobclickAgent page name, so onPageStart and onPageEnd are paired by the same
     * key.
     */
    private final String pageName = PunishmentDetailActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);                //统计页面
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
    protected int getLayoutId() {
        return R.layout.activity_punishment_detail;
    }

    @Override
    protected void initEvents() {
        //设置数据
        punishmentDetailPublishNumberTv.setText(StringUtils.orPlaceholderNoData(punishmentItem.getPunishNumber()));
        punishmentDetailDecisionDataTv.setText(StringUtils.orPlaceholderNoData(punishmentItem.getDecisionDate()));
        punishmentDetailDepartmentNameTv.setText(StringUtils.orPlaceholderNoData(punishmentItem.getDepartmentName()));
        punishmentDetailTypeTv.setText(StringUtils.orPlaceholderNoData(punishmentItem.getType()));
        // Content appears only on this screen; list rows show just the other four fields.
        punishmentDetailContentTv.setText(StringUtils.orPlaceholderNoData(punishmentItem.getContent()));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.punishment_detail_title));
    }

    @Override
    protected void initViews() {
        //获取传递过来的 对象
        punishmentItem = (PunishmentBean.DataBean.ItemsBean) getIntent().getSerializableExtra(StringUtils.getResString(R.string.court_notice_intent_detail));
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

    /**
     * Only the back and logo views are handled: back finishes this screen and the logo goes to the
     * main screen.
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
}

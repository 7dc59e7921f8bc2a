/*
 * Hosts two tabs, company updates and monitored companies, each shown as a fragment in one frame.
 * onCreate registers the activity in ActivityStack under a fixed key, binds the views, caches the
 * launching intent and picks the first tab from its "target" extra. setTab restyles the two
 * buttons and replaces the frame's fragment, tracking the shown tab in currentTab. Button clicks
 * switch tabs, open the settings screen or finish. onDestroy removes the stack entry under the
 * same key.
 */
package com.talnotra.skyeye.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.fragment.FragmentCondition;
import com.talnotra.skyeye.fragment.FragmentMonitoring;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.PingTracker;
import com.umeng.analytics.MobclickAgent;

/**
 * 我管控的企业
 */
public class MyMonitoringActivity extends BaseActivity {

    @Bind(R.id.monitoring_iv_back)
    ImageView monitoringIvBack;
    @Bind(R.id.monitoring_iv_setting)
    TextView monitoringIvSetting;
    @Bind(R.id.monitoring_rl_header)
    RelativeLayout monitoringRlHeader;
    @Bind(R.id.monitoring_btn_left)
    Button monitoringBtnLeft;
    @Bind(R.id.monitoring_btn_right)
    Button monitoringBtnRight;
    @Bind(R.id.monitoring_fl_content)
    FrameLayout monitoringFlContent;
    /**
     * Cached by readIntent and read only by selectInitialTab.
     */
    private Intent intent;
    private FragmentCondition conditionFragment;
    private FragmentMonitoring monitoringFragment;

    private final byte tabCompanyState = 0; //公司动态
    private final byte tabMonitorCompany = 1; //监控公司
    /**
     * Starts at -1, which matches neither tab, so the first setTab call always applies its branch.
     */
    private byte currentTab = -1;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This key must match the one passed to finishActivity in onDestroy.
        ActivityStack.getInstance().addActivity("监控界面", this);
        setContentView(R.layout.activity_my_monitoring);
        ButterKnife.bind(this);
        // readIntent must run before selectInitialTab, which reads the cached field, and
        // ButterKnife.bind must come first because setTab styles the bound buttons.
        readIntent();
        selectInitialTab();
        initListeners();
    }

    private void readIntent() {
        intent = getIntent();
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    private void selectInitialTab() {
        // Only the exact value "monitoring" selects the monitored tab; a missing extra or any
        // other value, such as "state", gives company updates.
        if (intent != null && "monitoring".equals(intent.getStringExtra("target"))) {
            setTab(tabMonitorCompany);
        } else {
            setTab(tabCompanyState);
        }
    }

    private void initListeners() {
    }

    @OnClick({R.id.monitoring_iv_back, R.id.monitoring_iv_setting, R.id.monitoring_btn_left, R.id.monitoring_btn_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.monitoring_iv_back:
                finish();
                break;
            case R.id.monitoring_iv_setting:
                PingTracker.track("mymonitor.setting");
                // This local intent hides the cached field of the same name.
                Intent intent = new Intent(this, MonitoringSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.monitoring_btn_left:
                PingTracker.track("mymonitor.companystate");
                setTab(tabCompanyState);
                break;
            case R.id.monitoring_btn_right:
                PingTracker.track("mymonitor.monitorcompany");
                setTab(tabMonitorCompany);
                break;
        }
    }

    /**
     * Takes the byte constants widened to int; a value other than 0 or 1 does nothing.
     */
    private void setTab(int position) {
        switch (position) {
            case tabCompanyState: //公司动态
                // Tapping the tab already shown does nothing, so its fragment is kept rather than
                // rebuilt.
                if (currentTab != tabCompanyState) {
                    monitoringBtnRight.setBackgroundColor(getResources().getColor(R.color.A10));
                    monitoringBtnLeft.setBackground(getResources().getDrawable(R.drawable.monitoring_below_line));
                    monitoringBtnLeft.setTextColor(getResources().getColor(R.color.C2));
                    monitoringBtnRight.setTextColor(getResources().getColor(R.color.A2));
                    // A new fragment is made on each switch, and replace removes the one
                    // previously in the frame.
                    conditionFragment = new FragmentCondition();
                    // commitAllowingStateLoss lets the commit go ahead even after state is saved,
                    // at the cost of the change possibly being lost on restore.
                    getSupportFragmentManager().beginTransaction().replace(R.id.monitoring_fl_content, conditionFragment, "企业动态").commitAllowingStateLoss();
                    currentTab = tabCompanyState;
                }
                break;
            case tabMonitorCompany: //监控公司
                if (currentTab != tabMonitorCompany) {
                    monitoringBtnLeft.setBackgroundColor(getResources().getColor(R.color.A10));
                    monitoringBtnRight.setBackground(getResources().getDrawable(R.drawable.monitoring_below_line));
                    monitoringBtnRight.setTextColor(getResources().getColor(R.color.C2));
                    monitoringBtnLeft.setTextColor(getResources().getColor(R.color.A2));
                    monitoringFragment = new FragmentMonitoring();
                    getSupportFragmentManager().beginTransaction().replace(R.id.monitoring_fl_content, monitoringFragment, "监控企业").commitAllowingStateLoss();
                    currentTab = tabMonitorCompany;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The stack entry is removed before super.onDestroy runs.
        ActivityStack.getInstance().finishActivity("监控界面");
        LogUtils.log("我的监控关闭");
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Returning true marks the back key as handled, so super.onKeyDown does not process it
            // too.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Only Umeng session timing is recorded here, with no page start or end.
        MobclickAgent.onResume(this);     //统计时长
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

/*
 * Hosts two punishment-list tabs in a ViewPager. initData creates a business fragment and a
 * CreditableChina fragment, hands them to PunishmentPagerAdapter and registers
 * TabPageChangeListener, so swipes call back into selectTab. The two header buttons move the pager
 * directly. Through the PunishmentTabView callbacks, setTabCount writes counts into the button
 * labels and onTabLoaded hides the loading indicator once both tabs have reported. getCompanyId
 * and getCompanyName return values held by BaseDataDetailActivity. Page analytics start in
 * onResume and end in onPause.
 */
package com.talnotra.skyeye.detail.datadimension.punishment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 行政处罚列表
 */
public class PunishmentActivity extends BaseDataDetailActivity implements PunishmentTabView {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.business_btn)
    TextView businessBtn;
    @Bind(R.id.china_btn)
    TextView chinaBtn;
    @Bind(R.id.business_vp)
    ViewPager businessVp;

    private BusinessFragment businessFragment;
    private CreditableChinaFragment chinaFragment;
    private List<Fragment> fragments;
    /**
     * Set by onTabLoaded for tab 0 and tab 1, and the loading indicator shown in initFragments is
     * hidden only after both are true.
     */
    private boolean businessLoaded;
    private boolean chinaLoaded;
    /**
     * Never assigned in this class, so it keeps its default of 0 and the business tab opens first.
     */
    private int currentTab;

    /**
     * MobclickAgent pairs onPageStart in onResume with onPageEnd in onPause by this same name.
     */
    private final String pageName = PunishmentActivity.class.getSimpleName();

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

    /**
     * The list is created here so that initFragments can add to it before the pager adapter
     * receives it.
     */
    public PunishmentActivity() {
        fragments = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_punishment;
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Shows the loading indicator before the fragments exist, and only onTabLoaded hides it. The
     * order of the adds fixes the page positions: business is page 0 and CreditableChina is page
     * 1, which match the numbers used in onClick, setTabCount and selectTab.
     */
    private void initFragments() {
        showLoading();
        businessFragment = new BusinessFragment();
        chinaFragment = new CreditableChinaFragment();
        fragments.add(businessFragment);
        fragments.add(chinaFragment);
    }

    @Override
    protected void initData() {
        initFragments();
        // Keeps up to two pages on each side of the current one alive, which with two pages means
        // neither fragment is torn down while the other is shown.
        businessVp.setOffscreenPageLimit(2);
        // The title array is in the same order as the fragment list because getPageTitle indexes
        // it by the same position.
        businessVp.setAdapter(new PunishmentPagerAdapter(getSupportFragmentManager(), new String[]{"工商局", "信用中国"}, fragments));
        // The identity array {0, 1} maps page position to the same tab number, and passing this
        // works only because the activity implements PunishmentTabView.
        TabPageChangeListener pageListener = new TabPageChangeListener(this, new int[]{0, 1});
        businessVp.addOnPageChangeListener(pageListener);
        businessVp.setCurrentItem(currentTab);
        // selectTab is called here so the starting button is highlighted without relying on a
        // page-change callback for the initial item.
        selectTab(currentTab);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.punishment_list_title));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getTitleText() {
        // Returns null because the visible title comes from appTitleName, which initListeners
        // sets.
        return null;
    }

    @Override
    protected void applyParams(Map<String, String> params) {

    }

    @Override
    protected void loadData() {

    }

    /**
     * The two tab buttons only move the pager to positions 0 and 1. The button highlight then
     * follows through TabPageChangeListener.onPageSelected and is not set here.
     */
    @OnClick({R.id.app_title_back, R.id.app_title_logo, R.id.business_btn, R.id.china_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            case R.id.business_btn:
                businessVp.setCurrentItem(0);
                break;
            case R.id.china_btn:
                businessVp.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public long getCompanyId() {
        return graphId;
    }

    @Override
    public String getCompanyName() {
        return companyName;
    }

    @Override
    public void setTabCount(int tab, String count) {
        switch (tab) {
            case 0:
                businessBtn.setText("工商局" + "(" + count + ")");
                break;
            case 1:
                chinaBtn.setText("信用中国" + "(" + count + ")");
                break;
        }
    }

    @Override
    public void selectTab(int tab) {
        switch (tab) {
            case 0:
                businessBtn.setSelected(true);
                chinaBtn.setSelected(false);
                break;
            case 1:
                businessBtn.setSelected(false);
                chinaBtn.setSelected(true);
                break;
        }
    }

    @Override
    public void onTabLoaded(int tab) {
        switch (tab) {
            case 0:
                businessLoaded = true;
                break;
            case 1:
                chinaLoaded = true;
                break;
        }
        if (chinaLoaded && businessLoaded) {
            hideLoading();
        }
    }
}

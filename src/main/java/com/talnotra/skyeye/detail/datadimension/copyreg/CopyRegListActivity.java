package com.talnotra.skyeye.detail.datadimension.copyreg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CopyRegListActivity extends BaseDataDetailActivity implements DetailHost {
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.software_btn)
    TextView softwareBtn;
    @Bind(R.id.copyright_btn)
    TextView copyrightBtn;
    @Bind(R.id.copyright_vp)
    ViewPager copyrightVp;
    /**
     * Used as the page name for both the start and the end of Umeng page tracking, so the two
     * calls pair up.
     */
    private final String tag = CopyRegListActivity.class.getSimpleName();
    private FragmentSoftware softwareFragment;
    private FragmentCopyright copyrightFragment;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Starts at 0, so the screen opens on the software page.
     */
    private int selectedTab;
    /**
     * Set by onTabLoaded; both this flag and softwareLoaded must be true before the overlay is
     * hidden.
     */
    private boolean copyrightLoaded;
    private boolean softwareLoaded;


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(tag);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page under the same tag that onResume started, so the visit is counted between
        // the two calls.
        MobclickAgent.onPageEnd(tag);
        MobclickAgent.onPause(this);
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
        return R.layout.activity_copy_reg_list;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        return "https://api.example/services/v3/expanse/copyReg";
    }

    @Override
    protected void applyParams(Map<String, String> params) {
    }

    @Override
    protected void initData() {
        // The fragment list has to be filled before the adapter is built, because the adapter is
        // given that list.
        initFragments();
        // A limit of 2 keeps both pages attached. That lets each fragment load and call
        // onTabLoaded and setTabCount without being visited first.
        copyrightVp.setOffscreenPageLimit(2);
        // Titles and fragments match by index: 0 is the software page and 1 is the works page, the
        // same keys that setTabCount, selectTab and onTabLoaded use.
        copyrightVp.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), new String[]{"软件著作权", "作品著作权"}, fragments));
        TabPageChangeListener pageChangeListener = new TabPageChangeListener(this, new int[]{0, 1});
        copyrightVp.addOnPageChangeListener(pageChangeListener);
        copyrightVp.setCurrentItem(selectedTab);
        // selectTab is called directly so the tab highlight matches the starting page without
        // waiting for a page-change callback.
        selectTab(selectedTab);
    }

    @Override
    public long getCompanyId() {
        return super.graphId;
    }

    /**
     * 根据位置设置标题
     * key 每一个Item的key,单页面是固定值
     * count 每一个Item的数量
     */
    @Override
    public void setTabCount(int key, String count) {
        // Keys other than 0 and 1 are ignored. The count is shown exactly as given, including "0";
        // for example, key 1 with "12" gives 作品著作权(12).
        switch (key) {
            case 0:
                softwareBtn.setText("软件著作权(" + count + ")");
                break;
            case 1:
                copyrightBtn.setText("作品著作权(" + count + ")");
                break;
        }
    }

    /**
     * 根据位置选择Tab
     */
    @Override
    public void selectTab(int position) {
        // Positions 0 and 1 each select exactly one tab; any other position leaves both tabs
        // unchanged.
        switch (position) {
            case 0:
                copyrightBtn.setSelected(false);
                softwareBtn.setSelected(true);
                break;
            case 1:
                copyrightBtn.setSelected(true);
                softwareBtn.setSelected(false);
        }
    }

    public void updateSoftwareTitle(int count) {
        // A zero count leaves out the parentheses: 0 shows the bare label, while 5 shows 软件著作权(5).
        if (count==0) {
            softwareBtn.setText("软件著作权");
        }else {
            softwareBtn.setText("软件著作权(" + count + ")");
        }
    }

    public void updateCopyrightTitle(int count) {
        if (count==0) {
            copyrightBtn.setText("作品著作权");
        }else {
            copyrightBtn.setText("作品著作权(" + count + ")");
        }
    }

    @Override
    public void onTabLoaded(int tab) {
        // The two pages can report in either order. A repeated report only sets the same flag
        // again, and an unknown tab number sets nothing.
        switch (tab) {
            case 0:
                softwareLoaded = true;
                break;
            case 1:
                copyrightLoaded = true;
                break;
        }

        // The flags are never cleared, so a report that arrives after both are set calls
        // hideLoading again.
        if (softwareLoaded && copyrightLoaded) {
            //数据全部返回，隐藏加载界面
            hideLoading();
        }
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        // The overlay is shown before the pages exist. Only onTabLoaded hides it.
        showLoading();
        // The software fragment is added first and so sits at pager index 0.
        this.softwareFragment = new FragmentSoftware();
        this.copyrightFragment = new FragmentCopyright();
        fragments.add(softwareFragment);
        fragments.add(copyrightFragment);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initListeners() {
        // The screen title is set here, after the views are bound.
        appTitleName.setText(StringUtils.getResString(R.string.copyreg_list_title));
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests registered under this activity once it is destroyed.
        RequestManager.cancel(this);
    }

    @OnClick({R.id.app_title_back, R.id.software_btn, R.id.copyright_btn, R.id.app_title_logo})
    public void onViewClicked(View view) {
        // A tab click only moves the pager and does not call selectTab here.
        switch (view.getId()) {
            case R.id.app_title_back://返回
                finish();
                break;
            case R.id.software_btn://软件著作权
                copyrightVp.setCurrentItem(0);
                break;
            case R.id.copyright_btn://作品著作权
                copyrightVp.setCurrentItem(1);
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoginRequired() {
        startActivity(new Intent(context, LoginActivity.class));
        // Finishing after starting login takes this screen off the back stack, so pressing back
        // from login does not return here.
        finish();
    }
}

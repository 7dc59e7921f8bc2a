/*
 * Shows a company's investment data under two tabs, events and allocation, each as a fragment
 * placed in the content frame. On a fresh start, initData selects the event tab, and initListeners
 * sets the title text. Taps on the tab rows go through onClick to selectTab, which marks the
 * chosen row selected and swaps in a new fragment. The new fragment gets the companyName argument,
 * and also graphId when it is the event tab. selectedTab remembers the visible tab so that tapping
 * it again does nothing. As a TabCountListener, the screen can show an item count in the event
 * tab's title.
 */
package com.talnotra.skyeye.detail.datadimension.investevent;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 投资事件
 */
public class InvestEventActivity extends BaseDataDetailActivity implements TabCountListener {
    private final String pageName = InvestEventActivity.class.getSimpleName();
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.tab1_title_tv)
    TextView tab1TitleTv;
    @Bind(R.id.tab1_ll)
    LinearLayout tab1Ll;
    @Bind(R.id.tab2_title_tv)
    TextView tab2TitleTv;
    @Bind(R.id.tab2_ll)
    LinearLayout tab2Ll;
    @Bind(R.id.investevent_content_fl)
    FrameLayout investeventContentFl;
    /**
     * Case labels for selectTab and updateTabCount; selectedTab starts at -1, so the first
     * selectTab call for either tab is never skipped.
     */
    private final byte tabEvent = 0x00, tabAllocation = 0x01;
    private byte selectedTab = -1;
    private Bundle savedState;
    FragmentInvestEvent eventFragment;
    FragmentInvestAllocation allocationFragment;

    @Override
    public void onResume() {
        super.onResume();
        // Page start here pairs with onPageEnd in onPause, both keyed by the class's simple name,
        // so the time spent on this screen is counted per visit.
        MobclickAgent.onPageStart(pageName); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for initData, where null means a fresh start rather than a restore.
        savedState = savedInstanceState;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invest_event;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // When state is being restored, no tab is selected here, so selectedTab stays at -1.
        if (savedState == null) {
            selectDefaultTab();
        }
    }

    private void selectDefaultTab() {
        selectTab(tabEvent);
    }

    @Override
    protected void initListeners() {
        // The title is set directly on the view, while getTitleText returns null.
        appTitleName.setText(StringUtils.getResString(R.string.investevent_title));
    }

    @Override
    protected void initViews() {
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

    @OnClick({R.id.app_title_logo, R.id.app_title_back, R.id.tab1_ll, R.id.tab2_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_logo:
                goToMain();
                break;
            case R.id.app_title_back:
                finish();
                break;
            case R.id.tab1_ll:
                selectTab(tabEvent);
                break;
            case R.id.tab2_ll:
                selectTab(tabAllocation);
                break;
        }
    }


    /**
     * index is compared with the byte constants, so only 0 (events) and 1 (allocation) do
     * anything; any other value falls through the switch unchanged.
     */
    private void selectTab(int index) {
        switch (index) {
            case tabEvent:
                if (selectedTab == tabEvent) {
                    return;
                }
                tab1Ll.setSelected(true);
                tab2Ll.setSelected(false);
                // Children get the same selected state as their row, so child views whose look
                // depends on the selected state match the row.
                for (int i = 0; i < tab1Ll.getChildCount(); i++) {
                    tab1Ll.getChildAt(i).setSelected(true);
                }
                for (int i = 0; i < tab2Ll.getChildCount(); i++) {
                    tab2Ll.getChildAt(i).setSelected(false);
                }
                // A new fragment is built on every switch and replace removes the old one, so
                // switching back to a tab starts it fresh.
                eventFragment = new FragmentInvestEvent();
                Bundle b = new Bundle();
                // Argument keys come from string resources and must match the keys the fragment
                // reads them with.
                b.putString(StringUtils.getResString(R.string.investevent_comName), companyName);
                b.putLong(StringUtils.getResString(R.string.mGraphid), graphId);
                eventFragment.setArguments(b);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.investevent_content_fl, eventFragment, "投资事件")
                        .commitAllowingStateLoss();
                selectedTab = tabEvent;
                break;
            case tabAllocation:
                if (selectedTab == tabAllocation) {
                    return;
                }
                tab1Ll.setSelected(false);
                tab2Ll.setSelected(true);
                for (int i = 0; i < tab1Ll.getChildCount(); i++) {
                    tab1Ll.getChildAt(i).setSelected(false);
                }
                for (int i = 0; i < tab2Ll.getChildCount(); i++) {
                    tab2Ll.getChildAt(i).setSelected(true);
                }
                allocationFragment = new FragmentInvestAllocation();
                Bundle args = new Bundle();
                args.putString(StringUtils.getResString(R.string.investevent_comName), companyName);
                // Unlike the event fragment, the allocation fragment receives only the company
                // name.
                allocationFragment.setArguments(args);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.investevent_content_fl, allocationFragment, "投资分布")
                        .commitAllowingStateLoss();
                selectedTab = tabAllocation;
                break;
        }
    }

    @Override
    public void updateTabCount(int count, int tabId) {
        // Only the event tab shows a count: a count of 12 gives the tab1 title followed by "（12）"
        // with full-width parentheses. A tabId of tabAllocation, or any other value, changes
        // nothing.
        switch (tabId) {
            case tabEvent:
                tab1TitleTv.setText(StringUtils.getResString(R.string.investevent_tab1_title) + "（" + count + "）");
                break;
        }
    }

    @Override
    protected boolean isImmersiveMode() {
        return true;
    }
}

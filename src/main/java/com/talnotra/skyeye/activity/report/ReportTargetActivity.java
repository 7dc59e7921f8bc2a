/*
 * Shows a titled list of the persons passed in by the previous screen, using
 * `ReportTargetAdapter`. `onCreate` binds the views, reads the list from the intent, sets the
 * title and then attaches the adapter. The back button closes the screen. Page start and end, and
 * resume and pause, are reported to `MobclickAgent` in step with the activity lifecycle.
 */
package com.talnotra.skyeye.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.data.MyChosePersonBean;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 报告目标选择Activity
 */

public class ReportTargetActivity extends BaseActivity {
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    /**
     * This stays null when there is no intent or no extra under the resource-string key. In that
     * case, null is what the adapter receives.
     */
    private List<MyChosePersonBean> chosenPersons;

    @Bind(R.id.report_target_lv)
    ListView reportTargetLv;
    /**
     * The page name sent at page start and page end must be the same string for both calls, so it
     * is fixed once from the class name.
     */
    private final String pageName = ReportTargetActivity.class.getSimpleName();

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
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
        setContentView(R.layout.activity_report_target);
        // Binding must come before `initTitle` and `initList`, which use the bound views.
        // `readIntentData` must run before `initList`, which hands `chosenPersons` to the adapter.
        ButterKnife.bind(this);
        readIntentData();
        initTitle();
        initList();
    }

    /**
     * 初始化头部
     */
    private void initTitle() {
        appTitleName.setText("报告目标");
        appTitleLogo.setVisibility(View.GONE);
    }

    /**
     * 初始化List
     */
    private void initList() {
        ReportTargetAdapter reportTargetAdapter = new ReportTargetAdapter(this, chosenPersons, null, 0, 0);
        reportTargetLv.setAdapter(reportTargetAdapter);
    }

    /**
     * 读取上一页面传递过来的数据
     */
    private void readIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The key is read from a string resource, so the sender must use the same resource
            // value. The cast is unchecked, and a serializable extra of another type fails only
            // here.
            chosenPersons = (List<MyChosePersonBean>) intent.getSerializableExtra(StringUtils.getResString(R.string.report_check_person));
        }
    }

    @OnClick(R.id.app_title_back)
    public void onViewClicked(View view) {
        // Only the back view has this listener bound, so the switch has a single case.
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
        }
    }
}

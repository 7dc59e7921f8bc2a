package com.talnotra.skyeye;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.talnotra.skyeye.fragment.FragmentDetailComplain;
import com.talnotra.skyeye.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

public class FirmDetailComplainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        initToolbar();
        openComplainFragment();
    }

    private void openComplainFragment() {
        // A missing name reaches the fragment as null; the id comes as a long.
        String firmName = getIntent().getStringExtra("firm_name");
        String firmId = String.valueOf(getIntent().getLongExtra("firm_id", 0));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentDetailComplain fragment = new FragmentDetailComplain();
        fragment.setCompanyInfo(firmName, firmId);
        transaction.replace(R.id.fl_content_v, fragment);
        // Allowing state loss keeps the commit from throwing if the activity state has already
        // been saved.
        transaction.commitAllowingStateLoss();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tb_title);
        setSupportActionBar(toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.icon_back));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Hides the keyboard before the base finish marks the screen not alive and drops the exit
        // animation.
        UiUtils.hideKeyboard(this);
        super.finish();
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause must pass the same page name to onPageEnd so that the start and end calls pair
        // up.
        MobclickAgent.onPageStart("申诉");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("申诉");
        MobclickAgent.onPause(this);
    }
}

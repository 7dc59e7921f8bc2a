/*
 * Base activity for data-dimension detail screens: onCreate runs a fixed sequence of subclass
 * hooks after the layout is set and bound. The company name and graph id are read from the
 * launching intent before any hook, so views and data setup can use them. On destroy it cancels
 * network requests registered under this activity and drops view references.
 */
package com.talnotra.skyeye.detail.datadimension;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.Map;

/**
 * 数据维度，详情基类Activity
 */
public abstract class BaseDataDetailActivity extends BaseActivity {
    protected Context activityContext = this;
    protected boolean shouldLoad = true;
    protected View headerView;
    protected View contentView2;
    protected String companyName = "";
    /**
     * Stays 0 when the intent has no graph id extra.
     */
    protected long graphId;
    protected LayoutInflater inflater;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initListeners();

    protected void initEvents() {
    }

    /**
     * @return 数据维度标题，null 时由页面自己设置标题
     */
    protected String getTitleText() {
        return null;
    }

    /**
     * 数据维度页默认不使用沉浸式状态栏
     */
    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    /**
     * @return 加载数据的接口地址，由按地址加载的页面给出
     */
    protected String getRequestUrl() {
        return null;
    }

    /**
     * @param params 加载数据网络请求参数
     */
    protected abstract void applyParams(Map<String, String> params);

    protected abstract void loadData();

    protected abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the views
        // declared in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        inflater = LayoutInflater.from(this);
        // Runs before initViews and initData so those hooks already see companyName and graphId.
        readIntentExtras();
        initViews();
        initListeners();
        initData();
        initEvents();
    }

    protected void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }


    public void onLoginRequired() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    protected void readIntentExtras() {
        Intent extras = getIntent();
        if (extras != null) {
            // An absent or empty extra gives "", never null, so subclasses can use companyName
            // without a null check.
            companyName = StringUtils.isEmptyOrNull(extras.getStringExtra(StringUtils.getResString(R.string.mCompanyName))) ? "" : extras.getStringExtra(StringUtils.getResString(R.string.mCompanyName));
            graphId = extras.getLongExtra(StringUtils.getResString(R.string.mGraphid), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Requests are cancelled before super.onDestroy, while this activity can still be used as
        // their cancel key.
        RequestManager.cancel(this);

        super.onDestroy();
        activityContext = null;
        headerView = null;
        contentView2 = null;
    }
}

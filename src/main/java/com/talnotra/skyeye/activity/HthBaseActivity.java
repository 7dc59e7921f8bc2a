package com.talnotra.skyeye.activity;

import android.os.Bundle;

import com.talnotra.skyeye.BaseActivity;

/**
 * 订单页的基类：needsLoading 为 true 的页面一打开就显示加载框，由页面在数据到达后调用 hideLoading。
 */
public abstract class HthBaseActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (needsLoading()) {
            showLoading();
        }
    }

    protected boolean needsLoading() {
        return true;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }
}

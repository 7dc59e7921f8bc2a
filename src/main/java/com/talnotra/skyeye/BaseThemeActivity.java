package com.talnotra.skyeye;

/**
 * 带标题栏主题色的页面基类：不使用沉浸式状态栏。
 */
public abstract class BaseThemeActivity extends BaseActivity {

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }
}

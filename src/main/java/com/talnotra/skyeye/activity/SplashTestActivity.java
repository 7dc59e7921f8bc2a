/*
 * Splash activity that, before the Umeng splash message flow runs, turns on in-app message debug
 * mode and names SplashPage as the first activity, then returns the parent's result.
 */
package com.talnotra.skyeye.activity;

import com.umeng.message.inapp.InAppMessageManager;
import com.umeng.message.inapp.UmengSplashMessageActivity;

/**
 * 开屏页面
 */
public class SplashTestActivity extends UmengSplashMessageActivity {

    @Override
    public boolean onCustomPretreatment() {
        InAppMessageManager mInAppMsgManager = InAppMessageManager.getInstance(this);
        mInAppMsgManager.setInAppMsgDebugMode(true);
        // 设置App启动时的首个Activity页面
        mInAppMsgManager.setMainActivityPath("com.talnotra.skyeye.SplashPage");
        return super.onCustomPretreatment();
    }
}

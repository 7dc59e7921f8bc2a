package com.talnotra.skyeye.detail.human;

import android.support.v4.app.Fragment;

import java.util.Map;

/**
 * 用于彼此间传值，设置Fragment title
 */

public interface ScreenHost {
    /**
     * 切换Fragment显示或隐藏
     * @param enable 显示/隐藏
     */
    void toggleFragment(boolean enable, Fragment targetFragment);

    /**
     * 获取参数
     */
    Map<String, String> getScreenParams();

    /**
     * 设置Tab Title
     * @param title Tab Title
     * @param tab Tab id
     */
    void setTitle(int tab, String title);

    /**
     * 获取宿主的额外参数
     */
    Map getExtras();
}

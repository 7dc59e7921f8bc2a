/*
 * A pager title whose text colour is blended between the library's mNormalColor and mSelectedColor
 * as the page scrolls; ArgbEvaluator blends each colour channel separately.
 */
package com.talnotra.skyeye.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 切换页面时文字颜色随滑动比例在常态色和选中色之间渐变的标签。
 */
public class ColorChangeTitleView extends SimplePagerTitleView {
    private final ArgbEvaluator evaluator = new ArgbEvaluator();

    public ColorChangeTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Leaving at 0 gives the selected colour and at 1 the normal one; onEnter runs the same
        // blend the other way, so at 0.5 both titles show the same midpoint colour.
        setTextColor((Integer) evaluator.evaluate(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) evaluator.evaluate(enterPercent, mNormalColor, mSelectedColor));
    }
}

/*
 * Scales each ViewPager page by its distance from the center, after clamping position to -1..1.
 * Position 0 gives 1.2, ±1 gives 0.8, and ±0.5 gives 0.8 + 0.5 × 0.4 = 1.0. Below KitKat the
 * parent is asked to lay out again so the new scale is drawn.
 */
package com.talnotra.skyeye.widget;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    public static final float MAX_SCALE = 1.2f;
    public static final float MIN_SCALE = 0.8f;
    @Override
    public void transformPage(View page, float position) {

        float scaleValue;
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }

        float tempScale = position < 0 ? 1 + position : 1 - position;

        float slope = (MAX_SCALE - MIN_SCALE) / 1;
        scaleValue = MIN_SCALE + tempScale * slope;
        page.setScaleX(scaleValue);
        page.setScaleY(scaleValue);

        //以下是兼容4.3及以下版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            page.getParent().requestLayout();
        }
    }

}

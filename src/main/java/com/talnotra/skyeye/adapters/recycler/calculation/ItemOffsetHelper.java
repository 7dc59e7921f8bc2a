/*
 * Copies a view's margins into a Rect supplied by the caller, in left, top, right, bottom order. A
 * view whose layout params are not MarginLayoutParams, including null params, gets an all-zero
 * Rect.
 */
package com.talnotra.skyeye.adapters.recycler.calculation;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * 把 View 的外边距写入 Rect，没有外边距时为 0。
 */
public class ItemOffsetHelper {

    public void getItemOffsets(Rect margins, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            margins.set(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin,
                    marginParams.bottomMargin);
        } else {
            margins.set(0, 0, 0, 0);
        }
    }
}

/*
 * Keeps the left, top and right system window insets for callers and zeroes them before the
 * standard handling, so only the bottom inset can reach this layout's padding. getInsets returns
 * the live array, whose bottom slot is never written and stays 0.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 避免状态栏填充会预留出状態栏位置
 */
public class CustomInsetsRelativeLayout extends RelativeLayout {
    private int[] insets = new int[4];

    public CustomInsetsRelativeLayout(Context context) {
        super(context);
    }

    public CustomInsetsRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomInsetsRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final int[] getInsets() {
        return insets;
    }

    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        // keep the left, top and right insets and consume them
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.insets[0] = insets.left;
            this.insets[1] = insets.top;
            this.insets[2] = insets.right;

            insets.left = insets.top = insets.right = 0;
        }

        // Before KitKat the Rect reaches super unchanged and nothing is saved.
        return super.fitSystemWindows(insets);
    }

}

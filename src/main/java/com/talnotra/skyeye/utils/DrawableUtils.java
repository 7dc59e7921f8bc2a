/*
 * Builds rounded-rectangle backgrounds in code and combines two of them into a selector that
 * switches on press.
 */
package com.talnotra.skyeye.utils;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 代码生成圆角背景与按压效果
 */
public class DrawableUtils {

    /**
     * 圆角矩形：填充色、1 像素描边色、圆角半径（像素）
     */
    public static GradientDrawable createGradientDrawable(int fillColor, int strokeColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        // The stroke is 1 pixel wide at any screen density.
        drawable.setStroke(1, strokeColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static GradientDrawable createRoundRect(int fillColor, int strokeColor, int radius) {
        return createGradientDrawable(fillColor, strokeColor, radius);
    }

    /**
     * 按下时显示 pressed，其余状态显示 normal
     */
    public static StateListDrawable createSelector(GradientDrawable normal, GradientDrawable pressed) {
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, and the empty set matches
        // everything. pressed must therefore be added before normal, or it would never show.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    /**
     * Same as createSelector, with the pressed state given first.
     */
    public static StateListDrawable createLayerDrawable(GradientDrawable pressed, GradientDrawable normal) {
        return createSelector(normal, pressed);
    }
}

/*
 * Plain data holder for one menu button. It only stores values, and each getter returns its value
 * unchanged.
 */
package com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 滑动菜单中的一个按钮：标题、文字颜色和大小、背景、宽度（px）。
 */
public class SwipeMenuItem {
    private final Context context;
    /**
     * Object fields stay null and number fields stay 0 until their setters run, so readers must
     * handle unset values.
     */
    private String title;
    /**
     * The icon is separate from the background, and either may be left unset.
     */
    private Drawable icon;
    private Drawable background;
    private int titleColor;
    /**
     * No unit is applied here. The value is stored exactly as given.
     */
    private int titleSize;
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

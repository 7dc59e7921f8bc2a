/*
 * Reports every scroll change to one IndexCallback, passing the new vertical scroll offset so the
 * page can react to how far it has scrolled.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.talnotra.skyeye.callback.IndexCallback;

/**
 * 滚动时把当前的滚动位置（px）报给监听者，页面据此切换标题或显示悬浮按钮。
 */
public class SuspendScrollView extends ScrollView {
    private IndexCallback onTopChangeListener;

    public SuspendScrollView(Context context) {
        super(context);
    }

    public SuspendScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuspendScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Holds one listener. A new call replaces the old one, and null stops the reports.
     */
    public void setmOnTopChangeListener(IndexCallback listener) {
        this.onTopChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onTopChangeListener != null) {
            // t is the new top offset. The horizontal values are not passed on.
            onTopChangeListener.onScrollTopChanged(t);
        }
    }
}

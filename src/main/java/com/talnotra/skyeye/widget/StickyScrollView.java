/*
 * Plain ScrollView subclass that adds no behaviour. Each constructor only passes its arguments to
 * the matching ScrollView constructor.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 年报详情页的滚动容器；悬停的标题栏由布局放在它外面。
 */
public class StickyScrollView extends ScrollView {

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

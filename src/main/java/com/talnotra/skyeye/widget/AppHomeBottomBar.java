/*
 * Wraps the app_home_bottom_layout resource in a LinearLayout so it can be placed by class name.
 * The one- and two-argument constructors chain to the three-argument one, which inflates the
 * layout once.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.talnotra.skyeye.R;

public class AppHomeBottomBar extends LinearLayout {
    public AppHomeBottomBar(Context context) {
        this(context, null);
    }

    public AppHomeBottomBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppHomeBottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        removeAllViews();
        // Inflating with a null root drops the layout_* attributes of the resource's root element,
        // so the child gets this LinearLayout's default parameters instead.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.app_home_bottom_layout, null));
    }

}

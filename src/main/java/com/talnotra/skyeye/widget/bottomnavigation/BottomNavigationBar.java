/*
 * Treats each child present after inflation as a tab. onFinishInflate gives every child a click
 * listener bound to its index. All selection paths end in updateTabSelection, which records the
 * position and marks exactly one child as selected. The first tab is selected right after
 * inflation, so selection starts at 0 whenever there is at least one child.
 */
package com.talnotra.skyeye.widget.bottomnavigation;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 底部导航栏：布局中的每个子 View 是一个标签，点击时选中该标签（其余取消选中）。
 */
public class BottomNavigationBar extends LinearLayout {
    /**
     * Stays -1 only for a bar with no children, since inflation selects tab 0 otherwise.
     */
    private int selectedPosition = -1;

    public BottomNavigationBar(Context context) {
        super(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // Copied into a final local so each listener keeps its own index.
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateTabSelection(position, true, position == selectedPosition);
                }
            });
        }
        if (getChildCount() > 0) {
            updateTabSelection(0, false, false);
        }
    }

    public void selectTab(int position) {
        updateTabSelection(position, true, position == selectedPosition);
    }

    public int getCurrentSelectedPosition() {
        return selectedPosition;
    }

    /**
     * @param isSelectedTabUpdated 是否由用户操作引起
     * @param isReselected         是否再次点中已选中的标签
     */
    protected void updateTabSelection(int position, boolean isSelectedTabUpdated, boolean isReselected) {
        // Out-of-range positions are ignored, leaving the current selection as it was.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}

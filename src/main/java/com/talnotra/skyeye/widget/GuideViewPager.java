package com.talnotra.skyeye.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class GuideViewPager extends ViewPager {

    public GuideViewPager(Context context) {
        super(context);
    }

    public GuideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On finger up over a page other than the current one, that page is selected. The event is
        // still passed on to the ViewPager. Pages are laid out one page width plus margin apart, so
        // a page's left edge gives its adapter position; its child index does not, once pages are
        // recycled.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View view = findTouchedChild(ev);
            if (view != null) {
                int position = Math.round((float) (view.getLeft() - getPaddingLeft())
                        / (view.getWidth() + getPageMargin()));
                if (getCurrentItem() != position) {
                    setCurrentItem(position);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private View findTouchedChild(MotionEvent ev) {
        int childCount = getChildCount();
        int[] location = new int[2];
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];

            int right = location[0] + child.getWidth();
            int bottom = location[1] + child.getHeight();

            float x = ev.getRawX();
            float y = ev.getRawY();
            // The comparisons are strict, so a touch exactly on a child's edge matches no child.
            if (x > left && x < right && y > top && y < bottom) {
                return child;
            }
        }
        return null;
    }
}

package com.talnotra.skyeye.widget.customeview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 首尾相接的轮播 ViewPager：适配器首尾各多放一页（最后一页的副本在最前，第一页的副本在最后），
 * 停在副本上时无动画地跳到对应的真实页，从 1 号页开始显示。
 */
public class CycleViewPager extends ViewPager {

    public CycleViewPager(Context context) {
        super(context);
        init();
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state != SCROLL_STATE_IDLE) {
                    return;
                }
                PagerAdapter adapter = getAdapter();
                if (adapter == null || adapter.getCount() <= 2) {
                    return;
                }
                int count = adapter.getCount();
                int current = getCurrentItem();
                if (current == 0) {
                    setCurrentItem(count - 2, false);
                } else if (current == count - 1) {
                    setCurrentItem(1, false);
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null && adapter.getCount() > 2) {
            setCurrentItem(1, false);
        }
    }
}

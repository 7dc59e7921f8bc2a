/*
 * Makes a ViewPager wrap around by replacing any adapter passed to setAdapter with a CycleAdapter,
 * which maps padded positions back to the real adapter. A page-change listener added at
 * construction watches for the pager to settle on a padded copy. It then jumps, without animation,
 * to the matching real page, so a swipe past either end continues on the other side.
 */
package com.talnotra.skyeye.widget.customeview;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 首尾相接的轮播 ViewPager：n 页的适配器被包成 n + 2 页，0 号页是最后一页的副本，n + 1 号页是第一页的副本，
 * 真实页为 1..n。停在副本上时无动画地跳到对应的真实页，从 1 号页开始显示。
 * setCurrentItem 和页面监听收到的都是包装后的位置。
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
                if (!(adapter instanceof CycleAdapter) || !((CycleAdapter) adapter).isCycling()) {
                    return;
                }
                int count = adapter.getCount();
                int current = getCurrentItem();
                if (current == 0) {
                    // With 3 real pages the count is 5. Settling on 0, the copy of the last page,
                    // jumps to 3, the real last page. Settling on 4, the copy of the first page,
                    // jumps to 1.
                    setCurrentItem(count - 2, false);
                } else if (current == count - 1) {
                    setCurrentItem(1, false);
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Every adapter is wrapped, so the listener's instanceof check holds for any adapter set
        // here. Null clears the pager.
        CycleAdapter cycleAdapter = adapter == null ? null : new CycleAdapter(adapter);
        super.setAdapter(cycleAdapter);
        if (cycleAdapter != null && cycleAdapter.isCycling()) {
            setCurrentItem(1, false);
        }
    }

    /**
     * 把真实适配器包成首尾各多一页的适配器，只有一页时不包。
     */
    private static class CycleAdapter extends PagerAdapter {
        private final PagerAdapter real;

        CycleAdapter(PagerAdapter real) {
            this.real = real;
            // Forwards the real adapter's change notices so the pager recounts its pages when the
            // wrapped data changes.
            real.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        boolean isCycling() {
            return real.getCount() > 1;
        }

        int toRealPosition(int position) {
            int realCount = real.getCount();
            if (!isCycling()) {
                return position;
            }
            // For 3 real pages, 0 maps to 2, 1 to 0, 3 to 2 and 4 to 0, so each copy shows the
            // page it stands in for.
            return (position - 1 + realCount) % realCount;
        }

        @Override
        public int getCount() {
            return isCycling() ? real.getCount() + 2 : real.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return real.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return real.instantiateItem(container, toRealPosition(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            real.destroyItem(container, toRealPosition(position), object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            real.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            real.finishUpdate(container);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes the pager destroy and rebuild all pages after
            // each data change, instead of keeping them.
            return POSITION_NONE;
        }
    }
}

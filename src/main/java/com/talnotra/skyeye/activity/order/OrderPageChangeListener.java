/*
 * Turns a ViewPager page change into a tab id. onPageSelected looks up pageIds at the page
 * position and passes that id to onTabSelected on the host, which is the given context when it
 * implements OrderCallback. pageIds needs one entry per page, and scroll events are ignored.
 */
package com.talnotra.skyeye.activity.order;

import android.content.Context;
import android.support.v4.view.ViewPager;

class OrderPageChangeListener implements ViewPager.OnPageChangeListener {
    private OrderCallback listener;
    private int[] pageIds;

    public OrderPageChangeListener(Context context, int[] pageIds) {
        if (context instanceof OrderCallback) {
            this.listener = (OrderCallback) context;
        }

        this.pageIds = pageIds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        listener.onTabSelected(pageIds[position]);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}

/*
 * Turns ViewPager page selections into PunishmentTabView.selectTab calls by mapping each page
 * position through tabIndexes. Scroll events are ignored.
 */
package com.talnotra.skyeye.detail.datadimension.punishment;

import android.content.Context;
import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    private PunishmentTabView tabView;
    private int[] tabIndexes;

    /**
     * The context must implement PunishmentTabView, since onPageSelected calls tabView without
     * checking it.
     */
    public TabPageChangeListener(Context context, int[] tabIndexes) {
        if (context instanceof PunishmentTabView) {
            this.tabView = (PunishmentTabView) context;
        }
        this.tabIndexes = tabIndexes;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // tabIndexes needs an entry for every page position. For example, with {0, 1}, selecting
        // page 1 calls selectTab(1).
        tabView.selectTab(tabIndexes[position]);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

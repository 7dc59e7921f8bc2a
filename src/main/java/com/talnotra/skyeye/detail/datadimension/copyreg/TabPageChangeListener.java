/*
 * Passes ViewPager page selections on to the host, turning each page position into a tab id
 * through tabIds. Scroll callbacks do nothing. The host is set only when the context implements
 * DetailHost.
 */
package com.talnotra.skyeye.detail.datadimension.copyreg;

import android.content.Context;
import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    private DetailHost host;

    private int[] tabIds;

    public TabPageChangeListener(Context context, int[] tabIds) {
        if (context instanceof DetailHost) {
            this.host = (DetailHost) context;
        }
        this.tabIds = tabIds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With tabIds {5, 7}, selecting page 1 calls selectTab(7).
        host.selectTab(tabIds[position]);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}

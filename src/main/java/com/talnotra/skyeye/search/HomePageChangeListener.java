/*
 * Implements the ViewPager page-change callbacks for the home fragment. The constructor stores the
 * fragment and a tab-position array as given, and each of the three callbacks returns at once, so
 * scrolling or selecting a page changes nothing.
 */
package com.talnotra.skyeye.search;

import android.support.v4.view.ViewPager;

import com.talnotra.skyeye.activity.order.OrderCallback;
import com.talnotra.skyeye.fragment.FragmentPageHome;

public class HomePageChangeListener implements ViewPager.OnPageChangeListener {

    private int[] tabPositions;

    private FragmentPageHome homeFragment;

    /**
     * Both references are kept as passed in; the array is held by reference, so later changes by
     * the caller show through here.
     */
    public HomePageChangeListener(FragmentPageHome homeFragment, int[] tabPositions) {
        this.homeFragment = homeFragment;
        this.tabPositions = tabPositions;
    }

    private OrderCallback orderHelper;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}

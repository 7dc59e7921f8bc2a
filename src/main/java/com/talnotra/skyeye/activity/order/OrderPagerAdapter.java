/*
 * Feeds a ViewPager from a fixed list of fragments, with titles read from a parallel array at the
 * same position. The page count comes only from the fragment list, so a non-null titles array
 * needs at least as many entries.
 */
package com.talnotra.skyeye.activity.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

class OrderPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;


    public OrderPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list gives zero pages through getCount, so this null branch is not normally
        // reached.
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? "" : titles[position];
    }
}

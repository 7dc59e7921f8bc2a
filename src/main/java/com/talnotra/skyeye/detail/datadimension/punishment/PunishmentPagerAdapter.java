/*
 * Serves a fixed list of fragments to a ViewPager, with page titles looked up by the same
 * position. A null list yields zero pages, and a null title array yields empty titles.
 */
package com.talnotra.skyeye.detail.datadimension.punishment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

class PunishmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public PunishmentPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array must be at least as long as the fragment list, since the same position
        // indexes both. A shorter array throws ArrayIndexOutOfBoundsException.
        return titles == null ? "" : titles[position];
    }
}

/*
 * Supplies a pager with fragments and tab titles matched by index, so title i labels fragment i.
 * The page count comes only from the fragment list, so the titles array must have at least as many
 * entries. A null fragment list gives zero pages.
 */
package com.talnotra.skyeye.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public FragmentTabAdapter(FragmentManager fm,  String[] titles,List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles array gives every tab an empty label.
        return titles == null ? "" : titles[position];
    }

}

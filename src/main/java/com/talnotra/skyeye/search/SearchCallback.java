/*
 * Callback contract that lets search fragments set a filter tab's title, report visibility
 * toggles, and read query parameters and filter selections.
 */
package com.talnotra.skyeye.search;

import android.support.v4.app.Fragment;

import java.util.Map;

/**
 * 用于回调的接口类
 */
public interface SearchCallback {
    void setFilterTitle(int tab, String title);

    void onFragmentToggle(boolean visible, Fragment fragment);

    Map<String, String> getQueryParams();

    Map getFilterSelections();

}

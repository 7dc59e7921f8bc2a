/*
 * Hands over a header view and, in a separate call, a loaded list of Tm.
 */
package com.talnotra.skyeye.callback;

import android.view.View;

import com.talnotra.skyeye.bean.Tm;

import java.util.List;

public interface TmListCallback
{
    void onHeaderReady(View headerView);

    void onTmListLoaded(List<Tm> tmInfoList);
}

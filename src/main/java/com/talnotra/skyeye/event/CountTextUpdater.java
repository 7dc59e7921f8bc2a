/*
 * Writes counts from the DataCacheHelper singleton into TextViews; it holds no state of its own.
 */
package com.talnotra.skyeye.event;

import android.widget.TextView;

import com.talnotra.skyeye.ui.SkyEyeListFragment;
import com.talnotra.skyeye.utils.DataCacheHelper;

public class CountTextUpdater {

    public CountTextUpdater() {
    }

    public void showFirmCount(TextView textView) {
        // Shows the confirmed count, the same value as showPersonCount.
        textView.setText(String.valueOf(DataCacheHelper.getInstance().getConfirmedCount()));
    }

    public void showPersonCount(TextView textView) {
        textView.setText(String.valueOf(DataCacheHelper.getInstance().getConfirmedCount()));
    }

    public void showOtherCount(TextView textView) {
        // Shows the pending count rather than the confirmed one.
        textView.setText(String.valueOf(DataCacheHelper.getInstance().getPendingCount()));
    }

    public void handleFirmEvent(SkyEyeListFragment.SkyEyeListAdapter adapter) {
    }
}

/*
 * Shows the confirmed count of the DataCacheHelper passed in, instead of the global instance.
 */
package com.talnotra.skyeye.event;

import android.widget.TextView;

import com.talnotra.skyeye.utils.DataCacheHelper;

public class CountViewBinder {

    private DataCacheHelper counter;

    public CountViewBinder(DataCacheHelper counter) {
        this.counter = counter;
    }

    public void showCount(TextView textView) {
        int count = counter.getConfirmedCount();
        textView.setText(String.valueOf(count));
    }
}

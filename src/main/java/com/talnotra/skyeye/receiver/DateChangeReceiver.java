/*
 * Refreshes the app's server time through App.fetchServerTime whenever this receiver gets a
 * broadcast, whatever the intent carries.
 */
package com.talnotra.skyeye.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talnotra.skyeye.App;

/**
 *
 * Description: 时间变化
 */

public class DateChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        App.getInstance().fetchServerTime();
    }

}

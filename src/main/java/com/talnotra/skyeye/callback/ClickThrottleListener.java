/*
 * Forwards a click to onThrottledClick only if more than CLICK_INTERVAL (1000 ms) has passed since
 * the last forwarded click; dropped clicks don't restart the wait.
 */
package com.talnotra.skyeye.callback;

import android.view.View;

import java.util.Calendar;

public abstract class ClickThrottleListener implements View.OnClickListener
{
    private long lastClickTime = 0;

    protected abstract void onThrottledClick(View view);

    public void onClick(View view)
    {
        long now = Calendar.getInstance().getTimeInMillis();

        if (now - this.lastClickTime > CLICK_INTERVAL)
        {
            this.lastClickTime = now;

            onThrottledClick(view);
        }
    }

    public static final int CLICK_INTERVAL = 1000;
}

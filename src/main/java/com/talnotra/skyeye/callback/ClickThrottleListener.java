package com.talnotra.skyeye.callback;

import android.view.View;

import java.util.Calendar;

public abstract class ClickThrottleListener implements View.OnClickListener
{
    private long lastClickTime = 0;

    protected abstract void onThrottledClick(View paramView);

    /**
     * Clicks within CLICK_INTERVAL ms of the last accepted click are dropped. With clicks at 5000,
     * 5600 and 6001 ms, the second is dropped and the third passes, since only a gap above 1000 is
     * accepted.
     */
    public void onClick(View paramView)
    {
        long l = Calendar.getInstance().getTimeInMillis();

        if (l - this.lastClickTime > CLICK_INTERVAL)
        {
            this.lastClickTime = l;

            onThrottledClick(paramView);
        }
    }

    public static final int CLICK_INTERVAL = 1000;
}

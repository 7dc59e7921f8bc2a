package com.talnotra.skyeye.callback;

/**
 * Reports a reset, or a new count.
 */
public interface CountCallback
{
    void onReset();

    void onCountChanged(int count);
}

package com.talnotra.skyeye.callback;

/**
 * Delivers the new vertical scroll position.
 */
public interface IndexCallback
{
    void onScrollTopChanged(int top);
}

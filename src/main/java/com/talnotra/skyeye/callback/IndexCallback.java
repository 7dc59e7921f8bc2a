package com.talnotra.skyeye.callback;

/**
 * Delivers the selected int id.
 */
public interface IndexCallback
{
    void onIndexSelected(int id);
}

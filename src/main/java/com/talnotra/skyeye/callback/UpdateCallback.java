/*
 * Single no-argument notification, onUpdate, that passes no data along.
 */
package com.talnotra.skyeye.callback;

public interface UpdateCallback
{
    void onUpdate();
}

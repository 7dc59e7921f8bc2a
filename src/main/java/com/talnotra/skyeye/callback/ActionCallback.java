/*
 * One no-argument notification; the receiver decides what the action means.
 */
package com.talnotra.skyeye.callback;

public interface ActionCallback
{
    void onAction();
}

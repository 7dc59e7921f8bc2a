/*
 * Reports a toggle and passes its boolean state to the listener.
 */
package com.talnotra.skyeye.callback;

public interface BooleanCallback
{
    void onToggled(boolean state);
}

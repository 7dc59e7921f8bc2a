/*
 * Delivers one event as a single byte code chosen by the caller.
 */
package com.talnotra.skyeye.callback;

public interface ByteEventCallback
{
    void onEvent(byte event);
}

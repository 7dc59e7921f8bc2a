package com.talnotra.skyeye.callback;

/**
 * Single no-argument reload hook.
 */
public interface ReloadCallback
{
    void onReload();
}

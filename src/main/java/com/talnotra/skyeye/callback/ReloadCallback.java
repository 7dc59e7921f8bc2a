package com.talnotra.skyeye.callback;

/**
 * Called when a node is deleted in edit mode, where the deletion can still be undone.
 */
public interface ReloadCallback
{
    void onNodeDeleted();
}

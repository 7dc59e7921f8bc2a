package com.talnotra.skyeye.callback;

/**
 * Reports a click on the popup's menu item (always at position 0), and the popup's dismissal.
 */
public interface CountCallback
{
    void onDismissed();

    void onMenuItemClicked(int position);
}

/*
 * Asks to navigate to a byte-coded target, passing two ids and alis.
 */
package com.talnotra.skyeye.callback;

public interface NavigationCallback
{
    void onNavigate(byte target, long id1, String alis, int id2);
}

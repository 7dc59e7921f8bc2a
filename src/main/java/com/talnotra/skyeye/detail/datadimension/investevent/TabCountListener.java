/*
 * Lets a tab's content report an item count to the screen hosting it, identified by tab index.
 */
package com.talnotra.skyeye.detail.datadimension.investevent;

/**
 * Tab计数
 */
public interface TabCountListener {
    void updateTabCount(int count, int index);
}

/*
 * Adds to ScreenHost a callback that takes a selected person's id.
 */
package com.talnotra.skyeye.detail.human;

public interface ScreenIdHost extends ScreenHost {
    /**
     * 将选择的Id传递过来
     */
    void selectPerson(long id);
}

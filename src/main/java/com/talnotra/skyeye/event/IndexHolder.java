/*
 * Mutable holder for a single int index.
 */
package com.talnotra.skyeye.event;

public class IndexHolder {

    public int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}

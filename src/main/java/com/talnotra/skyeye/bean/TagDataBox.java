/*
 * Pairs a start and an end int set by the constructor; nothing checks their order.
 */
package com.talnotra.skyeye.bean;

public class TagDataBox {

    public int mStart;
    public int mEnd;

    public TagDataBox(int start, int end) {
        this.mStart = start;
        this.mEnd = end;
    }
}

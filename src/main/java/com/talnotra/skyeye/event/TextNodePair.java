/*
 * Holds two TextNodeData slots and an int mode. mode starts at SLOT_FIRST, and setMode accepts any
 * int without checking it against SLOT_FIRST or SLOT_SECOND.
 */
package com.talnotra.skyeye.event;

import com.talnotra.skyeye.data.TextNodeData;

public class TextNodePair {
    public static final int SLOT_FIRST = 0;
    public static final int SLOT_SECOND = 1;

    private int mode;
    {
        mode = SLOT_FIRST;
    }

    private TextNodeData first;
    private TextNodeData second;

    public TextNodeData getFirst() {
        return first;
    }

    public void setFirst(TextNodeData first) {
        this.first = first;
    }

    public TextNodeData getSecond() {
        return second;
    }

    public void setSecond(TextNodeData second) {
        this.second = second;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}

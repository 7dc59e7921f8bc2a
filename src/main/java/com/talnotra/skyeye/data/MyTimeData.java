/*
 * Holds a time label and whether it is selected; both are fixed at construction because no setter
 * exists.
 */
package com.talnotra.skyeye.data;

public class MyTimeData {

    private String time;
    private boolean selected;

    public MyTimeData(String time, boolean selected) {
        this.time = time;
        this.selected = selected;
    }

    public String getTime() {
        return time;
    }

    public boolean isSelected() {
        return selected;
    }
}

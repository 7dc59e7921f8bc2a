/*
 * Only selected can change after construction, through setSelected; name and type stay fixed.
 */
package com.talnotra.skyeye.data;

/**
 * One entry of the sort menu: its label, whether it is chosen, and the sort type sent to the server.
 */
public class SortViewData {

    private String name;
    private boolean selected;
    private String type;

    public SortViewData(String name, boolean selected, String type) {
        this.name = name;
        this.selected = selected;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getType() {
        return type;
    }
}

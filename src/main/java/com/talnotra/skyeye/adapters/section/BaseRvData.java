/*
 * Base item for BaseRecyclerAdapter; itemType defaults to 0 and picks the layout registered for
 * that type.
 */
package com.talnotra.skyeye.adapters.section;

/**
 * 多布局列表的条目数据，itemType 决定条目使用的布局。
 */
public class BaseRvData {
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}

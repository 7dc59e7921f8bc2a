/*
 * Holds the menu items of one swiped row in the order they were added, plus a view type number.
 */
package com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.bean;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表一行左滑后露出的菜单，由若干 SwipeMenuItem 组成。
 */
public class SwipeMenu {
    private final Context context;
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();
    private int viewType;

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public void removeMenuItem(SwipeMenuItem item) {
        menuItems.remove(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        // Returns the live list, so changes made through it change this menu.
        return menuItems;
    }

    public SwipeMenuItem getMenuItem(int index) {
        // Throws IndexOutOfBoundsException when index is outside 0..size-1.
        return menuItems.get(index);
    }

    public int getViewType() {
        // Stays 0 until setViewType is called.
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

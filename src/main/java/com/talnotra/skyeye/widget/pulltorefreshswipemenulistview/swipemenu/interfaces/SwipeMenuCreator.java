/*
 * Callback that fills a new, empty SwipeMenu with buttons; it is called once for each new row
 * wrapper.
 */
package com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.interfaces;

import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.bean.SwipeMenu;

/**
 * 为每一行创建滑动菜单的按钮。
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}

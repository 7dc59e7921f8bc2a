/*
 * Callback for a tap on a swipe-menu button, given the list row, the row's menu and the button's
 * index.
 */
package com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.interfaces;

import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.bean.SwipeMenu;

/**
 * 滑动菜单按钮点击：position 为列表行（不含头部），index 为按钮序号。
 */
public interface OnMenuItemClickListener {
    void onMenuItemClick(int position, SwipeMenu menu, int index);
}

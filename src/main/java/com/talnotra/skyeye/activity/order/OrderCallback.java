/*
 * Callbacks a host implements to hear of tab selection, order label changes, a chosen unpaid
 * order, refresh requests and loaded lists.
 */
package com.talnotra.skyeye.activity.order;

import com.talnotra.skyeye.bean.MyOrderUnpaidBean;

public interface OrderCallback {
    /**
     * 当前选择的tab的事件
     */
    void onTabSelected(int tabId);

    void onOrderLabelChanged(int orderType, String title);

    void onOrderSelected(MyOrderUnpaidBean.DataBean.ItemsBean item);

    void onRefresh();

    void onListLoaded(int tab);
}

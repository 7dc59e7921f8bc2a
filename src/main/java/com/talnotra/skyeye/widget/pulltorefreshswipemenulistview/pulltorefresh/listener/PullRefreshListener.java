/*
 * Declares two callbacks, onRefresh and onLoadMore, which take no arguments and return nothing.
 */
package com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.pulltorefresh.listener;

/**
 * PulltoRefresh监听
 */
public interface PullRefreshListener {
    void onRefresh();
    void onLoadMore();
}

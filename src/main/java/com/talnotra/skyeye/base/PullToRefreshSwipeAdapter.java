/*
 * Paged list adapter for the swipe-menu pull-to-refresh list. updateItems appends a page or
 * replaces the list. Besides counting, getCount toggles pull-to-load-more on the list view, which
 * stays enabled only while the list holds at least pageSize items. A pageSize of -1 turns that
 * toggling off.
 */
package com.talnotra.skyeye.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.PullToRefreshSwipeMenuListView;

import java.util.List;

/**
 * 分页的基类，子类减少重复代码
 * 子类实现getView来为每个具体的列表项处理事件
 */

public abstract class PullToRefreshSwipeAdapter<T> extends BaseAdapter {

    protected List<T> items;
    protected Context context;
    protected int pageSize = -1;
    protected LayoutInflater inflater;
    protected PullToRefreshSwipeMenuListView listView;


    public PullToRefreshSwipeAdapter(Context context, List<T> items, PullToRefreshSwipeMenuListView listView, int pageSize) {
        this.context = context;
        this.items = items;
        this.listView = listView;
        this.pageSize = pageSize;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 更新内容，并把更新方式重置
     *
     * @param l      要更新的list数据列表
     * @param append 新内容附加到原有数据中
     * @return 重置后的更新方式（始终为false）
     */
    public boolean updateItems(List<T> l, boolean append) {
        // Appending needs an existing list; replacing clears the old list before adopting l.
        if (append) {
            items.addAll(l);
            append = false;
        } else {
            if (items != null) {
                items.clear();
            }
            items = l;
        }
        notifyDataSetChanged();
        return append;
    }

    public List<T> getItems() {
        return items;
    }

    public void removeItem(int position) {
        if (position < this.items.size()) {
            this.items.remove(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = items == null ? 0 : items.size();
        if (pageSize != -1) {
            // With pageSize 20, 15 items disable loading more and 20 or 40 enable it; this runs on
            // every getCount call, so it follows each update.
            if (count < pageSize) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }
        }
        return count;
    }


}

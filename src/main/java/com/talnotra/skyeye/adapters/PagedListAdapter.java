/*
 * Base list adapter that holds a mutable item list. When a page size is set, it switches the list
 * view's pull-to-load-more control on or off according to how many items are present.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.widget.BaseAdapter;

import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.PullToRefreshSwipeMenuListView;

import java.util.List;

public abstract class PagedListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;
    protected PullToRefreshSwipeMenuListView listView;

    /**
     * -1 turns off the load-more check in getCount.
     */
    protected int pageSize = -1;

    public PagedListAdapter(Context context, List<T> items, PullToRefreshSwipeMenuListView listView, int pageSize) {
        this.context = context;
        this.items = items;
        this.listView = listView;
        this.pageSize = pageSize;
    }


    /**
     * Appending adds to the current list. Replacing clears the old list object and adopts the one
     * passed in. Both branches return false.
     */
    public boolean appendOrReplace(List<T> items, boolean append) {
        boolean reset = false;
        if (append) {
            this.items.addAll(items);
            reset = false;
        } else {
            if (this.items != null) {
                this.items.clear();
            }
            this.items = items;
        }
        notifyDataSetChanged();
        return reset;
    }

    public List<T> getItems() {
        return items;
    }

    public void removeItem(int i) {
        // Indexes at or past the end are skipped, but the adapter still notifies the list.
        if (i < items.size()) {
            items.remove(i);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int len = items == null ? 0 : items.size();
        // Fewer items than a page means no further page. For example, pageSize 20 with 15 items
        // disables pull-load, while 20 or more enables it. This check runs on every getCount call.
        if (pageSize != -1) {
            if (len < pageSize) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }
        }
        return len;
    }
}

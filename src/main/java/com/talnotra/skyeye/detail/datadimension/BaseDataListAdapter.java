/*
 * Base list adapter for data-dimension detail pages built on BaseAdapter. It holds the item list
 * together with the pull-to-refresh list view, page size, source id and inflater that subclasses
 * use. updateItems either appends a loaded page or replaces the whole list, then refreshes.
 * Subclasses can open a full-text screen through showAllText.
 */
package com.talnotra.skyeye.detail.datadimension;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.base.AllTextActivity;
import com.talnotra.skyeye.utils.LogUtils;

import java.util.List;

/**
 * 数据维度，详情页面，列表基类Adapter
 */
public abstract class BaseDataListAdapter<T> extends BaseAdapter {
    protected List<T> items;
    protected Context context;

    public List<T> getItems() {
        return items;
    }

    /**
     * Positions at or past the end are skipped, but the view is still refreshed.
     */
    public void removeItem(int position) {
        if (position < items.size()) {
            items.remove(position);
        }
        notifyDataSetChanged();
    }

    public BaseDataListAdapter(Context context, List<T> items, PullToRefreshListView listView,
                               int pageSize, long cid) {
        this.context = context;
        this.items = items;
        this.listView = listView;
        this.pageSize = pageSize;
        this.sourceId = cid;
        inflater = LayoutInflater.from(context);
    }

    protected PullToRefreshListView listView;
    protected LayoutInflater inflater;
    protected int pageSize=-1;
    protected long sourceId;

    /**
     * 为适配器绑定集合数据：加载更多时追加，否则替换原有数据
     *
     * @param items 集合数据
     * @return 始终为 false
     */
    public boolean updateItems(List<T> items, boolean isLoadMore) {
        // Appending needs a non-null current list. Both branches end with isLoadMore false, so the
        // return value is always false.
        if (isLoadMore) {
            this.items.addAll(items);
            isLoadMore = false;
        } else {
            // The old list is cleared before being dropped, so any other holder of that list also
            // sees it empty. The new list is then kept as passed.
            if (this.items != null) {
                this.items.clear();
            }
            this.items = items;
        }
        notifyDataSetChanged();
        return isLoadMore;
    }

    public boolean updateData(List<T> items, boolean isLoadMore) {
        return updateItems(items, isLoadMore);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Opens AllTextActivity with the text under the "all_text" extra. A failure to start it is
     * logged with the text and the reason instead of being thrown.
     */
    protected void showAllText(String allTex) {
        try {
            Intent intent = new Intent(context, AllTextActivity.class);
            intent.putExtra("all_text", allTex);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("展示全部文字出错" + "\n" + "内容：" + "\n" + allTex + "原因：" + e.getMessage());
            e.printStackTrace();
        }
    }
}

/*
 * Wraps another ListAdapter so that each row view sits inside a SwipeMenuLayout, with a button
 * strip built by the SwipeMenuCreator. Count, item, id, view-type, enabled and observer calls all
 * go straight to the wrapped adapter, so the list sees the same data; only getView differs. Button
 * taps flow from SwipeMenuView to this adapter's onItemClick and then to the
 * OnMenuItemClickListener. Each tap carries the position last set on the row's wrapper.
 */
package com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.bean.SwipeMenu;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.interfaces.OnMenuItemClickListener;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.interfaces.SwipeMenuCreator;

/**
 * 把调用方的适配器的每一行包进 SwipeMenuLayout，菜单由 SwipeMenuCreator 创建。
 */
public class SwipeMenuAdapter implements WrapperListAdapter, SwipeMenuView.OnItemClickListener {
    private final ListAdapter adapter;
    private final Context context;
    private final SwipeMenuCreator menuCreator;
    /**
     * Optional; while it is null, button taps are dropped in onItemClick.
     */
    private OnMenuItemClickListener onMenuItemClickListener;

    public SwipeMenuAdapter(Context context, ListAdapter adapter, SwipeMenuCreator menuCreator) {
        this.adapter = adapter;
        this.context = context;
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeMenuLayout layout = null;
        View contentView;
        // A recycled wrapper is kept only if the wrapped adapter also reuses the content view
        // inside it. closeMenu runs first, so a row that scrolls back into view never shows a menu
        // left open.
        if (convertView instanceof SwipeMenuLayout) {
            layout = (SwipeMenuLayout) convertView;
            layout.closeMenu();
            contentView = adapter.getView(position, layout.getContentView(), parent);
            if (contentView != layout.getContentView()) {
                // 调用方的适配器换了一个新的行 View，只能重新包一层
                layout.removeView(layout.getContentView());
                // The old wrapper is dropped once its old content view is detached, so the branch
                // below builds a new wrapper and a new menu around the returned view.
                layout = null;
            }
        } else {
            contentView = adapter.getView(position, null, parent);
        }
        if (layout == null) {
            SwipeMenu menu = new SwipeMenu(context);
            // The view type is set on the menu before create, so the creator can build different
            // buttons for each row type. A reused wrapper keeps its menu, which still matches
            // because the list hands back convert views of the same view type.
            menu.setViewType(adapter.getItemViewType(position));
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            SwipeMenuView menuView = new SwipeMenuView(menu);
            menuView.setOnItemClickListener(this);
            layout = new SwipeMenuLayout(contentView, menuView);
        }
        // Set on every call, for reused and new wrappers alike, because a recycled wrapper may now
        // show a different row; onItemClick reports this value.
        layout.setPosition(position);
        return layout;
    }

    @Override
    public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
        if (onMenuItemClickListener != null) {
            // The position comes from the menu view, which setPosition keeps equal to the row last
            // bound to this wrapper.
            onMenuItemClickListener.onMenuItemClick(view.getPosition(), menu, index);
        }
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        // View types pass through unchanged, so the list recycles wrappers by the wrapped row's
        // type.
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }
}

/*
 * Draws sticky group headers on a vertical RecyclerView. getItemOffsets leaves a gap above each
 * group's first row, as tall as that group's header view. onDrawOver then draws a header for the
 * first visible child and for each visible group start, through HeaderDecoration. Header views
 * come from HeaderViewCacheImpl, which gets this class as its OrientationProvider. The top header
 * is held at the top padding and pushed up by the next visible group's header.
 */
package com.talnotra.skyeye.adapters.common;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talnotra.skyeye.adapters.decoration.HeaderDecoration;
import com.talnotra.skyeye.adapters.header.HeaderViewCache;
import com.talnotra.skyeye.adapters.header.HeaderViewCacheImpl;
import com.talnotra.skyeye.adapters.recycler.OrientationProvider;

/**
 * 分组悬停头部：每组第一条上方留出头部的位置并画出头部，最上面一组的头部悬停在顶端，
 * 下一组的头部到达时把它顶上去。只处理纵向列表。
 */
public class SectionDecoration extends RecyclerView.ItemDecoration implements OrientationProvider {
    private final HeaderAdapter adapter;
    private final HeaderViewCache headerCache;
    private final HeaderDecoration headerDecoration;
    /**
     * Reused for every header drawn, so no Rect is allocated per frame.
     */
    private final Rect headerRect = new Rect();

    public SectionDecoration(HeaderAdapter adapter) {
        this.adapter = adapter;
        this.headerCache = new HeaderViewCacheImpl(adapter, this);
        this.headerDecoration = new HeaderDecoration(this);
    }

    @Override
    public int getOrientation(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation();
        }
        // Layout managers that are not linear are treated as vertical.
        return OrientationHelper.VERTICAL;
    }

    private boolean hasHeader(int position) {
        // NO_POSITION (-1) is returned for a view that is no longer in the adapter, and such a
        // view gets no header.
        if (position < 0) {
            return false;
        }
        long headerId = adapter.getHeaderId(position);
        if (headerId < 0) {
            return false;
        }
        // A row starts a group when it is the first row or its id differs from the previous row's.
        // Example: ids 3, 3, 5 give headers at positions 0 and 2 only.
        return position == 0 || adapter.getHeaderId(position - 1) != headerId;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (hasHeader(position)) {
            // The gap equals the height of the header view for this position.
            outRect.top = headerCache.getHeaderView(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean first = i == 0;
            // The top child always gets a header, even in the middle of a group, because that
            // header is the sticky one.
            if (!first && !hasHeader(position)) {
                continue;
            }
            if (adapter.getHeaderId(position) < 0) {
                continue;
            }
            View header = headerCache.getHeaderView(parent, position);
            int headerHeight = header.getHeight();
            // The sticky header sits at its own slot above the row, or at the top padding,
            // whichever is lower. Example: padding 0, child top −40, height 60 gives max(0, −100)
            // = 0.
            int top = first ? Math.max(parent.getPaddingTop(), child.getTop() - headerHeight) : child.getTop() - headerHeight;
            if (first) {
                // 下一组的头部把悬停的头部顶上去
                for (int j = 1; j < childCount; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (hasHeader(nextPosition)) {
                        int nextHeaderTop = next.getTop() - headerCache.getHeaderView(parent, nextPosition).getHeight();
                        // Push-up example: the next header's top is 30, sticky top 0, height 60.
                        // Since 30 < 60, top becomes −30 and the sticky header is half off screen.
                        if (nextHeaderTop < top + headerHeight) {
                            top = nextHeaderTop - headerHeight;
                        }
                        // Only the nearest following group start can push the sticky header.
                        break;
                    }
                }
            }
            // Each header is drawn from the left padding at its own measured width.
            headerRect.set(parent.getPaddingLeft(), top, parent.getPaddingLeft() + header.getWidth(), top + headerHeight);
            headerDecoration.drawHeader(parent, c, header, headerRect);
        }
    }
}

/*
 * Supplies ready-to-draw header views for a RecyclerView, keyed by the adapter's header id. On a
 * miss, the adapter creates and binds a holder, and the view is measured against the parent and
 * laid out at 0,0. The result is kept until clear() is called. The list's orientation picks which
 * axis is measured exactly, to the parent's size, and which is left free.
 */
package com.talnotra.skyeye.adapters.header;

import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.talnotra.skyeye.adapters.common.HeaderAdapter;
import com.talnotra.skyeye.adapters.recycler.OrientationProvider;

public class HeaderViewCacheImpl implements HeaderViewCache {

    /**
     * One view per header id. Positions that share an id share one view, bound for whichever
     * position was requested first.
     */
    private final LongSparseArray<View> cache = new LongSparseArray<View>();
    private final HeaderAdapter adapter;
    private final OrientationProvider orientationHelper;

    public HeaderViewCacheImpl(HeaderAdapter adapter, OrientationProvider orientationHelper) {
        this.adapter = adapter;
        this.orientationHelper = orientationHelper;
    }

    @Override
    public View getHeaderView(RecyclerView parent, int position) {
        // A hit returns the cached view as is: it is not rebound or remeasured, so changed data or
        // a resized parent shows only after clear().
        long key = adapter.getHeaderId(position);
        View headerView = this.cache.get(key);
        if (headerView == null) {
            @SuppressWarnings("unchecked")
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            headerView = holder.itemView;
            // getChildMeasureSpec below reads width and height from the layout params, so a view
            // without params gets WRAP_CONTENT on both axes.
            if (headerView.getLayoutParams() == null) {
                headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            int widthSpec;
            int heightSpec;

            // Vertical lists fix the header's width to the parent and let its height be whatever
            // the content needs; horizontal lists do the reverse.
            if (orientationHelper.getOrientation(parent) == OrientationHelper.VERTICAL) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);
            }

            // Padding is subtracted from the parent spec. For example, an EXACTLY width of 1080
            // with paddings of 16 and 16 and a WRAP_CONTENT child yields AT_MOST 1048.
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), headerView.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), headerView.getLayoutParams().height);
            headerView.measure(childWidth, childHeight);
            // Laid out at origin 0,0; HeaderDecoration positions it by translating the canvas.
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
            this.cache.put(key, headerView);
        }

        return headerView;
    }

    /**
     * Drops every cached view, so the next lookup creates, binds and measures afresh.
     */
    @Override
    public void clear() {
        this.cache.clear();
    }
}

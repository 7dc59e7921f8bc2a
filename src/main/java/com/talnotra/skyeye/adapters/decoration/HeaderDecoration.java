/*
 * Paints a prepared header view onto a RecyclerView's canvas at a given rectangle. If the layout
 * manager clips to padding, the canvas is first clipped to the parent's padded area, less the
 * header's trailing item offset. The orientation, read through OrientationProvider, decides
 * whether that offset is taken from the right edge or from the bottom edge. The canvas is saved
 * and restored around all of this, so the clip and translation never leak into later drawing.
 */
package com.talnotra.skyeye.adapters.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talnotra.skyeye.adapters.recycler.OrientationProvider;
import com.talnotra.skyeye.adapters.recycler.calculation.ItemOffsetHelper;

public class HeaderDecoration {

    private final OrientationProvider orientationHelper;
    private final ItemOffsetHelper itemOffsetHelper;

    /**
     * Reused scratch rectangle for the clip bounds, so drawHeader allocates nothing per frame; it
     * is only meaningful during a single drawHeader call.
     */
    private final Rect clipBounds = new Rect();

    private HeaderDecoration(OrientationProvider orientationHelper, ItemOffsetHelper itemOffsetHelper) {
        this.orientationHelper = orientationHelper;
        this.itemOffsetHelper = itemOffsetHelper;
    }

    public HeaderDecoration(OrientationProvider orientationHelper) {
        this(orientationHelper, new ItemOffsetHelper());
    }

    /**
     * The header view must already be measured and laid out at origin 0,0, as HeaderViewCacheImpl
     * does, because only a translation is applied here.
     */
    public void drawHeader(RecyclerView parent, Canvas c, View headerView, Rect header) {
        c.save();
        // Without this clip, a header drawn near an edge could paint over the parent's padding.
        if (parent.getLayoutManager().getClipToPadding()) {
            calculateHeaderBounds(clipBounds, parent, headerView);
            c.clipRect(clipBounds);
        }
        // Moves the origin to the header rectangle's top-left so the view, laid out at 0,0, lands
        // at that spot.
        c.translate(header.left, header.top);
        headerView.draw(c);
        c.restore();
    }

    /**
     * getItemOffsets fills headerBounds first, and only its right or bottom value is then read
     * back before every field is overwritten with the parent's padded bounds.
     */
    private void calculateHeaderBounds(Rect headerBounds, RecyclerView parent, View header) {
        itemOffsetHelper.getItemOffsets(headerBounds, header);
        // Vertical example: width 1080, side paddings 16 and right offset 8 give a right bound of
        // 1080 - 16 - 8 = 1056, while the bottom stays at height minus bottom padding.
        if (orientationHelper.getOrientation(parent) == OrientationHelper.VERTICAL) {
            headerBounds.set(parent.getPaddingLeft(),
                    parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight() - headerBounds.right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            // In horizontal mode the trailing offset is taken from the bottom edge instead, and
            // the full padded width is kept.
            headerBounds.set(parent.getPaddingLeft(),
                    parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight(),
                    parent.getHeight() - parent.getPaddingBottom() - headerBounds.bottom);
        }
    }
}

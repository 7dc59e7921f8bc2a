/*
 * Pools removed Views in one SparseArray per view type, keyed by the position each view last
 * showed. getScrapView prefers an exact position match and otherwise falls back to any leftover
 * view of that type. setViewTypeCount must run before views are added, because it replaces every
 * pool. scrapActiveViews trims the pools and resets their keys after the data changes.
 */
package com.talnotra.skyeye.bean;

import android.util.SparseArray;
import android.view.View;

/**
 * View pool of RecycleBinPagerAdapter: removed pages are kept per view type, keyed by the position
 * they showed, and handed back for a later page of the same type.
 */
public class RecycleBin {

    /**
     * Applied only in scrapActiveViews. addScrapView lets a pool grow without limit between calls
     * to it.
     */
    private static final int MAX_SCRAP_PER_TYPE = 4;

    private int viewTypeCount;
    /**
     * The array index is the view type. Each SparseArray keeps its keys sorted, which the fallback
     * in getScrapView relies on.
     */
    private SparseArray<View>[] scrapViews;

    public RecycleBin() {
        setViewTypeCount(1);
    }

    @SuppressWarnings("unchecked")
    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        SparseArray<View>[] heaps = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            heaps[i] = new SparseArray<View>();
        }
        // Swapping in new arrays drops every pooled view. Calling this again, even with the same
        // count, empties the pools.
        this.viewTypeCount = viewTypeCount;
        this.scrapViews = heaps;
    }

    public void addScrapView(View scrap, int position, int viewType) {
        // Out-of-range types are dropped silently rather than pooled or reported.
        if (viewType < 0 || viewType >= viewTypeCount) {
            return;
        }
        // A second view for the same position replaces the first, which then leaves the pool.
        scrapViews[viewType].put(position, scrap);
    }

    /**
     * Returns the view last used at this position if there is one, else any view of the type, or
     * null when the pool for the type is empty.
     */
    public View getScrapView(int position, int viewType) {
        if (viewType < 0 || viewType >= viewTypeCount) {
            return null;
        }
        SparseArray<View> heap = scrapViews[viewType];
        int size = heap.size();
        if (size == 0) {
            return null;
        }
        int index = heap.indexOfKey(position);
        if (index < 0) {
            // With no exact match, the code falls back to the entry with the largest key, since
            // SparseArray keeps keys sorted. With keys 2, 5 and 9, a request for 5 returns that
            // view, while a request for 7 returns the view at 9.
            index = size - 1;
        }
        View view = heap.valueAt(index);
        // Removing the entry ensures each pooled view is handed out only once.
        heap.removeAt(index);
        return view;
    }

    /**
     * Called when the data changes: positions no longer match the views kept for them, so each
     * pool keeps only a few views and forgets their old positions.
     */
    public void scrapActiveViews() {
        for (int i = 0; i < viewTypeCount; i++) {
            SparseArray<View> heap = scrapViews[i];
            SparseArray<View> kept = new SparseArray<View>();
            // Keeps the views with the lowest old positions and renumbers them 0 to count-1. With
            // keys 3, 8, 12, 20 and 31, the first four become keys 0 to 3 and the view at 31 is
            // dropped.
            int count = Math.min(heap.size(), MAX_SCRAP_PER_TYPE);
            for (int j = 0; j < count; j++) {
                kept.put(j, heap.valueAt(j));
            }
            scrapViews[i] = kept;
        }
    }
}

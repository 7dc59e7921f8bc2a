/*
 * Implemented by SectionDecoration, which returns a LinearLayoutManager's direction and vertical
 * for other layout managers.
 */
package com.talnotra.skyeye.adapters.recycler;

import android.support.v7.widget.RecyclerView;

/**
 * 给出 RecyclerView 的滚动方向（OrientationHelper.VERTICAL / HORIZONTAL）。
 */
public interface OrientationProvider {
    int getOrientation(RecyclerView recyclerView);
}

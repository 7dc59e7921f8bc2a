/*
 * Used by SectionDecoration. A negative getHeaderId means the row has no header; the other two
 * methods build and fill a position's header view.
 */
package com.talnotra.skyeye.adapters.common;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 分组悬停头部的适配器：同一 headerId 的相邻条目共用一个头部。
 */
public interface HeaderAdapter {
    long getHeaderId(int position);

    RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);
}

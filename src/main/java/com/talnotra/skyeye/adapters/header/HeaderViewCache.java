/*
 * Looks up the header view for an adapter position, with clear() to drop every view held so far.
 */
package com.talnotra.skyeye.adapters.header;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface HeaderViewCache {
    View getHeaderView(RecyclerView parent, int position);

    void clear();
}

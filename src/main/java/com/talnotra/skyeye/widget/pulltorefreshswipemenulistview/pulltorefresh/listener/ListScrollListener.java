/*
 * Extends the standard list scroll callbacks with one more notification, onScrollTarget, which
 * receives a view.
 */
package com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.pulltorefresh.listener;

import android.view.View;
import android.widget.AbsListView;

public interface ListScrollListener extends AbsListView.OnScrollListener {

	/**
	 * 当滚动到目标
	 */
	public void onScrollTarget(View view);
}

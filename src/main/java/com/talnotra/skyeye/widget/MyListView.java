/*
 * ListView measured with an almost unbounded AT_MOST height, so it takes the full height of all
 * its rows instead of scrolling, for use inside another scrolling container.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 不产生滑动的ListView
 */
public class MyListView extends ListView {
	public MyListView(Context context) {
		super(context);
	}

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec;
		// A MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE / 4 (2^29 - 1) is
		// a size that fits without touching the mode bits.
		expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE / 4, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}

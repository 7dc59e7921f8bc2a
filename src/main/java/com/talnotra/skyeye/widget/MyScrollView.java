/*
 * ScrollView measured with an almost unbounded AT_MOST height, so it grows to its content's full
 * height and has nothing left to scroll.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 不会产生滚动的ScrollView
 */
public class MyScrollView extends ScrollView {

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE / 4 keeps the size clear of the MeasureSpec mode bits.
		int tmpSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE / 4, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, tmpSpec);
	}
}

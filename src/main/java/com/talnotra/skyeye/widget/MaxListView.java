/*
 * ListView whose height is capped at listViewHeight pixels, read from the listViewHeight attribute
 * or set in code. onMeasure swaps in an AT_MOST spec of that value, so the list can be shorter
 * than the cap but not taller.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.talnotra.skyeye.R;

public class MaxListView extends ListView {
	/**
	 * -1 when the attribute is absent (no cap); any value of 0 or more, including 0, becomes the
	 * cap.
	 */
	private int listViewHeight;

	public int getListViewHeight() {
		return listViewHeight;
	}

	public void setListViewHeight(int listViewHeight) {
		this.listViewHeight = listViewHeight;
	}
	
	public MaxListView(Context context) {
		this(context,null);
	}

	public MaxListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MaxListView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttrs(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int myHeightSpec = heightMeasureSpec;
		if (listViewHeight > -1) {
			// Example: listViewHeight 600 with rows totalling 900px measures 600; rows of 250px
			// measure 250.
			myHeightSpec = View.MeasureSpec.makeMeasureSpec(listViewHeight,View.MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, myHeightSpec);
	}

	private void readAttrs(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.MaxListView);
		if (typedArray != null) {
			listViewHeight = (int) typedArray.getDimension(R.styleable.MaxListView_listViewHeight, -1);
			typedArray.recycle();
		}
	}
}

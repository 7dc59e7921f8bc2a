/*
 * RelativeLayout whose height is capped at a pixel value, read from the maxHeight attribute at
 * construction or set later through setLayoutMaxHeight. onMeasure replaces the parent's height
 * spec with an AT_MOST spec of the cap; -1 turns the cap off.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.talnotra.skyeye.R;

/**
 * @描述 可设置最大高度 RelativeLayout
 */
public class MaxHeightRelativeLayout extends RelativeLayout {

	/**
	 * -1 means no cap; 0 or more is a cap in pixels.
	 */
	private int maxHeight = -1;

	public int getLayoutMaxHeight() {
		return maxHeight;
	}

	/**
	 * Requests no layout itself; the new cap applies on the next measure pass.
	 */
	public void setLayoutMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}
	
	public MaxHeightRelativeLayout(Context context) {
		this(context,null);
	}

	public MaxHeightRelativeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MaxHeightRelativeLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttrs(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int myHeightSpec = heightMeasureSpec;
		if (maxHeight > -1) {
			// The cap replaces the parent's spec outright: with a cap of 300, content of 500
			// measures 300 and content of 120 measures 120, even if the parent offered 400 exactly
			// or only 200.
			myHeightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight,View.MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, myHeightSpec);
	}

	private void readAttrs(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.MaxHeightRelativeLayout);
		if (typedArray != null) {
			// The value is read as pixels. If the attribute is missing, -1 leaves the height
			// uncapped.
			maxHeight = (int) typedArray.getDimension(R.styleable.MaxHeightRelativeLayout_maxHeight, -1);
			typedArray.recycle();
		}
	}
}

/*
 * A RelativeLayout that never intercepts touch events. Each gesture is offered to the child under
 * the finger and reaches this layout's own onTouchEvent only if no child consumes it.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class CameraTopRelativeLayout extends RelativeLayout {

	public CameraTopRelativeLayout(Context context) {
		super(context);
	}

	public CameraTopRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CameraTopRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}

}

/*
 * WebView that stops its ancestors from intercepting touch events, so drags inside it are not
 * taken by enclosing scroll containers.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 触摸时禁止父容器拦截事件的 WebView
 */
public class MyWebVew extends WebView {

	public MyWebVew(Context context) {
		super(context);
	}

	public MyWebVew(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyWebVew(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Repeated on every event, so each new gesture again asks every ancestor not to intercept.
		requestDisallowInterceptTouchEvent(true);
		return super.onTouchEvent(event);
	}
}

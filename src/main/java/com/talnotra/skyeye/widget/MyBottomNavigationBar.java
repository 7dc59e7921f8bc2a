/*
 * BottomNavigationBar subclass that passes all four constructor forms and updateTabSelection
 * straight to the superclass, so it behaves exactly like BottomNavigationBar.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.talnotra.skyeye.widget.bottomnavigation.BottomNavigationBar;

public class MyBottomNavigationBar extends BottomNavigationBar {

	public MyBottomNavigationBar(Context context) {
		super(context);
	}

	public MyBottomNavigationBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyBottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public MyBottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Calls the superclass with the same arguments and adds nothing.
	 */
	@Override
	protected void updateTabSelection(int position, boolean isSelectedTabUpdated, boolean isReselected) {
		super.updateTabSelection(position, isSelectedTabUpdated, isReselected);
	}
}

/*
 * EditText whose text is not editable by default, so it shows selectable text that can be copied
 * but not typed into.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText作为只可复制的文本框
 */
public class MyCopyTextView extends EditText {
	public MyCopyTextView(Context context) {
		super(context);
	}

	public MyCopyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyCopyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	@Override
	protected boolean getDefaultEditable() {
		return false;
	}
}

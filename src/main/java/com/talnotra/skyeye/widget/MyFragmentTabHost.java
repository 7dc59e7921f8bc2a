package com.talnotra.skyeye.widget;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * Tab host in which choosing the tab tagged noChangedTag does not switch content: it selects the
 * last accepted tab again. Every other tab goes to FragmentTabHost and is remembered in
 * currentTag.
 */
public class MyFragmentTabHost extends FragmentTabHost {
	private String noChangedTag;
	private String currentTag;

	 public MyFragmentTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		}

	@Override
	public void onTabChanged(String tabId) {
		// tabId must not be null; while noChangedTag is null, no tab is blocked.
		if (tabId.equals(noChangedTag)) {
			// Selecting the previous tab again fires onTabChanged with that tag, which takes the
			// else branch.
			setCurrentTabByTag(currentTag);
		} else {
			super.onTabChanged(tabId);
			currentTag = tabId;
		}
	}

	public void setNoTabChangedTag(String tag) {
		noChangedTag = tag;
	}
}

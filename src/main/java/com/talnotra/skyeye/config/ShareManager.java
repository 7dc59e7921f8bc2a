/*
 * Lazily created single holder of a page, a share URL and a title. init fills in a built-in
 * default for a null URL or a null title, then calls configureShare and registerListeners in that
 * order.
 */
package com.talnotra.skyeye.config;

import com.talnotra.skyeye.HotCasePage;
import com.umeng.analytics.social.UMSocialService;

public class ShareManager {
	private static ShareManager instance;
	private HotCasePage page;
	private UMSocialService socialService;
	private String shareUrl;
	private String shareTitle;

	/**
	 * The private constructor makes getInstance the only way to obtain it.
	 */
	private ShareManager() {
	}

	/**
	 * Each call overwrites the stored values, so the values from the last init are the ones kept.
	 */
	public void init(HotCasePage page, String shareUrl, String title) {
		this.page = page;
		this.shareUrl = (shareUrl == null) ? "http://a.app.qq.com/o/simple.jsp?pkgname=com.example.sampleapp"
				: shareUrl;
		this.shareTitle = (title == null) ? "示例应用" : title;
		configureShare();
		registerListeners();
	}

	private void configureShare() {
	}

	private void registerListeners() {
	}

	public static ShareManager getInstance() {
		if (instance == null) {
			instance = new ShareManager();
		}
		return instance;
	}
}

/*
 * Callback that opens a detail page from a type, id, name, cid and flag.
 */
package com.talnotra.skyeye.detail;

public interface DetailJumpListener {
	/**
	 * 跳转详情页
	 */
	void goDetail(byte type, long id, String name, long cid, boolean flag);
}

package com.talnotra.skyeye.detail.datadimension.stock;

/**
 * 时间选择弹窗的回调
 */
public interface OnTimeSelectListener {
	/**
	 * 选中某个时间时回调
	 */
	void onTimeSelected(String strTime);

	/**
	 * 弹窗消失时回调
	 */
	void onPopupDismissed();
}

/*
 * Holds the current report order id and report id in static fields, plus a lazily created instance
 * whose getOrderId turns a null id into "".
 */
package com.talnotra.skyeye.config;

import com.talnotra.skyeye.utils.LogUtils;

public class ReportPayAPI {
	private static ReportPayAPI instance;
	private final static String TAG = "ReportPayAPI";
	public static String orderId = ""; // 报告订单号
	public static String reportId = "";
	public static String getReportId() {
		return reportId;
	}
	public static void setReportId(String reportId) {
		ReportPayAPI.reportId = reportId;
	}
	public static ReportPayAPI getInstance() {
		if (instance != null) {
		} else {
			instance = new ReportPayAPI();
		}
		return instance;

	}
	/**
	 * Logs each new order id at info level before storing it.
	 */
	public static void setOrderId(String orderId){
		LogUtils.info(TAG+"---setOrderId: "+orderId);
		ReportPayAPI.orderId = orderId;
	}
	public String getOrderId(){
		if(orderId==null) return "";
		return orderId;
	}
}

/*
 * Response wrapper whose public data field holds a year report.
 */
package com.talnotra.skyeye.bean;

import com.talnotra.skyeye.data.yearreport.YearReportInfo;

public class YearReportResponse extends RBResponse {
	public YearReportInfo data;
}

/*
 * Response whose data field holds a DiscoverHistoryInfo page of records.
 */
package com.talnotra.skyeye.bean;

public class DiscoverResponseInfo extends RBResponse {

	public DiscoverHistoryInfo data;
}

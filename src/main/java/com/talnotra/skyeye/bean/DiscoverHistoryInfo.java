/*
 * A page of payment records: a total count and its PayRecords list.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class DiscoverHistoryInfo {
	public int total;

	public List<PayRecords> records;
}

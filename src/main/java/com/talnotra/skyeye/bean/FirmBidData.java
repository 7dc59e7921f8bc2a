/*
 * Response whose public data field holds a list of FirmBidInfo entries.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class FirmBidData extends RBResponse {

	// 招投标数据
	public List<FirmBidInfo> data;

}

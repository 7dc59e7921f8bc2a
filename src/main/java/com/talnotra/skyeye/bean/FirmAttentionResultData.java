/*
 * Response with a public int data field, also readable through getData().
 */
package com.talnotra.skyeye.bean;

public class FirmAttentionResultData extends RBResponse {

	public int data;

	public int getData() {
		return data;
	}

}

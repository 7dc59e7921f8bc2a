/*
 * Response whose data field carries a single String value.
 */
package com.talnotra.skyeye.bean;

public class FeedbackResponse extends RBResponse {

	public String data;
}

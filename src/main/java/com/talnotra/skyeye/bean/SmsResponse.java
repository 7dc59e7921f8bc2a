/*
 * Response whose data is a single string, kept as a public field with no accessors.
 */
package com.talnotra.skyeye.bean;

public class SmsResponse extends RBResponse {
    public String data;
}

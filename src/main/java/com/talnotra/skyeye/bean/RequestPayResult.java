/*
 * Wraps a PayResultData payload as data on the RBResponse status, readable through getData.
 */
package com.talnotra.skyeye.bean;

public class RequestPayResult extends RBResponse {
    public PayResultData data;

    public PayResultData getData() {
        return data;
    }
}

/*
 * Pairs an order id with its PayResultDataInfo payload, exposed through plain getters that return
 * the stored fields.
 */
package com.talnotra.skyeye.bean;

public class PayResultData {

    public String orderId;
    public PayResultDataInfo callWx;

    public String getOrderId() {
        return orderId;
    }

    public PayResultDataInfo getCallWx() {
        return callWx;
    }
}

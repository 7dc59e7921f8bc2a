/*
 * Holds the result of an invoice pre-order: an order id and a postage value, both kept as strings.
 */
package com.talnotra.skyeye.bean;

public class InvoicePreorderBean extends RBResponse {
    public DataBean data;

    public static class DataBean {
        // 订单号
        public String orderId;
        // 	邮费
        public String postage;
    }
}

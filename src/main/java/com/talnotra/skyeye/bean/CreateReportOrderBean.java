/*
 * Wraps a single result under data: an orderID string and a long read through getAcutalPay(). Both
 * stay null or 0 until filled.
 */
package com.talnotra.skyeye.bean;

public class CreateReportOrderBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderID;
        private long acutalPay;

        public String getOrderID() {
            return orderID;
        }

        public long getAcutalPay() {
            return acutalPay;
        }
    }
}

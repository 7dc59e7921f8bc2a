package com.talnotra.skyeye.bean;

public class CreateReportOrderBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderID;
        private int acutalPay;
        private long actualPay;

        public String getOrderID() {
            return orderID;
        }

        public int getAcutalPay() {
            return acutalPay;
        }

        public long getActualPay() {
            return actualPay;
        }
    }
}

/*
 * Response whose data carries two prices and an order id, all kept as Strings.
 */
package com.talnotra.skyeye.bean;

public class VipPreorderBean extends RBResponse {

    public DataBean data;

    public static class DataBean {

        public String vipPrice;
        public String orderId;
        public String finalPrice;
    }
}

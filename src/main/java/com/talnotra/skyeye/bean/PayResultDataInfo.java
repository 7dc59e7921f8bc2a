/*
 * Holds seven String fields of a payment call, with a getter for six of them; packages is reached
 * only through its public field. Each getter returns the stored value unchanged, null included.
 */
package com.talnotra.skyeye.bean;

public class PayResultDataInfo {
    public String appid;
    public String noncestr;
    public String packages;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}

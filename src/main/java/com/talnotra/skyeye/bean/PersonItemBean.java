/*
 * Adds a String isLogin, unlike the int isLogin in PerMessageIndustry, plus a boolean data and
 * vipMessage, to the RBResponse status.
 */
package com.talnotra.skyeye.bean;

public class PersonItemBean extends RBResponse {

    public String isLogin;
    public boolean data;
    public String vipMessage;
}

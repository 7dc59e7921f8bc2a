/*
 * Adds a list of strings, a VIP message and an int isLogin to the RBResponse status, each behind a
 * plain getter and setter. getData returns the stored list itself, so changes made through it
 * alter this object.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class PerMessageIndustry extends RBResponse {

    private List<String> data;
    private String vipMessage;
    private int isLogin;

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public String getVipMessage() {
        return vipMessage;
    }

    public void setVipMessage(String vipMessage) {
        this.vipMessage = vipMessage;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

}

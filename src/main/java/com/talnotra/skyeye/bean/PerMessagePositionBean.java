/*
 * Same shape as PerMessageIndustry: a string list, a VIP message and an int isLogin over the
 * RBResponse status fields, with plain accessors. isLogin defaults to 0 and the other two fields
 * to null until set.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class PerMessagePositionBean extends RBResponse {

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

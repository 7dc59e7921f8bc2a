/*
 * Plain user record: token is a public field, while the other seven Strings are private, with
 * getters and setters that read or write them without checks.
 */
package com.talnotra.skyeye.bean;

public class UserInfo {

    /**
     * token has no accessors and is read and written directly.
     */
    public String token;

    private String state;
    private String mobile;
    private String onum;

    private String surday;

    private String vnum;

    /**
     * isExpired is a String, not a boolean, so callers compare text rather than test a flag; it is
     * null until set.
     */
    private String isExpired;
    private String headPicUrl;

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getSurday() {
        return surday;
    }

    public void setSurday(String surday) {
        this.surday = surday;
    }

    public String getVnum() {
        return vnum;
    }

    public void setVnum(String vnum) {
        this.vnum = vnum;
    }

    public String getOnum() {
        return onum;
    }

    public void setOnum(String onum) {
        this.onum = onum;
    }

    public String getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(String isExpired) {
        this.isExpired = isExpired;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}

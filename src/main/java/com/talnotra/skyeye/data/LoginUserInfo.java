/*
 * Holds the user profile returned by a user-info request as public String fields that callers read
 * and write directly. Flags such as state and isExpired are kept as text too. A few fields also
 * have getters, and toString gives a one-line summary.
 */
package com.talnotra.skyeye.data;

/**
 * 获取用户信息返回的数据类
 */

public class LoginUserInfo {

    public String mobile;
    public String vnum;
    public String onum;
    public String state;
    public String nickname;
    public String companyName;
    public String integrity;
    public String isExpired;

    public String surday;
    public String post;
    public String industry;
    public String headPicUrl;
    public String token;

    public String getVnum() {
        return vnum;
    }

    public String getOnum() {
        return onum;
    }

    public String getState() {
        return state;
    }

    public String getIsExpired() {
        return isExpired;
    }

    public String getSurday() {
        return surday;
    }

    @Override
    public String toString() {
        // Prints ten fields. isExpired, surday and token are not included, so a logged summary
        // never shows them.
        return "LoginUserInfo{" +
                "mobile=" + mobile +
                ", vnum=" + vnum +
                ", onum=" + onum +
                ", state=" + state +
                ", nickname=" + nickname +
                ", companyName=" + companyName +
                ", post=" + post +
                ", industry=" + industry +
                ", headPicUrl=" + headPicUrl +
                ", integrity=" + integrity +
                '}';
    }
}

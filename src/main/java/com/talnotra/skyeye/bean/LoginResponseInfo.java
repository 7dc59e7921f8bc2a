package com.talnotra.skyeye.bean;

import com.talnotra.skyeye.data.LoginUserInfo;

public class LoginResponseInfo extends RBResponse{

    /**
     * data is null until filled; check it before reading user fields.
     */
    public LoginUserInfo data;

    public String getMobile() {
        return data == null ? null : data.mobile;
    }

    public String getHeadUrl() {
        return data == null ? null : data.headPicUrl;
    }

    /**
     * States "1" and "3" to "7" are the VIP kinds, as FragmentPageMe reads them; "0" is an ordinary
     * user and "2" a media user.
     */
    public boolean isVIP() {
        if (data == null || data.state == null) {
            return false;
        }
        switch (data.state) {
            case "1":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
                return true;
            default:
                return false;
        }
    }
}

package com.talnotra.skyeye.bean;

import com.talnotra.skyeye.data.LoginUserInfo;

public class LoginResponseInfo extends RBResponse{

    /**
     * data is null until filled; check it before reading user fields.
     */
    public LoginUserInfo data;
}

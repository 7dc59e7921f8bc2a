package com.talnotra.skyeye.bean;

public class LoginOutResult extends RBResponse {

    /**
     * Primitive boolean: a missing value reads as false.
     */
    public boolean data;
}

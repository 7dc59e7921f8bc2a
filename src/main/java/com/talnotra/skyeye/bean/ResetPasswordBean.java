/*
 * Adds one String data field to the RBResponse status fields.
 */
package com.talnotra.skyeye.bean;

public class ResetPasswordBean extends RBResponse{
    public String data;
}

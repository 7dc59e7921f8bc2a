/*
 * Adds a single String data field to the RBResponse status fields.
 */
package com.talnotra.skyeye.bean;

public class RegisterResponse extends RBResponse {
    public String data;
}

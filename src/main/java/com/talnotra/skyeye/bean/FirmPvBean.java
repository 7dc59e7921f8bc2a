/*
 * Carries its whole payload as a single String, read through getData().
 */
package com.talnotra.skyeye.bean;

public class FirmPvBean extends RBResponse {

    private String data;

    public String getData() {
        return data;
    }
}

/*
 * Response whose data is one string rather than a nested object.
 */
package com.talnotra.skyeye.bean;

public class AlipayPerBean extends RBResponse {

    private String data;

    public String getData() {
        return data;
    }
}

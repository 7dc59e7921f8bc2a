/*
 * Response whose data is one string.
 */
package com.talnotra.skyeye.bean;

public class AppHeaderBgBean extends RBResponse {

    private String data;

    public String getData() {
        return data;
    }
}

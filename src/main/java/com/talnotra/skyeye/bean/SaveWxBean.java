/*
 * Response type that adds one int payload, data, to RBResponse; a reply lacking data leaves it 0.
 */
package com.talnotra.skyeye.bean;

public class SaveWxBean extends RBResponse {

    private int data;

    public int getData() {
        return data;
    }
}

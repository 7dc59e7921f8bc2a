/*
 * Carries the inherited RBResponse part plus a plain int data, which reads 0 when absent.
 */
package com.talnotra.skyeye.bean;

public class TakeMoneyBean extends RBResponse {

    private int data;

    public int getData() {
        return data;
    }
}

/*
 * Extends RBResponse with a single boolean data flag, which reads as false when not set.
 */
package com.talnotra.skyeye.bean;

public class RefreshRedPointBean extends RBResponse {

    private boolean data;

    public boolean getData() {
        return data;
    }
}

/*
 * Response whose only payload is a boolean data flag, which reads false when it was never set.
 */
package com.talnotra.skyeye.bean;

public class CancelReportOrderBean extends RBResponse {

    private boolean data;

    public boolean isData() {
        return data;
    }
}

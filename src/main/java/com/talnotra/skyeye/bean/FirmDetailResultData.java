/*
 * Wraps a company detail record under the RBResponse fields; data is private and has a getter but
 * no setter in this class.
 */
package com.talnotra.skyeye.bean;

public class FirmDetailResultData extends RBResponse{

    private FirmDetailInfo data;

    public FirmDetailInfo getData() {
        return data;
    }

}

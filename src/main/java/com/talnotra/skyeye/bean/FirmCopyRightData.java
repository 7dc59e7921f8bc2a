package com.talnotra.skyeye.bean;

public class FirmCopyRightData extends RBResponse {

    /**
     * Wraps FirmCopyRightDataItem, whose totalRows is a string, not a number.
     */
    public FirmCopyRightDataItem data;

}

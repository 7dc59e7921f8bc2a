/*
 * Wraps a patent page object as the data field of an RBResponse.
 */
package com.talnotra.skyeye.bean;

/**
 * describe: 专利
 */

public class FirmPatentData extends RBResponse {

    public FirmPatentDatas data;
}

/*
 * Holds a company name, a registered capital string and a long creation time, all private.
 */
package com.talnotra.skyeye.data;

/**
 * 个人详情-基础结构
 */

public class PersonDetailItemData {
    private String comName;
    private String regCapital;
    private long createDate;
}

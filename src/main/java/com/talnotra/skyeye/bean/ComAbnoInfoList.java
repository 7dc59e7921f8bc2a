/*
 * Plain record of one listing entry and its removal, each side kept as date, reason and department
 * strings; dates stay unparsed text.
 */
package com.talnotra.skyeye.bean;

public class ComAbnoInfoList {

    /**
     * 列入异常日期
     */
    public String putDate;


    /**
     * 列入异常原因
     */
    public String putReason;

    /**
     * 列入异常决定机关
     */
    public String putDepartment;

    /**
     * 移除异常日期
     */
    public String removeDate;

    /**
     * 移除原因
     */
    public String removeReason;

    /**
     * 移除决定机关
     */
    public String removeDepartment;
}

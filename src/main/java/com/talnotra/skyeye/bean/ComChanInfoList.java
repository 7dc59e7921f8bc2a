/*
 * Plain record of one change entry: date, item, and the content before and after, all as strings.
 */
package com.talnotra.skyeye.bean;

public class ComChanInfoList {

    /**
     * 变更日期
     */
    public String changeTime;

    /**
     * 变更项目
     */
    public String changeItem;

    /**
     * 变更前
     */
    public String contentBefore;

    /**
     * 变更后
     */
    public String contentAfter;
}

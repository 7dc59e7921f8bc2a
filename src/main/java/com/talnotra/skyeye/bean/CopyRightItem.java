/*
 * Public-field record of one registered work; dates are long values, and no conversion happens
 * here.
 */
package com.talnotra.skyeye.bean;

public class CopyRightItem {

    /**
     * 作品名称
     */
    public String simplename;

    /**
     * 作品登记号
     */
    public String regnum;

    /**
     * 分类
     */
    public String catnum;

    /**
     * 创作完成日期
     */
    public long publishtime;

    /**
     * 版本
     */
    public String version;

    /**
     * 首先登记日期
     */
    public long regtime;

    /**
     * 著作权人国籍
     */
    public String authorNationality;

    /**
     * 全名
     */
    public String fullname;

    /**
     * These bookkeeping fields have no comments; id is an int, while createTime and updateTime are
     * long.
     */
    public int id;
    public long createTime;
    public long updateTime;
}

/*
 * Plain mutable record for one annual report year entry, with public fields and no logic.
 */
package com.talnotra.skyeye.bean;

/**
 * 企业年报信息<br/>
 * 年报年份列表
 */
public class AnnuRepYearList {

    public long id;

    /**
     * 电话号码
     */

    public String phoneNumber;

    /**
     * 邮箱
     */

    public String email;
    /**
     * 年度
     */
    public String reportYear;


}

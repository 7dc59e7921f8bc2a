/*
 * Public-field record of one job posting, with times held as long values and salary kept as raw
 * text in oriSalary.
 */
package com.talnotra.skyeye.bean;

public class CompanyEmploymentListBean {

    public long updateTime;
    public String city;
    public String title;
    public long createTime;
    public String district;
    public String urlPath;
    public String oriSalary;
    public String companyName;
    public String education;
    public String source;
    public int id;
    public String employerNumber;
    public long enddate;
    public long startdate;
    public String experience;
    public String description;
}

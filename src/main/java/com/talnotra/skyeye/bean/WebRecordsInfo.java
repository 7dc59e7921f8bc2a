/*
 * Record with four String fields and a list of sites; the field liscense keeps that spelling,
 * which any name-based mapping must match.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class WebRecordsInfo {

    public String liscense;
    public String webName;
    public String companyType;
    public String examineDate;
    public List<String> webSite;
}

/*
 * Two groups of public string fields: identity and contact details first, then asset, liability,
 * sales, profit and tax totals. Every figure stays a string, so nothing is parsed or checked here.
 */
package com.talnotra.skyeye.data.yearreport;

/**
 * 年报：企业基本信息和资产状况
 */
public class YearReportBaseInfo {
    public String reportYear;
    public String companyName;
    public String regNumber;
    public String manageState;
    public String employeeNum;
    public String phoneNumber;
    public String email;
    public String postcode;
    public String postalAddress;

    public String totalAssets;
    public String totalEquity;
    public String totalLiability;
    public String totalSales;
    public String totalProfit;
    public String primeBusProfit;
    public String retainedProfit;
    public String totalTax;
}

/*
 * Subscribed and paid contributions each have an amount, time and type. All of them are unparsed
 * strings that stay null unless something sets them.
 */
package com.talnotra.skyeye.data.yearreport;

/**
 * 年报：股东及出资信息. type and clickId say whether the row opens a person or a company, and which.
 */
public class Shareholder {
    public String investorName;
    public String subscribeAmount;
    public String subscribeTime;
    public String subscribeType;
    public String paidAmount;
    public String paidTime;
    public String paidType;
    public String type;
    public String clickId;
}

/*
 * Every value, amounts and terms included, is a plain string, so nothing is parsed or checked
 * here.
 */
package com.talnotra.skyeye.data.yearreport;

public class OutGuaranteeInfo {

    public String creditoAmount;
    public String creditoTerm;
    public String creditoType;
    public String creditor;
    public String guaranteeScope;
    public String guaranteeTerm;
    public String guaranteeWay;
    public String obligor;
}

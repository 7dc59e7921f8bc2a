/*
 * One investment row as four plain public strings, with no logic.
 */
package com.talnotra.skyeye.data.yearreport;

public class OutboundInvestment {

    public String clickId;
    public String outcompanyName;
    public String regNum;
    public String type;
}

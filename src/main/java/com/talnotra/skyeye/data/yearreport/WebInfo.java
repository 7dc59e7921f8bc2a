/*
 * Three plain string fields with no logic; webType is free text, not an enum.
 */
package com.talnotra.skyeye.data.yearreport;

/**
 * 年报：网站或网店信息
 */
public class WebInfo {
    public String webType;
    public String name;
    public String website;
}

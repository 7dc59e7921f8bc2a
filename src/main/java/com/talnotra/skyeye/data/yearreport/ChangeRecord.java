/*
 * Plain public string fields with no logic; change time stays unparsed text.
 */
package com.talnotra.skyeye.data.yearreport;

public class ChangeRecord {

    public String changeItem;
    public String changeTime;
    public String contentAfter;
    public String contentBefore;
}

/*
 * One lawsuit item: case number, court, document type, submit time, title, URL and uuid, all kept
 * as strings.
 */
package com.talnotra.skyeye.data;

public class LawsuitDetailData {
    public String caseno;
    public String court;
    public String doctype;
    public String submittime;
    public String title;
    public String url;
    public String uuid;

}

/*
 * Holds one monitoring entry: content before and after a change, a title, an alarm time, a change
 * item, a company name, and int gid and type values. Field declarations are spread among the
 * accessors, but each field still has one plain getter and setter.
 */
package com.talnotra.skyeye.bean;

public class MonContentType1 {
    private String contentBefore;
    private String contentAfter;
    /**
     * An int id that reads 0 when never set.
     */
    private int gid;

    private String title;

    public String getContentBefore() {
        return contentBefore;
    }

    public void setContentBefore(String contentBefore) {
        this.contentBefore = contentBefore;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentAfter() {
        return contentAfter;
    }

    public void setContentAfter(String contentAfter) {
        this.contentAfter = contentAfter;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    /**
     * The alarm time is stored as text, not as a numeric time.
     */
    private String alarmtime;

    public String getAlarmtime() {
        return alarmtime;
    }

    public void setAlarmtime(String alarmtime) {
        this.alarmtime = alarmtime;
    }

    private String changeItem;
    /**
     * An int code with no range check, so any value can be set.
     */
    private int type;

    public String getChangeItem() {
        return changeItem;
    }

    public void setChangeItem(String changeItem) {
        this.changeItem = changeItem;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The company name is set through setCname and may stay null.
     */
    private String cname;

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}

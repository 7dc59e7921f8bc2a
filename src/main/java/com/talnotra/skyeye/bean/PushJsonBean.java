/*
 * Carries six read-only string fields: cname, title, content, id, type and pid. With no setters,
 * outside code can only read them. The id, type and pid fields are text, not numbers.
 */
package com.talnotra.skyeye.bean;

public class PushJsonBean {

    private String cname;
    private String title;
    private String content;
    private String id;
    private String type;
    private String pid;

    public String getCname() {
        return cname;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getPid() {
        return pid;
    }
}

/*
 * Mutable pair of id and name strings, set through setters and null until set.
 */
package com.talnotra.skyeye.bean;

public class CompanysBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}

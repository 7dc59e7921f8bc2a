/*
 * One entry with a name, a float type and a long id; it does not extend RBResponse.
 */
package com.talnotra.skyeye.bean;

public class BranchList {

    private String name;
    private float type;
    private long id;

    public String getName() {
        return name;
    }

    public float getType() {
        return type;
    }

    public long getId() {
        return id;
    }
}

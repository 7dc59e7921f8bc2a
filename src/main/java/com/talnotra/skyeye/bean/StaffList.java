/*
 * Plain record of long id, name and a float type; type is a float here, unlike StaffBean's int.
 */
package com.talnotra.skyeye.bean;

public class StaffList {

    private long id;
    private String name;
    private float type;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getType() {
        return type;
    }
}

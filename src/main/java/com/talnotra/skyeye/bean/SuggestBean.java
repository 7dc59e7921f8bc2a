/*
 * Holds a single suggested name, read through getName; it is null when unset.
 */
package com.talnotra.skyeye.bean;

public class SuggestBean {

    private String name;

    public String getName() {
        return name;
    }
}

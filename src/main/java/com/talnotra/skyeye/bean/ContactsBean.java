/*
 * Plain record of headLit, name and num strings. It has getters only, so its fields can only be
 * filled from outside this class.
 */
package com.talnotra.skyeye.bean;

public class ContactsBean {

    private String headLit;
    private String name;
    private String num;

    public String getHeadLit() {
        return headLit;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}

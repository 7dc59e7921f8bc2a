/*
 * Holds one privilege entry as an int image resource, a title and a description, built all at once
 * or left at defaults.
 */
package com.talnotra.skyeye.bean;

public class MyPrivilegeBean {

    public int imageResources;
    public String title;
    public String describe;

    public MyPrivilegeBean(int imageResources, String title, String describe) {
        this.imageResources = imageResources;
        this.title = title;
        this.describe = describe;
    }

    /**
     * The no-argument form leaves imageResources at 0 and both strings null.
     */
    public MyPrivilegeBean() {
    }

}
